/*
 * Holds a page of comments on goods. Data wraps a Result carrying a list of Comment entries and a
 * page count. Each Comment has the same four content, reply and append text and image pairs as
 * CommentCenterData.Comment. It adds a nickname, a head image string, int flags, a level, an
 * option name and a creation time kept both as a long and as text. All accessors only store and
 * return values; lists are kept by reference and may be null.
 */
package com.norlavio.cheersmall.ui.comment.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentData extends ApiResponse2 {
    private Data data;

    /**
     * Distinct from CommentCenterData.Comment; it adds author, time, option and flag fields to the
     * same content, reply and append fields.
     */
    public static class Comment implements Serializable {
        private String append_content;
        private List<String> append_images;
        private String append_reply_content;
        private List<String> append_reply_images;
        private String content;
        /**
         * A long holds the raw value unchanged; this class fixes no unit for it, and time_text is
         * supplied separately rather than derived from it.
         */
        private long createtime;
        private String headimgurl;
        private List<String> images;
        /**
         * Stored apart from images, so it need not equal images.size(); for example, images_nums 3
         * with a null images list is accepted.
         */
        private int images_nums;
        /**
         * is_vip and istop are ints rather than booleans, so any value is accepted and readers
         * decide what counts as set.
         */
        private int is_vip;
        private int istop;
        /**
         * A plain int with no range check.
         */
        private int level;
        private String nickname;
        /**
         * A free string; nothing links it to an option id.
         */
        private String optionname;
        private String reply_content;
        private List<String> reply_images;
        private String time_text;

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

        public long getCreatetime() {
            return this.createtime;
        }

        public String getHeadimgurl() {
            return this.headimgurl;
        }

        public List<String> getImages() {
            return this.images;
        }

        public int getImages_nums() {
            return this.images_nums;
        }

        public int getIs_vip() {
            return this.is_vip;
        }

        public int getIstop() {
            return this.istop;
        }

        public int getLevel() {
            return this.level;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getOptionname() {
            return this.optionname;
        }

        public String getReply_content() {
            return this.reply_content;
        }

        public List<String> getReply_images() {
            return this.reply_images;
        }

        public String getTime_text() {
            return this.time_text;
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

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setImages_nums(int images_nums) {
            this.images_nums = images_nums;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setIstop(int istop) {
            this.istop = istop;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOptionname(String optionname) {
            this.optionname = optionname;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public void setReply_images(List<String> reply_images) {
            this.reply_images = reply_images;
        }

        public void setTime_text(String time_text) {
            this.time_text = time_text;
        }
    }

    /**
     * Single-field wrapper that places Result under data; it stays null until setResult is called.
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

    /**
     * totalpage defaults to 0 if unset, and list is stored by reference and may be null.
     */
    public static class Result implements Serializable {
        private List<Comment> list;
        private int totalpage;

        public List<Comment> getList() {
            return this.list;
        }

        public int getTotalpage() {
            return this.totalpage;
        }

        public void setList(List<Comment> list) {
            this.list = list;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }
    }

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
