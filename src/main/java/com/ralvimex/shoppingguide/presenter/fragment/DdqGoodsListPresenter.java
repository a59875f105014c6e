/*
 * Loads the ddq goods of one integer type tag. loadData only wires the list; fetching happens when
 * the view calls loadGoods with a load code.
 */
package com.ralvimex.shoppingguide.presenter.fragment;

import com.ralvimex.shoppingguide.presenter.fragment.contract.IDdqGoodsListPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.IDdqGoodsListView;

/**
 * Presenter of DdqGoodsListFragment: the ddq goods of its typeTag; an empty list shows the empty
 * layout.
 */
public class DdqGoodsListPresenter extends GoodsListPresenter implements IDdqGoodsListPresenter {

    public DdqGoodsListPresenter(IDdqGoodsListView view) {
        super(view.getHostActivity(), view, "typeTag=" + view.getTypeTag());
        // Set after super, so every later load shows or hides this layout depending on whether the
        // result is empty.
        emptyLayout = view.getEmptyLayout();
    }

    @Override
    public void loadData() {
        initList();
    }

    @Override
    public void loadGoods(int loadType) {
        load(loadType);
    }
}
