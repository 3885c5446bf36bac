/*
 * Binds each course bean to one list row, showing its cover, name, price label and remaining
 * evaluation count, and wires two click targets. The buy button passes the course id to a callback
 * supplied by the owning screen, but only while the evaluation count is above zero. Tapping the
 * row body opens the course page for that id instead.
 */
package com.pridatec.tourism.activity.train.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.activity.train.bean.CourseDataBean;
import com.pridatec.tourism.base.App;

import java.util.List;

/**
 * 课程列表
 */

public class CourseListAdapter extends BaseQuickAdapter<CourseDataBean.CourseBean, BaseViewHolder> {

    /**
     * Callback given by the owner and called from the buy button; it is used without a null check,
     * so a null callback fails on the first allowed buy click.
     */
    private CourseOrderCallBack callBack;

    public CourseListAdapter(int layoutResId, @Nullable List<CourseDataBean.CourseBean> data, CourseOrderCallBack callback) {
        super(layoutResId, data);
        this.callBack = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDataBean.CourseBean item) {
        final View v = helper.getView(R.id.course_image);
        App.setImage(mContext, item.getCover() + "", (ImageView) v);
        helper.setText(R.id.title_tv, item.getName());
        // The price is matched as the exact string "0.00", so "0.00" shows "免费" and "12.50" shows
        // "￥12.50"; any other spelling of zero, such as "0", gets the currency label.
        helper.setText(R.id.price_tag_tv, item.getPrice().equals("0.00") ? "免费" : "￥" + item.getPrice());
        helper.setText(R.id.buy_times_tv, "可评测" + item.getEvaluations() + "次");
        helper.setOnClickListener(R.id.purchare_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The evaluation count is read as an integer string when clicked: "3" passes the
                // id on, "0" shows the toast, and a non-numeric value throws
                // NumberFormatException.
                if (Integer.valueOf(item.getEvaluations()) > 0) {
                    callBack.getCourseOrder(String.valueOf(item.getId()));
                } else {
                    Toast.makeText(mContext, "购买次数已到", Toast.LENGTH_SHORT).show();
                }
            }
        });

        helper.setOnClickListener(R.id.linearLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The course id goes to the course page under the extra key "id".
                mContext.startActivity(new Intent(mContext, CourseMainActivity.class).putExtra("id", item.getId()));
            }
        });
    }

    /**
     * The owner puts its ordering logic here; it receives the course id as a string.
     */
    public interface CourseOrderCallBack {
        public void getCourseOrder(String id);
    }
}
