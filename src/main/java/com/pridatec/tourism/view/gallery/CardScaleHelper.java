/*
 * Snaps a horizontal list one card at a time with a PagerSnapHelper and adds a scroll listener.
 * Each scroll rescales the visible children by how far their centres are from the list's centre.
 * When scrolling stops, the adapter position of the child nearest the centre is reported if it
 * changed. A posted pass sets the first scales once the list has been laid out.
 */
package com.pridatec.tourism.view.gallery;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 卡片画廊：横向列表每次停在一张卡片的中间，离中心越远的卡片缩得越小，停下时回调选中的位置。
 */
public class CardScaleHelper {
    private static final float MIN_SCALE = 0.85f;
    private RecyclerView recyclerView;
    private onSelectChange selectChange;
    /**
     * Starts at -1, so the first idle state reports whatever card is centred.
     */
    private int currentPosition = -1;

    public interface onSelectChange {
        void onChange(int position);
    }

    public void attachToRecyclerView(final RecyclerView recyclerView, onSelectChange selectChange) {
        this.recyclerView = recyclerView;
        this.selectChange = selectChange;
        // A RecyclerView takes one fling listener: drop a helper attached before.
        recyclerView.setOnFlingListener(null);
        // Removes every scroll listener, including ones added elsewhere, so attaching again does
        // not stack listeners.
        recyclerView.clearOnScrollListeners();
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scaleChildren();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySelect();
                }
            }
        });
        // Posted so it runs after layout, once the children have positions and widths.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scaleChildren();
            }
        });
    }

    private void scaleChildren() {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Example: a 300-wide child whose centre is 150 from the list centre gives a fraction
            // of 0.5 and a scale of 0.925. At one width or more away the scale is 0.85. Math.max
            // keeps an unmeasured child from dividing by zero.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / Math.max(1, child.getWidth()));
            float s = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(s);
            child.setScaleY(s);
        }
    }

    private void notifySelect() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        float center = recyclerView.getWidth() / 2f;
        View closest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Distance from the child's centre to the list centre. On a tie, the earlier child is
            // kept.
            float d = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        if (closest == null) {
            return;
        }
        int position = manager.getPosition(closest);
        // Reports only a valid position that differs from the last one reported.
        if (position != currentPosition && position != RecyclerView.NO_POSITION) {
            currentPosition = position;
            if (selectChange != null) {
                selectChange.onChange(position);
            }
        }
    }
}
