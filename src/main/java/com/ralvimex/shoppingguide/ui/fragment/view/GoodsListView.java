/*
 * GoodsListPresenter reads every getter once in its constructor, so these views must exist by the
 * time it is built. The float getters cover the button, its current and total texts, and its
 * to-top area.
 */
package com.ralvimex.shoppingguide.ui.fragment.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralvimex.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * What the four goods list views share, read by GoodsListPresenter: the list, its loading and
 * error layouts and the floating button.
 */
public interface GoodsListView {

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    RelativeLayout getRelativeFloatBtn();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();
}
