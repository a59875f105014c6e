package com.ralvimex.shoppingguide.presenter.fragment;

import com.ralvimex.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.PersonalView;

/**
 * Presenter of IndexPersonalFragment.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    public PersonalPresenterImpl(PersonalView view) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void reportClick(int clickCode) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void checkUpdate() {
    }

    @Override
    public void jumpPage(int pageCode) {
    }
}
