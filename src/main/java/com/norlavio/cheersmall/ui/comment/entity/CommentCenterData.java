/*
 * Holds a response payload as nested Serializable classes. Data wraps one Result, which carries a
 * list of OrderInfo, a number, a rule link string, a page count and a User. Each OrderInfo pairs
 * merchant and order identifiers with a single Goodslist object. That object holds an Operation
 * and a Comment made of four text and image pairs. Every class only stores and returns values;
 * nothing is validated, defaulted or copied.
 */
package com.norlavio.cheersmall.ui.comment.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

/**
 * Extends ApiResponse2 and adds only the data field; whatever ApiResponse2 carries sits beside it.
 */
public class CommentCenterData extends ApiResponse2 {
    /**
     * Null until setData is called, so a chain like getData().getResult().getList() needs a null
     * check at each level.
     */
    private Data data;

    /**
     * Single-field wrapper that places Result one level below data; result stays null until
     * setResult runs.
     */
    public static class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return this.result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public static class Result implements Serializable {
        /**
         * The list reference is kept and returned exactly as passed in, so it can be null or
         * empty, and changes made to it show through getList.
         */
        private List<OrderInfo> list;
        /**
         * An int field reads 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int number;
        private String rule_url;
        /**
         * The page count is an int and, like number, defaults to 0.
         */
        private int totalpage;
        /**
         * The one User of the whole result, separate from the per-order entries in list.
         */
        private User user;

        public List<OrderInfo> getList() {
            return this.list;
        }

        public int getNumber() {
            return this.number;
        }

        public String getRule_url() {
            return this.rule_url;
        }

        public int getTotalpage() {
            return this.totalpage;
        }

        public User getUser() {
            return this.user;
        }

        public void setList(List<OrderInfo> list) {
            this.list = list;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    /**
     * One entry per order, pairing merchant name, merchant number and order number with one
     * Goodslist.
     */
    public static class OrderInfo implements Serializable {
        /**
         * Holds one Goodslist object, not a List, so each OrderInfo carries exactly one goods
         * record.
         */
        private Goodslist goodslist;
        private String merchname;
        private String merchno;
        private String ordersn;

        public Goodslist getGoodslist() {
            return this.goodslist;
        }

        public String getMerchname() {
            return this.merchname;
        }

        public String getMerchno() {
            return this.merchno;
        }

        public String getOrdersn() {
            return this.ordersn;
        }

        public void setGoodslist(Goodslist goodslist) {
            this.goodslist = goodslist;
        }

        public void setMerchname(String merchname) {
            this.merchname = merchname;
        }

        public void setMerchno(String merchno) {
            this.merchno = merchno;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }
    }

    /**
     * One goods record: product and option ids and titles, a thumbnail string, an Operation and
     * the Comment attached to it.
     */
    public static class Goodslist implements Serializable {
        private Comment comment;
        private Operation operation;
        private String optionid;
        private String optiontitle;
        private String productid;
        private String thumb;
        private String title;

        /**
         * Returns null when no comment was set, so readers must check it before reading content or
         * images.
         */
        public Comment getComment() {
            return this.comment;
        }

        public Operation getOperation() {
            return this.operation;
        }

        public String getOptionid() {
            return this.optionid;
        }

        public String getOptiontitle() {
            return this.optiontitle;
        }

        public String getProductid() {
            return this.productid;
        }

        public String getThumb() {
            return this.thumb;
        }

        public String getTitle() {
            return this.title;
        }

        public void setComment(Comment comment) {
            this.comment = comment;
        }

        public void setOperation(Operation operation) {
            this.operation = operation;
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
    }

    /**
     * Four text and image pairs: content with images, reply_content with reply_images,
     * append_content with append_images, and append_reply_content with append_reply_images. Each
     * field may be null on its own, so an append can be present while the reply is not.
     */
    public static class Comment implements Serializable {
        private String append_content;
        private List<String> append_images;
        private String append_reply_content;
        private List<String> append_reply_images;
        private String content;
        private List<String> images;
        private String reply_content;
        private List<String> reply_images;

        public String getAppend_content() {
            return this.append_content;
        }

        public List<String> getAppend_images() {
            return this.append_images;
        }

        public String getAppend_reply_content() {
            return this.append_reply_content;
        }

        public List<String> getAppend_reply_images() {
            return this.append_reply_images;
        }

        public String getContent() {
            return this.content;
        }

        public List<String> getImages() {
            return this.images;
        }

        public String getReply_content() {
            return this.reply_content;
        }

        public List<String> getReply_images() {
            return this.reply_images;
        }

        public void setAppend_content(String append_content) {
            this.append_content = append_content;
        }

        public void setAppend_images(List<String> append_images) {
            this.append_images = append_images;
        }

        public void setAppend_reply_content(String append_reply_content) {
            this.append_reply_content = append_reply_content;
        }

        public void setAppend_reply_images(List<String> append_reply_images) {
            this.append_reply_images = append_reply_images;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public void setReply_images(List<String> reply_images) {
            this.reply_images = reply_images;
        }
    }

    /**
     * Name and type are both plain strings; this class defines no set of allowed type values.
     */
    public static class Operation implements Serializable {
        private String name;
        private String type;

        public String getName() {
            return this.name;
        }

        public String getType() {
            return this.type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Avatar and nickname strings for the user carried in Result; neither is checked or defaulted.
     */
    public static class User implements Serializable {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return this.avatar;
        }

        public String getNickname() {
            return this.nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
