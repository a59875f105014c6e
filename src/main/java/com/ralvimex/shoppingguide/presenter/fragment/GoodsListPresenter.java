/*
 * Drives one goods list. load sends the query plus the current order to the backend, and its
 * callback either shows the error layout or hands the goods to the adapter. initList must run
 * before any result arrives, because the callback writes into the adapter that initList creates.
 * Scrolling updates the floating button with the last visible count over the item count.
 * Subclasses supply the query and may set emptyLayout and headerView, both of which are skipped
 * when null.
 */
package com.ralvimex.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ralvimex.shoppingguide.adapter.GoodsListAdapter;
import com.ralvimex.shoppingguide.ui.fragment.view.GoodsListView;
import com.ralvimex.shoppingguide.ui.widget.BetterRecyclerView;
import com.ralvimex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ralvimex.shoppingguide.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The goods list mechanism of the four list presenters: the goods of one query from the backend,
 * the loading, error and empty layouts, pull-to-refresh, the order choice and the floating button
 * (current position over the total, and back to the top).
 */
abstract class GoodsListPresenter {

    /**
     * 70001: pull-to-refresh; every other load code shows the loading layout while it fetches.
     */
    static final int LOAD_REFRESH = 70001;
    static final int LOAD_FIRST = 70002;

    private final Activity activity;
    private final BetterRecyclerView recyclerView;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final String query;
    /**
     * The order code last chosen in the order view. It is 0 until a choice is made and is sent
     * with every load, refreshes included.
     */
    private int order = 0;
    /**
     * Created by initList and visible to subclasses; CategoryPresenter tests it for null to tell
     * its first load from later ones.
     */
    GoodsListAdapter adapter;

    private final LinearLayout loadingLayout;
    private final LinearLayout errorLayout;
    private final Button errorReloadButton;
    private final View floatButton;
    private final TextView currentView;
    private final TextView totalView;
    private final View toTopLayout;
    View emptyLayout;
    View headerView;

    /**
     * Jumps to the first item and hides the floating button and the header at once. This matches
     * the state showPosition gives when the first visible item is 0.
     */
    private final View.OnClickListener toTopListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            recyclerView.scrollToPosition(0);
            floatButton.setVisibility(View.GONE);
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * @param query the goods query for the backend, such as "tag=9.9"
     */
    GoodsListPresenter(Activity activity, GoodsListView view, String query) {
        this.activity = activity;
        this.query = query;
        recyclerView = view.getRecyclerView();
        swipeToLoadLayout = view.getSwipeToLoadLayout();
        loadingLayout = view.getLoadingLayout();
        errorLayout = view.getErrorLayout();
        errorReloadButton = view.getErrorReloadButton();
        floatButton = view.getRelativeFloatBtn();
        currentView = view.getTvFloatBtnNumCurrent();
        totalView = view.getTvFloatBtnNumTotal();
        toTopLayout = view.getLinearFloatBtnToTop();
    }

    /**
     * A choice in the order view reloads the list in that order.
     */
    void listenForOrder(GoodsListOrderByView orderView) {
        orderView.setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int order) {
                // The order is stored before the load, so this load and every later one carry it
                // in the query.
                GoodsListPresenter.this.order = order;
                load(LOAD_FIRST);
            }
        });
    }

    public void setCurrentPosition(int position) {
        currentView.setText(String.valueOf(position));
    }

    /**
     * Gives the list its adapter and ties the scroll position, the floating button and the reload
     * button to it.
     */
    public void initList() {
        adapter = new GoodsListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                showPosition();
            }
        });
        errorReloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load(LOAD_FIRST);
            }
        });
    }

    private void showPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The button and header show only once the first visible item is past 0; e.g. first
        // visible 3 shows them, and first visible 0 hides them.
        int visibility = layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE;
        if (headerView != null) {
            headerView.setVisibility(visibility);
        }
        floatButton.setVisibility(visibility);
        // Positions are zero-based, so adding 1 turns the position into a count: last visible item
        // 19 reads as 20.
        setCurrentPosition(layoutManager.findLastVisibleItemPosition() + 1);
        // The total is the number of loaded goods, so the button reads e.g. 20 against 50 when the
        // adapter holds 50 goods.
        totalView.setText(String.valueOf(adapter.getItemCount()));
        // Several lists may share one floating button: the one scrolled last owns it.
        toTopLayout.setOnClickListener(toTopListener);
    }

    void load(int loadType) {
        if (loadType != LOAD_REFRESH) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        // Any previous error is hidden before the new fetch, so only this fetch's failure can show
        // it again.
        errorLayout.setVisibility(View.GONE);
        HttpHelper.getJson(activity, "goods?" + query + "&order=" + order, new HttpHelper.JsonCallback() {
            @Override
            public void onResult(JSONObject json) {
                // Both indicators are cleared on every result, failed or not, so neither stays on
                // after an error.
                swipeToLoadLayout.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                // A null response, or one without a goods array, counts as a failure and leaves
                // the old goods in the adapter.
                JSONArray goods = json == null ? null : json.optJSONArray("goods");
                if (goods == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                adapter.setGoods(goods);
                recyclerView.scrollToPosition(0);
                if (emptyLayout != null) {
                    // An empty array still replaces the goods, so the list empties and the empty
                    // layout shows.
                    emptyLayout.setVisibility(goods.length() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
