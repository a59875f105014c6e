/*
 * Adds the host activity, the category tag put into the query, and a grid layout manager.
 */
package com.ralvimex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;

/**
 * View of CategoryFragment, read by CategoryPresenter.
 */
public interface ICategoryView extends GoodsListView {

    Activity getHostActivity();

    String getCategoryTag();

    GridLayoutManager getLayoutManager();
}
