/*
 * Draws the options of one question as PaperOptView rows lettered from A, gives each a right or
 * wrong background from its status, and records the choice in the option bean's check flag. In
 * answering mode (isAnswer false), a tap stores the view's checked state and, unless type is "3",
 * unchecks every other option so only one stays chosen. setAnswe switches modes and redraws the
 * rows, and in answer mode only unchecked options whose status is not "1" stay enabled.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.QuestionBean;
import com.pridatec.tourism.view.PaperOptView;

import java.util.List;

public class PaperAdapter extends BaseQuickAdapter<QuestionBean.OptionBean, BaseViewHolder> {

    /**
     * Option letters are picked by adapter position. Twenty letters are available, so a 21st
     * option would index past the array.
     */
    private String[] sort = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T"};
    public Boolean isAnswer = false;
    public String type = "1";

    public PaperAdapter(int layoutResId, @Nullable List<QuestionBean.OptionBean> data, String type, Boolean isAnswer) {
        super(layoutResId, data);
        this.type = type;
        this.isAnswer = isAnswer;
    }

    @Override
    protected void convert(final BaseViewHolder helper, QuestionBean.OptionBean item) {
        // The bean is taken from mData by adapter position, not from the item argument, and the
        // tap listener closes over this bean so taps update the same object.
        final QuestionBean.OptionBean info = mData.get(helper.getAdapterPosition());

        final PaperOptView pov = helper.getView(R.id.pov);
        // A status of "1" gets the right background and any other value gets the wrong one. This
        // happens in both modes.
        if (info.getStatus().equals("1")) {
            pov.setBackgroundResource(R.drawable.paper_tag_right);
        } else {
            pov.setBackgroundResource(R.drawable.paper_tag_err);
        }
        pov.setText(info.getOption());
        pov.setCheckText(sort[helper.getAdapterPosition()]);
        pov.setSelected(info.getCheck());
        pov.setOnUserCheck(new PaperOptView.OnUserCheck() {
            @Override
            public void onCheck() {
                // In answering mode the view's checked state is copied into the bean. In answer
                // mode the inverse of the view's state is stored, and in both cases the view is
                // then set from the bean.
                if (!isAnswer) {
                    info.setCheck(pov.getChecked());
                    pov.setCheck(info.getCheck());
                } else {
                    info.setCheck(!pov.getChecked());
                    pov.setCheck(info.getCheck());
                }
                // Type "3" keeps earlier choices, which allows several options to be checked.
                // Other types clear them.
                if (!isAnswer && !type.equals("3")) {
                    //不是答案就对其他进行删选
                    solveOther(helper.getAdapterPosition());
                }
            }
        });
        // In answer mode, an unchecked option with status "0" is enabled, while a checked option
        // or one with status "1" is disabled. In answering mode, the view is only synced to the
        // bean's check flag.
        if (isAnswer) {
            if (!info.getCheck() && !info.getStatus().equals("1")) {
                pov.setEnable(true);
            } else {
                pov.setEnable(false);
            }
        } else {
            pov.setCheck(info.getCheck());
        }
    }

    /**
     * Unchecks every other checked option and then redraws the whole list, which also rebinds the
     * tapped row from its bean. A null mData skips the loop, but the list is still redrawn.
     */
    private void solveOther(int adapterPosition) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getCheck() && i != adapterPosition) {
                    mData.get(i).setCheck(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows so the enable and check rules in convert are applied under the new mode.
     */
    public void setAnswe(Boolean answe) {
        this.isAnswer = answe;
        notifyDataSetChanged();
    }
}
