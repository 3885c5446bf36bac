// Stand-in for the lamemp3 module's MP3Recorder (a LAME-based microphone recorder, not served by
// any registry). There is no microphone here: it records silence. start, pause, restore and stop
// keep the recording time, and stop writes that long a silent MP3 (at least one second) to the
// path it was given, as MPEG-1 Layer III frames (32 kbit/s, 32 kHz, mono) of zero samples. It tells
// its handler each step.
package com.example.lamemp3;

import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    /** The what of the messages the handler gets. */
    private static final int MSG_REC_STARTED = 1, MSG_REC_PAUSE = 2, MSG_REC_RESTORE = 3,
            MSG_REC_STOPPED = 4, MSG_ERROR = 5;
    /** One frame: 1152 samples at 32 kHz = 36 ms, 144 * 32000 / 32000 = 144 bytes. */
    private static final int FRAME_MS = 36, FRAME_BYTES = 144;
    /** Sync, MPEG-1, Layer III, no CRC; 32 kbit/s, 32 kHz, no padding; mono. */
    private static final byte[] HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x18, (byte) 0xC0};

    private String filePath;
    private Handler handler;
    private boolean recording, paused;
    private long recordedMs, resumedAt;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHandle(Handler handler) {
        this.handler = handler;
    }

    public void start() {
        recording = true;
        paused = false;
        recordedMs = 0;
        resumedAt = now();
        tell(MSG_REC_STARTED);
    }

    public void pause() {
        if (recording && !paused) {
            recordedMs += now() - resumedAt;
            paused = true;
            tell(MSG_REC_PAUSE);
        }
    }

    public void restore() {
        if (recording && paused) {
            resumedAt = now();
            paused = false;
            tell(MSG_REC_RESTORE);
        }
    }

    public void stop() {
        if (!recording) {
            return;
        }
        pause();
        recording = false;
        int frames = (int) (Math.max(recordedMs, 1000) / FRAME_MS) + 1;
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(HEADER, 0, frame, 0, HEADER.length);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
            tell(MSG_REC_STOPPED);
        } catch (IOException e) {
            Log.e("MP3Recorder", "cannot write " + filePath + ": " + e);
            tell(MSG_ERROR);
        }
    }

    private static long now() {
        return System.nanoTime() / 1000000;
    }

    private void tell(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
