/*
 * Feeds a ViewPager its pages and tab titles from two parallel lists that setData hands in
 * together. Until setData is called, both lists are empty and the pager shows nothing. Position i
 * pairs pages.get(i) with titles.get(i).
 */
package com.ralvimex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager with their titles: the start screen's tabs, the home tab's category pages
 * and the 9.9 tab's list pages.
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> pages = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
    }

    /**
     * Keeps both lists as given and asks the pager to redraw. getCount follows pages alone, so
     * titles must hold at least as many entries, or getPageTitle throws on the extra positions.
     */
    public void setData(List<String> titles, List<? extends Fragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
