/*
 * Adds the host activity, the int type tag put into the query, the empty layout shown for an empty
 * result, a linear layout manager and the float button's number area.
 */
package com.ralvimex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * View of DdqGoodsListFragment, read by DdqGoodsListPresenter.
 */
public interface IDdqGoodsListView extends GoodsListView {

    Activity getHostActivity();

    int getTypeTag();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    LinearLayout getLinearFloatBtnNum();
}
