/*
 * Backs the personal tab. loadData fills the cache size, version name and logo; clearCache empties
 * the app cache directory and shows the new size. share, checkUpdate and jumpPage start other
 * activities, and reportClick sends a click code to StatAgent. Every action reads the activity
 * from the view at call time instead of holding it.
 */
package com.ralvimex.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.PersonalView;
import com.ralvimex.shoppingguide.util.HttpHelper;
import com.xckj.stat.sdk.agent.StatAgent;

import org.json.JSONObject;

import java.io.File;

/**
 * Presenter of IndexPersonalFragment: the cache size, version and logo, clear cache, share, check
 * update, the order pages and the click reports.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final PersonalView view;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    /**
     * Reads this app's own package info; flags 0 asks for no extra data, which is enough for
     * versionName and versionCode.
     */
    private PackageInfo packageInfo(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void loadData() {
        Activity activity = view.getHostActivity();
        showCacheSize(activity);
        view.getVersionNameView().setText(packageInfo(activity).versionName);
        view.getVersionNameLayout().setVisibility(View.VISIBLE);
        view.getTopLogoView().setImageResource(R.drawable.ic_logo);
    }

    private void showCacheSize(Activity activity) {
        view.getCacheSizeView().setText(Formatter.formatFileSize(activity, size(activity.getCacheDir())));
    }

    private static long size(File file) {
        // A plain file counts its length. For a directory, listFiles is non-null, so the
        // directory's own length is replaced by the sum of its children; e.g. a folder holding
        // files of 2 and 3 bytes gives 5.
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            size = 0;
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Removes everything under the folder depth first, so each subfolder is already empty when
     * delete is called on it. The folder itself is kept.
     */
    private static void deleteContents(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    @Override
    public void reportClick(int clickCode) {
        // The code is sent as text under the single event id personal_click.
        StatAgent.onEvent(view.getHostActivity(), "personal_click", String.valueOf(clickCode));
    }

    @Override
    public void clearCache() {
        Activity activity = view.getHostActivity();
        deleteContents(activity.getCacheDir());
        // The size is read again after deleting, so the label shows what remained.
        showCacheSize(activity);
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
    }

    /**
     * Opens the newest version's download address when it is newer than this app.
     */
    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        HttpHelper.getJson(activity, "version", new HttpHelper.JsonCallback() {
            @Override
            public void onResult(JSONObject json) {
                if (json == null) {
                    Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
                } else if (json.optInt("code") > packageInfo(activity).versionCode) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("url"))));
                } else {
                    Toast.makeText(activity, R.string.update_newest, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale.
     */
    @Override
    public void jumpPage(int pageCode) {
        // Holds the string resource id of the page address; an unknown code returns before any
        // activity starts.
        int url;
        switch (pageCode) {
            case 30001:
                url = R.string.url_cart;
                break;
            case 30002:
                url = R.string.url_orders;
                break;
            case 30003:
                url = R.string.url_logistics;
                break;
            case 30004:
                url = R.string.url_after_sale;
                break;
            default:
                return;
        }
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(url))));
    }
}
