/*
 * Shows city names as plain text rows and narrows them by a substring search. The adapter keeps a
 * private copy of the full city list, and the filter searches that copy before it clears the
 * displayed list and refills it with the matches. setListForAdapter refreshes the copy and points
 * any existing filter at it, so later searches cover the new cities. Tapping a row starts the
 * course info list screen for that city's id.
 */
package com.pridatec.tourism.activity.train.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pridatec.mclibrary.basic.BasicAdapter;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.train.CourseInfoListActivity;
import com.pridatec.tourism.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BasicAdapter<CityBean> implements Filterable {

    private Context context;
    private CityFilter mFilter;
    /**
     * The full list of cities, which filtering never changes; it lets an empty query bring every
     * city back after the displayed list has been cleared and narrowed.
     */
    private List<CityBean> copyCityBeanList;
    private ListAdapter.OnItemClickListener itemOnClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ListAdapter(List<CityBean> list, Context context, ListAdapter.OnItemClickListener itemOnClickListener) {
        super(list, context);
        this.context = context;
        this.itemOnClickListener = itemOnClickListener;
        // A separate ArrayList, so the clear() in publishResults can empty the displayed list
        // without touching this copy.
        copyCityBeanList =new ArrayList(list);
    }


    @Override
    public void setListForAdapter(List<CityBean> list) {
        super.setListForAdapter(list);

        // A fresh copy replaces the old one; a filter that already exists must be handed the new
        // copy, or it would keep searching the previous cities.
        copyCityBeanList = new ArrayList(list);
        if (mFilter != null) {
            mFilter.setOriginalValues(copyCityBeanList);
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is built on the first request and then reused, so setListForAdapter only has
        // a filter to update after getFilter has been called.
        if (mFilter == null) {
            mFilter = new CityFilter(copyCityBeanList);
        }
        return mFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView = null;
        // This adapter only ever creates TextView rows, so a recycled convertView can be cast back
        // to TextView.
        if (convertView == null) {
            textView = initTextView();
        } else {
            textView = (TextView) convertView;
        }
        final CityBean obj = getItem(position);
        // A null item leaves a recycled row with the text and click listener it had before.
        if (obj != null) {
            textView.setText(obj.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(obj);
                }
            });
        }
        return textView;
    }

    private void onItemClick(CityBean obj) {
        // The city id goes to the next screen under the extra key "area_id".
        context.startActivity(new Intent(context, CourseInfoListActivity.class).putExtra("area_id", obj.getId()));
    }


    private TextView initTextView() {
        TextView textView = new TextView(context);
        // The 35dp horizontal and 10dp vertical paddings are read as pixel sizes for the current
        // screen density.
        int padding_h = context.getResources().getDimensionPixelSize(R.dimen.dimen_35dp);
        int padding_v = context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        textView.setPadding(padding_h, padding_v, padding_h, padding_v);
        textView.setTextColor(Color.parseColor("#4d4d4d"));
        textView.setBackgroundColor(Color.WHITE);
        // Rows inside a ListView need AbsListView.LayoutParams; the row fills the width and wraps
        // its text height.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);

        return textView;

    }

    class CityFilter extends Filter {

        List<CityBean> mOriginalValues = null;

        CityFilter(List<CityBean> mList) {
            mOriginalValues = mList;
        }

        public void setOriginalValues(List<CityBean> mOriginalValues) {
            this.mOriginalValues = mOriginalValues;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<CityBean>();
            }

            // A null or empty query returns the whole copy, which restores every city.
            if (prefix == null || prefix.length() == 0) {
                results.values = copyCityBeanList;
                results.count = copyCityBeanList.size();
            } else {
                String prefixString = prefix.toString();
                int count = mOriginalValues.size();
                final ArrayList<CityBean> newValues = new ArrayList<CityBean>();

                for (int i = 0; i < count; i++) {
                    final CityBean cityBean = mOriginalValues.get(i);

                    // The match is a case-sensitive substring test anywhere in the name, so "ang"
                    // matches "Guangzhou" but "Ang" does not.
                    if (cityBean.getName().contains(prefixString)) {
                        newValues.add(cityBean);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is cleared before the results are added; for an empty query the
            // results are the copy itself, so every city is shown again.
            list.clear();

            if (results.values != null) {
                list.addAll((List<CityBean>) (results.values));
            }
            // With no matches the adapter reports that its data is invalid instead of changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
