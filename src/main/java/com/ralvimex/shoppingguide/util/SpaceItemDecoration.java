/*
 * Gives every item a bottom gap of spaceDp converted to pixels. A list gets full side gaps; a grid
 * gives an even-position item a full left gap and a half right gap, and an odd-position item the
 * mirror of that.
 */
package com.ralvimex.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between goods items. Type 10010 is a one-column list; the other types are two-column
 * grids, where the space between the two columns is split between them.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final int TYPE_LIST = 10010;

    private final int type;
    private final int spaceDp;

    public SpaceItemDecoration(int type, int spaceDp) {
        this.type = type;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = Math.round(spaceDp * view.getResources().getDisplayMetrics().density);
        outRect.bottom = space;
        if (type == TYPE_LIST) {
            outRect.left = space;
            outRect.right = space;
        } else {
            // With spaceDp 8 at density 2, space is 16: even positions get left 16 and right 8,
            // odd positions get left 8 and right 16, so 16 pixels separate the columns.
            boolean leftColumn = parent.getChildAdapterPosition(view) % 2 == 0;
            outRect.left = leftColumn ? space : space / 2;
            outRect.right = leftColumn ? space / 2 : space;
        }
    }
}
