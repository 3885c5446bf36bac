// Stand-in for the bokecc (CC video) SDK's Downloader (not served by any registry). There is no
// video cloud here: it fetches <setting base_url>media/video/<videoId>.mp4 over HTTP from this
// machine into the file it is given, resuming from the bytes already there, and reports to its
// listener on the main thread: progress (bytes done, total) and status 100 wait, 200 downloading, 300 paused,
// 400 done; a failure comes as handleException with status 300.
package com.bokecc.sdk.mobile.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.play.MediaMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Unlike the SDK's downloader, this one uses neither the account it is given nor the chosen
 * definition, so every definition of a video is fetched from the same URL.
 */
public class Downloader {
    private static final int WAIT = 100, DOWNLOAD = 200, PAUSE = 300, FINISH = 400;

    private final File file;
    private final String videoId, baseUrl;
    private final Handler main = new Handler(Looper.getMainLooper());
    private DownloadListener listener;
    private MediaMode mode = MediaMode.VIDEO;
    private int definition;
    private volatile Thread worker;

    /**
     * userId and apiKey are dropped here, whereas the SDK uses them to find the video in that
     * account; here only videoId and the base_url setting choose the source.
     */
    public Downloader(File file, String videoId, String userId, String apiKey) {
        this.file = file;
        this.videoId = videoId;
        this.baseUrl = setting("base_url");
    }

    public void setDownloadMode(MediaMode mode) {
        this.mode = mode;
    }

    /**
     * The definition is kept only for the log line in fetch and changes nothing that is fetched,
     * whereas the SDK downloads the file of that definition.
     */
    public void setDownloadDefinition(int definition) {
        this.definition = definition;
    }

    /** Only this machine's server is asked, over the URL of the setting. */
    public void setHttps(boolean https) {
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        go();
    }

    public void resume() {
        go();
    }

    public void pause() {
        halt(PAUSE);
    }

    public void setToWaitStatus() {
        halt(WAIT);
    }

    /** Stops the transfer; the bytes already written stay in the file. */
    public void cancel() {
        worker = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.handleCancel(videoId);
                }
            }
        });
    }

    private synchronized void go() {
        if (worker != null) {
            return;
        }
        status(DOWNLOAD);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        }, "download-" + videoId);
        worker.start();
    }

    private synchronized void halt(int status) {
        worker = null;
        status(status);
    }

    private void fetch() {
        Thread me = Thread.currentThread();
        HttpURLConnection connection = null;
        try {
            if (baseUrl.isEmpty()) {
                throw new IOException("base_url is empty");
            }
            long have;
            synchronized (this) {
                have = file.exists() ? file.length() : 0;
            }
            URL url = new URL(baseUrl + "media/video/" + videoId + ".mp4");
            Log.i("Downloader", "fetch " + url + " (" + mode + ", definition " + definition + ") from byte " + have);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416) {
                finish(me, have);
                return;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? have : 0;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long reported = done;
            if (total > 0) {
                progress(done, total);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // a stopped transfer writes nothing more, even when a new one has begun
                    synchronized (this) {
                        if (worker != me) {
                            return;
                        }
                        out.write(buffer, 0, n);
                    }
                    done += n;
                    if (done - reported >= 65536) {
                        reported = done;
                        progress(done, total < 0 ? done : total);
                    }
                }
            }
            finish(me, done);
        } catch (final IOException e) {
            if (worker == me) {
                Log.e("Downloader", videoId + ": " + e);
                worker = null;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.handleException(new DreamwinException(ErrorCode.NETWORK_ERROR, e.toString()), PAUSE);
                        }
                    }
                });
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private synchronized void finish(Thread me, long size) {
        if (worker == me) {
            worker = null;
            progress(size, size);
            status(FINISH);
        }
    }

    private void progress(final long done, final long total) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.handleProcess(done, total, videoId);
                }
            }
        });
    }

    private void status(final int status) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.handleStatus(videoId, status);
                }
            }
        });
    }

    /** A setting, read from the running application's string resources. */
    private static String setting(String name) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            int id = app.getResources().getIdentifier(name, "string", app.getPackageName());
            return id == 0 ? "" : app.getString(id);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
