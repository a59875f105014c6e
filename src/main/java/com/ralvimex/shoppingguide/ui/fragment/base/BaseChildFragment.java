/*
 * Base for pages placed inside another fragment. onCreateView asks the subclass to fill rootView,
 * records the host activity, binds views with ButterKnife, then calls initData before initViews,
 * so view setup can rely on data prepared first. Visibility comes from setUserVisibleHint: a true
 * hint sets isViewReady and isVisibleToUser and runs onVisible, which runs lazyLoad; a false hint
 * clears only isViewReady and runs onInvisible.
 */
package com.ralvimex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseChildFragment extends Fragment {

    /**
     * Must be assigned by inflateView, because onCreateView binds against it and returns it as the
     * fragment's view.
     */
    protected View rootView;
    protected boolean isViewReady;

    /**
     * Static, so every instance of every subclass shares it, and it holds whichever activity last
     * created a view.
     */
    protected static Activity hostActivity;
    public final String className = getClass().getName();

    protected boolean isLoaded;
    protected boolean isVisibleToUser = false;//用户是否已看到过此页，置为 true 后不再重置

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 可视时需要的处理
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 初始化 View
     */
    protected abstract void initViews();

    /**
     * 加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 初始化数据
     */
    public abstract void initData();

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void onInvisible() {
    }

    /**
     * 创建并绑定视图
     *
     * @param inflater           用于将 xml 转换为 view
     * @param container          容器父控件
     * @param savedInstanceState 获取到保存的实例状态
     * @return 可视对象
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because ButterKnife.bind and the return both read rootView, which only
        // inflateView sets.
        inflateView(inflater, container, savedInstanceState);

        hostActivity = getActivity();
        ButterKnife.bind(this, rootView);

        initData();
        initViews();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView, so onVisible and lazyLoad may run while
        // rootView and the bound views are still null.
        if (getUserVisibleHint()) {
            isViewReady = true;
            this.isVisibleToUser = true;
            onVisible();
        } else {
            isViewReady = false;
            onInvisible();
        }
    }

}
