// Stand-in for Qiyu's ProductDetail: the product card sent into a customer-service chat, built by
// its Builder, with tags that link back into the app.
package com.qiyukf.unicorn.api;

import java.util.List;

/**
 * Holds the product card's fields, set only through Builder. Builder fills one instance and
 * returns it, and no getter reads the fields back here.
 */
public class ProductDetail {
    private String title;
    private String desc;
    private String note;
    private String picture;
    private String url;
    private int show;
    private boolean alwaysSend;
    private boolean sendByUser;
    private List<Tag> tags;

    public static class Tag {
        private String label;
        private String focusIframe;
        private String data;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setFocusIframe(String focusIframe) {
            this.focusIframe = focusIframe;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public Builder setSendByUser(boolean sendByUser) {
            detail.sendByUser = sendByUser;
            return this;
        }

        public Builder setTags(List<Tag> tags) {
            detail.tags = tags;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
