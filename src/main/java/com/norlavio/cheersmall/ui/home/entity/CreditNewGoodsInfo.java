/*
 * Models a paged product-list response: the outer object extends ApiResponse2 and wraps one
 * Result, which carries paging numbers, prompt and message texts and a list of Product entries.
 * Result and Product are non-static inner classes, so each Result belongs to an enclosing
 * CreditNewGoodsInfo and each Product to an enclosing Result; outside this class they can only be
 * built through an outer instance, as in outer.new Result(). A reader goes from getResult() to
 * getList() and then to each Product's getters. Every accessor only stores or returns its field,
 * with no checks or derived values.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the result field to what ApiResponse2 provides; getResult returns null until the field
 * is assigned.
 */
public class CreditNewGoodsInfo extends ApiResponse2{

  private Result result;

  public Result getResult() {
    return result;
  }

  public void setResult(Result result) {
    this.result = result;
  }

  /**
   * Result implements Serializable, but as an inner class it also holds a hidden reference to its
   * enclosing CreditNewGoodsInfo, which Java serialization writes along with it.
   */
  public class Result implements Serializable {

    /**
     * isresults, pagesize and totalpage are ints that read 0 when never set, while total is a
     * String, so a caller comparing the count with the page numbers must parse it first and handle
     * null.
     */
    private int isresults;
    private int pagesize;
    private int totalpage;
    private String total;
    /**
     * The three free texts are kept side by side; nothing here chooses between them or falls back
     * from one to another.
     */
    private String prompttext;
    private String prompttexttwo;
    private String message;
    /**
     * The list is returned by reference with no copy and is null until set, so a caller iterating
     * it must check for null first.
     */
    private List<Product> list;

    public int getIsresults() {
      return isresults;
    }

    public void setIsresults(int isresults) {
      this.isresults = isresults;
    }

    public int getPagesize() {
      return pagesize;
    }

    public void setPagesize(int pagesize) {
      this.pagesize = pagesize;
    }

    public int getTotalpage() {
      return totalpage;
    }

    public void setTotalpage(int totalpage) {
      this.totalpage = totalpage;
    }

    public String getTotal() {
      return total;
    }

    public void setTotal(String total) {
      this.total = total;
    }

    public String getPrompttext() {
      return prompttext;
    }

    public void setPrompttext(String prompttext) {
      this.prompttext = prompttext;
    }

    public String getPrompttexttwo() {
      return prompttexttwo;
    }

    public void setPrompttexttwo(String prompttexttwo) {
      this.prompttexttwo = prompttexttwo;
    }

    public String getMessage() {
      return message;
    }

    public void setMessage(String message) {
      this.message = message;
    }

    public List<Product> getList() {
      return list;
    }

    public void setList(List<Product> list) {
      this.list = list;
    }

    /**
     * Every Product field, prices and counts included, is a String, so arithmetic such as
     * comparing minprice with maxprice needs parsing, and a missing value only shows up at that
     * parse; for example, Double.parseDouble(null) throws NullPointerException. Each Product also
     * holds a reference to its enclosing Result.
     */
    public class Product implements Serializable {

      private String id;
      private String type;
      private String title;
      private String subtitle;
      private String description;
      /**
       * The six price fields, marketprice, productprice, presellprice, maxprice, minprice and
       * finalPrice, sit side by side; no method here derives one from another, so whoever sets
       * finalPrice must keep it consistent with the others.
       */
      private String marketprice;
      private String productprice;
      /**
       * ispresell is a String flag whose value is never checked here, so any text can be stored in
       * it.
       */
      private String ispresell;
      private String presellprice;
      private String maxprice;
      private String minprice;
      private String finalPrice;
      /**
       * Product has its own total field, separate from Result.total; the two share a name, but no
       * code links them.
       */
      private String total;
      private String merchid;
      /**
       * sales and salesreal are both kept, and this class never reconciles them.
       */
      private String sales;
      private String salesreal;
      private String cansee;
      /**
       * The three discount fields are independent Strings; setting isdiscount neither fills nor
       * clears the other two.
       */
      private String isdiscount;
      private String isdiscount_time;
      private String isdiscount_discounts;
      private String seetitle;
      private String seecommission;
      private String nocommission;
      private String hasoption;
      private String bargain;
      /**
       * merchid, merch_name and merch_url are set independently, so a caller changing one must
       * update the others itself.
       */
      private String merch_name;
      /**
       * thumb and thumb_url are both stored, and neither getter falls back to the other when one
       * is null.
       */
      private String thumb;
      private String thumb_url;
      private String goodsTag;
      private String video;
      private String merch_url;
      /**
       * hascommission, nocommission and seecommission are separate Strings, and none is derived
       * from another.
       */
      private String hascommission;
      private String deduct;
      private String virtual;
      /**
       * These commission values are plain text too; no rate is applied to any price here, so
       * commission1_pay is whatever was stored, not a product of commission1_rate and a price.
       */
      private String commission_mybuy;
      private String commission;
      private String commission1_rate;
      private String commission1_pay;

      public String getId() {
        return id;
      }

      public void setId(String id) {
        this.id = id;
      }

      public String getType() {
        return type;
      }

      public void setType(String type) {
        this.type = type;
      }

      public String getTitle() {
        return title;
      }

      public void setTitle(String title) {
        this.title = title;
      }

      public String getSubtitle() {
        return subtitle;
      }

      public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
      }

      public String getDescription() {
        return description;
      }

      public void setDescription(String description) {
        this.description = description;
      }

      public String getMarketprice() {
        return marketprice;
      }

      public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
      }

      public String getProductprice() {
        return productprice;
      }

      public void setProductprice(String productprice) {
        this.productprice = productprice;
      }

      public String getIspresell() {
        return ispresell;
      }

      public void setIspresell(String ispresell) {
        this.ispresell = ispresell;
      }

      public String getPresellprice() {
        return presellprice;
      }

      public void setPresellprice(String presellprice) {
        this.presellprice = presellprice;
      }

      public String getMaxprice() {
        return maxprice;
      }

      public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
      }

      public String getMinprice() {
        return minprice;
      }

      public void setMinprice(String minprice) {
        this.minprice = minprice;
      }

      public String getFinalPrice() {
        return finalPrice;
      }

      public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
      }

      public String getTotal() {
        return total;
      }

      public void setTotal(String total) {
        this.total = total;
      }

      public String getMerchid() {
        return merchid;
      }

      public void setMerchid(String merchid) {
        this.merchid = merchid;
      }

      public String getSales() {
        return sales;
      }

      public void setSales(String sales) {
        this.sales = sales;
      }

      public String getSalesreal() {
        return salesreal;
      }

      public void setSalesreal(String salesreal) {
        this.salesreal = salesreal;
      }

      public String getCansee() {
        return cansee;
      }

      public void setCansee(String cansee) {
        this.cansee = cansee;
      }

      public String getIsdiscount() {
        return isdiscount;
      }

      public void setIsdiscount(String isdiscount) {
        this.isdiscount = isdiscount;
      }

      public String getIsdiscount_time() {
        return isdiscount_time;
      }

      public void setIsdiscount_time(String isdiscount_time) {
        this.isdiscount_time = isdiscount_time;
      }

      public String getIsdiscount_discounts() {
        return isdiscount_discounts;
      }

      public void setIsdiscount_discounts(String isdiscount_discounts) {
        this.isdiscount_discounts = isdiscount_discounts;
      }

      public String getSeetitle() {
        return seetitle;
      }

      public void setSeetitle(String seetitle) {
        this.seetitle = seetitle;
      }

      public String getSeecommission() {
        return seecommission;
      }

      public void setSeecommission(String seecommission) {
        this.seecommission = seecommission;
      }

      public String getNocommission() {
        return nocommission;
      }

      public void setNocommission(String nocommission) {
        this.nocommission = nocommission;
      }

      public String getHasoption() {
        return hasoption;
      }

      public void setHasoption(String hasoption) {
        this.hasoption = hasoption;
      }

      public String getBargain() {
        return bargain;
      }

      public void setBargain(String bargain) {
        this.bargain = bargain;
      }

      public String getMerch_name() {
        return merch_name;
      }

      public void setMerch_name(String merch_name) {
        this.merch_name = merch_name;
      }

      public String getThumb() {
        return thumb;
      }

      public void setThumb(String thumb) {
        this.thumb = thumb;
      }

      public String getThumb_url() {
        return thumb_url;
      }

      public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
      }

      public String getGoodsTag() {
        return goodsTag;
      }

      public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
      }

      public String getVideo() {
        return video;
      }

      public void setVideo(String video) {
        this.video = video;
      }

      public String getMerch_url() {
        return merch_url;
      }

      public void setMerch_url(String merch_url) {
        this.merch_url = merch_url;
      }

      public String getHascommission() {
        return hascommission;
      }

      public void setHascommission(String hascommission) {
        this.hascommission = hascommission;
      }

      public String getDeduct() {
        return deduct;
      }

      public void setDeduct(String deduct) {
        this.deduct = deduct;
      }

      public String getVirtual() {
        return virtual;
      }

      public void setVirtual(String virtual) {
        this.virtual = virtual;
      }

      public String getCommission_mybuy() {
        return commission_mybuy;
      }

      public void setCommission_mybuy(String commission_mybuy) {
        this.commission_mybuy = commission_mybuy;
      }

      public String getCommission() {
        return commission;
      }

      public void setCommission(String commission) {
        this.commission = commission;
      }

      public String getCommission1_rate() {
        return commission1_rate;
      }

      public void setCommission1_rate(String commission1_rate) {
        this.commission1_rate = commission1_rate;
      }

      public String getCommission1_pay() {
        return commission1_pay;
      }

      public void setCommission1_pay(String commission1_pay) {
        this.commission1_pay = commission1_pay;
      }
    }
  }
}
