/*
 * Response model for the recharge package list, nested as data, then result, then a list of
 * Recharge entries plus a reward string. Every field is a plain String with a getter and setter,
 * so money and counts stay text: RechargeInfoAdapter and RechargeDialog show them exactly as they
 * arrive, without parsing. The nested types are inner, not static, classes, so each instance is
 * bound to an instance of its enclosing class.
 */
package com.norlavio.cheersmall.ui.recharge.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class NewRechargeInfo extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable{
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable{
            private List<Recharge> list;
            private String reward;

            public List<Recharge> getList() {
                return list;
            }

            public String getReward() {
                return reward;
            }

            public void setList(List<Recharge> list) {
                this.list = list;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }

            /**
             * One package. credit fills a row's gift text, money its price, and vipnum the "x"
             * count. productid is the value RechargeDialog sends in a VipPayBean when the user
             * pays.
             */
            public class Recharge implements Serializable{
                private String credit;
                private String money;
                private String productid;
                private String vipnum;

                public String getCredit() {
                    return credit;
                }

                public String getMoney() {
                    return money;
                }

                public String getProductid() {
                    return productid;
                }

                public String getVipnum() {
                    return vipnum;
                }

                public void setCredit(String credit) {
                    this.credit = credit;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public void setProductid(String productid) {
                    this.productid = productid;
                }

                public void setVipnum(String vipnum) {
                    this.vipnum = vipnum;
                }
            }
        }
    }
}
