/*
 * Hosts one list fragment, chosen by a subclass, in frame_goods_list. onCreate fills static fields
 * with the floating button and loading views of this layout, and the fragment reads them through
 * the static getters. Each new screen overwrites the fields, so every getter reflects whichever
 * onCreate ran last.
 */
package com.ralvimex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app665452.R;

/**
 * A screen of one goods list fragment, with the floating button and loading layout that the
 * fragment reaches through the static getters (the newest screen's views).
 */
public abstract class GoodsListActivity extends FragmentActivity {

    private static RelativeLayout relativeFloatBtn;//悬浮按钮布局
    private static LinearLayout linearFloatBtnNum;//悬浮按钮 页码
    private static TextView tvFloatBtnNumCurrent;//当前显示的页码
    private static TextView tvFloatBtnNumTotal;//总页码
    private static LinearLayout linearFloatBtnToTop;//悬浮按钮 返回顶部
    /**
     * Static like the views above, so it stays null until the first screen's onCreate runs.
     */
    private static LinearLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_loading);
        // A restored activity gets its fragment back from the saved state, so adding one again
        // would stack a second fragment.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            // Outside a pager nothing else sets the hint that starts the fragment's lazy load.
            fragment.setUserVisibleHint(true);
            // Added after the views are found, so the fragment can already read them through the
            // getters.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_goods_list, fragment).commit();
        }
    }

    /**
     * The list fragment, made from this screen's Intent extras.
     */
    protected abstract Fragment createFragment();

    /**
     * Returns the view found by the last onCreate, or null if no screen has been created yet.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static LinearLayout getLoadingLayout() {
        return loadingLayout;
    }
}
