/*
 * Response model extending ApiResponse2 whose data.result holds four strings: title, marketprice,
 * thumb and codeUrl. Data and Result are non-static inner classes, so each Result belongs to an
 * enclosing Data instance and each Data to an enclosing PosterResultData. marketprice is kept as
 * text, not as a number. Any of the four, or a whole level, stays null until its setter runs.
 */
package com.norlavio.cheersmall.ui.poster.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class PosterResultData extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable {
            private String title;
            private String marketprice;
            private String thumb;
            private String codeUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getCodeUrl() {
                return codeUrl;
            }

            public void setCodeUrl(String codeUrl) {
                this.codeUrl = codeUrl;
            }
        }
    }
}
