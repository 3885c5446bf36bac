/*
 * Shows downloaded courses: each DataSet bean whose status is 400 is folded into one CourseInfo
 * per course id, and tapping a row opens HaveDownLoadListActivity for that course. solveData
 * rebuilds courseInfos from scratch, and each caller then hands the new list to the adapter with
 * setNewData, whether the call comes from setOthers, a swipe refresh or a DownloadController
 * notification. Notifications arrive through update only between onResume and onPause, and are
 * passed on to handler so the rebuild runs on the handler's thread. setOthers depends on mAdapter,
 * which setListener creates.
 */
package com.pridatec.tourism.fragment.download;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.download.HaveDownLoadListActivity;
import com.pridatec.tourism.adapter.HaveDownloadAdapter;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.bean.CourseInfo;
import com.pridatec.tourism.dialog.DownLoadOperationDialog;
import com.pridatec.tourism.video.utils.DataSet;
import com.pridatec.tourism.video.utils.DownLoadBean;
import com.pridatec.tourism.video.utils.DownloadController;

import java.util.ArrayList;
import java.util.List;

public class MineHaveDownloadFragment extends BaseFragment implements DownloadController.Observer {

    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;


    private HaveDownloadAdapter mAdapter;

    @Override
    public void initView() {
        layoutView = View.inflate(getActivity(), R.layout.fragment_recyclerview, null);
    }

    @Override
    public void setListener() {

        rcyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with whatever courseInfos holds at this point; every later rebuild
        // replaces the list through setNewData rather than editing this one.
        mAdapter = new HaveDownloadAdapter(R.layout.item_list_have_download, courseInfos);
        rcyView.setAdapter(mAdapter);

        EmptyView emptyView = getEmptView("下载完成的视频将会出现在这里", R.drawable.xzz_img, null);
        mAdapter.setEmptyView(emptyView);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                solveData();
                mAdapter.setNewData(courseInfos);
                        // The rebuild is synchronous, so the spinner stops in the same callback,
                        // after the new list is already in the adapter.
                        swipeRefresh.setRefreshing(false);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                DownLoadOperationDialog operationDialog = new DownLoadOperationDialog(getActivity());

                operationDialog.showSelectDialog(new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }

                });
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's current data at the clicked position, which is
                // the last list passed to setNewData.
                startActivity(new Intent(getActivity(), HaveDownLoadListActivity.class).putExtra("courseId", mAdapter.getData().get(position).getId()));
            }
        });

    }


    List<CourseInfo> courseInfos;

    @Override
    public void setOthers() {
        solveData();
        mAdapter.setNewData(courseInfos);
    }


    private void solveData() {
        // A new list on every call, so courses from an earlier rebuild are not counted again.
        courseInfos = new ArrayList<>();

        List<DownLoadBean> beanList = DataSet.getDownLoadBeans();
        for (DownLoadBean bean : beanList) {
            if (bean.getStatus() == 400) {
                solveCourse(bean);
            }

        }
    }


    /**
     * Groups beans by course id. The first bean of a course creates its CourseInfo with id, cover
     * and name, and each later bean with the same id calls addDown on that entry. For beans with
     * course ids 5, 5, 7 the list ends with two entries: course 5 has addDown called once and
     * course 7 not at all. Needs courseInfos to be non-null, as solveData makes it.
     */
    public void solveCourse(DownLoadBean downLoadBean) {

        for (CourseInfo info : courseInfos) {
            if (downLoadBean.getCourseId() == info.getId()) {
                info.addDown();
                return;
            }
        }

        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setId(downLoadBean.getCourseId());
        courseInfo.setCover(downLoadBean.getCover());
        courseInfo.setName(downLoadBean.getCourseTitle());
        courseInfos.add(courseInfo);

    }


    @Override
    public void onPause() {
        // Detaching here stops new updates from being queued while the fragment is paused, but a
        // message already queued can still rebuild the list afterwards.
        DownloadController.detach(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        DownloadController.attach(this);
        super.onResume();
    }

    /**
     * Handler() takes the looper of the thread that builds the fragment. Each message triggers one
     * full rebuild, whatever it contains.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            solveData();
            mAdapter.setNewData(courseInfos);
        }
    };

    @Override
    public void update() {
        Log.e("qyh", "下载完成");
        handler.sendMessage(new Message());
    }

}
