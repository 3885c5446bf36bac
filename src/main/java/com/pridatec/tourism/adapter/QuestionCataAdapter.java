/*
 * Draws the answer-sheet grid of a question set, where each cell shows the question's 1-based
 * position plus a background and text color chosen from the item's answer state. The caller picks
 * the coloring scheme with setType and, for scheme 1, the highlighted cell with setIndex. Both are
 * read on every bind, so the list must be redrawn before a change shows. Schemes 1 and 2 derive
 * the state from the options' check flags through hasAnswer and getStatus.
 */
package com.pridatec.tourism.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.QuestionBean;

import java.util.Iterator;
import java.util.List;

/**
 * 题目卡适配器
 */

public class QuestionCataAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    /**
     * Selects the scheme in convert (0 sequential practice, 1 review practice, 2 test); any other
     * value sets only the number text.
     */
    private int type = 0;//0是顺序练习，1是巩固练习，2是测试
    /**
     * Adapter position of the cell drawn as current in scheme 1.
     */
    private int index = 0;

    public QuestionCataAdapter(int layoutResId, @Nullable List<QuestionBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        TextView tvTag = helper.getView(R.id.tv_cata);
        tvTag.setText(helper.getAdapterPosition() + 1 + "");
        switch (type) {
            case 0://顺序
                // getAnswer is checked before zuoti_status, so an item with both set gets
                // bg_answer_2.
                if (item.getAnswer()) {//已作答
                    tvTag.setBackgroundResource(R.drawable.bg_answer_2);
                    tvTag.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    if (!TextUtils.isEmpty(item.getZuoti_status()) && item.getZuoti_status().equals("1")) {//已作答（刷新过页面后）
                        tvTag.setBackgroundResource(R.drawable.bg_answer_1);
                        tvTag.setTextColor(Color.parseColor("#666666"));
                    } else {//没作答
                        tvTag.setBackgroundResource(R.drawable.bg_answer_normal);
                        tvTag.setTextColor(Color.parseColor("#4c9ff8"));
                    }
                }

                break;
            case 1://巩固
                if (hasAnswer(item)) {//已作答
                    tvTag.setBackgroundResource(R.drawable.bg_answer_4);
                    tvTag.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tvTag.setBackgroundResource(R.drawable.bg_answer_normal);
                    tvTag.setTextColor(Color.parseColor("#4c9ff8"));
                }
                // Runs after the answered check, so the current cell gets bg_answer_1 even when it
                // has been answered.
                if (helper.getAdapterPosition() == index) {//当前点击
                    tvTag.setBackgroundResource(R.drawable.bg_answer_1);
                    tvTag.setTextColor(Color.parseColor("#ffffff"));
                }
                break;
            case 2://测试
                switch (getStatus(item)) {
                    case 0://未作答
                        tvTag.setBackgroundResource(R.drawable.bg_answer_normal);
                        tvTag.setTextColor(Color.parseColor("#4c9ff8"));

                        break;
                    case 1://全对
                        tvTag.setBackgroundResource(R.drawable.bg_answer_2);
                        tvTag.setTextColor(Color.parseColor("#ffffff"));

                        break;
                    case 2://错误
                        tvTag.setBackgroundResource(R.drawable.bg_answer_err);
                        tvTag.setTextColor(Color.parseColor("#ffffff"));

                        break;
                }
                break;
        }
    }

    /**
     * 作答状态
     *
     * @param bean
     * @return 0未作答 1全对 2错误
     */
    public int getStatus(QuestionBean bean) {
        if (hasAnswer(bean)) {
            for (QuestionBean.OptionBean b : bean.getOption()) {
                // An option is right when its check flag equals whether its status is "1", and one
                // mismatch makes the whole answer wrong. For example, options with status "1","0"
                // checked as true,false give 1, while checked true,true give 2 at the second
                // option.
                if (!(b.getCheck() == b.getStatus().equals("1"))) {
                    return 2;
                }
            }
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 是否作答
     *
     * @param bean
     * @return
     */
    public Boolean hasAnswer(QuestionBean bean) {
        // One checked option is enough to count as answered; an empty option list gives false.
        for (QuestionBean.OptionBean b : bean.getOption()) {
            if (b.getCheck()) {
                return true;
            }
        }
        return false;
    }
}
