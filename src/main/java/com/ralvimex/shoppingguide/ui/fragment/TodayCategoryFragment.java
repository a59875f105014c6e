/*
 * Shows a two-column, pull-to-refresh goods list for one category id and acts as the view its
 * presenter drives. The id travels from newInstance through the arguments into cid in inflateView.
 * onCreateView binds the widgets, and initViews builds the grid, marks the page loaded and calls
 * lazyLoad. A first load runs initList, initListExtra and then loadData, while a later call with
 * an adapter present only updates the presenter's position. Float button and header views come
 * from IndexTodayNewsFragment's static getters, and visibility changes report page start and end
 * to StatAgent.
 */
package com.ralvimex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.presenter.fragment.TodayCategoryPresenterImpl;
import com.ralvimex.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.ralvimex.shoppingguide.ui.fragment.base.BaseFragment;
import com.ralvimex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.ralvimex.shoppingguide.ui.fragment.view.TodayCategoryView;
import com.ralvimex.shoppingguide.ui.widget.BetterRecyclerView;
import com.ralvimex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ralvimex.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * List page for one category id. It serves its presenter in the same way as NineNineListFragment,
 * and its float button views come from the static getters of IndexTodayNewsFragment.
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, TodayCategoryView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private TodayCategoryPresenter presenter;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    /**
     * Empty unless a non-empty cid argument is given; it goes into the stat page name, and the
     * presenter reads it through getCid.
     */
    private String cid = "";
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private GridLayoutManager layoutManager;

    public TodayCategoryFragment() {
    }

    /**
     * tabName is not stored; only cid goes into the arguments, under the key that inflateView
     * reads.
     */
    public static TodayCategoryFragment newInstance(String tabName, String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        TodayCategoryFragment todayCategoryFragment = new TodayCategoryFragment();
        todayCategoryFragment.setArguments(bundle);
        return todayCategoryFragment;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name carries the id, so cid "3" gives TodayCategoryFragment_cid=3.
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=" + cid);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is reported only when the base class's hasBeenVisible flag is set.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // The check uses isVisibleToUser, so the first load waits until the tab is shown and
        // initViews has set isLoaded.
        if (isVisibleToUser && isLoaded) {
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                // The extra list setup sits between initList and the first loadData, so the list
                // exists before it runs and is complete before data arrives.
                presenter.initListExtra();
                // 70002: first load of the list
                presenter.loadData(70002);
            } else {
                // Keeps the existing adapter and only gives the presenter the top visible item
                // position instead of reloading.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        // The refresh listener is attached before lazyLoad, so it is already in place when the
        // first load starts.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        isLoaded = true;
        lazyLoad();
    }

    @Override
    public void initData() {
        presenter = new TodayCategoryPresenterImpl(this);
    }

    @Override
    public Activity getActivityContext() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCid() {
        return cid;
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
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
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
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getHeaderView() {
        // The header is the cut line view obtained from a static getter on IndexTodayNewsFragment,
        // not a view from this fragment's own layout.
        return IndexTodayNewsFragment.getViewCutLine();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String cid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            this.cid = cid;
        }
        // Logs the id that was kept, which stays at its default when the argument was missing or
        // empty.
        Log.e("tabName------------>>>", "cid" + this.cid);
    }

    @Override
    public void onRefresh() {
        // 70001: reload on pull-to-refresh
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is destroyed; the next onCreateView binds them
        // again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
