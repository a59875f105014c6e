/*
 * Loads the goods of one category id, in the order picked in the view, and lets the view's header
 * follow the list's scroll position.
 */
package com.ralvimex.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.ralvimex.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.TodayCategoryView;

/**
 * Presenter of TodayCategoryFragment: the goods of its category id, in the order chosen.
 */
public class TodayCategoryPresenterImpl extends GoodsListPresenter implements TodayCategoryPresenter {

    private final TodayCategoryView view;

    public TodayCategoryPresenterImpl(TodayCategoryView view) {
        // The cid is URI-encoded into the query, so the path carries "cid=" plus the encoded id.
        super(view.getActivityContext(), view, "cid=" + Uri.encode(view.getCid()));
        this.view = view;
        listenForOrder(view.getOrderView());
    }

    /**
     * The header view (the home title's cut line) shows once the list leaves its top.
     */
    @Override
    public void initListExtra() {
        // Only after this call does showPosition toggle the header; until then headerView is null
        // and skipped.
        headerView = view.getHeaderView();
    }

    @Override
    public void loadData(int loadType) {
        load(loadType);
    }
}
