/*
 * Shows the user's collected courses as a paged list. getData advances the shared page counter and
 * posts the token, the page number and a page size of 20. Its reply reaches httpResponse only if
 * page has not changed since the request was sent. Page 1 replaces the stored result and later
 * pages are appended to it. A page shorter than 20 ends load-more. Pull-to-refresh waits one
 * second, resets page to 0 and reloads, and failures roll the counter back.
 */
package com.pridatec.tourism.activity.mine;

import android.content.Intent;
import android.os.Handler;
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
import com.pridatec.tourism.adapter.CourseAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CourseListInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class MineCollectionListActivity extends BaseActivity implements HttpRxListener {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Created with null data. The list is filled by httpResponse.
     */
    private CourseAdapter mAdapter;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_mine_collection_list);
    }

    @Override
    public void setListener() {

        mAdapter = new CourseAdapter(R.layout.item_list_collection, null);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(MineCollectionListActivity.this, CourseMainActivity.class));
            }
        });
        // Each load-more asks for the next page, because getData increments page before sending.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After one second, page is reset to 0 so that getData's increment asks for page
                // 1, which httpResponse treats as a fresh list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 0;
                        getData();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Number of the last page requested. It is 0 before any request, and the first request asks
     * for page 1.
     */
    int page = 0;

    @Override
    public void setOthers() {

        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("我的收藏");
        getData();
    }

    private void getData() {
        // The counter advances before the request is sent; httpResponse rolls it back when the
        // request fails. After two loads it is 2.
        page++;
        HashMap map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        map.put("page", "" + page);
        // Page size of 20, which the check against 20 in httpResponse relies on.
        map.put("listRows", "20");

        Observable<CourseListInfo> collections = RtRxOkHttp.getApiService()
                .getCollection(createRequestBodyUtil.createRequestBody(map));
        // Suppose a load-more sends page 3 and a refresh then sends page 1. When the page-3 reply
        // arrives, requested is 3 but page is 1.
        final int requested = page;
        RtRxOkHttp.getInstance().createRtRx(collections, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                // A reply for another page than the last one asked for (a load-more overtaken by
                // a refresh) is dropped.
                if (requested == page) {
                    MineCollectionListActivity.this.httpResponse(info, isSuccess, tag);
                }
            }
        }, 1);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    CourseListInfo courseListInfo;

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Both loading indicators are cleared for every reply that gets through.
        mAdapter.loadMoreComplete();
        swipeRefresh.setRefreshing(false);
        if (isSuccess) {
            switch (tag) {
                case 1:
                    CourseListInfo pageInfo = (CourseListInfo) info;
                    if (pageInfo.getCode() == 1) {
                        if (page == 1) {
                            // Page 1 keeps the whole reply object. Later pages are appended to its
                            // course list, so the adapter always gets the full list: pages of 20
                            // and 7 give 27 items, and load-more ends after the 7.
                            courseListInfo = pageInfo;
                        } else {
                            courseListInfo.getCourse().addAll(pageInfo.getCourse());
                        }
                        mAdapter.setNewData(courseListInfo.getCourse());
                        // fewer items than the page size means this was the last page
                        if (pageInfo.getCourse().size() < 20) {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        // The failed page is asked for again by the next load.
                        page--;
                    }
                    break;
            }
        } else {
            // A failed request also rolls the counter back, so the same page is asked for again.
            page--;
        }
    }
}
