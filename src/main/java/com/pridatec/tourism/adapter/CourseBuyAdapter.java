/*
 * Binds purchased-course rows and labels each by how it was obtained. The evaluation button is
 * shown only when pingjia_status is 2.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.CourseBuyListInfo;

import java.util.List;

/**
 * description：购买成功列表
 */

public class CourseBuyAdapter extends BaseQuickAdapter<CourseBuyListInfo.CourseBean, BaseViewHolder> {

    public CourseBuyAdapter(int layoutResId, @Nullable List<CourseBuyListInfo.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseBuyListInfo.CourseBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);

        App.setImage(mContext, item.getCover() + "", imageView);
        // Pay type "3" (card) and "4" (points) skip the price. Any other type parses price as a
        // number, so it must be numeric, and any zero value such as "0.00" reads as free.
        if ("3".equals(item.getPay_type())) {
            helper.setText(R.id.tv_price,"卡券兑换");
            helper.setText(R.id.tv_state,"兑换成功");
        } else if("4".equals(item.getPay_type())){
            helper.setText(R.id.tv_price,"积分兑换");
            helper.setText(R.id.tv_state,"兑换成功");
        } else {
            if (Double.valueOf(item.getPrice()) == 0) {
                helper.setText(R.id.tv_price, "免费");
            } else {
                helper.setText(R.id.tv_price, "¥" + item.getPrice());
            }
            helper.setText(R.id.tv_state,"购买成功");
        }

        // Both labels get the same red whichever branch ran above.
        helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.red_ea5214));
        helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.red_ea5214));

        helper.setText(R.id.tv_people_num, "最近" + item.getSales_volume() + "人报名")
                .setText(R.id.tv_title, item.getTitle());
        helper.setVisible(R.id.tv_evaluation,item.getPingjia_status() == 2);
        // Taps on the evaluation button reach the host through the listener set with
        // setOnItemChildClickListener, not through a handler in this row.
        helper.addOnClickListener(R.id.tv_evaluation);
    }
}
