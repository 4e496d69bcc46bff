/*
 * Response body for an account search, with a total count and a list of matching accounts under
 * data. Each AccountInfo carries display fields plus a highLightWord array. That array has the
 * String[] shape that KeywordUtil.matcherSearchTitle takes as its keywords. The nested classes are
 * static, so they can be created without an enclosing instance.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class AccountDataInfo extends ApiResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays 0 when the server omits it, the int default, which is also what an empty result
         * shows.
         */
        private int totalCount;
        private List<AccountInfo> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<AccountInfo> getList() {
            return list;
        }

        public void setList(List<AccountInfo> list) {
            this.list = list;
        }

        public static class AccountInfo {
            private int id;
            private String name;
            /**
             * May be null, and KeywordUtil.matcherSearchTitle iterates its keywords array
             * directly, so a caller must check before passing it.
             */
            private String[] highLightWord;
            private String description;
            private String avatar;
            /**
             * An int whose meaning is fixed by the server; this class only stores it.
             */
            private int attentionPublish;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String[] getHighLightWord() {
                return highLightWord;
            }

            public void setHighLightWord(String[] highLightWord) {
                this.highLightWord = highLightWord;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getAttentionPublish() {
                return attentionPublish;
            }

            public void setAttentionPublish(int attentionPublish) {
                this.attentionPublish = attentionPublish;
            }
        }
    }
}
