/*
 * Holds one API response whose Data groups a DurationTask, a Xuanfu object, lists of Games,
 * TaskPageAd and TaskTopInfo entries, two int counters and a URL string. Each type nested in Data
 * is a non-static inner class of Data, which is itself an inner class of WelfareResult. Instances
 * are therefore created down that chain, response.new Data() and then data.new Games(). Every
 * method only gets or sets one field.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.cheersmall.ui.task.entity.TaskTopInfo;
import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class WelfareResult extends ApiResponse {
    /**
     * Null until setData is called. Reading getData().getDurationTask() or any of the lists needs
     * a null check at each level.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Serializing a Data with Java serialization also writes its hidden reference to the enclosing
     * WelfareResult. Each nested entry in turn references its Data.
     */
    public class Data implements Serializable {
        private DurationTask durationTask;
        private List<Games> games;
        /**
         * integralProductUrl is a plain string held unchanged, and nothing here checks its form.
         */
        private String integralProductUrl;
        /**
         * lookVideoIntegral and videoTotal are ints that read 0 until set, and no relation between
         * them is kept here.
         */
        private int lookVideoIntegral;
        private List<TaskPageAd> taskPageAd;
        /**
         * taskTop2 holds TaskTopInfo from the task package, the only list element type here not
         * declared inside this class.
         */
        private List<TaskTopInfo> taskTop2;
        private int videoTotal;
        /**
         * Xuanfu is a single object, not a list, so the page carries one at most. It is null until
         * set.
         */
        private Xuanfu xuanfu;

        public DurationTask getDurationTask() {
            return durationTask;
        }

        public List<Games> getGames() {
            return games;
        }

        public String getIntegralProductUrl() {
            return integralProductUrl;
        }

        public int getLookVideoIntegral() {
            return lookVideoIntegral;
        }

        public List<TaskPageAd> getTaskPageAd() {
            return taskPageAd;
        }

        public List<TaskTopInfo> getTaskTop2() {
            return taskTop2;
        }

        public int getVideoTotal() {
            return videoTotal;
        }

        public Xuanfu getXuanfu() {
            return xuanfu;
        }

        public void setDurationTask(DurationTask durationTask) {
            this.durationTask = durationTask;
        }

        public void setGames(List<Games> games) {
            this.games = games;
        }

        public void setIntegralProductUrl(String integralProductUrl) {
            this.integralProductUrl = integralProductUrl;
        }

        public void setLookVideoIntegral(int lookVideoIntegral) {
            this.lookVideoIntegral = lookVideoIntegral;
        }

        public void setTaskPageAd(List<TaskPageAd> taskPageAd) {
            this.taskPageAd = taskPageAd;
        }

        public void setTaskTop2(List<TaskTopInfo> taskTop2) {
            this.taskTop2 = taskTop2;
        }

        public void setVideoTotal(int videoTotal) {
            this.videoTotal = videoTotal;
        }

        public void setXuanfu(Xuanfu xuanfu) {
            this.xuanfu = xuanfu;
        }

        /**
         * DurationTask keeps its counters as ints (duration, durationTimes, finished,
         * finishedTimes, game, integral, times, weight) and the rest as strings (cycle,
         * durationIntegrals, signBoxDay, signBoxReward, signRule and the box fields). None of them
         * is parsed or checked here.
         */
        public class DurationTask implements Serializable {
            /**
             * The accessors getBoxCotent and setBoxCotent follow this field's spelling, so
             * renaming the field means renaming both.
             */
            private String boxCotent;
            private String boxGetHistory;
            private String boxType;
            private String cycle;
            private String description;
            private int duration;
            /**
             * durationIntegrals is a string while integral is an int. The class keeps both and
             * derives neither from the other.
             */
            private String durationIntegrals;
            private int durationTimes;
            /**
             * finished, finishedTimes, times and durationTimes are separate ints. Nothing limits
             * finishedTimes to times or sets finished when they meet, so times 3 with
             * finishedTimes 5 is stored as given.
             */
            private int finished;
            private int finishedTimes;
            private int game;
            private String id;
            private int integral;
            private String name;
            private String signBoxDay;
            private String signBoxReward;
            private String signRule;
            private int times;
            private String url;
            /**
             * weight is an int that reads 0 until set, and nothing here orders tasks by it.
             */
            private int weight;

            public String getBoxCotent() {
                return boxCotent;
            }

            public String getBoxGetHistory() {
                return boxGetHistory;
            }

            public String getBoxType() {
                return boxType;
            }

            public String getCycle() {
                return cycle;
            }

            public String getDescription() {
                return description;
            }

            public int getDuration() {
                return duration;
            }

            public String getDurationIntegrals() {
                return durationIntegrals;
            }

            public int getDurationTimes() {
                return durationTimes;
            }

            public int getFinished() {
                return finished;
            }

            public int getFinishedTimes() {
                return finishedTimes;
            }

            public int getGame() {
                return game;
            }

            public String getId() {
                return id;
            }

            public int getIntegral() {
                return integral;
            }

            public String getName() {
                return name;
            }

            public String getSignBoxDay() {
                return signBoxDay;
            }

            public String getSignBoxReward() {
                return signBoxReward;
            }

            public String getSignRule() {
                return signRule;
            }

            public int getTimes() {
                return times;
            }

            public String getUrl() {
                return url;
            }

            public int getWeight() {
                return weight;
            }

            public void setBoxCotent(String boxCotent) {
                this.boxCotent = boxCotent;
            }

            public void setBoxGetHistory(String boxGetHistory) {
                this.boxGetHistory = boxGetHistory;
            }

            public void setBoxType(String boxType) {
                this.boxType = boxType;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setDurationIntegrals(String durationIntegrals) {
                this.durationIntegrals = durationIntegrals;
            }

            public void setDurationTimes(int durationTimes) {
                this.durationTimes = durationTimes;
            }

            public void setFinished(int finished) {
                this.finished = finished;
            }

            public void setFinishedTimes(int finishedTimes) {
                this.finishedTimes = finishedTimes;
            }

            public void setGame(int game) {
                this.game = game;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSignBoxDay(String signBoxDay) {
                this.signBoxDay = signBoxDay;
            }

            public void setSignBoxReward(String signBoxReward) {
                this.signBoxReward = signBoxReward;
            }

            public void setSignRule(String signRule) {
                this.signRule = signRule;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }

        /**
         * Games holds only an id and a url, both strings and both null until set.
         */
        public class Games implements Serializable {
            private String id;
            private String url;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Xuanfu keeps its isxuanfu flag as a String rather than a boolean, so any test of it is a
         * string comparison. url and openUrl are separate strings, and neither is derived from the
         * other.
         */
        public class Xuanfu implements Serializable {
            private String id;
            private String isxuanfu;
            private String openUrl;
            private String url;

            public String getId() {
                return id;
            }

            public String getIsxuanfu() {
                return isxuanfu;
            }

            public String getOpenUrl() {
                return openUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsxuanfu(String isxuanfu) {
                this.isxuanfu = isxuanfu;
            }

            public void setOpenUrl(String openUrl) {
                this.openUrl = openUrl;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * TaskPageAd has the same adId, content, img, jumpToAppUrl and title fields as
         * VideoTwoResult. It is a separate inner type, though, so an instance of one cannot be
         * assigned to the other.
         */
        public class TaskPageAd implements Serializable {
            private String adId;
            private String content;
            private String img;
            private String jumpToAppUrl;
            private String title;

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
        }
    }
}
