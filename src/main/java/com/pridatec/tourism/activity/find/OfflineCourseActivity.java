/*
 * Shows a paged, pull-to-refresh list of offline courses. By default it lists all courses; when
 * the intent extra is_mine is true it lists the user's own sign-ups and attaches the token to the
 * request. initView inflates the layout and builds the adapter, setListener attaches the refresh,
 * load-more and row-click callbacks to that adapter, and setOthers starts the first load. Every
 * response arrives in httpResponse with tag 1, and the shared page field tells it whether to
 * replace the list or append to it. Tapping a row opens the details screen with that row's id.
 */
package com.pridatec.tourism.activity.find;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.OfflineCourseAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.OfflineCourseListBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 线下课程列表
 */
public class OfflineCourseActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private OfflineCourseAdapter mAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_offline_course);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        // The adapter starts with null data; rows only ever come from httpResponse.
        mAdapter = new OfflineCourseAdapter(R.layout.item_list_offline_course, null);
        // isMine is read here so that setOthers can use it for both the title and the choice of
        // endpoint.
        isMine = getIntent().getBooleanExtra("is_mine", false);
    }

    @Override
    public void setListener() {
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setAdapter(mAdapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getListInfo();
            }
        }, rcyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page loaded so
                // far.
                startActivity(new Intent(OfflineCourseActivity.this, OfflineCourseDetailsActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        // Shows the spinner for the first load; httpResponse turns it off whether the request
        // succeeds or fails.
        swipeRefresh.setRefreshing(true);
        onRefreshData();
        tvTitleName.setText(isMine ? "我的报名" : "线下报名");
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * page is the 1-based index of the most recently requested page; it is 0 only between a
     * refresh reset and that refresh's request.
     */
    private int page;
    private boolean isMine;

    private void onRefreshData() {
        page = 0;
        getListInfo();
    }

    private void getListInfo() {
        // page is incremented before the request is built, so a refresh asks for page 1 and each
        // later load-more asks for 2, 3 and so on.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_index", page + "");
        // listRows is also the count that httpResponse compares against to detect the last page.
        map.put("page_size", App.getInstance().listRows + "");
        // Both branches send the same paging fields and tag 1; only the mine endpoint adds the
        // token.
        if (isMine) {
            map.put("token", App.getInstance().getToken());
            Observable<BaseModel<List<OfflineCourseListBean>>> courseList = RtRxOkHttp.getApiService()
                    .getMineOfflineCourseListData(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(courseList, this, 1);
        } else {
            Observable<BaseModel<List<OfflineCourseListBean>>> courseList = RtRxOkHttp.getApiService()
                    .getOfflineCourseListData(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(courseList, this, 1);
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The spinner is stopped before the success check, so a failed request does not leave it
        // running.
        swipeRefresh.setRefreshing(false);
        if (!isSuccess)
            return;
        switch (tag) {
            case 1:
                BaseModel<List<OfflineCourseListBean>> listBaseModel = (BaseModel<List<OfflineCourseListBean>>) info;
                if (listBaseModel.code == 1) {
                    // page 1 means this response answers a refresh, so the new data replaces the
                    // list; later pages are appended.
                    if (page == 1)
                        mAdapter.setNewData(listBaseModel.data);
                    else
                        mAdapter.addData(listBaseModel.data);
                    // A short page ends paging. With listRows 10, a response of 7 items calls
                    // loadMoreEnd, which stops further load-more requests. A response of exactly
                    // 10 calls loadMoreComplete, so the next scroll to the end asks for page+1.
                    if (listBaseModel.data.size() < App.getInstance().listRows)
                        mAdapter.loadMoreEnd();
                    else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
        }

    }
}
