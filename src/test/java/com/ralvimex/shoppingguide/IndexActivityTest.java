/*
 * Checks the home screen's tab row and pager: the three tab labels, that tapping a tab switches
 * page and selection, and that back on the 9.9 tab finishes the activity. It also checks that the
 * 9.9 tab holds two pages titled from nine_nine_tab_name, and that detaching and reattaching that
 * tab rebuilds its view without doubling pages or tabs.
 */
package com.ralvimex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.ui.activity.IndexActivity;
import com.ralvimex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.ralvimex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private static String tabText(CustomTabLayout tabs, int index) {
        // Tabs are the TextViews that SelectableText adds, in entity order.
        return ((TextView) tabs.getChildAt(index)).getText().toString();
    }

    @Test
    public void startShowsThreeTabsAndBackOnNineNineFinishes() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.tab_index);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_index);
        assertEquals("Today", tabText(tabs, 0));
        assertEquals("9.9", tabText(tabs, 1));
        assertEquals("Personal", tabText(tabs, 2));

        // The click goes through CustomTabLayout to the pager, whose page callback then moves the
        // selection.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // onKeyDown returns true when it handles back, here by finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nineNineTabShowsTwoNamedPages() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager_index)).setCurrentItem(1);
        // The fragment at pager position 1: the 9.9 tab.
        View nineNine = activity.getSupportFragmentManager().getFragments().get(1).getView();
        ViewPager pages = (ViewPager) nineNine.findViewById(R.id.viewpager);
        // Two adapter pages, with titles equal to the first two names of the string array.
        assertEquals(2, pages.getAdapter().getCount());
        String[] names = activity.getResources().getStringArray(R.array.nine_nine_tab_name);
        assertEquals(names[0], pages.getAdapter().getPageTitle(0));
        assertEquals(names[1], pages.getAdapter().getPageTitle(1));
    }

    @Test
    public void nineNineTabBuiltAgainKeepsTwoPagesAndLetsGoOfItsOldView() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment nineNine = manager.getFragments().get(1);
        // What the outer pager does to a tab that leaves and comes back.
        manager.beginTransaction().detach(nineNine).commitNow();
        // Detaching destroys the view, and the static float-button reference is cleared with it.
        assertNull(IndexNineNineFragment.getRelativeFloatBtn());
        // Attaching creates a fresh view for the same fragment instance.
        manager.beginTransaction().attach(nineNine).commitNow();

        View view = nineNine.getView();
        assertEquals(2, ((ViewPager) view.findViewById(R.id.viewpager)).getAdapter().getCount());
        // Still two tabs, because setViewPager clears the old ones before adding again.
        assertEquals(2, ((CustomTabLayout) view.findViewById(R.id.custom_smart_text_tab)).getChildCount());
        // The static reference now points into the new view, not the destroyed one.
        assertSame(view.findViewById(R.id.relative_float_btn), IndexNineNineFragment.getRelativeFloatBtn());
    }
}
