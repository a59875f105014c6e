/*
 * Builds the three tab fragments with names from index_tab_name, shows them in a pager, and labels
 * them in a CustomTabLayout tied to that pager. The back key is routed by the current page index
 * to a static handler on that tab's fragment class.
 */
package com.ralvimex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.ralvimex.shoppingguide.ui.fragment.base.BaseFragment;
import com.ralvimex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.ralvimex.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.ralvimex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.ralvimex.shoppingguide.ui.widget.HackyViewPager;
import com.ralvimex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ralvimex.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start screen: the Today, 9.9 and Personal tabs in a pager, their names in a CustomTabLayout.
 */
public class IndexActivity extends FragmentActivity {

    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager_index);

        // The array must hold at least three names; indexes 0 to 2 below follow the same order as
        // the fragments.
        List<String> tabNames = Arrays.asList(getResources().getStringArray(R.array.index_tab_name));
        List<BaseFragment> tabs = Arrays.asList(IndexTodayNewsFragment.newInstance(tabNames.get(0)),
                IndexNineNineFragment.newInstance(tabNames.get(1)), IndexPersonalFragment.newInstance(tabNames.get(2)));
        BaseChildFragmentAdapter pagerAdapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        // The same names serve as pager titles and, below, as tab labels.
        pagerAdapter.setData(tabNames, tabs);
        viewPager.setAdapter(pagerAdapter);
        // All three tabs stay alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);

        // One tab entry per name, in pager order.
        List<TabEntity> tabEntities = new ArrayList<>();
        for (String name : tabNames) {
            TabEntity entity = new TabEntity();
            entity.setName(name);
            tabEntities.add(entity);
        }
        ((CustomTabLayout) findViewById(R.id.tab_index)).setViewPager(viewPager, tabEntities);
    }

    /**
     * The back key goes to the current tab's key method: false finishes the app, true consumes
     * the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back keep the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        boolean handled;
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexNineNineFragment.shouldHandleKey(keyCode, event);
                break;
            // Any page index past 1 is treated as the personal tab.
            default:
                handled = IndexPersonalFragment.shouldHandleKey(keyCode, event);
        }
        if (!handled) {
            finish();
        }
        // Returns true in both cases, so the framework never handles back itself; an unhandled key
        // finishes the screen here instead.
        return true;
    }
}
