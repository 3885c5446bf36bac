/*
 * Declares the playback operations a media helper must provide.
 */
package com.pridatec.tourism.activity.train;

public interface MediaHelpImpl {

    int getDurationTime();
    void startOrResumePlay(String path);
    void seekToPlay(int position);
    void stopPlay();
    void relasePlay();
}
