/*
 * Loads the goods of one category tag through the shared list mechanism, with the query built as
 * "tag=" plus the URI-encoded tag.
 */
package com.ralvimex.shoppingguide.presenter.fragment;

import android.net.Uri;

import com.ralvimex.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.ICategoryView;

/**
 * Presenter of CategoryFragment: the goods of its category tag.
 */
public class CategoryPresenter extends GoodsListPresenter implements ICategoryPresenter {

    public CategoryPresenter(ICategoryView view) {
        // Uri.encode keeps spaces and reserved characters in the tag from breaking the query, e.g.
        // "a b" is sent as "a%20b".
        super(view.getHostActivity(), view, "tag=" + Uri.encode(view.getCategoryTag()));
    }

    /**
     * The first call builds the list and loads it; later calls are refreshes.
     */
    @Override
    public void loadData() {
        if (adapter == null) {
            initList();
            load(LOAD_FIRST);
        } else {
            load(LOAD_REFRESH);
        }
    }
}
