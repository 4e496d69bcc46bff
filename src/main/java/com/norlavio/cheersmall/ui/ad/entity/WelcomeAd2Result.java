package com.norlavio.cheersmall.ui.ad.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 首页弹窗广告：大图、小图与新人礼包图
 */
public class WelcomeAd2Result extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private BigImgAd bigImgAd;
        private SmallImgAd smallImgAd;
        private String noviceGiftBigImg;
        private String noviceGiftSmallImg;

        public BigImgAd getBigImgAd() {
            return bigImgAd;
        }

        public void setBigImgAd(BigImgAd bigImgAd) {
            this.bigImgAd = bigImgAd;
        }

        public SmallImgAd getSmallImgAd() {
            return smallImgAd;
        }

        public void setSmallImgAd(SmallImgAd smallImgAd) {
            this.smallImgAd = smallImgAd;
        }

        public String getNoviceGiftBigImg() {
            return noviceGiftBigImg;
        }

        public void setNoviceGiftBigImg(String noviceGiftBigImg) {
            this.noviceGiftBigImg = noviceGiftBigImg;
        }

        public String getNoviceGiftSmallImg() {
            return noviceGiftSmallImg;
        }

        public void setNoviceGiftSmallImg(String noviceGiftSmallImg) {
            this.noviceGiftSmallImg = noviceGiftSmallImg;
        }

        public static class ImgAd implements Serializable {
            private String img;
            // url 跳网页，其余交给 JumpPageUtils
            private String type;
            private String content;
            private String jumpToAppUrl;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getJumpToAppUrl() {
                return jumpToAppUrl;
            }

            public void setJumpToAppUrl(String jumpToAppUrl) {
                this.jumpToAppUrl = jumpToAppUrl;
            }
        }

        public static class BigImgAd extends ImgAd {
        }

        public static class SmallImgAd extends ImgAd {
        }
    }
}
