/*
 * Shows search-history keywords. Tapping one passes it to SharePrefeshUtils.addSearchHistory and
 * then calls the callback's changeRecycler and click, in that order.
 */
package com.pridatec.tourism.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridatec.mclibrary.basic.BaseRecyclerAdapter;
import com.pridatec.mclibrary.basic.RecyclerHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.utils.SharePrefeshUtils;

import java.util.List;

/**
 * 搜索历史适配器
 */

public class SearchHistoryAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Dereferenced on every tap, so the constructor needs a non-null callback.
     */
    CallBack callBack;
    public SearchHistoryAdapter(Context context, List<String> data, int layoutId,CallBack callBack) {
        super(context, data, layoutId);
        this.callBack=callBack;
    }

    @Override
    public void onBind(RecyclerHolder holder, final String s, int position) {
        TextView tvSearchValue=holder.getView(R.id.tv_search_value);
        tvSearchValue.setText(s);
        tvSearchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefeshUtils.addSearchHistory(context,s);
                callBack.changeRecycler();
                callBack.click(s);
            }
        });
    }
    /**
     * click receives the tapped keyword; changeRecycler takes no arguments and is called just
     * before it, after the history write.
     */
    public interface CallBack{
         void click(String keyword);
         void changeRecycler();
    }
}
