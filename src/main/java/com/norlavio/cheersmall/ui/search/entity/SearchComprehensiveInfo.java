/*
 * Models a mixed search response: a DataBean holding a count, two page-level strings and a list of
 * VideoBean items. Each VideoBean carries article, video, author and share data in one flat
 * record. The types only store and return what is set on them. Nothing derives one field from
 * another, so totalCount and the list's size are independent. All nested types are static, object
 * and array fields stay null until set, and numeric fields start at 0. By field name, VideoBean
 * covers every field of the SearchVideoInfo item and of ArticleBean, so it can carry either kind
 * of entry.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class SearchComprehensiveInfo extends ApiResponse {

    /**
     * Null until setData is called, so getData().getList() needs a null check on the first step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String hobby;
        private String iosCover;
        /**
         * Stored as given and never checked against list, so it can differ from getList().size();
         * it reads 0 when unset.
         */
        private int totalCount;
        /**
         * Holds the reference passed to setList, and getList returns that same list, so edits made
         * on either side are shared. An empty result and a never-set list differ: the first has
         * size 0, the second is null.
         */
        private List<VideoBean> list;

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getIosCover() {
            return iosCover;
        }

        public void setIosCover(String iosCover) {
            this.iosCover = iosCover;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<VideoBean> getList() {
            return list;
        }

        public void setList(List<VideoBean> list) {
            this.list = list;
        }

        public static class VideoBean {

            private String aliyunVideoType;
            /**
             * An int, while videoId is a String, so the two identifiers cannot be compared
             * directly.
             */
            private int articleId;
            private String articleImgShowType;
            private String articleTag;
            /**
             * attentionPublish, goodVideo, inFavoritePlaylist, like and stick are ints with no
             * range check. Any value set is stored, and each reads 0 when unset, which looks the
             * same as an explicit 0.
             */
            private int attentionPublish;
            private String categoryText;
            private String cover;
            /**
             * Both duration and videoLength are Strings; neither is parsed or converted here.
             */
            private String duration;
            private int goodVideo;
            private int inFavoritePlaylist;
            private int like;
            /**
             * A long, whereas viewCount is an int, so only playNum can hold counts above
             * 2,147,483,647 (Integer.MAX_VALUE).
             */
            private long playNum;
            private String playUrl;
            /**
             * publishDate, publishTime and publishTimeStr are three separate fields. No code keeps
             * them in step, so setting one leaves the other two unchanged.
             */
            private long publishDate;
            private long publishTime;
            private String publishTimeStr;
            /**
             * Typed as this class's own PublishUserBean, not ArticleBean.PublishUser or the
             * SearchVideoInfo type of the same name, so author objects cannot move between these
             * beans without conversion.
             */
            private PublishUserBean publishUser;
            private String sceneId;
            /**
             * Null unless set, so getShareContent().getUrl() needs a null check first.
             */
            private ShareContentBean shareContent;
            private String title;
            private String tranceInfo;
            private String type;
            private String videoId;
            private String videoLength;
            private String videoType;
            private String videoUrl;
            /**
             * highLightWord, videoTagList and hotTopicList are arrays while coverList is a List.
             * The accessors pass each reference through without copying, so a caller that changes
             * an element changes this bean.
             */
            private String[] highLightWord;
            private String[] videoTagList;
            private List<String> coverList;
            private int viewCount;
            private String[] hotTopicList;
            private int stick;
            private String tagColor;

            public String getAliyunVideoType() {
                return aliyunVideoType;
            }

            public void setAliyunVideoType(String aliyunVideoType) {
                this.aliyunVideoType = aliyunVideoType;
            }

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public String getArticleImgShowType() {
                return articleImgShowType;
            }

            public void setArticleImgShowType(String articleImgShowType) {
                this.articleImgShowType = articleImgShowType;
            }

            public String getArticleTag() {
                return articleTag;
            }

            public void setArticleTag(String articleTag) {
                this.articleTag = articleTag;
            }

            public int getAttentionPublish() {
                return attentionPublish;
            }

            public void setAttentionPublish(int attentionPublish) {
                this.attentionPublish = attentionPublish;
            }

            public String getCategoryText() {
                return categoryText;
            }

            public void setCategoryText(String categoryText) {
                this.categoryText = categoryText;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public int getGoodVideo() {
                return goodVideo;
            }

            public void setGoodVideo(int goodVideo) {
                this.goodVideo = goodVideo;
            }

            public int getInFavoritePlaylist() {
                return inFavoritePlaylist;
            }

            public void setInFavoritePlaylist(int inFavoritePlaylist) {
                this.inFavoritePlaylist = inFavoritePlaylist;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public long getPlayNum() {
                return playNum;
            }

            public void setPlayNum(long playNum) {
                this.playNum = playNum;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public long getPublishDate() {
                return publishDate;
            }

            public void setPublishDate(long publishDate) {
                this.publishDate = publishDate;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public String getPublishTimeStr() {
                return publishTimeStr;
            }

            public void setPublishTimeStr(String publishTimeStr) {
                this.publishTimeStr = publishTimeStr;
            }

            public PublishUserBean getPublishUser() {
                return publishUser;
            }

            public void setPublishUser(PublishUserBean publishUser) {
                this.publishUser = publishUser;
            }

            public String getSceneId() {
                return sceneId;
            }

            public void setSceneId(String sceneId) {
                this.sceneId = sceneId;
            }

            public ShareContentBean getShareContent() {
                return shareContent;
            }

            public void setShareContent(ShareContentBean shareContent) {
                this.shareContent = shareContent;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTranceInfo() {
                return tranceInfo;
            }

            public void setTranceInfo(String tranceInfo) {
                this.tranceInfo = tranceInfo;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getVideoLength() {
                return videoLength;
            }

            public void setVideoLength(String videoLength) {
                this.videoLength = videoLength;
            }

            public String getVideoType() {
                return videoType;
            }

            public void setVideoType(String videoType) {
                this.videoType = videoType;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String[] getHighLightWord() {
                return highLightWord;
            }

            public void setHighLightWord(String[] highLightWord) {
                this.highLightWord = highLightWord;
            }

            public String[] getVideoTagList() {
                return videoTagList;
            }

            public void setVideoTagList(String[] videoTagList) {
                this.videoTagList = videoTagList;
            }

            public List<String> getCoverList() {
                return coverList;
            }

            public void setCoverList(List<String> coverList) {
                this.coverList = coverList;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            public String[] getHotTopicList() {
                return hotTopicList;
            }

            public void setHotTopicList(String[] hotTopicList) {
                this.hotTopicList = hotTopicList;
            }

            public int getStick() {
                return stick;
            }

            public void setStick(int stick) {
                this.stick = stick;
            }

            public String getTagColor() {
                return tagColor;
            }

            public void setTagColor(String tagColor) {
                this.tagColor = tagColor;
            }

            /**
             * Has the same three String fields as the SearchVideoInfo ShareContentBean but is a
             * distinct type, so one cannot be assigned where the other is expected.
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
             * Has a description field that the SearchVideoInfo PublishUserBean lacks. It keeps
             * fanCount as an int rather than the String used in ArticleBean.PublishUser.
             */
            public static class PublishUserBean {
                private String description;
                /**
                 * An unset value reads 0, the same as a real count of zero.
                 */
                private int fanCount;
                private String id;
                private String name;
                private String thumbHeadImg;

                public String getDescription() {
                    return description;
                }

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

                public void setDescription(String description) {
                    this.description = description;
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
