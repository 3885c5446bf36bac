/*
 * Lists downloads that are still running. Each DownLoadBean row shows its cover, course, chapter
 * and section titles, a media-type label, the percent downloaded, and a colored state label chosen
 * from its status code. Taps on iv_operation, tv_delete and tv_state are registered as child
 * clicks, so the hosting screen's child-click listener handles them by view id.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.video.utils.DownLoadBean;

import java.text.DecimalFormat;
import java.util.List;

public class DownloaddingAdapter extends BaseQuickAdapter<DownLoadBean, BaseViewHolder> {

    public DownloaddingAdapter(int layoutResId, @Nullable List<DownLoadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadBean item) {
        helper.addOnClickListener(R.id.iv_operation)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_state);
        ImageView imageView = helper.getView(R.id.iv_pic);
        App.setImage(mContext, item.getCover() + "", imageView);
        helper.setText(R.id.tv_title, item.getCourseTitle())
                .setText(R.id.tv_chapter_title, item.getChapterTitle())
                .setText(R.id.tv_section_title, item.getSectionTitle())
                .setText(R.id.tv_type, item.getIsVoice() ? "音频" : "视频");
        // Multiplying by 100.0 forces floating-point division. For example, start 250 of end 1000
        // gives 25.0, printed as 25.0 after "0.0" formatting, and 1 of 3 gives 33.33…, printed as
        // 33.3. An end of 0 yields Infinity or NaN rather than an exception.
        double percent = item.getStart() * 100.0 / item.getEnd();
        helper.setText(R.id.tv_progress, "已下载" + new DecimalFormat("0.0").format(percent) + "% ");
        // Status values outside these four cases set neither text nor color, so tv_state keeps
        // whatever that view showed before.
        switch (item.getStatus()) {
            case 100:
                helper.setText(R.id.tv_state, "等待下载");
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.yellow_f5b245));
                break;
            case 200:
                helper.setText(R.id.tv_state, "暂停下载");
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.blue));
                break;
            case 300:
                helper.setText(R.id.tv_state, "继续下载");
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.green_14d112));
                break;
            case 400:
                helper.setText(R.id.tv_state, "下载结束");
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.black));
                break;
        }
    }
}
