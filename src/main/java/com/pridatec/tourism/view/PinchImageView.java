/*
 * Keeps its own Matrix and a zoom factor. At 1x the view uses its normal scale type. The first
 * zoom copies the current image matrix and switches to MATRIX, and later zooms and pans are posted
 * onto that matrix. After each change, fitBounds centres the image or clamps it to the view's
 * edges. Going back to 1x restores the remembered scale type instead of undoing the matrix. Every
 * touch feeds both gesture detectors, and while zoomed the parent is told not to intercept.
 */
package com.pridatec.tourism.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms with two fingers (up to 4x), pans while zoomed and toggles zoom on a double
 * tap. At 1x it shows the image with the scale type set on it.
 */
public class PinchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private float scale = 1f;
    /**
     * Scale type chosen from outside. reset returns to it, or to FIT_CENTER if none was set.
     */
    private ScaleType baseType;
    private float lastX, lastY;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    reset();
                } else {
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Internal switches call super directly and skip this override. An outside call with any
        // type other than MATRIX is remembered and also marks the image as unzoomed.
        if (scaleType != ScaleType.MATRIX) {
            baseType = scaleType;
            scale = 1f;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image must not inherit the old zoom matrix, so the view goes back to its base
        // scale type.
        if (scale > 1f) {
            reset();
        }
    }

    private void zoom(float factor, float fx, float fy) {
        if (getDrawable() == null) {
            return;
        }
        // Starts from the matrix the base scale type produced, so zooming begins from the image
        // exactly as it is shown.
        if (scale == 1f) {
            matrix.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        // Example: at scale 3, a factor of 2 is capped to a target of 4, so the applied factor
        // becomes 4/3. At scale 1.2, a factor of 0.5 gives a target of 1, which resets.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        if (scale <= 1f) {
            reset();
            return;
        }
        // Scaling about the focus point keeps that point under the fingers before fitBounds shifts
        // the image.
        matrix.postScale(factor, factor, fx, fy);
        fitBounds();
    }

    private void fitBounds() {
        // Maps the drawable's bounds through the matrix to find where the image lies in the view.
        rect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0, dy = 0;
        // Each axis is handled on its own. An image no larger than the view is centred; a larger
        // one closes any gap at an edge. Example: view 1000 wide, image 1500 wide with left at
        // 100, so dx is -100.
        if (rect.width() <= getWidth()) {
            dx = getWidth() / 2f - rect.centerX();
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = getHeight() / 2f - rect.centerY();
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private void reset() {
        scale = 1f;
        super.setScaleType(baseType == null ? ScaleType.FIT_CENTER : baseType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the pager around must not take the drag.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only while zoomed, with one finger and no pinch running. The last point is
                // still updated on every move, so a later pan does not jump.
                if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fitBounds();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the finger that stays becomes the pan reference: pointer 1
                // if pointer 0 lifted, otherwise pointer 0.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
        }
        // Consumes every event, so the detectors see whole gestures, including a double tap at 1x.
        return true;
    }
}
