/*
 * Shows a page-switching screen with a title bar, a tab strip and a drop-down grid of categories,
 * with a presenter doing the loading. inflateView stores most views in static fields, ButterKnife
 * binds the rest, and initData creates the static presenter that initViews then calls to load
 * title info and page data and to set up the tabs and floating ad. Tapping the deploy bar opens or
 * closes the grid through togglePopup, popState tracks which, and picking a grid cell moves the
 * pager to that index. initData must run before initViews, since initViews calls the presenter at
 * once.
 */
package com.ralvimex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.ralvimex.shoppingguide.ui.fragment.base.BaseFragment;
import com.ralvimex.shoppingguide.ui.fragment.view.TodayNewsView;
import com.ralvimex.shoppingguide.ui.widget.DragFloatView;
import com.ralvimex.shoppingguide.ui.widget.HackyViewPager;
import com.ralvimex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ralvimex.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Views used by the static methods (handleBackKey, refreshTodayData, togglePopup) are held in
 * static fields so no instance is needed to reach them. inflateView reassigns them, so the newest
 * view replaces any earlier one, and onDestroyView clears them. Before the first inflateView and
 * initData, and after onDestroyView, the static calls hit null.
 */
public class IndexTodayNewsFragment extends BaseFragment implements TodayNewsView, View.OnClickListener {

    //XML 引入
    public static HackyViewPager viewPager;//页面切换控件
    private static RelativeLayout relativeFloatBtn;//悬浮按钮布局
    private static View viewCutLine;//分割线
    private static LinearLayout linearFloatBtnNum;//悬浮按钮 页码
    private static TextView tvFloatBtnNumCurrent;//当前显示的页码
    private static TextView tvFloatBtnNumTotal;//总页码
    private static LinearLayout linearFloatBtnToTop;//悬浮按钮 返回顶部
    private static LinearLayout layoutTodayPop;//展开弹出布局
    private static ImageView imgTodayDeploy;//展开图标
    private static GridView gridTodayDeployPop;//展开后的分类网格
    private static TextView tvTodayChoseType;//展开时显示的选择类型文字
    private static LinearLayout linearTitleTodayNew;//标题布局
    private static Animation deployAnim;//动画
    private static Animation popAnim;//动画
    private static Animation layoutDismissAnim;//动画
    /**
     * Set to 1 by togglePopup(true), to 0 by a close that finds the layout shown, and reset to 0
     * in initViews; the deploy click handler branches on it.
     */
    private static int popState;//popup 状态 0 收起 1 展开
    private static View viewPopClose;//点击列表外部--关闭列表控件
    /**
     * Shared by the static methods refreshTodayData and initTodayData as well as the instance
     * code; assigned in initData.
     */
    private static TodayNewsPresenter presenter;

    //标题 Logo 布局
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    //标题搜索布局
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    //标题热搜 描述
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    // Logo 可置换图片
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    //可下拉展开布局
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;

    //CustomTabLayout
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Not bound by ButterKnife: initViews finds it inside the tab layout it inflates into tab.
     */
    private CustomTabLayout customTabLayout;

    //错误重载显示页面
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;//首页悬浮广告图片
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * These static getters give other classes the float-button views from the newest inflateView;
     * they return null before that or after onDestroyView.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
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

    /**
     * Reloads only the page data, leaving the title and tabs as they are.
     */
    public static void refreshTodayData() {
        presenter.loadPageData();
    }

    /**
     * Full refresh: title, page data and updateTabLayout, where initViews used initTabLayout for
     * the first setup.
     */
    public static void initTodayData() {
        presenter.loadTitleInfo();
        presenter.loadPageData();
        presenter.updateTabLayout();
    }

    /**
     * 切换页面
     *
     * @param position
     */
    private void selectPage(int position) {
        // Closing first keeps the grid from staying open over the newly selected page; the true
        // argument makes the pager scroll smoothly.
        togglePopup(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * A back press while the grid is shown closes it and returns true as consumed; a back press
     * with the grid hidden returns false so the caller can handle it.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                togglePopup(false);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 展开项的填充内容
     */
    private void initGridItems() {
        // The presenter fills the grid before the listener is set. The clicked cell index is used
        // as the pager page index, so cell 2 opens page 2.
        presenter.fillDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectPage(i);
                // The floating button is hidden after each category switch.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    //热搜 跳转搜索
    private void openSearch() {
        // The stat event is logged before the grid closes and the presenter opens search.
        StatAgent.onEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        togglePopup(false);
        presenter.toSearch();
    }

    public static IndexTodayNewsFragment newInstance(String param1) {
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        Bundle args = new Bundle();
        // The argument is stored under the key "tag".
        args.putString("tag", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 控制 Pop 打开与关闭
     *
     * @param isShow
     */
    private static void togglePopup(boolean isShow) {
        // Opening rotates the icon from 0 to 180, shows the layout, animates the grid in and shows
        // the chosen-type text. deployAnim is already non-null here, because the only true call
        // comes from the deploy click handler, which loads it first.
        if (isShow) {
            deployAnim.reset();
            deployAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            // Closing acts only when the layout is shown, so extra close calls from selectPage,
            // openSearch, the outside view or the back key do nothing.
            if (layoutTodayPop.isShown()) {
                deployAnim.reset();
                // The reverse rotation from 180 to 360 puts the icon back to its start.
                deployAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployAnim);
                popAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                layoutDismissAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_layout_dismiss);
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The chosen-type text hides as soon as the dismiss animation starts.
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The layout is hidden only when the grid's dismiss animation ends, so the
                        // grid stays on screen while it plays.
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState changes at once, before the dismiss animation has finished.
                popState = 0;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatLogger.log("STAT_LOG_TAG-START->tab_today");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // hasBeenVisible keeps an end entry from being logged for a page that was never shown.
        if (hasBeenVisible) {
            StatLogger.log("STAT_LOG_TAG-END->tab_today");
        }
    }

    /**
     * Nothing is loaded lazily; initViews starts all loading.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Needs the presenter from initData and the static views from inflateView, as it uses both
     * straight away.
     */
    @Override
    protected void initViews() {
        //Smart 切换
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        // Looked up before presenter.initTabLayout, so getCustomTabLayout already returns it when
        // the tabs are set up.
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.loadTitleInfo();
        presenter.loadPageData();
        presenter.initTabLayout();
        presenter.initFloatAd();
        linearTitleTodayRec.setOnClickListener(this);
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePopup(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click loads a new 0-to-180 rotation and sets it on the icon; togglePopup
                // then resets it and loads the one it plays.
                deployAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployAnim);
                if (popState == 0) {
                    //初始化展开
                    initGridItems();
                    togglePopup(true);
                } else if (popState == 1) {
                    //已展开 则收起
                    togglePopup(false);
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The presenter is created with this fragment as its TodayNewsView.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view from the base class. After onDestroyView those fields
        // are null, and so are the static views and the presenter.
        ButterKnife.bind(this, view);
        StatLogger.log("Frag_status------->", "onCreateView");
        return view;
    }

    /**
     * These TodayNewsView getters return the ButterKnife-bound views, which are null after
     * onDestroyView unbinds them.
     */
    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getHotSearchDescView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getTitleLogoView() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call replaces the static view references with views from the new rootView.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the instance fields; the lines after it clear the static views and the
        // presenter, which the binder does not touch.
        ButterKnife.unbind(this);
        viewPager = null;
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        linearTitleTodayNew = null;
        viewCutLine = null;
        presenter = null;
        StatLogger.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View view) {
        // Only the search layout is given this listener, in initViews, so this single case covers
        // every click this method receives.
        switch (view.getId()) {
            case R.id.linear_title_search_rec:
                openSearch();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.log("Frag_status------->", "onResume");
    }
}
