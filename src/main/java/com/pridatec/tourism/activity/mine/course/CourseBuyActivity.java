/*
 * Shows the user's purchased courses as a paged list with pull-to-refresh and load-more, and opens
 * a course or its evaluation screen from a row. initView sets the layout, which the bound views
 * used by setListener and setOthers depend on. getDataList advances the shared page counter and
 * posts a request, and httpResponse either replaces or appends rows depending on whether page is
 * 1, undoing the advance on failure. The evaluation screen's result marks its row as evaluated.
 */
package com.pridatec.tourism.activity.mine.course;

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
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.adapter.CourseBuyAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CourseBuyListInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程购买列表
 */
public class CourseBuyActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private CourseBuyAdapter mAdapter;
    /**
     * Mirrors the adapter's rows in the same order and holds the same element objects, because
     * click handlers and onActivityResult index it by adapter position.
     */
    private List<CourseBuyListInfo.CourseBean> list = new ArrayList<>();
    /**
     * Number of the last page requested; 0 before the first load.
     */
    private int page;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_course_buy);
    }

    @Override
    public void setListener() {
        mAdapter = new CourseBuyAdapter(R.layout.item_list_course_buy, list);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setAdapter(mAdapter);

        //点击查看课程
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's course_id goes to the course screen under the extra "id".
                startActivity(new Intent(CourseBuyActivity.this, CourseMainActivity.class).
                        putExtra("id", list.get(position).getCourse_id()));
            }
        });

        //评论
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 1 matches the case in onActivityResult, and the position is echoed
                // back so the right row can be updated.
                startActivityForResult(new Intent(CourseBuyActivity.this, CourseEvaluationActivity.class).
                        putExtra("info",list.get(position)).putExtra("position", position), 1);
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, rcyView);
        //刷新
        swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Landing on page 1 is what makes httpResponse replace the list rather than append
                // to it.
                page = 0;
                getDataList();
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("已购订单");
        // The spinner is shown by hand here because this first load is not started by a swipe.
        swipeRefresh.setRefreshing(true);
        getDataList();
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * 上拉
     */
    private void onLoadMore() {
        getDataList();
    }

    /**
     * 获取数据
     */
    private void getDataList() {
        // Pre-incremented, so the first load and every refresh (page reset to 0) request page 1,
        // and each later call asks for the next page. httpResponse rolls it back on failure.
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("page", page + "");
        // listRows is the page size; setPullLoadEnabled compares each reply's length with it.
        map.put("listRows", App.getInstance().listRows+"");

        Observable<CourseBuyListInfo> courseInfo = RtRxOkHttp.getApiService().
                getCourseBuyList(createRequestBodyUtil.createRequestBody(map));
        // Captured per request, so the callback can compare it with page as it stands when the
        // reply arrives.
        final int requested = page;
        RtRxOkHttp.getInstance().createRtRx(courseInfo, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                // A reply for another page than the last one asked for (a load-more overtaken by
                // a refresh) is dropped.
                if (requested == page) {
                    CourseBuyActivity.this.httpResponse(info, isSuccess, tag);
                }
            }
        }, 1);
    }

    /**
     * 网络响应
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Stops the spinner and the load-more footer on failure as well as success, so a failed
        // refresh does not spin forever and a failed load-more can be retried.
        swipeRefresh.setRefreshing(false);
        mAdapter.loadMoreComplete();

        if (isSuccess) {
            // Only tag 1 is handled; it is the tag getDataList passes to createRtRx.
            switch (tag) {
                case 1:
                    CourseBuyListInfo listInfo = (CourseBuyListInfo) info;
                    // Only code 1 is taken as success; any other code keeps the current rows.
                    if (listInfo.getCode() == 1) {
                        // Page 1 means first load or refresh, so the old rows are discarded.
                        // list.clear runs first because on the very first load the adapter's data
                        // is list itself.
                        if (page == 1) {
                            list.clear();
                            mAdapter.setNewData(listInfo.getCourse());//刷新获得的数据
                        }else{
                            mAdapter.addData(listInfo.getCourse());//成功获取更多数据
                        }
                        // list.addAll copies the same element references the adapter holds,
                        // keeping the two aligned.
                        list.addAll(listInfo.getCourse());
                        //判断是否可以上拉
                        setPullLoadEnabled(listInfo.getCourse());
                    } else {
                        // The failed page is asked for again by the next load.
                        page--;
                    }

                    break;
            }
        } else {
            page--;
        }
    }

    /**
     * A full page means more may follow, so load-more stays on; a shorter or null page ends it.
     * With listRows 10, a reply of 10 keeps it on and a reply of 7 ends it.
     */
    private void setPullLoadEnabled(List list){
        if(list != null && list.size() >= App.getInstance().listRows){
            mAdapter.loadMoreComplete();
        }else{
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1: //评价
                    // -1 is the default when the extra is missing, and no row is touched in that
                    // case.
                    int position = data.getIntExtra("position", -1);
                    if(position >= 0){
                        // The element is shared with the adapter's data, so changing it here
                        // changes the drawn row once the adapter is notified.
                        list.get(position).setPingjia_status(1);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
