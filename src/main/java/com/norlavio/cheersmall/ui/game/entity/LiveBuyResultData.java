/*
 * Models a response on top of ApiResponse2. Data holds playUrl, protocol, roomid, chatRoomId,
 * imgUrl, liveType and liveTypeName, plus a list of SubLiveList entries, a product list and a list
 * of DiscountInfo rules. ProductBean appears both directly in Data.productList and inside each
 * SubLiveList.goodsVOList, so one product type serves both levels. Data and every nested element
 * type implement Serializable, and only ProductBean can be cloned. None of these classes check or
 * derive values, and every list stays null until set.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class LiveBuyResultData extends ApiResponse2 {
    /**
     * Null until setData is called; getData hands back this same Data object.
     */
    private Data data;
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Serializable, so a Data instance can go wherever java.io.Serializable is required; its list
     * element types SubLiveList, ProductBean and DiscountInfo implement it too.
     */
    public static class Data implements Serializable {
        private String playUrl;
        /**
         * liveType and liveTypeName are separate strings; setting one does not update the other.
         */
        private String liveType;
        private String protocol;
        private String liveTypeName;
        private String roomid;
        private String imgUrl;
        private String chatRoomId;
        private List<SubLiveList> subLiveList;
        private List<ProductBean> productList;
        /**
         * The getters return the stored lists themselves, not copies, so edits made through them
         * change this Data.
         */
        private List<DiscountInfo> discount;//满减 满打折

        public List<DiscountInfo> getDiscount() {
            return discount;
        }

        public void setDiscount(List<DiscountInfo> discount) {
            this.discount = discount;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLiveTypeName() {
            return liveTypeName;
        }

        public void setLiveTypeName(String liveTypeName) {
            this.liveTypeName = liveTypeName;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public void setSubLiveList(List<SubLiveList> subLiveList) {
            this.subLiveList = subLiveList;
        }

        public void setProductList(List<ProductBean> productList) {
            this.productList = productList;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getLiveType() {
            return liveType;
        }

        public List<SubLiveList> getSubLiveList() {
            return subLiveList;
        }

        public List<ProductBean> getProductList() {
            return productList;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }
    }

    /**
     * One entry of Data.subLiveList: sort, id, title and status as strings, plus its own
     * ProductBean list. Because sort is a string, ordering by it compares text unless a reader
     * parses it; for example, "10" sorts before "9".
     */
    public static class SubLiveList implements Serializable {
        private String sort;
        private String subLiveId;
        private String subLiveTitle;
        private String subLiveStatus;
        private List<ProductBean> goodsVOList;

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSubLiveId(String subLiveId) {
            this.subLiveId = subLiveId;
        }

        public void setSubLiveTitle(String subLiveTitle) {
            this.subLiveTitle = subLiveTitle;
        }

        public void setSubLiveStatus(String subLiveStatus) {
            this.subLiveStatus = subLiveStatus;
        }

        /**
         * The parameter is named goodsList, but it sets goodsVOList, and the list is stored as
         * given.
         */
        public void setGoodsVOList(List<ProductBean> goodsList) {
            this.goodsVOList = goodsList;
        }

        public String getSort() {
            return sort;
        }

        public String getSubLiveId() {
            return subLiveId;
        }

        public String getSubLiveTitle() {
            return subLiveTitle;
        }

        public String getSubLiveStatus() {
            return subLiveStatus;
        }

        public List<ProductBean> getGoodsVOList() {
            return goodsVOList;
        }

    }

    /**
     * One product with string prices and stock, option data and a clone method. price, marketPrice
     * and total are strings, so arithmetic on them needs parsing first.
     */
    public static class ProductBean implements Serializable, Cloneable {

        private String sort;
        private String total;
        private String priceSymbols;
        private String marketPrice;
        private String productid;
        private String thumb;
        private String price;
        private String goodsTitle;
        private String liveStatus;
        //是否有规格
        private int hasoption;
        /**
         * A list of strings, while currentOptionId is a single string. Nothing here checks that
         * the chosen id is in this list or that hasoption agrees with either field.
         */
        private List<String> optionId;
        //选中的规格
        private String currentOptionId;
        //规格title
        private String optionTitle;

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

        public List<String> getOptionId() {
            return optionId;
        }

        public void setOptionId(List<String> optionId) {
            this.optionId = optionId;
        }

        public int getHasoption() {
            return hasoption;
        }

        public void setHasoption(int hasoption) {
            this.hasoption = hasoption;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTotal(String total) {
            this.total = total;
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

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getSort() {
            return sort;
        }

        public String getTotal() {
            return total;
        }

        public String getProductid() {
            return productid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        /**
         * Makes a shallow copy through Object.clone. Strings are immutable, so sharing them is
         * harmless, but the optionId list is the same object in both copies, so adding to one adds
         * to the other.
         */
        @Override
        protected ProductBean clone() {
            try {
                return (ProductBean) super.clone();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * One rule in Data.discount, made of two ints that are 0 until set.
     */
    public static class DiscountInfo implements Serializable {
        private int piece; //满减件
        private int discount;//折扣

        public int getPiece() {
            return piece;
        }

        public void setPiece(int piece) {
            this.piece = piece;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }
    }
}
