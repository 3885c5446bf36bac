/*
 * Lists help center entries with icon, title and content. Tapping ll_view opens
 * HelpCenterDetailActivity and passes the row's title and content as the extras "title" and
 * "content".
 */
package com.pridatec.tourism.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.HelpCenterDetailActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.bean.HelpCenterInfo;

import java.util.List;

public class ForHelpRecyclerAdapter extends BaseQuickAdapter<HelpCenterInfo.CenterInfo, BaseViewHolder> {

    public ForHelpRecyclerAdapter(int layoutResId, @Nullable List<HelpCenterInfo.CenterInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HelpCenterInfo.CenterInfo item) {
        ImageView imageView = helper.getView(R.id.icon_iv);
        // The image value is appended to "" so App.setImage always receives a String.
        App.setImage(mContext, item.getImg() + "", imageView);
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.content_tv,item.getContent());
        // The listener is replaced on each bind and reads the final item captured there. This
        // means a recycled row opens the entry it currently shows.
        helper.setOnClickListener(R.id.ll_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, HelpCenterDetailActivity.class)
                        .putExtra("content", item.getContent()).putExtra("title", item.getTitle()));
            }
        });
    }
}
