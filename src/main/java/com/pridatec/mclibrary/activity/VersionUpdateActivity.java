/*
 * Reads the extras once in onCreate, starts one OkHttp call and streams the response body into a
 * file on OkHttp's own thread. That thread touches the screen only through the three show methods,
 * each of which posts its change with runOnUiThread. The Call kept in a field ties the download to
 * this screen: onDestroy cancels it, which ends the transfer through onFailure or a read error,
 * and both lead to showFailed. Progress, failure and completion all write to the same message and
 * progress views.
 */
package com.pridatec.mclibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridatec.mclibrary.R;
import com.pridatec.mclibrary.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the file at the "url" extra, showing the "msg" extra and the progress. A finished
 * download of "type" "apk" is handed to the package installer. Leaving the screen stops it.
 */
public class VersionUpdateActivity extends Activity {
    private TextView tvMsg;
    private TextView tvProgress;
    private ProgressBar pbUpdate;
    /**
     * Set only after the URL has parsed; it stays null when onCreate returns early, hence the
     * check in onDestroy.
     */
    private Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_activity_version_update);
        tvMsg = (TextView) findViewById(R.id.mc_tv_msg);
        tvProgress = (TextView) findViewById(R.id.mc_tv_progress);
        pbUpdate = (ProgressBar) findViewById(R.id.mc_pb_update);
        tvMsg.setText(getIntent().getStringExtra("msg"));
        String url = getIntent().getStringExtra("url");
        // HttpUrl.parse returns null for text that is not an http or https URL, so such input
        // never reaches the request builder.
        if (url == null || HttpUrl.parse(url) == null) {
            tvMsg.setText("下载失败");
            return;
        }
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        // Named after the last segment of the path without the query, e.g. "/dl/app.apk?v=2" gives
        // "app.apk"; an existing file of that name is overwritten. A path ending in "/" gives an
        // empty name, so the target becomes the folder itself and opening it for writing fails
        // into showFailed.
        final File file = new File(dir, FileUtils.getFileName(HttpUrl.parse(url).encodedPath()));
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        showFailed();
                        return;
                    }
                    // This is -1 when the server sends no length; every percent below then stays 0
                    // until showDone sets 100.
                    long total = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int n, shown = -1;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Posted only when the whole percent changes, so the screen gets at
                            // most about 101 updates whatever the size; e.g. 50,000 of 2,000,000
                            // bytes gives 2.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != shown) {
                                shown = percent;
                                showProgress(percent);
                            }
                        }
                    } finally {
                        out.close();
                    }
                    showDone(file);
                } catch (IOException e) {
                    showFailed();
                } finally {
                    // Releases the connection on every path, including the early return for an
                    // unsuccessful status.
                    response.close();
                }
            }
        });
    }

    private void showProgress(final int percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pbUpdate.setProgress(percent);
                tvProgress.setText(percent + "%");
            }
        });
    }

    private void showFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvMsg.setText("下载失败");
            }
        });
    }

    private void showDone(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pbUpdate.setProgress(100);
                tvProgress.setText("100%");
                tvMsg.setText("下载完成：" + file.getPath());
                if ("apk".equals(getIntent().getStringExtra("type"))) {
                    // If starting the installer throws, e.g. because no app handles the intent,
                    // the message instead asks for a manual install at the shown path.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (RuntimeException e) {
                        tvMsg.setText("下载完成，请手动安装：" + file.getPath());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
