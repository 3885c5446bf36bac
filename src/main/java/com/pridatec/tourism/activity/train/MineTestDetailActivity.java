/*
 * Shows one evaluation's text, plays its audio through MediaPlayHelper with a seek bar, and loads
 * its comment list from the server. initView reads id, url and content from the intent,
 * setListener creates the helper and the adapter, and setOthers fills in the text and requests
 * data. Each getData call advances page before the request, and httpResponse replaces the list
 * when page is 1 and appends to it otherwise. The handler turns the helper's messages 1, 2 and 3
 * into seek-bar progress and play-button images.
 */
package com.pridatec.tourism.activity.train;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.adapter.MineTestDetailAdapter;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.bean.CommentDetailBean;
import com.pridatec.tourism.http.HttpRxListener;
import com.pridatec.tourism.http.RtRxOkHttp;
import com.pridatec.tourism.http.createRequestBodyUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的评测详情
 */

public class MineTestDetailActivity extends BaseActivity implements HttpRxListener {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.test_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.comm_tv)
    TextView comm_tv;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.play_music_btn)
    ImageButton play_music_btn;

    private List<CommentDetailBean.DataBean> list;
    private MineTestDetailAdapter mineTestDetailAdapter;
    private MediaPlayHelper mediaPlayHelper;
    /**
     * The evaluation id from the intent, or 0 when the intent has none; it is sent with every
     * comment request.
     */
    private int id;
    private String url;
    private String content;
    /**
     * The number of the last page asked for; it stays 0 until the first getData call, so the first
     * response sees 1.
     */
    private int page = 0;

    @Override
    public void httpResponse(Object info, boolean isSuccess, int tag) {
        // This runs before the success check, so the load-more footer also stops when the request
        // fails.
        mineTestDetailAdapter.loadMoreComplete();
        if (!isSuccess) return;
        switch (tag) {
            case 1:
                CommentDetailBean commentDetail = (CommentDetailBean) info;
                if (commentDetail.getCode() == 1) {
                    if (page == 1) {
                        mineTestDetailAdapter.setNewData(commentDetail.getData());
                    } else {
                        mineTestDetailAdapter.addData(commentDetail.getData());
                    }
                    // A page shorter than listRows is treated as the last one; for example, 3 rows
                    // with listRows 10 end further load-more calls.
                    if (commentDetail.getData().size() < App.getInstance().listRows) {
                        mineTestDetailAdapter.loadMoreEnd();
                    }
                }
                break;
        }
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_test_detail);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        id = getIntent().getIntExtra("id", 0);
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
    }

    @OnClick({R.id.iv_title_left, R.id.play_music_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.play_music_btn:
                // isPlay picks the branch: when nothing is playing, startOrResumePlay loads or
                // resumes url, and when audio is playing, stopPlay pauses it and sends message 3,
                // which restores the play image.
                if (!mediaPlayHelper.isPlay) {
                    mediaPlayHelper.startOrResumePlay(url);
                    // The duration is read after the start call, so the seek bar's range is the
                    // prepared length in milliseconds; if preparing failed, it keeps the previous
                    // length, or 0 if no source was ever prepared.
                    seekBar.setMax(mediaPlayHelper.getDurationTime());
                    // If the source could not be prepared, the message 3 sent inside
                    // startOrResumePlay is handled only after this click returns, so it replaces
                    // this pause image with the play image.
                    play_music_btn.setBackgroundResource(R.drawable.zt_big);
                } else {
                    mediaPlayHelper.stopPlay();
                }
                break;
        }
    }

    @Override
    public void setListener() {
        if (mediaPlayHelper==null) {
            // The handler field already exists at this point because field initializers run before
            // any method of the activity.
            mediaPlayHelper = new MediaPlayHelper(this, handler);
        }
        //正对列表点击  音频播放暂停
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        mineTestDetailAdapter = new MineTestDetailAdapter(R.layout.testing_detail_list_items, list, this, handler);
        mineTestDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        mineTestDetailAdapter.setAutoLoadMoreSize(4);
        recyclerView.setAdapter(mineTestDetailAdapter);
        //音频播放进度条
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                Log.e("setListener>>>", "滑动到：" + progress);
                mediaPlayHelper.seekToPlay(progress);
            }
        });
    }

    @Override
    public void setOthers() {
        list = new ArrayList<>();
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        comm_tv.setText(content);
        getData();
    }

    private void getData() {
        // page is advanced before the request. Only id and token go into the body, so page only
        // decides in httpResponse whether the data replaces the list or is appended.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", App.getInstance().getToken());
        Observable<CommentDetailBean> commentDetail = RtRxOkHttp.getApiService().getCommentDetail(createRequestBodyUtil.createRequestBody(map));
        // Tag 1 sends the result to case 1 of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(commentDetail, this, 1);
    }

    /**
     * Messages are handled on the thread that created the activity, so the helper's progress
     * thread never touches the views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 carries the playback position in milliseconds; for example, a
                    // duration of 60000 and a position of 15000 give has_time 45 seconds.
                    int current_time = (int) msg.obj;
                    int  play_time = mediaPlayHelper.getDurationTime();
                    int has_time = (play_time - current_time) / 1000;
                    seekBar.setProgress(current_time);
                    Log.i("", "当前时间：" + current_time + "剩余时间：" + has_time);
                    break;
                // Message 2 means playback finished: the play image comes back and the adapter is
                // told status 2 and redrawn.
                case 2:
                    play_music_btn.setBackgroundResource(R.drawable.bf_big);
                    mineTestDetailAdapter.setPlayStatus(2);
                    mineTestDetailAdapter.notifyDataSetChanged();
                    break;
                // Message 3 comes from stopPlay or from a source that failed to prepare.
                case 3:
                    play_music_btn.setBackgroundResource(R.drawable.bf_big);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen releases the player and drops its pending messages.
        mediaPlayHelper.relasePlay();
        // Passing null removes every pending message and callback queued on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
