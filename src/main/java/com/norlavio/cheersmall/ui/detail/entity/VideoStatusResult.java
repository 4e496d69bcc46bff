/*
 * Response model that reports, as two int flags in the nested data object, whether the user
 * follows the video's publisher and whether the video is in a favorites playlist.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 视频关注、收藏状态：0 否，1 是
 */
public class VideoStatusResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * 1 means the publisher is followed and 0 means not; an int defaults to 0, so a missing
         * field reads as not followed.
         */
        private int attentionPublish;
        /**
         * Uses the same 0/1 convention for being in a favorites playlist, and an absent value also
         * reads as 0.
         */
        private int inFavoritePlaylist;

        public int getAttentionPublish() {
            return attentionPublish;
        }

        public void setAttentionPublish(int attentionPublish) {
            this.attentionPublish = attentionPublish;
        }

        public int getInFavoritePlaylist() {
            return inFavoritePlaylist;
        }

        public void setInFavoritePlaylist(int inFavoritePlaylist) {
            this.inFavoritePlaylist = inFavoritePlaylist;
        }
    }
}
