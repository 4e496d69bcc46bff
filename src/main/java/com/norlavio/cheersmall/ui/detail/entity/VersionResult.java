/*
 * Response type extending ApiResponse whose payload, Data, carries a version-check result together
 * with a set of URLs, a session id, a server host list and a few integer flags. Callers get the
 * payload through getData and read each value through plain getters. Nothing is derived, checked
 * or defaulted, so every reference field is null and every int is 0 until set.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class VersionResult extends ApiResponse {

    /**
     * Null until setData runs or a deserializer fills it, so callers of getData must handle null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class implementing Serializable: every instance keeps a hidden reference to
     * the enclosing VersionResult, and default serialization writes that reference too.
     */
    public class Data implements Serializable {
        private String globalSessionId;
        private String goldMallUrl;
        /**
         * hasNewVersion, mustUpdate and showVideoTask are int codes, not booleans; this class does
         * not interpret them, so the meaning of each value is left to whoever reads the getters.
         */
        private int hasNewVersion;
        private String mallAddressListUrl;
        private String mallCouponListUrl;
        private String mallHomeUrl;
        private String mallNewHomeUrl;
        private String mallOrderListUrl;
        /**
         * An unset int field reads 0, which a reader cannot tell apart from an explicit 0 sent in
         * the response.
         */
        private int mustUpdate;
        private String newMallOrderListUrl;
        /**
         * getServerHostList returns this same List object and setServerHostList stores the
         * caller's list as is, so a change made through either side is visible to the other.
         */
        private List<String> serverHostList;
        private String shareAndHelpUrl;
        private int showVideoTask;
        private String tabTitle;

        public String getGlobalSessionId() {
            return globalSessionId;
        }

        public String getGoldMallUrl() {
            return goldMallUrl;
        }

        public int getHasNewVersion() {
            return hasNewVersion;
        }

        public String getMallAddressListUrl() {
            return mallAddressListUrl;
        }

        public String getMallCouponListUrl() {
            return mallCouponListUrl;
        }

        public String getMallHomeUrl() {
            return mallHomeUrl;
        }

        public String getMallNewHomeUrl() {
            return mallNewHomeUrl;
        }

        public String getMallOrderListUrl() {
            return mallOrderListUrl;
        }

        public int getMustUpdate() {
            return mustUpdate;
        }

        public String getNewMallOrderListUrl() {
            return newMallOrderListUrl;
        }

        public List<String> getServerHostList() {
            return serverHostList;
        }

        public String getShareAndHelpUrl() {
            return shareAndHelpUrl;
        }

        public int getShowVideoTask() {
            return showVideoTask;
        }

        public String getTabTitle() {
            return tabTitle;
        }

        public void setGlobalSessionId(String globalSessionId) {
            this.globalSessionId = globalSessionId;
        }

        public void setGoldMallUrl(String goldMallUrl) {
            this.goldMallUrl = goldMallUrl;
        }

        public void setHasNewVersion(int hasNewVersion) {
            this.hasNewVersion = hasNewVersion;
        }

        public void setMallAddressListUrl(String mallAddressListUrl) {
            this.mallAddressListUrl = mallAddressListUrl;
        }

        public void setMallCouponListUrl(String mallCouponListUrl) {
            this.mallCouponListUrl = mallCouponListUrl;
        }

        public void setMallHomeUrl(String mallHomeUrl) {
            this.mallHomeUrl = mallHomeUrl;
        }

        public void setMallNewHomeUrl(String mallNewHomeUrl) {
            this.mallNewHomeUrl = mallNewHomeUrl;
        }

        public void setMallOrderListUrl(String mallOrderListUrl) {
            this.mallOrderListUrl = mallOrderListUrl;
        }

        public void setMustUpdate(int mustUpdate) {
            this.mustUpdate = mustUpdate;
        }

        public void setNewMallOrderListUrl(String newMallOrderListUrl) {
            this.newMallOrderListUrl = newMallOrderListUrl;
        }

        public void setServerHostList(List<String> serverHostList) {
            this.serverHostList = serverHostList;
        }

        public void setShareAndHelpUrl(String shareAndHelpUrl) {
            this.shareAndHelpUrl = shareAndHelpUrl;
        }

        public void setShowVideoTask(int showVideoTask) {
            this.showVideoTask = showVideoTask;
        }

        public void setTabTitle(String tabTitle) {
            this.tabTitle = tabTitle;
        }
    }

}
