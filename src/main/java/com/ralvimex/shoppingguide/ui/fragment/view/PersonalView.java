/*
 * Hands a presenter the host activity and the personal screen's own widgets: the cache-size and
 * version-name texts, the version-name row and the top logo.
 */
package com.ralvimex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View of IndexPersonalFragment, read by PersonalPresenterImpl.
 */
public interface PersonalView {

    Activity getHostActivity();

    TextView getCacheSizeView();

    TextView getVersionNameView();

    LinearLayout getVersionNameLayout();

    ImageView getTopLogoView();
}
