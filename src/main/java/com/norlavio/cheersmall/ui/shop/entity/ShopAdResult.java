/*
 * Response model on ApiResponse2 for shop adverts, where data.result offers three slots of
 * ShopAdData: alert and single hold one item each, and slide holds a list.
 */
package com.norlavio.cheersmall.ui.shop.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class ShopAdResult extends ApiResponse2 {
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
         * Any slot may be null on its own; one being set says nothing about the others.
         */
        private ShopAdData alert;
        private ShopAdData single;
        /**
         * The only list slot; it is null, not empty, when never set, so check it before iterating.
         */
        private List<ShopAdData> slide;

        public ShopAdData getAlert() {
            return alert;
        }

        public void setAlert(ShopAdData alert) {
            this.alert = alert;
        }

        public ShopAdData getSingle() {
            return single;
        }

        public void setSingle(ShopAdData single) {
            this.single = single;
        }

        public List<ShopAdData> getSlide() {
            return slide;
        }

        public void setSlide(List<ShopAdData> slide) {
            this.slide = slide;
        }
    }
}
