/*
 * Loads one course by its id and fills the page from the reply, then keeps the bottom bar in step
 * with the collected and bought states. Requests go through RtRxOkHttp with this activity as
 * listener: tag 1 loads the course, tag 2 switches the collection, and httpResponse handles both.
 * The tab fragments are created only after the first successful load, one at a time as each tab is
 * first chosen. EventBus brings catalogue taps and fresher course copies while the page is
 * resumed. Coming back from login, or from a finished purchase, loads the course again.
 */
package com.pridatec.tourism.activity.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.activity.question.PaperActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.CataInfo;
import com.pridatec.tourism.bean.CourseInfo;
import com.pridatec.tourism.bean.CourseRequestInfo;
import com.pridatec.tourism.bean.IntegralShopBean;
import com.pridatec.tourism.event.Shijuan;
import com.pridatec.tourism.fragment.course.CourseAboutFragment;
import com.pridatec.tourism.fragment.course.CourseCataFragment;
import com.pridatec.tourism.fragment.course.CourseDetailsFragment;
import com.pridatec.tourism.fragment.course.CourseEvalFragment;
import com.pridatec.tourism.fragment.course.PackageCataFragment;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 课程主页
 * Shows the cover, four tabs (详情, 目录 or the package's contents when status is 2, 评价, 相关)
 * and the bar with collect, report and buy. A lesson tapped in the catalogue opens
 * CoursePPTActivity, a paper opens PaperActivity. Opened with the String extra "id";
 * IntegralShopListActivity also passes "bean", the points-shop item, and the details tab then
 * shows points.
 */
public class CourseMainActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rg_course)
    RadioGroup rgCourse;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * The course id sent with every request and handed to every fragment; when it is null, getData
     * closes the page.
     */
    private String id;
    /**
     * Null for an ordinary purchase; when set, the buy button reads 立即兑换 and a tap goes to
     * defaultClick instead of the order screen.
     */
    private IntegralShopBean bean;
    /**
     * Null until a tag-1 reply succeeds, and the click and event handlers return early until then;
     * later replaced by each reload and by each CourseInfo event.
     */
    private CourseInfo courseInfo;
    /**
     * Null until the course has loaded, since the second tab depends on its status.
     */
    private Fragment[] fragments;
    /**
     * Set when the login screen is opened and cleared in onResume, which then reloads the course.
     */
    private boolean isToLogin = false;

    @Override
    public void initView() {
        // White status bar with dark icons, since lightBar is true.
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_course_main);
        id = getIntent().getStringExtra("id");
        bean = (IntegralShopBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void setListener() {
        rgCourse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked radio id to a tab index; before the course has loaded
                // setTabSelection ignores it.
                setTabSelection(tabIndex(i));
            }
        });
    }

    @Override
    public void setOthers() {
        ivFinish.setImageResource(R.drawable.fh_icon);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the page on top hears the catalogue, so a course opened from 相关 does not also
        // open lessons of the page below it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Back from the login screen: the token changed, and with it the bought and collected states.
        if (isToLogin) {
            isToLogin = false;
            getData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so events posted while another page is on top are
        // not received here.
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // Without an id there is nothing to request, so the page closes instead of showing a
        // spinner that never ends.
        if (id == null) {
            finish();
            return;
        }
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // The token is sent even when empty, so a guest still gets the course, only without
        // personal states.
        map.put("token", App.getInstance().getToken());
        map.put("id", id);
        Observable<CourseRequestInfo> course = RtRxOkHttp.getApiService().getCourseInfo(
                createRequestBodyUtil.createRequestBody(map));
        // Tag 1 routes the reply to the course branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(course, this, 1);
    }

    private void changeCollection() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("course_id", id);
        Observable<BaseModel> collect = RtRxOkHttp.getApiService().changeCourseCollection(
                createRequestBodyUtil.createRequestBody(map));
        // Tag 2 routes the reply to the collection branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(collect, this, 2);
    }

    @OnClick({R.id.iv_finish, R.id.tv_collect, R.id.tv_report, R.id.tv_buy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_finish) {
            finish();
            return;
        }
        // The back icon is handled above, so it works before loading; the other buttons wait for
        // the course.
        if (courseInfo == null) {
            return;
        }
        // Collect, report and buy all need a login; a null or empty token sends the user to the
        // login screen.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            toLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_collect:
                changeCollection();
                break;
            case R.id.tv_report:
                startActivity(new Intent(this, ReportActivity.class).putExtra("id", id));
                break;
            case R.id.tv_buy:
                // Already bought: nothing to do, and setView has also disabled the button.
                if (courseInfo.getGoumai_status() == 1) {
                    break;
                }
                // No request exchanges points for a course, so the points price is only shown.
                if (bean != null) {
                    defaultClick(view);
                } else {
                    // Request code 1000 is the one onActivityResult checks for.
                    startActivityForResult(new Intent(this, OrderConfimActivity.class).putExtra("id", id), 1000);
                }
                break;
        }
    }

    private void toLogin() {
        startActivity(new Intent(this, LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
        isToLogin = true;
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Dismissed before the success check, so a failed request also closes the spinner.
        dismissLoading();
        if (!isSuccess) {
            return;
        }
        switch (tag) {
            case 1:
                CourseRequestInfo requestInfo = (CourseRequestInfo) info;
                if (requestInfo.getCode() == 1 && requestInfo.getCourse() != null) {
                    courseInfo = requestInfo.getCourse();
                    setView();
                    // Only the first successful load builds the tabs; a later reload keeps them,
                    // so the kind of the second tab follows the status seen first.
                    if (fragments == null) {
                        fragments = new Fragment[4];
                        // Shows whichever tab is checked; with none checked the id is -1, which
                        // tabIndex turns into 0, the details.
                        setTabSelection(tabIndex(rgCourse.getCheckedRadioButtonId()));
                    }
                }
                break;
            case 2:
                BaseModel model = (BaseModel) info;
                if (model.code == 1) {
                    // 1 = collected, 2 = not: the server switched it, the page follows.
                    courseInfo.setCollect_status(courseInfo.getCollect_status() == 1 ? 2 : 1);
                    setView();
                    toastMsg(courseInfo.getCollect_status() == 1 ? "收藏成功" : "已取消收藏");
                } else {
                    toastMsg(model.msg);
                }
                break;
        }
    }

    private void setView() {
        App.setImage(this, "" + courseInfo.getCover(), ivCover);
        boolean collected = courseInfo.getCollect_status() == 1;
        tvCollect.setText(collected ? "已收藏" : "收藏");
        tvCollect.setTextColor(Color.parseColor(collected ? "#66b4f9" : "#666666"));
        // A bought course greys the button and disables it; otherwise its label depends on whether
        // a points item was passed.
        if (courseInfo.getGoumai_status() == 1) {
            tvBuy.setText("已购买");
            tvBuy.setEnabled(false);
            tvBuy.setBackgroundColor(Color.parseColor("#9fcff9"));
        } else {
            tvBuy.setText(bean != null ? "立即兑换" : "立即购买");
            tvBuy.setEnabled(true);
            tvBuy.setBackgroundColor(Color.parseColor("#66b4f9"));
        }
    }

    /**
     * Brings the details fragment's fresher copy of the course onto the page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CourseInfo info) {
        // The whole copy is replaced, so the next lesson opened gets this version of the course.
        courseInfo = info;
        setView();
    }

    /**
     * A lesson tapped in the catalogue. The catalogue also posts its first entry when it loads,
     * without the play flag: that one only marks the trial lesson and opens nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CataInfo.ChildBean childBean) {
        if (!childBean.getPlay() || courseInfo == null) {
            return;
        }
        // Passes the course and its status along with the lesson, plus the current isToLogin
        // value.
        startActivity(new Intent(this, CoursePPTActivity.class)
                .putExtra("bean", childBean)
                .putExtra("info", courseInfo)
                .putExtra("status", courseInfo.getStatus())
                .putExtra("isToLogin", isToLogin));
    }

    /**
     * A paper tapped in the catalogue.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Shijuan shijuan) {
        if (courseInfo == null) {
            return;
        }
        // Papers need a login here, while lessons are opened without a token check.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            toLogin();
            return;
        }
        Intent intent = new Intent(this, PaperActivity.class)
                .putExtra("title", shijuan.getName())
                .putExtra("question_disorder", shijuan.getQuestion_disorder())
                .putExtra("option_disorder", shijuan.getOption_disorder())
                .putExtra("in_order", shijuan.getIn_order())
                .putExtra("paper_id", shijuan.getId())
                .putExtra("course_id", shijuan.getCourseId());
        // The limit is in minutes; without one PaperActivity uses its default.
        if (!TextUtils.isEmpty(shijuan.getTime()) && TextUtils.isDigitsOnly(shijuan.getTime())) {
            // The digits check keeps parseInt from throwing on text such as "30分"; "30" gives 30.
            intent.putExtra("time", Integer.parseInt(shijuan.getTime()));
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderConfimActivity answers 1 once the course is bought.
        if (requestCode == 1000 && resultCode == 1) {
            // The reload brings a new bought status, so the bar switches to 已购买.
            getData();
        }
    }

    /**
     * Only the catalogue, evaluation and related buttons are matched; any other id, including -1,
     * gives 0.
     */
    private int tabIndex(int checkedId) {
        switch (checkedId) {
            case R.id.rb_course_cata:
                return 1;
            case R.id.rb_course_eval:
                return 2;
            case R.id.rb_course_about:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Hides every tab, then adds the chosen one the first time or shows it afterwards.
     */
    private void setTabSelection(int i) {
        // Before the course loads, a tab change is dropped; the checked tab is shown when the
        // course arrives.
        if (fragments == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every created fragment, the chosen one included; for an existing tab it is shown
        // again below in the same transaction.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[i] == null) {
            switch (i) {
                case 0:
                    fragments[i] = new CourseDetailsFragment();
                    break;
                case 1:
                    // Status 2 shows the package's contents instead of the lesson catalogue.
                    fragments[i] = courseInfo.getStatus() == 2 ? new PackageCataFragment() : new CourseCataFragment();
                    break;
                case 2:
                    fragments[i] = new CourseEvalFragment();
                    break;
                default:
                    fragments[i] = new CourseAboutFragment();
                    break;
            }
            // Every tab gets the same arguments: the course id and the points item, which may be
            // null.
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putSerializable("bean", bean);
            fragments[i].setArguments(bundle);
            transaction.add(R.id.fl_course_container, fragments[i]);
        } else {
            transaction.show(fragments[i]);
        }
        // Allowing state loss keeps a reply that arrives after the state was saved from throwing;
        // that change can then be missing after a restore.
        transaction.commitAllowingStateLoss();
    }
}
