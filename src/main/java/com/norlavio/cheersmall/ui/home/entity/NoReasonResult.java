/*
 * Response type that adds one ResultData payload, carrying a moduleOrContent string and a list of
 * NoReasonInfo entries.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 不喜欢原因标签
 */
public class NoReasonResult extends ApiResponse {

    /**
     * Public and also exposed through getData/setData, so it can be replaced either way; it is
     * null until assigned.
     */
    public ResultData data;

    public ResultData getData() {
        return data;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    public class ResultData implements Serializable {

        private String moduleOrContent;

        /**
         * getNointerests returns this very list object, so changes to it show up in the holder; it
         * may be null.
         */
        private List<NoReasonInfo> nointerests;

        public String getModuleOrContent() {
            return moduleOrContent;
        }

        public List<NoReasonInfo> getNointerests() {
            return nointerests;
        }

        public void setModuleOrContent(String moduleOrContent) {
            this.moduleOrContent = moduleOrContent;
        }

        public void setNointerests(List<NoReasonInfo> nointerests) {
            this.nointerests = nointerests;
        }
    }


}
