/*
 * Binds courses as rows of cover, title and price. Tapping a row opens the course main screen with
 * the course id passed as a string.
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
import com.pridatec.tourism.bean.CourseInfo;

import java.util.List;

/**
 * description：课程列表适配器
 */

public class CourseAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public CourseAdapter(int layoutResId, @Nullable List<CourseInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {

        final ImageView ivCover = helper.getView(R.id.iv_cover);
        // The cover is joined to an empty string so the image call always receives a String.
        App.setImage(mContext, "" + item.getCover(), ivCover);
        helper.setText(R.id.tv_title, item.getName());
        // Only the exact text "0.00" counts as free. Any other form of zero, such as "0", is shown
        // with the currency sign.
        helper.setText(R.id.tv_price, item.getPrice().equals("0.00") ? "免费" : "￥" + item.getPrice());
        helper.setOnClickListener(R.id.ll_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, CourseMainActivity.class)
                        .putExtra("id", "" + item.getId()));
            }
        });
    }
}
