/*
 * Calls on the today category presenter: wire the list and its header, load by load code, and show
 * a position.
 */
package com.ralvimex.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of TodayCategoryFragment.
 */
public interface TodayCategoryPresenter {

    void setCurrentPosition(int position);

    void initList();

    void initListExtra();

    void loadData(int loadType);
}
