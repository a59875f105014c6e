/*
 * Adds no behaviour to RecyclerView; its one constructor takes an AttributeSet, so it is built by
 * layout inflation or with explicit attributes.
 */
package com.ralvimex.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView that the goods lists use.
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
