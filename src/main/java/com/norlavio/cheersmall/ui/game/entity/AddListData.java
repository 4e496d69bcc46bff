/*
 * Keeps one process-wide list of products added during a live session, and counts repeats instead
 * of storing them twice. Each entry is keyed by the product id alone, or by "productid,optionid"
 * when a spec option is given. prodNum holds the count per key, while optionIds and optionTitles
 * hold the option id and display title per key; these two are filled separately through
 * addOptionInfoById. Callers add and remove items, read counts, titles and a rounded price total,
 * then turn the list into order maps or a JSON string. clear resets everything except the room id.
 */
package com.norlavio.cheersmall.ui.game.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.utils.ThtBigDecimal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum AddListData {
    /**
     * Single enum constant, so every caller shares the same list, maps and ids for the life of the
     * process.
     */
    INSTANCE;

    /**
     * One bean per distinct key, in insertion order; adding the same key again only raises its
     * count in prodNum.
     */
    private List<LiveBuyResultData.ProductBean> addListData = new ArrayList<>();

    /**
     * Count per key; the total item count is the sum of these values, not the size of the list.
     */
    private Map<String, Integer> prodNum = new HashMap<>();
    /**
     * Option id per key, as stored by addOptionInfoById; the order maps read it when they are
     * built.
     */
    private Map<String, String> optionIds = new HashMap<>();
    /**
     * Display title of the chosen option per key, read back by getOptionStrById.
     */
    private Map<String, String> optionTitles = new HashMap<>();

    private String roomid;
    private String liveId;

    /**
     * Builds the shared key: ("12", "7") gives "12,7", while a null or empty option gives just
     * "12", so entries without an option share the plain product-id key.
     */
    private String joinProductidOptionId(String productid, String currentOptionId) {
        if (TextUtils.isEmpty(currentOptionId)) {
            return productid;
        }
        return productid + "," + currentOptionId;
    }

    private String splitProductidOptionId(String productidOption) {
        String productidIds = productidOption;
        if (productidOption.contains(",")) {
            String[] split = productidOption.split(",");
            productidIds = split[0];
        }

        return productidIds;
    }

    /**
     * Stores the option id and title under the same joined key that addToList uses, so lookups
     * match only when the same product and option are passed to both.
     */
    public void addOptionInfoById(String productId, String option, String optionTitle) {
        if (optionIds == null) {
            return;
        }

        String productidOption = joinProductidOptionId(productId, option);
        optionIds.put(productidOption, option);   //存商品的规格id
        optionTitles.put(productidOption, optionTitle); //商品规格详情 例如红色
    }

    /**
     * Empties the list and all three maps and sets liveId to an empty string; roomid keeps its
     * value.
     */
    public void clear() {
        if (addListData != null) {
            addListData.clear();
        }

        if (prodNum != null) {
            prodNum.clear();
        }

        if (optionIds != null) {
            optionIds.clear();
        }

        if (optionTitles != null) {
            optionTitles.clear();
        }
        liveId = "";
    }

    /**
     * Counts by the plain product id and adds the bean only the first time that id appears: a
     * second call with id "12" leaves one bean and a count of 2.
     */
    public void addToList(LiveBuyResultData.ProductBean addProd) {
        if (addProd == null) {
            return;
        }

        String productId = addProd.getProductid(); //商品id
        if (prodNum.containsKey(productId)) {
            Integer integer = prodNum.get(productId);
            prodNum.put(productId, integer + 1);
        } else {
            prodNum.put(productId, 1);
            addListData.add(addProd);
        }
    }

    /**
     * 有规格的加入列表
     *
     * @param addProd
     * @param option
     */
    public void addToList(LiveBuyResultData.ProductBean addProd, String option, String marketPrice) {
        if (addProd == null) {
            return;
        }
        LiveBuyResultData.ProductBean prod = addProd;
        // A clone carries the option, so beans for different options of the same product stay
        // separate. If clone returns null, the original bean is used and its option is not set.
        if (!TextUtils.isEmpty(option)) {
            LiveBuyResultData.ProductBean clone = addProd.clone();
            if (clone != null) {
                clone.setCurrentOptionId(option);
                prod = clone;
            }
        }

        //直播多规格传入的商品价格优先级最高
        if (!TextUtils.isEmpty(marketPrice)) {
            // Without a clone, prod is the caller's own bean, so these setters change that object
            // too. Both prices are set because the total reads getMarketPrice.
            prod.setMarketPrice(marketPrice);
            prod.setPrice(marketPrice);
        }

        String productidOption = joinProductidOptionId(prod.getProductid(), option); //productid,option
        if (prodNum.containsKey(productidOption)) { //已经在加入列表中
            Integer integer = prodNum.get(productidOption);
            prodNum.put(productidOption, integer + 1); //+1
        } else {
            prodNum.put(productidOption, 1);  //否则加入
            addListData.add(prod);

        }
    }


    /**
     * 返回一个商品的数量信息
     *
     * @param productId
     * @return
     */
    public int getNumByProductId(String productId) {
        // Looks up only the exact key it is given; for an entry with an option, pass the joined
        // "productid,optionid" string or use the two-argument form.
        if (prodNum != null && prodNum.containsKey(productId)) {
            Integer integer = prodNum.get(productId);
            return integer;
        }
        return 0;
    }

    /**
     * 返回一个商品的数量信息
     *
     * @param productId
     * @return
     */
    public int getNumByProductId(String productId, String optionId) {
        // Tries the joined key first, then falls back to the plain product id: with counts {"12":
        // 2} and no "12,7", the call ("12", "7") returns 2.
        if (!TextUtils.isEmpty(optionId)) {
            String productidOption = joinProductidOptionId(productId, optionId);
            if (prodNum != null && prodNum.containsKey(productidOption)) {
                Integer integer = prodNum.get(productidOption);
                return integer;
            }
        }

        if (prodNum != null && prodNum.containsKey(productId)) {
            Integer integer = prodNum.get(productId);
            return integer;
        }

        return 0;
    }

    /**
     * Returns the live map itself, so any change the caller makes alters the shared counts.
     */
    public Map<String, Integer> getProdNumMap() {
        return prodNum;
    }


    /**
     * Uses the same fallback as the count lookup: the title under the joined key if one is stored,
     * else the title under the plain id, else an empty string. A null or empty productId always
     * yields the empty string.
     */
    public String getOptionStrById(String productId, String option) {
        if (!TextUtils.isEmpty(option)) {
            String productidOption = joinProductidOptionId(productId, option);
            if (!TextUtils.isEmpty(productId) && optionTitles.containsKey(productidOption)) {

                String optionTitle = optionTitles.get(productidOption);
                return optionTitle;
            }
        }

        if (!TextUtils.isEmpty(productId) && optionTitles.containsKey(productId)) {

            String optionTitle = optionTitles.get(productId);
            return optionTitle;
        }

        return "";
    }

    public String getOptionStrById(String productId) {
        if (!TextUtils.isEmpty(productId) && optionTitles.containsKey(productId)) {

            String optionTitle = optionTitles.get(productId);
            return optionTitle;
        }

        return "";
    }

    /**
     * Decrements the count for the joined key. At 1 or below, the key is dropped and the first
     * bean whose own product id and current option rebuild the same key is removed from the list.
     * The key is expected to be counted already.
     */
    public void delFromList(String productId, String currentOptionId) {
        if (prodNum == null) {
            return;
        }

        String productidOption = joinProductidOptionId(productId, currentOptionId);
        Integer integer = prodNum.get(productidOption);
        if (integer <= 1) { //从加入列表中删除加入列表中移除
            prodNum.remove(productidOption);

            LiveBuyResultData.ProductBean removeObj = null;
            for (LiveBuyResultData.ProductBean productBean : addListData) {
                if (TextUtils.equals(productidOption, joinProductidOptionId(productBean.getProductid(), productBean.getCurrentOptionId()))) {
                    removeObj = productBean;
                    break;
                }
            }

            //移出数据
            if (removeObj != null) {
                addListData.remove(removeObj);
            }
        } else {
            prodNum.put(productidOption, integer - 1);
        }

    }

    /**
     * 返回加入列表已经添加过的商品长度
     *
     * @return
     */
    public int getAddToListSize() {
        // Sums every count, so {"12": 2, "12,7": 3} gives 5 although the list holds two beans.
        int result = 0;
        if (prodNum != null) {
            Collection<Integer> values = prodNum.values();
            for (Integer value : values) {
                result += value;
            }
        }
        return result;
    }

    /**
     * Multiplies each bean's market price by the count under its key, using 1 if no count is
     * stored, and accumulates the result through ThtBigDecimal.add. Every bean's market price must
     * parse as a number.
     */
    public BigDecimal getSumPriceInList() {
        BigDecimal sum = new BigDecimal(0);
        if (addListData != null && addListData.size() > 0) {
            for (LiveBuyResultData.ProductBean addListDatum : addListData) {
                Integer num = 1;
                String price = addListDatum.getMarketPrice();
                String productidOption = joinProductidOptionId(addListDatum.getProductid(), addListDatum.getCurrentOptionId());
                if (prodNum.containsKey(productidOption)) {
                    num = prodNum.get(productidOption);
                }

                // A price of "9.90" with a count of 3 adds 29.7 to the running sum.
                sum =ThtBigDecimal.add(sum.doubleValue(), Double.parseDouble(price) * num);
            }
        }
        // Rounds half up to two places, so a sum of 34.7 is returned as 34.70 and an empty list
        // gives 0.00.
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Builds one map per bean with the string fields productid, optionid and total; optionid
     * defaults to "0" and total to "1" when nothing is stored under the bean's key.
     */
    public List<Map<String, String>> getOrderGoodsInfo() {
        List<Map<String, String>> lists = new ArrayList<>();
        if (addListData != null) {
            for (LiveBuyResultData.ProductBean addListDatum : addListData) {
                Map<String, String> map = new HashMap<>();
                String productId = addListDatum.getProductid();

                map.put("productid", productId);
                map.put("optionid", "0");
                map.put("total", "1");

                String currentOptionId = addListDatum.getCurrentOptionId();
                // Beans with an option read the joined key, others read the plain id. For example,
                // bean "12" with option "7", optionIds {"12,7": "7"} and a count of 2 yields
                // optionid "7" and total "2".
                if (!TextUtils.isEmpty(currentOptionId)) {
                    String productidOption = joinProductidOptionId(productId, currentOptionId);
                    if (optionIds.containsKey(productidOption)) {
                        map.put("optionid", optionIds.get(productidOption));
                    }

                    if (prodNum.containsKey(productidOption)) {
                        map.put("total", "" + prodNum.get(productidOption));
                    }
                } else {

                    if (optionIds.containsKey(productId)) {
                        map.put("optionid", optionIds.get(productId));
                    }

                    if (prodNum.containsKey(productId)) {
                        map.put("total", "" + prodNum.get(productId));
                    }
                }
                lists.add(map);
            }
        }
        return lists;
    }

    public String getOrderGoodsInfoStr() {
        // Looks up option ids and counts by the joined key, then serializes the list with
        // fastjson.
        List<Map<String, String>> lists = new ArrayList<>();
        if (addListData != null) {
            for (LiveBuyResultData.ProductBean addListDatum : addListData) {
                Map<String, String> map = new HashMap<>();
                String productId = addListDatum.getProductid();

                map.put("productid", productId);
                map.put("optionid", "0");
                map.put("total", "1");

                // An empty current option joins to the plain id, so each map here equals the one
                // getOrderGoodsInfo builds for the same bean.
                String productidOption = joinProductidOptionId(productId, addListDatum.getCurrentOptionId());
                if (optionIds.containsKey(productidOption)) {
                    map.put("optionid", optionIds.get(productidOption));
                }

                if (prodNum.containsKey(productidOption)) {
                    map.put("total", "" + prodNum.get(productidOption));
                }
                lists.add(map);
            }
        }
        // Yields a JSON array with one object per bean in the list, or "[]" when the list is
        // empty.
        return JSON.toJSONString(lists);
    }

    /**
     * Returns the internal list itself; edits made to it directly bypass prodNum, so the counts
     * and the list can fall out of step.
     */
    public List<LiveBuyResultData.ProductBean> getAddListProd() {
        return addListData;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;

    }

    public String getRoomid() {
        return roomid;
    }

    /**
     * Stored as a string here; clear sets it to an empty string, not null.
     */
    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
