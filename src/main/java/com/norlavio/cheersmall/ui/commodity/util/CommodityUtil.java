/*
 * Holds the tiered "buy N pieces, get a discount" rules as static state and turns them into
 * display text, discount lookups and order parameters. searchEnoughDiscount must run first: it
 * records the activity id, fetches the tiers, fills the shared enoughDiscounts, pieces and
 * discounts collections, and only then opens CommodityListActivity. The other static methods read
 * those collections. Until a fetch succeeds they fall back to a zero discount, empty text or "0
 * selected" text. getOrderGoodsInfo instead reads the selection kept statically by
 * CommodityListFragment.
 */
package com.norlavio.cheersmall.ui.commodity.util;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.commodity.activity.CommodityListActivity;
import com.norlavio.cheersmall.ui.commodity.entity.EnoughDiscount;
import com.norlavio.cheersmall.ui.commodity.entity.EnoughGoods;
import com.norlavio.cheersmall.ui.commodity.fragment.CommodityListFragment;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityUtil {

    private Map<String, Integer> prodNum;
    private Map<String, String> optionIds;
    private Map<String, String> optionTitles;

    /**
     * Set from the id passed to searchEnoughDiscount before its request is sent, so it keeps that
     * id even if the request fails; the order screen reads it later.
     */
    public static String actId;

    public static List<EnoughDiscount.Discount> enoughDiscounts;

    /**
     * Tier thresholds, sorted ascending; every loop below depends on that order to walk from the
     * smallest tier up.
     */
    private static List<Integer> pieces;

    /**
     * Maps each threshold in pieces to its discount number, which callers treat as tenths of the
     * price (8 means pay 80%).
     */
    private static HashMap<Integer, Integer> discounts;



    public CommodityUtil () {
        prodNum = new HashMap();
        optionIds = new HashMap();
        optionTitles = new HashMap();
    }


    /**
     * Returns the discount of the highest tier whose threshold is reached. With tiers {2:9, 3:8},
     * piece 4 passes both and yields 8, while piece 1 stops before the first tier and yields 0.
     */
    public static int getDiscountByPiece(int piece) {
        if (piece == 0) {
            return 0;
        }
        if (discounts == null || discounts.size() == 0) {
            return 0;
        }
        int index = 0;
        int discount = 0;
        while (index < pieces.size() && piece >= pieces.get(index)) {
            discount = discounts.get(pieces.get(index));
            index++;
        }
        return discount;
    }

    /**
     * Finds the first tier above currentPiece and builds a "buy X more, get Y" hint. With tiers
     * {2:9, 3:8} and currentPiece 2 the result reads 1 more piece for discount 8. When no tier is
     * higher, piece stays equal to currentPiece and the result is empty.
     */
    public static String getEnoughDiscountSubText(int currentPiece) {
        if (currentPiece <= 0) {
            return "";
        }
        if (pieces == null || discounts == null) {
            return "";
        }
        int discount = 0;
        int piece = currentPiece;
        for (Integer ppiece : pieces) {
            if (currentPiece < ppiece) {
                piece = ppiece;
                discount = discounts.get(ppiece);
                break;
            }
        }
        if (piece == 0 || currentPiece >= piece) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("再买" + (piece - currentPiece) + "件");
        if (discount > 0) {
            sb.append("，打" + discount + "折");
        }
        return sb.toString();
    }

    /**
     * Builds HTML for Html.fromHtml showing the selected count and, once a tier is reached, its
     * discount, with both numbers in an orange font.
     */
    public static String getEnoughDiscountText(int currentPiece) {
        if (currentPiece <= 0) {
            return "已选<font color='#FE4B05' size='6'>0</font>件";
        }
        if (pieces == null || discounts == null) {
            return "已选<font color='#FE4B05' size='6'>0</font>件";
        }
        int discount = 0;
        for (Integer piece : pieces) {
            if (currentPiece < piece) {
                break;
            }
            discount = discounts.get(piece);
        }

        if (currentPiece == 0) {
            return "已选<font color='#FE4B05' size='6'>0</font>件";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("已选<font color='#FE4B05' size='6'>" + currentPiece + "</font>件");
        if (discount > 0) {
            sb.append("，打<font color='#FE4B05' size='6'>" + discount + "</font>折");
        }
        return sb.toString();
    }

    /**
     * Joins every tier into one HTML line. Only the first tier gets the "any choice of" wording,
     * and tiers are separated by a full-width comma.
     */
    public static Spanned getEnoughDiscountTitleText() {
        if (enoughDiscounts == null || enoughDiscounts.size() == 0) {
            return Html.fromHtml("");
        }
        StringBuilder actSb = new StringBuilder();
        for (int i = 0; i < enoughDiscounts.size(); i++) {
            EnoughDiscount.Discount discount = enoughDiscounts.get(i);
            if (i == 0) {
                actSb.append("任选<font color='#FE4B05'>" + discount.getPiece() + "</font>件商品打<font color='#FE4B05'>" + discount.getDiscount() + "</font>折");
            } else {
                actSb.append("<font color='#FE4B05'>" + discount.getPiece() + "</font>件打<font color='#FE4B05'>" + discount.getDiscount() + "</font>折");
            }
            if (i < enoughDiscounts.size() - 1) {
                actSb.append("，");
            }
        }
        return Html.fromHtml(actSb.toString());
    }

    /**
     * Builds one map per selected good with productid, total and optionid, using "0" when the good
     * has no current option id. The result is empty when the fragment's list is null.
     */
    public static List<Map<String, String>> getOrderGoodsInfo() {
        List<Map<String, String>> goodsInfoList = new ArrayList<>();
        List<EnoughGoods.Good> goodList = CommodityListFragment.selectedDatas;
        if (goodList != null) {
            for (EnoughGoods.Good good : goodList) {
                Map<String, String> goodsInfo = new HashMap<>();
                goodsInfo.put("productid", good.getProductid());
                goodsInfo.put("total", String.valueOf(good.getNum()));
                if (!TextUtils.isEmpty(good.getCurrentOptionId())) {
                    goodsInfo.put("optionid", good.getCurrentOptionId());
                } else {
                    goodsInfo.put("optionid", "0");
                }
                goodsInfoList.add(goodsInfo);
            }
        }
        return goodsInfoList;
    }

    public static void searchEnoughDiscount(final Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        actId = id;
        HashMap<String, Object> params = new HashMap<>();
        params.put("actid", id);
        ParamsApi.enoughDiscountSet(params).execute(new ResponseCallback<EnoughDiscount>() {
            @Override
            public void onRequestSuccess(EnoughDiscount response, String resultMsg) {
                // Nothing happens, not even a toast, unless every level of the response down to
                // the tier set is present.
                if (response != null && response.isSuccess() && response.getData() != null && response.getData().getResult() != null && response.getData().getResult().getSet() != null) {
                    // The three collections are created together on the first success and cleared
                    // in place afterwards, so code already holding references sees the new tiers.
                    if (enoughDiscounts == null) {
                        enoughDiscounts = new ArrayList<>();
                        pieces = new ArrayList<>();
                        discounts = new HashMap<>();
                    } else {
                        enoughDiscounts.clear();
                        pieces.clear();
                        discounts.clear();
                    }
                    enoughDiscounts.addAll(response.getData().getResult().getSet());
                    for (EnoughDiscount.Discount discount : enoughDiscounts) {
                        pieces.add(discount.getPiece());
                        // Sorting after every add leaves pieces ascending once the loop ends; a
                        // repeated threshold appears twice in pieces but keeps only its last
                        // discount in the map.
                        Collections.sort(pieces);
                        discounts.put(discount.getPiece(), discount.getDiscount());
                    }

                    Intent intent = new Intent(context, CommodityListActivity.class);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onRequestFailure(String status, String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
