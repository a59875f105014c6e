/*
 * Personal page that forwards taps on its rows to a PersonalPresenter and hands the presenter its
 * views through the PersonalView getters. initData runs before initViews in the base onCreateView,
 * so the presenter exists before initViews registers click listeners, sets isLoaded and calls
 * lazyLoad. lazyLoad asks the presenter to load data only when the page is visible and its views
 * are ready, whichever of the visible hint and initViews comes last. onClick maps each row id to a
 * presenter call with a fixed numeric code.
 */
package com.ralvimex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app665452.R;
import com.ralvimex.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.ralvimex.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.ralvimex.shoppingguide.ui.fragment.view.PersonalView;
import com.ralvimex.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, PersonalView {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Created in initData with this fragment as its view; it is null until the base onCreateView
     * has run.
     */
    private PersonalPresenter presenter;

    /**
     * Returns false only for the back key and true for any other key; event is not read.
     */
    public static boolean shouldHandleKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;

        }

        return true;
    }

    /**
     * 惯例, 用于接受传参使用
     */
    public static IndexPersonalFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("tag", param1);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Either call order ends in one load. If the hint comes first, isLoaded is false and
        // nothing happens; then initViews sets isLoaded and loads. If the view is built while
        // hidden, isVisibleToUser is false; then the true hint loads. isLoaded is never cleared,
        // so each later true hint loads again.
        if (isVisibleToUser && isLoaded) {
            presenter.loadData();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);

        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);

        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);

        // Set before the call below so that call can pass the isLoaded check when the page is
        // already visible.
        isLoaded = true;
        lazyLoad();
    }

    @Override
    public void initData() {
        presenter = new PersonalPresenterImpl(this);

    }

    @Override
    public Activity getHostActivity() {
        // Uses getActivity rather than the static hostActivity, so the presenter gets this
        // fragment's own activity, or null while it is detached.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base method has already bound rootView; binding again assigns the same fields to the
        // same views.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameView() {
        return tvPersonalVersionName;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so the PersonalView getters return null from
        // then on.
        ButterKnife.unbind(this);
    }

    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Footprint, suggestion, service and about-us rows only report codes 20005 to 20008;
            // clear cache, share and update call their own presenter methods; the four order rows
            // call jumpPage with 30001 to 30004.
            case R.id.linear_personal_foot:
                presenter.reportClick(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.reportClick(20006);
                break;
            case R.id.linear_personal_service:
                presenter.reportClick(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                presenter.reportClick(20008);
                break;
            case R.id.linear_to_myorder:
                presenter.jumpPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.jumpPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.jumpPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.jumpPage(30004);
                break;
        }
    }

}
