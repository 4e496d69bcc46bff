/*
 * Holds the parsed reply of the paged points request. It has header values (today, total,
 * totalpage) and one page of PointInfo rows under data.result. The nested types are non-static
 * inner classes, so by Java rules each instance needs an enclosing instance of the type above it.
 * Any code that builds them must create them from the outer object down.
 */
package com.norlavio.cheersmall.ui.point.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class NewPointDetail extends ApiResponse2 {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result {

            /**
             * All header values are strings even when numeric; the fragment parses totalpage with
             * Integer.valueOf and shows today and total as text.
             */
            private String today;
            private String total;
            private String totalpage;
            /**
             * Holds one page of rows; the fragment appends it to its running list rather than
             * replacing that list.
             */
            private List<PointInfo> list;

            public List<PointInfo> getList() {
                return list;
            }

            public String getToday() {
                return today;
            }

            public String getTotal() {
                return total;
            }

            public String getTotalpage() {
                return totalpage;
            }

            public void setList(List<PointInfo> list) {
                this.list = list;
            }

            public void setToday(String today) {
                this.today = today;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setTotalpage(String totalpage) {
                this.totalpage = totalpage;
            }
            /**
             * One history row; the adapter shows all three strings as they arrive, with no
             * formatting.
             */
            public class PointInfo {

                private String createtime;
                private String number;
                private String jifentype;

                public String getCreatetime() {
                    return createtime;
                }

                public String getNumber() {
                    return number;
                }

                public String getJifentype() {
                    return jifentype;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public void setJifentype(String jifentype) {
                    this.jifentype = jifentype;
                }
            }
        }
    }
}
