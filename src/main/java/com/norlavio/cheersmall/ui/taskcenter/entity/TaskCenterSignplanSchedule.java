/*
 * Models the sign-in plan schedule: data wraps result, which holds the plan's start and end days
 * and a list of SignDay entries, each carrying only a day string. All dates stay as strings in
 * whatever format the response used; nothing here parses or orders them.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class TaskCenterSignplanSchedule extends ApiResponse2 {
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
        private String start_day;
        private String end_day;
        private List<SignDay> sign_days;

        public String getStart_day() {
            return start_day;
        }

        public void setStart_day(String start_day) {
            this.start_day = start_day;
        }

        public String getEnd_day() {
            return end_day;
        }

        public void setEnd_day(String end_day) {
            this.end_day = end_day;
        }

        public List<SignDay> getSign_days() {
            return sign_days;
        }

        public void setSign_days(List<SignDay> sign_days) {
            this.sign_days = sign_days;
        }
    }

    /**
     * Wraps one day value; comparing it with start_day or end_day means parsing both, since all
     * three are plain strings.
     */
    public static class SignDay {
        private String day;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
