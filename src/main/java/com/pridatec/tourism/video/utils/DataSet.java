/*
 * Keeps the download records in memory, keyed by video id, and mirrors each change into the
 * DownLoadBean table reached through the App's DAO session. init must run before any other method,
 * because it creates the map and fills it through reloadData from every stored row. Adding,
 * removing and updating touch the map and the database together while holding a lock on the map.
 * saveDownloadData writes the beans held by DownloadController's downloading and downloaded lists
 * back to the table.
 */
package com.pridatec.tourism.video.utils;

import android.content.Context;
import android.util.Log;

import com.pridatec.tourism.base.App;
import com.pridatec.tourism.sqlite.DownLoadBeanDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSet {
    /**
     * A LinkedHashMap keeps records in the order they were first put, so getDownLoadBeans lists
     * stored rows first and later additions after them.
     */
    private static Map<String, DownLoadBean> downloadInfoMap;

    public static void init(Context context) {
        downloadInfoMap = new LinkedHashMap<>();
        reloadData();
    }

    public static void reloadData() {
        downloadInfoMap.clear();
        DownLoadBeanDao dao = App.getInstance().getmDaoSession().getDownLoadBeanDao();
        List<DownLoadBean> beanList= dao.loadAll();
        for (DownLoadBean bean : beanList) {
            // If two stored rows share a video id, the later row's bean replaces the earlier one
            // but keeps the first row's position.
            downloadInfoMap.put(bean.getVideoId(), bean);
        }
    }

    /**
     * 将下载过程中的视频信息存入数据库
     * */
    public static void saveDownloadData() {
        // If one update throws, the remaining beans are not written, and the error is only logged.
        try {
            DownLoadBean downloadInfo;
            for (DownloaderWrapper downloaderWrapper : DownloadController.downloadingList) {
                downloadInfo = downloaderWrapper.getDownLoadBean();
                App.getInstance().getmDaoSession().getDownLoadBeanDao().update(downloadInfo);
            }
            for (DownloaderWrapper downloaderWrapper : DownloadController.downloadedList) {
                downloadInfo = downloaderWrapper.getDownLoadBean();
                App.getInstance().getmDaoSession().getDownLoadBeanDao().update(downloadInfo);
            }
        } catch (Exception e) {
            Log.e("db error", e.toString());
        }
    }



    public static List<DownLoadBean> getDownLoadBeans() {
        // The list is a new copy, so adding to or removing from it leaves the map unchanged; the
        // beans in it are the same objects.
        return new ArrayList<DownLoadBean>(downloadInfoMap.values());
    }

    public static boolean hasDownLoadBean(String videoId) {
        return downloadInfoMap.containsKey(videoId);
    }
    public static Boolean hasDownSuccess(String vid){
        // Status 400 marks a finished download; an unknown id gives false.
        if (downloadInfoMap.containsKey(vid) && downloadInfoMap.get(vid).getStatus()==400) {
            return true;
        }else {
            return  false;
        }
    }

    public static DownLoadBean getDownLoadBean(String videoId) {
        return downloadInfoMap.get(videoId);
    }

    public static void addDownLoadBean(DownLoadBean downloadInfo) {
        synchronized (downloadInfoMap) {
            // For an id that is already present, nothing is inserted and the first record stays.
            if (downloadInfoMap.containsKey(downloadInfo.getVideoId())) {
            } else {
                downloadInfoMap.put(downloadInfo.getVideoId(), downloadInfo);
                App.getInstance().getmDaoSession().getDownLoadBeanDao().insert(downloadInfo);
            }
        }
    }

    public static void removeDownLoadBean(String videoId) {
        synchronized (downloadInfoMap) {
            DownLoadBean downloadInfo = downloadInfoMap.get(videoId);
            if (downloadInfo != null) {
                // The row is deleted only for a known id; removing an unknown id changes nothing.
                App.getInstance().getmDaoSession().getDownLoadBeanDao().delete(downloadInfo);
            }
            downloadInfoMap.remove(videoId);
        }
    }

    public static void updateDownLoadBean(DownLoadBean downloadInfo) {
        synchronized (downloadInfoMap) {
            DownLoadBean downLoadBean = downloadInfoMap.get(downloadInfo.getVideoId());
            if (downLoadBean != null) {
                // Only the status is copied onto the bean held in the map, while the row is
                // written from the passed bean. An id that is not in the map is neither stored nor
                // written.
                downLoadBean.setStatus(downloadInfo.getStatus());
                App.getInstance().getmDaoSession().getDownLoadBeanDao().update(downloadInfo);
            }
        }
    }

}
