/*
 * Binds each image URL in the list to a row whose container and image view are both sized to the
 * screen width less Utils.dip2px(20), with height left to wrap the content. ImageSizeUtils gets
 * that width, the URL and the view to adjust the image size, and App.setImage then loads the URL
 * into the same view.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.mclibrary.app.App;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.utils.ImageSizeUtils;
import com.pridatec.tourism.utils.ScreenTools;

import java.util.List;

public class ImageAdaptiveAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int width;

    public ImageAdaptiveAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The divider stays visible on every row except the one at layout position 1, where it is
        // hidden.
        helper.setGone(R.id.view_line, helper.getLayoutPosition() != 1);
        // The width is recomputed on every bind rather than cached, so the field only ever holds
        // the value from the last bound row.
        width = ScreenTools.instance(mContext).getScreenWidth() - Utils.dip2px(20, mContext);
        ImageView imageView = helper.getView(R.id.iv_pic);
        LinearLayout llView = helper.getView(R.id.ll_view);
        llView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageSizeUtils imageSizeUtils = new ImageSizeUtils(width, item, imageView);
        imageSizeUtils.startResize();
        App.setImage(mContext, item, imageView);
    }
}
