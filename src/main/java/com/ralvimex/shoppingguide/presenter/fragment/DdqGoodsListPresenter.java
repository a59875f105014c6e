package com.ralvimex.shoppingguide.presenter.fragment;

import com.ralvimex.shoppingguide.presenter.fragment.contract.IDdqGoodsListPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.IDdqGoodsListView;

/**
 * Presenter of DdqGoodsListFragment.
 */
public class DdqGoodsListPresenter implements IDdqGoodsListPresenter {

    public DdqGoodsListPresenter(IDdqGoodsListView view) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadGoods(int loadType) {
    }
}
