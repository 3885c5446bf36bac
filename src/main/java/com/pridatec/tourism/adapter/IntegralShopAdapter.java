/*
 * Fills each points-shop row from an IntegralShopBean. The image URL is loaded into iv_pic through
 * App.setImage, and the name, description and points value go to the title, content and integral
 * text views.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.IntegralShopBean;

import java.util.List;

/**
 * 积分商城
 */
public class IntegralShopAdapter extends BaseQuickAdapter<IntegralShopBean, BaseViewHolder> {

    public IntegralShopAdapter(int layoutResId, @Nullable List<IntegralShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralShopBean item) {
        App.setImage(mContext, item.getImage(), helper.getView(R.id.iv_pic));
        // The points value gets 积分 appended, so 200 is shown as "200积分".
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_content, item.getDescription_m())
                .setText(R.id.tv_integral, item.getIntegral() + "积分");

    }
}
