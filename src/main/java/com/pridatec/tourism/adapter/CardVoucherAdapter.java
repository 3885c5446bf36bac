/*
 * Binds card vouchers as list rows and opens the exchange screen on tap. Cards that are used or
 * past their end time get the other cover image and dimmer text colours. Usability is recomputed
 * on every bind and stored in the bean, so the tap passes the same flag the row was drawn with.
 */
package com.pridatec.tourism.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.card.CardExchangeActivity;
import com.pridatec.tourism.bean.CardInfo;

import java.util.List;

/**
 * description：卡券列表适配器
 */

public class CardVoucherAdapter extends BaseQuickAdapter<CardInfo, BaseViewHolder> {

    public CardVoucherAdapter(int layoutResId, @Nullable List<CardInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardInfo item) {

        // A card is usable only if it is not used and end_time is at least the current time. An
        // end time equal to now still counts as usable.
        if (item.getIf_used() != 1 && item.getEnd_time() >= Utils.getTime()) {
            item.setCanuse(true);
        } else {
            item.setCanuse(false);
        }

        helper.setImageResource(R.id.iv_cover,
                item.getCanuse() ? R.drawable.kq : R.drawable.gq_kq);

        helper.setTextColor(R.id.tv_title,
                item.getCanuse() ? Color.parseColor("#5fa2b9") : Color.parseColor("#ffffff"));

        helper.setTextColor(R.id.tv_course,
                item.getCanuse() ? Color.parseColor("#ffffff") : Color.parseColor("#e1dfe2"));

        helper.setText(R.id.tv_title, item.getCourse_name());
        // Expiry is tested before use, so a card that is both used and expired shows the expired
        // label.
        if (item.getEnd_time() < Utils.getTime()) {
            helper.setText(R.id.tv_time, "已过期");
        } else if (item.getIf_used() == 1){
            helper.setText(R.id.tv_time, "已使用");
        } else {
            helper.setText(R.id.tv_time, "有效期："
                    + Utils.getTime(item.getBegin_time()) + "至" + Utils.getTime(item.getEnd_time()));
        }
        helper.setOnClickListener(R.id.ll_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen receives c_id as "id", the card's own id as a string under "cardId",
                // and the usability flag.
                mContext.startActivity(new Intent(mContext, CardExchangeActivity.class)
                        .putExtra("id", item.getC_id()).putExtra("cardId", item.getId() + "")
                        .putExtra("canuse", item.getCanuse())
                );
            }
        });
    }
}
