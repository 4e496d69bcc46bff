/*
 * Holds one product record for the shop screens. It stores text fields for titles, prices, coupon
 * data, images and seller details, along with two nested ShopAdData entries, a tag list, a slide
 * list and int flags. Each member is a plain field whose getter and setter read or write it
 * directly, with no checks or conversion. Accessor names copy the field names, so bean-style
 * property names match the fields: getZk_final_price gives the property zk_final_price and
 * getSellerType gives sellerType.
 */
package com.norlavio.cheersmall.ui.shop.entity;

import java.util.List;

public class TBKProductData {

    /**
     * Every String, ShopAdData and List field starts null and stays null unless its setter is
     * called, so readers must be ready for null.
     */
    private String type;
    private String couponname;
    private String coupon_amount;
    private String message;
    /**
     * Prices and amounts, including reserve_price, marketprice, productprice, vipprice,
     * coupon_price, coupon_amount and lowPrice, are kept as text. Any arithmetic or comparison
     * means the caller has to parse them first. A blank or non-numeric value is stored and
     * returned unchanged.
     */
    private String zk_final_price;
    private String volume;
    private String reserve_price;
    private String num_iid;
    private String title;
    private String shop_title;
    private String details_url;
    private String thumb;
    private String user_type;
    private String commission;
    /**
     * TabShopHomeFragment reads productid to build its comma-joined exposure reports, and
     * onScrollIdle there leaves out items whose productid is null.
     */
    private String productid;
    private String pict_url;
    private String marketprice;
    private String productprice;
    private String vipprice;
    private String coupon_price;
    private String subtitle;
    private String flag_type;
    private String level;
    private String issendfree;
    private String sellerType;
    private String lowPrice;
    /**
     * alert and single are separate nested objects, and either one may be null on its own.
     */
    private ShopAdData alert;
    private ShopAdData single;
    private String shop_name;
    /**
     * isvipgoods and isLowPriceGoods are raw int flags that are 0 when never set; the code here
     * does not limit them to any set of values.
     */
    private int isvipgoods;
    private int isLowPriceGoods;
    private String merchname;
    /**
     * itemType is the only field with an explicit starting value, so a new object reports 1 until
     * setItemType replaces it.
     */
    private int itemType = 1;

    private String white_image;

    public String getWhite_image() {
        return white_image;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }

    /**
     * setTag and setSlide keep the very list passed in, and the getters return that same list, so
     * a change made through either reference shows up in this object.
     */
    private List<String> tag;
    private List<ShopAdData> slide;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCouponname() {
        return couponname;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getDetails_url() {
        return details_url;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getProductprice() {
        return productprice;
    }

    public void setProductprice(String productprice) {
        this.productprice = productprice;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getFlag_type() {
        return flag_type;
    }

    public void setFlag_type(String flag_type) {
        this.flag_type = flag_type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIssendfree() {
        return issendfree;
    }

    public void setIssendfree(String issendfree) {
        this.issendfree = issendfree;
    }

    public String getSellerType() {
        return sellerType;
    }

    public void setSellerType(String sellerType) {
        this.sellerType = sellerType;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public ShopAdData getAlert() {
        return alert;
    }

    public void setAlert(ShopAdData alert) {
        this.alert = alert;
    }

    public ShopAdData getSingle() {
        return single;
    }

    public void setSingle(ShopAdData single) {
        this.single = single;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Returns the flag as stored, with no mapping to a boolean, so callers decide which values
     * mean true.
     */
    public int getIsvipgoods() {
        return isvipgoods;
    }

    public void setIsvipgoods(int isvipgoods) {
        this.isvipgoods = isvipgoods;
    }

    public String getMerchname() {
        return merchname;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }


    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }


    public List<ShopAdData> getSlide() {
        return slide;
    }

    public void setSlide(List<ShopAdData> slide) {
        this.slide = slide;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsLowPriceGoods() {
        return isLowPriceGoods;
    }

    public void setIsLowPriceGoods(int isLowPriceGoods) {
        this.isLowPriceGoods = isLowPriceGoods;
    }

}
