/*
 * Models a server response that carries order count figures beneath the common fields of
 * ApiResponse2, nested as data, then result, then a self group and a tbk group. Each level is a
 * plain bean with getters and setters and no logic. Every count is held as a String, so callers
 * must parse it and handle null when a level or field is absent.
 */
package com.norlavio.cheersmall.ui.myorder.dialog;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class OrderCountResult extends ApiResponse2 {

  private Data data;

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  /**
   * Data and the classes nested in it are non-static inner classes, so each instance is tied to an
   * instance of the class that encloses it.
   */
  public class Data implements Serializable{

    private Result result;

    public Result getResult() {
      return result;
    }

    public void setResult(Result result) {
      this.result = result;
    }

    public class Result implements Serializable{

      private Self self;
      private Tbk tbk;

      public Self getSelf() {
        return self;
      }

      public Tbk getTbk() {
        return tbk;
      }

      public void setSelf(Self self) {
        this.self = self;
      }

      public void setTbk(Tbk tbk) {
        this.tbk = tbk;
      }

      public class Self implements Serializable{

        /**
         * Four order-state counts for the self group, read back unchanged by the getters below.
         */
        private String unPay;
        private String undeliver;
        private String unreceive;
        private String uncomment;

        public String getUnPay() {
          return unPay;
        }

        public String getUndeliver() {
          return undeliver;
        }

        public String getUnreceive() {
          return unreceive;
        }

        public String getUncomment() {
          return uncomment;
        }

        public void setUnPay(String unPay) {
          this.unPay = unPay;
        }

        public void setUndeliver(String undeliver) {
          this.undeliver = undeliver;
        }

        public void setUnreceive(String unreceive) {
          this.unreceive = unreceive;
        }

        public void setUncomment(String uncomment) {
          this.uncomment = uncomment;
        }
      }

      public class Tbk implements Serializable{

        private String unCashBack;

        public String getUnCashBack() {
          return unCashBack;
        }

        public void setUnCashBack(String unCashBack) {
          this.unCashBack = unCashBack;
        }
      }
    }
  }
}
