/*
 * Binds coupon rows: name, remaining count, a scope label from useable_course_type, a face value
 * that is either an amount or a discount, and a validity range. Codes outside the known values
 * fall back to "无" for scope and to the discount layout for type.
 */
package com.pridatec.tourism.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.mclibrary.utils.DateUtils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.bean.CouponsBean;

import java.text.DecimalFormat;
import java.util.List;

public class CouponsListAdapter extends BaseQuickAdapter<CouponsBean, BaseViewHolder> {

    public CouponsListAdapter(int layoutResId, @Nullable List<CouponsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean item) {
        helper.setText(R.id.tv_title, item.getCoupon_name())
                .setText(R.id.tv_num, "剩余" + item.getNumber() + "张");
        if ("1".equals(item.getUseable_course_type())) {
            helper.setText(R.id.tv_scope, "指定课程");
        } else if ("2".equals(item.getUseable_course_type())) {
            helper.setText(R.id.tv_scope, "指定课程类型");
        } else if ("3".equals(item.getUseable_course_type())) {
            helper.setText(R.id.tv_scope, "全部课程");
        } else {
            helper.setText(R.id.tv_scope, "无");
        }
        if ("1".equals(item.getCoupon_type())) {
            helper.setText(R.id.tv_type, "¥");
            // Amount coupons show only the whole currency units of the denomination.
            helper.setText(R.id.tv_price, getPriceInt(item.getDenomination()));
        } else {
            helper.setText(R.id.tv_type, "折");
            // Discount must be a whole-number string: the percent taken off the price, so "15"
            // shows 8.5 (折) and "20" shows 8.
            helper.setText(R.id.tv_price, new DecimalFormat("0.#").format((100 - Integer.parseInt(item.getDiscount())) / 10.0));
        }
        // An expire of "0" means no end. Otherwise start and expire are seconds, multiplied by
        // 1000 to get milliseconds, and both must be numeric or parsing throws.
        if ("0".equals(item.getExpire())) {
            helper.setText(R.id.tv_time, "永久有效");
        } else {
            helper.setText(R.id.tv_time, DateUtils.getTimeString(Long.parseLong(item.getStart()) * 1000, DateUtils.FORMAT_Y_M_D)
                    + "至" + DateUtils.getTimeString(Long.parseLong(item.getExpire()) * 1000, DateUtils.FORMAT_Y_M_D));
        }
    }

    /**
     * Keeps the part before the first dot without rounding, so "9.99" gives "9". An empty or null
     * price gives an empty string.
     */
    private String getPriceInt(String price) {
        return !TextUtils.isEmpty(price) ? price.split("\\.")[0] : "";
    }
}
