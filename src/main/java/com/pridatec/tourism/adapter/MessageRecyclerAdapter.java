/*
 * Shows each message's content in one text view and colours that text by the message's read flag.
 * This lets unread and read entries look different in the list.
 */
package com.pridatec.tourism.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.MessageInfoBean;

import java.util.List;

public class MessageRecyclerAdapter extends BaseQuickAdapter<MessageInfoBean.MessageInfo, BaseViewHolder> {

    public MessageRecyclerAdapter(int layoutResId, @Nullable List<MessageInfoBean.MessageInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfoBean.MessageInfo item) {

        helper.setText(R.id.message_tv, item.getContent());
        // Only an is_read of exactly "0" gets the dark #333333, and any other value gets the light
        // #999999. The flag must not be null, because equals is called on it.
        if (item.getIs_read().equals("0")) {
            helper.setTextColor(R.id.message_tv, Color.parseColor("#333333"));
        } else {
            helper.setTextColor(R.id.message_tv, Color.parseColor("#999999"));
        }
    }
}
