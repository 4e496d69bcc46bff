/*
 * Models a paged video search response: DataBean carries page bookkeeping numbers plus a list of
 * VideoBean items, each with its own author and share records. Every value is stored exactly as
 * set. The class computes none of the paging numbers, so pageIndex, totalPage, nextPage and the
 * list size agree only if whoever fills them makes them agree. All nested types are static,
 * numeric fields start at 0 and object fields at null. Its item, author and share types share
 * names with those in SearchComprehensiveInfo but are separate classes with fewer fields.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class SearchVideoInfo extends ApiResponse {

    /**
     * Null until setData is called, so every read of the paging numbers or the list must check it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * firstPage, lastPage, prePage and nextPage are plain ints with no bounds check. An unset
         * one reads 0, which a caller cannot tell apart from a real page number 0.
         */
        private int firstPage;
        /**
         * firstResult and lastResult are stored independently of pageIndex and pageSize; nothing
         * here derives one from the others.
         */
        private int firstResult;
        private int lastPage;
        private int lastResult;
        /**
         * totalCount and totalPage are independent ints. For example, setting totalCount to 45
         * with pageSize 20 leaves totalPage at whatever was last set, not at 3.
         */
        private int totalCount;
        private int totalPage;
        private int prePage;
        private int nextPage;
        /**
         * Not checked against totalPage, so a value past the last page is stored as is.
         */
        private int pageIndex;
        private int pageSize;
        /**
         * The shared reference passed to setList. An empty page gives size 0, while a never-set
         * list gives null.
         */
        private List<VideoBean> list;

        public int getFirstPage() {
            return firstPage;
        }

        public int getFirstResult() {
            return firstResult;
        }

        public int getLastPage() {
            return lastPage;
        }

        public int getLastResult() {
            return lastResult;
        }

        public List<VideoBean> getList() {
            return list;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setFirstPage(int firstPage) {
            this.firstPage = firstPage;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        public void setLastResult(int lastResult) {
            this.lastResult = lastResult;
        }

        public void setList(List<VideoBean> list) {
            this.list = list;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class VideoBean {

            private String aliyunVideoType;
            private int attentionPublish;
            private String categoryText;
            private String cover;
            /**
             * Public, unlike the other fields of this type, so it can change without setDuration
             * being called.
             */
            public String duration;
            private int goodVideo;
            private int inFavoritePlaylist;
            /**
             * playNum and publishDate are longs, while the other numeric fields of this type are
             * ints.
             */
            private long playNum;
            private long publishDate;
            private String sceneId;
            /**
             * Null unless set, so any read through getShareContent() needs a null check.
             */
            private ShareContentBean shareContent;
            private String title;
            private String tranceInfo;
            private String type;
            private String videoId;
            private String videoLength;
            private String videoType;
            /**
             * Uses this class's own PublishUserBean, which has no description field.
             */
            private PublishUserBean publishUser;
            private String videoUrl;
            /**
             * Passed through by reference, so the array returned by getHighLightWord is the one
             * that was stored, and changes to its elements affect this bean.
             */
            private String[] highLightWord;

            public String getAliyunVideoType() {
                return aliyunVideoType;
            }

            public int getAttentionPublish() {
                return attentionPublish;
            }

            public String getCategoryText() {
                return categoryText;
            }

            public String getCover() {
                return cover;
            }

            public String getDuration() {
                return duration;
            }

            public int getGoodVideo() {
                return goodVideo;
            }

            public String[] getHighLightWord() {
                return highLightWord;
            }

            public int getInFavoritePlaylist() {
                return inFavoritePlaylist;
            }

            public long getPlayNum() {
                return playNum;
            }

            public long getPublishDate() {
                return publishDate;
            }

            public PublishUserBean getPublishUser() {
                return publishUser;
            }

            public String getSceneId() {
                return sceneId;
            }

            public ShareContentBean getShareContent() {
                return shareContent;
            }

            public String getTitle() {
                return title;
            }

            public String getTranceInfo() {
                return tranceInfo;
            }

            public String getType() {
                return type;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getVideoLength() {
                return videoLength;
            }

            public String getVideoType() {
                return videoType;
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

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setGoodVideo(int goodVideo) {
                this.goodVideo = goodVideo;
            }

            public void setHighLightWord(String[] highLightWord) {
                this.highLightWord = highLightWord;
            }

            public void setInFavoritePlaylist(int inFavoritePlaylist) {
                this.inFavoritePlaylist = inFavoritePlaylist;
            }

            public void setPlayNum(long playNum) {
                this.playNum = playNum;
            }

            public void setPublishDate(long publishDate) {
                this.publishDate = publishDate;
            }

            public void setPublishUser(PublishUserBean publishUser) {
                this.publishUser = publishUser;
            }

            public void setSceneId(String sceneId) {
                this.sceneId = sceneId;
            }

            public void setShareContent(ShareContentBean shareContent) {
                this.shareContent = shareContent;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTranceInfo(String tranceInfo) {
                this.tranceInfo = tranceInfo;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public void setVideoLength(String videoLength) {
                this.videoLength = videoLength;
            }

            public void setVideoType(String videoType) {
                this.videoType = videoType;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            /**
             * Holds three Strings and is separate from the SearchComprehensiveInfo type of the
             * same name.
             */
            public static class ShareContentBean {

                private String cover;
                private String description;
                private String url;

                public String getCover() {
                    return cover;
                }

                public String getDescription() {
                    return description;
                }

                public String getUrl() {
                    return url;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Keeps fanCount as an int, so an author record built from a String count, as in
             * ArticleBean.PublishUser, must be parsed first.
             */
            public static class PublishUserBean {

                /**
                 * Reads 0 when never set, the same as a real count of zero.
                 */
                private int fanCount;
                private String id;
                private String name;
                private String thumbHeadImg;

                public int getFanCount() {
                    return fanCount;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getThumbHeadImg() {
                    return thumbHeadImg;
                }

                public void setFanCount(int fanCount) {
                    this.fanCount = fanCount;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setThumbHeadImg(String thumbHeadImg) {
                    this.thumbHeadImg = thumbHeadImg;
                }
            }
        }
    }
}
