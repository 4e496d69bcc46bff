/*
 * Serializable container whose only member is the nested playlist entity. Its fields have getters
 * and no setters, so they are populated by deserialization or reflection. Any field left unset is
 * null, or 0 for clicks.
 */
package com.norlavio.cheersmall.view.videolist;

import java.io.Serializable;
import java.util.List;

/** 播单数据 */
public class VideoListData implements Serializable {

    /** 播单的作者、封面、简介、标签（逗号分隔）和视频列表 */
    public static class VideoPlayInfoEntity implements Serializable {
        private String author;
        private String authorImg;
        private String cover;
        private String description;
        /**
         * One comma-separated string; callers must split it themselves.
         */
        private String tags;
        private int clicks;
        /**
         * Null if the list was never populated.
         */
        private List<VideoItemData> entityList;

        public String getAuthor() {
            return author;
        }

        public String getAuthorImg() {
            return authorImg;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getTags() {
            return tags;
        }

        public int getClicks() {
            return clicks;
        }

        public List<VideoItemData> getEntityList() {
            return entityList;
        }
    }
}
