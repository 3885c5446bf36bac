/*
 * Lists every download in DataSet whose status is not 400, one row per bean, so each bean appears
 * either here or, grouped by course, in MineHaveDownloadFragment. solveData rebuilds
 * downLoadBeans, and callers push the new list with setNewData after setOthers, a swipe refresh, a
 * DownloadController notification or a confirmed delete. The state button on a row passes its
 * position to DownloadController.parseItemClick only for status 200 or 300. The delete button asks
 * for confirmation before it removes anything. Updates arrive through update between onResume and
 * onPause, and the list is rebuilt on handler's thread.
 */
package com.pridatec.tourism.fragment.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.utils.DeleteFileUtil;
import com.pridatec.mclibrary.utils.FileUtils;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.DownloaddingAdapter;
import com.pridatec.tourism.base.BaseFragment;
import com.pridatec.tourism.video.utils.DataSet;
import com.pridatec.tourism.video.utils.DownLoadBean;
import com.pridatec.tourism.video.utils.DownloadController;

import java.util.ArrayList;
import java.util.List;

public class MineInDownloadFragment extends BaseFragment implements DownloadController.Observer {

    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;


    private DownloaddingAdapter mAdapter;

    @Override
    public void initView() {
        layoutView = View.inflate(getActivity(), R.layout.fragment_in_download, null);
    }

    @Override
    public void setListener() {

        rcyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Like every later list, this one is replaced whole by setNewData and never edited in
        // place.
        mAdapter = new DownloaddingAdapter(R.layout.item_downloadding, downLoadBeans);
        rcyView.setAdapter(mAdapter);

        EmptyView emptyView = getEmptView("下载中的视频将会出现在这里", R.drawable.xzz_img, null);
        mAdapter.setEmptyView(emptyView);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                solveData();
                mAdapter.setNewData(downLoadBeans);
                        swipeRefresh.setRefreshing(false);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_state:
                        // The status comes from the adapter's current row, so it reflects the last
                        // rebuild. Any status other than 200 or 300 makes the state button do
                        // nothing.
                        switch (mAdapter.getData().get(position).getStatus()) {

                            case 200:
                                DownloadController.parseItemClick(position);
                                break;
                            case 300:
                                DownloadController.parseItemClick(position);
                                break;

                        }
                        break;
                    case  R.id.tv_delete:
                        deleteVideo(position);
                        break;
                }


            }
        });
    }


    List<DownLoadBean> downLoadBeans;

    @Override
    public void setOthers() {
        solveData();
        mAdapter.setNewData(downLoadBeans);
    }


    @OnClick({R.id.ll_download, R.id.ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_download:
                break;
            case R.id.ll_delete:

                break;
        }
    }

    /**
     * Nothing is removed until the user confirms. Then the file, the DataSet entry and the adapter
     * row go, in that order. The row is taken when the dialog opens, as progress updates may
     * rebuild the list while it is open.
     */
    private void deleteVideo(final int position) {
        final DownLoadBean bean = mAdapter.getData().get(position);
        PromptDialog dialog = new PromptDialog(getActivity(), "确定要删除该条文件？", new PromptDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                String path = "";
                if (bean.getIsVoice()) {


                    // "/".concat(".Tourism/voices").concat("/") evaluates to "/.Tourism/voices/",
                    // so the path is the storage root, then that folder, then the name
                    // FileUtils.getFileName derives from the bean's URL.
                    path = Environment.getExternalStorageDirectory() + "/".concat(".Tourism/voices").concat("/")
                            + FileUtils.getFileName(bean.getUrl());

                } else {

                    // For videos the path is built from videoId under "/.Tourism/video/", not from
                    // the URL.
                    path = Environment.getExternalStorageDirectory() + "/".concat(".Tourism/video").concat("/")
                            + bean.getVideoId();
                }


                DeleteFileUtil.deleteFile(path);

                // The bean is removed by videoId, the same value the video path uses.
                DataSet.removeDownLoadBean(bean.getVideoId());

                // Rebuilding from DataSet drops the deleted bean from the list without relying on
                // the position captured earlier.
                solveData();
                mAdapter.setNewData(downLoadBeans);
                toastMsg("删除成功");
            }
        });
        dialog.show();
    }

    private void solveData() {
        downLoadBeans = new ArrayList<>();

        List<DownLoadBean> beanList = DataSet.getDownLoadBeans();
        for (DownLoadBean bean : beanList) {
            // Any status other than 400 keeps a bean here, including statuses the state button
            // ignores.
            if (bean.getStatus() != 400) {
                downLoadBeans.add(bean);
            }
        }
    }


    @Override
    public void onPause() {
        // Detached while paused, so progress updates do not rebuild a hidden list; a message
        // already queued still runs.
        DownloadController.detach(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        DownloadController.attach(this);
        super.onResume();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            solveData();
            mAdapter.setNewData(downLoadBeans);
        }
    };

    @Override
    public void update() {
        Log.e("qyh", "下载进度更新1");
        // The empty message moves the rebuild onto the handler's thread, with one full rebuild for
        // each call to update.
        handler.sendMessage(new Message());
    }

}
