package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the pull-to-refresh library's refresh callback (no registry serves that library):
 * SwipeToLoadLayout calls onRefresh when the user pulls the list down.
 */
public interface OnRefreshListener {
    void onRefresh();
}
