/*
 * Response type carrying one Data payload with an int isShow value, a cover string, a URL string
 * and a showPosition string.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class NpsResult extends ApiResponse {

    /**
     * Null until setData runs, so check it before touching any Data field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so a Data instance always belongs to an enclosing NpsResult.
     */
    public class Data implements Serializable {
        /**
         * Int field, so a missing value reads 0.
         */
        private int isShow;
        private String npsCover;
        private String npsUrl;
        private String showPosition;

        public int getIsShow() {
            return isShow;
        }

        public String getNpsCover() {
            return npsCover;
        }

        public String getNpsUrl() {
            return npsUrl;
        }

        public String getShowPosition() {
            return showPosition;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setNpsCover(String npsCover) {
            this.npsCover = npsCover;
        }

        public void setNpsUrl(String npsUrl) {
            this.npsUrl = npsUrl;
        }

        public void setShowPosition(String showPosition) {
            this.showPosition = showPosition;
        }
    }

}
