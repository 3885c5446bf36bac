/*
 * Lists the user's evaluations one page at a time, with pull-to-refresh, load-more and an empty
 * view. getData advances page and sends it with the page size. httpResponse replaces the data on
 * page 1, appends it on later pages, and ends load-more when a page comes back short. A refresh
 * resets page to 0, so the next getData call asks for page 1.
 */
package com.pridatec.tourism.activity.train;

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
import com.pridatec.tourism.activity.train.adapter.MineTestingAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CommentInfoBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的评测
 */

public class MineTestingListActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.course_recycler_view)
    RecyclerView testRecycleView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private List<CommentInfoBean.CommentData> list;
    private MineTestingAdapter mineTestingAdapter;

    /**
     * The number of the last page asked for; getData increments it before sending, so the first
     * request carries 1.
     */
    private int page = 0;

    /**
     * The refresh spinner and load-more footer are stopped before the success check, so they also
     * end when the request fails. A failed request gives its page back, so the next asks it again.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        swipeView.setRefreshing(false);
        mineTestingAdapter.loadMoreComplete();
        if (!isSuccess) {
            page--;
            return;
        }
        switch (tag) {
            case 1:
                CommentInfoBean commentInfo = (CommentInfoBean) info;
                if (commentInfo.getCode() == 1) {
                    if (page == 1) {
                        mineTestingAdapter.setNewData(commentInfo.getData());
                    } else {
                        mineTestingAdapter.addData(commentInfo.getData());
                    }
                    // A page with fewer rows than listRows ends loading; for example, 7 rows with
                    // listRows 10 mean there are no more pages.
                    if (commentInfo.getData().size() < App.getInstance().listRows) {
                        mineTestingAdapter.loadMoreEnd();
                    }

                    // Visibility follows the rows the list now holds, so an empty further page
                    // leaves earlier pages showing.
                    if (mineTestingAdapter.getData().size()<1){
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }else {
                    // A response code other than 1 clears the list and shows the empty view, even
                    // when earlier pages were already loaded.
                    mineTestingAdapter.setNewData(new ArrayList<CommentInfoBean.CommentData>());
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_testing_list);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
    }

    @Override
    public void setListener() {
        // The empty view's text and picture are set once here; httpResponse only changes its
        // visibility.
        emptyView.setEmptyText("暂无评测");
        emptyView.setEmptyPic(R.drawable.zwsc);
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        testRecycleView.setLayoutManager(new LinearLayoutManager(this));
        swipeView.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset to 0 because getData increments it first, which makes this request
                // page 1 so its response replaces the list.
                page = 0;
                getData();
            }
        });
    }

    @Override
    public void setOthers() {
        list = new ArrayList<>();
        // getData only starts the request; httpResponse uses mineTestingAdapter, which is assigned
        // below.
        getData();
        mineTestingAdapter = new MineTestingAdapter(R.layout.mine_testing_list_items, list);
        mineTestingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        mineTestingAdapter.setAutoLoadMoreSize(4);
        testRecycleView.setAdapter(mineTestingAdapter);
    }


    private void getData() {
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // Both paging values are sent as strings; for example, page_index is "2" and page_size is
        // listRows written as text.
        map.put("page_index", "" + page);
        map.put("page_size", "" + App.getInstance().listRows);
        Observable<CommentInfoBean> commentInfo = RtRxOkHttp.getApiService().getCommentList(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 sends the result to case 1 of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(commentInfo, this, 1);
    }


    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        // The back icon is the only view bound to this method, so its single case closes the
        // screen.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
