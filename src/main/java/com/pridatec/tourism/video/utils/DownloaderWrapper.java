/*
 * Runs a single download and reports its state through the DownLoadBean it wraps. The constructor
 * picks the path: voice entries send an HTTP range request at once, and other entries get an SDK
 * Downloader that starts only when the status is already 200. Both paths write bytes done and
 * total into the bean's start and end, and send status changes to DataSet. The control methods
 * first set the status and then act on whichever of the downloader or the call exists. The
 * progress getters read only the bean.
 */
package com.pridatec.tourism.video.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.download.OnProcessDefinitionListener;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.google.gson.Gson;
import com.pridatec.mclibrary.utils.FileUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Drives one DownLoadBean. Voice entries are fetched over OkHttp into a file and others through
 * the SDK Downloader. Status values used here: 100 from setToWait, 200 from start and resume, 300
 * from pause and cancel and for a failed voice transfer, and 400 once complete.
 */
public class DownloaderWrapper {
    /**
     * For voice entries downloader stays null, and for other entries call stays null. The control
     * methods rely on these null checks to choose a path.
     */
    DownLoadBean downloadInfo;
    Downloader downloader;
    File file;
    private  OkHttpClient okHttpClient;
    private Call call;
    /**
     * This is the byte offset the current request asks the server to start from, and the file
     * position where its body is written.
     */
    long downloadLength ;
    private int progress;
    /**
     * Logs the definitions map as JSON, or logs an error when the map is null.
     */
    private OnProcessDefinitionListener onProcessDefinitionListener = new OnProcessDefinitionListener() {
        @Override
        public void onProcessDefinition(HashMap<Integer, String> definitionMap) {

            if (definitionMap != null) {
                Gson gson=new Gson();
                String json=gson.toJson(definitionMap);
                Logger.json(json);
                // 清晰度获取成功
            } else {
                Log.e("get definition error", "视频清晰度获取失败");
            }
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onProcessException(DreamwinException exception) {
            // 处理错误
            Log.i("get definition exception", exception.getErrorCode().Value() + "");
        }
    };

    public DownloaderWrapper(DownLoadBean downloadInfo) {
        this.downloadInfo = downloadInfo;
        if(downloadInfo.getIsVoice()){
            downloadVoice();
        }else {
            downloader = new Downloader(new File(downloadInfo.getFile()), downloadInfo.getVideoId(), "YOUR_USER_ID", "YOUR_API_KEY");
            downloader.setDownloadMode(MediaMode.VIDEO);
            downloader.setDownloadDefinition(downloadInfo.getDefinition());
            downloader.setHttps(false);
            downloader.setDownloadListener(new DownloadListener() {
                @Override
                public void handleProcess(long start, long end, String vid) {
                    Log.e("qyh", "download vid=" + vid + " start=" + start + " end=" + end);
                    // Stores the SDK's bytes so far and total, which the progress getters turn
                    // into text and a percentage.
                    downloadInfo.setStart(start);
                    downloadInfo.setEnd(end);
                }

                @Override
                public void handleException(DreamwinException error, int code) {
                    // The SDK's error code is stored as the status as it is, with no mapping.
                    downloadInfo.setStatus(code);
                }

                @Override
                public void handleStatus(String vid, int status) {
                    // The record is written to the database only when the status actually changes,
                    // so repeated reports of the same status cost nothing.
                    if (status != downloadInfo.getStatus()) {
                        downloadInfo.setStatus(status);
                        DataSet.updateDownLoadBean(downloadInfo);
                    }
                }

                @Override
                public void handleCancel(String s) {

                }
            });
            // Entries that are not already marked as downloading (200) wait for start or resume.
            if(downloadInfo.getStatus()==200){
                downloader.start();
            }
        }
    }
    public void downloadVoice(){
        String url = downloadInfo.getUrl();
        String saveDir = downloadInfo.getFile();

        // The file name comes from the URL and sits in the directory stored in the bean. An
        // existing file sets the resume offset, so with 5000 bytes on disk the header becomes
        // "bytes=5000-".
        file = new File(saveDir, FileUtils.getFileName(url));
        downloadLength=0;
        if(file.exists()){
            downloadLength = file.length();
        }
        // Identity encoding keeps the body uncompressed, so the byte count the server reports
        // matches the bytes written to disk.
        Request request = new Request.Builder().addHeader("RANGE", "bytes=" + downloadLength + "-")
                .url(url).addHeader("Accept-Encoding", "identity")
                .build();
        okHttpClient = new OkHttpClient();
        call=okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is reported as paused (300), as the SDK downloader does, unless
                // pause or cancel stopped it.
                if (!call.isCanceled()) {
                    downloadInfo.setStatus(300);
                    DataSet.updateDownLoadBean(downloadInfo);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                int len = 0;
                RandomAccessFile savedFile = null;
                // OkHttp reports -1 when the server sends no length. For a partial response (206)
                // this is the remaining part, not the whole file.
                Long totalNum =response.body().contentLength();
                // 416: the range starts at the end of the file, so it is complete. Any other error
                // answer is reported as paused (300) and nothing of its body is written.
                if (!response.isSuccessful()) {
                    response.body().close();
                    downloadInfo.setStatus(response.code() == 416 ? 400 : 300);
                    DataSet.updateDownLoadBean(downloadInfo);
                    return;
                }
                // Compares a non-empty file on disk with the reported length. An equal length or an
                // unknown length (-1) counts as complete; otherwise the request is issued again.
                // An empty file is written like a missing one.
                if (downloadLength == 0 && file.length() > 0 ){
                    downloadLength = file.length();
                    if (totalNum== downloadLength ||  totalNum== -1 ) {
                        // 下载完成
                        response.body().close();
                        downloadLength = 0;
                        downloadInfo.setStatus(400);
                        DataSet.updateDownLoadBean(downloadInfo);

                    }else {
                        // 文件大小不符，重新下载
                        response.body().close();
                        // The new request is ranged from the file's current length, because
                        // downloadVoice reads that length again.
                        downloadVoice();
                    }
                }else {
                    try {
                        is = response.body().byteStream();
                        savedFile = new RandomAccessFile(file, "rw");
                        // Writing starts at the existing length, so resumed bytes follow the ones
                        // already saved. A server that ignores the range sends the whole file (200),
                        // which is written from the start.
                        if (response.code() != 206) {
                            downloadLength = 0;
                        }
                        savedFile.seek(downloadLength);
                        byte[] b = new byte[1024];
                        // total counts only this response's bytes. For example, with 5000 bytes on
                        // disk and 3000 reported, after the first 1024 bytes the progress is
                        // 6024*100/8000 = 75.
                        int total = 0;
                        Log.e("qyh","inputstream"+is.available());
                        while ((len = is.read(b)) != -1) {
                            total+=len;
                            savedFile.write(b, 0, len);
                            // 计算下载百分比; with no length sent (-1) the end is the bytes so far
                            long end = totalNum < 0 ? total + downloadLength : downloadLength + totalNum;
                            progress = (int) ((total + downloadLength) * 100 / end);
                            downloadInfo.setStart(total + downloadLength);
                            downloadInfo.setEnd(end);
                            Log.e("song", "totalNum--" + downloadLength + totalNum);
                        }

                        // 下载完成
                        response.body().close();
                        downloadLength = 0;
                        downloadInfo.setStatus(400);
                        DataSet.updateDownLoadBean(downloadInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A broken transfer is reported as paused (300), unless pause or cancel
                        // stopped it.
                        if (!call.isCanceled()) {
                            downloadInfo.setStatus(300);
                            DataSet.updateDownLoadBean(downloadInfo);
                        }
                    }

                    // Both streams are closed after both a completed and a broken transfer.
                    if (is != null) {
                        is.close();
                    }
                    if (savedFile != null) {
                        savedFile.close();
                    }
                }


            }
        });


    }

    /**
     * 判断下载目录是否存在
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(),
                saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }
    public DownLoadBean getDownLoadBean() {
        return downloadInfo;
    }

    public int getStatus() {
        return downloadInfo.getStatus();
    }

    public String getDownloadProgressText(Context context) {
        // Gives sizes for the locale, such as "1.5 MB/3.0 MB".
        String start = Formatter.formatFileSize(context, downloadInfo.getStart());
        String end = Formatter.formatFileSize(context, downloadInfo.getEnd());
        return String.format("%s/%s", start, end);
    }

    public long getDownloadProgressBarValue() {
        // A zero end gives 0 instead of dividing by zero; a start of 512 and an end of 2048 give
        // 25.
        return downloadInfo.getEnd() != 0 ? downloadInfo.getStart() * 100 / downloadInfo.getEnd() : 0;
    }

    public void start() {
        downloadInfo.setStatus(200);
        if (downloader != null) {
            downloader.start();
        }
        if (call!=null){
            // For voice entries this sends a new request that resumes from the bytes already on
            // disk.
            downloadVoice();
        }
    }

    public void resume() {
        downloadInfo.setStatus(200);
        if (downloader != null) {
            downloader.resume();
        }
        if(call!=null){
            downloadVoice();
        }
    }

    public void setToWait() {
        downloadInfo.setStatus(100);
        if (downloader != null) {
            downloader.setToWaitStatus();
        }
        if(call!=null){
            // Cancelling makes the callbacks see isCanceled, so they do not overwrite this status
            // with 300.
            call.cancel();
        }
    }

    public void pause() {
        downloadInfo.setStatus(300);
        if (downloader != null) {
            downloader.pause();
        }
        if(call!=null){
            call.cancel();
        }
    }

    public void cancel() {
        // For voice entries cancel does the same as pause: the partial file stays, and start or
        // resume continues from it.
        downloadInfo.setStatus(300);
        if (downloader != null) {
            downloader.cancel();
        }
        if(call!=null){
            call.cancel();
        }
    }
}
