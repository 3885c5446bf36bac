/*
 * Keeps one rating in 0-5, which setStar clamps and every change redraws. onMeasure asks for five
 * 18 dp stars with 4 dp gaps. onDraw and touch handling both size stars from the actual view size
 * through starSize(), so a tap maps to the star drawn under it. Each star's outline is rebuilt
 * into the one shared Path just before it is drawn.
 */
package com.pridatec.mclibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, filled up to the rating (fractions fill part of a star). While the view is enabled a
 * touch sets the rating to the touched star; android:enabled="false" makes it display only.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private float rating;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setStar(float star) {
        // Out-of-range values are clamped: -1 gives 0, and 7 gives 5.
        rating = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    /**
     * The rating as a whole number of stars.
     */
    public int getRatingCount() {
        // Rounds half up: 2.5 gives 3, and 2.4 gives 2.
        return Math.round(rating);
    }

    private float gap() {
        return 4 * density;
    }

    private float starSize() {
        // The smaller of the height and one fifth of the width left after four gaps: 100 px wide
        // at density 1 gives (100 - 16) / 5 = 16.8 px.
        return Math.min(getHeight(), (getWidth() - gap() * (COUNT - 1)) / COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = 18 * density;
        // At density 2 this asks for 5 × 36 + 4 × 8 = 212 px by 36 px, which resolveSize then fits
        // to the parent's spec.
        setMeasuredDimension(resolveSize((int) (size * COUNT + gap() * (COUNT - 1)), widthMeasureSpec),
                resolveSize((int) size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < COUNT; i++) {
            float left = i * (size + gap());
            star(left, top, size);
            paint.setColor(Color.parseColor("#dddddd"));
            canvas.drawPath(path, paint);
            if (rating > i) {
                canvas.save();
                // The gold copy is clipped to the filled share of the star: at rating 3.4, the
                // fourth star (i = 3) is gold over its left 0.4.
                canvas.clipRect(left, top, left + size * Math.min(1, rating - i), top + size);
                paint.setColor(Color.parseColor("#ffb400"));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    private void star(float left, float top, float size) {
        // Inner points lie at 0.4 of the outer radius; ten points 36 degrees apart, starting
        // straight up at -90, alternate outer and inner to make five tips.
        float cx = left + size / 2, cy = top + size / 2, outer = size / 2, inner = outer * 0.4f;
        path.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Star index from x: with a star size of 16.8 and a gap of 4, x = 50 gives 50 / 20.8 =
            // 2, so the rating is 3. The result is clamped to 1-5, so a touch never sets 0.
            setStar(Math.max(1, Math.min(COUNT, (int) (event.getX() / (starSize() + gap())) + 1)));
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Consuming the DOWN event is what keeps MOVE and UP events coming to this view.
        return true;
    }
}
