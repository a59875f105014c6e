/*
 * Runs every JSON and image request as a task on one shared background thread and delivers results
 * through a main-looper Handler. fetch does the blocking HTTP GET; getJson parses its bytes as
 * UTF-8 JSON and calls back with the object or null, while loadImage decodes a bitmap and sets it
 * on the view. Because the queue is shared, a slow image holds back JSON requests queued after it.
 */
package com.ralvimex.shoppingguide.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app665452.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches from the backend, whose address is the string resource api_base_url, on one background
 * thread, so that answers come back on the main thread in the order they were asked.
 */
public final class HttpHelper {

    public interface JsonCallback {
        /**
         * @param json the reply, or null when the request or its reply failed
         */
        void onResult(JSONObject json);
    }

    /**
     * One worker keeps requests serial: tasks run and post their results in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpHelper() {
    }

    /**
     * @param path the backend path and query, such as "goods?tag=9.9"
     */
    public static void getJson(Context context, String path, final JsonCallback callback) {
        // Plain concatenation, so path must join directly onto api_base_url; no separator is
        // added.
        final String url = context.getString(R.string.api_base_url) + path;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject json;
                try {
                    json = new JSONObject(new String(fetch(url), "UTF-8"));
                } catch (IOException | JSONException e) {
                    json = null;
                }
                // A final copy, since the posted Runnable can capture only effectively final
                // locals.
                final JSONObject result = json;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * Shows the image at url in target; a failed fetch leaves target as it is.
     */
    public static void loadImage(final String url, final ImageView target) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = fetch(url);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            target.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException ignored) {
                }
            }
        });
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and each read wait at most 5 seconds before an IOException ends the request.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Releases the connection whether the copy finished or threw.
            connection.disconnect();
        }
    }
}
