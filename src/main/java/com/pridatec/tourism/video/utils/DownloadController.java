/*
 * State lives in static lists that init builds from DataSet and that insertDownloadInfo,
 * parseItemClick, refresh and delectAll change; each of those changes ends by notifying observers.
 * refresh reconciles the lists with DataSet by object identity, then fills free slots from waiting
 * records in list order. The observers are copied under a lock before being called, so an observer
 * may attach or detach from inside update.
 */
package com.pridatec.tourism.video.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a DownloaderWrapper for every DataSet record: unfinished ones in downloadingList (in
 * DataSet order, the order of the 下载中 list), finished ones (400) in downloadedList. At most
 * MAX_DOWNLOADING videos download at once; others wait (100). DownloadService calls refresh
 * every second while something is unfinished.
 */
public class DownloadController {
    private static final int MAX_DOWNLOADING = 2;

    static List<DownloaderWrapper> downloadingList = new ArrayList<>();
    static List<DownloaderWrapper> downloadedList = new ArrayList<>();
    private static final List<Observer> observers = new ArrayList<>();

    public interface Observer {
        void update();
    }

    /**
     * Rebuilds both lists from scratch, so calling it again does not duplicate wrappers.
     */
    public static void init() {
        downloadingList.clear();
        downloadedList.clear();
        for (DownLoadBean bean : DataSet.getDownLoadBeans()) {
            if (bean.getStatus() == 400) {
                downloadedList.add(new DownloaderWrapper(bean));
            } else {
                downloadingList.add(new DownloaderWrapper(bean));
            }
        }
    }

    /**
     * 加入下载：保存记录并开始（或排队等待）
     */
    public static void insertDownloadInfo(DownLoadBean bean) {
        // A new video asked to start at once is set to wait when MAX_DOWNLOADING non-voice
        // downloads already run; voice records skip this check.
        if (!bean.getIsVoice() && bean.getStatus() == 200 && countDownloading() >= MAX_DOWNLOADING) {
            bean.setStatus(100);
        }
        DataSet.addDownLoadBean(bean);
        downloadingList.add(new DownloaderWrapper(bean));
        notifyObservers();
    }

    /**
     * 下载中列表的点击：下载中则暂停，暂停则继续（满额时等待）
     */
    public static void parseItemClick(int position) {
        // Refreshing first moves finished and deleted entries out, so position indexes the current
        // downloadingList.
        refresh();
        if (position < 0 || position >= downloadingList.size()) {
            return;
        }
        DownloaderWrapper wrapper = downloadingList.get(position);
        switch (wrapper.getStatus()) {
            case 200:
                wrapper.pause();
                break;
            case 300:
                if (!wrapper.getDownLoadBean().getIsVoice() && countDownloading() >= MAX_DOWNLOADING) {
                    wrapper.setToWait();
                } else {
                    wrapper.resume();
                }
                break;
            // Waiting records and any other status ignore the click and save nothing.
            default:
                return;
        }
        DataSet.updateDownLoadBean(wrapper.getDownLoadBean());
        notifyObservers();
    }

    /**
     * Moves finished downloads to downloadedList, cancels those whose record was deleted, starts
     * waiting ones while there is room, saves progress and tells the observers.
     */
    public static void refresh() {
        Iterator<DownloaderWrapper> it = downloadingList.iterator();
        while (it.hasNext()) {
            DownloaderWrapper wrapper = it.next();
            // A wrapper whose record was removed or replaced in DataSet is cancelled and dropped.
            if (!isInDataSet(wrapper)) {
                it.remove();
                wrapper.cancel();
            } else if (wrapper.getStatus() == 400) {
                it.remove();
                downloadedList.add(wrapper);
            }
        }
        it = downloadedList.iterator();
        while (it.hasNext()) {
            if (!isInDataSet(it.next())) {
                it.remove();
            }
        }
        // With one video at 200 and three at 100, only the first waiting one in list order starts,
        // which brings the count to two.
        int running = countDownloading();
        for (DownloaderWrapper wrapper : downloadingList) {
            if (running >= MAX_DOWNLOADING) {
                break;
            }
            if (wrapper.getStatus() == 100) {
                wrapper.start();
                DataSet.updateDownLoadBean(wrapper.getDownLoadBean());
                running++;
            }
        }
        // Saves on every pass, even when nothing changed.
        DataSet.saveDownloadData();
        notifyObservers();
    }

    public static boolean hasDownloading() {
        return !downloadingList.isEmpty();
    }

    /**
     * 删除全部下载（记录已被调用方从数据库删除）
     */
    public static void delectAll() {
        DataSet.reloadData();
        for (DownloaderWrapper wrapper : downloadingList) {
            // Running wrappers are cancelled before the lists are emptied, so none keeps working
            // without an entry in the lists.
            wrapper.cancel();
        }
        downloadingList.clear();
        downloadedList.clear();
        notifyObservers();
    }

    /** Registers the observer and tells it at once, so it shows the present records. */
    public static void attach(Observer observer) {
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
        // Called after the lock is released, with the new observer drawing the current state at
        // once.
        observer.update();
    }

    public static void detach(Observer observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    private static void notifyObservers() {
        List<Observer> list;
        synchronized (observers) {
            list = new ArrayList<>(observers);
        }
        for (Observer observer : list) {
            observer.update();
        }
    }

    private static boolean isInDataSet(DownloaderWrapper wrapper) {
        DownLoadBean bean = wrapper.getDownLoadBean();
        // Compares by reference, so a different object with the same videoId counts as not in
        // DataSet.
        return DataSet.getDownLoadBean(bean.getVideoId()) == bean;
    }

    private static int countDownloading() {
        int count = 0;
        for (DownloaderWrapper wrapper : downloadingList) {
            // Voice downloads and paused or waiting ones do not count towards MAX_DOWNLOADING.
            if (wrapper.getStatus() == 200 && !wrapper.getDownLoadBean().getIsVoice()) {
                count++;
            }
        }
        return count;
    }
}
