/*
 * Data holder for a carousel video response. The outer class carries one CarouselBean, which holds
 * content and sub-content ids, covers, the current url, the next url and next sub id, a play time,
 * and a list of questions. Each QuestionListBean pairs a question with product fields and its own
 * list of AnswerListBean options. Every class is a plain field-and-accessor bean with no logic, so
 * nothing is checked or defaulted: unset objects and lists stay null and numbers stay 0, and
 * readers must guard for that.
 */
package com.norlavio.cheersmall.ui.vod.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class CarouselInfo extends ApiResponse {
    /**
     * The only payload. It is null until set, so callers must check it before reading any nested
     * field.
     */
    private CarouselBean data;

    public CarouselBean getData() {
        return data;
    }

    public void setData(CarouselBean data) {
        this.data = data;
    }

    public static class CarouselBean {
        private String contentId;
        private String shareCover;
        private String subConId;
        private String cover;
        /**
         * May be null or empty. getQuestionList returns this same list, not a copy, so any edit
         * made through the returned list changes this bean.
         */
        private List<QuestionListBean> questionList;
        private String nextUrl;
        private String url;
        private String nextSubId;
        /**
         * playTime is a long, while the questions below keep startTime as a String and duration as
         * an int; nothing here converts between them.
         */
        private long playTime;

        public String getContentId() {
            return contentId;
        }

        public String getCover() {
            return cover;
        }

        public String getNextSubId() {
            return nextSubId;
        }

        public String getNextUrl() {
            return nextUrl;
        }

        public long getPlayTime() {
            return playTime;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public String getShareCover() {
            return shareCover;
        }

        public String getSubConId() {
            return subConId;
        }

        public String getUrl() {
            return url;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setNextSubId(String nextSubId) {
            this.nextSubId = nextSubId;
        }

        public void setNextUrl(String nextUrl) {
            this.nextUrl = nextUrl;
        }

        public void setPlayTime(long playTime) {
            this.playTime = playTime;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        public void setShareCover(String shareCover) {
            this.shareCover = shareCover;
        }

        public void setSubConId(String subConId) {
            this.subConId = subConId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * One question tied to playback. startTime is text and duration an int, and no code here
         * relates the two or checks their range.
         */
        public static class QuestionListBean {
            private String startTime;
            private String discount;
            private String proId;
            private int duration;
            private String proTitle;
            private String question;
            private String proUrl;
            /**
             * questionId and isEnd are plain ints, not booleans or enums, so callers compare their
             * values themselves.
             */
            private int questionId;
            private int isEnd;

            /**
             * Answer options for this question. The field stays null when unset, and the options
             * keep whatever order the list holds.
             */
            private List<AnswerListBean> answerList;

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public String getDiscount() {
                return discount;
            }

            public int getDuration() {
                return duration;
            }

            public int getIsEnd() {
                return isEnd;
            }

            public String getProId() {
                return proId;
            }

            public String getProTitle() {
                return proTitle;
            }

            public String getProUrl() {
                return proUrl;
            }

            public String getQuestion() {
                return question;
            }

            public int getQuestionId() {
                return questionId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setIsEnd(int isEnd) {
                this.isEnd = isEnd;
            }

            public void setProId(String proId) {
                this.proId = proId;
            }

            public void setProTitle(String proTitle) {
                this.proTitle = proTitle;
            }

            public void setProUrl(String proUrl) {
                this.proUrl = proUrl;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * One answer option. isAnswer is a String rather than a boolean, so deciding whether
             * an option is correct means comparing its text.
             */
            public static class AnswerListBean {
                private String isAnswer;
                private String optionType;
                private String optionContent;

                public String getIsAnswer() {
                    return isAnswer;
                }

                public String getOptionContent() {
                    return optionContent;
                }

                public String getOptionType() {
                    return optionType;
                }

                public void setIsAnswer(String isAnswer) {
                    this.isAnswer = isAnswer;
                }

                public void setOptionContent(String optionContent) {
                    this.optionContent = optionContent;
                }

                public void setOptionType(String optionType) {
                    this.optionType = optionType;
                }
            }
        }
    }
}
