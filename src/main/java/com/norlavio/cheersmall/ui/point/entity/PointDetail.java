/*
 * Holds a second reply shape for point history, with data.result giving an int maxpage, a url and
 * a list of PointBean rows (num, time, type), and data also carrying an int status. Unlike
 * NewPointDetail, the nested types are static, so each can be built without an outer instance.
 */
package com.norlavio.cheersmall.ui.point.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class PointDetail extends ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ResultBean result;
        /**
         * A primitive int, so it reads 0 when the reply leaves it out.
         */
        private int status;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class ResultBean {

            /**
             * Page count held as an int, whereas NewPointDetail keeps its page count as a string.
             */
            private int maxpage;
            private String url;
            private List<PointBean> list;

            public int getMaxpage() {
                return maxpage;
            }

            public void setMaxpage(int maxpage) {
                this.maxpage = maxpage;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<PointBean> getList() {
                return list;
            }

            public void setList(List<PointBean> list) {
                this.list = list;
            }

            /**
             * One history row, with amount, time and type all held as strings.
             */
            public static class PointBean {

                private String num;
                private String time;
                private String type;

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
