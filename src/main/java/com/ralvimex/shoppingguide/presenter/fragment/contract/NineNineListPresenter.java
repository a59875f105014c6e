/*
 * Calls on the 9.9 list presenter: wire the list, load by load code, and show a position.
 */
package com.ralvimex.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of NineNineListFragment.
 */
public interface NineNineListPresenter {

    void setCurrentPosition(int position);

    void initList();

    void loadData(int loadType);
}
