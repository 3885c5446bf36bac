/*
 * Renders one row per letter group, with a letter header above a nested list of that group's
 * cities. Each bind builds a new ListAdapter from the group's cities and sets it on the row's
 * NestListView, passing along the click listener it was given. Row count and items come from the
 * list handed to the constructor.
 */
package com.pridatec.tourism.activity.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridatec.mclibrary.basic.BasicAdapter;
import com.pridatec.mclibrary.views.NestListView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.CityABC;

import java.util.List;

public class ListSelectAdapter extends BasicAdapter<CityABC> {
    /**
     * getCount and getItem read this reference directly, so the rows follow whatever list was
     * passed to the constructor.
     */
    private List<CityABC> abcList;
    private Context context;
    private ListAdapter.OnItemClickListener onItemClickListener;

    public ListSelectAdapter(List<CityABC> list, Context context, ListAdapter.OnItemClickListener onItemClickListener) {
        super(list, context);
        this.context = context;
        this.abcList = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return abcList.size();
    }

    @Override
    public CityABC getItem(int position) {
        return abcList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            // The layout is inflated only for new rows; the holder is kept in the view's tag so
            // recycled rows skip the findViewById lookups.
            convertView = inflateView(context, R.layout.item_list_city_abc);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final CityABC obj = getItem(position);
        if (obj != null) {
            mHolder.tvIldwaLetter.setText(obj.getFirst());
            // A new adapter on every bind makes a recycled row show the current group's cities,
            // not those of the group it showed before.
            ListAdapter adapter = new ListAdapter(obj.getCityBeanList(), context, onItemClickListener);
            mHolder.lvIlcaCity.setAdapter(adapter);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvIldwaLetter;
        NestListView lvIlcaCity;

        ViewHolder(View view) {
            tvIldwaLetter = view.findViewById(R.id.tv_ildwa_letter);
            lvIlcaCity = view.findViewById(R.id.lv_ilca_city);
        }
    }
}
