/*
 * Response model extending ApiResponse2 that carries a list at data.result.list, each Record entry
 * holding a remark and a createtime string. Data, Result and Record are non-static inner classes,
 * so each instance belongs to an instance of the class around it. Any level, the list included,
 * reads as null until a setter fills it.
 */
package com.norlavio.cheersmall.ui.mine.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class RechargeRecordResult extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable {
            private List<Record> list;

            public List<Record> getList() {
                return list;
            }

            public void setList(List<Record> list) {
                this.list = list;
            }

            public class Record implements Serializable {
                private String remark;
                /**
                 * The creation time is kept as text, not parsed into a date.
                 */
                private String createtime;

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }
            }
        }
    }
}
