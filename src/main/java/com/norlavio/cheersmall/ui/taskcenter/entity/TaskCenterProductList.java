/*
 * Models the task center's product-list response. It extends ApiResponse2 with a data field whose
 * result holds a list of Product entries. Every layer is a plain bean with getters and setters, so
 * data, result or list may each be null when the response lacks them, and callers must check each
 * in turn before reading products.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class TaskCenterProductList extends ApiResponse2 {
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
        private List<Product> list;

        public List<Product> getList() {
            return list;
        }

        public void setList(List<Product> list) {
            this.list = list;
        }
    }

    /**
     * One product entry. Every field, including both prices, is kept as the string the response
     * gave, so any arithmetic or formatting must parse it first.
     */
    public static class Product {
        private String productid;
        private String title;
        private String thumb;
        private String productprice;
        private String marketprice;

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getProductprice() {
            return productprice;
        }

        public void setProductprice(String productprice) {
            this.productprice = productprice;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(String marketprice) {
            this.marketprice = marketprice;
        }
    }
}
