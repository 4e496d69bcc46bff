/*
 * Holds a product detail response as plain data. ApiResponse2 is extended with one data field,
 * whose DataBean wraps a single Result. The Result carries the product's text, prices, purchase
 * limits and media URLs, plus nested blocks for seckill, pre-sale, low-price, live promotion,
 * commission, membership, merchant, comments, coupons and the buy-button message. Every method
 * only reads or writes one field, so values reach callers exactly as stored. Callers reach product
 * values through getData().getResult(), and either step can return null when nothing was set.
 */
package com.norlavio.cheersmall.ui.product.entity;

import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.net.response.ApiResponse2;

import java.util.List;

/**
 * Adds only the data payload to what ApiResponse2 already holds. Nothing here fills or checks
 * data, so a caller must test getData() for null before going deeper.
 */
public class ProductDetailResult extends ApiResponse2
{

    /**
     * Stays null until setData is called, and the getter hands back that same object rather than a
     * copy.
     */
    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Adds one level of wrapping around the product record. Because it is static, it can be
     * created without a ProductDetailResult instance, which also holds for every other nested
     * class here.
     */
    public static class DataBean
    {

        /**
         * A second null check is needed here, because a DataBean can exist with no result set.
         */
        private Result result;

        public Result getResult()
        {
            return result;
        }

        public void setResult(Result result)
        {
            this.result = result;
        }

        /**
         * The main product record. Fields are declared in several places between the accessors;
         * the Java placement has no effect on behaviour, and every accessor reads or writes
         * exactly its own field.
         */
        public static class Result
        {

            private String title;
            private String thumb;
            /**
             * Prices are kept as String, so any arithmetic or numeric comparison needs parsing,
             * and a null or non-numeric value fails at that parse rather than here.
             */
            private String productPrice;
            private String marketPrice;
            /**
             * Flag fields mix types: this one and isPreSaleGoods are int, while hasOption,
             * isSeckill, isLowPriceGoods and isLivePromotion are String. A check must compare
             * against the matching type, and an unset int reads as 0.
             */
            private int isvipgoods;
            private String dispatch;
            private String hasOption;
            private String description;
            /**
             * As Strings, maxPrice and minPrice order lexicographically if compared directly. For
             * example, "9.9".compareTo("10.0") is positive, so 9.9 would sort above 10.0 unless
             * both are parsed first.
             */
            private String maxPrice;
            private String minPrice;
            private String vipprice;
            /**
             * Purchase limits are also Strings. Enforcing them means parsing minBuy and maxBuy,
             * and nothing here guarantees that minBuy is not greater than maxBuy.
             */
            private String minBuy;
            private String maxBuy;
            private String productid;
            private String subtitle;
            /**
             * An int, so a record where it was never set is indistinguishable from an explicit 0.
             */
            private int activityType;

            private String cartCount;

            /**
             * Independent of the preSaleGoods object: nothing keeps this flag and that block
             * consistent, so one may be set without the other.
             */
            private int isPreSaleGoods;

            public String getDescription()
            {
                return description;
            }

            public void setDescription(String description)
            {
                this.description = description;
            }

            public String getIsSeckill()
            {
                return isSeckill;
            }

            public void setIsSeckill(String isSeckill)
            {
                this.isSeckill = isSeckill;
            }

            /**
             * A String flag with its own seckill block in a separate field. Reading one does not
             * imply that the other is present.
             */
            private String isSeckill;


            private String headerUrl;
            private String detailUrl;
            private String shareImg;
            /**
             * List getters return the stored reference, so a caller that changes the returned list
             * changes this record. A null list and an empty list are distinct states.
             */
            private List<String> carousel;
            /**
             * Holds TBKProductData items from the shop package; the list is only stored here and
             * never filtered or sorted.
             */
            private List<TBKProductData> similar;

            /**
             * Null unless set, even when isPreSaleGoods is non-zero.
             */
            private PreSaleGoods preSaleGoods;

            private List<String> label;
            private Comment comment;
            private List<String> qualityG;

            /**
             * Each ActivityBean pairs a title with a url, and this list is kept in the order it
             * was set.
             */
            private List<ActivityBean> activity;
            private String userAddressStr;

            private LivePromotion livePromotion;

            private String deductStr;

            /**
             * A single CouponBean from the coupon package. It is separate from couponListLabes and
             * from the String coupon list in DiscountData.
             */
            private CouponBean coupon;

            public PreSaleGoods getPreSaleGoods()
            {
                return preSaleGoods;
            }

            public void setPreSaleGoods(PreSaleGoods preSaleGoods)
            {
                this.preSaleGoods = preSaleGoods;
            }

            /**
             * These four nested blocks are all null until their setters run, so each needs its own
             * null check before use.
             */
            private SeckillBean seckill;
            private LowPriceGoods lowPriceGoods;
            private CommissionBean commission;
            private OpenMembers openMembers;

            public CouponBean getCoupon()
            {
                return coupon;
            }

            public void setCoupon(CouponBean coupon)
            {
                this.coupon = coupon;
            }

            public String getDeductStr()
            {
                return deductStr;
            }

            public int getIsPreSaleGoods()
            {
                return isPreSaleGoods;
            }

            public void setIsPreSaleGoods(int isPreSaleGoods)
            {
                this.isPreSaleGoods = isPreSaleGoods;
            }

            public OpenMembers getOpenMembers()
            {
                return openMembers;
            }

            public void setOpenMembers(OpenMembers openMembers)
            {
                this.openMembers = openMembers;
            }

            public String getIsLowPriceGoods()
            {
                return isLowPriceGoods;
            }

            public void setIsLowPriceGoods(String isLowPriceGoods)
            {
                this.isLowPriceGoods = isLowPriceGoods;
            }

            public LowPriceGoods getLowPriceGoods()
            {
                return lowPriceGoods;
            }

            public void setLowPriceGoods(LowPriceGoods lowPriceGoods)
            {
                this.lowPriceGoods = lowPriceGoods;
            }

            /**
             * A String flag that sits apart from the lowPriceGoods block; the two are read through
             * separate accessors and are never cross-checked.
             */
            private String isLowPriceGoods;

            public CommissionBean getCommission()
            {
                return commission;
            }

            public void setCommission(CommissionBean commission)
            {
                this.commission = commission;
            }

            /**
             * Resolves to ProductDetailResult.DiscountData, which is nested in the outer class
             * rather than in DataBean. Code outside this file must name it through
             * ProductDetailResult.
             */
            private DiscountData discount;

            /**
             * Holds the purchase text and button states. Its setter's parameter is named
             * messageBean, but it still writes this field only.
             */
            private MessageBean message;

            public MessageBean getMessage()
            {
                return message;
            }

            public void setMessage(MessageBean messageBean)
            {
                this.message = messageBean;
            }

            public String getUserAddressStr()
            {
                return userAddressStr;
            }

            public void setUserAddressStr(String userAddressStr)
            {
                this.userAddressStr = userAddressStr;
            }

            public String getIsLivePromotion()
            {
                return isLivePromotion;
            }

            public void setIsLivePromotion(String isLivePromotion)
            {
                this.isLivePromotion = isLivePromotion;
            }

            /**
             * Another String flag; its matching price block is livePromotion.
             */
            private String isLivePromotion;

            public SeckillBean getSeckill()
            {
                return seckill;
            }

            public void setSeckill(SeckillBean seckill)
            {
                this.seckill = seckill;
            }

            /**
             * A list of name and number pairs. A caller that shows it must handle both null and
             * empty.
             */
            private List<CouponListLabesBean> couponListLabes;
            private MerchBean merch;
            /**
             * Kept as a String, like the other flags, rather than as a boolean.
             */
            private String moreCoupons;
            private String level;

            public LivePromotion getLivePromotion()
            {
                return livePromotion;
            }

            public void setLivePromotion(LivePromotion livePromotion)
            {
                this.livePromotion = livePromotion;
            }

            public String getHeaderUrl()
            {
                return headerUrl;
            }

            public void setHeaderUrl(String headerUrl)
            {
                this.headerUrl = headerUrl;
            }

            public String getCartCount()
            {
                return cartCount;
            }

            public void setCartCount(String cartCount)
            {
                this.cartCount = cartCount;
            }

            /**
             * A plain String, declared here but read and written through getGoodsBrand and
             * setGoodsBrand further down.
             */
            private String goodsBrand;

            public String getMaxBuy()
            {
                return maxBuy;
            }

            public void setMaxBuy(String maxBuy)
            {
                this.maxBuy = maxBuy;
            }

            public String getMaxPrice()
            {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice)
            {
                this.maxPrice = maxPrice;
            }

            public String getDetailUrl()
            {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl)
            {
                this.detailUrl = detailUrl;
            }

            public String getShareImg()
            {
                return shareImg;
            }

            public void setShareImg(String shareImg)
            {
                this.shareImg = shareImg;
            }

            public List<TBKProductData> getSimilar()
            {
                return similar;
            }

            public void setSimilar(List<TBKProductData> similar)
            {
                this.similar = similar;
            }

            public List<ActivityBean> getActivity()
            {
                return activity;
            }

            public void setActivity(List<ActivityBean> activity)
            {
                this.activity = activity;
            }

            public void setDeductStr(String deductStr)
            {
                this.deductStr = deductStr;
            }

            public Comment getComment()
            {
                return comment;
            }

            public void setComment(Comment comment)
            {
                this.comment = comment;
            }

            public String getMinPrice()
            {
                return minPrice;
            }

            public void setMinPrice(String minPrice)
            {
                this.minPrice = minPrice;
            }

            public String getMinBuy()
            {
                return minBuy;
            }

            public void setMinBuy(String minBuy)
            {
                this.minBuy = minBuy;
            }

            public String getVipprice()
            {
                return vipprice;
            }

            public void setVipprice(String vipprice)
            {
                this.vipprice = vipprice;
            }

            public DiscountData getDiscount()
            {
                return discount;
            }

            public void setDiscount(DiscountData discount)
            {
                this.discount = discount;
            }

            public String getTitle()
            {
                return title;
            }

            public void setTitle(String title)
            {
                this.title = title;
            }

            public String getThumb()
            {
                return thumb;
            }

            public void setThumb(String thumb)
            {
                this.thumb = thumb;
            }

            public String getProductPrice()
            {
                return productPrice;
            }

            public void setProductPrice(String productPrice)
            {
                this.productPrice = productPrice;
            }

            public String getMarketPrice()
            {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice)
            {
                this.marketPrice = marketPrice;
            }

            public int getIsvipgoods()
            {
                return isvipgoods;
            }

            public void setIsvipgoods(int isvipgoods)
            {
                this.isvipgoods = isvipgoods;
            }

            public String getDispatch()
            {
                return dispatch;
            }

            public void setDispatch(String dispatch)
            {
                this.dispatch = dispatch;
            }

            public String getHasOption()
            {
                return hasOption;
            }

            public void setHasOption(String hasOption)
            {
                this.hasOption = hasOption;
            }

            public String getMoreCoupons()
            {
                return moreCoupons;
            }

            public void setMoreCoupons(String moreCoupons)
            {
                this.moreCoupons = moreCoupons;
            }

            public List<String> getCarousel()
            {
                return carousel;
            }

            public void setCarousel(List<String> carousel)
            {
                this.carousel = carousel;
            }

            public List<CouponListLabesBean> getCouponListLabes()
            {
                return couponListLabes;
            }

            public void setCouponListLabes(List<CouponListLabesBean> couponListLabes)
            {
                this.couponListLabes = couponListLabes;
            }

            public MerchBean getMerch()
            {
                return merch;
            }

            public void setMerch(MerchBean merch)
            {
                this.merch = merch;
            }

            public String getGoodsBrand()
            {
                return goodsBrand;
            }

            public void setGoodsBrand(String goodsBrand)
            {
                this.goodsBrand = goodsBrand;
            }

            public String getLevel()
            {
                return level;
            }

            public void setLevel(String level)
            {
                this.level = level;
            }

            public List<String> getLabel()
            {
                return label;
            }

            public void setLabel(List<String> label)
            {
                this.label = label;
            }

            public List<String> getQualityG()
            {
                return qualityG;
            }

            public void setQualityG(List<String> qualityG)
            {
                this.qualityG = qualityG;
            }

            public String getProductid()
            {
                return productid;
            }

            public void setProductid(String productid)
            {
                this.productid = productid;
            }

            public String getSubtitle()
            {
                return subtitle;
            }

            public void setSubtitle(String subtitle)
            {
                this.subtitle = subtitle;
            }

            public int getActivityType()
            {
                return activityType;
            }

            public void setActivityType(int activityType)
            {
                this.activityType = activityType;
            }

            /**
             * A single String rather than a list, so splitting it into separate spec titles, if
             * needed, is left to the caller.
             */
            private String specTitles;

            public String getSpecTitles() {
                return specTitles;
            }
            public void setSpecTitles(String specTitles) {
                this.specTitles = specTitles;
            }
        }

        /**
         * Comment summary: the count and the visibility flag are both Strings, unlike OpenMembers,
         * where isShow is an int. A check written for one will not compile or compare correctly
         * for the other.
         */
        public static class Comment
        {
            private String num;
            private String isShow;
            private String jumpUrl;

            public String getNum()
            {
                return num;
            }

            public void setNum(String num)
            {
                this.num = num;
            }

            public String getIsShow()
            {
                return isShow;
            }

            public void setIsShow(String isShow)
            {
                this.isShow = isShow;
            }

            public String getJumpUrl()
            {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl)
            {
                this.jumpUrl = jumpUrl;
            }
        }

        /**
         * A title and link pair used as the element type of Result.activity.
         */
        public static class ActivityBean
        {
            private String title;
            private String url;

            public String getTitle()
            {
                return title;
            }

            public void setTitle(String title)
            {
                this.title = title;
            }

            public String getUrl()
            {
                return url;
            }

            public void setUrl(String url)
            {
                this.url = url;
            }
        }

        /**
         * Commission amounts are kept as Strings next to one jump URL. Any comparison between
         * commissionNum, VIPcommissionNum and SVIP needs parsing first.
         */
        public static class CommissionBean
        {

            private String commissionNum;
            private String VIPcommissionNum;
            private String SVIP;

            private String jumpUrl;

            public String getCommissionNum()
            {
                return commissionNum;
            }

            public void setCommissionNum(String commissionNum)
            {
                this.commissionNum = commissionNum;
            }

            public String getVIPcommissionNum()
            {
                return VIPcommissionNum;
            }

            public void setVIPcommissionNum(String VIPcommissionNum)
            {
                this.VIPcommissionNum = VIPcommissionNum;
            }

            public String getSVIP()
            {
                return SVIP;
            }

            public void setSVIP(String SVIP)
            {
                this.SVIP = SVIP;
            }

            public String getJumpUrl()
            {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl)
            {
                this.jumpUrl = jumpUrl;
            }
        }

        /**
         * Seckill timing and pricing as Strings. The now, seckilltime and seckillEndtime values
         * carry no unit here, so any countdown derived from them is worked out by the caller after
         * parsing.
         */
        public static class SeckillBean
        {

            private String now;
            private String seckillEndtime;
            private String seckilltime;
            private String seckillMsg;
            private String seckillprice;
            private String showPrice;
            /**
             * Kept apart from Result.productPrice; nothing syncs the two, so they can differ.
             */
            private String seckillProductprice;

            public String getNow()
            {
                return now;
            }

            public void setNow(String now)
            {
                this.now = now;
            }

            public String getSeckillEndtime()
            {
                return seckillEndtime;
            }

            public void setSeckillEndtime(String seckillEndtime)
            {
                this.seckillEndtime = seckillEndtime;
            }

            public String getSeckilltime()
            {
                return seckilltime;
            }

            public void setSeckilltime(String seckilltime)
            {
                this.seckilltime = seckilltime;
            }

            public String getSeckillMsg()
            {
                return seckillMsg;
            }

            public void setSeckillMsg(String seckillMsg)
            {
                this.seckillMsg = seckillMsg;
            }

            public String getSeckillprice()
            {
                return seckillprice;
            }

            public void setSeckillprice(String seckillprice)
            {
                this.seckillprice = seckillprice;
            }

            public String getShowPrice()
            {
                return showPrice;
            }

            public void setShowPrice(String showPrice)
            {
                this.showPrice = showPrice;
            }

            public String getSeckillProductprice()
            {
                return seckillProductprice;
            }

            public void setSeckillProductprice(String seckillProductprice)
            {
                this.seckillProductprice = seckillProductprice;
            }
        }

        /**
         * Low-price block with its own productPrice, separate from Result.productPrice and not
         * kept equal to it.
         */
        public static class LowPriceGoods
        {

            private String text;
            private String endTime;
            private String activityPrice;
            private String productPrice;

            public String getText()
            {
                return text;
            }

            public void setText(String text)
            {
                this.text = text;
            }

            public String getEndTime()
            {
                return endTime;
            }

            public void setEndTime(String endTime)
            {
                this.endTime = endTime;
            }

            public String getActivityPrice()
            {
                return activityPrice;
            }

            public void setActivityPrice(String activityPrice)
            {
                this.activityPrice = activityPrice;
            }

            public String getProductPrice()
            {
                return productPrice;
            }

            public void setProductPrice(String productPrice)
            {
                this.productPrice = productPrice;
            }
        }

        /**
         * Pre-sale block holding the deposit and tail amounts and times. The class does not relate
         * these values: for example, whether depositPrice plus tailPrice equals activityPrice is
         * never checked here.
         */
        public static class PreSaleGoods
        {

            private String activityPrice;
            private String depositPrice;
            private String depositTime;
            private String explainText;
            private String productPrice;
            private String tailPrice;
            private String tailTime;

            public String getActivityPrice()
            {
                return activityPrice;
            }

            public void setActivityPrice(String activityPrice)
            {
                this.activityPrice = activityPrice;
            }

            public String getDepositPrice()
            {
                return depositPrice;
            }

            public void setDepositPrice(String depositPrice)
            {
                this.depositPrice = depositPrice;
            }

            public String getDepositTime()
            {
                return depositTime;
            }

            public void setDepositTime(String depositTime)
            {
                this.depositTime = depositTime;
            }

            public String getExplainText()
            {
                return explainText;
            }

            public void setExplainText(String explainText)
            {
                this.explainText = explainText;
            }

            public String getProductPrice()
            {
                return productPrice;
            }

            public void setProductPrice(String productPrice)
            {
                this.productPrice = productPrice;
            }

            public String getTailPrice()
            {
                return tailPrice;
            }

            public void setTailPrice(String tailPrice)
            {
                this.tailPrice = tailPrice;
            }

            public String getTailTime()
            {
                return tailTime;
            }

            public void setTailTime(String tailTime)
            {
                this.tailTime = tailTime;
            }
        }

        /**
         * Holds only a price String for the live promotion case.
         */
        public static class LivePromotion
        {

            private String price;

            public String getPrice()
            {
                return price;
            }

            public void setPrice(String price)
            {
                this.price = price;
            }
        }

        /**
         * Merchant number, name and logo, all Strings and all null until set.
         */
        public static class MerchBean
        {

            private String merchno;
            private String merchname;
            private String logo;

            public String getMerchno()
            {
                return merchno;
            }

            public void setMerchno(String merchno)
            {
                this.merchno = merchno;
            }

            public String getMerchname()
            {
                return merchname;
            }

            public void setMerchname(String merchname)
            {
                this.merchname = merchname;
            }

            public String getLogo()
            {
                return logo;
            }

            public void setLogo(String logo)
            {
                this.logo = logo;
            }
        }

        /**
         * One coupon label: a name and a number, both Strings.
         */
        public static class CouponListLabesBean
        {

            private String couponname;
            private String couponno;

            public String getCouponname()
            {
                return couponname;
            }

            public void setCouponname(String couponname)
            {
                this.couponname = couponname;
            }

            public String getCouponno()
            {
                return couponno;
            }

            public void setCouponno(String couponno)
            {
                this.couponno = couponno;
            }
        }

        /**
         * Texts for the price, time, explanation and buttons, plus three booleans. The booleans
         * default to false, so a message built with no values reports canBuy false,
         * buyButtonDisable false and canAddCart false.
         */
        public static class MessageBean
        {

            private String err;
            private String priceText;
            private String timeText;
            private String buyButtonStr;
            private String explainText;
            /**
             * canBuy and buyButtonDisable are stored independently, so a record may have both true
             * or both false. The caller decides which one wins.
             */
            private boolean canBuy;
            private boolean buyButtonDisable;
            private String addCartButtonStr;
            private boolean canAddCart;

            public String getErr()
            {
                return err;
            }

            public void setErr(String err)
            {
                this.err = err;
            }

            public String getPriceText()
            {
                return priceText;
            }

            public void setPriceText(String priceText)
            {
                this.priceText = priceText;
            }

            public String getTimeText()
            {
                return timeText;
            }

            public void setTimeText(String timeText)
            {
                this.timeText = timeText;
            }

            public String getBuyButtonStr()
            {
                return buyButtonStr;
            }

            public void setBuyButtonStr(String buyButtonStr)
            {
                this.buyButtonStr = buyButtonStr;
            }

            public String getExplainText()
            {
                return explainText;
            }

            public void setExplainText(String explainText)
            {
                this.explainText = explainText;
            }

            public boolean isCanBuy()
            {
                return canBuy;
            }

            public void setCanBuy(boolean canBuy)
            {
                this.canBuy = canBuy;
            }

            /**
             * Boolean getters here use the is prefix, so the accessor names are isCanBuy,
             * isBuyButtonDisable and isCanAddCart.
             */
            public boolean isBuyButtonDisable()
            {
                return buyButtonDisable;
            }

            public void setBuyButtonDisable(boolean buyButtonDisable)
            {
                this.buyButtonDisable = buyButtonDisable;
            }

            public String getAddCartButtonStr()
            {
                return addCartButtonStr;
            }

            public void setAddCartButtonStr(String addCartButtonStr)
            {
                this.addCartButtonStr = addCartButtonStr;
            }

            public boolean isCanAddCart()
            {
                return canAddCart;
            }

            public void setCanAddCart(boolean canAddCart)
            {
                this.canAddCart = canAddCart;
            }
        }

        /**
         * Membership prompt: a jump URL, a button text and an int isShow that reads 0 when never
         * set.
         */
        public static class OpenMembers
        {

            private String jumpUrl;
            private String buttonText;
            private int isShow;

            public String getJumpUrl()
            {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl)
            {
                this.jumpUrl = jumpUrl;
            }

            public String getButtonText()
            {
                return buttonText;
            }

            public void setButtonText(String buttonText)
            {
                this.buttonText = buttonText;
            }

            public int getIsShow()
            {
                return isShow;
            }

            public void setIsShow(int isShow)
            {
                this.isShow = isShow;
            }
        }
    }

    /**
     * Credit text and a list of coupon Strings. This list differs from Result.coupon, which is a
     * single CouponBean.
     */
    public static class DiscountData
    {
        private String credit;
        /**
         * The getter returns this same list reference, so edits through it change the stored
         * discount data.
         */
        private List<String> coupon;

        public List<String> getCoupon()
        {
            return coupon;
        }

        public String getCredit()
        {
            return credit;
        }

        public void setCoupon(List<String> coupon)
        {
            this.coupon = coupon;
        }

        public void setCredit(String credit)
        {
            this.credit = credit;
        }
    }
}
