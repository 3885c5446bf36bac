/*
 * Shows the details of one course: name, rating, buyer or redemption count, price, teacher,
 * description and an extra image. initView reads the course id and an optional IntegralShopBean
 * from the fragment arguments. setOthers then requests the course with that id and the app token,
 * and httpResponse passes an answer with code 1 to setView, which fills the views and posts the
 * CourseInfo on EventBus.
 */
package com.pridatec.tourism.fragment.course;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridatec.mclibrary.views.RoundImageView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.CourseInfo;
import com.pridatec.tourism.bean.CourseRequestInfo;
import com.pridatec.tourism.bean.IntegralShopBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 课程详情
 * */
public class CourseDetailsFragment extends BaseFragment implements HttpRxListener {
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_buy)
    TextView tvCourseBuy;
    @BindView(R.id.tv_course_praise)
    TextView tvCoursePraise;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.iv_teacher)
    RoundImageView ivTeacher;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_teacher_sn)
    TextView tvTeacherSn;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_course_info)
    TextView tvCourseInfo;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    /**
     * Stays null when the arguments carry no id; getDescInfo then sends nothing and shows no
     * loading indicator.
     */
    String id = null;
    /**
     * When present, the buy and price lines show its sales as a redemption count and its integral
     * as a points cost, instead of the course's own figures.
     */
    private IntegralShopBean bean;

    @Override
    public void initView() {
        layoutView = inflater.inflate(R.layout.fragment_course_desc, null);
        id = getArguments().getString("id");
        bean = (IntegralShopBean) getArguments().getSerializable("bean");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        getDescInfo();
    }

    private void getDescInfo() {
        if (id != null) {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            map.put("id", id);
            Observable<CourseRequestInfo> courseInfo = RtRxOkHttp.getApiService().getCourseInfo(
                    createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(courseInfo, this, 1);
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        if (isSuccess) {
            // The tag is not checked, and every successful response is cast to CourseRequestInfo;
            // getDescInfo sends this class's only request, with tag 1.
            CourseRequestInfo courseInfo = (CourseRequestInfo) info;
            if (courseInfo.getCode() == 1) {
                // A null tvCourseName means the views are not bound, so setView, which writes to
                // all of them, is skipped.
                if(tvCourseName==null)
                    return;
                setView(courseInfo.getCourse());
            }
        }
    }

    private void setView(CourseInfo course) {
        tvCourseName.setText(course.getName());
        // An empty rating shows as 0, so an empty value gives "好评度0%" and "95" gives "好评度95%".
        tvCoursePraise.setText("好评度" + (TextUtils.isEmpty(course.getHaopinglv())?"0":course.getHaopinglv()) + "%");

        //积分兑换
        if (bean == null) {
            tvCourseBuy.setText(course.getSales_volume() + "人购买");
            // Only the exact string "0" shows as 免费; "25" shows as "￥25".
            tvCoursePrice.setText((course.getPrice().equals("0")) ? "免费" : "￥" + course.getPrice());
        } else {
            tvCourseBuy.setText(bean.getSales() + "人兑换");
            tvCoursePrice.setText(bean.getIntegral() + "积分");
        }
        App.setImage(getActivity(), "" + course.getTeacher_img(), ivTeacher);
        tvTeacher.setText(course.getTeacher());
        tvTeacherSn.setText(Html.fromHtml(course.getTeacher_intro()));
        tvCourseInfo.setText(android.text.Html.fromHtml(course.getContent()));
        if(!TextUtils.isEmpty(course.getQita()))
            App.setImage(getActivity(), "" + course.getQita(), ivOther);
        // Status 2 relabels the section title; any other status leaves the layout's own text.
        if (course.getStatus() == 2) {
            tvType.setText("套餐详情");
        }
        // When there is no teacher intro, the whole ll_teacher block is hidden, even though the
        // teacher name and image have already been set above.
        if(TextUtils.isEmpty(course.getTeacher_intro())){
            findView(R.id.ll_teacher,layoutView).setVisibility(View.GONE);
        }
        // Posted after all views are filled, so subscribers receive the same CourseInfo that is
        // shown here.
        EventBus.getDefault().post(course);
    }
}
