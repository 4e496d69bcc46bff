/*
 * Holds a response that extends ApiResponse2 with one nested Result. That Result carries a coupon
 * id, error text and flag, a message, a real price, a DiscountBean and a list of
 * PaymentdetailsBean. The getters return the stored objects and list themselves, so a change made
 * through a returned list shows in the bean.
 */
package com.norlavio.cheersmall.ui.orderdetail.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class DiscountResult extends ApiResponse2 {

    /**
     * result stays null until setResult runs, so callers must check it before reading any inner
     * field.
     */
    private Result result;
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Result is a non-static inner class, so each instance keeps a hidden reference to the
     * DiscountResult it was made from. It can only be built as outer.new Result(), and Java
     * serialization writes that enclosing object along with it.
     */
    public class Result implements Serializable{
        private String error;
        private String couponid;
        /**
         * iserror and error are separate Strings with no link kept between them; neither setter
         * changes the other.
         */
        private String iserror;
        private DiscountBean discount;
        private String message;
        /**
         * realprice is held as text, so arithmetic needs it parsed first, with null or malformed
         * input handled by the caller.
         */
        private String realprice;
        private List<PaymentdetailsBean> paymentdetails;

        public String getCouponid() {
            return couponid;
        }

        public DiscountBean getDiscount() {
            return discount;
        }

        public String getError() {
            return error;
        }

        public String getIserror() {
            return iserror;
        }

        public String getMessage() {
            return message;
        }

        public List<PaymentdetailsBean> getPaymentdetails() {
            return paymentdetails;
        }

        public String getRealprice() {
            return realprice;
        }

        public void setCouponid(String couponid) {
            this.couponid = couponid;
        }

        public void setDiscount(DiscountBean discount) {
            this.discount = discount;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setIserror(String iserror) {
            this.iserror = iserror;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPaymentdetails(List<PaymentdetailsBean> paymentdetails) {
            this.paymentdetails = paymentdetails;
        }

        public void setRealprice(String realprice) {
            this.realprice = realprice;
        }

    }
}
