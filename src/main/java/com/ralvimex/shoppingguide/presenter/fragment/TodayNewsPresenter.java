/*
 * Fills the home tab from three backend calls: title gives the hot-search words and logo,
 * categories gives the pager pages and tabs, and ad gives the floating ad. The names list holds
 * the last loaded category names and is shared by the tab layout and the deploy grid. Both
 * therefore show nothing until loadPageData succeeds. The pager adapter is created once, on the
 * first success, and reloads only give it new data.
 */
package com.ralvimex.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.ralvimex.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.ralvimex.shoppingguide.ui.fragment.view.TodayNewsView;
import com.ralvimex.shoppingguide.ui.widget.tablayout.TabEntity;
import com.ralvimex.shoppingguide.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of IndexTodayNewsFragment: the title bar (logo, hot-search words), the category pages
 * with their tabs and deploy grid, the floating ad and the search.
 */
public class TodayNewsPresenter {

    private final TodayNewsView view;
    /**
     * Category names in pager order, cleared and refilled on each successful page load.
     */
    private final List<String> names = new ArrayList<>();
    private BaseChildFragmentAdapter pagerAdapter;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    public void loadTitleInfo() {
        HttpHelper.getJson(activity(), "title", new HttpHelper.JsonCallback() {
            @Override
            public void onResult(JSONObject json) {
                // A failed title call changes nothing, leaving whatever text and logo were shown
                // before.
                if (json != null) {
                    view.getHotSearchDescView().setText(json.optString("hotSearch"));
                    HttpHelper.loadImage(json.optString("logo"), view.getTitleLogoView());
                }
            }
        });
    }

    /**
     * The categories become the pages of the pager, one TodayCategoryFragment each; a failure
     * shows the error layout, and a tap on it loads again.
     */
    public void loadPageData() {
        HttpHelper.getJson(activity(), "categories", new HttpHelper.JsonCallback() {
            @Override
            public void onResult(JSONObject json) {
                JSONArray categories = json == null ? null : json.optJSONArray("categories");
                View errorLayout = view.getErrorReloadLayout();
                if (categories == null) {
                    // The same listener goes on the whole layout and on its button, so a tap on
                    // either reloads both the title and the pages.
                    View.OnClickListener reload = new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            loadTitleInfo();
                            loadPageData();
                        }
                    };
                    errorLayout.setOnClickListener(reload);
                    errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(reload);
                    errorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                errorLayout.setVisibility(View.GONE);
                // Cleared before refilling, so a reload does not append to the old names.
                names.clear();
                List<TodayCategoryFragment> pages = new ArrayList<>();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.optJSONObject(i);
                    names.add(category.optString("name"));
                    pages.add(TodayCategoryFragment.newInstance(category.optString("name"), category.optString("cid")));
                }
                // The adapter is made once and reused, so a reload swaps the pages in place
                // instead of resetting the pager.
                if (pagerAdapter == null) {
                    pagerAdapter = new BaseChildFragmentAdapter(view.getFragment().getChildFragmentManager(), activity());
                    view.getViewPager().setAdapter(pagerAdapter);
                }
                // The adapter gets a copy, so later clears of names do not change the titles it
                // shows.
                pagerAdapter.setData(new ArrayList<>(names), pages);
                updateTabLayout();
            }
        });
    }

    public void initTabLayout() {
        updateTabLayout();
    }

    /**
     * A tab per loaded category, tied to the pager.
     */
    public void updateTabLayout() {
        // Rebuilt from names each time, so a call before any categories load ties the pager to an
        // empty tab list.
        List<TabEntity> tabEntities = new ArrayList<>();
        for (String name : names) {
            TabEntity entity = new TabEntity();
            entity.setName(name);
            tabEntities.add(entity);
        }
        view.getCustomTabLayout().setViewPager(view.getViewPager(), tabEntities);
    }

    public void fillDeployGrid() {
        // The grid gets a copy, so it keeps the names as they were when it was filled.
        view.getGridView().setAdapter(new ArrayAdapter<>(activity(), android.R.layout.simple_list_item_1, new ArrayList<>(names)));
    }

    /**
     * The backend's floating ad, when there is one, shows in the float; a tap opens its link.
     */
    public void initFloatAd() {
        HttpHelper.getJson(activity(), "ad", new HttpHelper.JsonCallback() {
            @Override
            public void onResult(final JSONObject json) {
                // No response, or no image key, hides the float, so a previously shown ad also
                // disappears.
                if (json == null || !json.has("image")) {
                    view.getDragFloatView().setVisibility(View.GONE);
                    return;
                }
                HttpHelper.loadImage(json.optString("image"), view.getFloatAdImage());
                view.getDragFloatView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // The link is read at tap time from the response this listener holds.
                        activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("link"))));
                    }
                });
                view.getDragFloatView().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A web search for the hot-search words.
     */
    public void toSearch() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // The query is the hot-search view's text at the moment of the tap.
        intent.putExtra(SearchManager.QUERY, view.getHotSearchDescView().getText().toString());
        activity().startActivity(intent);
    }
}
