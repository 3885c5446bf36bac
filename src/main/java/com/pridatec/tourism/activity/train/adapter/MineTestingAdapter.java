package com.pridatec.tourism.activity.train.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.train.MineTestDetailActivity;
import com.pridatec.tourism.bean.CommentInfoBean;

import java.util.List;

/**
 * Binds one submitted evaluation to a row showing its title, teacher, submit time, and either its
 * score or a pending status. A score of zero means the evaluation is still being assessed: the
 * score view is hidden and "测评中" is shown in its place. An empty reply is replaced by a
 * placeholder, and that text goes to the detail screen together with the audio url and id.
 */
public class MineTestingAdapter extends BaseQuickAdapter<CommentInfoBean.CommentData, BaseViewHolder> {

    public MineTestingAdapter(int layoutResId, @Nullable List<CommentInfoBean.CommentData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentInfoBean.CommentData item) {
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.teacher_name_tv, item.getTeacher_name());
        helper.setText(R.id.time_tv, "提交时间：" + item.getCtime());
        // In this adapter library, setGone(id, true) makes the view visible and false hides it, so
        // a score of 0 shows only the status text.
        if (item.getScore() == 0) {
            helper.setGone(R.id.scroe_tv, false);
            helper.setGone(R.id.status_tv, true);
            helper.setText(R.id.status_tv, "测评中");
        } else {
            helper.setGone(R.id.status_tv, false);
            helper.setGone(R.id.scroe_tv, true);
        }
        // The score text is set even when its view is hidden, so a recycled row never keeps an old
        // number.
        helper.setText(R.id.scroe_tv, item.getScore() + "");
        String content = item.getContent();
        // A null or empty reply becomes "暂无回复", both in the row and in the extra sent to the
        // detail screen.
        if (TextUtils.isEmpty(content)){
            content = "暂无回复";
        }
        helper.setText(R.id.content_tv, content);
        // The anonymous listener can only capture a final variable, so the possibly replaced text
        // is copied here.
        final String finalContent = content;
        helper.setOnClickListener(R.id.find_detail_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MineTestDetailActivity.class)
                .putExtra("url",item.getAudio())
                .putExtra("content", finalContent).putExtra("id", item.getId()));
            }
        });
    }


}
