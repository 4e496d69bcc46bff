/*
 * Holds the parsed reply to a login request: ApiResponse supplies the shared envelope, and the
 * data field carries the login payload. Data groups identifier strings (in Entity), a list of
 * GiftResult, a numeric result with its text, and further string fields such as a gift URL, goods
 * and option ids and a skip state. Every type here only stores values, with no checks or
 * conversions. Any field never set stays null, or 0 for the int result.
 */
package com.norlavio.cheersmall.ui.login.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class LoginResult extends ApiResponse {

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Null until set; callers must check it before reading any Data field.
     */
    private Data data;

    /**
     * A non-static inner class, so each Data holds a hidden reference to its enclosing
     * LoginResult, and serializing a Data also writes that reference.
     */
    public class Data implements Serializable {
        private Entity entity;
        /**
         * Stays null, not an empty list, unless set.
         */
        private List<GiftResult> gift;
        /**
         * A primitive, so an unset value reads as 0 rather than null.
         */
        private int result;
        private String text;
        private String giftUrl;
        /**
         * Stored as text, so callers must compare strings, not numbers.
         */
        private String noviceSkipState;
        private String  goodsId;
        private String optionId;

        public String getGiftUrl() {
            return giftUrl;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        public List<GiftResult> getGift() {
            return gift;
        }

        public void setGift(List<GiftResult> gift) {
            this.gift = gift;
        }

        public Entity getEntity() {
            return entity;
        }

        public void setEntity(Entity entity) {
            this.entity = entity;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getNoviceSkipState() {
            return noviceSkipState;
        }

        public void setNoviceSkipState(String noviceSkipState) {
            this.noviceSkipState = noviceSkipState;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getOptionId() {
            return optionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }


        /**
         * Also non-static and nested inside Data, so each Entity is tied to a Data instance.
         */
        public class Entity implements Serializable{
            /**
             * These identifiers are kept as plain strings and are neither validated nor parsed
             * here.
             */
            private String huanXinId;
            private String id;
            private String uuid;

            public String getHuanXinId() {
                return huanXinId;
            }

            public void setHuanXinId(String huanXinId) {
                this.huanXinId = huanXinId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
