package com.ralvimex.shoppingguide.presenter.fragment;

import com.ralvimex.shoppingguide.ui.fragment.view.TodayNewsView;

/**
 * Presenter of IndexTodayNewsFragment.
 */
public class TodayNewsPresenter {

    public TodayNewsPresenter(TodayNewsView view) {
    }

    public void loadTitleInfo() {
    }

    public void loadPageData() {
    }

    public void initTabLayout() {
    }

    public void updateTabLayout() {
    }

    public void fillDeployGrid() {
    }

    public void initFloatAd() {
    }

    public void toSearch() {
    }
}
