package com.pridatec.tourism.activity.train;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

/**
 * Wraps one MediaPlayer for a single audio source and reports to the given Handler: what 1 carries
 * the position in ms about once a second, 2 means playback finished, 3 means paused.
 */
public class MediaPlayHelper implements MediaHelpImpl {

    private Context context;
    public MediaPlayer mediaPlayer;
    private String filepath = "";
    private Handler handler;
    public volatile boolean isPlay = false;
    /** True once the current filepath has been prepared; a failed prepare leaves it false. */
    private boolean isValid = false;
    private int play_times = 0;
    public int lengthtime;
    public int current_time = 0;
    private volatile Mythred mythred;
    //消息标志型号
    public int type = 0;

    public MediaPlayHelper(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        initMediaPaly();
    }

    public void setMessgaeFlag(int playtype) {
        type = playtype;
    }

    /**
     * Creates the player on first use. A source is loaded only once filepath is set, so the call
     * from the constructor just attaches the completion listener. prepare() runs synchronously;
     * isValid tells whether it succeeded.
     */
    public void initMediaPaly() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        try {
            if (!TextUtils.isEmpty(filepath)) {
                isValid = false;
                mediaPlayer.reset();
                if (filepath.startsWith("http://") || filepath.startsWith("https://")) {
                    mediaPlayer.setDataSource(context, Uri.parse(filepath));
                } else {
                    mediaPlayer.setDataSource(context, Uri.parse("file://"
                            + filepath));
                }
                mediaPlayer.prepare();
                isValid = true;
                // Duration is in ms. If prepare throws, lengthtime keeps its previous value.
                lengthtime = mediaPlayer.getDuration();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("播放", "播放时长：" + lengthtime / 1000 + "秒");

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            //播放结束
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlay = false;
                if (mythred != null) {
                    mythred = null;
                }
                if (handler != null) {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }

                Log.e("播放完成", "播放");
            }

        });
    }


    @Override
    public void stopPlay() {
        isPlay = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
        if (mythred != null) {
            mythred = null;
        }
    }

    @Override
    public int getDurationTime() {
        return lengthtime;
    }

    @Override
    public void startOrResumePlay(String path) {
        play_times = 0;
        // Acts as a toggle: if the player is already playing, this call pauses instead of
        // starting. After relasePlay there is no player, and initMediaPaly below makes a new one.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlay();
        } else {
            isPlay = true;
            if (TextUtils.isEmpty(filepath)) {
                filepath = path;
                initMediaPaly();
                if (isValid) {
                    mediaPlayer.start();
                }
            } else if (path.equals(filepath) && isValid) {
                mediaPlayer.start();
            } else {
                filepath = path;
                initMediaPaly();
                if (isValid) {
                    mediaPlayer.start();
                }
            }
            // A source that could not be prepared is not started: message 3 resets the caller's
            // button, and the next call prepares it again.
            if (!isValid) {
                isPlay = false;
                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
                return;
            }
            // The progress thread runs only when there is a handler to post to.
            if (handler != null) {
                mythred = new Mythred();
                mythred.start();
            }
        }
    }

    @Override
    public void seekToPlay(int progress) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
            current_time = mediaPlayer.getCurrentPosition();
            Log.e("seekToPlay>>>>>>", "进度条位置：" + progress + "播放位置：" + current_time);
        }
    }


    /**
     * Afterwards mediaPlayer is null; initMediaPaly creates a fresh one on its next call. It holds
     * the lock the progress thread reads the player under, so that thread never sees it released.
     */
    @Override
    public synchronized void relasePlay() {
        isPlay = false;
        isValid = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    class Mythred extends Thread {

        @Override
        public void run() {
            super.run();
            int dura_time = lengthtime;
            // play_times is reset to 0 in startOrResumePlay so the loop is entered. It exits once
            // isPlay turns false, through stopPlay, completion or relasePlay, or once a newer
            // thread has replaced this one.
            while ((play_times <= dura_time)) {
                int currentPosition;
                synchronized (MediaPlayHelper.this) {
                    if (!isPlay || mythred != this) {
                        break;
                    }
                    currentPosition = mediaPlayer.getCurrentPosition();//当前
                }
                Log.e("MyRunnable>>>>>>>", "最新的位置：" + currentPosition + "总时长：" + dura_time);
                play_times = currentPosition;
                // Progress messages are posted only while type is 0.
                if (type == 0) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = play_times;
                    handler.sendMessage(msg);
                }
                SystemClock.sleep(1000);
            }

        }
    }

}
