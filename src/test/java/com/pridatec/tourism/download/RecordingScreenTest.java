/*
 * Drives the developer's recording screen through one full record, pause, continue, stop and play
 * cycle. It checks three things: the handler messages the screen logs under the "qyh" tag, the
 * single non-empty MP3 file it leaves under files/lamemp3, and that the recorder utility logs
 * nothing.
 */
package com.pridatec.tourism.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.TestActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The developer's recording test screen (declared, opened directly) over the MP3 recorder. */
@RunWith(RobolectricTestRunner.class)
public class RecordingScreenTest {

    @Test
    public void recordsPausesContinuesStopsAndPlays() {
        AppDriver app = new AppDriver();
        AppDriver.mediaDevice();
        TestActivity screen = (TestActivity) app.launch(TestActivity.class);
        // This play tap comes before anything is recorded, and the expected list has no entry for
        // it, so playing with nothing recorded must log no msg.what line.
        app.tap("播放");
        for (String button : new String[]{"开始录制", "暂停录制", "继续录制", "停止录制", "播放"}) {
            app.tap(button);
        }
        List<String> told = new ArrayList<>();
        // Keeps only the msg.what lines, in the order they were logged, so each tap in the loop
        // maps to one entry.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("qyh")) {
            if (item.msg.startsWith("msg.what")) {
                told.add(item.msg);
            }
        }
        // The five loop taps map in order to 1, 2, 3, 2 and 4, so stopping reports the same code
        // (2) as pausing.
        assertEquals(Arrays.asList("msg.what===1", "msg.what===2", "msg.what===3", "msg.what===2", "msg.what===4"), told);
        File[] recordings = new File(screen.getFilesDir(), "lamemp3").listFiles();
        assertEquals(1, recordings.length);
        assertTrue(recordings[0].getName().endsWith(".mp3") && recordings[0].length() > 0);
        // The recorder utility logs under this tag, so an empty list means the whole cycle ran
        // without it logging anything.
        assertTrue(ShadowLog.getLogsForTag("RecorderAndPlayUtil").isEmpty());
    }
}
