/*
 * Models the order-detail response. OrderDetailInfo extends ApiResponse2 with one Data, whose
 * Result gathers every section in separate members: one Order summary, one Express entry, one
 * Address, and lists of Ordertimes, Goods, Discount and Button. Each Goods entry pairs one shop
 * (Merchent) with its own goodslist of Good items, so goods stay grouped per shop rather than in
 * one flat list. All nested types are non-static inner classes that only store and return values.
 * Every field is null, or 0 for ints, until its setter runs.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

/**
 * 我的订单->订单详情信息
 * json 响应数据
 */

public class OrderDetailInfo extends ApiResponse2 {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is non-static, so every Data keeps a hidden reference to its OrderDetailInfo and can
     * only be created through one. The same rule applies to each class nested below.
     */
    public class Data {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        /**
         * Seven independent members, any of which may be null. Code that shows one section should
         * check that member on its own rather than assume the whole Result is filled.
         */
        public class Result {
            private Order order;
            /**
             * Holds a single step and time, unlike LogisticsInfo, which holds a whole Track list.
             */
            private Express express;
            private Address address;
            /**
             * Entries are kept in the order supplied, each a name/content pair, so a new time row
             * needs no code change here.
             */
            private List<Ordertimes> ordertime;
            /**
             * One Goods entry per shop, each with its own goods list. Counting all items means
             * summing the inner lists: two shops with 3 and 1 entries give 4.
             */
            private List<Goods> goods;
            /**
             * Can hold several payment records. This class does not merge or total them.
             */
            private List<Discount> discount;
            /**
             * Buttons arrive as type/name pairs; nothing here maps a type to an action.
             */
            private List<Button> button;

            public Order getOrder() {
                return order;
            }

            public Express getExpress() {
                return express;
            }

            public Address getAddress() {
                return address;
            }

            public List<Ordertimes> getOrdertime() {
                return ordertime;
            }

            public List<Goods> getGoods() {
                return goods;
            }

            public List<Discount> getDiscount() {
                return discount;
            }

            /**
             * Returns the stored list, not a copy, so adding to it changes what later readers of
             * this Result see.
             */
            public List<Button> getButton() {
                return button;
            }

            public void setOrder(Order order) {
                this.order = order;
            }

            public void setExpress(Express express) {
                this.express = express;
            }

            public void setAddress(Address address) {
                this.address = address;
            }

            public void setOrdertime(List<Ordertimes> ordertime) {
                this.ordertime = ordertime;
            }

            public void setGoods(List<Goods> goods) {
                this.goods = goods;
            }

            public void setDiscount(List<Discount> discount) {
                this.discount = discount;
            }

            /**
             * Stores the reference as given. Passing null clears the buttons, and later edits to
             * the passed list show through getButton.
             */
            public void setButton(List<Button> button) {
                this.button = button;
            }

            /**
             *
             * statusstr -> 订单状态名
             * ordersn -> 订单号
             * orderstatus -> 订单状态
             * refundno -> 退单号
             * commission -> 佣金额
             * paidprice -> 实付金额
             * orderprice -> 订单金额
             * tips -> 订单操作提示语
             *
             */
            public class Order {
                private String statusstr;
                private String ordersn;
                /**
                 * orderstatus and statusstr are set independently, and nothing keeps them in step.
                 */
                private String orderstatus;
                /**
                 * Null unless set, so code must not assume a refund number exists.
                 */
                private String refundno;
                private String commission;
                /**
                 * paidprice and orderprice are separate strings that no code here compares. Any
                 * gap between them must be computed by the caller after parsing both.
                 */
                private String paidprice;
                private String orderprice;
                private String tips;

                public String getStatusstr() {
                    return statusstr;
                }

                public String getOrdersn() {
                    return ordersn;
                }

                public String getOrderstatus() {
                    return orderstatus;
                }

                public String getRefundno() {
                    return refundno;
                }

                public String getCommission() {
                    return commission;
                }

                public String getPaidprice() {
                    return paidprice;
                }

                public String getOrderprice() {
                    return orderprice;
                }

                public String getTips() {
                    return tips;
                }

                public void setStatusstr(String statusstr) {
                    this.statusstr = statusstr;
                }

                public void setOrdersn(String ordersn) {
                    this.ordersn = ordersn;
                }

                public void setOrderstatus(String orderstatus) {
                    this.orderstatus = orderstatus;
                }

                public void setRefundno(String refundno) {
                    this.refundno = refundno;
                }

                public void setCommission(String commission) {
                    this.commission = commission;
                }

                public void setPaidprice(String paidprice) {
                    this.paidprice = paidprice;
                }

                public void setOrderprice(String orderprice) {
                    this.orderprice = orderprice;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }
            }

            /**
             *
             * 物流信息
             *
             */
            public class Express {
                /**
                 * Holds one step text and one time string. The time is not parsed here.
                 */
                private String step;
                private String time;

                public String getStep() {
                    return step;
                }

                public String getTime() {
                    return time;
                }

                public void setStep(String step) {
                    this.step = step;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }

            /**
             *
             * 地址信息
             * realname -> 姓名
             * addressText -> 地址
             * mobile -> 手机号
             *
             */
            public class Address {
                /**
                 * All three fields are plain strings; mobile is neither validated nor formatted
                 * here.
                 */
                private String realname;
                private String addressText;
                private String mobile;

                public String getRealname() {
                    return realname;
                }

                public String getAddressText() {
                    return addressText;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public void setAddressText(String addressText) {
                    this.addressText = addressText;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }

            /**
             * 订单时间信息模型，订单状态显示
             * name -> 创建时间/支付时间/发货时间/完成时间/收货时间
             * content -> 时间内容
             *
             */
            public class Ordertimes {
                /**
                 * content holds the time as text, so ordering rows by time would need parsing. The
                 * list keeps the order it was given.
                 */
                private String name;
                private String content;

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             *
             * 店铺/商品信息
             *
             */
            public class Goods {
                /**
                 * Shop and goods are set separately, so a Goods entry can have a shop with a null
                 * or empty goods list.
                 */
                private Merchent merchent;
                private List<Good> goodslist;

                public Merchent getMerchent() {
                    return merchent;
                }

                public List<Good> getGoodslist() {
                    return goodslist;
                }

                public void setMerchent(Merchent merchent) {
                    this.merchent = merchent;
                }

                public void setGoodslist(List<Good> goodslist) {
                    this.goodslist = goodslist;
                }

                /**
                 *
                 * 店铺信息
                 *
                 */
               public class Merchent {
                    /**
                     * Has only a number and a name, with no status string. It is a separate type
                     * from MyOrderResult's Merchent even though the names match.
                     */
                    private String merchno;
                    private String merchname;

                   public String getMerchno() {
                       return merchno;
                   }

                   public String getMerchname() {
                       return merchname;
                   }

                   public void setMerchno(String merchno) {
                       this.merchno = merchno;
                   }

                   public void setMerchname(String merchname) {
                       this.merchname = merchname;
                   }
               }

                /**
                 *
                 * 商品信息
                 *
                 */
               public class Good {
                    /**
                     * total is the only int field and price is a string. If a caller multiplies
                     * them, total 2 with price "9.90" gives 19.80, but only after the caller
                     * parses price.
                     */
                    private int total;
                    private String optionid;
                    private String optiontitle;
                    private String productid;
                    private String thumb;
                    private String title;
                    private String price;
                    private String tags;

                   public int getTotal() {
                       return total;
                   }

                   public String getOptionid() {
                       return optionid;
                   }

                   public String getOptiontitle() {
                       return optiontitle;
                   }

                   public String getProductid() {
                       return productid;
                   }

                   public String getThumb() {
                       return thumb;
                   }

                   public String getTitle() {
                       return title;
                   }

                   public String getPrice() {
                       return price;
                   }

                   public String getTags() {
                       return tags;
                   }

                   public void setTotal(int total) {
                       this.total = total;
                   }

                   public void setOptionid(String optionid) {
                       this.optionid = optionid;
                   }

                   public void setOptiontitle(String optiontitle) {
                       this.optiontitle = optiontitle;
                   }

                   public void setProductid(String productid) {
                       this.productid = productid;
                   }

                   public void setThumb(String thumb) {
                       this.thumb = thumb;
                   }

                   public void setTitle(String title) {
                       this.title = title;
                   }

                   public void setPrice(String price) {
                       this.price = price;
                   }

                   public void setTags(String tags) {
                       this.tags = tags;
                   }
               }
            }

            /**
             *
             * 支付信息
             * name -> 支付方式
             * payprice -> 支付金额
             * tipstime -> 支付时间
             *
             */
            public class Discount {
                private String name;
                private String payprice;
                private String tipstime;
                /**
                 * price, stage and paytips sit beside payprice as further strings. payprice and
                 * price are separate values, and nothing here relates them.
                 */
                private String price;
                /**
                 * stage is a string, not a number, so comparing or sorting stages needs parsing by
                 * the caller.
                 */
                private String stage;
                private String paytips;

                public String getName() {
                    return name;
                }

                public String getPayprice() {
                    return payprice;
                }

                public String getTipstime() {
                    return tipstime;
                }

                public String getPrice() {
                    return price;
                }

                public String getStage() {
                    return stage;
                }

                public String getPaytips() {
                    return paytips;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPayprice(String payprice) {
                    this.payprice = payprice;
                }

                public void setTipstime(String tipstime) {
                    this.tipstime = tipstime;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setStage(String stage) {
                    this.stage = stage;
                }

                public void setPaytips(String paytips) {
                    this.paytips = paytips;
                }
            }

            /**
             *
             * 操作按钮
             * type -> 按钮类型
             * name -> 按钮名
             *
             */
            public class Button {
                /**
                 * Nothing here restricts the type values, so an unexpected type string is stored
                 * and returned as is.
                 */
                private String type;
                private String name;

                public String getType() {
                    return type;
                }

                public String getName() {
                    return name;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
