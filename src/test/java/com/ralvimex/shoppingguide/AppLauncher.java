/*
 * Builds an intent for the activity named by the activity property, starts the backend on its data
 * file and app port, creates the activity in Robolectric and drives the main looper for about
 * three seconds. It then walks the window's view tree and prints each visible text. The backend is
 * stopped even when start-up throws.
 */
package com.ralvimex.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopBackend;

/**
 * The start command (README), not one of the tests: starts the backend stand-in and an activity
 * in Robolectric, lets it load, and prints the texts that its screen shows.
 * mvn -B test -Dtest=AppLauncher [-Dactivity=NineNieActivity] [-Dextras=categoryTag=women]
 * Numeric extra values are passed as int extras.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Class<? extends Activity> screen = Class.forName("com.ralvimex.shoppingguide.ui.activity."
                + System.getProperty("activity", "IndexActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Entries are split at the first '=', so a value may itself contain '='; entries without
        // one are skipped, which covers the single empty entry of the default.
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                if (TextUtils.isDigitsOnly(pair[1])) {
                    intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                } else {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
        }
        ShopBackend backend = ShopBackend.start(new File("stubs/server/data.json"), ShopBackend.appPort());
        try {
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Thirty rounds of 100 ms: the sleep gives the HTTP thread real time, and idleFor runs
            // what it posted and moves the looper clock by the same amount.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("Screen " + screen.getSimpleName() + " shows:");
            print(activity.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        // Prints only shown, on-screen TextViews with text, and buttons count because they are
        // TextViews. Groups are visited depth-first in child order.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
