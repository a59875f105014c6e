package com.ralvimex.shoppingguide.presenter.fragment;

import com.ralvimex.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.TodayCategoryView;

/**
 * Presenter of TodayCategoryFragment.
 */
public class TodayCategoryPresenterImpl implements TodayCategoryPresenter {

    public TodayCategoryPresenterImpl(TodayCategoryView view) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void initListExtra() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
