/*
 * Response model for one channel tab: the outer type adds a single Data payload to ApiResponse.
 * Data carries paging numbers, user balances and many lists, several of which hold the nested
 * VideoPlayData, LiveOrderData and RollAdData types. Every class here is a plain holder whose
 * getters return the stored references and whose setters keep the caller's objects without
 * copying. Data and the three nested types are non-static inner classes, so each instance needs an
 * enclosing instance to be created, for example result.new Data(), and carries a hidden reference
 * to it.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.cheersmall.ui.detail.entity.Products;
import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class ChannelTabResult extends ApiResponse {
    /**
     * Null until setData is called, so callers that read getData() need their own null check.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared Serializable, but as an inner class it holds a reference to its ChannelTabResult,
     * and Java serialization writes that enclosing object too. Serializing a Data therefore works
     * only if ChannelTabResult, and so ApiResponse, is serializable as well.
     */
    public class Data implements Serializable {
        /**
         * Six separate lists share the VideoPlayData type and differ only by field name. Each is
         * set and read on its own, so any of them can be null while the others hold items.
         */
        private List<VideoPlayData> barginVideoPlayList;
        private List<VideoPlayData> bigSmallVideoPlayList;
        /**
         * Counts and paging values are ints that default to 0, so an absent value reads the same
         * as a real zero.
         */
        private int couponCount;
        /**
         * currentPage and totalPage are stored as given; nothing checks that currentPage stays
         * within totalPage or inside any other range.
         */
        private int currentPage;
        private List<VideoPlayData> cutVideoPlayList;
        private List<GameResult> gameList;
        /**
         * This field is named list, its accessors are getList and setList, and its items are
         * VideoResult rather than VideoPlayData.
         */
        private List<VideoResult> list;
        private List<LiveOrderData> liveOrderList;
        private List<VideoPlayData> livePlayBackList;
        private int resurrectCardCount;
        private List<RollAdData> rollAd;
        private List<VideoPlayData> tenGOVideoPlayList;
        /**
         * TopCarouselAd and GameResult are types from this package, held here as lists without any
         * wrapping.
         */
        private List<TopCarouselAd> topCarouselAd;
        private int totalPage;
        /**
         * Gold coins, points and VIP level are strings, not numbers, so code doing arithmetic on
         * them must parse them first and handle null or non-numeric text.
         */
        private String userGoldCoin;
        private String userIntegral;
        private String vipLevel;
        private List<VideoPlayData> yxEatVideoPlayList;

        public List<VideoPlayData> getBarginVideoPlayList() {
            return barginVideoPlayList;
        }

        public List<VideoPlayData> getBigSmallVideoPlayList() {
            return bigSmallVideoPlayList;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public List<VideoPlayData> getCutVideoPlayList() {
            return cutVideoPlayList;
        }

        public List<GameResult> getGameList() {
            return gameList;
        }

        public List<VideoResult> getList() {
            return list;
        }

        public List<LiveOrderData> getLiveOrderList() {
            return liveOrderList;
        }

        public List<VideoPlayData> getLivePlayBackList() {
            return livePlayBackList;
        }

        public int getResurrectCardCount() {
            return resurrectCardCount;
        }

        /**
         * Returns the stored list or null; no empty list is ever substituted.
         */
        public List<RollAdData> getRollAd() {
            return rollAd;
        }

        public List<VideoPlayData> getTenGOVideoPlayList() {
            return tenGOVideoPlayList;
        }

        public List<TopCarouselAd> getTopCarouselAd() {
            return topCarouselAd;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public String getUserGoldCoin() {
            return userGoldCoin;
        }

        public String getUserIntegral() {
            return userIntegral;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public List<VideoPlayData> getYxEatVideoPlayList() {
            return yxEatVideoPlayList;
        }

        /**
         * Setters replace the whole list reference; they do not merge with or append to a list
         * that is already stored.
         */
        public void setBarginVideoPlayList(List<VideoPlayData> barginVideoPlayList) {
            this.barginVideoPlayList = barginVideoPlayList;
        }

        public void setBigSmallVideoPlayList(List<VideoPlayData> bigSmallVideoPlayList) {
            this.bigSmallVideoPlayList = bigSmallVideoPlayList;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setCutVideoPlayList(List<VideoPlayData> cutVideoPlayList) {
            this.cutVideoPlayList = cutVideoPlayList;
        }

        public void setGameList(List<GameResult> gameList) {
            this.gameList = gameList;
        }

        public void setList(List<VideoResult> list) {
            this.list = list;
        }

        public void setLiveOrderList(List<LiveOrderData> liveOrderList) {
            this.liveOrderList = liveOrderList;
        }

        public void setLivePlayBackList(List<VideoPlayData> livePlayBackList) {
            this.livePlayBackList = livePlayBackList;
        }

        public void setResurrectCardCount(int resurrectCardCount) {
            this.resurrectCardCount = resurrectCardCount;
        }

        public void setRollAd(List<RollAdData> rollAd) {
            this.rollAd = rollAd;
        }

        public void setTenGOVideoPlayList(List<VideoPlayData> tenGOVideoPlayList) {
            this.tenGOVideoPlayList = tenGOVideoPlayList;
        }

        public void setTopCarouselAd(List<TopCarouselAd> topCarouselAd) {
            this.topCarouselAd = topCarouselAd;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setUserGoldCoin(String userGoldCoin) {
            this.userGoldCoin = userGoldCoin;
        }

        public void setUserIntegral(String userIntegral) {
            this.userIntegral = userIntegral;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setYxEatVideoPlayList(List<VideoPlayData> yxEatVideoPlayList) {
            this.yxEatVideoPlayList = yxEatVideoPlayList;
        }

        /**
         * Nested inside Data, so an instance needs a Data instance as its outer object, and
         * serializing it also serializes that Data and its ChannelTabResult.
         */
        public class LiveOrderData implements Serializable {
            private String dayOfTheWeek;
            private int liveId;
            /**
             * liveType is a String here but an int in VideoPlayData, and type is an int here but a
             * String there. Values cannot move between the two classes without conversion.
             */
            private String liveType;
            /**
             * Products comes from the detail entity package, and this list is held by reference
             * like the others.
             */
            private List<Products> products;
            /**
             * startTime is a long both here and in VideoPlayData, and it is stored without any
             * unit conversion.
             */
            private long startTime;
            private int type;

            public String getDayOfTheWeek() {
                return dayOfTheWeek;
            }

            public int getLiveId() {
                return liveId;
            }

            public String getLiveType() {
                return liveType;
            }

            public List<Products> getProducts() {
                return products;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getType() {
                return type;
            }

            public void setDayOfTheWeek(String dayOfTheWeek) {
                this.dayOfTheWeek = dayOfTheWeek;
            }

            public void setLiveId(int liveId) {
                this.liveId = liveId;
            }

            public void setLiveType(String liveType) {
                this.liveType = liveType;
            }

            public void setProducts(List<Products> products) {
                this.products = products;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Shared item type for the six video lists in Data. Like the other nested types, it is an
         * inner class of Data and needs a Data instance to be created.
         */
        public class VideoPlayData implements Serializable {
            private String cover;
            /**
             * duration is text, not a number, so any sorting or summing by length needs parsing
             * first.
             */
            private String duration;
            /**
             * fanCount, likeCount and viewCount are ints, so they cannot hold values above
             * Integer.MAX_VALUE.
             */
            private int fanCount;
            private int likeCount;
            private int liveId;
            private int liveType;
            private String publishUserName;
            private long startTime;
            private String title;
            private String type;
            private String videoUrl;
            private int viewCount;

            public String getCover() {
                return cover;
            }

            public String getDuration() {
                return duration;
            }

            public int getFanCount() {
                return fanCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getLiveId() {
                return liveId;
            }

            public int getLiveType() {
                return liveType;
            }

            public String getPublishUserName() {
                return publishUserName;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setFanCount(int fanCount) {
                this.fanCount = fanCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setLiveId(int liveId) {
                this.liveId = liveId;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            public void setPublishUserName(String publishUserName) {
                this.publishUserName = publishUserName;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }
        }

        /**
         * Every field of a rolling ad entry is a String, including adId and type, so comparisons
         * on them use equals rather than numeric checks.
         */
        public class RollAdData implements Serializable {
            private String adId;
            private String content;
            private String img;
            /**
             * jumpToAppUrl is only stored here, with no format or scheme check.
             */
            private String jumpToAppUrl;
            private String title;
            private String type;

            public String getAdId() {
                return adId;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getJumpToAppUrl() {
                return jumpToAppUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setJumpToAppUrl(String jumpToAppUrl) {
                this.jumpToAppUrl = jumpToAppUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
