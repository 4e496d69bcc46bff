/*
 * Models a product specification response. Data wraps one Result, which joins the product record
 * (goods), its purchasable option rows (option) and its specification groups (spec), and each
 * group lists selectable items. Options reuses ProductDetailResult.DataBean.LivePromotion, so the
 * promotion shape is shared with the product detail response. Prices, stock and most flags are
 * held as strings and passed through untouched, while the int flags read 0 when never set.
 */
package com.norlavio.cheersmall.ui.productsearch.entity;

import com.norlavio.cheersmall.ui.product.entity.ProductDetailResult;
import com.norlavio.net.response.ApiResponse2;

import java.util.List;

/**
 * description: 商品详情数据
 */
public class ProductSpectInfo extends ApiResponse2 {
    /**
     * Null until setData runs, so callers must check it before reading getResult().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        /**
         * The lists are stored by reference, so edits a caller makes to a list returned by
         * getOption or getSpec show through later calls on the same Result.
         */
        public static class Result {
            private Product goods;
            private List<Options> option;
            private List<Spects> spec;

            public Product getGoods() {
                return goods;
            }


            public List<Options> getOption() {
                return option;
            }

            public List<Spects> getSpec() {
                return spec;
            }

            public void setGoods(Product goods) {
                this.goods = goods;
            }

            public void setOption(List<Options> option) {
                this.option = option;
            }

            /**
             * The parameter is named specs, but it fills the spec field that getSpec returns.
             */
            public void setSpec(List<Spects> specs) {
                this.spec = specs;
            }
        }

        /**
         * One specification dimension: title names the group, and item holds its choices in the
         * order they were set.
         */
        public static class Spects {
            private String title;
            private List<SpectsItem> item;

            public List<SpectsItem> getItem() {
                return item;
            }

            public String getTitle() {
                return title;
            }

            public void setItem(List<SpectsItem> item) {
                this.item = item;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public static class SpectsItem {
                /**
                 * The item's identifier is kept as a string, and no method here maps it to an
                 * Options row, so callers must do any matching between choices and options
                 * themselves.
                 */
                private String itemid;
                private String thumb;
                private String title;
                /**
                 * An int flag, so an item whose value was never set reads 0.
                 */
                private int isrecommand;

                public int getIsrecommand() {
                    return isrecommand;
                }

                public String getItemid() {
                    return itemid;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public void setIsrecommand(int isrecommand) {
                    this.isrecommand = isrecommand;
                }

                public void setItemid(String itemid) {
                    this.itemid = itemid;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * One purchasable variant with its own stock and a parallel set of prices: market, VIP,
         * presale, deposit, tail, seckill and low price, all held as text.
         */
        public static class Options {
            /**
             * Stock and sum are strings, so checking a stock of "0" against a wanted quantity
             * needs parsing by the caller, which must also cope with null.
             */
            private String stock;
            private String sum;
            private String marketprice;
            private String vipprice;
            private String tailprice;
            private String presaleprice;
            /**
             * isseckill, presaleisbuy and isLivePromotion are string flags, while isvipgoods,
             * islowprice and ispresale are ints. The strings must be compared as text, and the
             * ints against numbers, with 0 when unset.
             */
            private String isseckill;
            private String seckillprice;
            private String optionid;
            private String presaleisbuy;
            /**
             * Shares ProductDetailResult.DataBean.LivePromotion with the detail response, so any
             * change to that nested class changes this bean too.
             */
            private ProductDetailResult.DataBean.LivePromotion livePromotion;
            private String isLivePromotion;
            private int isvipgoods;
            private int islowprice;
            private String lowprice;
            private int ispresale;
            private String depositprice;

            public String getSpec() {
                return null;
            }

            public String getSpecs() {
                return null;
            }

            public String getThumb() {
                return null;
            }

            public String getTitle() {
                return null;
            }

            public String getDepositprice() {
                return depositprice;
            }

            public String getIsLivePromotion() {
                return isLivePromotion;
            }

            public int getIslowprice() {
                return islowprice;
            }

            public int getIspresale() {
                return ispresale;
            }

            public String getIsseckill() {
                return isseckill;
            }

            public int getIsvipgoods() {
                return isvipgoods;
            }

            public ProductDetailResult.DataBean.LivePromotion getLivePromotion() {
                return livePromotion;
            }

            public String getLowprice() {
                return lowprice;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public String getOptionid() {
                return optionid;
            }

            public String getPresaleisbuy() {
                return presaleisbuy;
            }

            public String getPresaleprice() {
                return presaleprice;
            }

            public String getSeckillprice() {
                return seckillprice;
            }

            public String getStock() {
                return stock;
            }

            public String getSum() {
                return sum;
            }

            public String getTailprice() {
                return tailprice;
            }

            public String getVipprice() {
                return vipprice;
            }

            public String isIsseckill() {
                return isseckill;
            }

            public void setDepositprice(String depositprice) {
                this.depositprice = depositprice;
            }

            public void setIsLivePromotion(String isLivePromotion) {
                this.isLivePromotion = isLivePromotion;
            }

            public void setIslowprice(int islowprice) {
                this.islowprice = islowprice;
            }

            public void setIspresale(int ispresale) {
                this.ispresale = ispresale;
            }

            public void setIsseckill(String isseckill) {
                this.isseckill = isseckill;
            }

            public void setIsvipgoods(int isvipgoods) {
                this.isvipgoods = isvipgoods;
            }

            public void setLivePromotion(ProductDetailResult.DataBean.LivePromotion livePromotion) {
                this.livePromotion = livePromotion;
            }

            public void setLowprice(String lowprice) {
                this.lowprice = lowprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public void setOptionid(String optionid) {
                this.optionid = optionid;
            }

            public void setPresaleisbuy(String presaleisbuy) {
                this.presaleisbuy = presaleisbuy;
            }

            public void setPresaleprice(String presaleprice) {
                this.presaleprice = presaleprice;
            }

            public void setSeckillprice(String seckillprice) {
                this.seckillprice = seckillprice;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public void setTailprice(String tailprice) {
                this.tailprice = tailprice;
            }

            public void setVipprice(String vipprice) {
                this.vipprice = vipprice;
            }
        }

        /**
         * The goods record: price bounds, purchase limits, presale and seckill text, a thumbnail
         * and a VIP flag. Fields are declared both before and after the first getters, which Java
         * allows, so their order has no effect on access.
         */
        public static class Product {
            private String productid;
            /**
             * Both the purchase limits (minbuy, maxbuy) and the price bounds are strings. Nothing
             * here checks that a minimum, such as a minprice of "9.90", stays at or below its
             * maximum, such as a maxprice of "19.90", so any such check falls to callers.
             */
            private String maxbuy;

            public String getHasoption() {
                return null;
            }

            public String getMinbuy() {
                return minbuy;
            }

            public String getSeckillminprice() {
                return seckillminprice;
            }

            public String getThumb() {
                return thumb;
            }

            public String getVipprice() {
                return vipprice;
            }

            private String minbuy;
            private String seckillminprice;
            private String thumb;
            private String vipprice;
            private String presaleminprice;
            private String presaletimetext;
            private String minprice;
            /**
             * An int, as in Options, so it reads 0 when never set.
             */
            private int isvipgoods;
            private String maxprice;
            private String isLivePromotion;
            private ProductDetailResult.DataBean.LivePromotion livePromotion;

            public String getTotal() {
                return null;
            }

            public int getIsvipgoods() {
                return isvipgoods;
            }

            public String getMaxbuy() {
                return maxbuy;
            }

            public String getMaxprice() {
                return maxprice;
            }

            public String getMinprice() {
                return minprice;
            }

            public String getPresaleminprice() {
                return presaleminprice;
            }

            public String getPresaletimetext() {
                return presaletimetext;
            }

            public String getProductid() {
                return productid;
            }

            public void setIsvipgoods(int isvipgoods) {
                this.isvipgoods = isvipgoods;
            }

            public void setMaxbuy(String maxbuy) {
                this.maxbuy = maxbuy;
            }

            public void setMaxprice(String maxprice) {
                this.maxprice = maxprice;
            }

            public void setMinbuy(String minbuy) {
                this.minbuy = minbuy;
            }

            public void setMinprice(String minprice) {
                this.minprice = minprice;
            }

            public void setPresaleminprice(String presaleminprice) {
                this.presaleminprice = presaleminprice;
            }

            public void setPresaletimetext(String presaletimetext) {
                this.presaletimetext = presaletimetext;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public void setSeckillminprice(String seckillminprice) {
                this.seckillminprice = seckillminprice;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setVipprice(String vipprice) {
                this.vipprice = vipprice;
            }
        }
    }


}
