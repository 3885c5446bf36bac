/*
 * Full-screen popup over a layout with two lists and a tap-to-close area. The category constructor
 * fills the left list with top-level names and the right list with the children of the chosen
 * parent, rebuilding the right list on each parent click. Picking a child reports both indexes and
 * closes the popup. The single-list constructor hides the left list and reports each picked index
 * without closing. Both constructors share init and TextAdapter, which highlights the row at its
 * select index.
 */
package com.pridatec.tourism.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.CourseVarify;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下拉筛选：分类（左一级、右二级，选二级后回调并关闭）或单列（回调序号）。
 */
public class SelectPopupWindow extends PopupWindow {
    private final Context context;
    private ListView lvParent, lvChild;
    private TextAdapter parentAdapter, childAdapter;
    /**
     * Set only by the category constructor. childNames reads it, and the single-list constructor
     * leaves it unset.
     */
    private List<CourseVarify.CourseInfo> infoList;
    /**
     * Left row last clicked, reported together with the child index. It starts at 0, matching the
     * initial parent highlight.
     */
    private int parentSelect;

    public interface SelectCategory {
        void selectCategory(int parentSelectposition, int childrenSelectposition);
    }

    public interface SelectSingleCategory {
        void selectSingleCategory(int id);
    }

    public SelectPopupWindow(List<CourseVarify.CourseInfo> list, Context context, final SelectCategory selectCategory) {
        this.context = context;
        init();
        // A null list becomes empty, so both columns start empty and childNames(0) returns
        // nothing.
        infoList = list == null ? new ArrayList<CourseVarify.CourseInfo>() : list;
        List<String> names = new ArrayList<>();
        for (CourseVarify.CourseInfo info : infoList) {
            names.add(info.getName());
        }
        parentAdapter = new TextAdapter(names, true);
        // The first parent starts highlighted, and the right list shows its children.
        parentAdapter.select = 0;
        lvParent.setAdapter(parentAdapter);
        childAdapter = new TextAdapter(childNames(0), false);
        lvChild.setAdapter(childAdapter);
        lvParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                parentSelect = position;
                parentAdapter.select = position;
                parentAdapter.notifyDataSetChanged();
                // Clears the child highlight before new data arrives, so the old index does not
                // mark a row of the new parent.
                childAdapter.select = -1;
                childAdapter.setData(childNames(position));
            }
        });
        lvChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                childAdapter.select = position;
                childAdapter.notifyDataSetChanged();
                // The indexes point into infoList and into that entry's getTwo() list. The
                // callback runs before the popup closes.
                selectCategory.selectCategory(parentSelect, position);
                dismiss();
            }
        });
    }

    public SelectPopupWindow(String[] items, Context context, final SelectSingleCategory selectSingleCategory) {
        this.context = context;
        init();
        lvParent.setVisibility(View.GONE);
        // With the left list gone, the child list is sized to its rows instead of the height from
        // the layout.
        lvChild.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        childAdapter = new TextAdapter(Arrays.asList(items), false);
        // Row 0 is highlighted at start, but no callback fires for it.
        childAdapter.select = 0;
        lvChild.setAdapter(childAdapter);
        lvChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                childAdapter.select = position;
                childAdapter.notifyDataSetChanged();
                // Unlike the category list, this leaves the popup open.
                selectSingleCategory.selectSingleCategory(position);
            }
        });
    }

    private void init() {
        // Inflated without a parent; the popup's own setWidth and setHeight below give it its
        // size.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select, null);
        lvParent = (ListView) view.findViewById(R.id.lv_parent);
        lvChild = (ListView) view.findViewById(R.id.lv_child);
        view.findViewById(R.id.ve_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable, with a transparent background drawable set, so the
        // popup takes key events and touches outside close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private List<String> childNames(int parent) {
        List<String> names = new ArrayList<>();
        // A parent index out of range, or a parent whose getTwo() is null, gives an empty right
        // list instead of an exception.
        if (parent < infoList.size() && infoList.get(parent).getTwo() != null) {
            for (CourseVarify.CourseInfo info : infoList.get(parent).getTwo()) {
                names.add(info.getName());
            }
        }
        return names;
    }

    /**
     * 文字列表，选中项蓝色
     */
    private class TextAdapter extends BaseAdapter {
        private List<String> data;
        private final boolean isParent;
        /**
         * Row drawn as selected; -1 means none.
         */
        int select = -1;

        TextAdapter(List<String> data, boolean isParent) {
            this.data = data;
            this.isParent = isParent;
        }

        void setData(List<String> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and styled only when first created. Text colour and
            // background are set on every call, because the recycled view may still carry another
            // row's state.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(context);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
                tv.setPadding(pad, pad, pad, pad);
                tv.setTextSize(14);
            }
            tv.setText(getItem(position));
            tv.setTextColor(position == select ? Color.parseColor("#5facf6") : Color.parseColor("#333333"));
            // Only the left list marks its selected row with a white background.
            tv.setBackgroundColor(isParent && position == select ? Color.WHITE : Color.TRANSPARENT);
            return tv;
        }
    }
}
