// Stand-in for the bokecc (CC video) SDK's DWIjkMediaPlayer (not served by any registry). There is
// no video cloud or decoder here: it plays nothing and draws nothing, and only keeps the state a
// player reports (source, prepared, playing, position; the duration stays unknown, 0) until reset.
// A local file that does not exist is refused as the real player would.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DWIjkMediaPlayer {
    private String source;
    private boolean prepared, playing;
    private long position;

    public void setSurface(Surface surface) {
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException("no video file " + path);
        }
        source = path;
    }

    /** Plays the cloud video of this id: here it only becomes the source. */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        source = "vid:" + videoId;
    }

    public void prepareAsync() {
        prepared = source != null;
        Log.i("DWIjkMediaPlayer", "prepared " + source + " (nothing is decoded here)");
    }

    public void start() {
        playing = prepared;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = Math.max(0, msec);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    public void reset() {
        source = null;
        prepared = false;
        playing = false;
        position = 0;
    }

    public void release() {
        reset();
    }
}
