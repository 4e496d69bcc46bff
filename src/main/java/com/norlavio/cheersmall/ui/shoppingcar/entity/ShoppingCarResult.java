/*
 * Models the shopping cart response as nested holders: ShoppingCarResult holds a Data, Data holds
 * a Result, and Result carries coupon and price strings plus two lists of CartItem named valid and
 * invalid, each CartItem grouping a list of Goods under one Merchant. Values move only through
 * setters and getters; no method computes totals, checks selections or moves items between the
 * lists. All nested types are non-static inner classes, so each must be created through an
 * instance of its enclosing class and keeps a hidden reference to it. Only CartItem overrides
 * clone, giving a shallow copy.
 */
package com.norlavio.cheersmall.ui.shoppingcar.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

/**
 * Implements Cloneable but does not override clone, so the only copying in this file is
 * CartItem.clone further down.
 */
public class ShoppingCarResult extends ApiResponse2 implements Cloneable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Cloneable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Cloneable {
            private String coupondataid;
            private String couponno;
            /**
             * discountPrice and price are Strings; nothing here parses them or ties them to the
             * Goods prices inside valid, so they only change when a setter replaces them.
             */
            private String discountPrice;
            /**
             * invalid and valid share the CartItem type and may each be null; nothing here stops
             * the same CartItem from appearing in both lists.
             */
            private List<CartItem> invalid;
            private String price;
            private List<CartItem> valid;

            public String getCoupondataid() {
                return coupondataid;
            }

            public String getCouponno() {
                return couponno;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public List<CartItem> getInvalid() {
                return invalid;
            }

            public String getPrice() {
                return price;
            }

            public List<CartItem> getValid() {
                return valid;
            }

            public void setCoupondataid(String coupondataid) {
                this.coupondataid = coupondataid;
            }

            public void setCouponno(String couponno) {
                this.couponno = couponno;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setInvalid(List<CartItem> invalid) {
                this.invalid = invalid;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setValid(List<CartItem> valid) {
                this.valid = valid;
            }

            public class CartItem implements Cloneable {

                private List<Goods> goodslist;
                /**
                 * isSelect_shop starts false and is kept per CartItem; nothing here links it to
                 * the selected values of its Goods, so toggling it leaves each Goods unchanged.
                 */
                private boolean isSelect_shop;
                private Merchant merchant;

                public List<Goods> getGoodslist() {
                    return goodslist;
                }

                public Merchant getMerchant() {
                    return merchant;
                }

                public boolean isSelect_shop() {
                    return isSelect_shop;
                }

                public void setGoodslist(List<Goods> goodslist) {
                    this.goodslist = goodslist;
                }

                public void setMerchant(Merchant merchant) {
                    this.merchant = merchant;
                }

                public void setSelect_shop(boolean select_shop) {
                    isSelect_shop = select_shop;
                }

                /**
                 * Copies this CartItem with Object.clone, field for field: isSelect_shop is
                 * duplicated, but goodslist and merchant still point to the same List and
                 * Merchant, so removing a Goods from the copy's list or editing its Merchant also
                 * changes the original. The hidden reference to the enclosing Result is copied
                 * too, so the copy belongs to the same Result.
                 */
                @Override
                public CartItem clone() {
                    // Starts as null so the method has something to return if clone throws; since
                    // CartItem implements Cloneable, Object.clone does not throw here and the
                    // result is non-null.
                    CartItem stu = null;
                    try {
                        stu = (CartItem) super.clone();   //Object 中的clone()识别出你要复制的是哪一个对象。
                    } catch (CloneNotSupportedException e) {
                        // The exception is printed and not rethrown, so a failed clone would reach
                        // the caller only as a null return.
                        e.printStackTrace();
                    }
                    return stu;
                }

                /**
                 * Goods mixes types: cartnum, maxbuy, minbuy and stock are Strings while
                 * isvipgoods, selected and total are ints, so comparing total with stock or minbuy
                 * needs parsing, and an int field reads 0 when never set.
                 */
                public class Goods implements Cloneable {
                    private String cartid;
                    private String cartnum;
                    /**
                     * The getter returns the stored list itself, so edits through it change this
                     * Goods and any CartItem copy sharing it.
                     */
                    private List<String> coupon;
                    private String discountPrice;
                    private int isvipgoods;
                    private String marketprice;
                    private String maxbuy;
                    private String message;
                    private String minbuy;
                    private String optionid;
                    private String optionidtitle;
                    private String pricecut;
                    private String productid;
                    /**
                     * selected is an int, not a boolean, and the shown code puts no range on it,
                     * so a caller treating it as a flag decides which values count.
                     */
                    private int selected;
                    private String stock;
                    private String subtitle;
                    private String thumb;
                    private String tips;
                    private String title;
                    private int total;
                    private String vipprice;

                    public String getCartid() {
                        return cartid;
                    }

                    public String getCartnum() {
                        return cartnum;
                    }

                    public List<String> getCoupon() {
                        return coupon;
                    }

                    public String getDiscountPrice() {
                        return discountPrice;
                    }

                    public int getIsvipgoods() {
                        return isvipgoods;
                    }

                    public String getMarketprice() {
                        return marketprice;
                    }

                    public String getMaxbuy() {
                        return maxbuy;
                    }

                    public String getMessage() {
                        return message;
                    }

                    public String getMinbuy() {
                        return minbuy;
                    }

                    public String getOptionid() {
                        return optionid;
                    }

                    public String getOptionidtitle() {
                        return optionidtitle;
                    }

                    public String getPricecut() {
                        return pricecut;
                    }

                    public String getProductid() {
                        return productid;
                    }

                    public int getSelected() {
                        return selected;
                    }

                    public String getStock() {
                        return stock;
                    }

                    public String getSubtitle() {
                        return subtitle;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public String getTips() {
                        return tips;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public int getTotal() {
                        return total;
                    }

                    public String getVipprice() {
                        return vipprice;
                    }

                    public void setCartid(String cartid) {
                        this.cartid = cartid;
                    }

                    public void setCartnum(String cartnum) {
                        this.cartnum = cartnum;
                    }

                    public void setCoupon(List<String> coupon) {
                        this.coupon = coupon;
                    }

                    public void setDiscountPrice(String discountPrice) {
                        this.discountPrice = discountPrice;
                    }

                    public void setIsvipgoods(int isvipgoods) {
                        this.isvipgoods = isvipgoods;
                    }

                    public void setMarketprice(String marketprice) {
                        this.marketprice = marketprice;
                    }

                    public void setMaxbuy(String maxbuy) {
                        this.maxbuy = maxbuy;
                    }

                    public void setMessage(String message) {
                        this.message = message;
                    }

                    public void setMinbuy(String minbuy) {
                        this.minbuy = minbuy;
                    }

                    public void setOptionid(String optionid) {
                        this.optionid = optionid;
                    }

                    public void setOptionidtitle(String optionidtitle) {
                        this.optionidtitle = optionidtitle;
                    }

                    public void setPricecut(String pricecut) {
                        this.pricecut = pricecut;
                    }

                    public void setProductid(String productid) {
                        this.productid = productid;
                    }

                    public void setSelected(int selected) {
                        this.selected = selected;
                    }

                    public void setStock(String stock) {
                        this.stock = stock;
                    }

                    public void setSubtitle(String subtitle) {
                        this.subtitle = subtitle;
                    }

                    public void setThumb(String thumb) {
                        this.thumb = thumb;
                    }

                    public void setTips(String tips) {
                        this.tips = tips;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setTotal(int total) {
                        this.total = total;
                    }

                    public void setVipprice(String vipprice) {
                        this.vipprice = vipprice;
                    }
                }

                /**
                 * Merchant has no clone of its own, so nothing in this file copies a Merchant, and
                 * both copies of a cloned CartItem refer to the same one.
                 */
                public class Merchant implements Cloneable {
                    private String merchname;
                    private String merchno;

                    public String getMerchname() {
                        return merchname;
                    }

                    public String getMerchno() {
                        return merchno;
                    }

                    public void setMerchname(String merchname) {
                        this.merchname = merchname;
                    }

                    public void setMerchno(String merchno) {
                        this.merchno = merchno;
                    }
                }
            }
        }
    }
}
