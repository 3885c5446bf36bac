/*
 * Shows a paged list of courses for one area, given as the area_id extra, and lets the user buy a
 * single course or all of them. Every request goes through RtRxOkHttp with this activity as
 * listener and a numeric tag, and httpResponse dispatches on that tag: 1 for course pages, 2 for
 * order placement, 3 for the free evaluation count, 4 for a free course claim. The page counter,
 * order_id and isBuyAll are shared by the click handlers, the adapter callback and httpResponse.
 * startToConfim reads isBuyAll to choose which ID the order confirmation screen gets.
 */
package com.pridatec.tourism.activity.train;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.activity.WebActivity;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.course.OrderConfimActivity;
import com.pridatec.tourism.activity.login.LoginSelectActivity;
import com.pridatec.tourism.activity.train.adapter.CourseListAdapter;
import com.pridatec.tourism.activity.train.bean.CourseDataBean;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.FreeCourseTimes;
import com.pridatec.tourism.bean.PlaceOrderInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseInfoListActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.course_recycler_view)
    RecyclerView courseRecycleView;
    @BindView(R.id.buy_all_btn)
    Button buy_btn;
    @BindView(R.id.remaker_tv)
    TextView remaker_tv;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Number of the last page requested. getData increments it before sending, so 0 means nothing
     * has been requested and the first request asks for page 1.
     */
    private int page = 0;
    private String areaId,order_id;
    /**
     * isBuyAll is set true by the buy-all button and false by the per-item buy callback;
     * startToConfim reads it.
     */
    private Boolean isToLogin = false,isBuyAll;
    private List<CourseDataBean.CourseBean> list;
    CourseListAdapter courseListAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_course_info_list);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        areaId=getIntent().getStringExtra("area_id");
    }

    @Override
    public void setListener() {
        emptyView.setEmptyText("暂无课程");
        emptyView.setEmptyPic(R.drawable.zwsc);
        courseRecycleView.setLayoutManager(new LinearLayoutManager(this));
        swipeView.setColorSchemeResources(R.color.colorPrimaryDark);
        // Pull-to-refresh resets page to 0, so getData asks for page 1 again and httpResponse
        // replaces the list instead of appending to it.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=0;
                getData();
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        list=new ArrayList<>();
        getData();
        getFreeCoursestimes();
        // The per-item callback records the chosen ID and sends a user with no token to the login
        // screen. Otherwise it opens the order confirmation screen directly with only that ID, not
        // through startToConfim and without waiting for a result.
        courseListAdapter=new CourseListAdapter(R.layout.course_recycler_view, list, new CourseListAdapter.CourseOrderCallBack() {
            @Override
            public void getCourseOrder(String orderId) {
                order_id=orderId;
                if(TextUtils.isEmpty(App.getInstance().getToken())){
                    startActivity(new Intent(CourseInfoListActivity.this,LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
                    isToLogin=true;
                }else{
                    isBuyAll=false;
                  startActivity(new Intent(CourseInfoListActivity.this,OrderConfimActivity.class).putExtra("id",order_id));
                }
            }
        });
        courseListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        // Asks BaseQuickAdapter to request the next page once the list is within 4 items of its
        // end.
        courseListAdapter.setAutoLoadMoreSize(4);
        courseRecycleView.setAdapter(courseListAdapter);
    }

    /*领取免费课程*/
    private void getFreeCourse(){
        // Claims the course in order_id for free using the user's token. The reply comes back as
        // tag 4, where code 800 moves on to the normal order confirmation.
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", App.getInstance().getToken());
        hashMap.put("id", order_id);
        Observable<BaseModel> call = RtRxOkHttp.getApiService()
                .buyFreeCourse(createRequestBodyUtil.createRequestBody(hashMap));
        RtRxOkHttp.getInstance().createRtRx(call, this, 4);
    }

    /*获取赠送评测次数*/
    private void getFreeCoursestimes(){
        // Sends an empty body. The tag 3 reply supplies the count shown in remaker_tv.
        HashMap<String, String> hashMap = new HashMap<>();
        Observable<FreeCourseTimes> call = RtRxOkHttp.getApiService()
                .getFreeCourseTimes(createRequestBodyUtil.createRequestBody(hashMap));
        RtRxOkHttp.getInstance().createRtRx(call, this, 3);
    }

    @OnClick({R.id.buy_all_btn,R.id.iv_title_left})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case  R.id.buy_all_btn:
                // Without a token the user is sent to log in and no purchase starts; the break
                // leaves the switch early.
                if(TextUtils.isEmpty(App.getInstance().getToken())){
                    startActivity(new Intent(CourseInfoListActivity.this,LoginSelectActivity.class).setAction("com.pridatec.tourism.login"));
                    isToLogin=true;
                    break;
                }
                // Buying all is allowed only when at least one course is loaded. startToConfim
                // then passes the area ID rather than a single course ID.
                if(courseListAdapter.getData().size()>0){
                    isBuyAll=true;
                    startToConfim();
                }else{
                    toastMsg("当前暂无可以购买课程");
                }
                break;
        }
    }

    private void getData() {
        // Incrementing first means the request always names the next page: once page 2 has loaded,
        // this call asks for page 3, with page_size taken from App's listRows.
        page++;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", areaId);
        hashMap.put("page_index", page+"");
        hashMap.put("page_size", App.getInstance().listRows+"");
        Observable<CourseDataBean> call = RtRxOkHttp.getApiService()
                .getLanguageCourse(createRequestBodyUtil.createRequestBody(hashMap));
        RtRxOkHttp.getInstance().createRtRx(call, this, 1);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // These two calls run for every tag and result, so the refresh spinner and the load-more
        // footer are reset even when the reply belongs to another request.
        swipeView.setRefreshing(false);
        courseListAdapter.loadMoreComplete();
        if (isSuccess) {
            switch (tag) {
                case 1:     //课程列表
                    dismissLoading();
                    CourseDataBean courseInfo = (CourseDataBean) info;
                    if(courseInfo.getCode()==1){
                        // Page 1 replaces the adapter data, as after a refresh; later pages are
                        // appended.
                        if(page==1){
                            courseListAdapter.setNewData(courseInfo.getData());
                        }else{
                            courseListAdapter.addData(courseInfo.getData());
                        }
                        // A short page marks the end. With listRows 10, a page of 7 items stops
                        // further load-more requests, while a page of exactly 10 leaves load-more
                        // on and the next page is fetched.
                        if (courseInfo.getData().size() <App.getInstance().listRows) {
                            courseListAdapter.loadMoreEnd();
                        }
                        // The empty view follows the adapter's total, not this page, so an empty
                        // later page keeps the earlier items visible.
                        if(courseListAdapter.getData().size()<1){
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                        }
                    }else{
                        // A reply whose code is not 1 clears the list and shows the empty view.
                        courseListAdapter.setNewData(new ArrayList<CourseDataBean.CourseBean>());
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    PlaceOrderInfo orderInfo=(PlaceOrderInfo)info;
                    if(orderInfo.getCode()==1){
                        // The payment page uses the same request code 1000 as the confirmation
                        // screen, so onActivityResult handles both.
                        startActivityForResult(new Intent(this, WebActivity.class)
                                .putExtra("title","确认订单")
                                .putExtra("token",App.getInstance().getToken())
                                .putExtra("id",orderInfo.getCourse())
                                .putExtra("url", "http://pay.example/index/pay/weixin_pay?phonesystem=2&token="+App.getInstance().getToken()+
                                "&order_id="+orderInfo.getCourse()),1000);
                    }else{
                        toastMsg(orderInfo.getMsg());
                    }
                    break;
                case 3:
                    FreeCourseTimes data=(FreeCourseTimes)info;
                    if(data.getCode()==1){
                        remaker_tv.setText("注* 全部购买每个课程即可赠送评测"+data.getData().getEvaluations()+"次");
                    }
                    break;
                case 4:
                    dismissLoading();
                    BaseModel free=(BaseModel)info;
                    // Code 1 means the free course was granted. Code 800 falls through to a paid
                    // order, using whichever ID isBuyAll selects.
                    if(free.code==1){
                        toastMsg("获取成功");
                    }else if(free.code==800){
                        startToConfim();
                    }else{
                        toastMsg(free.msg);
                    }
                    break;
            }
        } else if (tag == 1) {
            // A failed course-list request undoes the increment made by getData, so the next
            // refresh or load-more asks for the same page again.
            page--;
        }
    }

    private void startToConfim(){
        String id;
        // Example: after buy-all, id is areaId and status is true; after the item callback set
        // isBuyAll false, id is the chosen course ID and status is false.
        if(isBuyAll){
            id=areaId;
        }else{
            id=order_id;
        }
        startActivityForResult(new Intent(CourseInfoListActivity.this,OrderConfimActivity.class)
                .putExtra("status",isBuyAll)
                .putExtra("id",id),1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with result code 1, which equals Activity.RESULT_FIRST_USER
        // rather than RESULT_OK, counts as a completed purchase.
        if(requestCode==1000&&resultCode==1){
            toastMsg("购买成功");
            startActivity(new Intent(CourseInfoListActivity.this,PurchaseHistoryActivity.class));
        }
    }

}
