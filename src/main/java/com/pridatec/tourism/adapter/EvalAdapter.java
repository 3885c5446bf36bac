/*
 * Renders evaluation entries with name, avatar, time, star rating and text. When getTwo() has
 * entries, the first one is shown as a reply line.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.mclibrary.views.RatingBar;
import com.pridatec.mclibrary.views.RoundImageView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.EvalInfo;

import java.util.List;

public class EvalAdapter extends BaseQuickAdapter<EvalInfo.CourseBean, BaseViewHolder> {

    public EvalAdapter(int layoutResId, @Nullable List<EvalInfo.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvalInfo.CourseBean item) {
        helper.setText(R.id.tv_name, item.getName());
        RoundImageView ivTx = helper.getView(R.id.iv_user);
        App.setImage(mContext, item.getImg() + "", ivTx);
        helper.setText(R.id.tv_time, item.getCreatetime());
        RatingBar ratingBar = helper.getView(R.id.rb_xing);
        // getXing() must hold a number string such as "4.5"; any other text makes Float.parseFloat
        // throw NumberFormatException.
        ratingBar.setStar(Float.parseFloat(item.getXing()));
        helper.setText(R.id.tv_content, item.getContent());
        TextView tvReply = helper.getView(R.id.tv_reply);
        // Visibility is set on every bind, so a recycled row drops an earlier reply. getTwo() must
        // be non-null, and only its first element is shown.
        tvReply.setVisibility(item.getTwo().size() == 0 ? View.GONE : View.VISIBLE);
        if (tvReply.getVisibility() == View.VISIBLE) {
            tvReply.setText("【机构回复】" + item.getTwo().get(0).getContent());
        }
    }
}
