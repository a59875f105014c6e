/*
 * Adds no behaviour to ViewPager; its one constructor takes an AttributeSet, so it is built by
 * layout inflation or with explicit attributes.
 */
package com.ralvimex.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the start screen and of the home tab.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
