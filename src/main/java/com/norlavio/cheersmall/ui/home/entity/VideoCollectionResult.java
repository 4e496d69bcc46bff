/*
 * Holds one page of favourite videos from an API call. The response extends ApiResponse and
 * carries one Data page. Data holds paging counters and a list of ContentList entries, one per
 * video. Nothing is computed here: every method reads or writes exactly one field, so the page and
 * its entries stay as they were filled in.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.cheersmall.ui.detail.entity.PublishUser;
import com.norlavio.cheersmall.ui.detail.entity.ShareContent;
import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏视频集合
 */
public class VideoCollectionResult extends ApiResponse {
    /**
     * Null until setData is called. Reading getData().getList() needs a null check at both levels,
     * since a missing page or list gives null rather than an empty result.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so building one directly needs an enclosing response, as
     * in response.new Data(). Java serialization of a Data also writes its hidden reference to
     * that enclosing object.
     */
    public class Data implements Serializable {
        /**
         * The entries of this page. getList returns this same list object with no copy, so adding
         * or removing through it changes the page held here.
         */
        private List<ContentList> list;
        /**
         * The paging counters read 0 until set. The code never checks them against each other or
         * against the list size, so a page can hold 10 entries while totalCount says 40.
         */
        private int pageSize;
        private int totalCount;
        private int totalPage;

        public List<ContentList> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setList(List<ContentList> list) {
            this.list = list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * ContentList sits one level deeper, so each entry needs a Data instance in turn, as in
         * data.new ContentList(), and serializing it also writes that Data.
         */
        public class ContentList implements Serializable {
            private String aliyunVideoType;
            private int attentionPublish;
            private String categoryText;
            private int clickCount;
            private String cover;
            private int likeCount;
            /**
             * publishDate is a long here, while VideoResult keeps publishDate as a String, so
             * moving a date between the two types needs a conversion.
             */
            private long publishDate;
            private PublishUser publishUser;
            private ShareContent shareContent;
            private String title;
            private String videoId;
            private String videoLength;
            private String videoUrl;

            public String getAliyunVideoType() {
                return aliyunVideoType;
            }

            public int getAttentionPublish() {
                return attentionPublish;
            }

            public String getCategoryText() {
                return categoryText;
            }

            public int getClickCount() {
                return clickCount;
            }

            public String getCover() {
                return cover;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public long getPublishDate() {
                return publishDate;
            }

            public PublishUser getPublishUser() {
                return publishUser;
            }

            public ShareContent getShareContent() {
                return shareContent;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getVideoLength() {
                return videoLength;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setAliyunVideoType(String aliyunVideoType) {
                this.aliyunVideoType = aliyunVideoType;
            }

            public void setAttentionPublish(int attentionPublish) {
                this.attentionPublish = attentionPublish;
            }

            public void setCategoryText(String categoryText) {
                this.categoryText = categoryText;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setPublishDate(long publishDate) {
                this.publishDate = publishDate;
            }

            public void setPublishUser(PublishUser publishUser) {
                this.publishUser = publishUser;
            }

            public void setShareContent(ShareContent shareContent) {
                this.shareContent = shareContent;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public void setVideoLength(String videoLength) {
                this.videoLength = videoLength;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
