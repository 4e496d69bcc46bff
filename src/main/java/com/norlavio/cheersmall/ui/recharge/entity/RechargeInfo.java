/*
 * Response model for a package list in a flatter shape than NewRechargeInfo. Its result holds a
 * firstvip string and a list of DataList entries, each with credit, id, recharge and vip strings.
 * The adapter and dialogs in this package take NewRechargeInfo.Data.Result.Recharge, not DataList.
 */
package com.norlavio.cheersmall.ui.recharge.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class RechargeInfo extends ApiResponse {
    private Data result;

    public Data getResult() {
        return result;
    }

    public void setResult(Data result) {
        this.result = result;
    }

    public class Data implements Serializable{

        private String firstvip;
        private List<DataList> list;

        public String getFirstvip() {
            return firstvip;
        }

        public List<DataList> getList() {
            return list;
        }

        public void setFirstvip(String firstvip) {
            this.firstvip = firstvip;
        }

        public void setList(List<DataList> list) {
            this.list = list;
        }

        /**
         * Every value, id included, is kept as a String, so no numbers are parsed here. As an
         * inner class, each entry is tied to an enclosing Data instance.
         */
        public class DataList implements Serializable{
            private String credit;
            private String id;
            private String recharge;
            private String vip;

            public String getCredit() {
                return credit;
            }

            public String getId() {
                return id;
            }

            public String getRecharge() {
                return recharge;
            }

            public String getVip() {
                return vip;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRecharge(String recharge) {
                this.recharge = recharge;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }
        }
    }
}
