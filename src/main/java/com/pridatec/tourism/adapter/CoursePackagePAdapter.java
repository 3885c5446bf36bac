/*
 * Shows each package bean's name as a row title. Tapping the ll_view container opens
 * CourseMainActivity with the bean's id passed as the extra "id".
 */
package com.pridatec.tourism.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.bean.PackageInfo;

import java.util.List;

public class CoursePackagePAdapter extends BaseQuickAdapter<PackageInfo.DataBean.Bean, BaseViewHolder> {

    public CoursePackagePAdapter(int layoutResId, @Nullable List<PackageInfo.DataBean.Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PackageInfo.DataBean.Bean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setOnClickListener(R.id.ll_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getId() + "" turns the id into a String, so the extra "id" always carries text
                // rather than a number.
                mContext.startActivity(new Intent(mContext, CourseMainActivity.class)
                        .putExtra("id", item.getId() + ""));
            }
        });
    }
}
