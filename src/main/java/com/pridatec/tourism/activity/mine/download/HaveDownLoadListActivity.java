/*
 * Lists the finished downloads of one course and lets the user play or delete them. initView reads
 * the course id, setListener builds the adapter and its listeners, and setOthers sets the title
 * and loads the first list. setListener must therefore run before setOthers, or solveData would
 * meet a null adapter. Every load and refresh goes through solveData, which filters the shared
 * DataSet records. A deletion removes the file on external storage, then the DataSet record, then
 * the adapter row, in that order.
 */
package com.pridatec.tourism.activity.mine.download;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.utils.DeleteFileUtil;
import com.pridatec.mclibrary.utils.FileUtils;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.HaveDownloadSuccessAdapter;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.video.utils.DataSet;
import com.pridatec.tourism.video.utils.DownLoadBean;

import java.util.ArrayList;
import java.util.List;

public class HaveDownLoadListActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private HaveDownloadSuccessAdapter mAdapter;

    private int courseId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_recyclerview);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        // Without the extra, courseId is 0, and only records whose course id is 0 are shown.
        courseId=getIntent().getIntExtra("courseId",0);
    }

    @Override
    public void setListener() {
        recyView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; solveData supplies its rows later.
        mAdapter=new HaveDownloadSuccessAdapter(R.layout.item_download_success,null);
        recyView.setAdapter(mAdapter);
        EmptyView emptyView=getEmptView("下载中的视频将会出现在这里",R.drawable.xzz_img,null);
        mAdapter.setEmptyView(emptyView);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is synchronous, so the spinner can be stopped right after it.
                solveData();
                swipeRefresh.setRefreshing(false);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Audio rows open VoicePlayActivity with the url and cover. Other rows open
                // VideoPlayActivity, which reads the id from its "vid" extra.
                if(mAdapter.getData().get(position).getIsVoice()){
                    startActivity(new Intent(HaveDownLoadListActivity.this,VoicePlayActivity.class)
                                          .putExtra("url",mAdapter.getData().get(position).getUrl())
                            .putExtra("cover",mAdapter.getData().get(position).getCover()) );

                }else {
                    startActivity(new Intent(HaveDownLoadListActivity.this,VideoPlayActivity.class)
                            .putExtra("vid",mAdapter.getData().get(position).getVideoId()));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // Every child click the adapter reports is treated as a request to delete that row.
               deleteVideo(position);
            }
        });
    }

    /**
     * Nothing is deleted until the user confirms in the dialog.
     */
    private void deleteVideo(int position) {
        PromptDialog dialog=new PromptDialog(this, "确定要删除该条文件？", new PromptDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                String filePath;
                //删除对应的mp4 以及本地数据
                if(mAdapter.getData().get(position).getIsVoice()){
                    //音频文件删除
                    filePath= Environment.getExternalStorageDirectory()+"/"+ ".Tourism/voices"+"/"+ FileUtils.getFileName(mAdapter.getData().get(position).getUrl());
                }else {
                    //视频文件删除
                    filePath= Environment.getExternalStorageDirectory()+"/"+ ".Tourism/video"+"/"+mAdapter.getData().get(position).getVideoId();
                }
                // Audio files live under .Tourism/voices, named by the file name FileUtils takes
                // from their url. Video files live under .Tourism/video, named by video id.
                // DataSet is cleared by video id before the row is removed, because remove shifts
                // the positions of later rows.
                DeleteFileUtil.deleteFile(filePath);
                DataSet.removeDownLoadBean(mAdapter.getData().get(position).getVideoId());
                mAdapter.remove(position);
                toastMsg("删除成功");
            }
        });
        dialog.show();
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        tvTitle.setText("下载列表");

        solveData();
    }

    private void solveData() {
        List<DownLoadBean> beanList=DataSet.getDownLoadBeans();
        List<DownLoadBean> list=new ArrayList<>();
        for (DownLoadBean b:beanList) {
            // Only records of this course whose status equals 400 are kept, and the filtered list
            // replaces the adapter's data.
            if(b.getCourseId()==courseId && b.getStatus()== 400){
                list.add(b);
            }
        }
        mAdapter.setNewData(list);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }
}
