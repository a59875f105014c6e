/*
 * Calls on the category presenter: load the list and show a position.
 */
package com.ralvimex.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of CategoryFragment.
 */
public interface ICategoryPresenter {

    void setCurrentPosition(int position);

    void loadData();
}
