/*
 * Wraps an ApiResponse whose payload is a GameShareBean of four strings: code, photo, shareCover
 * and shareCoverNew. getData returns null until data is set.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

public class GameLiveShareInfo extends ApiResponse {


    public GameShareBean getData() {
        return data;
    }

    public void setData(GameShareBean data) {
        this.data = data;
    }

    private GameShareBean data;


    public static class GameShareBean {
        private String code;
        private String photo;
        private String shareCover;

        public String getShareCoverNew() {
            return shareCoverNew;
        }

        public void setShareCoverNew(String shareCoverNew) {
            this.shareCoverNew = shareCoverNew;
        }

        /**
         * Kept apart from shareCover, so setting one never changes the other.
         */
        private String shareCoverNew;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getShareCover() {
            return shareCover;
        }

        public void setShareCover(String shareCover) {
            this.shareCover = shareCover;
        }
    }
}
