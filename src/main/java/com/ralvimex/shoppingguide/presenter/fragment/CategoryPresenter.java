package com.ralvimex.shoppingguide.presenter.fragment;

import com.ralvimex.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.ICategoryView;

/**
 * Presenter of CategoryFragment.
 */
public class CategoryPresenter implements ICategoryPresenter {

    public CategoryPresenter(ICategoryView view) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void loadData() {
    }
}
