/*
 * Shows the slide images of one course item as a vertical list under a fixed header, and opens a
 * full-screen view on tap. The item bean comes from the arguments in initView. setListener builds
 * the adapter over picList, and setOthers fills that same list from the bean's comma-separated ppt
 * string.
 */
package com.pridatec.tourism.fragment.course;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.BigImageActivity;
import com.pridatec.tourism.adapter.ImageAdaptiveAdapter;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.CataInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CoursePPTFragment extends BaseFragment {

    @BindView(R.id.rcy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private ImageAdaptiveAdapter mAdapter;
    private CataInfo.ChildBean videoBean;
    private View headerView;
    /**
     * The adapter and the big-image screen both read this one list, so it must be filled in place
     * rather than replaced.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    public void initView() {
        layoutView = View.inflate(getActivity(), R.layout.fragment_recyclerview, null);
        videoBean = (CataInfo.ChildBean) getArguments().getSerializable("bean");
        headerView = View.inflate(getActivity(), R.layout.fragment_course_ppt_header, null);
    }

    @Override
    public void setListener() {
        mAdapter = new ImageAdaptiveAdapter(R.layout.item_list_image, picList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // The list sits in a SwipeRefreshLayout, but pull-to-refresh is turned off because the
        // images come only from the bean.
        swipeRefresh.setEnabled(false);
        mAdapter.setHeaderView(headerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BigImageActivity gets the whole picList and the clicked position as extras.
                startActivity(new Intent(getActivity(), BigImageActivity.class)
                        .putExtra("list", (Serializable) picList)
                        .putExtra("position", position));
            }
        });
    }

    @Override
    public void setOthers() {
        setData();
    }

    private void setData() {
        if (!TextUtils.isEmpty(videoBean.getPpt())) {
            // For example "a.jpg,b.jpg" gives two items; a null or empty ppt leaves the list
            // empty, with only the header showing.
            String[] strings = videoBean.getPpt().split(",");
            picList.addAll(Arrays.asList(strings));
            // The adapter holds picList itself, so adding to the list and notifying is enough to
            // show the images.
            mAdapter.notifyDataSetChanged();
        }
    }
}
