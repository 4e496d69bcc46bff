/*
 * Response model on ApiResponse2 whose data.result reuses the modular block type of ShopHomeInfo,
 * so a refreshed block arrives in the same shape as a block from the shop home response.
 */
package com.norlavio.cheersmall.ui.shop.entity;

import com.norlavio.net.response.ApiResponse2;

public class SecKillRefreshData extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private ShopHomeInfo.DataBean.ResultBean.ModularBean result;

        public ShopHomeInfo.DataBean.ResultBean.ModularBean getResult() {
            return result;
        }

        public void setResult(ShopHomeInfo.DataBean.ResultBean.ModularBean result) {
            this.result = result;
        }
    }
}
