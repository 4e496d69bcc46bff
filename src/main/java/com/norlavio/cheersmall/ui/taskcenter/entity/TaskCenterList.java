/*
 * Response model on ApiResponse2 for the task-center list, where data.result holds a daily and a
 * growing section. Each section has a label, number and credit as strings and a list of CheersList
 * tasks. The two differ only in the label's field name: Daily uses name and Growing uses
 * cheers_name, so code that shows a label must pick the accessor by section. Each object or list
 * is null when never set.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class TaskCenterList extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public static class Result {
        /**
         * Daily and Growing are separate types even though their fields hold the same kinds of
         * data, so one cannot be passed where the other is expected.
         */
        private Daily daily;
        private Growing growing;

        public Daily getDaily() {
            return daily;
        }

        public void setDaily(Daily daily) {
            this.daily = daily;
        }

        public Growing getGrowing() {
            return growing;
        }

        public void setGrowing(Growing growing) {
            this.growing = growing;
        }
    }

    public static class Daily {
        /**
         * Label of the daily section; Growing stores its label under cheers_name instead.
         */
        private String name;
        /**
         * number and credit are strings; parse them before arithmetic or numeric comparison.
         */
        private String number;
        private String credit;
        /**
         * Same element type as Growing.list, so a task from either section can be handled by the
         * same code.
         */
        private List<CheersList> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public List<CheersList> getList() {
            return list;
        }

        public void setList(List<CheersList> list) {
            this.list = list;
        }
    }

    public static class Growing {
        /**
         * Growing's label; it matches TaskCenterHome.CheersDaily's cheers_name, not Daily's name.
         */
        private String cheers_name;
        private String number;
        private String credit;
        private List<CheersList> list;

        public String getCheers_name() {
            return cheers_name;
        }

        public void setCheers_name(String cheers_name) {
            this.cheers_name = cheers_name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public List<CheersList> getList() {
            return list;
        }

        public void setList(List<CheersList> list) {
            this.list = list;
        }
    }

    /**
     * One task entry with ten fields; all of them are strings except keeptime.
     */
    public static class CheersList {
        private String task_no;
        private String img;
        private String title;
        private String desc;
        private String credit;
        private String btn_text;
        /**
         * A string, not an enum, so compare it with equals, because == on strings tests identity.
         */
        private String state;
        private String task_url;
        /**
         * Present here and in TaskCenterHome.CheersDailyList, but not in
         * TaskCenterHome.CheersTopList.
         */
        private String androidAdvertiserId;
        /**
         * The only int field; it reads 0 when never set, so a 0 and a missing value look the same.
         */
        private int keeptime;

        public String getTask_no() {
            return task_no;
        }

        public void setTask_no(String task_no) {
            this.task_no = task_no;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public void setBtn_text(String btn_text) {
            this.btn_text = btn_text;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTask_url() {
            return task_url;
        }

        public void setTask_url(String task_url) {
            this.task_url = task_url;
        }

        public String getAndroidAdvertiserId() {
            return androidAdvertiserId;
        }

        public void setAndroidAdvertiserId(String androidAdvertiserId) {
            this.androidAdvertiserId = androidAdvertiserId;
        }

        public int getKeeptime() {
            return keeptime;
        }

        public void setKeeptime(int keeptime) {
            this.keeptime = keeptime;
        }
    }
}
