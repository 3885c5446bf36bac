/*
 * Lists the user's coupons in a swipe-refreshable list and opens a detail screen for the tapped
 * one. initView builds the adapter with no data, and setListener attaches it with an empty-state
 * view, a refresh handler and an item click handler. setOthers shows the spinner and makes the
 * first load. Each load goes through getListData with tag 2, and httpResponse stops the indicators
 * and replaces the rows when the reply has code 1.
 */
package com.pridatec.tourism.fragment.card;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.card.CouponsDetailsActivity;
import com.pridatec.tourism.adapter.CouponsListAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.CouponsBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券
 */

public class CouponsFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private CouponsListAdapter mAdapter;

    @Override
    public void initView() {
        layoutView = View.inflate(getActivity(), R.layout.fragment_coupons, null);
        // Created with null data; the adapter's empty view covers the screen until the first reply
        // fills it.
        mAdapter = new CouponsListAdapter(R.layout.item_list_coupons,null);
    }

    @Override
    public void setListener() {
        rcyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyView.setAdapter(mAdapter);
        EmptyView emptyView = getEmptView("暂无优惠券", R.drawable.yhq, null);
        // The adapter shows this view whenever its data is empty, so httpResponse never toggles
        // visibility itself.
        mAdapter.setEmptyView(emptyView);

        swipeRefresh.setColorScheme(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is passed as a Serializable extra.
                startActivity(new Intent(getActivity(), CouponsDetailsActivity.class)
                        .putExtra("bean", mAdapter.getData().get(position)));
            }
        });
    }

    @Override
    public void setOthers() {
        // A load started from code does not turn the spinner on by itself, so it is set here;
        // httpResponse turns it off.
        swipeRefresh.setRefreshing(true);
        getListData();
    }

    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        Observable<BaseModel<List<CouponsBean>>> observable = RtRxOkHttp.getApiService()
                .getCouponsListData(createRequestBodyUtil.createRequestBody(map));
        // Tag 2 must match the case in httpResponse; any other tag would leave the reply unused.
        RtRxOkHttp.getInstance().createRtRx(observable, this, 2);
    }


    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        dismissLoading();
        // The reply can arrive after unbind has nulled swipeRefresh, so the field is checked
        // before use.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if (isSuccess) {
            switch (tag) {
                case 2:     //获取列表
                    BaseModel<List<CouponsBean>> listBaseModel = (BaseModel<List<CouponsBean>>) info;
                    // Only code 1 replaces the rows; other codes and failed requests keep the
                    // previous list.
                    if (listBaseModel.code == 1) {
                        mAdapter.setNewData(listBaseModel.data);
                    }
                    break;
            }
        }
    }
}
