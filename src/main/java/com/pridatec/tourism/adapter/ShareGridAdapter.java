/*
 * Draws share platforms in a grid, one cell per map, and reuses a cell view when the grid hands
 * one back. Each cell gets its icon and label from the map at its position.
 */
package com.pridatec.tourism.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatec.mclibrary.basic.BasicAdapter;
import com.pridatec.tourism.R;

import java.util.List;
import java.util.Map;

/**
 * 分享平台
 * Each map holds "name" (the label) and "icon" (a drawable id).
 */
public class ShareGridAdapter extends BasicAdapter<Map<String, Object>> {

    public ShareGridAdapter(Context context, List<Map<String, Object>> list) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_share, parent, false);
        }
        // The values are cast without checks. "icon" must hold an Integer drawable id and "name" a
        // String, or the cast fails. A missing "icon" gives null, which fails when it is unboxed.
        Map<String, Object> item = list.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource((Integer) item.get("icon"));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText((String) item.get("name"));
        return convertView;
    }
}
