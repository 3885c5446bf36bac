/*
 * The host calls onCreat to take App's shared player, then setData to pick a vid, then startPlay.
 * startPlay sets the source once per setData, from a local file or online by vid, then starts
 * playback and a 500 ms tick that redraws the controls. The surface and the player may arrive in
 * either order, and whichever comes second attaches the surface. wantPlay holds what the user
 * asked for and drives the spinner, and resumePlay carries it across onPause and onResume.
 */
package com.pridatec.tourism.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.download.MineDownloadActivity;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.service.DownloadService;
import com.pridatec.tourism.video.utils.DataSet;
import com.pridatec.tourism.video.utils.DownLoadBean;
import com.pridatec.tourism.video.utils.DownloadController;

/**
 * 视频播放器：App 的 DWIjkMediaPlayer 画在 TextureView 上，底部控制条（播放/暂停、进度、全屏）。
 * 已下载的视频播放本地文件，否则按 vid 在线播放。宿主 Activity 转发生命周期。
 */
public class CustomVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String USER_ID = "YOUR_USER_ID";
    private static final String API_KEY = "YOUR_API_KEY";

    private final ProgressBar pbLoading;
    private final View llControl;
    private final ImageView ivPlay;
    private final TextView tvCurrent, tvDuration, tvFull;
    private final SeekBar sbProgress;
    private DWIjkMediaPlayer player;
    private Surface surface;
    private String vid;
    /**
     * Boxed; only Boolean.TRUE counts as downloaded, so null plays online.
     */
    private Boolean hasDownloaded;
    /**
     * sourceSet is true once a source is prepared for the current vid. tracking is true while the
     * user drags the bar, so refresh leaves its thumb alone.
     */
    private boolean sourceSet, wantPlay, resumePlay, tracking;
    /**
     * Milliseconds to jump to when playback starts; 0 means no jump is pending.
     */
    private int pendingSeek;
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 500 ms only while refresh reports that playback is wanted, so a
            // pause or the end of the video stops the loop.
            if (refresh()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_video_player, this);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = (TextureView) findViewById(R.id.ttv_video);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        llControl = findViewById(R.id.ll_control);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        tvCurrent = (TextView) findViewById(R.id.tv_current);
        tvDuration = (TextView) findViewById(R.id.tv_duration);
        tvFull = (TextView) findViewById(R.id.tv_full);
        sbProgress = (SeekBar) findViewById(R.id.skb_progress);
        textureView.setSurfaceTextureListener(this);
        textureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video shows or hides the control bar.
                llControl.setVisibility(llControl.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pauses or resumes a video the host has started.
                if (player == null || !sourceSet) {
                    return;
                }
                // When paused, startPlay resumes without reloading, because sourceSet is already
                // true.
                if (player.isPlaying()) {
                    player.pause();
                    wantPlay = false;
                    refresh();
                } else {
                    startPlay();
                }
            }
        });
        tvFull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the orientation; the label and full-screen flag change in
                // onConfiguration once the host forwards the new configuration.
                setOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (player != null && sourceSet) {
                    // Maps bar progress to milliseconds: with max 100, progress 25 on a 200000 ms
                    // video seeks to 50000.
                    player.seekTo(player.getDuration() * seekBar.getProgress() / seekBar.getMax());
                    refresh();
                }
            }
        });
    }

    public void onCreat() {
        // A surface that became available before this call is attached now.
        player = App.getInstance().getDWIjkPlayer();
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    /**
     * @param hasDownloaded 已下载完成则播放本地文件
     * @param type          1 视频
     */
    public void setData(String vid, Boolean hasDownloaded, int type) {
        this.vid = vid;
        this.hasDownloaded = hasDownloaded;
        // Clearing sourceSet makes the next startPlay reset the player and load the new source.
        sourceSet = false;
    }

    public void startPlay() {
        if (player == null) {
            return;
        }
        if (!sourceSet) {
            player.reset();
            try {
                // Local playback needs both the caller's flag and a DataSet record for vid;
                // otherwise the video plays online by vid.
                DownLoadBean bean = Boolean.TRUE.equals(hasDownloaded) ? DataSet.getDownLoadBean(vid) : null;
                if (bean != null) {
                    player.setDataSource(bean.getFile());
                } else {
                    player.setVideoPlayInfo(vid, USER_ID, API_KEY, getContext());
                }
                if (surface != null) {
                    player.setSurface(surface);
                }
                // start below is called without waiting for preparation, and the spinner shows
                // until isPlaying turns true.
                player.prepareAsync();
                sourceSet = true;
            } catch (Exception e) {
                e.printStackTrace();
                // sourceSet stays false, so the next startPlay tries loading again.
                Toast.makeText(getContext(), "视频播放失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        wantPlay = true;
        player.start();
        // A position saved by setSeekTo before a source existed is applied once and then cleared.
        if (pendingSeek > 0) {
            player.seekTo(pendingSeek);
            pendingSeek = 0;
        }
        // Removing first keeps a single tick loop running however often startPlay is called.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /**
     * 从该位置（毫秒）继续播放；尚未开始播放时记下，开始时跳转
     */
    public void setSeekTo(int ms) {
        // With a source set, it seeks and resumes now; otherwise the position waits for startPlay.
        if (player != null && sourceSet) {
            player.seekTo(ms);
            startPlay();
        } else {
            pendingSeek = ms;
        }
    }

    /**
     * 当前位置，毫秒
     */
    public int getProgress() {
        // Returns 0 before onCreat or after onDestroy.
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public int getVideoProgressBarVisibility() {
        return pbLoading.getVisibility();
    }

    /**
     * 全屏时先退出全屏，返回 false
     */
    public boolean canBackPressed() {
        // The host should finish only when this returns true.
        if (isLandscape()) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return true;
    }

    public void onConfiguration(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        tvFull.setText(landscape ? "退出全屏" : "全屏");
        // Window flags need an Activity context; in any other context only the label changes.
        if (getContext() instanceof Activity) {
            if (landscape) {
                ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public void onResume() {
        // A hidden player (the host is playing the audio) stays paused.
        if (resumePlay && getVisibility() == VISIBLE) {
            startPlay();
        }
        // Cleared even when not resuming, so a later onResume does not restart playback from an
        // older pause.
        resumePlay = false;
    }

    public void onPause() {
        if (player != null) {
            // Saves whether the user wanted playback so onResume can restore it; clearing wantPlay
            // then ends the tick loop.
            resumePlay = wantPlay;
            player.pause();
            wantPlay = false;
            refresh();
        }
    }

    public void onStop() {
        if (player != null) {
            // Leaves resumePlay alone, so the value saved by onPause survives onStop.
            player.pause();
        }
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        handler.removeCallbacks(tick);
        // After release, the null player makes the control methods return early until onCreat runs
        // again.
        App.getInstance().releaseDWIjkMediaPlayer();
        player = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * 加入下载列表并启动下载服务
     */
    public void startDown(DownLoadBean bean) {
        // A vid already in DataSet is not added a second time.
        if (DataSet.hasDownLoadBean(bean.getVideoId())) {
            Toast.makeText(getContext(), "已在下载列表中", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saves the record and its wrapper first; startService then starts the service or, if it
        // is running, delivers another start command to it.
        DownloadController.insertDownloadInfo(bean);
        getContext().startService(new Intent(getContext(), DownloadService.class));
        new AlertDialog.Builder(getContext())
                .setMessage("已加入下载列表")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getContext().startActivity(new Intent(getContext(), MineDownloadActivity.class).putExtra("loadding", true));
                    }
                })
                .create().show();
    }

    /**
     * Updates the controls; returns whether to keep ticking.
     */
    private boolean refresh() {
        if (player == null) {
            pbLoading.setVisibility(GONE);
            return false;
        }
        boolean playing = player.isPlaying();
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // At the end of the video isPlaying is false with position at duration. Clearing wantPlay
        // hides the spinner and ends the tick loop.
        if (wantPlay && !playing && duration > 0 && position >= duration) {
            wantPlay = false;
        }
        pbLoading.setVisibility(wantPlay && !playing ? VISIBLE : GONE);
        // The icon follows the player's actual state, not wantPlay.
        ivPlay.setImageResource(playing ? R.drawable.smallstop_ic : R.drawable.smallbegin_ic);
        tvCurrent.setText(Utils.millsecondsToMinuteSecondStr(position));
        tvDuration.setText(Utils.millsecondsToMinuteSecondStr(duration));
        if (!tracking) {
            // With max 100, position 30000 of 120000 ms gives 25, and an unknown duration gives 0.
            sbProgress.setProgress(duration > 0 ? (int) (position * sbProgress.getMax() / duration) : 0);
        }
        return wantPlay;
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void setOrientation(int orientation) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(orientation);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // If the player already exists the new surface is attached now; otherwise onCreat attaches
        // it.
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            // Detaching before release keeps the player from drawing into a released surface.
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets TextureView release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
