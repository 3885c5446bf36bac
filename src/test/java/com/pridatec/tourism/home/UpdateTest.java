/*
 * Checks the update offer at start. While the served version is not newer, entering as a guest
 * shows no "立即更新" button. After HomeSteps.serve sets versionCode 2 and versionName 1.1, entering
 * again shows the update dialog. Tapping the button opens VersionUpdateActivity, which downloads
 * the APK into the app's external files directory, and the test compares that file with the served
 * one.
 */
package com.pridatec.tourism.home;

import static com.pridatec.tourism.home.HomeSteps.guest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pridatec.mclibrary.activity.VersionUpdateActivity;
import com.pridatec.tourism.AppDriver;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The update check at start: offered only when the server's version code is newer, then downloaded. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedFromTheServer() throws Exception {
        guest(app);
        // The served version is not newer yet, so no update dialog appears.
        assertFalse(app.texts().contains("立即更新"));

        HomeSteps.serve(d -> {
            JsonObject v = d.getAsJsonObject("version");
            v.addProperty("versionCode", 2);
            v.addProperty("versionName", "1.1");
        });
        // Entering again makes the start check read the changed version.
        guest(app);
        List<String> dialog = app.texts();
        assertEquals("更新至1.1", dialog.get(0));
        assertTrue(dialog.contains("修复已知问题，提升使用体验。"));
        app.tap("立即更新");
        VersionUpdateActivity update = app.top(VersionUpdateActivity.class);
        // Polls at most 100 times at 50 ms, about five seconds, settling each time until "下载完成"
        // shows. If it never shows, the assertions below fail.
        for (int i = 0; i < 100 && !app.texts().toString().contains("下载完成"); i++) {
            Thread.sleep(50);
            app.settle();
        }
        File apk = new File(update.getExternalFilesDir(null), "app.apk");
        assertEquals("下载完成：" + apk.getPath(), app.texts().get(0));
        assertEquals("100%", app.texts().get(1));
        // The downloaded file must match, byte for byte, the file the backend serves from
        // stubs/backend/data/media.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/data/media/app.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }
}
