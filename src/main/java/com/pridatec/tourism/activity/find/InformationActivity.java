/*
 * Shows a paged news list with pull to refresh and load more, and opens a tapped entry's link in
 * WebActivity. The first load from setOthers, refreshes and load mores all go through getListInfo.
 * It moves page forward, numbers the request, and sends the page number with App's listRows as the
 * page size. Only the reply to the newest request reaches httpResponse. There, page 1 replaces the
 * list, later pages are appended, and a page shorter than listRows ends load more.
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
import com.pridatec.mclibrary.activity.WebActivity;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.InformationAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.FindBannerInfo;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 全网资讯
 */
public class InformationActivity extends BaseActivity implements HttpRxListener {


    /**
     * Filled by InformationActivity$$ViewBinder and nulled by its unbinder.
     */
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;


    /**
     * page is incremented before every request, so the first request asks for page 1. A refresh
     * resets it to 0, and a failed request takes its page back.
     */
    private int page = 0;
    // Number of the newest list request; a reply to an older one is dropped.
    private int requests = 0;

    /**
     * Created empty in initView; httpResponse replaces or extends its data.
     */
    InformationAdapter adapter;


    /**
     * The latest successful page 1 reply. Item taps read titles and links from it.
     */
    FindBannerInfo bannerInfo;

    @Override
    public void initView() {
        setContentView(R.layout.layout_swipe_view);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        adapter = new InformationAdapter(R.layout.recy_information, null);
    }

    @Override
    public void setListener() {
        recyView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Title and link are read from bannerInfo's course list at the tapped position.
                startActivity(new Intent(InformationActivity.this, WebActivity.class)
                        .putExtra("title", bannerInfo.getCourse().get(position).getTitle())
                        .putExtra("url", bannerInfo.getCourse().get(position).getWeb_link()));
            }
        });
        recyView.setAdapter(adapter);

        swipeView.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 0, getListInfo asks for page 1, and its reply replaces the
                // list instead of appending to it.
                page = 0;
                getListInfo();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Continues from the current page value.
                getListInfo();
            }
        }, recyView);
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("全网资讯");
        // First load: page goes from 0 to 1.
        getListInfo();
    }

    private void getListInfo() {
        page++;
        // Captured for each call so the callback can tell whether a newer request was sent since.
        // Example: load more sends page 3 as request 4, then a refresh sends page 1 as request 5.
        // The page 3 reply sees 4 != 5 and is dropped, so it cannot append to the refreshed list.
        final int request = ++requests;
        HashMap<String, Object> map = new HashMap<>();
        // Values are sent as strings.
        map.put("page", page + "");
        map.put("listRows", App.getInstance().listRows + "");
        Observable<FindBannerInfo> findBanner = RtRxOkHttp.getApiService().getInformation(
                createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(findBanner, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                if (request == requests) {
                    InformationActivity.this.httpResponse(info, isSuccess, tag);
                }
            }
        }, 1);
    }


    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Both the refresh spinner and the load-more footer stop on every forwarded reply, success
        // or failure.
        adapter.loadMoreComplete();
        swipeView.setRefreshing(false);
        if (isSuccess) {
            switch (tag) {
                case 1:
                    FindBannerInfo pageInfo = (FindBannerInfo) info;
                    if (pageInfo.getCode() == 1) {
                        // Page 1 means a first load or a refresh, so the list is replaced and the
                        // reply is kept for item clicks.
                        if (page == 1) {
                            bannerInfo = pageInfo;
                            adapter.setNewData(pageInfo.getCourse());
                        } else {
                            adapter.addData(pageInfo.getCourse());
                        }
                        // A short page ends load more. For example, 7 items with listRows 10 turns
                        // load more off, while 10 of 10 leaves it on. An empty page also ends it.
                        if (pageInfo.getCourse().size() < App.getInstance().listRows) {
                            adapter.loadMoreEnd();
                        }

                    } else {
                        // A code other than 1 takes the page back. If page 3 fails, page returns
                        // to 2, and the next load more asks for page 3 again.
                        page--;
                    }
                    break;

            }
        } else {
            // A failed call rolls back the page the same way.
            page--;
        }
    }
}
