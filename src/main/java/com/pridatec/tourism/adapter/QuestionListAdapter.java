/*
 * Binds a course row in the question-set picker: a one-character badge taken from the title, the
 * title, an answered/total count, and a percentage with a matching progress bar.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.QuestionCataInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 选择题目列表适配器
 */

public class QuestionListAdapter extends BaseQuickAdapter<QuestionCataInfo.CourseBean, BaseViewHolder> {
    public QuestionListAdapter(int layoutResId, @Nullable List<QuestionCataInfo.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionCataInfo.CourseBean info) {
        if (TextUtils.isEmpty(info.getTitle())) {
            helper.setText(R.id.tv_tag, "导");
        } else {
            String str = info.getTitle();
            // Removes every character outside U+4E00–U+9FA5, so the badge is the title's first
            // such character; titles with none fall back to 导 like empty ones.
            String reg = "[^\u4E00-\u9FA5]";
            str = str.replaceAll(reg, "");
            if (TextUtils.isEmpty(str)) {
                helper.setText(R.id.tv_tag, "导");
            } else {
                helper.setText(R.id.tv_tag, str.charAt(0) + "");
            }
        }
        helper.setText(R.id.tv_title, info.getTitle())
                .setText(R.id.tv_progress, info.getZuoti_nums() + "/" + info.getTi_nums() + "题");

        if (info.getTi_nums() == 0) {
            helper.setText(R.id.tv_progress_percent, "0％");
            helper.setProgress(R.id.rb_question, 0);
        } else {
            // Rounded half-up to one decimal, then clamped so partial progress never reads 0.0 or
            // 100.0. For example, 1 of 3000 rounds to 0.0 and becomes 0.1, and 2999 of 3000 rounds
            // to 100.0 and becomes 99.9. The bar gets the value truncated to an int.
            float ft = (float) (info.getZuoti_nums() * 100) / info.getTi_nums();
            BigDecimal bd = new BigDecimal(ft);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            ft = bd.floatValue();
            if (ft < 0.1 && info.getZuoti_nums() > 0) {
                ft = (float) 0.1;
            } else if (ft > 99.9 && info.getZuoti_nums() < info.getTi_nums()) {
                ft = (float) 99.9;
            }
            helper.setText(R.id.tv_progress_percent, ft + "％").setProgress(R.id.rb_question, (int) ft);
        }
    }
}
