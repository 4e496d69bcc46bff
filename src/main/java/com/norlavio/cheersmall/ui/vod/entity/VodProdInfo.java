/*
 * Data holder for a video product response. The outer class carries one VodData with content ids,
 * covers, an int status, the next content's url and id, a product url, and a list of timed
 * questions, each with its own answer options. It has the same shape as CarouselInfo but uses
 * separate types, int ids instead of String ones, and questions without product fields, so objects
 * of one cannot be passed where the other is expected. All classes are plain beans, and unset
 * lists stay null.
 */
package com.norlavio.cheersmall.ui.vod.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class VodProdInfo extends ApiResponse {

    private VodData data;

    public VodData getData() {
        return data;
    }

    public void setData(VodData data) {
        this.data = data;
    }

    public static class VodData {
        /**
         * contentId and nextContentId are ints here, while CarouselInfo keeps contentId as a
         * String; moving ids between the two needs explicit parsing or formatting.
         */
        private int contentId;
        private String shareCover;
        private String cover;
        /**
         * status is a raw int with no named values here, so callers interpret it themselves.
         */
        private int status;
        private String nextContentUrl;
        private int nextContentId;
        private String productUrl;

        /**
         * May be null. The getter returns this same list, so changes made through it alter this
         * bean.
         */
        private List<QuestionData> questionList;

        public int getContentId() {
            return contentId;
        }

        public String getCover() {
            return cover;
        }

        public int getNextContentId() {
            return nextContentId;
        }

        public String getNextContentUrl() {
            return nextContentUrl;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public List<QuestionData> getQuestionList() {
            return questionList;
        }

        public String getShareCover() {
            return shareCover;
        }

        public int getStatus() {
            return status;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setNextContentId(int nextContentId) {
            this.nextContentId = nextContentId;
        }

        public void setNextContentUrl(String nextContentUrl) {
            this.nextContentUrl = nextContentUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public void setQuestionList(List<QuestionData> questionList) {
            this.questionList = questionList;
        }

        public void setShareCover(String shareCover) {
            this.shareCover = shareCover;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Matches CarouselInfo's QuestionListBean without the product id, title, url and isEnd
         * fields.
         */
        public static class QuestionData {
            private String startTime;
            private String discount;
            private int duration;
            private String question;
            private int questionId;

            private List<AnswerData> answerList;

            public List<AnswerData> getAnswerList() {
                return answerList;
            }

            public String getDiscount() {
                return discount;
            }

            public int getDuration() {
                return duration;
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

            public void setAnswerList(List<AnswerData> answerList) {
                this.answerList = answerList;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setDuration(int duration) {
                this.duration = duration;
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
             * Has the same three String fields as CarouselInfo's AnswerListBean but is a distinct
             * type. isAnswer is text, so correctness is decided by comparing strings.
             */
            public static class AnswerData {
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
