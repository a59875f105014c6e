/*
 * Copies the data file to a fresh temporary file before each test and starts the server on it,
 * then stops the server and deletes the copy afterwards. Tests can read and rewrite that copy as
 * JSON, stop and restart the server to cut the app off, and pump the main looper until a condition
 * holds.
 */
package com.ralvimex.shoppingguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app665452.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shopbackend.ShopBackend;

/**
 * Test helper: runs the backend stand-in on a copy of its data file for each test, and waits for
 * the app's answers on the main looper.
 */
public class Backend extends ExternalResource {

    private File dataFile;
    private ShopBackend server;

    @Override
    protected void before() throws Exception {
        dataFile = File.createTempFile("shop", ".json");
        // REPLACE_EXISTING is needed because createTempFile has already created the empty target.
        Files.copy(new File("stubs/server/data.json").toPath(), dataFile.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        start();
    }

    @Override
    protected void after() {
        stop();
        dataFile.delete();
    }

    void start() throws Exception {
        server = ShopBackend.start(dataFile, ShopBackend.appPort());
    }

    void stop() {
        // Does nothing when already stopped, so a test that stops the server leaves after()
        // nothing to stop.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    void write(JSONObject data) throws Exception {
        Files.write(dataFile.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Adds 30 goods of the given typeTag and cid to the data file, enough for a list to scroll.
     */
    void addGoods(int typeTag, String cid) throws Exception {
        JSONObject data = data();
        for (int i = 0; i < 30; i++) {
            // Each added good has a title from Extra 0 to Extra 29, price 1.0, zero sales and no
            // tags.
            data.getJSONArray("goods").put(new JSONObject().put("title", "Extra " + i).put("price", "1.0")
                    .put("sales", 0).put("tags", new JSONArray()).put("typeTag", typeTag).put("cid", cid));
        }
        write(data);
    }

    /**
     * Runs the main looper until done holds, for five seconds at most.
     */
    static void await(Callable<Boolean> done) throws Exception {
        // 250 rounds, each with 20 ms of looper time and a 20 ms sleep; the sleep lets background
        // threads make progress.
        for (int i = 0; i < 250; i++) {
            // Also moves the looper's clock on, so layout passes and animations run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // One last check after the final sleep, so a condition met then still passes.
        assertTrue("timed out", done.call());
    }

    /**
     * The titles the list's adapter shows, bound as the list binds them.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A new holder of view type 0 for every position, so offscreen items count too and the
            // list's own children are left untouched.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }
}
