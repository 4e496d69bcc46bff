/*
 * Response giving the live audience figures. start and end bound a random range and clicks is a
 * click count, all kept as strings.
 */
package com.norlavio.cheersmall.ui.live.bean;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 直播在线人数：start、end 为随机区间，clicks 为点击数
 */
public class LiveProofBean extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * start and end arrive as text, so turning them into a random range means parsing both. A
         * null or non-numeric value fails that parse.
         */
        private String start;
        private String end;
        /**
         * Click count as text, read separately from the start and end range.
         */
        private String clicks;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getClicks() {
            return clicks;
        }

        public void setClicks(String clicks) {
            this.clicks = clicks;
        }
    }
}
