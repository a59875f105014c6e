/*
 * Moves the whole float by its translation while a finger drags it, and turns a gesture that never
 * leaves the touch slop into a click. The down point anchors the slop test, and the last point
 * gives each move's step.
 */
package com.ralvimex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating layout that the user can drag about. A touch that does not move past the touch slop
 * is a tap, and clicks the layout.
 */
public class DragFloatView extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The whole float is one target, so its children never take the touch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Slop is measured from the down point on each axis; once passed, dragging holds
                // until the next down. With slop 8 and down at x 100, a move to 105 stays a tap,
                // and a move to 112 starts the drag and shifts by 112 - 105 = 7.
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(getTranslationX() + x - lastX);
                    setTranslationY(getTranslationY() + y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
        }
        // Updated after every event, down included, so each move's step is measured from the event
        // before it.
        lastX = x;
        lastY = y;
        return true;
    }
}
