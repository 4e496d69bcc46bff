/*
 * Holds a gift card response in three levels: the ApiResponse2 subclass owns a Data, Data owns a
 * Result, and Result carries a goods count, a rule text, a deduct price, a list of Card entries
 * and a list of Strings under nocardgoods. The nested classes here are static, unlike the other
 * response beans in this package, so a Data, Result or Card can be built and serialized without an
 * enclosing OrderGiftBean. Getters hand back the stored lists, not copies.
 */
package com.norlavio.cheersmall.ui.orderdetail.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class OrderGiftBean extends ApiResponse2 {
    //gift card(s) list
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable{
        /**
         * result stays null until setResult runs, so getData().getResult() needs a null check at
         * each step.
         */
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    /**
     * Because Result is static, outside code names it as OrderGiftBean.Result, a type unrelated to
     * the Result classes nested in the other response beans.
     */
    public static class Result implements Serializable{
        private String goodscount;
        private String rule;
        private List<Card> card;
        /**
         * nocardgoods is returned by reference; a null list and an empty one are distinct states,
         * and changes made through the getter alter this Result.
         */
        private List<String> nocardgoods;
        /**
         * deductprice is text, so any sum against card prices needs it parsed first, with null or
         * malformed values handled by the caller.
         */
        private String deductprice;

        public String getDeductprice() {
            return deductprice;
        }

        public void setDeductprice(String deductprice) {
            this.deductprice = deductprice;
        }

        public List<String> getNocardgoods() {
            return nocardgoods;
        }

        public void setNocardgoods(List<String> nocardgoods) {
            this.nocardgoods = nocardgoods;
        }
        public List<Card> getCard() {
            return card;
        }

        public void setCard(List<Card> card) {
            this.card = card;
        }


        public String getGoodscount() {
            return goodscount;
        }

        public void setGoodscount(String goodscount) {
            this.goodscount = goodscount;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }

    /**
     * Card is one gift card with eight String fields; since the lists hold references, calling
     * setChecked on a card taken from getCard changes the card inside this bean.
     */
    public static class Card implements Serializable{
        private String title;
        private String cardno;
        private String thumb;
        private String price;
        private String realprice;
        private String expiretime;
        /**
         * checked and status are Strings, not booleans or numbers, so selection tests must compare
         * text and treat null separately.
         */
        private String checked;
        private String status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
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

        public String getRealprice() {
            return realprice;
        }

        public void setRealprice(String realprice) {
            this.realprice = realprice;
        }

        public String getExpiretime() {
            return expiretime;
        }

        public void setExpiretime(String expiretime) {
            this.expiretime = expiretime;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Good declares no fields or methods, so an instance carries nothing beyond its type; it is
     * unrelated to the Good class nested in OrderDetailResult.
     */
    public static class Good implements Serializable{

    }
}
