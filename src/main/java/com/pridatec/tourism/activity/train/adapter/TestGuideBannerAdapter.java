/*
 * Gives the banner one centre-cropped ImageView per holder and loads each page's picture url into
 * it through App.setImage.
 */
package com.pridatec.tourism.activity.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.BannerDataBean;

/**
 * 口语评测轮播图
 */
public class TestGuideBannerAdapter implements Holder<BannerDataBean.DataBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // The view is kept in the field, so UpdateUI always draws into the view that this holder
        // created.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerDataBean.DataBean data) {
        // Prefixing "" turns a null img into the text "null" rather than passing null to
        // App.setImage.
        App.setImage(context, "" + data.getImg(), imageView);
    }
}
