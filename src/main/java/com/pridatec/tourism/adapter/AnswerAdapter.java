/*
 * Binds one question's options as letter-tagged check boxes in three modes: answering, answer
 * display (isAnswer) and back mode. A tap on the option text or on its box ends in the box's click
 * listener, which writes the choice into the option bean. Rows are then rebound from the beans, so
 * the beans, not the views, hold the selection. showAnswer and setBackModel switch modes and
 * rebind every row.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.QuestionBean;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<QuestionBean.OptionBean, BaseViewHolder> {

    /**
     * Labels exist only for the first twenty positions, so a question's list must hold no more
     * than twenty options.
     */
    private String[] sort = {
            "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T"
    };

    public Boolean isAnswer = false;

    public String type = "1";

    private Boolean backModel = false;

    public AnswerAdapter(int layoutResId, @Nullable List<QuestionBean.OptionBean> data,String type,Boolean isAnswer) {
        super(layoutResId, data);
        this.type = type;
        this.isAnswer = isAnswer;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.OptionBean item) {
        final QuestionBean.OptionBean info = mData.get(helper.getAdapterPosition());
        helper.setText(R.id.tv_answer, info.getOption());
        final CheckBox checkBox = helper.getView(R.id.cb_answer_tag);

        if ("1".equals(info.getStatus())) {
            checkBox.setBackgroundResource(R.drawable.answer_tag_right);
        } else {
            checkBox.setBackgroundResource(R.drawable.answer_tag_err);
        }
        checkBox.setText(sort[helper.getAdapterPosition()]);
        helper.setOnClickListener(R.id.tv_answer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox.setChecked(!checkBox.isChecked());
                // callOnClick runs the box listener without toggling the box again, so the toggle
                // from the line above is what the listener records.
                checkBox.callOnClick();
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this listener runs after a direct tap, the box has already toggled. In
                // answer display or back mode the old state is written back, so the box never
                // changes in those modes.
                if (isAnswer || backModel) {
                    info.setCheck(!checkBox.isChecked());
                } else {
                    info.setCheck(checkBox.isChecked());
                }
                checkBox.setChecked(info.getCheck());
                // Type "3" lets several options stay checked; other types keep a single choice by
                // clearing the rest.
                if (!isAnswer && !type.equals("3")) {
                    solveOther(helper.getAdapterPosition());
                }
            }
        });

        // Back mode and answer display show every box unchecked. Back mode locks status "1"
        // options; answer display also locks options the user had checked.
        if (backModel) {
            if (info.getStatus().equals("1")) {
                checkBox.setChecked(false);
                checkBox.setEnabled(false);
            } else {
                checkBox.setChecked(false);
                checkBox.setEnabled(true);
            }
        }else {
            if (isAnswer) {
                if (info.getCheck() || info.getStatus().equals("1")) {
                    checkBox.setChecked(false);
                    checkBox.setEnabled(false);
                } else {
                    checkBox.setChecked(false);
                    checkBox.setEnabled(true);
                }
            } else {
                checkBox.setEnabled(true);
                checkBox.setChecked(info.getCheck());
            }
        }

    }

    private void solveOther(int adapterPosition) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                // For example, checking position 2 while position 0 is checked clears position 0,
                // and then every row rebinds.
                if (mData.get(i).getCheck() && i != adapterPosition) {
                    mData.get(i).setCheck(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void showAnswer(Boolean answer) {
        isAnswer = answer;
        notifyDataSetChanged();
    }

    public void setBackModel(Boolean isBackModel) {
        backModel = isBackModel;
        notifyDataSetChanged();
    }
}
