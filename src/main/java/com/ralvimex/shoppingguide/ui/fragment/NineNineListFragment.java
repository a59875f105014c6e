/*
 * Shows a two-column, pull-to-refresh goods list for one category tag and acts as the view its
 * presenter drives. newInstance stores the tag in the arguments, and inflateView reads it back
 * while inflating the layout. onCreateView binds the widget fields, and initViews sets up the grid
 * and marks the page loaded before calling lazyLoad. lazyLoad either starts the first load through
 * the presenter or, when an adapter already exists, only passes the first visible position on.
 * Visibility callbacks report page start and end to StatAgent with the tag in the page name.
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.ralvimex.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.ralvimex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ralvimex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.ralvimex.shoppingguide.ui.fragment.view.NineNineListView;
import com.ralvimex.shoppingguide.ui.widget.BetterRecyclerView;
import com.ralvimex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ralvimex.shoppingguide.util.SpaceItemDecoration;
import com.ralvimex.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * List page for one category tag. It serves as the view for its presenter, which reads the list
 * widgets, the tag and the float button views through the getters below.
 */
public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener, OnItemClickListener, NineNineListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private NineNineListPresenter presenter;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    /**
     * Changed only when the argument is non-empty, so getCategoryTag and the stat page names get
     * the empty string rather than null when no tag was given.
     */
    private String categoryTag = "";
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Created in initViews, and lazyLoad reads its first visible position in the branch where an
     * adapter already exists.
     */
    private GridLayoutManager layoutManager;

    public NineNineListFragment() {
    }

    /**
     * Passes the tag through the arguments Bundle, which Android keeps when it recreates the
     * fragment; inflateView reads it back under the same "categoryTag" key.
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryTag", categoryTag);
        NineNineListFragment nineNineListFragment = new NineNineListFragment();
        nineNineListFragment.setArguments(bundle);
        return nineNineListFragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatLogger.debug("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.isStatStarted);
        StatLogger.debug("STAT_LOG_TAG-->" + categoryTag);
        // The page name joins the class name and the tag, so tag "5" gives
        // NineNineListFragment_categoryTag=5 and each tag is counted as a page of its own.
        StatAgent.onPageStart(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is reported only while the base class's isVisibleToUser flag is set; otherwise
        // the page end is skipped.
        if (isVisibleToUser) {
            StatLogger.debug("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.isStatStarted);
            StatLogger.debug("STAT_LOG_TAG-END->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Does nothing until the views exist and initViews has set isLoaded, so an earlier call
        // from the base class cannot reach the null presenter list state or the null
        // layoutManager.
        if (isViewReady && isLoaded) {
            StatLogger.debug("STAT_LOG_TAG-->" + categoryTag);
            // Position 1 is kept for a new list and is replaced by the grid's first visible
            // position when an adapter exists; for example, when item 12 is the top visible one,
            // the presenter gets 12.
            presenter.setCurrentPosition(1);
            // A null adapter means the list was never set up, so initList runs before the first
            // loadData; an existing adapter is kept, not reloaded.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity the first load is skipped and the adapter stays null, so
                // a later lazyLoad call takes this branch again.
                if (hostActivity != null) {
                    presenter.initList();
                    // 70002: first load of the list
                    presenter.loadData(70002);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // isLoaded must be set before this call, because lazyLoad returns early without it. The
        // refresh listener is only attached after the first load has been started.
        isLoaded = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // lazyLoad and onRefresh both call the presenter, so it has to exist before either runs.
        presenter = new NineNineListPresenterImpl(this);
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * These float button views come from static getters on IndexNineNineFragment, so every
     * category tab works on the same shared views.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexNineNineFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexNineNineFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields on the view returned by the base class; onDestroyView undoes
        // this with unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexNineNineFragment.getLinearFloatBtnToTop();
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
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // Expects the arguments Bundle set by newInstance; a null or empty tag keeps the default
        // empty string.
        String categoryTag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(categoryTag)) {
            this.categoryTag = categoryTag;
        }
    }

    @Override
    public void onRefresh() {
        // 70001: reload on pull-to-refresh
        presenter.loadData(70001);
    }

    @Override
    public void onStart() {
        super.onStart();
        StatLogger.debug("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone; the next onCreateView binds them to the
        // new view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.debug("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatLogger.debug("STAT_LOG_TAG-onPause->" + categoryTag);
    }
}
