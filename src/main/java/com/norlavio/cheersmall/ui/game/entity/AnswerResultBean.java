/*
 * Holds an API response whose data carries a question with its answer options, plus status and
 * integral numbers. The classes only store values through getter and setter pairs and contain no
 * logic.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class AnswerResultBean extends ApiResponse {

    /**
     * Null until set, so check it before reading any nested field.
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
         * Question text together with its answer options.
         */
        private LiveQuestionBean livequestion;
        /**
         * Primitive ints read 0 when never set, so a 0 here cannot be told apart from an absent
         * value.
         */
        private int nextIntrgral;
        private int status;
        private int totalIntegral;

        public LiveQuestionBean getLivequestion() {
            return livequestion;
        }

        public void setLivequestion(LiveQuestionBean livequestion) {
            this.livequestion = livequestion;
        }

        public int getNextIntrgral() {
            return nextIntrgral;
        }

        public void setNextIntrgral(int nextIntrgral) {
            this.nextIntrgral = nextIntrgral;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public static class LiveQuestionBean {

            private String questionName;
            /**
             * Null when never set, not an empty list.
             */
            private List<AnswerListBean> answerList;

            public String getQuestionName() {
                return questionName;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            public static class AnswerListBean {

                /**
                 * Kept as a String here, while CardInfo stores its isAnswer as an int, so
                 * comparisons must match the type in use.
                 */
                private String isAnswer;
                private String optionContent;
                private String optionType;
                /**
                 * A string, so any arithmetic needs parsing first.
                 */
                private String percent;

                public String getIsAnswer() {
                    return isAnswer;
                }

                public void setIsAnswer(String isAnswer) {
                    this.isAnswer = isAnswer;
                }

                public String getOptionContent() {
                    return optionContent;
                }

                public void setOptionContent(String optionContent) {
                    this.optionContent = optionContent;
                }

                public String getOptionType() {
                    return optionType;
                }

                public void setOptionType(String optionType) {
                    this.optionType = optionType;
                }

                public String getPercent() {
                    return percent;
                }

                public void setPercent(String percent) {
                    this.percent = percent;
                }
            }
        }
    }
}
