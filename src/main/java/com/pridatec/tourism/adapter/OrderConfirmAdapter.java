/*
 * Shows each course on the order-confirmation list with its cover, title and price, plus a fixed
 * quantity of x1 and a fixed discount of ￥0.00.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.train.bean.CourseDataBean;
import com.pridatec.tourism.base.App;

import java.util.List;

/**
 * 订单确认页面Adapter
 */
public class OrderConfirmAdapter extends BaseQuickAdapter<CourseDataBean.CourseBean, BaseViewHolder> {

    public OrderConfirmAdapter(int layoutResId, @Nullable List<CourseDataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDataBean.CourseBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);

        // Concatenating with "" turns the cover into a String, and a null cover becomes "null".
        App.setImage(mContext,  "" + item.getCover(), ivCover);

        helper.setText(R.id.tv_course_title, item.getName());

        // Only the exact string "0.00" shows 免费; "0" or "0.0" would show ￥0 and ￥0.0. Any other
        // price gets the ￥ prefix, so "9.90" shows ￥9.90.
        helper.setText(R.id.tv_price, (item.getPrice().equals("0.00") ? "免费" : "￥" + item.getPrice()));
        helper.setText(R.id.tv_num, "x1");
        helper.setText(R.id.youhui_price, "￥0.00");
    }
}
