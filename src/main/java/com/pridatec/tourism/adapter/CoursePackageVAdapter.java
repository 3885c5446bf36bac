/*
 * Shows each package bean with its cover image and name. The cover is loaded into iv_cover through
 * App.setImage, the name fills tv_title, and a tap on ll_view starts CourseMainActivity with the
 * id as the string extra "id".
 */
package com.pridatec.tourism.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.PackageInfo;

import java.util.List;

public class CoursePackageVAdapter extends BaseQuickAdapter<PackageInfo.DataBean.Bean, BaseViewHolder> {

    public CoursePackageVAdapter(int layoutResId, @Nullable List<PackageInfo.DataBean.Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PackageInfo.DataBean.Bean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        // Appending "" hands App.setImage a String whatever type getCover() returns; a null cover
        // becomes the text "null".
        App.setImage(mContext, item.getCover() + "", imageView);
        helper.setText(R.id.tv_title, item.getName());
        helper.setOnClickListener(R.id.ll_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, CourseMainActivity.class)
                        .putExtra("id", item.getId() + ""));
            }
        });
    }
}
