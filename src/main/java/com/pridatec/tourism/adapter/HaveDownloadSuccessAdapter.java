/*
 * Lists finished downloads by chapter and section title, with a media-type label picked by
 * getIsVoice(). tv_delete is registered as a child click so the host screen handles taps on it by
 * view id.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.video.utils.DownLoadBean;

import java.util.List;

public class HaveDownloadSuccessAdapter extends BaseQuickAdapter<DownLoadBean, BaseViewHolder> {

    public HaveDownloadSuccessAdapter(int layoutResId, @Nullable List<DownLoadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadBean item) {
        helper.addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_chapter_title, item.getChapterTitle());
        helper.setText(R.id.tv_section_title, item.getSectionTitle())
                .setText(R.id.tv_type, item.getIsVoice() ? "音频" : "视频");
    }
}
