/*
 * Response type holding one Data payload: an int needUpdate value, a showMessage string and a
 * VersionInfo object, which holds strings for description, firm, package size, update type, URL,
 * version text and version number plus an int status. Reading a value such as the URL means
 * chaining getData(), getVersionInfo() and getUrl(), and any step can return null.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class UpAppResult extends ApiResponse {

    /**
     * Null until setData is called, so check it before reading needUpdate.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        /**
         * Int flag that reads 0 when unset; the class defines no meaning for its values.
         */
        private int needUpdate;
        private String showMessage;
        /**
         * Null when no VersionInfo was set, even if needUpdate is non-zero; nothing here ties the
         * two together.
         */
        private VersionInfo versionInfo;

        public int getNeedUpdate() {
            return needUpdate;
        }

        public String getShowMessage() {
            return showMessage;
        }

        public VersionInfo getVersionInfo() {
            return versionInfo;
        }

        public void setNeedUpdate(int needUpdate) {
            this.needUpdate = needUpdate;
        }

        public void setShowMessage(String showMessage) {
            this.showMessage = showMessage;
        }

        public void setVersionInfo(VersionInfo versionInfo) {
            this.versionInfo = versionInfo;
        }
    }

    /**
     * A sibling of Data, not nested in it: both are non-static inner classes of UpAppResult, so
     * creating a VersionInfo needs an UpAppResult instance, not a Data instance.
     */
    public class VersionInfo implements Serializable {
        private String desc;
        private String firm;
        /**
         * Package size and version number are strings, so compare or measure them only after
         * parsing.
         */
        private String packagesize;
        private String showMessage;
        private int status;
        private String updatetype;
        private String url;
        private String versiondesc;
        private String versionnum;

        public String getDesc() {
            return desc;
        }

        public String getFirm() {
            return firm;
        }

        public String getPackagesize() {
            return packagesize;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdatetype() {
            return updatetype;
        }

        public String getUrl() {
            return url;
        }

        public String getVersiondesc() {
            return versiondesc;
        }

        public String getVersionnum() {
            return versionnum;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public void setPackagesize(String packagesize) {
            this.packagesize = packagesize;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatetype(String updatetype) {
            this.updatetype = updatetype;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersiondesc(String versiondesc) {
            this.versiondesc = versiondesc;
        }

        public void setVersionnum(String versionnum) {
            this.versionnum = versionnum;
        }
    }
}
