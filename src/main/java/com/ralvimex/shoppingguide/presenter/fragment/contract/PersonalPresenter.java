/*
 * Actions of the personal tab: fill its views, report clicks, clear the cache, share, check for an
 * update and open the order pages.
 */
package com.ralvimex.shoppingguide.presenter.fragment.contract;

/**
 * Presenter of IndexPersonalFragment.
 */
public interface PersonalPresenter {

    void loadData();

    void reportClick(int clickCode);

    void clearCache();

    void share();

    void checkUpdate();

    void jumpPage(int pageCode);
}
