/*
 * Models the response to joining a live game as nested data: the outer object extends ApiResponse
 * and holds Data, Data holds one GameLivePage, GameLivePage holds a list of QuestionList entries,
 * and each of those holds a list of AnswerList options. A reader calls getData, getGameLivePage,
 * getQuestionList and getAnswerList in that order and must check each result for null, since no
 * getter supplies a default. Every nested class is a non-static inner class, so it keeps a
 * reference to its enclosing instance and is created through it.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class JoinLiveGameResult extends ApiResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is Serializable, but as an inner class its serialized form includes the enclosing
     * JoinLiveGameResult.
     */
    public class Data implements Serializable {

        private int liveId;
        private String playUrl;
        private String chatRoomId;
        /**
         * systemCurrentTime is kept as a String, unlike the int liveId beside it, so comparing it
         * with a local clock value means parsing it first.
         */
        private String systemCurrentTime;
        private String ruleText;
        private GameLivePage gameLivePage;
        /**
         * nowIntegral is an int but nextIntegral is a String; combining them, say 30 now plus a
         * next value of "20", needs Integer.parseInt first, which throws NumberFormatException for
         * null or non-digit text.
         */
        private int nowIntegral;
        private String nextIntegral;

        public String getChatRoomId() {
            return chatRoomId;
        }

        public GameLivePage getGameLivePage() {
            return gameLivePage;
        }

        public int getLiveId() {
            return liveId;
        }

        public String getNextIntegral() {
            return nextIntegral;
        }

        public int getNowIntegral() {
            return nowIntegral;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getRuleText() {
            return ruleText;
        }

        public String getSystemCurrentTime() {
            return systemCurrentTime;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public void setGameLivePage(GameLivePage gameLivePage) {
            this.gameLivePage = gameLivePage;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public void setNextIntegral(String nextIntegral) {
            this.nextIntegral = nextIntegral;
        }

        public void setNowIntegral(int nowIntegral) {
            this.nowIntegral = nowIntegral;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setRuleText(String ruleText) {
            this.ruleText = ruleText;
        }

        public void setSystemCurrentTime(String systemCurrentTime) {
            this.systemCurrentTime = systemCurrentTime;
        }

        public class GameLivePage implements Serializable {

            private int integral;
            /**
             * startDate and endDate are Strings, unlike the long dates in GameResult, so this
             * class does no date arithmetic or ordering checks; an end before the start is stored
             * as given.
             */
            private String startDate;
            private String endDate;
            private int gold;
            private int type;
            /**
             * These ints read 0 when never set; nothing here bounds gameLiveFailPercent to the
             * range 0 to 100 or ties totalIntegral to integral.
             */
            private int totalIntegral;
            private int gameLiveFailPercent;
            /**
             * The list is returned as the stored reference, without a copy or sort, so question
             * order is whatever the list holds.
             */
            private List<QuestionList> questionList;

            public String getEndDate() {
                return endDate;
            }

            public int getGameLiveFailPercent() {
                return gameLiveFailPercent;
            }

            public int getGold() {
                return gold;
            }

            public int getIntegral() {
                return integral;
            }

            public List<QuestionList> getQuestionList() {
                return questionList;
            }

            public String getStartDate() {
                return startDate;
            }

            public int getTotalIntegral() {
                return totalIntegral;
            }

            public int getType() {
                return type;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setGameLiveFailPercent(int gameLiveFailPercent) {
                this.gameLiveFailPercent = gameLiveFailPercent;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setQuestionList(List<QuestionList> questionList) {
                this.questionList = questionList;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setTotalIntegral(int totalIntegral) {
                this.totalIntegral = totalIntegral;
            }

            public void setType(int type) {
                this.type = type;
            }

            public class QuestionList implements Serializable {

                private int questionId;
                private String questionName;
                /**
                 * questionIndex is a field of its own, independent of the element's position in
                 * questionList; nothing here makes them agree, so the question at position 0 may
                 * carry any index.
                 */
                private int questionIndex;
                /**
                 * Each question's options come back in stored order and are null until set.
                 */
                private List<AnswerList> answerList;

                public List<AnswerList> getAnswerList() {
                    return answerList;
                }

                public int getQuestionId() {
                    return questionId;
                }

                public int getQuestionIndex() {
                    return questionIndex;
                }

                public String getQuestionName() {
                    return questionName;
                }

                public void setAnswerList(List<AnswerList> answerList) {
                    this.answerList = answerList;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }

                public void setQuestionIndex(int questionIndex) {
                    this.questionIndex = questionIndex;
                }

                public void setQuestionName(String questionName) {
                    this.questionName = questionName;
                }

                public class AnswerList implements Serializable {

                    private String optionContent;
                    /**
                     * isAnswer and percent are Strings, so finding the correct option or summing
                     * percentages needs parsing; for example, percents "40" and "60" joined with +
                     * as text give "4060", not 100.
                     */
                    private String isAnswer;
                    private String optionType;
                    private String percent;

                    public String getIsAnswer() {
                        return isAnswer;
                    }

                    public String getOptionContent() {
                        return optionContent;
                    }

                    public String getOptionType() {
                        return optionType;
                    }

                    public String getPercent() {
                        return percent;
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

                    public void setPercent(String percent) {
                        this.percent = percent;
                    }
                }
            }
        }
    }
}
