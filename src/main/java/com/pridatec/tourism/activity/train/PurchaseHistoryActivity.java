/*
 * Shows the user's purchased courses as a paged list with pull-to-refresh and load-more. setOthers
 * builds the adapter and asks for the first page. getData raises page and posts token, page_index
 * and page_size, and the reply comes back through httpResponse with tag 1. The shared page field
 * decides whether a reply replaces the list (page 1) or is appended, so the refresh paths and the
 * failure path must keep it in step. A short page ends load-more, and the empty view tracks
 * whether any rows remain.
 */
package com.pridatec.tourism.activity.train;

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
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.train.adapter.PurchaseHistoryAdapter;
import com.pridatec.tourism.activity.train.bean.CourseDataBean;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购买历史
 */
public class PurchaseHistoryActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.course_recycler_view)
    RecyclerView courseRecycleView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Holds the last requested page index; a failed request gives its page back. 0 means nothing
     * has been requested yet, so the next getData asks for page 1.
     */
    private int page = 0;
    /**
     * Initial backing list handed to the adapter; later pages go through the adapter's own data.
     */
    private List<CourseDataBean.CourseBean> list;
    PurchaseHistoryAdapter courseListAdapter;

    /**
     * Every response first stops the pull-to-refresh spinner and the load-more footer, so neither
     * stays stuck after a failure. On failure the current list is left as it was and the page is
     * given back, so the next request asks it again.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        swipeView.setRefreshing(false);
        courseListAdapter.loadMoreComplete();
        if (isSuccess) {
            switch (tag) {
                case 1:
                    CourseDataBean courseInfo = (CourseDataBean) info;
                    if (courseInfo.getCode() == 1) {
                        // page is 1 after a refresh or the first load, so those rows replace the
                        // old list; for page 2 and up they are appended.
                        if (page == 1) {
                            courseListAdapter.setNewData(courseInfo.getData());
                        } else {
                            courseListAdapter.addData(courseInfo.getData());
                        }
                        // A page shorter than listRows means the server has no more rows; e.g.
                        // with listRows 10, a reply of 7 rows turns load-more off.
                        if (courseInfo.getData().size() < App.getInstance().listRows) {
                            courseListAdapter.loadMoreEnd();
                        }
                        // The empty view follows the rows the list now holds.
                        if (courseListAdapter.getData().size() < 1) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // A reply whose code is not 1 clears the list and shows the empty view;
                        // page is left as it was.
                        courseListAdapter.setNewData(new ArrayList<CourseDataBean.CourseBean>());
                        emptyView.setVisibility(View.VISIBLE);
                    }
            }
        } else {
            // Undoes the increment from getData so the retry asks the same page; e.g. page 3
            // failing leaves page at 2, and the next load asks for 3 again.
            page--;
        }
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_purchase_history);

        StatusbarUtil.setBgColorLight(this, R.color.white, true);
    }

    @Override
    public void setListener() {
        emptyView.setEmptyText("暂无购买课程");
        emptyView.setEmptyPic(R.drawable.zwsc);

        // A single-column list; its adapter is attached later in setOthers.
        courseRecycleView.setLayoutManager(new LinearLayoutManager(this));

        //设置刷新样式
        swipeView.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to 0 so the increment in getData asks for page 1 and httpResponse replaces
                // the list instead of appending.
                page = 0;
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a started screen returns RESULT_OK, the spinner is shown by hand and the list
        // reloads from page 1, since no pull gesture started it.
        if (resultCode == RESULT_OK) {
            swipeView.setRefreshing(true);
            page = 0;
            getData();
        }
    }

    /**
     * page is incremented before the request is built, so it equals the index just requested
     * until a failure gives it back. Tag 1 routes the reply to case 1 of httpResponse.
     */
    private void getData() {
        page++;
        HashMap map = new HashMap();
        map.put("token", App.getInstance().getToken());
        map.put("page_index", page + "");
        map.put("page_size", App.getInstance().listRows + "");

        Observable<CourseDataBean> courseInfo = RtRxOkHttp.getApiService().getBuyLanguageCourse(createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(courseInfo, this, 1);
    }

    @Override
    public void setOthers() {
        list = new ArrayList<>();
        ivTitleLeft.setImageResource(R.drawable.fh_icon);

        getData();

        courseListAdapter = new PurchaseHistoryAdapter(R.layout.course_recycler_view, list);

        // Each load-more request asks for the next page through the same page counter that refresh
        // resets.
        courseListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });

        // Sets the adapter's auto load-more distance to four items.
        courseListAdapter.setAutoLoadMoreSize(4);
        courseRecycleView.setAdapter(courseListAdapter);
    }
}
