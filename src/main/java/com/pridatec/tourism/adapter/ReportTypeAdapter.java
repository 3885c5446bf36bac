/*
 * Lists report reasons as a single-choice list. Tapping a reason stores its position and redraws
 * every row, and the chosen row's text view is disabled to mark it. getSelectId returns the chosen
 * reason's id.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.ReportInfo;

import java.util.List;

/**
 * 视频答疑举报类型
 */

public class ReportTypeAdapter extends BaseQuickAdapter<ReportInfo, BaseViewHolder> {
    /**
     * -1 means nothing has been chosen yet.
     */
    private int selectPosition=-1;
    public ReportTypeAdapter(int layoutResId, @Nullable List<ReportInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReportInfo item) {
        TextView tvReport=helper.getView(R.id.tv_report_type);
        tvReport.setText(item.name);
        if (selectPosition==helper.getAdapterPosition()){
            tvReport.setEnabled(false);
        }else {
            tvReport.setEnabled(true);
        }
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition=helper.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    public String getSelectId() {
       // Looks the id up by position in mData, so it refers to whatever item sits at that position
       // when called.
       return selectPosition==-1?null:mData.get(selectPosition).id;
    }
}
