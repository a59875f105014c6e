package com.ralvimex.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.ralvimex.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.NineNineListView;

/**
 * Presenter of NineNineListFragment: the goods of its category tag, in the order chosen.
 */
public class NineNineListPresenterImpl extends GoodsListPresenter implements NineNineListPresenter {

    public NineNineListPresenterImpl(NineNineListView view) {
        super(view.getActivityContext(), view.getRecyclerView(), view.getSwipeToLoadLayout(),
                "tag=" + Uri.encode(view.getCategoryTag()));
        loadingLayout = view.getLoadingLayout();
        errorLayout = view.getErrorLayout();
        errorReloadButton = view.getErrorReloadButton();
        floatButton = view.getRelativeFloatBtn();
        currentView = view.getTvFloatBtnNumCurrent();
        totalView = view.getTvFloatBtnNumTotal();
        toTopLayout = view.getLinearFloatBtnToTop();
        listenForOrder(view.getOrderView());
    }

    @Override
    public void loadData(int loadType) {
        load(loadType);
    }
}
