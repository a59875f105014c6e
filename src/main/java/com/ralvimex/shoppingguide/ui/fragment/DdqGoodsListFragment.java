/*
 * Shows a vertical list of goods for one typeTag with pull-to-refresh, and hands loading to a
 * DdqGoodsListPresenter that is given this fragment as its view contract. newInstance stores
 * typeTag in the arguments, inflateView copies it into the field, and onVisible puts it into the
 * StatAgent page name. The first load is lazy: initViews marks the fragment loaded and calls
 * lazyLoad, which calls loadData and loadGoods(70004) once the fragment is visible. A
 * pull-to-refresh calls only loadGoods(70001). Every instance writes the static resumeState from
 * its own onResume and onPause.
 */
package com.ralvimex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.presenter.fragment.DdqGoodsListPresenter;
import com.ralvimex.shoppingguide.presenter.fragment.contract.IDdqGoodsListPresenter;
import com.ralvimex.shoppingguide.ui.activity.DdqActivity;
import com.ralvimex.shoppingguide.ui.fragment.view.IDdqGoodsListView;
import com.ralvimex.shoppingguide.ui.fragment.base.BaseFragment;
import com.ralvimex.shoppingguide.ui.widget.BetterRecyclerView;
import com.ralvimex.shoppingguide.util.SpaceItemDecoration;
import com.ralvimex.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * ddq goods List Fragment（ddq 列表Fragment）
 */
public class DdqGoodsListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IDdqGoodsListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //    《-------------错误信息布局--------------》
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
//    《-------------错误信息布局--------------》

    private IDdqGoodsListPresenter presenter;

    /**
     * Used in the StatAgent page name and returned by getTypeTag.
     */
    private int typeTag = 0;//ddq 的typeTag
    private int pageNumber = 0;
    @Bind(R.id.relative_empty_base)//空页面的 基础布局
            RelativeLayout relativeEmptyBase;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Created in initViews. lazyLoad reads its first visible position once an adapter exists.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Static, so it is shared by every instance. It is 0 after onResume and 1 after onPause, and the instance
     * that ran last decides its value.
     */
    public static int resumeState = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Logs, for example, "onFragment--->onResume0"; onPause logs "onFragment--->onPause1".
        resumeState = 0;
        StatLogger.log("onFragment--->onResume" + resumeState);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState = 1;
        StatLogger.log("onFragment--->onPause" + resumeState);
    }

    /**
     * inflateView reads typeTag back from these arguments, so a fragment built without this method
     * has no arguments to read.
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        Bundle args = new Bundle();
        args.putInt("typeTag", typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 当前Fragment可视化
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // For typeTag 3, the page name is "DdqGoodsListFragment_typeTag=3".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_typeTag=" + typeTag);
    }

    /**
     * 当前Fragment不可视化
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only when the inherited hasBeenVisible flag is set.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Logged before the guard, so every call records the visibility flag, including calls that
        // return early.
        StatLogger.log("isVisible-->" + isVisibleToUser);
        if (!isVisibleToUser || !isLoaded)
            return;
        // The default position 1 stays on the first load and is replaced by the first visible item
        // when an adapter exists.
        presenter.setCurrentPosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            // Without an adapter nothing has been shown yet, so both loads run, but only while a
            // host activity is attached. loadGoods gets 70004 here, while onRefresh passes 70001.
            if (hostActivity != null) {
                presenter.loadData();//加载商品数据
                presenter.loadGoods(70004);
            }
        } else {
            presenter.setCurrentPosition(linearLayoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initViews() {
        /**
         * <-------------------------------- 初始化 下拉刷新 组件-------------------------------->
         */
        recyclerGoodsList.setHasFixedSize(true);//固定recyclerView的尺寸
        // A vertical list that is not reversed. It must exist before lazyLoad runs below, since
        // lazyLoad's else branch and getLayoutManager read it.
        linearLayoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(linearLayoutManager);

        /**
         * 设置RecyclerView的item装饰
         */
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));

        // isLoaded is set only here, so lazyLoad cannot pass its guard before the views and the
        // layout manager exist. initData must already have built the presenter.
        isLoaded = true;
        lazyLoad();

        // Pull-to-refresh calls onRefresh, which reloads through loadGoods only.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        /**
         * <------------------------------ 初始化 下拉刷新 组件-------------------------------->
         */
    }

    @Override
    public void initData() {
        // Built with this fragment as its view, so it can use the getters below.
        presenter = new DdqGoodsListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getTypeTag() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        // The empty, loading and error layouts are bound fields, so they are null after
        // onDestroyView.
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The float button views come statically from DdqActivity. The empty, loading and error
        // layouts come from this fragment.
        return DdqActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return DdqActivity.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return DdqActivity.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return DdqActivity.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return DdqActivity.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after super.onCreateView because the @Bind fields are looked up inside the
        // returned root view.
        ButterKnife.bind(this, rootview);//初始化ButterKnife 控件
        return rootview;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // A missing key gives 0. The arguments must hold the bundle set by newInstance.
        typeTag = getArguments().getInt("typeTag", 0);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads only the goods, with 70001; loadData runs only from lazyLoad.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets all eight bound fields to null once the view is destroyed.
        ButterKnife.unbind(this);
    }

}
