/*
 * Binds a chapter row with its title, answered/total count, and an integer progress percentage.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.QuestionSectionBean;

import java.util.List;

/**
 * 章节做题进度适配器
 */

public class QuestionSectionAdapter extends BaseQuickAdapter<QuestionSectionBean.CourseBean, BaseViewHolder> {
    public QuestionSectionAdapter(int layoutResId, @Nullable List<QuestionSectionBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSectionBean.CourseBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_progress, item.getZuoti_nums() + "/" + item.getTi_nums() + "题");
        // Integer division truncates, so 2 of 3 gives 66. A total of 0 uses 5 as divisor instead,
        // avoiding division by zero.
        int progress = item.getZuoti_nums() * 100 / (item.getTi_nums() == 0 ? 5 : item.getTi_nums());
        helper.setProgress(R.id.rb_question, progress);
    }
}
