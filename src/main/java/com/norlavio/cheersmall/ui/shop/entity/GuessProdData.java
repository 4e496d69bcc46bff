/*
 * Models the reply for a "guess you like" product feed, reached through getData().getResult(). The
 * result carries up to three lists of TBKProductData: its own data list, plus one in guesslike and
 * one in proprietary, each paired with a direction string, along with a totalpage count. Every
 * list and nested object stays null when absent, so each must be checked on its own.
 */
package com.norlavio.cheersmall.ui.shop.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

/**
 * 猜你喜欢实体返回类
 */
public class GuessProdData extends ApiResponse2 {


    /**
     * Null until set; the whole payload hangs off this one field.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {


        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * Direction for the top-level data list only; the nested groups keep their own, so the
             * three values may differ.
             */
            private String direction;
            private GuesslikeBean guesslike;
            private Proprietary proprietary;
            /**
             * Primitive int, so a missing value reads as 0 rather than null.
             */
            private int totalpage;
            /**
             * Separate from the lists inside guesslike and proprietary; the getter hands back this
             * same list object rather than a copy.
             */
            private List<TBKProductData> data;

            public List<TBKProductData> getData() {
                return data;
            }

            public void setData(List<TBKProductData> data) {
                this.data = data;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public GuesslikeBean getGuesslike() {
                return guesslike;
            }

            public void setGuesslike(GuesslikeBean guesslike) {
                this.guesslike = guesslike;
            }

            public Proprietary getProprietary() {
                return proprietary;
            }

            public void setProprietary(Proprietary proprietary) {
                this.proprietary = proprietary;
            }

            public int getTotalpage() {
                return totalpage;
            }

            public void setTotalpage(int totalpage) {
                this.totalpage = totalpage;
            }

            /**
             * Groups one product list with its direction; it has the same shape as Proprietary but
             * is kept as its own type.
             */
            public static class GuesslikeBean {

                private String direction;
                private List<TBKProductData> data;

                public List<TBKProductData> getData() {
                    return data;
                }

                public void setData(List<TBKProductData> data) {
                    this.data = data;
                }

                public String getDirection() {
                    return direction;
                }

                public void setDirection(String direction) {
                    this.direction = direction;
                }
            }

            public static class Proprietary {

                private String direction;
                /**
                 * Package-private, unlike direction, so code in the same package can reach it
                 * without getData().
                 */
                List<TBKProductData> data;

                public List<TBKProductData> getData() {
                    return data;
                }

                public void setData(List<TBKProductData> data) {
                    this.data = data;
                }

                public String getDirection() {
                    return direction;
                }

                public void setDirection(String direction) {
                    this.direction = direction;
                }
            }
        }
    }
}
