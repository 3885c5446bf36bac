/*
 * Shows a paged list of IntegralShopBean entries with pull to refresh and load more. A tapped
 * entry opens on the course screen, and a logged-in user also sees their point total. List loads
 * go through getListInfo, which moves page forward and numbers the request so that only the newest
 * reply reaches httpResponse as tag 1. The point total is fetched as tag 2 on every onResume, and
 * its text is hidden when there is no token. page is set back to 0 only in onRefreshData.
 */
package com.pridatec.tourism.activity.find;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.course.CourseMainActivity;
import com.pridatec.tourism.adapter.IntegralShopAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.IntegralShopBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class IntegralShopListActivity extends BaseActivity implements HttpRxListener {


    /**
     * Filled by IntegralShopListActivity$$ViewBinder and nulled by its unbinder.
     */
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;


    /**
     * page starts at 0. getListInfo increments it before requesting, so the first request asks for
     * page 1. A failed request takes its page back.
     */
    private int page;
    // Number of the newest list request; a reply to an older one is dropped.
    private int requests;
    /**
     * Created empty in initView. Tag 1 replies replace or extend its data, and item clicks read
     * the tapped entry from it.
     */
    private IntegralShopAdapter mAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_integral_shop);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        mAdapter = new IntegralShopAdapter(R.layout.item_list_integral_shop, null);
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
                // Opens the course screen with the item's course id and the item itself.
                startActivity(new Intent(IntegralShopListActivity.this, CourseMainActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getCourse_id())
                        .putExtra("bean", mAdapter.getData().get(position))
                );

            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        // The spinner is turned on here because setRefreshing does not fire onRefresh, and the
        // first load then takes the same path a pull does.
        swipeRefresh.setRefreshing(true);
        onRefreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the points text follows the current login state when the
        // user comes back to this screen.
        if (TextUtils.isEmpty(App.getInstance().getToken())){
            tvIntegral.setVisibility(View.GONE);
        }else {
            getIntegralInfo();
        }
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    private void onRefreshData() {
        // Back to 0 so getListInfo asks for page 1, and its reply replaces the list.
        page = 0;
        getListInfo();
    }

    private void getListInfo() {
        page++;
        // Example: load more sends page 4 as request 6, then a pull sends page 1 as request 7. The
        // page 4 reply sees 6 != 7 and is dropped, so it neither appends nor changes page.
        final int request = ++requests;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page + "");
        // The page size key here is "pageSize", filled with App's listRows.
        map.put("pageSize", App.getInstance().listRows + "");
        Observable<BaseModel<List<IntegralShopBean>>> shopList = RtRxOkHttp.getApiService().getIntegralShopListData(
                createRequestBodyUtil.createRequestBody(map));
        RtRxOkHttp.getInstance().createRtRx(shopList, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int tag) {
                if (request == requests) {
                    IntegralShopListActivity.this.httpResponse(info, isSuccess, tag);
                }
            }
        }, 1);
    }

    private void getIntegralInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        Observable<BaseModel<IntegralShopBean>> integral = RtRxOkHttp.getApiService().getMineIntegralData(
                createRequestBodyUtil.createRequestBody(map));
        // Balance requests are not numbered like list requests, so every tag 2 reply is applied in
        // the order it arrives.
        RtRxOkHttp.getInstance().createRtRx(integral, this, 2);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // The refresh spinner and the load-more footer stop on every tag 1 reply; a failed one
        // also takes its page back.
        if (!isSuccess && tag == 1) {
            swipeRefresh.setRefreshing(false);
            mAdapter.loadMoreComplete();
            // Example: a failed request for page 3 leaves page at 2, so the next load more asks
            // for page 3 again.
            page--;
        }
        // A failed tag 2 reply changes nothing, and the points text keeps its current state.
        if (isSuccess) {
            switch (tag) {
                case 1:
                    swipeRefresh.setRefreshing(false);
                    BaseModel<List<IntegralShopBean>> listBaseModel = (BaseModel<List<IntegralShopBean>>) info;
                    if (listBaseModel.code == 1) {
                        // Page 1 means a first load or a refresh, so the list is replaced instead
                        // of appended.
                        if (page == 1) {
                            mAdapter.setNewData(listBaseModel.data);
                        } else {
                            mAdapter.addData(listBaseModel.data);
                        }
                        // A short page ends load more; for example, 4 items with listRows 10. A
                        // full page only marks this load as done, so the next scroll asks for page
                        // + 1.
                        if (listBaseModel.data.size() < App.getInstance().listRows) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }

                    } else {
                        // A code other than 1 also releases the footer and takes the page back, so
                        // the next scroll retries the same page.
                        mAdapter.loadMoreComplete();
                        page--;
                    }
                    break;
                case 2:
                    BaseModel<IntegralShopBean> integralShopBeanBaseModel = (BaseModel<IntegralShopBean>) info;
                    // The text becomes visible only after a code 1 reply and shows the returned
                    // integral value after the label.
                    if (integralShopBeanBaseModel.code == 1) {
                        tvIntegral.setVisibility(View.VISIBLE);
                        tvIntegral.setText("我的积分:" + integralShopBeanBaseModel.data.getIntegral());
                    }
                    break;
            }
        }
    }
}
