/*
 * Response model for an ad list call: it extends ApiResponse with a result holding one alert ad
 * and a list of slide ads. The nested beans are plain getter and setter holders with the same six
 * String fields, so an alert and a slide carry the same shape. Every value, including the display
 * order, is kept as a String.
 */
package com.norlavio.cheersmall.ui.ad.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class AdResultData extends ApiResponse {
    /**
     * Null until setResult is called, so callers check it before reading the alert or the slides.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A single ad kept apart from the slide list; null until setAlert is called.
         */
        private AlertBean alert;
        /**
         * The getter returns this field directly, not a copy, so changing the returned list
         * changes this object.
         */
        private List<SlideBean> slide;

        public AlertBean getAlert() {
            return alert;
        }

        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setAlert(AlertBean alert) {
            this.alert = alert;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }

        /**
         * One entry of the slide list; no field is checked or converted here.
         */
        public static class SlideBean {
            private String id;
            private String link;
            private String thumb;
            private String bannername;
            private String advtype;
            /**
             * Kept as a String; comparing values as text puts "10" before "9", so parse it before
             * sorting by it.
             */
            private String displayorder;

            public String getAdvtype() {
                return advtype;
            }

            public String getBannername() {
                return bannername;
            }

            public String getDisplayorder() {
                return displayorder;
            }

            public String getId() {
                return id;
            }

            public String getLink() {
                return link;
            }

            public String getThumb() {
                return thumb;
            }

            public void setAdvtype(String advtype) {
                this.advtype = advtype;
            }

            public void setBannername(String bannername) {
                this.bannername = bannername;
            }

            public void setDisplayorder(String displayorder) {
                this.displayorder = displayorder;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * Has the same fields and accessors as SlideBean but is a separate type, so one cannot be
         * passed where the other is expected and changes to one class do not carry over to the
         * other.
         */
        public static class AlertBean {
            private String id;
            private String link;
            private String thumb;
            private String bannername;
            private String advtype;
            private String displayorder;

            public String getAdvtype() {
                return advtype;
            }

            public String getBannername() {
                return bannername;
            }

            public String getDisplayorder() {
                return displayorder;
            }

            public String getId() {
                return id;
            }

            public String getLink() {
                return link;
            }

            public String getThumb() {
                return thumb;
            }

            public void setAdvtype(String advtype) {
                this.advtype = advtype;
            }

            public void setBannername(String bannername) {
                this.bannername = bannername;
            }

            public void setDisplayorder(String displayorder) {
                this.displayorder = displayorder;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }


    }
}
