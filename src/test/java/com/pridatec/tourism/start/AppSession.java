package com.pridatec.tourism.start;

import android.app.Application;
import android.content.pm.PackageManager;

import com.pridatec.tourism.AppDriver;
import com.pridatec.tourism.activity.login.GuideActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app as a user runs it: the backend stand-in, then the launcher activity, then typed commands
 * from standard input (see {@link #HELP}). After each command it prints the top activity, the latest
 * toast and the visible texts, and writes a PNG of the screen into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppSession {
    static final String HELP = "commands: tap <id name|text> | type <id name> <text> | enter <id name>"
            + " | swipe left|right | back | wait <ms> | quit";

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        // the device: a memory card, a media player, and a user who allows what the app asks
        AppDriver.mediaDevice();
        Application context = RuntimeEnvironment.getApplication();
        app.grant(context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        File screens = new File("target/screens");
        screens.mkdirs();
        app.launch(GuideActivity.class);
        System.out.println(HELP);
        int n = 0;
        show(app, new File(screens, String.format("%03d.png", n++)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": app.tap(line.trim().substring(4).trim()); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "enter": app.enter(w[1]); break;
                    case "swipe": app.swipe(w[1]); break;
                    case "back": app.back(); break;
                    case "wait": app.waitFor(Long.parseLong(w[1])); break;
                    case "quit": return;
                    case "": continue;
                    default: System.out.println(HELP); continue;
                }
            } catch (Throwable e) {
                System.out.println("! " + e);
            }
            if (app.top() == null) {
                System.out.println("(the app has closed)");
                return;
            }
            show(app, new File(screens, String.format("%03d.png", n++)));
        }
    }

    private static void show(AppDriver app, File png) throws Exception {
        app.screenshot(png);
        System.out.println("== " + app.top().getClass().getSimpleName() + "   toast: " + app.toast());
        System.out.println("   " + String.join(" | ", app.texts()));
        System.out.println("   screen: " + png.getPath());
        System.out.flush();
    }
}
