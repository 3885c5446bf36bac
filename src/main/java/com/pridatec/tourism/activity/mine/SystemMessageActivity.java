/*
 * Shows a paged list of notification messages with pull-to-refresh and load-more. page counts the
 * last page asked for: getData raises it and requests 100 messages for it, a refresh resets it to
 * 0 first, and httpResponse lowers it again when a reply fails or has a non-1 code. Page 1
 * replaces the adapter's data and later pages are appended. A page shorter than 100 ends
 * load-more, and the empty view shows while nothing is loaded.
 */
package com.pridatec.tourism.activity.mine;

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
import com.pridatec.tourism.adapter.MessageRecyclerAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.MessageInfoBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:通知消息
 */
public class SystemMessageActivity extends BaseActivity implements HttpRxListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search_view)
    RecyclerView messageRecycleView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;


    private List<MessageInfoBean.MessageInfo> list;
    private MessageRecyclerAdapter adapter;
    /**
     * 0 means nothing has been asked for yet. getData requests page + 1, so the first page sent is
     * 1.
     */
    private int page = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_system_message);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
    }

    @Override
    public void setListener() {
        emptyView.setEmptyText("暂无消息");
        emptyView.setEmptyPic(R.drawable.zwsc);
        messageRecycleView.setLayoutManager(new LinearLayoutManager(this));
        swipeView.setColorSchemeResources(R.color.colorPrimaryDark);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset makes getData ask for page 1, whose reply replaces the list instead of
                // appending to it.
                page = 0;
                getData();
            }
        });
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }


    /**
     * Every call advances the page; httpResponse rolls it back when the request fails.
     */
    private void getData() {
        page++;
        Map<String, String> maps=new HashMap<>();
        maps.put("page_index", "" + page);
        // Must match the 100 checked in httpResponse, where a shorter reply is taken as the last
        // page.
        maps.put("page_size", "100");
        maps.put("token", App.getInstance().getToken());
        Observable<MessageInfoBean> messageList = RtRxOkHttp.getApiService().getMessageList(createRequestBodyUtil.createRequestBody(maps));
        final int requested = page;
        RtRxOkHttp.getInstance().createRtRx(messageList, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                // A reply for another page than the last one asked for (a load-more overtaken by a
                // refresh) is dropped.
                if (requested == page) {
                    SystemMessageActivity.this.httpResponse(info, isSuccess, tag);
                }
            }
        }, 1);
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("通知消息");

        list = new ArrayList<>();
        getData();
        adapter = new MessageRecyclerAdapter(R.layout.message_items_layout, list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        adapter.setAutoLoadMoreSize(4);
        // The activity itself is set as the listener here, and its onLoadMoreRequested also calls
        // getData.
        adapter.setOnLoadMoreListener(this);
        messageRecycleView.setAdapter(adapter);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // Both loaders are stopped for every reply handled, whatever its code or outcome.
        swipeView.setRefreshing(false);
        adapter.loadMoreComplete();

        if (!isSuccess) {
            // The failed page is asked for again by the next load.
            page--;
        } else {
            switch (tag) {
                case 1:
                    MessageInfoBean dataBean = (MessageInfoBean) info;
                    if (dataBean.getCode() == 1) {
                        // page is 1 for the first load and after every refresh, so those replies
                        // replace the list.
                        if (this.page == 1) {
                            adapter.setNewData(dataBean.getData());
                        } else {
                            adapter.addData(dataBean.getData());
                        }

                        // A full reply of 100 leaves load-more on for the next page; a reply of 37
                        // ends it.
                        if (dataBean.getData().size() < 100)
                            adapter.loadMoreEnd();

                        // The empty view shows only when no message is loaded at all.
                        if (adapter.getData().size() < 1) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-1 code rolls the page back. On page 1 it clears the list and shows
                        // the empty view; on a later page the loaded messages stay.
                        page--;
                        if (page == 0) {
                            adapter.setNewData(new ArrayList<MessageInfoBean.MessageInfo>());
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
