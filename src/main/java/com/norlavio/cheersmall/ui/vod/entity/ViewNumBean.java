/*
 * Data holder for a view-count response: the outer class carries one Data object with three int
 * fields and no logic, each 0 until set.
 */
package com.norlavio.cheersmall.ui.vod.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class ViewNumBean extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is an inner class, not a static one, so creating it needs an enclosing ViewNumBean
     * instance (outer.new Data()).
     */
    public class Data implements Serializable{

        private int result;
        private int viewNumAdd;
        private int stepNum;

        public int getResult() {
            return result;
        }

        public int getStepNum() {
            return stepNum;
        }

        public int getViewNumAdd() {
            return viewNumAdd;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setStepNum(int stepNum) {
            this.stepNum = stepNum;
        }

        public void setViewNumAdd(int viewNumAdd) {
            this.viewNumAdd = viewNumAdd;
        }
    }
}
