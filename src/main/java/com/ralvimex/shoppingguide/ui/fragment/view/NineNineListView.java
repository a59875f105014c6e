/*
 * Adds the activity, the category tag for the query, the order view whose choices reload the list,
 * a grid layout manager and the float button's number area.
 */
package com.ralvimex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;

import com.ralvimex.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * View of NineNineListFragment, read by NineNineListPresenterImpl.
 */
public interface NineNineListView extends GoodsListView {

    Activity getActivityContext();

    String getCategoryTag();

    GoodsListOrderByView getOrderView();

    GridLayoutManager getLayoutManager();

    LinearLayout getLinearFloatBtnNum();
}
