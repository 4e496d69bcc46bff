/*
 * Models a response whose payload is a list of piece-and-discount pairs, reached through
 * getData().getResult().getSet(). Each level is null until set, so callers must check every step
 * of that chain.
 */
package com.norlavio.cheersmall.ui.commodity.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class EnoughDiscount extends ApiResponse2 {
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
            private List<Discount> set;

            public List<Discount> getSet() {
                return set;
            }

            public void setSet(List<Discount> set) {
                this.set = set;
            }
        }
    }

    /**
     * One tier pairing a piece count with a discount. Both are plain ints that default to 0 when
     * never set, and nothing here checks their range.
     */
    public class Discount implements Serializable {
        private int piece;
        private int discount;

        public int getPiece() {
            return piece;
        }

        public void setPiece(int piece) {
            this.piece = piece;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }
    }
}
