/*
 * Binds each offline course to a row. The cover is loaded through App.setImage, the name and the
 * start time (prefixed with 时间:) are set as text, and a status badge is drawn from the course's
 * status string.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.OfflineCourseListBean;

import java.util.List;

public class OfflineCourseAdapter extends BaseQuickAdapter<OfflineCourseListBean, BaseViewHolder> {

    public OfflineCourseAdapter(int layoutResId, @Nullable List<OfflineCourseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineCourseListBean item) {
        App.setImage(mContext, item.getCover(), helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_time, "时间:" + item.getOffline_start_time());

        // An empty or null status hides the badge. "0" shows 未报名 in grey. Any other value shows
        // 已报名 in red.
        if (!TextUtils.isEmpty(item.getStatus())) {
            // The badge is shown explicitly because a recycled row may still have it hidden from a
            // previous item.
            helper.setGone(R.id.tv_status, true);
            if ("0".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "未报名");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.gray_999999));
            } else {
                helper.setText(R.id.tv_status, "已报名");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.red_ea5214));
            }
        } else {
            // The badge is hidden explicitly for the same reason, since a recycled row may carry a
            // visible badge from an earlier course.
            helper.setGone(R.id.tv_status, false);
        }
    }
}
