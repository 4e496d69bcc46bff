/*
 * Plain holder that bundles a VideoDetailResult with a file path, a video id and a start flag;
 * unlike the other entities here, it does not implement Serializable.
 */
package com.norlavio.cheersmall.ui.detail.entity;

public class VideoDetailGoodData {

    private String filePath;
    private String videoId;
    /**
     * Accessed through isStartVideo() and setStartVideo(boolean), and reads false until set.
     */
    private boolean isStartVideo;
    private VideoDetailResult dataResult;

    public VideoDetailResult getDataResult() {
        return dataResult;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isStartVideo() {
        return isStartVideo;
    }

    public void setDataResult(VideoDetailResult dataResult) {
        this.dataResult = dataResult;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setStartVideo(boolean startVideo) {
        isStartVideo = startVideo;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
