/*
 * Models a second cart response shape: ShoppingCarTwoResult holds one Result with an ischeckall
 * flag, a total count, a totalprice string and a list of CartList groups, each CartList bundling
 * one merchant's id and name with a list of GoodsBean entries. The classes only store what setters
 * put in and hand it back through getters; no method recomputes total, totalprice or ischeckall
 * from the goods, so these change only when set. The nested types are non-static inner classes
 * tied to an enclosing instance, and only CartList overrides clone, with a shallow copy.
 */
package com.norlavio.cheersmall.ui.shoppingcar.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class ShoppingCarTwoResult extends ApiResponse2 implements Cloneable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result implements Cloneable {
        private List<CartList> cartlist;
        /**
         * ischeckall and total are ints that read 0 until set; nothing here relates ischeckall to
         * the selected values of the goods or total to how many there are.
         */
        private int ischeckall;
        private int total;
        /**
         * totalprice is a String while total is an int, so any arithmetic on the price needs
         * parsing first.
         */
        private String totalprice;

        public List<CartList> getCartlist() {
            return cartlist;
        }

        public int getIscheckall() {
            return ischeckall;
        }

        public int getTotal() {
            return total;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setCartlist(List<CartList> cartlist) {
            this.cartlist = cartlist;
        }

        public void setIscheckall(int ischeckall) {
            this.ischeckall = ischeckall;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public class CartList implements Cloneable {
            /**
             * isSelect_shop is a per-group boolean that starts false; it is separate from
             * ischeckall and from each GoodsBean's selected, and nothing here keeps them in step.
             */
            private boolean isSelect_shop;
            private List<GoodsBean> list;
            /**
             * merchid is stored here and again on each GoodsBean; nothing checks that the two
             * match.
             */
            private int merchid;
            private String merchname;

            /**
             * Returns the stored list reference, which after clone is shared by the original and
             * the copy.
             */
            public List<GoodsBean> getList() {
                return list;
            }

            public int getMerchid() {
                return merchid;
            }

            public String getMerchname() {
                return merchname;
            }

            public boolean isSelect_shop() {
                return isSelect_shop;
            }

            public void setList(List<GoodsBean> list) {
                this.list = list;
            }

            public void setMerchid(int merchid) {
                this.merchid = merchid;
            }

            public void setMerchname(String merchname) {
                this.merchname = merchname;
            }

            public void setSelect_shop(boolean select_shop) {
                isSelect_shop = select_shop;
            }

            /**
             * Returns a field-by-field copy made by Object.clone: merchid, merchname and
             * isSelect_shop are duplicated, but list is the same List object, so adding, removing
             * or editing GoodsBean entries through the copy also affects the original. The copy
             * keeps the same hidden reference to its enclosing Result.
             */
            @Override
            public CartList clone() {
                // Stays null only if clone throws, which Object.clone does not do here because
                // CartList implements Cloneable; the exception is printed, not rethrown, so a
                // caller would then receive null.
                CartList stu = null;
                try {
                    stu = (CartList) super.clone();   //Object 中的clone()识别出你要复制的是哪一个对象。
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return stu;
            }

            /**
             * GoodsBean implements Cloneable but has no clone override, so copying a CartList
             * never copies its GoodsBean entries.
             */
            public class GoodsBean implements Cloneable{
                /**
                 * goodsid, id, merchid, optoinid, maxbuy, minbuy, stock and total are ints
                 * defaulting to 0, while prices, ispresell and preselltimeend are Strings, so a
                 * check such as total against stock can compare directly but price arithmetic
                 * needs parsing.
                 */
                private int goodsid;
                private String gpprice;
                private int hasoption;
                private int id;
                private String ispresell;
                private String marketprice;
                private int maxbuy;
                private int merchid;
                private int minbuy;
                private String optiontitle;
                private int optoinid;
                private String presellprice;
                private String preselltimeend;
                private String pricetag;
                /**
                 * selected and status are ints with no range enforced here; the meaning of each
                 * value is left to the code that reads them.
                 */
                private int selected;
                private int status;
                private int stock;
                private String subtitle;
                private String thumb;
                private String title;
                private String titletag;
                private int total;

                public int getGoodsid() {
                    return goodsid;
                }

                public String getGpprice() {
                    return gpprice;
                }

                public int getHasoption() {
                    return hasoption;
                }

                public int getId() {
                    return id;
                }

                public String getIspresell() {
                    return ispresell;
                }

                public String getMarketprice() {
                    return marketprice;
                }

                public int getMaxbuy() {
                    return maxbuy;
                }

                public int getMerchid() {
                    return merchid;
                }

                public int getMinbuy() {
                    return minbuy;
                }

                public String getOptiontitle() {
                    return optiontitle;
                }

                public int getOptoinid() {
                    return optoinid;
                }

                public String getPresellprice() {
                    return presellprice;
                }

                public String getPreselltimeend() {
                    return preselltimeend;
                }

                public String getPricetag() {
                    return pricetag;
                }

                public int getSelected() {
                    return selected;
                }

                public int getStatus() {
                    return status;
                }

                public int getStock() {
                    return stock;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public String getTitletag() {
                    return titletag;
                }

                public int getTotal() {
                    return total;
                }

                public void setGoodsid(int goodsid) {
                    this.goodsid = goodsid;
                }

                public void setGpprice(String gpprice) {
                    this.gpprice = gpprice;
                }

                public void setHasoption(int hasoption) {
                    this.hasoption = hasoption;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIspresell(String ispresell) {
                    this.ispresell = ispresell;
                }

                public void setMarketprice(String marketprice) {
                    this.marketprice = marketprice;
                }

                public void setMaxbuy(int maxbuy) {
                    this.maxbuy = maxbuy;
                }

                public void setMerchid(int merchid) {
                    this.merchid = merchid;
                }

                public void setMinbuy(int minbuy) {
                    this.minbuy = minbuy;
                }

                public void setOptiontitle(String optiontitle) {
                    this.optiontitle = optiontitle;
                }

                public void setOptoinid(int optoinid) {
                    this.optoinid = optoinid;
                }

                public void setPresellprice(String presellprice) {
                    this.presellprice = presellprice;
                }

                public void setPreselltimeend(String preselltimeend) {
                    this.preselltimeend = preselltimeend;
                }

                public void setPricetag(String pricetag) {
                    this.pricetag = pricetag;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTitletag(String titletag) {
                    this.titletag = titletag;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }
        }
    }
}
