/*
 * Lists courses that have downloaded lessons, showing cover, name and a count line built from the
 * public downLoadNum field. iv_operation is registered as a child click so the host screen handles
 * taps on it by view id.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.CourseInfo;

import java.util.List;

public class HaveDownloadAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public HaveDownloadAdapter(int layoutResId, @Nullable List<CourseInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfo item) {
        helper.addOnClickListener(R.id.iv_operation);
        ImageView imageView = helper.getView(R.id.iv_pic);
        App.setImage(mContext, item.getCover() + "", imageView);
        helper.setText(R.id.tv_title, item.getName());
        // downLoadNum is placed between two fixed text pieces. For example, 3 puts "3" in the
        // middle of the label.
        helper.setText(R.id.tv_coures_num, "已下载" + item.downLoadNum + "节课程");
    }
}
