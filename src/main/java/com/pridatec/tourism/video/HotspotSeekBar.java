/*
 * Draws a grey track inset by the indicator radius on both sides, a blue part up to the current
 * fraction, and a circle at that point. The fraction comes from setProgress as position over
 * duration, but while a finger is down dragPercent replaces it. ACTION_UP and ACTION_CANCEL set
 * dragPercent back to -1. On release, the touched fraction also becomes the new currentPosition
 * before the listener chosen at ACTION_DOWN is called.
 */
package com.pridatec.tourism.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 播放进度条：显示 当前/总时长 的进度和指示点。拖动指示点松开时回调 OnIndicatorTouchListener（秒）；
 * 点按或拖动进度条其他位置回调 OnSeekBarChangeListener（松开处占全长的比例）。
 */
public class HotspotSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int currentPosition, duration;
    /**
     * -1 means no drag is in progress; a value from 0 to 1 is the fraction under the finger.
     */
    private float dragPercent = -1;
    /**
     * Set at ACTION_DOWN when the touch starts within two radii of the indicator; it decides which
     * listener hears the release.
     */
    private boolean dragIndicator;
    private OnSeekBarChangeListener onSeekBarChangeListener;
    private OnIndicatorTouchListener onIndicatorTouchListener;

    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(HotspotSeekBar seekBar);

        void onStopTrackingTouch(HotspotSeekBar seekBar, float trackStopPercent);
    }

    public interface OnIndicatorTouchListener {
        void onIndicatorTouch(int currentPosition);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setProgress(int currentPosition, int duration) {
        this.currentPosition = currentPosition;
        this.duration = duration;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        onSeekBarChangeListener = listener;
    }

    public void setOnIndicatorTouchListener(OnIndicatorTouchListener listener) {
        onIndicatorTouchListener = listener;
    }

    /**
     * Indicator radius in pixels (7 dp); the track is inset by it so the circle stays inside the
     * view at both ends.
     */
    private float radius() {
        return 7 * density;
    }

    private float percent() {
        if (dragPercent >= 0) {
            return dragPercent;
        }
        // A zero or negative duration gives 0 instead of dividing by zero, and a position past the
        // end is capped at 1.
        return duration > 0 ? Math.min(1f, currentPosition / (float) duration) : 0f;
    }

    private float percentAt(float x) {
        float width = getWidth() - 2 * radius();
        // Maps a touch x to 0..1 along the inset track and clamps touches past either end. With
        // width 200 px and radius 14, x = 100 gives (100 − 14) / 172 = 0.5.
        return width <= 0 ? 0f : Math.max(0f, Math.min(1f, (x - radius()) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 24 dp unless the layout spec fixes or limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = radius(), right = getWidth() - radius();
        float x = left + (right - left) * percent();
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.parseColor("#cccccc"));
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(Color.parseColor("#5facf6"));
        canvas.drawLine(left, cy, x, cy, paint);
        canvas.drawCircle(x, cy, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar ignores touches and keeps no drag state.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = radius() + (getWidth() - 2 * radius()) * percent();
                // With the indicator at x = 100 and radius 14 px, a touch from 72 to 128 counts as
                // grabbing it.
                dragIndicator = Math.abs(event.getX() - x) <= 2 * radius();
                dragPercent = percentAt(event.getX());
                // Stops a scrolling parent from taking over the gesture while the finger moves
                // along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (!dragIndicator && onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragPercent = percentAt(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                float stop = percentAt(event.getX());
                dragPercent = -1;
                // For example, duration 60000 and stop 0.25 give 15000, which the indicator
                // listener receives divided by 1000 as 15.
                currentPosition = (int) (duration * stop);
                if (dragIndicator) {
                    if (onIndicatorTouchListener != null) {
                        onIndicatorTouchListener.onIndicatorTouch(currentPosition / 1000);
                    }
                } else if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStopTrackingTouch(this, stop);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragPercent = -1;
                break;
        }
        // Every handled event redraws, so the indicator follows the finger.
        invalidate();
        // Returning true keeps MOVE and UP events coming for this gesture.
        return true;
    }
}
