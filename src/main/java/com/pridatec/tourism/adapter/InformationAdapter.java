/*
 * Binds each news item to its row: the title into tv_title and the image url into iv_cover. The
 * row layout is the id that the caller passes, so that layout must contain both views.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.FindBannerInfo;

import java.util.List;

/**
 * 全网资讯列表
 */
public class InformationAdapter extends BaseQuickAdapter<FindBannerInfo.CourseBean, BaseViewHolder> {

    public InformationAdapter(int layoutResId, @Nullable List<FindBannerInfo.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindBannerInfo.CourseBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // mContext is the adapter's context, which BaseQuickAdapter supplies.
        App.setImage(mContext, "" + item.getImg(), helper.getView(R.id.iv_cover));
    }
}
