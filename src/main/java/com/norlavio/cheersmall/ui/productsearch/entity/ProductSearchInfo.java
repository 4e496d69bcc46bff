/*
 * Holds a product search response as a tree of getter/setter beans. The response adds one data
 * object to what it inherits from ApiResponse2, and that object wraps a single SearchResult. The
 * SearchResult carries a title, paging counters, an explanation block, the matched products and
 * the merchant's details. Each value, including null for an absent part, reaches callers exactly
 * as it was set.
 */
package com.norlavio.cheersmall.ui.productsearch.entity;

import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class ProductSearchInfo extends ApiResponse2 {


    /**
     * Null until setData is called, so callers must test it before walking down to getResult().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Two levels are named result here: DataBean.result is a SearchResult, while
         * SearchResult.result is the paging ResultBean.
         */
        private SearchResult result;

        public SearchResult getResult() {
            return result;
        }

        public void setResult(SearchResult result) {
            this.result = result;
        }


        public static class SearchResult {
            private String title;//title字段为该搜索的标题

            private ResultBean result;
            private Explain explain;
            /**
             * Uses the shared TBKProductData type, so a change to that class changes what a search
             * result carries; the setter stores the given list itself rather than a copy.
             */
            private List<TBKProductData> list;
            private MerchantInfo merchant_info;

            public Explain getExplain() {
                return explain;
            }

            public List<TBKProductData> getList() {
                return list;
            }

            public MerchantInfo getMerchant_info() {
                return merchant_info;
            }

            public ResultBean getResult() {
                return result;
            }

            public String getTitle() {
                return title;
            }

            public void setExplain(Explain explain) {
                this.explain = explain;
            }

            public void setList(List<TBKProductData> list) {
                this.list = list;
            }

            public void setMerchant_info(MerchantInfo merchant_info) {
                this.merchant_info = merchant_info;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }


        /**
         * ResultBean, Explain and MerchantInfo are inner classes, not static nested ones, so code
         * outside DataBean must create them through an instance, as in dataBean.new ResultBean().
         */
        public class ResultBean {

            /**
             * Paging values are strings, so a caller comparing, say, page "2" with totalpage "5"
             * must parse both and handle null or non-numeric text itself.
             */
            private String size;
            private String page;
            private String totalpage;

            public String getPage() {
                return page;
            }

            public String getSize() {
                return size;
            }

            public String getTotalpage() {
                return totalpage;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setTotalpage(String totalpage) {
                this.totalpage = totalpage;
            }
        }

        public class Explain implements Serializable {
            private String timestr;
            private String title;
            private String couponname;

            public String getCouponname() {
                return couponname;
            }

            public String getTimestr() {
                return timestr;
            }

            public String getTitle() {
                return title;
            }

            public void setCouponname(String couponname) {
                this.couponname = couponname;
            }

            public void setTimestr(String timestr) {
                this.timestr = timestr;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public class MerchantInfo implements Serializable {
            private String merchname;
            private String merchno;
            private String logo;
            private String jump_url;

            public String getJump_url() {
                return jump_url;
            }

            public String getLogo() {
                return logo;
            }

            public String getMerchname() {
                return merchname;
            }

            public String getMerchno() {
                return merchno;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

            public void setLogo(String logo) {
                this.logo = logo;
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
