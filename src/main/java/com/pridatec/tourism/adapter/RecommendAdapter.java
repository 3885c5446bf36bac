/*
 * Binds each home-page course category as a titled block holding a nested vertical list of its
 * courses and a row of radio buttons for its sub-categories. addTab rebuilds those buttons on
 * every bind and tags each button and the group with ids as strings.
 */
package com.pridatec.tourism.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.HomeInfo;
import com.pridatec.tourism.view.CustomRadioButton;

import java.util.List;

/**
 * 主页推荐课程适配器
 */
public class RecommendAdapter extends BaseQuickAdapter<HomeInfo.CourseBeanX, BaseViewHolder> {
    public RecommendAdapter(int layoutResId, @Nullable List<HomeInfo.CourseBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfo.CourseBeanX item) {
        RecyclerView recyCourse = helper.getView(R.id.recy_course);
        RadioGroup rgClassify = helper.getView(R.id.rg_classify);
        helper.setText(R.id.tv_title, item.getName());
        recyCourse.setLayoutManager(new LinearLayoutManager(mContext));
        // Even adapter positions use the recy_home_occu row layout and odd ones recy_home_hotel,
        // so blocks alternate in style.
        CourseAdapter adapter = new CourseAdapter((helper.getAdapterPosition() % 2 == 0 ? R.layout.recy_home_occu : R.layout.recy_home_hotel), item.getCourse());
        recyCourse.setAdapter(adapter);

        addTab(rgClassify, item);
    }

    /**
     * 动态加载类型子菜单
     *
     * @param rg
     * @param info
     */
    private void addTab(RadioGroup rg, HomeInfo.CourseBeanX info) {
        // The view holder is recycled, so buttons from the previously bound category must go
        // first. The group tag is cleared here and set to this category's id only after the loop,
        // so a checked-change listener reading it while the first button is checked sees null.
        rg.removeAllViews();
        rg.setTag(null);
        for (HomeInfo.CourseBeanX.TwoBean bean : info.getTwo()) {
            CustomRadioButton radioButton = new CustomRadioButton(mContext);
            radioButton.setText(bean.getName());
            radioButton.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            radioButton.setButtonDrawable(null);
            radioButton.setCompoundDrawablePadding(Utils.dp2Px(mContext, 12));
            radioButton.setPadding(Utils.dp2Px(mContext, 5), 0, Utils.dp2Px(mContext, 8), 0);

            ColorStateList csl = this.mContext.getResources().getColorStateList(R.drawable.home_tab_txt);
            if (csl != null) {
                radioButton.setTextColor(csl);
            }

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.home_bottom);
            // setCompoundDrawables draws nothing unless bounds are set, so they are sized to the
            // drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radioButton.setCompoundDrawables(null, null, null, drawable);
            radioButton.setTag(bean.getId() + "");
            rg.addView(radioButton);
            // True only for the first button added, so the first sub-category starts selected; an
            // empty sub-category list leaves none checked.
            if (rg.getChildCount() == 1) {
                radioButton.setChecked(true);
            }
        }
        rg.setTag(info.getId() + "");
    }
}
