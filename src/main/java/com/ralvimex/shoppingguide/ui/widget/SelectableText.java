/*
 * Static helpers that add a centred text choice to a horizontal row and mark one child of that row
 * as selected while clearing the rest.
 */
package com.ralvimex.shoppingguide.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app665452.R;

/**
 * The choices of CustomTabLayout and GoodsListOrderByView: equal-width texts in a row, one of
 * them selected.
 */
public final class SelectableText {

    private SelectableText() {
    }

    public static void add(LinearLayout row, String text, View.OnClickListener listener) {
        TextView choice = new TextView(row.getContext());
        choice.setText(text);
        choice.setGravity(Gravity.CENTER);
        // The colour comes from a state list, so setSelected alone changes how a choice looks.
        choice.setTextColor(row.getResources().getColorStateList(R.color.selectable_text, null));
        choice.setOnClickListener(listener);
        // Width 0 with weight 1 gives each choice an equal share of the row.
        row.addView(choice, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    public static void select(LinearLayout row, int index) {
        // An index outside the row leaves every child unselected.
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(i == index);
        }
    }
}
