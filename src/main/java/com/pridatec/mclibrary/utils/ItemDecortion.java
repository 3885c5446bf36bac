package com.pridatec.mclibrary.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces RecyclerView items apart: horizontal gap between columns, vertical gap between rows
 * (half of each on either side of an item).
 */
public class ItemDecortion extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public ItemDecortion(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
    }
}
