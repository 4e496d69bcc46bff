/*
 * Wraps a hot-search response whose entries sit three levels down, reached as
 * getData().getResult().getList(). Each of those levels stays null until it is set, so every step
 * needs a null check. It extends ApiResponse2 rather than the ApiResponse base used by the other
 * search response types.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class HomeHotSearchData extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Has package access rather than private, so code in this package can read or assign it
         * without going through the accessors.
         */
        ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }
    }

    public static class ResultBean {

        /**
         * The list reference is stored and returned as is, so changes made through getList() show
         * up in this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * All four entry fields, hotstatus included, are Strings, so any flag-like value here
             * is compared as text.
             */
            private String groupid;
            private String hotstatus;
            private String linkurl;
            private String name;

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getHotstatus() {
                return hotstatus;
            }

            public void setHotstatus(String hotstatus) {
                this.hotstatus = hotstatus;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
