/*
 * Builds one equal-width choice per goods_order_by entry at inflation and starts with choice 0
 * selected; a tap moves the selection and reports that choice's position in the array to the
 * listener.
 */
package com.ralvimex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app665452.R;

/**
 * A row of order choices named by the string-array goods_order_by (default, sales, price). The
 * chosen one shows as selected, and the listener gets its index.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChange(int order);
    }

    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = getResources().getStringArray(R.array.goods_order_by);
        for (int i = 0; i < names.length; i++) {
            // Copied per iteration so each click handler keeps its own index.
            final int order = i;
            SelectableText.add(this, names[i], new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectableText.select(GoodsListOrderByView.this, order);
                    if (listener != null) {
                        listener.onOrderChange(order);
                    }
                }
            });
        }
        // The initial selection is set directly, so no listener hears of it; a listener is told
        // only of taps, including a tap on the choice already selected.
        SelectableText.select(this, 0);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }
}
