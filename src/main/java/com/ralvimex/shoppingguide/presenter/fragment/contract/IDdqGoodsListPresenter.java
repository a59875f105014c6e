/*
 * Calls on the ddq presenter: wire the list, load goods by load code, and show a position.
 */
package com.ralvimex.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of DdqGoodsListFragment.
 */
public interface IDdqGoodsListPresenter {

    void setCurrentPosition(int position);

    void loadData();

    void loadGoods(int loadType);
}
