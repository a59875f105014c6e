package com.ralvimex.shoppingguide.presenter.fragment;

import com.ralvimex.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.NineNineListView;

/**
 * Presenter of NineNineListFragment.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    public NineNineListPresenterImpl(NineNineListView view) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
