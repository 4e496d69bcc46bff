/*
 * Models a refund-history response. RefundHistoryInfo extends ApiResponse2 with one Data, whose
 * Result holds a Process title/content pair, a list of State name/content rows, one Refund record,
 * a title string and a progress table kept as a list of string lists. Refund in turn carries
 * express strings, status, order and refund numbers, image strings and a Button of int values.
 * Every nested class is non-static and only stores and returns values, so each part must be
 * null-checked before use.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class RefundHistoryInfo extends ApiResponse2 {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so it can only be created with an enclosing
     * RefundHistoryInfo. Result, Refund, Button, State and Process follow the same rule.
     */
    public class Data {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result {
            private Process process;
            /**
             * Rows of name/content pairs, kept in the given order; nothing here sorts or merges
             * them.
             */
            private List<State> state;
            private Refund refund;
            /**
             * Separate from Process.title; the two strings are set independently.
             */
            private String title;
            /**
             * A two-level list with no fixed row width, where each inner list is its own row of
             * strings. For example, [[a, b], [c]] gives a first row of two cells and a second row
             * of one, so readers must check each row's size before indexing.
             */
            private List<List<String>> progress;

            public Process getProcess() {
                return process;
            }

            public List<State> getState() {
                return state;
            }

            public Refund getRefund() {
                return refund;
            }

            public String getTitle() {
                return title;
            }

            public List<List<String>> getProgress() {
                return progress;
            }

            public void setProcess(Process process) {
                this.process = process;
            }

            public void setState(List<State> state) {
                this.state = state;
            }

            public void setRefund(Refund refund) {
                this.refund = refund;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setProgress(List<List<String>> progress) {
                this.progress = progress;
            }

            public class Refund {
               /**
                * Groups this refund's int fields in one object. It stays null until set, so the
                * Button itself must be checked before any of its fields are read.
                */
               private Button button;
               private String express;
               /**
                * express and expresssn are separate strings and can be set, empty or null
                * independently.
                */
               private String expresssn;
               private String status;
               private String ordersn;
               private String refundno;
               /**
                * Entries are typed as String, unlike the wildcard imgs list in RefundData.
                */
               private List<String> imgs;

               public Button getButton() {
                   return button;
               }

               public String getExpress() {
                   return express;
               }

               public String getExpresssn() {
                   return expresssn;
               }

               public String getStatus() {
                   return status;
               }

               public String getOrdersn() {
                   return ordersn;
               }

               public String getRefundno() {
                   return refundno;
               }

               /**
                * Returns the stored list, so edits by a caller are seen by anyone else reading
                * this Refund.
                */
               public List<String> getImgs() {
                   return imgs;
               }

               public void setButton(Button button) {
                   this.button = button;
               }

               public void setExpress(String express) {
                   this.express = express;
               }

               public void setExpresssn(String expresssn) {
                   this.expresssn = expresssn;
               }

               public void setStatus(String status) {
                   this.status = status;
               }

               public void setOrdersn(String ordersn) {
                   this.ordersn = ordersn;
               }

               public void setRefundno(String refundno) {
                   this.refundno = refundno;
               }

               public void setImgs(List<String> imgs) {
                   this.imgs = imgs;
               }



               /**
                * Each field is an int that stays 0 when never set. No other values are defined
                * here, so what a non-zero value means is decided outside this class.
                */
               public class Button {
                    private int confirm;
                    private int barterexpress;
                    private int cancel;
                    private int edit;
                    private int addexpress;
                    private int editexpress;

                   public int getConfirm() {
                       return confirm;
                   }

                   public int getBarterexpress() {
                       return barterexpress;
                   }

                   public int getCancel() {
                       return cancel;
                   }

                   public int getEdit() {
                       return edit;
                   }

                   public int getAddexpress() {
                       return addexpress;
                   }

                   public int getEditexpress() {
                       return editexpress;
                   }

                   public void setConfirm(int confirm) {
                       this.confirm = confirm;
                   }

                   public void setBarterexpress(int barterexpress) {
                       this.barterexpress = barterexpress;
                   }

                   public void setCancel(int cancel) {
                       this.cancel = cancel;
                   }

                   public void setEdit(int edit) {
                       this.edit = edit;
                   }

                   public void setAddexpress(int addexpress) {
                       this.addexpress = addexpress;
                   }

                   public void setEditexpress(int editexpress) {
                       this.editexpress = editexpress;
                   }
               }
            }

            /**
             * Same name/content shape as Ordertimes in OrderDetailInfo, but a separate type that
             * cannot be used in its place.
             */
            public class State {
                private String content;
                private String name;

                public String getContent() {
                    return content;
                }

                public String getName() {
                    return name;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
            /**
             * A single title/content pair, held as one object rather than a list like State.
             */
            public class Process {
                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
