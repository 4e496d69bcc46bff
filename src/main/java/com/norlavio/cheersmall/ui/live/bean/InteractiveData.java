/*
 * One row of the interactive list. Its type is fixed in the constructor and picks the row's view
 * type. The video play data is optional, set afterwards, and stays null until setVideoPlayData is
 * called.
 */
package com.norlavio.cheersmall.ui.live.bean;

import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;

/**
 * 互动列表的一行，type 即 view type
 */
public class InteractiveData {
    private int type;
    private ChannelTabResult.Data.VideoPlayData videoPlayData;

    public InteractiveData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public ChannelTabResult.Data.VideoPlayData getVideoPlayData() {
        return videoPlayData;
    }

    public void setVideoPlayData(ChannelTabResult.Data.VideoPlayData videoPlayData) {
        this.videoPlayData = videoPlayData;
    }
}
