/*
 * Drives the goods-list screens against the backend. The category, DDQ and two 9.9 pages load
 * their goods; a refresh and a reload after a failure show fresh data; an empty type shows the
 * empty layout; the float button counts and scrolls back to the top; and the order row resorts a
 * page. Lists are read through Backend.titles, and every asynchronous step is waited for with
 * Backend.await.
 */
package com.ralvimex.shoppingguide;

import static com.ralvimex.shoppingguide.Backend.await;
import static com.ralvimex.shoppingguide.Backend.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.ui.activity.DdqActivity;
import com.ralvimex.shoppingguide.ui.activity.IndexActivity;
import com.ralvimex.shoppingguide.ui.activity.NineNieActivity;
import com.ralvimex.shoppingguide.ui.fragment.CategoryFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * typeTag picks which goods the DDQ screen lists; setup() takes the activity through create,
     * start and resume.
     */
    private static DdqActivity startDdq(int typeTag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DdqActivity.class).putExtra("typeTag", typeTag);
        return Robolectric.buildActivity(DdqActivity.class, intent).setup().get();
    }

    /**
     * The 9.9 tab, as IndexActivity starts it.
     */
    private static Fragment nineNineTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Relies on the manager listing fragments in pager order, with the 9.9 tab second.
        return activity.getSupportFragmentManager().getFragments().get(1);
    }

    private static View page(Fragment tab, int page) {
        // Pages are the tab's child fragments, in the order its pager created them.
        return tab.getChildFragmentManager().getFragments().get(page).getView();
    }

    @Test
    public void categoryScreenShowsItsGoodsAndRefreshShowsNewOnes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class).putExtra("categoryTag", "women");
        NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        await(() -> titles(list).size() == 3);
        // The backend's order for category women; titles reads every position, not just the
        // visible rows.
        assertEquals(Arrays.asList("Cotton summer dress", "Silk scarf", "Hair clips, 10 pieces"), titles(list));
        // The loading indicator is hidden once the goods arrive.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());

        JSONObject data = backend.data();
        // Removes the first entry of the goods array, which the next assertion shows to be the
        // dress.
        data.getJSONArray("goods").remove(0);
        backend.write(data);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        // Turns the spinner on first, as a pull would, so the later assertFalse shows that the
        // reload turned it off.
        swipe.setRefreshing(true);
        ((CategoryFragment) activity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        await(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("Silk scarf", "Hair clips, 10 pieces"), titles(list));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void ddqScreenShowsItsGoodsAndFloatButtonCountsAndGoesToTop() throws Exception {
        // Thirty goods on top of the three of type 2 already in the data, hence 33.
        backend.addGoods(2, "9");
        DdqActivity activity = startDdq(2);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        await(() -> titles(list).size() == 33);
        assertEquals(Arrays.asList("Hair clips, 10 pieces", "Linen cushion cover", "Green tea, 100 g"), titles(list).subList(0, 3));

        View floatButton = activity.findViewById(R.id.relative_float_btn);
        // Hidden while the list sits at its top.
        assertEquals(View.GONE, floatButton.getVisibility());
        // Position 32 is the last of 33, so both counters read 33.
        list.scrollToPosition(32);
        await(() -> floatButton.getVisibility() == View.VISIBLE);
        assertEquals("33", ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("33", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        // Reached when the first child on screen is adapter position 0; the float is then hidden
        // again.
        await(() -> list.getChildAdapterPosition(list.getChildAt(0)) == 0);
        assertEquals(View.GONE, floatButton.getVisibility());
    }

    @Test
    public void nineNinePagesShowTheirTagsGoods() throws Exception {
        Fragment tab = nineNineTab();
        RecyclerView first = (RecyclerView) page(tab, 0).findViewById(R.id.swipe_target);
        await(() -> titles(first).size() == 3);
        assertEquals(Arrays.asList("Silk scarf", "Hair clips, 10 pieces", "Dried mango, 500 g"), titles(first));
        // The second page loads when it is shown.
        ((ViewPager) tab.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView second = (RecyclerView) page(tab, 1).findViewById(R.id.swipe_target);
        await(() -> titles(second).size() == 3);
        assertEquals(Arrays.asList("Linen cushion cover", "Glass storage jar", "Green tea, 100 g"), titles(second));
    }

    @Test
    public void failedLoadShowsErrorAndReloadFillsTheList() throws Exception {
        // Stopped before the activity starts, so its first request fails.
        backend.stop();
        DdqActivity activity = startDdq(1);
        View error = activity.findViewById(R.id.linear_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);

        // Same data file, so the reload sees the four goods of type 1.
        backend.start();
        activity.findViewById(R.id.btn_error_reload).performClick();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        await(() -> titles(list).size() == 4);
        // The error layout is hidden again once the reload succeeds.
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void ddqTypeWithoutGoodsShowsEmptyLayout() throws Exception {
        // No goods in the data have type 9.
        View empty = startDdq(9).findViewById(R.id.relative_empty_base);
        await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderChoiceReordersTheList() throws Exception {
        View page = page(nineNineTab(), 0);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        await(() -> titles(list).size() == 3);
        // The third choice of goods_order_by: price, lowest first.
        ((ViewGroup) page.findViewById(R.id.order_view_nine_nine_list)).getChildAt(2).performClick();
        // Waits on the first title because the count stays three while the order changes.
        await(() -> titles(list).get(0).startsWith("Hair"));
        assertEquals(Arrays.asList("Hair clips, 10 pieces", "Dried mango, 500 g", "Silk scarf"), titles(list));
    }
}
