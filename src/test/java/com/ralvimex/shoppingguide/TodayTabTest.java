/*
 * Drives the home fragment of IndexActivity under Robolectric against the Backend rule. The tests
 * check the today tab: category tabs and pages, the title bar's hot word and logo, first-page
 * goods, the cut line after scrolling, the deploy grid popup and back key, the search and float ad
 * intents, the error view and reload, and rebuilding the fragment's view. Each test calls startApp
 * first, which fills activity, tab and tabs; awaitPages and the view lookups read those fields, so
 * they must not run before it. Results that appear after loading are checked through await
 * conditions rather than asserted right after startApp.
 */
package com.ralvimex.shoppingguide;

import static com.ralvimex.shoppingguide.Backend.await;
import static com.ralvimex.shoppingguide.Backend.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.ui.activity.IndexActivity;
import com.ralvimex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {

    /**
     * A JUnit rule on an instance field, so each test gets a new Backend; tests change its data,
     * goods or running state before or during startApp.
     */
    @Rule
    public final Backend backend = new Backend();

    private IndexActivity activity;
    /**
     * Root view of the fragment at index 0 of the support fragment manager; the tests'
     * findViewById calls search under it.
     */
    private View tab;
    private ViewGroup tabs;

    private void startApp() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // fragment has a view by the next line.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Assumes the home fragment is the first one added; getView() would be null if it had no
        // view yet.
        tab = activity.getSupportFragmentManager().getFragments().get(0).getView();
        tabs = (ViewGroup) tab.findViewById(R.id.custom_smart_text_tab);
    }

    private void awaitPages() throws Exception {
        // Three children in the tab strip are what the tests take as the category pages being
        // loaded; a test that changes the category count has to await its own number instead.
        await(() -> tabs.getChildCount() == 3);
    }

    @Test
    public void homeTabShowsTitleCategoriesAndFirstPageGoodsAndReloads() throws Exception {
        startApp();
        awaitPages();
        assertEquals("Home", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(3, ((ViewPager) tab.findViewById(R.id.viewpager)).getAdapter().getCount());
        TextView hotSearch = (TextView) tab.findViewById(R.id.tv_title_today_hot_search_desc);
        await(() -> hotSearch.getText().toString().equals("summer dress"));
        ImageView logo = (ImageView) tab.findViewById(R.id.image_title_today_logo);
        await(() -> logo.getDrawable() != null);
        RecyclerView firstPage = (RecyclerView) tab.findViewById(R.id.swipe_target);
        // Waiting for three titles before comparing keeps the assertion from running on a partly
        // filled list.
        await(() -> titles(firstPage).size() == 3);
        assertEquals(Arrays.asList("Cotton summer dress", "Silk scarf", "Hair clips, 10 pieces"), titles(firstPage));

        // Appends a fourth category, writes the data back and triggers the static refresh; the
        // strip must then grow from 3 to 4 children, which is why awaitPages, fixed at 3, is not
        // used here.
        JSONObject data = backend.data();
        data.getJSONArray("categories").put(new JSONObject().put("name", "Toys").put("cid", "4"));
        backend.write(data);
        IndexTodayNewsFragment.refreshTodayData();
        await(() -> tabs.getChildCount() == 4);
    }

    @Test
    public void homePageShowsCutLineOnceScrolledDown() throws Exception {
        // Added before startApp so the first load already includes these goods; the test then
        // expects 33 titles on the first page.
        backend.addGoods(0, "1");
        startApp();
        awaitPages();
        RecyclerView firstPage = (RecyclerView) tab.findViewById(R.id.swipe_target);
        await(() -> titles(firstPage).size() == 33);
        View cutLine = tab.findViewById(R.id.view_cut_line);
        // The cut line must start hidden while the list is at the top.
        assertEquals(View.GONE, cutLine.getVisibility());
        // Position 32 is the last of the 33 items, counting from 0.
        firstPage.scrollToPosition(32);
        await(() -> cutLine.getVisibility() == View.VISIBLE);
    }

    @Test
    public void deployGridOpensPageAndBackKeyClosesItThenFinishes() throws Exception {
        startApp();
        awaitPages();
        View popup = tab.findViewById(R.id.layout_today_pop);
        GridView grid = (GridView) tab.findViewById(R.id.grid_today_deploy_pop);
        // The popup opens within the click, so its visibility is asserted at once, not awaited.
        tab.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(3, grid.getAdapter().getCount());
        // A null view, position 2 and id 2 pick the third category; the pager must switch at once,
        // while the popup's hiding is awaited.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.viewpager)).getCurrentItem());
        await(() -> popup.getVisibility() == View.GONE);

        // Reopens the popup so that the first back press below only closes it and the activity
        // does not finish.
        tab.findViewById(R.id.linear_today_deploy).performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        await(() -> popup.getVisibility() == View.GONE);
        // With the popup gone, a second back press must finish the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchBarStartsWebSearchForHotWords() throws Exception {
        startApp();
        TextView hotSearch = (TextView) tab.findViewById(R.id.tv_title_today_hot_search_desc);
        // Waiting for a non-empty hot word before clicking ensures the search intent carries a
        // query.
        await(() -> hotSearch.getText().length() > 0);
        tab.findViewById(R.id.linear_title_search_rec).performClick();
        // Robolectric records the intent the activity tried to start instead of launching
        // anything.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("summer dress", search.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void floatAdShowsAndTapOpensItsLink() throws Exception {
        startApp();
        View ad = tab.findViewById(R.id.drag_float_view_index_ad);
        await(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://m.example.com/sale", open.getDataString());
    }

    @Test
    public void failedLoadShowsErrorAndTapLoadsPages() throws Exception {
        // Stopped before startApp, so the first load fails and the error view must appear.
        backend.stop();
        startApp();
        View error = tab.findViewById(R.id.linear_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);

        // The backend is restarted before the tap so the reload can succeed; the error view must
        // be gone once three tabs are back.
        backend.start();
        error.performClick();
        awaitPages();
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void homeTabBuiltAgainLetsGoOfItsOldViews() throws Exception {
        startApp();
        awaitPages();
        await(() -> titles((RecyclerView) tab.findViewById(R.id.swipe_target)).size() == 3);
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment home = manager.getFragments().get(0);
        // commitNow detaches at once, destroying the fragment's view; the static float button
        // reference must then be null.
        manager.beginTransaction().detach(home).commitNow();
        assertNull(IndexTodayNewsFragment.getRelativeFloatBtn());
        // Reattaching builds a new view, so tab and tabs are taken from it again; the static
        // getter must return the new view's button, not the old one.
        manager.beginTransaction().attach(home).commitNow();
        tab = home.getView();
        assertSame(tab.findViewById(R.id.relative_float_btn), IndexTodayNewsFragment.getRelativeFloatBtn());
        tabs = (ViewGroup) tab.findViewById(R.id.custom_smart_text_tab);
        awaitPages();
    }
}
