/*
 * Serializable holder for one video with getters only. Fields are filled by deserialization or
 * reflection, and the length is kept as an unparsed string.
 */
package com.norlavio.cheersmall.view.videolist;

import java.io.Serializable;

/** 播单里的一个视频 */
public class VideoItemData implements Serializable {
    private String videoTitle;
    private String category;
    private String videoLength;
    private String cover;

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getCategory() {
        return category;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getCover() {
        return cover;
    }
}
