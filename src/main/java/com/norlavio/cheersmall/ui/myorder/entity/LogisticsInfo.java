/*
 * Holds a shipment-tracking response as a chain of nested objects. LogisticsInfo extends
 * ApiResponse2 and adds one Data, whose Result carries the address text, the express and expresssn
 * strings, and a list of Track entries, each a step text with a time string. Nothing here computes
 * anything: readers walk getData().getResult().getTrack() and must check each link for null, since
 * every field stays null until its setter runs.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

/**
 * 物流查询信息
 */

public class LogisticsInfo extends ApiResponse2 {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each Data keeps a reference to the LogisticsInfo that
     * created it and can only be built from one. The same holds for Result inside Data and for
     * Track inside Result.
     */
    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable {
            private String addressText;
            private String express;
            private String expresssn;
            /**
             * Entries stay in the order the list was given. Nothing here sorts them by time, and
             * time is kept as a plain string.
             */
            private List<Track> track;

            public String getAddressText() {
                return addressText;
            }

            public String getExpress() {
                return express;
            }

            public String getExpresssn() {
                return expresssn;
            }

            public List<Track> getTrack() {
                return track;
            }

            public void setAddressText(String addressText) {
                this.addressText = addressText;
            }

            public void setExpress(String express) {
                this.express = express;
            }

            public void setExpresssn(String expresssn) {
                this.expresssn = expresssn;
            }

            public void setTrack(List<Track> track) {
                this.track = track;
            }

            public class Track implements Serializable {
                private String step;
                private String time;

                public String getStep() {
                    return step;
                }

                public String getTime() {
                    return time;
                }

                public void setStep(String step) {
                    this.step = step;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
