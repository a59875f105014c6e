/*
 * Gives a presenter direct access to the today-news screen's widgets: the title-bar logo and
 * hot-search text, the pager with its CustomTabLayout and cut line, a grid, the error-reload
 * layout, and a draggable float holding an ad image. It also exposes the host activity and the
 * fragment itself, typed as BaseFragment.
 */
package com.ralvimex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvimex.shoppingguide.ui.fragment.base.BaseFragment;
import com.ralvimex.shoppingguide.ui.widget.DragFloatView;
import com.ralvimex.shoppingguide.ui.widget.HackyViewPager;
import com.ralvimex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * View of IndexTodayNewsFragment, read by TodayNewsPresenter.
 */
public interface TodayNewsView {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDescView();

    ImageView getTitleLogoView();

    Activity getHostActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();

    GridView getGridView();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getErrorReloadLayout();

    ImageView getFloatAdImage();

    DragFloatView getDragFloatView();

    View getCutLineIndicator();
}
