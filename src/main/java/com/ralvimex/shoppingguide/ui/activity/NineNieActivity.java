/*
 * Opens a category goods list for the string extra categoryTag, which is null when the extra is
 * absent.
 */
package com.ralvimex.shoppingguide.ui.activity;

import android.support.v4.app.Fragment;

import com.ralvimex.shoppingguide.ui.fragment.CategoryFragment;

/**
 * The goods of one category, named by the Intent extra "categoryTag".
 */
public class NineNieActivity extends GoodsListActivity {

    @Override
    protected Fragment createFragment() {
        return CategoryFragment.newInstance(getIntent().getStringExtra("categoryTag"));
    }
}
