/*
 * Shows the coupons passed in the launch intent and lets the user pick one. Tapping a row returns
 * that coupon to the caller with RESULT_OK and closes the screen, while the back icon closes it
 * without a result. setListener uses the adapter built in initView, so initView must run first.
 */
package com.pridatec.tourism.activity.course;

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
import com.pridatec.tourism.adapter.CouponsListAdapter;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CouponsBean;

import java.util.List;

public class CourseConponsListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private CouponsListAdapter mAdapter;

    private List<CouponsBean> couponsBeanList;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this,R.color.white,true);
        setContentView(R.layout.activity_recyclerview);

        // Unchecked cast: the intent must carry a serializable list of CouponsBean under "list". A
        // wrong element type only fails later, when a row is read.
        couponsBeanList= (List<CouponsBean>) getIntent().getSerializableExtra("list");
        mAdapter=new CouponsListAdapter(R.layout.item_list_coupons,couponsBeanList);
    }

    @Override
    public void setListener() {
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(mAdapter);
        EmptyView emptyView = getEmptView("暂无可用优惠券", R.drawable.yhq, null);
        mAdapter.setEmptyView(emptyView);
        // The list comes from the intent and is never reloaded, so pull-to-refresh is switched
        // off.
        swipeRefresh.setEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped coupon from the adapter's own data by position and returns it
                // under "bean".
                setResult(RESULT_OK,new Intent().putExtra("bean",mAdapter.getData().get(position)));
                finish();
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("可用优惠券");
    }


    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
