/*
 * Models a response describing a set of goods: getData().getResult() carries two int flags, a
 * title, a banner and a list of Good items. Data, Result and Good are non-static inner classes, so
 * each instance belongs to an enclosing object, and creating one by hand takes the form outer.new
 * Data(). Good can be copied with clone(), so a caller can change a copy's selection or count
 * without touching the item held in the list.
 */
package com.norlavio.cheersmall.ui.commodity.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class EnoughGoods extends ApiResponse2 {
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
            /**
             * is_valid and is_end are ints that default to 0 when never set. Their values are not
             * checked here, so callers compare them against whatever codes the response uses.
             */
            private int is_valid;
            private int is_end;
            private String title;
            private String banner;
            /**
             * Null until set, so callers iterating it must guard against null as well as an empty
             * list.
             */
            private List<Good> list;

            public int getIs_valid() {
                return is_valid;
            }

            public void setIs_valid(int is_valid) {
                this.is_valid = is_valid;
            }

            public int getIs_end() {
                return is_end;
            }

            public void setIs_end(int is_end) {
                this.is_end = is_end;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public List<Good> getList() {
                return list;
            }

            public void setList(List<Good> list) {
                this.list = list;
            }
        }
    }

    /**
     * Item in the result list. price, marketPrice, total and sort are Strings, so any arithmetic
     * or ordering on them needs parsing first and must handle null or non-numeric text.
     */
    public class Good implements Serializable, Cloneable {
        private String productid;
        private String goodsTitle;
        private String thumb;
        private String price;
        private String priceSymbols;
        private String marketPrice;
        private String total;
        private String sort;
        /**
         * hasoption is an int flag that defaults to 0. Nothing ties it to whether optionId is null
         * or empty.
         */
        private int hasoption;
        private List<String> optionId;
        private String optionTitle;
        /**
         * currentOptionId and currentPrice are kept apart from the optionId list and price.
         * Nothing here keeps currentOptionId among the optionId entries or matches currentPrice to
         * it.
         */
        private String currentOptionId;
        private String currentPrice;
        /**
         * num defaults to 0 and has no bounds check, so a negative count can be stored.
         */
        private int num;

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceSymbols() {
            return priceSymbols;
        }

        public void setPriceSymbols(String priceSymbols) {
            this.priceSymbols = priceSymbols;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public int getHasoption() {
            return hasoption;
        }

        public void setHasoption(int hasoption) {
            this.hasoption = hasoption;
        }

        public List<String> getOptionId() {
            return optionId;
        }

        public void setOptionId(List<String> optionId) {
            this.optionId = optionId;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public void setOptionTitle(String optionTitle) {
            this.optionTitle = optionTitle;
        }

        public String getCurrentOptionId() {
            return currentOptionId;
        }

        public void setCurrentOptionId(String currentOptionId) {
            this.currentOptionId = currentOptionId;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public Good clone() {
            try {
                return (Good) super.clone();
            } catch (CloneNotSupportedException e) {
                // Good implements Cloneable, so Object.clone cannot throw here. The AssertionError
                // just wraps the checked exception so that clone() needs no throws clause.
                throw new AssertionError(e);
            }
        }
    }
}
