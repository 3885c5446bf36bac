/*
 * Shows the details of one coupon passed in the intent under "bean". setOthers sets the title and
 * then fills the text views from the bean: the remaining count, which courses it applies to, its
 * value as a cash amount or a discount, its validity period and its description.
 */
package com.pridatec.tourism.activity.mine.card;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.DateUtils;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CouponsBean;

import java.text.DecimalFormat;

/**
 * 优惠券详情
 */
public class CouponsDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private CouponsBean bean;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_coupons_details);
        // The bean is read once here and used by setData later, so the caller must supply it when
        // starting the screen.
        bean = (CouponsBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("优惠券详情");

        setData();
    }

    private void setData() {
        tvNum.setText(bean.getNumber()+"张");
        // A course type of "3" means every course; otherwise the course names from the bean are
        // shown as given.
        if ("3".equals(bean.getUseable_course_type())){
            tvScope.setText("全部课程");
        }else {
            tvScope.setText(bean.getCourse_types_names());
        }
        /** 卡券类型 1=现金券，其余为折扣券*/
        if ("1".equals(bean.getCoupon_type())){
            // Cash coupons show only the whole part, so a denomination of "20.00" shows as 20.
            tvPrice.setText(getPriceInt(bean.getDenomination()));
            tvType.setText("¥");
            tvType2.setText("现金券");
        }else {
            // The discount is the percent taken off, shown as the 折 figure of the price paid: a
            // discount of "15" shows 8.5, "20" shows 8.
            tvPrice.setText(new DecimalFormat("0.#").format((100 - Double.parseDouble(bean.getDiscount())) / 10));
            tvType.setText("折");
            tvType2.setText("折扣券");
        }

        // An expire of "0" marks a coupon with no end date. Otherwise start and expire are
        // seconds, multiplied by 1000 to milliseconds before being formatted as year-month-day.
        if ("0".equals(bean.getExpire())){
            tvTime.setText("永久有效");
        }else {
            tvTime.setText(DateUtils.getTimeString(Long.parseLong(bean.getStart())*1000,
                    DateUtils.FORMAT_Y_M_D)+"至"
                    +DateUtils.getTimeString(Long.parseLong(bean.getExpire())*1000
                    ,DateUtils.FORMAT_Y_M_D));
        }

        // Null or empty content shows 无.
        tvContent.setText(TextUtils.isEmpty(bean.getContent())?"无": bean.getContent());
    }

    private String getPriceInt(String price){
        // Returns the text before the first dot, or all of it when there is no dot; null or empty
        // input gives an empty string.
        return !TextUtils.isEmpty(price)?price.split("\\.")[0]:"";
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
