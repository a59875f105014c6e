package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the statistics service's agent (a remote service that is not rebuilt here):
 * it writes what it is given to the log under the tag "StatAgent".
 */
public class StatAgent {

    private static final String TAG = "StatAgent";

    public static void onPageStart(String pageName) {
        Log.i(TAG, "pageStart " + pageName);
    }

    public static void onPageEnd() {
        Log.i(TAG, "pageEnd");
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + " " + label);
    }
}
