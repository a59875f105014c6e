/*
 * Extends the goods-list contract with what a category page adds: its cid, its grid layout
 * manager, the float-button count layout, the order row, a header view and the activity.
 */
package com.ralvimex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvimex.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * View of TodayCategoryFragment, read by TodayCategoryPresenterImpl.
 */
public interface TodayCategoryView extends GoodsListView {

    Activity getActivityContext();

    String getCid();

    GridLayoutManager getLayoutManager();

    LinearLayout getLinearFloatBtnNum();

    GoodsListOrderByView getOrderView();

    View getHeaderView();
}
