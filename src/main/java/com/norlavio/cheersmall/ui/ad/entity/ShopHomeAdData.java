package com.norlavio.cheersmall.ui.ad.entity;

import java.io.Serializable;

/**
 * 商城首页礼包广告
 */
public class ShopHomeAdData implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private GiftBean gift;

        public GiftBean getGift() {
            return gift;
        }

        public static class GiftBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
