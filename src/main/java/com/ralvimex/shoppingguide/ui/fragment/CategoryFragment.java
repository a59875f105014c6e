/*
 * Shows one category's goods in a two-column grid with pull-to-refresh, while a CategoryPresenter
 * does the loading and is given this fragment as its view contract. newInstance stores the
 * category tag in the arguments, inflateView copies it into the field, and onVisible puts it into
 * the StatAgent page name. Loading is lazy: initViews marks the fragment loaded and calls
 * lazyLoad, which goes on only while the inherited visibility flag is also set. The float-button
 * and loading views come from static methods on NineNieActivity, while the error views are bound
 * from this fragment's own layout.
 */
package com.ralvimex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.ralvimex.shoppingguide.presenter.fragment.CategoryPresenter;
import com.ralvimex.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.ralvimex.shoppingguide.ui.activity.NineNieActivity;
import com.ralvimex.shoppingguide.ui.fragment.view.ICategoryView;
import com.ralvimex.shoppingguide.ui.fragment.base.BaseFragment;
import com.ralvimex.shoppingguide.ui.widget.BetterRecyclerView;
import com.ralvimex.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Fragment-分类-商品列表
 */
public class CategoryFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, ICategoryView {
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

    private ICategoryPresenter presenter;

    /**
     * Created in initViews. lazyLoad reads it to pass the presenter the first visible position
     * once an adapter exists.
     */
    private GridLayoutManager layoutManager;//网格布局管理

    /**
     * Keeps its initial value unless the arguments hold a non-empty tag.
     */
    private String categoryTag = "";//分类tag

    /**
     * The tag must travel in the arguments because inflateView reads it from there. A fragment
     * built without this method has no arguments to read.
     */
    public static CategoryFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("categoryTag", categoryTag);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 当前Fragment可视化
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // With the tag "shoes", the page name is "CategoryFragment_categoryTag=shoes".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

    /**
     * 当前Fragment不可视化
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is sent only when the inherited hasBeenVisible flag is set; otherwise hiding
        // the fragment reports nothing to StatAgent.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Both inherited flags must be true. isLoaded is set only in initViews, so calls made
        // before the views exist return here. initData must already have built the presenter, or
        // the calls below throw NullPointerException.
        if (!isVisibleToUser || !isLoaded)
            return;
        // Position 1 is the default. It is kept on the first load and overwritten when an adapter
        // already exists.
        presenter.setCurrentPosition(1);
        // No adapter means nothing has been loaded yet, so data is fetched, but only while a host
        // activity is attached. Otherwise the existing list is kept and the presenter only gets
        // the first visible item.
        if (recyclerGoodsList.getAdapter() == null) {
            if (hostActivity != null) {
                presenter.loadData();//加载商品数据
            }
        } else {
            presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    protected void initViews() {
        /**
         * 《-------------------------------- 初始化 下拉刷新 组件-------------------------------->
         */
        recyclerGoodsList.setHasFixedSize(true);//固定recyclerView的尺寸
        // A span count of 2 gives two columns. The manager must exist before lazyLoad runs below,
        // because lazyLoad's else branch and getLayoutManager both read it.
        layoutManager = new GridLayoutManager(getActivity(), 2);//设置网格布局管理
        recyclerGoodsList.setLayoutManager(layoutManager);

        /**
         * 设置RecyclerView的item装饰
         */
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));

        // Marking the views ready before calling lazyLoad lets the first load start right here if
        // the fragment is already visible; if it is not, lazyLoad returns early.
        isLoaded = true;
        lazyLoad();

        // Pull-to-refresh lands in onRefresh, which reloads through the presenter.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        /**
         * <------------------------------ 初始化 下拉刷新 组件-------------------------------->
         */
    }

    @Override
    public void initData() {
        // Built with this fragment as its view, so it can use the getters below.
        presenter = new CategoryPresenter(this);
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // These float-button getters and getLoadingLayout return views from static methods on
        // NineNieActivity, not from this fragment's layout, so every CategoryFragment instance
        // gets whatever those methods return.
        return NineNieActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return NineNieActivity.getLoadingLayout();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return NineNieActivity.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return NineNieActivity.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return NineNieActivity.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView because the @Bind fields are looked up inside the
        // returned root view.
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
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
        // The error views come from this fragment's layout and are null after onDestroyView
        // unbinds them.
        return linearErrorReload;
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
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // Reads the tag stored by newInstance. A null or empty value leaves the field at its
        // initial value.
        String categoryTag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(categoryTag)) {
            this.categoryTag = categoryTag;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the first lazy load both end in loadData.
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView sets all six bound fields to null, so getters such
        // as getRecyclerView return null until the views are bound again.
        ButterKnife.unbind(this);
    }
}
