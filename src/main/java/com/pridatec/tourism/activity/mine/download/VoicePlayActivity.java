/*
 * Plays an audio file from the local voice folder, picked by the file name in the "url" extra, and
 * shows the "cover" extra as an image. playVoice builds the MediaPlayer and starts preparing it.
 * The prepared callback starts playback, shows the total length, and starts MyThread. MyThread
 * posts message 1 every second, and the handler then moves the time label and seek bar on the main
 * thread. The prepared flag blocks taps and seeks until the player is ready. onDestroy releases
 * the player, and the destroyed and isPlayVoice flags stop the thread and the handler from using
 * it afterwards.
 */
package com.pridatec.tourism.activity.mine.download;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.FileUtils;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.tourism.R;
import com.pridatec.tourism.base.App;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.video.HotspotSeekBar;
import com.pridatec.tourism.video.MediaUtil;

import java.io.IOException;

public class VoicePlayActivity extends BaseActivity {

    @BindView(R.id.iv_couver)
    ImageView ivCouver;
    @BindView(R.id.iv_play_voice)
    ImageView ivPlayVoice;
    @BindView(R.id.tv_play_duration_voice)
    TextView tvPlayDurationVoice;
    @BindView(R.id.skb_progress_voice)
    HotspotSeekBar skbProgressVoice;
    @BindView(R.id.tv_duration_voice)
    TextView tvDurationVoice;
    @BindView(R.id.ll_player_voice)
    LinearLayout llPlayerVoice;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    private String url;
    private String cover;
    private MediaPlayer mediaPlayer;
    /**
     * Total length in milliseconds, read from the player once it is prepared; it stays 0 until
     * then.
     */
    private int duration;
    /**
     * Starts true because playback begins on its own once the player is prepared; the pause branch
     * and onDestroy set it false.
     */
    private boolean isPlayVoice=true;
    /** Set once the player is prepared; taps and seeks before that are ignored. */
    private boolean prepared;
    /** Set in onDestroy; it ends the refresh thread. */
    private volatile boolean destroyed;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                // Skips the refresh while paused or after onDestroy; in that case mediaPlayer may
                // already be null, and reading its position would fail.
                if(isPlayVoice) {
                    tvPlayDurationVoice.setText(Utils.millsecondsToMinuteSecondStr(mediaPlayer.getCurrentPosition()));
                    skbProgressVoice.setProgress(mediaPlayer.getCurrentPosition(), duration);
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_play_voice);
        url = getIntent().getStringExtra("url");
        // Only the file name of url is used, to find the local copy; cover is passed to the image
        // loader.
        cover = getIntent().getStringExtra("cover");
    }

    @Override
    public void setListener() {
        skbProgressVoice.setOnSeekBarChangeListener(hotspotOnSeekBarChangeListener);
        skbProgressVoice.setOnIndicatorTouchListener(new HotspotSeekBar.OnIndicatorTouchListener() {
            @Override
            public void onIndicatorTouch(int currentPosition) {
                // The indicator position is treated as seconds and seekTo takes milliseconds, so
                // 42 becomes 42000.
                if (mediaPlayer != null && prepared) {
                    mediaPlayer.seekTo(currentPosition * 1000);
                }
            }
        });
    }

    @Override
    public void setOthers() {
        playVoice();
        // The stop icon shows at once, because playback starts by itself when preparation
        // finishes.
        ivPlayVoice.setImageResource(R.drawable.smallstop_ic);
        // Appending "" turns a missing cover extra into the string "null" instead of passing null
        // on.
        App.setImage(this, cover + "", ivCouver);
    }


    @OnClick({R.id.iv_play_voice, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play_voice:
                // Before preparation finishes the player cannot be paused or started, so the tap
                // does nothing.
                if (!prepared) {
                    break;
                }
                if (mediaPlayer.isPlaying()) {
                    isPlayVoice=false;
                    mediaPlayer.pause();
                    ivPlayVoice.setImageResource(R.drawable.smallbegin_ic);
                } else {
                    isPlayVoice=true;
                    mediaPlayer.start();
                    ivPlayVoice.setImageResource(R.drawable.smallstop_ic);
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    private void playVoice() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                // The path is the voice folder, then "/", then the file name taken from url.
                mediaPlayer.setDataSource(MediaUtil.createVoiceFile().toString() + "/" + FileUtils.getFileName(url));
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Set before start so that taps and seeks are accepted from this point on.
                        prepared = true;
                        mediaPlayer.start();
                        duration = mediaPlayer.getDuration();
                        tvDurationVoice.setText(Utils.millsecondsToMinuteSecondStr(duration));
                        // Only one refresh thread starts, because playVoice creates the player
                        // only when none exists.
                        new MyThread().start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Only the icon changes here; the next tap finds the player not playing
                        // and calls start, which plays the file again from the beginning.
                        ivPlayVoice.setImageResource(R.drawable.smallbegin_ic);
                    }
                });
            } catch (IOException e) {
                // When the source cannot be set, prepared stays false, so the play button and the
                // seek bar stay inert.
                e.printStackTrace();
                toastMsg("音频播放失败，请重试");
            }
        }
    }

    HotspotSeekBar.OnSeekBarChangeListener hotspotOnSeekBarChangeListener = new HotspotSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(HotspotSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(HotspotSeekBar seekBar, float trackStopPercent) {
            if (!prepared) {
                return;
            }
            // trackStopPercent is used as a fraction of the length: 200000 ms times 0.25 gives a
            // seek to 50000 ms.
            int progress = (int) (mediaPlayer.getDuration() * trackStopPercent);
            tvPlayDurationVoice.setText(Utils.millsecondsToMinuteSecondStr(progress));
            mediaPlayer.seekTo(progress);
        }
    };

    /**
     * Posts message 1 to the handler once a second, so the time label and seek bar follow
     * playback, until the screen is destroyed.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            // The loop re-reads destroyed, which is volatile, on each pass, so it ends within
            // about a second of onDestroy.
            while (!destroyed) {
                try {
                    // Sleeping first means the first refresh comes one second after playback
                    // starts; an interrupt is only logged and the loop goes on.
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mediaPlayer!=null) {
            // Releasing frees the player, and the null marks it as gone for the handler and the
            // click code.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing this flag makes the handler ignore any message 1 already queued, since those
        // would otherwise read the released player.
        isPlayVoice=false;
        destroyed = true;
    }
}
