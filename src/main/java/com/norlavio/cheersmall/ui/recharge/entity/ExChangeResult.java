/*
 * Response body carrying the two exchange rates between credit and gold under data.result. Callers
 * reach them through getData().getResult().
 */
package com.norlavio.cheersmall.ui.recharge.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class ExChangeResult extends ApiResponse2 {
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
            /**
             * Kept as strings as the server sent them, so arithmetic needs parsing, with null or
             * non-numeric text handled by the caller.
             */
            private String credit_to_gold;
            private String gold_to_credit;

            public String getCredit_to_gold() {
                return credit_to_gold;
            }

            public void setCredit_to_gold(String credit_to_gold) {
                this.credit_to_gold = credit_to_gold;
            }

            public String getGold_to_credit() {
                return gold_to_credit;
            }

            public void setGold_to_credit(String gold_to_credit) {
                this.gold_to_credit = gold_to_credit;
            }
        }
    }
}
