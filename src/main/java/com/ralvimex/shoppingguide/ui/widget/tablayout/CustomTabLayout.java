/*
 * Keeps one selectable text per TabEntity and listens to its pager: a tap asks the pager for that
 * page, and the pager's onPageSelected callback then moves the selection, so taps and swipes both
 * take the same path.
 */
package com.ralvimex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvimex.shoppingguide.ui.widget.SelectableText;

import java.util.List;

/**
 * A row of tabs tied to a ViewPager: a tab per entity, a tap selects that page, and the tab of the
 * current page shows as selected.
 */
public class CustomTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager, List<TabEntity> tabEntities) {
        // Unregisters from a previous pager so that pager stops driving this row's selection after
        // a rebind.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        // Clears the tabs of an earlier call, so binding again replaces the tabs rather than
        // adding to them.
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            SelectableText.add(this, tabEntities.get(i).getName(), new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // Syncs the selection with the pager's current page, since binding fires no page change.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        SelectableText.select(this, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
