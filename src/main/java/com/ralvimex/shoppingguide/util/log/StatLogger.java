/*
 * Logs at info level under the fixed tag StatLogger or under a caller's tag, and at debug level
 * under the fixed tag.
 */
package com.ralvimex.shoppingguide.util.log;

import android.util.Log;

/**
 * Writes the app's statistics traces to android.util.Log.
 */
public class StatLogger {

    private static final String TAG = "StatLogger";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
