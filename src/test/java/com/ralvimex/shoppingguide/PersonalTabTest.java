/*
 * Exercises the personal tab of IndexActivity with the backend running: the shown cache size,
 * version name and logo; clearing the cache; the share chooser; the update check in its three
 * outcomes; and the four order entries that open addresses. Each test starts from a 3000-byte file
 * in the cache, with the pager on position 2.
 */
package com.ralvimex.shoppingguide;

import static com.ralvimex.shoppingguide.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.ui.activity.IndexActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    @Rule
    public final Backend backend = new Backend();

    private IndexActivity activity;
    private View tab;

    @Before
    public void showPersonalTab() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        File cache = new File(activity.getCacheDir(), "images");
        cache.mkdirs();
        // 3000 zero bytes in a subfolder, written before the pager reaches the tab, so the size it
        // shows counts them.
        Files.write(new File(cache, "a.png").toPath(), new byte[3000]);
        ((ViewPager) activity.findViewById(R.id.viewpager_index)).setCurrentItem(2);
        // Fragment index 2 is taken as the personal tab.
        tab = activity.getSupportFragmentManager().getFragments().get(2).getView();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private Intent clickAndGetStarted(int id) throws Exception {
        tab.findViewById(id).performClick();
        // A start may follow an asynchronous reply, so the test waits; peek leaves the intent
        // queued.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so the next call sees only a later start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabShowsCacheSizeVersionAndLogo() {
        assertEquals(Formatter.formatFileSize(activity, 3000), text(R.id.tv_personal_cache_size));
        assertEquals("1.0", text(R.id.tv_personal_version_name));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_version_name).getVisibility());
        assertNotNull(((ImageView) tab.findViewById(R.id.image_personal_top_logo)).getDrawable());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() {
        tab.findViewById(R.id.linear_personal_clear_cache).performClick();
        // The whole cache folder must end up empty, subfolder included.
        assertEquals(0, activity.getCacheDir().list().length);
        // The shown size is refreshed to zero right after the click, with no wait.
        assertEquals(Formatter.formatFileSize(activity, 0), text(R.id.tv_personal_cache_size));
    }

    @Test
    public void shareOpensChooserWithShareText() throws Exception {
        Intent chooser = clickAndGetStarted(R.id.linear_personal_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkUpdateOpensNewerVersionElseSaysUpToDate() throws Exception {
        tab.findViewById(R.id.linear_personal_update).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // With the data's version as written, the app is up to date.
        assertEquals(activity.getString(R.string.update_newest), ShadowToast.getTextOfLatestToast());

        JSONObject data = backend.data();
        // A version code of 2 counts as newer, so the next check opens the download address.
        data.getJSONObject("version").put("code", 2);
        backend.write(data);
        Intent download = clickAndGetStarted(R.id.linear_personal_update);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://m.example.com/app.apk", download.getDataString());

        backend.stop();
        tab.findViewById(R.id.linear_personal_update).performClick();
        // Compares the text, since the latest toast stays the earlier one until the failure toast
        // arrives.
        await(() -> activity.getString(R.string.update_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderEntriesOpenTheirAddresses() throws Exception {
        int[] entries = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        int[] urls = {R.string.url_cart, R.string.url_orders, R.string.url_logistics, R.string.url_after_sale};
        // Entries and string ids pair up by index, and each click's intent is taken off the queue
        // before the next click.
        for (int i = 0; i < entries.length; i++) {
            Intent open = clickAndGetStarted(entries[i]);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(activity.getString(urls[i]), open.getDataString());
        }
    }
}
