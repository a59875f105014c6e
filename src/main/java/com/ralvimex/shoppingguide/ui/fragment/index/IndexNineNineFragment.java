/*
 * Hosts a tab strip over a ViewPager of two NineNineListFragment pages, titled from the
 * nine_nine_tab_name string array. It also exposes the floating-button views of its layout to the
 * pages through static getters. inflateView inflates the layout and fills those static fields; the
 * base onCreateView then binds and calls initViews, which builds the tab entries, the adapter and
 * the page list; onDestroyView unbinds and clears the statics. Visibility hints write paired START
 * and END stat entries, and onStart, onResume and onPause each write their own entry.
 */
package com.ralvimex.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.ralvimex.shoppingguide.ui.fragment.NineNineListFragment;
import com.ralvimex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ralvimex.shoppingguide.ui.fragment.base.BaseFragment;
import com.ralvimex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ralvimex.shoppingguide.ui.widget.tablayout.TabEntity;
import com.ralvimex.shoppingguide.util.log.StatLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Looked up in initViews instead of bound, because it sits in the indicator layout added at
     * runtime, not in the fragment layout.
     */
    private CustomTabLayout customTabLayout;
    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;
    /**
     * Filled in initViews with one entry per title, in array order, so tab i matches page i.
     */
    private List<TabEntity> tabEntities = new ArrayList<>();

    //要添加到 adapter 中的 fragment 集合
    private List<BaseChildFragment> childFragments = new ArrayList<>();

    //浮动按钮相关控件
    private static RelativeLayout relativeFloatBtn;
    /**
     * These static fields point at views from the most recently inflated instance. Child pages
     * reach them through the static getters. inflateView reassigns them, and onDestroyView clears
     * them.
     */
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearFloatBtnNum;
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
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
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }
    /**
     * Returns false only for the back key and true for any other key; event is not read.
     */
    public static boolean shouldHandleKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }

        return true;

    }

    /**
     * 惯例, 用于接受传参使用
     */
    public static IndexNineNineFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("tag", param1);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public and static, so it is shared across instances and readable elsewhere; true means a
     * START entry has been written with no END after it yet.
     */
    public static boolean isStatStarted = false;

    @Override
    protected void onVisible() {
        // The inherited onVisible calls lazyLoad, which is empty here, so the only work is the
        // START entry.
        super.onVisible();

        isStatStarted = true;
        StatLogger.log("STAT_LOG_TAG-START->tab_nine");
    }

    /**
     * 此前从未可见过时，不需要 END 日志数据
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // A page that gets a false hint while no START is open logs no END, so every END follows
        // a START.
        if (isStatStarted) {
            StatLogger.log("STAT_LOG_TAG-END->tab_nine");
            isStatStarted = false;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        //添加 ViewPager selector
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));

        // The cast holds only if that id is a CustomTabLayout in layout_indicator_tab_nine.
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // Two pages are always built from indexes 0 and 1, so the array must hold at least two
        // names, or tabNames[1] throws ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // The lists outlive the view, so a view built again starts them afresh.
        childFragments.clear();
        tabEntities.clear();
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));

        // The child fragment manager makes the pages belong to this fragment, not to the activity.
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), hostActivity);

        List<String> titleNames = Arrays.asList(tabNames);
        pagerAdapter.setData(titleNames, childFragments);
        viewpager.setAdapter(pagerAdapter);

        for (String name : titleNames) {
            TabEntity entity = new TabEntity();
            entity.setName(name);
            tabEntities.add(entity);
        }

        // The adapter is set first, so the ViewPager handed to the tab layout already has its
        // pages.
        customTabLayout.setViewPager(viewpager, tabEntities);

        // With a limit of 2 and two pages, neither page is destroyed when the other one is shown.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base method has already bound rootView; this second bind assigns the same fields to
        // the same views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The floating-button views are looked up by hand into static fields, and each
        // findViewById gives null if the layout has no such id.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lifecycle entries are written whatever the visibility state, unlike the START and END
        // entries.
        StatLogger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields, and the static float button fields, so no view outlives this one.
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnToTop = null;
        linearFloatBtnNum = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatLogger.log("STAT_LOG_TAG-onPause->tab_nine");
    }

}
