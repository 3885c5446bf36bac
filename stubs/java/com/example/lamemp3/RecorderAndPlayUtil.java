// Stand-in for the lamemp3 module's RecorderAndPlayUtil (not served by any registry): records with
// MP3Recorder into a new file under the app's files directory and plays a recording with
// android.media.MediaPlayer.
package com.example.lamemp3;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records through one MP3Recorder into a new timestamp-named .mp3 under the files directory, and
 * plays a path on one MediaPlayer that is released before the next play, on completion or on
 * failure.
 */
public class RecorderAndPlayUtil {
    private final Context context;
    private final MP3Recorder recorder = new MP3Recorder();
    private String recorderPath;
    private MediaPlayer player;

    public RecorderAndPlayUtil(Context context) {
        this.context = context;
    }

    public MP3Recorder getRecorder() {
        return recorder;
    }

    public void startRecording() {
        File dir = new File(context.getFilesDir(), "lamemp3");
        dir.mkdirs();
        recorderPath = new File(dir, System.currentTimeMillis() + ".mp3").getAbsolutePath();
        recorder.setFilePath(recorderPath);
        recorder.start();
    }

    public void pauseRecording() {
        recorder.pause();
    }

    public void continueRecording() {
        recorder.restore();
    }

    public void stopRecording() {
        recorder.stop();
    }

    public String getRecorderPath() {
        return recorderPath;
    }

    public void startPlaying(String path) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if (player == mp) {
                    player = null;
                }
            }
        });
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.e("RecorderAndPlayUtil", "cannot play " + path + ": " + e);
            player.release();
            player = null;
        }
    }
}
