/*
 * Draws feedback types in a grid, one TextView cell per type, with its colours set by a single
 * selected index. The caller passes the tapped position to setSeclection, which stores it and
 * redraws every cell, so at most one cell is highlighted.
 */
package com.pridatec.tourism.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridatec.mclibrary.basic.BasicAdapter;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.FeedTypeBean;

import java.util.List;

/**
 * 反馈类型
 * Shows one cell per type. The selected one is highlighted, the first until another is tapped.
 */
public class CommGridViewAdapter extends BasicAdapter<FeedTypeBean.DataInfo> {
    /**
     * Starts at 0. An index outside the list highlights no cell.
     */
    private int selection = 0;

    public CommGridViewAdapter(Context context, List<FeedTypeBean.DataInfo> list) {
        super(list, context);
    }

    public void setSeclection(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_feed_type, parent, false);
        }
        // The label is looked up on every call, whether the cell is new or reused.
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(list.get(position).getName());
        boolean selected = position == selection;
        // Both colours are set each time, so a reused cell loses any highlight it had before.
        tvName.setBackgroundColor(Color.parseColor(selected ? "#66b4f9" : "#f2f2f2"));
        tvName.setTextColor(Color.parseColor(selected ? "#ffffff" : "#666666"));
        return convertView;
    }
}
