/*
 * Binds a leaderboard row in one of two modes chosen by setShowProgress: progress mode shows
 * question count and correctness rate with a bar, and the other mode shows watched minutes. Ranks
 * 1–3 use medal images and later ranks a number. Names that Utils.isMobileNO accepts are partly
 * masked.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.RinkingListInfo;

import java.util.List;

/**
 * 排行适配器
 */

public class RankAdapter extends BaseQuickAdapter<RinkingListInfo.CourseBean, BaseViewHolder> {
    /**
     * Read on every bind, so the list must be redrawn after setShowProgress for the mode to
     * switch.
     */
    private boolean isShowProgress = false;

    public RankAdapter(int layoutResId, @Nullable List<RinkingListInfo.CourseBean> data) {
        super(layoutResId, data);
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }

    @Override
    protected void convert(BaseViewHolder helper, RinkingListInfo.CourseBean item) {
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setImageResource(R.id.iv_rank, R.drawable.rank1);
                break;
            case 1:
                helper.setImageResource(R.id.iv_rank, R.drawable.rank2);
                break;
            case 2:
                helper.setImageResource(R.id.iv_rank, R.drawable.rank3);
                break;
            default:
                helper.setText(R.id.tv_rank, helper.getAdapterPosition() + 1 + "");
                break;
        }
        // Exactly one of the medal image and rank text is visible. Below, setGone shows a view
        // when its flag is true and removes it from layout otherwise, so tv_time_length is the
        // only one of these shown outside progress mode.
        helper.setVisible(R.id.iv_rank, helper.getAdapterPosition() <= 2);
        helper.setVisible(R.id.tv_rank, helper.getAdapterPosition() > 2);
        helper.setGone(R.id.tv_num, isShowProgress);
        helper.setGone(R.id.tv_hint, isShowProgress);
        helper.setGone(R.id.tv_time_length, !isShowProgress);
        helper.setGone(R.id.progressBar, isShowProgress);
        helper.setGone(R.id.tv_progress, isShowProgress);
        App.setImage(mContext, item.getImg() + "", helper.getView(R.id.iv_user));
        String name=item.getName();
        if (Utils.isMobileNO(item.getName())) {
            // Keeps the first three and last four digits of an eleven-digit run, e.g. 12345678901
            // becomes 123****8901.
            name=name.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        helper.setText(R.id.tv_user_name,name)
                .setText(R.id.tv_user_time, item.getCreatetime())
                .setText(R.id.tv_num, isShowProgress ? item.getTotal() + "题" : "")
                .setText(R.id.tv_time_length, isShowProgress ? "" : item.getLook() + "分钟")
                .setText(R.id.tv_progress, isShowProgress ? item.getZhengquelv() + "%" : "");
        helper.setProgress(R.id.progressBar, isShowProgress ? item.getZhengquelv() : 100);
    }
}
