/*
 * Holds an order detail response as a tree of nested classes. The ApiResponse2 subclass owns a
 * Data, Data owns one Result, and Result gathers the order's parts: an Address, an Amount block of
 * price strings, a Goods block split into valid and invalid groups of Good, a Discounttype with
 * four optional parts, and a list of Discountprice rows. It also holds loose strings, a list of
 * gift card numbers and a String map. No method computes anything; each getter returns its field
 * as stored, so callers walk the tree top down, as
 * getData().getResult().getAmount().getRealprice(), checking each step for null.
 */
package com.norlavio.cheersmall.ui.orderdetail.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The class declares Serializable itself, and this matters because every nested class below is
 * non-static. Each nested instance holds a hidden reference to its enclosing object, so
 * serializing, say, an Amount also writes the whole chain of outer objects up to this response.
 */
public class OrderDetailResult extends ApiResponse2 implements Serializable {

    /**
     * Stays null until setData runs; there is no default Data, so readers must test it before
     * going deeper.
     */
    private Data data;
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class: a Data can only be created as response.new Data(), and it keeps that
     * response reachable for as long as the Data itself is.
     */
    public class Data implements Serializable {

        private Result result;
        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        /**
         * Result is the order body, with fifteen fields. The types it uses are declared inside it,
         * so outside code names them as OrderDetailResult.Data.Result.Amount and creates them only
         * through a Result instance, as result.new Amount().
         */
        public class Result implements Serializable {

            /**
             * ispoints, couponcount and usecredit are Strings even where they look like flags or
             * counts; nothing converts them, so tests must compare or parse text and treat null as
             * its own case.
             */
            private String ispoints;
            /**
             * The getter returns this same list, not a copy, so adding or removing gift card
             * numbers through it changes the bean; a null list and an empty list are separate
             * states.
             */
            private List<String> giftcardno;
            private String activity;
            private Amount amount;
            private String couponcount;
            /**
             * key, link and remark are opaque strings passed through untouched; nothing here
             * checks their format or length.
             */
            private String key;
            private Address address;
            private String remark;
            /**
             * coupondataid has no link to the Coupon inside discounttype; setting either one
             * leaves the other as it was.
             */
            private String coupondataid;
            private Goods goods;
            private String link;
            /**
             * The map is stored and returned by reference, with String keys and values. No keys
             * are required, so get returns null both for a missing key and for a key mapped to
             * null.
             */
            private Map<String, String> marks;
            private String usecredit;
            /**
             * discounttype is one object whose four parts are each optional, while discountprice
             * is an ordered list of rows. The two are set separately, and neither is derived from
             * the other or from amount.
             */
            private Discounttype discounttype;
            private List<Discountprice> discountprice;
            public String getActivity() {
                return activity;
            }

            public Address getAddress() {
                return address;
            }

            public Amount getAmount() {
                return amount;
            }

            public String getCouponcount() {
                return couponcount;
            }

            public String getCoupondataid() {
                return coupondataid;
            }

            public List<Discountprice> getDiscountprice() {
                return discountprice;
            }

            public Discounttype getDiscounttype() {
                return discounttype;
            }

            public List<String> getGiftcardno() {
                return giftcardno;
            }

            public Goods getGoods() {
                return goods;
            }

            public String getIspoints() {
                return ispoints;
            }

            public String getKey() {
                return key;
            }

            public String getLink() {
                return link;
            }

            public Map<String, String> getMarks() {
                return marks;
            }

            public String getRemark() {
                return remark;
            }

            public String getUsecredit() {
                return usecredit;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public void setAddress(Address address) {
                this.address = address;
            }

            public void setAmount(Amount amount) {
                this.amount = amount;
            }

            public void setCouponcount(String couponcount) {
                this.couponcount = couponcount;
            }

            public void setCoupondataid(String coupondataid) {
                this.coupondataid = coupondataid;
            }

            public void setDiscountprice(List<Discountprice> discountprice) {
                this.discountprice = discountprice;
            }

            public void setDiscounttype(Discounttype discounttype) {
                this.discounttype = discounttype;
            }

            public void setGiftcardno(List<String> giftcardno) {
                this.giftcardno = giftcardno;
            }

            public void setGoods(Goods goods) {
                this.goods = goods;
            }

            public void setIspoints(String ispoints) {
                this.ispoints = ispoints;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setMarks(Map<String, String> marks) {
                this.marks = marks;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUsecredit(String usecredit) {
                this.usecredit = usecredit;
            }

            /**
             * Address repeats nine of AddressBean's fields but is a separate type with no
             * conversion between the two. Moving an address from one to the other means copying
             * each field, and openid and uniacid have no counterpart here.
             */
            public class Address implements Serializable{

                private String address;
                private String addressid;
                private String area;
                private String city;
                /**
                 * isdefault and mobile stay plain text with no format enforced, so a blank, null
                 * or malformed value passes through unchanged.
                 */
                private String isdefault;
                private String mobile;
                private String province;
                private String realname;
                private String street;

                public String getAddress() {
                    return address;
                }

                public String getAddressid() {
                    return addressid;
                }

                public String getArea() {
                    return area;
                }

                public String getCity() {
                    return city;
                }

                public String getIsdefault() {
                    return isdefault;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getProvince() {
                    return province;
                }

                public String getRealname() {
                    return realname;
                }

                public String getStreet() {
                    return street;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAddressid(String addressid) {
                    this.addressid = addressid;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setIsdefault(String isdefault) {
                    this.isdefault = isdefault;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public void setStreet(String street) {
                    this.street = street;
                }
            }

            /**
             * Groups four independent discount parts: coupon, deduct, redenvelopes and giftcard.
             * Any of them may be null, and each must be checked on its own before use.
             */
            public class Discounttype  implements Serializable{

                private Coupon coupon;
                private Deduct deduct;
                private Redenvelopes redenvelopes;
                private GiftCard giftcard;

                public Coupon getCoupon() {
                    return coupon;
                }

                public Deduct getDeduct() {
                    return deduct;
                }

                public GiftCard getGiftcard() {
                    return giftcard;
                }

                public Redenvelopes getRedenvelopes() {
                    return redenvelopes;
                }

                public void setCoupon(Coupon coupon) {
                    this.coupon = coupon;
                }

                public void setDeduct(Deduct deduct) {
                    this.deduct = deduct;
                }

                public void setGiftcard(GiftCard giftcard) {
                    this.giftcard = giftcard;
                }

                public void setRedenvelopes(Redenvelopes redenvelopes) {
                    this.redenvelopes = redenvelopes;
                }

                /**
                 * Coupon holds display text plus a count and a price as Strings; status is its
                 * only numeric field.
                 */
                public class Coupon  implements Serializable{

                    private String price;
                    private String unit;
                    private String name;
                    /**
                     * status is a primitive int, so a Coupon whose status was never set reads 0
                     * and cannot be told apart from an explicit 0. The same holds for the status
                     * fields of Deduct, Redenvelopes and GiftCard.
                     */
                    private int status;
                    private String count;
                    private String tag;
                    private String describe;

                    public String getCount() {
                        return count;
                    }

                    public String getDescribe() {
                        return describe;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getTag() {
                        return tag;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setCount(String count) {
                        this.count = count;
                    }

                    public void setDescribe(String describe) {
                        this.describe = describe;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setTag(String tag) {
                        this.tag = tag;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }
                }

                /**
                 * Deduct carries eight fields: price and credit amounts as Strings, a symbol and
                 * unit for display, error and describe text, a disable string and an int status.
                 */
                public class Deduct implements Serializable{
                    private String describe;

                    private String unit;
                    private String error;
                    /**
                     * disable is a String and status is an int, and nothing here ties one to the
                     * other. Code deciding whether this part applies depends on whichever field it
                     * reads, and the two may disagree.
                     */
                    private String disable;
                    private String price;
                    private int status;
                    /**
                     * credit and price are independent strings: setting a credit of "100" leaves
                     * price unchanged, and no rate between them is kept.
                     */
                    private String credit;
                    private String symbol;


                    public String getCredit() {
                        return credit;
                    }

                    public String getDescribe() {
                        return describe;
                    }

                    public String getDisable() {
                        return disable;
                    }

                    public String getError() {
                        return error;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getSymbol() {
                        return symbol;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setCredit(String credit) {
                        this.credit = credit;
                    }

                    public void setDescribe(String describe) {
                        this.describe = describe;
                    }

                    public void setDisable(String disable) {
                        this.disable = disable;
                    }

                    public void setError(String error) {
                        this.error = error;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setSymbol(String symbol) {
                        this.symbol = symbol;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }
                }

                /**
                 * Redenvelopes has only a price, a name, a symbol and a status, with no count or
                 * describe text, unlike Coupon and GiftCard.
                 */
                public class Redenvelopes implements Serializable{
                    private String price;
                    private String name;
                    private String symbol;
                    private int status;

                    public String getName() {
                        return name;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getSymbol() {
                        return symbol;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setSymbol(String symbol) {
                        this.symbol = symbol;
                    }
                }

                /**
                 * GiftCard matches Coupon's fields except unit and tag. Price and count stay
                 * Strings, so a count of "2" must be parsed before any arithmetic.
                 */
                public class GiftCard implements Serializable{
                    private String price;
                    private String name;
                    private int status;
                    private String count;
                    private String describe;

                    public String getCount() {
                        return count;
                    }

                    public String getDescribe() {
                        return describe;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setCount(String count) {
                        this.count = count;
                    }

                    public void setDescribe(String describe) {
                        this.describe = describe;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }
                }
            }

            /**
             * Amount keeps ten price components as Strings and enforces no arithmetic between
             * them. Setting goodsprice to "100" and couponprice to "10" leaves realprice at
             * whatever was last set, so a total shown to the user comes only from realprice
             * itself.
             */
            public class Amount  implements Serializable{
                private String deductprice;
                /**
                 * officialdispatchprice and dispatchprice are separate fields; nothing here copies
                 * one into the other or compares them.
                 */
                private String officialdispatchprice;
                private String specialprice;
                private String goodsprice;
                private String seckillprice;
                private String activitydiscountprice;
                /**
                 * deductcredit sits beside deductprice as an independent string; the amount of
                 * credit used and its price value are each set on their own.
                 */
                private String deductcredit;
                private String dispatchprice;
                private String couponprice;
                private String realprice;

                public String getActivitydiscountprice() {
                    return activitydiscountprice;
                }

                public String getCouponprice() {
                    return couponprice;
                }

                public String getDeductcredit() {
                    return deductcredit;
                }

                public String getDeductprice() {
                    return deductprice;
                }

                public String getDispatchprice() {
                    return dispatchprice;
                }

                public String getGoodsprice() {
                    return goodsprice;
                }

                public String getOfficialdispatchprice() {
                    return officialdispatchprice;
                }

                public String getRealprice() {
                    return realprice;
                }

                public String getSeckillprice() {
                    return seckillprice;
                }

                public String getSpecialprice() {
                    return specialprice;
                }

                public void setActivitydiscountprice(String activitydiscountprice) {
                    this.activitydiscountprice = activitydiscountprice;
                }

                public void setCouponprice(String couponprice) {
                    this.couponprice = couponprice;
                }

                public void setDeductcredit(String deductcredit) {
                    this.deductcredit = deductcredit;
                }

                public void setDeductprice(String deductprice) {
                    this.deductprice = deductprice;
                }

                public void setDispatchprice(String dispatchprice) {
                    this.dispatchprice = dispatchprice;
                }

                public void setGoodsprice(String goodsprice) {
                    this.goodsprice = goodsprice;
                }

                public void setOfficialdispatchprice(String officialdispatchprice) {
                    this.officialdispatchprice = officialdispatchprice;
                }

                public void setRealprice(String realprice) {
                    this.realprice = realprice;
                }

                public void setSeckillprice(String seckillprice) {
                    this.seckillprice = seckillprice;
                }

                public void setSpecialprice(String specialprice) {
                    this.specialprice = specialprice;
                }
            }

            /**
             * Goods splits entries into valid and invalid lists of the same Good type. Nothing
             * moves an entry between them or checks that a goods id appears in only one list.
             */
            public class Goods  implements Serializable{
                /**
                 * Both lists are returned by reference and may be null independently, so an order
                 * whose entries are all valid may still have a null or empty invalid list.
                 */
                private List<Good> valid;
                private List<Good> invalid;
                public List<Good> getInvalid() {
                    return invalid;
                }

                public List<Good> getValid() {
                    return valid;
                }

                public void setInvalid(List<Good> invalid) {
                    this.invalid = invalid;
                }

                public void setValid(List<Good> valid) {
                    this.valid = valid;
                }

                /**
                 * Good is one group of line items in goodslist, under an optional merchant.
                 */
                public class Good implements Serializable{
                    /**
                     * The initializer runs when a Good is constructed, so itemType reads -1 until
                     * setItemType runs. An instance made without running this class's constructor
                     * skips the initializer and reads the int default 0.
                     */
                    private int itemType = -1;
                    private List<GoodInfo> goodslist;

                    /**
                     * merchant may be null, and a GoodInfo has no merchant reference of its own,
                     * so an item's merchant is known only through the Good that holds it.
                     */
                    private Merchant merchant;

                    public List<GoodInfo> getGoodslist() {
                        return goodslist;
                    }

                    public int getItemType() {
                        return itemType;
                    }

                    public Merchant getMerchant() {
                        return merchant;
                    }

                    public void setGoodslist(List<GoodInfo> goodslist) {
                        this.goodslist = goodslist;
                    }

                    public void setItemType(int itemType) {
                        this.itemType = itemType;
                    }

                    public void setMerchant(Merchant merchant) {
                        this.merchant = merchant;
                    }

                    /**
                     * GoodInfo is one line item with nineteen fields; prices, counts and
                     * identifiers are all Strings, and isvipgoods is the only int.
                     */
                    public class GoodInfo implements Serializable{
                        /**
                         * marketprice, activityprice, displayprice, vipprice, tailprice and
                         * deposit are separate strings. None is chosen or computed here, so code
                         * showing one price must pick the field itself and parse it before
                         * comparing.
                         */
                        private String marketprice;
                        private String optionid;
                        private String title;
                        private String optionname;
                        private String goodssn;
                        private String productsn;
                        private String tips;
                        /**
                         * isvipgoods is a primitive int, so an item whose value was never set
                         * reads 0.
                         */
                        private int isvipgoods;
                        private String deposit;
                        private String thumb;
                        private String activityprice;
                        private String displayprice;
                        /**
                         * error is held per item, apart from any error state of the enclosing
                         * response, so one item's error text leaves every other item's error
                         * unchanged.
                         */
                        private String error;
                        private String vipprice;
                        private String tailprice;
                        private String goodsid;
                        /**
                         * total is text like every amount here, so summing two items needs each
                         * parsed first; joined as strings, "3" and "2" give "32".
                         */
                        private String total;
                        /**
                         * tags is a single String, not a list; any splitting into separate tags is
                         * left to the caller.
                         */
                        private String tags;
                        private String productid;

                        public String getActivityprice() {
                            return activityprice;
                        }

                        public String getDeposit() {
                            return deposit;
                        }

                        public String getDisplayprice() {
                            return displayprice;
                        }

                        public String getError() {
                            return error;
                        }

                        public String getGoodsid() {
                            return goodsid;
                        }

                        public String getGoodssn() {
                            return goodssn;
                        }

                        public int getIsvipgoods() {
                            return isvipgoods;
                        }

                        public String getMarketprice() {
                            return marketprice;
                        }

                        public String getOptionid() {
                            return optionid;
                        }

                        public String getOptionname() {
                            return optionname;
                        }

                        public String getProductid() {
                            return productid;
                        }

                        public String getProductsn() {
                            return productsn;
                        }

                        public String getTags() {
                            return tags;
                        }

                        public String getTailprice() {
                            return tailprice;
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

                        public String getTotal() {
                            return total;
                        }

                        public String getVipprice() {
                            return vipprice;
                        }

                        public void setActivityprice(String activityprice) {
                            this.activityprice = activityprice;
                        }

                        public void setDeposit(String deposit) {
                            this.deposit = deposit;
                        }

                        public void setDisplayprice(String displayprice) {
                            this.displayprice = displayprice;
                        }

                        public void setError(String error) {
                            this.error = error;
                        }

                        public void setGoodsid(String goodsid) {
                            this.goodsid = goodsid;
                        }

                        public void setGoodssn(String goodssn) {
                            this.goodssn = goodssn;
                        }

                        public void setIsvipgoods(int isvipgoods) {
                            this.isvipgoods = isvipgoods;
                        }

                        public void setMarketprice(String marketprice) {
                            this.marketprice = marketprice;
                        }

                        public void setOptionid(String optionid) {
                            this.optionid = optionid;
                        }

                        public void setOptionname(String optionname) {
                            this.optionname = optionname;
                        }

                        public void setProductid(String productid) {
                            this.productid = productid;
                        }

                        public void setProductsn(String productsn) {
                            this.productsn = productsn;
                        }

                        public void setTags(String tags) {
                            this.tags = tags;
                        }

                        public void setTailprice(String tailprice) {
                            this.tailprice = tailprice;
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

                        public void setTotal(String total) {
                            this.total = total;
                        }

                        public void setVipprice(String vipprice) {
                            this.vipprice = vipprice;
                        }
                    }

                    /**
                     * Merchant holds only a number and a name as Strings. Two Good entries with
                     * the same merchno still hold separate Merchant objects unless the same
                     * instance was set on both.
                     */
                    public class Merchant implements Serializable{
                        private String merchno;
                        private String merchname;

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

            /**
             * Discountprice is one row of Result's discountprice list, with name, symbol, price
             * and tips strings; the list order is the only order kept.
             */
            public class Discountprice    implements Serializable{

                private String symbol;
                private String price;
                private String tips;
                private String name;
                /**
                 * tipstime is stored as text and never parsed, so its format is whatever string
                 * was set.
                 */
                private String tipstime;

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getSymbol() {
                    return symbol;
                }

                public String getTips() {
                    return tips;
                }

                public String getTipstime() {
                    return tipstime;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setSymbol(String symbol) {
                    this.symbol = symbol;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }

                public void setTipstime(String tipstime) {
                    this.tipstime = tipstime;
                }
            }
        }
    }
}
