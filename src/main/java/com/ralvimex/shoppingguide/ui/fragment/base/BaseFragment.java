/*
 * Base for top-level pages, with the same creation order as the child base: the subclass fills
 * rootView, ButterKnife binds it, then initData runs before initViews. setUserVisibleHint keeps
 * isVisibleToUser equal to the latest hint, latches hasBeenVisible on the first true hint, and
 * routes to onVisible, which calls lazyLoad, or to onInvisible. Subclasses decide when to load by
 * checking these flags together with isLoaded.
 */
package com.ralvimex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected View rootView;

    /**
     * Static, so it is shared by all subclasses and holds the activity of whichever instance last
     * created a view.
     */
    protected static Activity hostActivity;
    public final String className = getClass().getName();

    //由子类在视图初始化完成后置为 true
    protected boolean isLoaded;
    protected boolean isVisibleToUser;//当前是否对用户可见

    /**
     * Set on the first true hint and never cleared here, unlike isVisibleToUser, which follows
     * every hint.
     */
    protected boolean hasBeenVisible = false;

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

    protected void onInvisible() {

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
        // Must run before bind and the return, both of which read rootView.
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

        // A hint can come before the view exists, so onVisible, and through it lazyLoad, may run
        // with no views bound yet.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            this.hasBeenVisible = true;
            onVisible();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

}
