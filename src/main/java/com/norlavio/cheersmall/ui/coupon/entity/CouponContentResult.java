/*
 * Models a paged coupon list response: getData().getResult() yields a Result holding paging info,
 * member info and the coupon entries. Result is a sibling of Data rather than nested in it.
 * ResultBean, MemberBean and CouponContentBean are inner classes of Result, so creating one by
 * hand needs a Result instance, as in result.new MemberBean(). The page count is reached by the
 * doubled path getData().getResult().getResult().getTotalPage(), and any step may be null.
 */
package com.norlavio.cheersmall.ui.coupon.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class CouponContentResult extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Wraps the single Result. As a non-static inner class, each Data instance is tied to an
     * enclosing CouponContentResult.
     */
    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public class Result implements Serializable {
        /**
         * Shares the name result with Data's own field, which is why the total-page path calls
         * getResult twice.
         */
        private ResultBean result;
        private MemberBean member;
        /**
         * Null until set. A caller adding pages to a list should guard against both null and empty
         * lists before appending.
         */
        private List<CouponContentBean> list;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public List<CouponContentBean> getList() {
            return list;
        }

        public void setList(List<CouponContentBean> list) {
            this.list = list;
        }

        public class ResultBean implements Serializable {
            /**
             * totalPage is camelCase here, while CouponResultBean's counterpart is totalpage, so
             * the two paging types are not interchangeable. It defaults to 0 when never set.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }

        /**
         * Member-level data. Its credit is a separate String from each coupon's credit, and
         * neither is parsed here.
         */
        public class MemberBean implements Serializable {
            private String credit;
            private String jumpurl;

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public String getJumpurl() {
                return jumpurl;
            }

            public void setJumpurl(String jumpurl) {
                this.jumpurl = jumpurl;
            }
        }

        /**
         * One coupon entry. Unlike CouponBean, it carries credit, last, lastratio and canget,
         * lacks expirestr and the get flag, and stores getstatus as an int.
         */
        public class CouponContentBean implements Serializable {
            private String couponno;
            private String couponname;
            private String deduct;
            private String enough;
            private String timestr;
            private String tagtitle;
            private String titlecolor;
            private String touseurl;
            private String credit;
            /**
             * last is a String kept next to the int lastratio, and nothing here keeps the two
             * consistent.
             */
            private String last;
            /**
             * lastratio, canget and getstatus are ints that default to 0 when absent. No range is
             * enforced, so a ratio outside any expected bounds is stored as given.
             */
            private int lastratio;
            private int canget;
            private int getstatus;
            private String gettypestr;

            public String getCouponno() {
                return couponno;
            }

            public void setCouponno(String couponno) {
                this.couponno = couponno;
            }

            public String getCouponname() {
                return couponname;
            }

            public void setCouponname(String couponname) {
                this.couponname = couponname;
            }

            public String getDeduct() {
                return deduct;
            }

            public void setDeduct(String deduct) {
                this.deduct = deduct;
            }

            public String getEnough() {
                return enough;
            }

            public void setEnough(String enough) {
                this.enough = enough;
            }

            public String getTimestr() {
                return timestr;
            }

            public void setTimestr(String timestr) {
                this.timestr = timestr;
            }

            public String getTagtitle() {
                return tagtitle;
            }

            public void setTagtitle(String tagtitle) {
                this.tagtitle = tagtitle;
            }

            public String getTitlecolor() {
                return titlecolor;
            }

            public void setTitlecolor(String titlecolor) {
                this.titlecolor = titlecolor;
            }

            public String getTouseurl() {
                return touseurl;
            }

            public void setTouseurl(String touseurl) {
                this.touseurl = touseurl;
            }

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public String getLast() {
                return last;
            }

            public void setLast(String last) {
                this.last = last;
            }

            public int getLastratio() {
                return lastratio;
            }

            public void setLastratio(int lastratio) {
                this.lastratio = lastratio;
            }

            public int getCanget() {
                return canget;
            }

            public void setCanget(int canget) {
                this.canget = canget;
            }

            public int getGetstatus() {
                return getstatus;
            }

            public void setGetstatus(int getstatus) {
                this.getstatus = getstatus;
            }

            public String getGettypestr() {
                return gettypestr;
            }

            public void setGettypestr(String gettypestr) {
                this.gettypestr = gettypestr;
            }
        }
    }
}
