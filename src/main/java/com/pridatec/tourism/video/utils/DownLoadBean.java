/*
 * A plain greenDAO entity whose fields match the DOWN_LOAD_BEAN columns one to one.
 * DownLoadBeanDao fills and reads it through these getters and setters in column order, and
 * DownloadController and the video player look records up by videoId.
 */
package com.pridatec.tourism.video.utils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One download record (table DOWN_LOAD_BEAN). Status: 100 wait, 200 downloading, 300 paused,
 * 400 done.
 */
@Entity
public class DownLoadBean {
    /**
     * A null id means the record has not been inserted yet; the database assigns the id and the
     * DAO copies it back.
     */
    @Id(autoincrement = true)
    private Long id;
    private String chapterTitle;
    private String sectionTitle;
    private String courseTitle;
    private int courseId;
    private String cover;
    private String videoId;
    /**
     * Voice records are left out of DownloadController's count against its limit on simultaneous
     * downloads.
     */
    private boolean isVoice;
    /**
     * Local path that the video player plays from when the caller says the video is downloaded.
     */
    private String file;
    private String url;
    private int definition;
    /**
     * DownloadController.init puts 400 records in downloadedList and every other value in
     * downloadingList.
     */
    private int status;
    private long start;
    private long end;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChapterTitle() {
        return this.chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getSectionTitle() {
        return this.sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getCourseTitle() {
        return this.courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * The DAO calls this by the name getIsVoice, so renaming it breaks the mapping.
     */
    public boolean getIsVoice() {
        return this.isVoice;
    }

    public void setIsVoice(boolean isVoice) {
        this.isVoice = isVoice;
    }

    public String getFile() {
        return this.file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDefinition() {
        return this.definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStart() {
        return this.start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return this.end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
