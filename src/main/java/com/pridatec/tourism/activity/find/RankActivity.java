/*
 * Shows a paged ranking list in a RecyclerView with pull-to-refresh and load-more. Two tabs choose
 * between the course ranking and the time ranking through isCourse, and three buttons choose the
 * time type. BaseActivity's hooks run in sequence: initView sets the layout and creates the
 * adapter, setListener attaches the adapter and the refresh and load-more callbacks, and setOthers
 * loads the first page. Every refresh or tab choice resets page and calls getListInfo, which
 * requests the next page. httpResponse then replaces the data on page 1 or appends it, and rolls
 * page back on any failure.
 */
package com.pridatec.tourism.activity.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.RankAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.RinkingListInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RankActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.swipe_rank)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.rg_rank)
    RadioGroup rgRank;
    @BindView(R.id.recy_rank)
    RecyclerView recyRank;

    /**
     * Created in initView with no data, before setListener attaches it to recyRank.
     */
    RankAdapter adapter;
    /**
     * Sent as the "type" parameter; the rb_type buttons set it to "1", "2" or "3".
     */
    String timeType = "1";
    boolean isCourse = false;
    /**
     * Holds the most recent first-page response; later pages do not overwrite it.
     */
    RinkingListInfo rinkingListInfo;

    private int page = 0;  //定义页数，默认下标0开始
    // Number of the newest list request; a reply to an older one (other tab, refresh) is dropped.
    private int requests = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_rank);
        StatusbarUtil.setBgColorLight(this, R.color.blue_66b5fa, false);

        // Must exist before setListener, which attaches it to the list and registers load-more on
        // it.
        adapter = new RankAdapter(R.layout.recy_rank, null);
    }

    @Override
    public void setListener() {
        recyRank.setLayoutManager(new LinearLayoutManager(this));
        recyRank.setAdapter(adapter);

        swipeView.setColorSchemeResources(R.color.colorPrimaryDark);
        // The swipe gesture shows its own indicator, so only the page counter is reset here before
        // reloading.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getListInfo();
            }
        });
        // Load-more does not reset page, so it asks for the next one. For example, after pages 1
        // and 2 are loaded, page is 2 and this request sends 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getListInfo();
            }
        }, recyRank);
    }

    @Override
    public void setOthers() {
        refresh();
    }

    private void refresh() {
        // Shows the indicator for the first load and for tab clicks, where no swipe gesture
        // started it.
        swipeView.setRefreshing(true);
        page = 0;
        getListInfo();
    }

    private void getListInfo() {
        // page is incremented before sending, so a reset to 0 makes this request ask for page 1.
        page++;
        final int request = ++requests;
        HttpRxListener listener = new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                // A dropped reply also skips httpResponse, so neither indicator is stopped for it
                // and page is not rolled back; the newer request handles both.
                if (request == requests) {
                    RankActivity.this.httpResponse(info, isSuccess, tag);
                }
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("type", timeType);
        map.put("page", page + "");
        // The same listRows value is used in httpResponse to decide whether the last page has
        // arrived.
        map.put("listRows", App.getInstance().listRows + "");

        // Both endpoints use tag 1 and the same response type, so httpResponse handles either list
        // the same way.
        if (isCourse) {
            Observable<RinkingListInfo> model = RtRxOkHttp.getApiService().getRinkingCourseList(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(model, listener, 1);

        } else {
            Observable<RinkingListInfo> model = RtRxOkHttp.getApiService().getRinkingTimeList(createRequestBodyUtil.createRequestBody(map));
            RtRxOkHttp.getInstance().createRtRx(model, listener, 1);

        }
    }

    @OnClick({R.id.iv_title_left, R.id.rb_rank_1, R.id.rb_rank_2, R.id.rb_type_1, R.id.rb_type_2, R.id.rb_type_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:  //返回
                finish();
                break;
            case R.id.rb_rank_1:
                isCourse = false;
                // Each tab or type choice restarts the list from page 1 with the new filter.
                refresh();
                break;
            case R.id.rb_rank_2:
                isCourse = true;
                refresh();
                break;
            case R.id.rb_type_1:
                timeType = "1";
                refresh();
                break;
            case R.id.rb_type_2:
                timeType = "2";
                refresh();
                break;
            case R.id.rb_type_3:
                timeType = "3";
                refresh();
                break;
        }
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Both indicators are stopped before the result is checked, so they stop on failure as
        // well.
        adapter.loadMoreComplete();
        swipeView.setRefreshing(false);
        if (!isSuccess) {
            // Undoes the increment from getListInfo so that a retry asks for the same page. For
            // example, if page 3 fails, page returns to 2 and the next load-more sends 3 again.
            page--;
            return;
        }
        switch (tag) {
            case 1: {
                RinkingListInfo pageInfo = (RinkingListInfo) info;
                if (pageInfo.getCode() == 1) {
                    // Page 1 means a fresh list, so the view scrolls to the top and the data is
                    // replaced instead of appended.
                    if (page == 1) {
                        recyRank.scrollToPosition(0);
                        // isCourse is passed to the adapter before the new rows arrive.
                        adapter.setShowProgress(isCourse);
                        rinkingListInfo = pageInfo;
                        adapter.setNewData(pageInfo.getCourse());
                    } else {
                        adapter.addData(pageInfo.getCourse());
                    }
                    // A short page marks the end of the list. For example, with listRows 10 a
                    // reply of 7 rows stops further load-more requests.
                    if (pageInfo.getCourse().size() < App.getInstance().listRows) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A reply code other than 1 is treated like a failed request, and page is
                    // rolled back.
                    page--;
                }
            }
            break;
        }
    }
}
