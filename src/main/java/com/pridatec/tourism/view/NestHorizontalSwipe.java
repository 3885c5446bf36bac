/*
 * Lets the refresh layout intercept only gestures that have not been judged sideways. A move past
 * the touch slop that is more horizontal than vertical is marked horizontal and left to the
 * children until the finger lifts or the gesture is cancelled. Every other event goes through
 * SwipeRefreshLayout's own interception.
 */
package com.pridatec.tourism.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves horizontal drags to its children (the home banner), so only a
 * mostly vertical pull refreshes.
 */
public class NestHorizontalSwipe extends SwipeRefreshLayout {
    private final int touchSlop;
    /**
     * Down point of the current gesture; each move is measured from here, not from the previous
     * move.
     */
    private float startX, startY;
    /**
     * Once set, later moves that turn vertical still cannot start a refresh.
     */
    private boolean horizontal;

    public NestHorizontalSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example with a slop of 16 px: dx 20 and dy 10 marks the gesture horizontal; dx
                // 20 and dy 25 leaves the decision to the parent.
                if (dx > touchSlop && dx > dy) {
                    horizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
