/*
 * Plays one video, given by the "vid" extra, in a CustomVideoPlayer and forwards the activity's
 * lifecycle and configuration changes to it. setOthers initialises the player with whether the
 * video finished downloading, then starts playback one second later through the handler.
 * startPlayer plays when the network is up or DataSet has a record for the id. Leaving is allowed
 * only when the player's canBackPressed agrees, for both the back key and the close icon.
 */
package com.pridatec.tourism.activity.mine.download;

import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.video.utils.DataSet;
import com.pridatec.tourism.view.CustomVideoPlayer;

import de.greenrobot.event.EventBus;

/**
 * 播放下载视频
 */

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.player)
    CustomVideoPlayer player;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    private String vid;
    /** Runs the delayed start; onDestroy drops what is still pending. */
    private final Handler handler = new Handler();

    @Override
    public void initView() {
        setContentView(R.layout.activity_play_video);
        // vid is null when the extra is missing, and startPlayer then shows a failure toast.
        vid = getIntent().getStringExtra("vid");
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setOthers() {
        // The player is created, then given the id and whether its download finished, all before
        // the delayed start.
        Boolean ishas = DataSet.hasDownSuccess(vid);
        player.onCreat();
        player.setData(vid,ishas,1);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlayer();
            }
        }, 1000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientations give the container full width and height, and the player itself then
        // handles the orientation change.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlPlayer.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlPlayer.setLayoutParams(params);
        }

        player.onConfiguration(newConfig);

    }

    private void startPlayer() {
        if (TextUtils.isEmpty(vid)) {
            toastMsg("视频播放失败，请重试");
            return;
        }

        Boolean isHas= DataSet.hasDownLoadBean(vid);
        // A record in DataSet allows playback without a network; with neither, a toast is shown
        // instead of playback.
        if (Utils.isNetworkAvailable(this) || isHas) {
            player.setVisibility(View.VISIBLE);
            player.startPlay();
        } else {
            toastMsg("当前网络异常，请检查网络");
        }
    }

    /* *********************生命周期管理************************** */
    @Override
    protected void onResume() {
        super.onResume();
        player.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.onStop();
    }

    @Override
    public void onBackPressed() {
        // When canBackPressed returns false, the back key does nothing here.
        if (player.canBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        player.onDestroy();
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // The close icon follows the same rule as the back key.
                if (player.canBackPressed()) {
                    finish();
                }
                break;
        }
    }

}
