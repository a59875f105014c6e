/*
 * Loads the goods of one category tag in the order picked in the view's order view. The view
 * passes its own load code, so the view decides between a refresh and a first load.
 */
package com.ralvimex.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.ralvimex.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.NineNineListView;

/**
 * Presenter of NineNineListFragment: the goods of its category tag, in the order chosen.
 */
public class NineNineListPresenterImpl extends GoodsListPresenter implements NineNineListPresenter {

    public NineNineListPresenterImpl(NineNineListView view) {
        super(view.getActivityContext(), view, "tag=" + Uri.encode(view.getCategoryTag()));
        listenForOrder(view.getOrderView());
    }

    @Override
    public void loadData(int loadType) {
        load(loadType);
    }
}
