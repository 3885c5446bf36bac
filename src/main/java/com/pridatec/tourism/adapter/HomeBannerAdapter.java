/*
 * Gives the home banner one centre-cropped ImageView per holder. UpdateUI loads each page's img
 * url into that same view through App.setImage.
 */
package com.pridatec.tourism.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.HomeInfo;

/**
 * 首页轮播图
 */
public class HomeBannerAdapter implements Holder<HomeInfo.BannerBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeInfo.BannerBean data) {
        // With "" in front, a null img becomes the text "null" rather than null.
        App.setImage(context, "" + data.getImg(), imageView);
    }
}
