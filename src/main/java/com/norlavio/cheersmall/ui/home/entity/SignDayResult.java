/*
 * Response type with one Data payload holding two int codes, boxType and signStatus, and five
 * strings: integral, integralRange, maxIntegral, showMes and signDay.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class SignDayResult extends ApiResponse {

    /**
     * Null until setData is called, so callers should check it first.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private int boxType;
        /**
         * integral, maxIntegral and signDay are stored as text and nothing here parses them, so a
         * caller that needs numbers must convert them and handle null or non-numeric values.
         */
        private String integral;
        /**
         * Kept as one string; the class does not split it into bounds.
         */
        private String integralRange;
        private String maxIntegral;
        private String showMes;
        private String signDay;
        /**
         * Int code that defaults to 0 when unset; the class defines no named values for it.
         */
        private int signStatus;

        public int getBoxType() {
            return boxType;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIntegralRange() {
            return integralRange;
        }

        public String getMaxIntegral() {
            return maxIntegral;
        }

        public String getShowMes() {
            return showMes;
        }

        public String getSignDay() {
            return signDay;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setBoxType(int boxType) {
            this.boxType = boxType;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIntegralRange(String integralRange) {
            this.integralRange = integralRange;
        }

        public void setMaxIntegral(String maxIntegral) {
            this.maxIntegral = maxIntegral;
        }

        public void setShowMes(String showMes) {
            this.showMes = showMes;
        }

        public void setSignDay(String signDay) {
            this.signDay = signDay;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }
    }
}
