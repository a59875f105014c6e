/*
 * Opens a ddq goods list for the int extra typeTag, which reads as 0 when the extra is absent.
 */
package com.ralvimex.shoppingguide.ui.activity;

import android.support.v4.app.Fragment;

import com.ralvimex.shoppingguide.ui.fragment.DdqGoodsListFragment;

/**
 * The ddq goods of one type, named by the Intent extra "typeTag".
 */
public class DdqActivity extends GoodsListActivity {

    @Override
    protected Fragment createFragment() {
        return DdqGoodsListFragment.newInstance(getIntent().getIntExtra("typeTag", 0));
    }
}
