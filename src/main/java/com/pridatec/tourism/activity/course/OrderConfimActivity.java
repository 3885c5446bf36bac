/*
 * Order-confirmation screen for buying either one course or a whole course collection. initView
 * reads the course "id" and the "status" flag from the intent, and setOthers loads either the
 * collection's course list or the single course's info. Every network reply returns through
 * httpResponse, which switches on the integer tag passed to createRtRx. In single-course mode the
 * course info reply triggers the coupon request; calculatePrice preselects the largest discount,
 * and the user can swap it through the coupon picker (request 2). Submitting places an order,
 * opens a payment web page with request code 1000, and the screen finishes with result 1 when that
 * page returns 1.
 */
package com.pridatec.tourism.activity.course;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.activity.WebActivity;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.train.bean.CourseDataBean;
import com.pridatec.tourism.adapter.OrderConfirmAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.CouponsBean;
import com.pridatec.tourism.bean.CourseInfo;
import com.pridatec.tourism.bean.CourseRequestInfo;
import com.pridatec.tourism.bean.CourseRequestNewInfo;
import com.pridatec.tourism.bean.PlaceOrderInfo;
import com.pridatec.tourism.bean.PurchaseInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//订单确认
public class OrderConfimActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.course_recycler_view)
    RecyclerView orderRecyclerView;
    @BindView(R.id.ll_preferential)
    LinearLayout llPreferential;
    @BindView(R.id.tv_preferential_price)
    TextView tvPreferentialPrice;

    /**
     * Created in setOthers over order_list; the collection reply replaces its data with
     * setNewData.
     */
    private OrderConfirmAdapter confirmAdapter = null;
    private List<CourseDataBean.CourseBean> order_list;
    private String id;


    /**
     * Filled by the tag-6 coupon reply and passed to the coupon picker; it stays null until that
     * reply arrives.
     */
    private List<CouponsBean> couponsBeanList;
    /**
     * Set by the tag-1 reply. calculatePrice, setNowPrice and the coupon-picker result all parse
     * its price, so they depend on that reply having arrived.
     */
    private CourseInfo courseInfoData;

    //是否为合集
    private Boolean is_buy_all;
    /**
     * Stays null when no coupon gives a positive discount, in which case the order is sent without
     * a coupon_id.
     */
    private String couponsId; //优惠券id

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_order_confim);
        id = getIntent().getStringExtra("id");
        // A missing extra defaults to false, which selects the single-course path.
        is_buy_all = getIntent().getBooleanExtra("status", false);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("确认订单");
        order_list = new ArrayList<>();
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        confirmAdapter = new OrderConfirmAdapter(R.layout.order_confirm_layout, order_list);
        orderRecyclerView.setAdapter(confirmAdapter);
        confirmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's numeric id is turned into a string to match the "id" extra that this
                // screen itself reads.
                String id = order_list.get(position).getId() + "";
                startActivity(new Intent(OrderConfimActivity.this, CourseMainActivity.class)
                        .putExtra("id", id));
            }
        });
        // Only the single-course path sets courseInfoData and fetches coupons; the collection path
        // only fills the list and the total.
        if (is_buy_all) {
            getAllCourse();
        } else {
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void getAllCourse() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page_index", "1");
        // Only the first page is requested, with the page size taken from App's listRows.
        map.put("page_size", App.getInstance().listRows + "");
        Observable<CourseDataBean> courseInfo = RtRxOkHttp.getApiService().getLanguageCourse(createRequestBodyUtil.
                createRequestBody(map));
        // Tag 3 routes the reply to the collection case in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(courseInfo, this, 3);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_price_submit, R.id.ll_preferential})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_preferential: //选择优惠券
                // couponsBeanList is cast to Serializable for the extra and may still be null if
                // the coupon reply has not arrived.
                startActivityForResult(new Intent(this, CourseConponsListActivity.class)
                        .putExtra("list", (Serializable) couponsBeanList), 2);
                break;
            case R.id.tv_price_submit:
                // The same is_buy_all flag that chose the loader also chooses which order endpoint
                // is used.
                if (is_buy_all) {
                    getAllCourseOrder();
                } else {
                    getOrderIdNew();
                }
                break;
        }
    }


    /**
     * 获取课程info
     */
    private void getData() {
        // With no course id there is nothing to load, so the screen closes before any request is
        // made.
        if (id == null) {
            finish();
            return;
        }
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", id);
        Observable<CourseRequestInfo> courseInfo = RtRxOkHttp.getApiService().getCourseInfo(createRequestBodyUtil.
                createRequestBody(map));
        // Tag 1 routes the reply to the course-info case.
        RtRxOkHttp.getInstance().createRtRx(courseInfo, this, 1);
    }


    /**
     * 获取该课程优惠券
     */
    private void getPreferentialData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("course_id", id);
        map.put("device_class", "1");
        Observable<BaseModel<List<CouponsBean>>> coupons = RtRxOkHttp.getApiService().getCourseCouponsListData(createRequestBodyUtil.
                createRequestBody(map));
        // Tag 6 routes the reply to the coupon case.
        RtRxOkHttp.getInstance().createRtRx(coupons, this, 6);
    }

    @Override
    public void httpResponse(Object info, final boolean isSuccess, int tag) {
        // Loading is dismissed for every reply, success or failure, and failed replies are
        // otherwise ignored.
        dismissLoading();
        if (isSuccess) {
            switch (tag) {
                case 1: // 获取课程info
                    CourseRequestInfo courseInfo = (CourseRequestInfo) info;
                    // The coupon request is sent only after courseInfoData is set, so
                    // calculatePrice can rely on the course price.
                    if (courseInfo.getCode() == 1) {
                        courseInfoData = courseInfo.getCourse();
                        setView(courseInfo.getCourse());
                        getPreferentialData();
                    }
                    break;

                //生成订单
                case 2:
                    CourseRequestNewInfo orderInfo = (CourseRequestNewInfo) info;
                    // Code 1 opens the payment page for the returned order id under request 1000.
                    // Code 200 means the purchase completed without payment, so the screen
                    // finishes at once with result 1.
                    if (orderInfo.getCode() == 1) {
                        startActivityForResult(new Intent(this, WebActivity.class)
                                .putExtra("title", "确认支付")
                                .putExtra("token", App.getInstance().getToken())
                                .putExtra("id", orderInfo.getData().getCourse())
                                .putExtra("url", "https://app.example/index/pay/weixin_pay?phonesystem=2&token=" + App.getInstance().getToken() +
                                        "&order_id=" + orderInfo.getData().getCourse()), 1000);
                    } else if (orderInfo.getCode() == 200) {
                        toastMsg("购买成功");
                        setFinish();
                    } else
                        toastMsg(orderInfo.getMsg());
                    break;

                case 3:
                    CourseDataBean course_info = (CourseDataBean) info;
                    // Any other code carries no list, so the total is left as it was.
                    if (course_info.getCode() == 1) {
                        confirmAdapter.setNewData(course_info.getData());
                        // The prices are parsed as float and summed. For example, prices "19.9"
                        // and "30" give 49.9, which is shown as "￥49.90". A price that is not a
                        // number throws NumberFormatException.
                        float total = 0;
                        for (CourseDataBean.CourseBean bean : course_info.getData()) {
                            total += Float.valueOf(bean.getPrice());
                        }
                        // The pattern "##0.00" always prints at least one integer digit and
                        // exactly two decimals, so 0.5 is shown as "0.50".
                        DecimalFormat fnum = new DecimalFormat("##0.00");
                        String result = fnum.format(total);
                        tvPriceTotal.setText("￥" + result);
                    }
                    break;
                case 5:
                    dismissLoading();
                    PurchaseInfo order_info = (PurchaseInfo) info;

                    // The collection order follows the same payment flow as case 2, but has no
                    // code-200 shortcut.
                    if (order_info.getCode() == 1) {
                        startActivityForResult(new Intent(this, WebActivity.class)
                                .putExtra("title", "确认支付")
                                .putExtra("token", App.getInstance().getToken())
                                .putExtra("id", order_info.getData().getCourse())
                                .putExtra("url", "https://app.example/index/pay/weixin_pay?phonesystem=2&token=" + App.getInstance().getToken() +
                                        "&order_id=" + order_info.getData().getCourse()), 1000);
                    } else
                        toastMsg(order_info.getMsg());
                    break;
                case 6:

                    BaseModel<List<CouponsBean>> listBaseModel = (BaseModel<List<CouponsBean>>) info;
                    // Any other code leaves couponsBeanList unchanged and keeps the coupon row and
                    // total as they were.
                    if (listBaseModel.code == 1) {
                        couponsBeanList = listBaseModel.data;
                        calculatePrice(listBaseModel.data);
                    }
                    break;
            }
        }
    }

    /**
     * 计算最大优惠并设置
     */
    private void calculatePrice(List<CouponsBean> data) {
        // A null or empty list disables the coupon row, so the picker cannot be opened, and shows
        // "无".
        if (data != null && data.size() > 0) {
            //计算优惠价格
            double maxPrice = 0;//临时记录最大优惠价格
            for (CouponsBean bean : data) {
                double price = 0;
                // Type "1" is a fixed amount. Type "2" takes discount percent of the course price,
                // so price 200 with discount "20" gives 200*20/100 = 40. Any other type counts as
                // 0.
                if ("1".equals(bean.getCoupon_type())) {
                    price = Double.parseDouble(bean.getDenomination());
                } else if ("2".equals(bean.getCoupon_type())) {
                    price = Double.parseDouble(courseInfoData.getPrice()) * Double.parseDouble(bean.getDiscount()) / 100;
                }
                // The comparison is strict, so on a tie the earlier coupon is kept. If every
                // coupon is worth 0, no id is chosen and the row shows "-0.00".
                if (price > maxPrice) {
                    maxPrice = price;
                    couponsId = bean.getId();
                }
            }
            setNowPrice(maxPrice);
        } else {
            llPreferential.setEnabled(false);
            tvPreferentialPrice.setText("无");
        }
    }


    /**
     * 设置优惠的费用最终费用
     */
    private void setNowPrice(double price) {

        DecimalFormat dFormat = new DecimalFormat("##0.00");
        tvPreferentialPrice.setText("-" + dFormat.format(price));

        // For example, 200 - 40 = 160 shows "￥160.00". A discount larger than the price, such as
        // 30 - 50 = -20, is clamped to "￥0.00".
        double nowPrice = Double.parseDouble(courseInfoData.getPrice()) - price;
        if (nowPrice <= 0) {
            tvPriceTotal.setText("￥0.00");
        } else {
            tvPriceTotal.setText("￥" + dFormat.format(nowPrice));
        }
    }

    private void setFinish() {
        // Result code 1 is the same value that onActivityResult expects back from the payment
        // page.
        setResult(1, new Intent());
        finish();
    }

    private void getOrderId() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", id);
        Observable<PlaceOrderInfo> order = RtRxOkHttp.getApiService().buyCourse(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(order, this, 2);
    }

    private void getOrderIdNew() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", id);
        map.put("device_class", "1");
        // coupon_id is sent only when a coupon was chosen, either automatically or by the user.
        if (!TextUtils.isEmpty(couponsId)) {
            map.put("coupon_id", couponsId);
        }
        Observable<CourseRequestNewInfo> order = RtRxOkHttp.getApiService().buyCourseNew(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(order, this, 2);
    }

    /**
     * 语言合集购买
     */
    private void getAllCourseOrder() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("id", id);
        Observable<PurchaseInfo> order = RtRxOkHttp.getApiService().getAllFreeCourse(createRequestBodyUtil.createRequestBody(map));
        // Tag 5 routes the reply to the collection-order case; no coupon is sent for a collection
        // purchase.
        RtRxOkHttp.getInstance().createRtRx(order, this, 5);
    }


    private void setView(CourseInfo course) {
        //显示封面
        App.setImage(this, course.getCover() + "", ivCover);
        tvCourseTitle.setText(course.getName());
        // Price and total are shown as the raw price string, and the quantity is always x1. The
        // total is overwritten by setNowPrice once a positive coupon list arrives.
        tvPrice.setText("￥" + course.getPrice());
        tvNum.setText("x1");
        tvPriceTotal.setText("￥" + course.getPrice());
        // This row is made visible only here, that is, only in single-course mode.
        findView(R.id.ll_site).setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This is checked before the RESULT_OK switch. The payment page reports success with
        // result 1, and that request code never reaches the switch.
        if (requestCode == 1000 && resultCode == 1) {
            setFinish();
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: //选择优惠券之后做出的动作
                    // The picker is expected to return a non-null intent with a "bean" extra. The
                    // user's choice replaces the preselected coupon even if its discount is
                    // smaller.
                    CouponsBean bean = (CouponsBean) data.getSerializableExtra("bean");
                    double price = 0;
                    if ("1".equals(bean.getCoupon_type())) {
                        price = Double.parseDouble(bean.getDenomination());
                    } else if ("2".equals(bean.getCoupon_type())) {
                        price = Double.parseDouble(courseInfoData.getPrice()) * Double.parseDouble(bean.getDiscount()) / 100;
                    }
                    couponsId = bean.getId();
                    setNowPrice(price);
                    break;
            }
        }
    }
}
