/*
 * Response type built on ApiResponse2 rather than ApiResponse, with its payload under result
 * instead of data. Result holds an Info object of four strings (credit, gold, money, proportion)
 * and a Task object with three int counts and a Goods object that describes one item by id, title,
 * thumb, prices and an int status. Values are reached by chaining getters, for example
 * getResult().getTask().getGoods().getTitle(), and each link is null until its setter runs.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class UserCreditResult extends ApiResponse2 {
    /**
     * Null until setResult is called; every deeper read starts here.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Non-static inner classes nest three deep, so creating a Goods needs a Task, which needs a
     * Result, which needs a UserCreditResult.
     */
    public class Result implements Serializable {
        private Info info;
        private Task task;

        public Info getInfo() {
            return info;
        }

        public Task getTask() {
            return task;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public void setTask(Task task) {
            this.task = task;
        }

        public class Info implements Serializable {
            /**
             * All four Info values are strings and nothing here parses them, so a caller doing
             * arithmetic must convert them first and handle null or non-numeric text.
             */
            private String credit;
            private String gold;
            private String money;
            private String proportion;

            public String getCredit() {
                return credit;
            }

            public String getGold() {
                return gold;
            }

            public String getMoney() {
                return money;
            }

            public String getProportion() {
                return proportion;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }
        }

        public class Task implements Serializable {
            /**
             * finishNum, rate and unfinished are ints that read 0 when unset; the class does not
             * check that they agree with one another.
             */
            private int finishNum;
            /**
             * Null when no Goods was set, so check it before reading the item.
             */
            private Goods goods;
            private int rate;
            private int unfinished;

            /**
             * getFinishNum and getUnfinished return stored values; no total is computed from them.
             */
            public int getFinishNum() {
                return finishNum;
            }

            public Goods getGoods() {
                return goods;
            }

            public int getRate() {
                return rate;
            }

            public int getUnfinished() {
                return unfinished;
            }

            public void setFinishNum(int finishNum) {
                this.finishNum = finishNum;
            }

            public void setGoods(Goods goods) {
                this.goods = goods;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public void setUnfinished(int unfinished) {
                this.unfinished = unfinished;
            }

            public class Goods implements Serializable {
                /**
                 * The price-like fields (deduct, marketprice, productprice, specialPrice) are
                 * text, so compare or add them only after parsing.
                 */
                private String deduct;
                private String id;
                private String marketprice;
                private String productprice;
                private String specialPrice;
                /**
                 * Int status code, 0 when unset, separate from Task's counts.
                 */
                private int status;
                private String thumb;
                private String title;

                /**
                 * Each Goods accessor only returns or replaces its own field.
                 */
                public String getDeduct() {
                    return deduct;
                }

                public String getId() {
                    return id;
                }

                public String getMarketprice() {
                    return marketprice;
                }

                public String getProductprice() {
                    return productprice;
                }

                public String getSpecialPrice() {
                    return specialPrice;
                }

                public int getStatus() {
                    return status;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public void setDeduct(String deduct) {
                    this.deduct = deduct;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setMarketprice(String marketprice) {
                    this.marketprice = marketprice;
                }

                public void setProductprice(String productprice) {
                    this.productprice = productprice;
                }

                public void setSpecialPrice(String specialPrice) {
                    this.specialPrice = specialPrice;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
