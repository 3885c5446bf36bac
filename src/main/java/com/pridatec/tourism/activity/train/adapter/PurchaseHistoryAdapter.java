/*
 * Binds purchased courses into the same row layout as the course list, with the buy button hidden.
 * Tapping a row opens the language training screen for that course while evaluations remain, and
 * otherwise shows a toast asking the user to buy again.
 */
package com.pridatec.tourism.activity.train.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.mclibrary.views.MyToast;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.train.LanguageTrainActivity;
import com.pridatec.tourism.activity.train.bean.CourseDataBean;
import com.pridatec.tourism.base.App;

import java.util.List;

/**
 * 已购课程
 */

public class PurchaseHistoryAdapter extends BaseQuickAdapter<CourseDataBean.CourseBean, BaseViewHolder> {

    public PurchaseHistoryAdapter(int layoutResId, @Nullable List<CourseDataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDataBean.CourseBean item) {
        final View v = helper.getView(R.id.course_image);
        App.setImage(mContext, item.getCover() + "", (ImageView) v);
        helper.setText(R.id.title_tv, item.getName());
        // The price uses the same exact "0.00" match: "0.00" shows "免费", and anything else gets
        // the currency prefix.
        helper.setText(R.id.price_tag_tv, item.getPrice().equals("0.00") ? "免费" : "￥" + item.getPrice());
        helper.setText(R.id.buy_times_tv, "可评测" + item.getEvaluations() + "次");

        // The buy button is hidden because these courses are already owned.
        helper.getView(R.id.purchare_btn).setVisibility(View.GONE);

        helper.setOnClickListener(R.id.linearLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is parsed when tapped, from the value held in the bean at that time:
                // "2" opens training, "0" shows the toast, and non-numeric text throws
                // NumberFormatException.
                int times = Integer.valueOf(item.getEvaluations());
                if (times > 0) {
                    // The training screen receives the course name as "title", the scenic name as
                    // "name" and the course id as "id".
                    mContext.startActivity(
                            new Intent(mContext, LanguageTrainActivity.class)
                                    .putExtra("title", item.getName())
                                    .putExtra("name", item.getScenics_name())
                                    .putExtra("id", item.getId())
                    );
                } else {
                    MyToast.makeText(mContext, "可评测次数耗尽，需要再次购买", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
