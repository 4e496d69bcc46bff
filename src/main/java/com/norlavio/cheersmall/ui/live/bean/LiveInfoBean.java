/*
 * Response body for the live room. It extends ApiResponse with a single Data payload. Data carries
 * the chat room id, play URL, start, end and current server time as millisecond strings, rule
 * text, a discard flag, a make-up card count, the products on sale, and the sub-lessons with their
 * questions. Every nested type is a static Serializable class with getter and setter pairs. Every
 * list getter returns the stored list itself, so changing it changes this bean.
 */
package com.norlavio.cheersmall.ui.live.bean;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 直播信息：聊天室、播放地址、起止时间（毫秒字符串）、商品与子课题目
 */
public class LiveInfoBean extends ApiResponse {
    /**
     * Null until setData is called, so callers must check it before reading any live field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing LiveInfoBean and serialized
     * on its own.
     */
    public static class Data implements Serializable {
        private String chatRoomId;
        private String playUrl;
        /**
         * startDate and endDate are millisecond timestamps kept as text. Comparing them means
         * parsing to long first, and a null or non-numeric value fails that parse.
         */
        private String startDate;
        private String endDate;
        /**
         * Server time in the same millisecond-string form as startDate and endDate. Comparing it
         * against them, rather than the device clock, keeps timing tied to the server.
         */
        private String currentSystemTime;
        private String ruleText;
        // "0" 时数据有效
        private String discard;
        // 补答卡张数
        private String cardCount;
        /**
         * Products shown during the live. May be null when the reply omits it, so check for null
         * before iterating.
         */
        private List<ProductBean> productList;
        /**
         * One entry per sub-lesson, each with its own question list. Null when absent.
         */
        private List<SubBean> subList;

        public String getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getCurrentSystemTime() {
            return currentSystemTime;
        }

        public void setCurrentSystemTime(String currentSystemTime) {
            this.currentSystemTime = currentSystemTime;
        }

        public String getRuleText() {
            return ruleText;
        }

        public void setRuleText(String ruleText) {
            this.ruleText = ruleText;
        }

        public String getDiscard() {
            return discard;
        }

        public void setDiscard(String discard) {
            this.discard = discard;
        }

        public String getCardCount() {
            return cardCount;
        }

        public void setCardCount(String cardCount) {
            this.cardCount = cardCount;
        }

        public List<ProductBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductBean> productList) {
            this.productList = productList;
        }

        public List<SubBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubBean> subList) {
            this.subList = subList;
        }

        /**
         * Sale item: a numeric subId plus display fields. Price and discount are strings, so any
         * arithmetic on them needs parsing first.
         */
        public static class ProductBean implements Serializable {
            private int subId;
            private String title;
            private String cover;
            private String url;
            private String originalPrice;
            private String discount;

            public int getSubId() {
                return subId;
            }

            public void setSubId(int subId) {
                this.subId = subId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }
        }

        /**
         * A sub-lesson identified by cmsLiveSubId. The field and its accessors are spelled
         * subTitile, and that spelling has to stay as it is wherever the title is read or set.
         */
        public static class SubBean implements Serializable {
            private int cmsLiveSubId;
            private String subTitile;
            private List<QuestionBean> questionList;

            public int getCmsLiveSubId() {
                return cmsLiveSubId;
            }

            public void setCmsLiveSubId(int cmsLiveSubId) {
                this.cmsLiveSubId = cmsLiveSubId;
            }

            public String getSubTitile() {
                return subTitile;
            }

            public void setSubTitile(String subTitile) {
                this.subTitile = subTitile;
            }

            public List<QuestionBean> getQuestionList() {
                return questionList;
            }

            public void setQuestionList(List<QuestionBean> questionList) {
                this.questionList = questionList;
            }

            /**
             * Holds only the question's numeric id; the question content is not carried here.
             */
            public static class QuestionBean implements Serializable {
                private int cmsLiveQuestionId;

                public int getCmsLiveQuestionId() {
                    return cmsLiveQuestionId;
                }

                public void setCmsLiveQuestionId(int cmsLiveQuestionId) {
                    this.cmsLiveQuestionId = cmsLiveQuestionId;
                }
            }
        }
    }
}
