/*
 * Backs the shopping-cart screen's expandable list by laying two lists of shop groups, valid and
 * invalid, onto one run of group positions. Valid shops come first; when invalid shops exist, a
 * tip row, the invalid shops and a clear-all row follow. getGroupCount, getCartItemByGroupId and
 * removeCartItemByGroupId all rely on that layout, so they must change together. Selection lives
 * in each goods' selected flag: clicks flip it, report the affected cart ids to listeners and
 * redraw, and the redraw recomputes the shop and select-all marks. Quantity changes and deletion
 * of invalid goods go straight to the server through ParamsApi, and the adapter also rebinds click
 * handlers on views owned by the screen.
 */
package com.norlavio.cheersmall.ui.shoppingcar.adapter;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderDetailActivity;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.product.activity.StoreProductActivity;
import com.norlavio.cheersmall.ui.shoppingcar.dialog.ShoppCarConponDialog;
import com.norlavio.cheersmall.ui.shoppingcar.entity.ShoppingCarResult;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.SwipeItemExpandLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Group rows are shops (CartItem) and child rows are their goods; some group positions are
 * synthetic rows with no CartItem behind them.
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    //是否全选
    private boolean isSelectAll = false;
    /**
     * Used for inflating rows, starting activities, loading images and showing dialogs and toasts,
     * so it must be able to start activities.
     */
    private Context context;
    /**
     * These views belong to the screen, not to any row; getGroupView re-sets their icon and click
     * handlers every time it draws a valid shop.
     */
    private LinearLayout id_select_all_ll;
    private ImageView id_select_al_im;
    private TextView id_car_count_price_tv;
    private Button id_balance_order_bt;

    //单选
    private OnCheckSeletedListener mCheckSeletedListener = null;
    /**
     * Told about select-all toggles; the single-item listener above is told about shop-level and
     * goods-level toggles.
     */
    private OnCheckSeletedAllListener mOnCheckSeletedAllListener = null;


    /**
     * Both lists are dereferenced without null checks by getGroupCount and the position mapping,
     * so they must be non-null whenever the list is drawn.
     */
    private List<ShoppingCarResult.Data.Result.CartItem> cardataValid;  //有效商品
    private List<ShoppingCarResult.Data.Result.CartItem> cardataInvalid;  //失效商品

    private ShoppingCarResult.Data.Result.CartItem cartItem;

    /**
     * Stores both lists as given, without the null replacement setData does, so callers must pass
     * non-null lists here.
     */
    public ShoppingCarAdapter(Context context, LinearLayout id_select_all_ll, ImageView id_select_al_im, TextView id_car_count_price_tv, Button id_balance_order_bt, List<ShoppingCarResult.Data.Result.CartItem> cardataValid, List<ShoppingCarResult.Data.Result.CartItem> cardataInvalid) {
        this.context = context;
        this.cardataValid = cardataValid;
        this.cardataInvalid = cardataInvalid;
        this.id_select_all_ll = id_select_all_ll;
        this.id_select_al_im = id_select_al_im;
        this.id_car_count_price_tv = id_car_count_price_tv;
        this.id_balance_order_bt = id_balance_order_bt;
    }

    /**
     * The adapter keeps these list references and later mutates them in place (clear, remove), so
     * the caller's lists change along with the adapter's.
     */
    public void setData(List<ShoppingCarResult.Data.Result.CartItem> cardataValid, List<ShoppingCarResult.Data.Result.CartItem> cardataInvalid) {
        if (cardataValid == null) {
            cardataValid = new ArrayList<>();
        }

        if (cardataInvalid == null) {
            cardataInvalid = new ArrayList<>();
        }

        this.cardataValid = cardataValid;
        this.cardataInvalid = cardataInvalid;

        checkSelectShop();

        // Makes the list re-query counts and redraw every visible row.
        notifyDataSetChanged();
    }

    /**
     * 如果全选，就选中本店铺
     */
    private void checkSelectShop() {
        //有有效商品，没失效商品
        if (cardataValid != null && cardataValid.size() > 0 && cardataInvalid == null) {
            // For each valid shop, select_shop ends true only if every goods has selected equal to
            // 1; the first goods with any other value sets it false and stops that shop's loop. A
            // shop with no goods keeps its previous flag, and the whole pass runs only while the
            // invalid list is null.
            for (int i = 0; i < cardataValid.size(); i++) {
                for (int j = 0; j < cardataValid.get(i).getGoodslist().size(); j++) {
                    if (cardataValid.get(i).getGoodslist().get(j).getSelected() != 1) {
                        cardataValid.get(i).setSelect_shop(false);
                        break;
                    }

                    //已经选中。
                    cardataValid.get(i).setSelect_shop(true);
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        // Example: 3 valid shops and 2 invalid shops give 3 + 1 + 2 + 1 = 7 rows; 0 valid and 2
        // invalid give 0 + 1 + 2 + 1 = 4, with the tip at position 0 and the clear row at 3.
        if (cardataValid.size() == 0 && cardataInvalid.size() == 0) {
            return 0;
        }


        //只有有效商品
        if (cardataInvalid.size() == 0) {
            // Without invalid shops there is neither a tip row nor a clear row, so positions map
            // one-to-one onto valid shops.
            return cardataValid.size();
        }

        //有效商品  和  失效商品  都有：  失效商品头部提示一条   底部清空一条
        return cardataValid.size() + 1 + cardataInvalid.size() + 1;  //有效商品+1（有效商品底部提示信息）+失效商品+1（失效商品底部信息）
    }


    @Override
    public int getChildrenCount(int groupPosition) {//判断当前组是否存在，存在则返回其所包含的子元素个数

        // The tip and clear rows map to null, so they report zero children and never reach
        // getChildView.
        ShoppingCarResult.Data.Result.CartItem group = getCartItemByGroupId(groupPosition);

        if (group != null && group.getGoodslist() != null) {
            return group.getGoodslist().size();
        }

        return 0;
    }


    @Override
    public Object getGroup(int groupPosition) {
        // May return null for the synthetic tip and clear rows.
        return getCartItemByGroupId(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {

        ShoppingCarResult.Data.Result.CartItem group = getCartItemByGroupId(groupPosition);
        // Returns null for any child index past the end of the shop's goods list.
        if (group != null && group.getGoodslist() != null && group.getGoodslist().size() > childPosition) {
            return group.getGoodslist().get(childPosition);
        }
        return null;
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is consistent with hasStableIds returning false below.
        return groupPosition;
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public boolean hasStableIds() {
        // Ids shift whenever shops or goods are removed, so the list cannot treat them as stable.
        return false;
    }

    //指定位置相应的组视图
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A null entity here means a synthetic row: the tip row or the clear row.
        final ShoppingCarResult.Data.Result.CartItem datasBean = getCartItemByGroupId(groupPosition);

        if (datasBean == null) {
            // The tip row sits right after the valid shops, at index cardataValid.size(), which is
            // 0 when only invalid shops exist.
            if (groupPosition == cardataValid.size()) {
                //有效商品和失效商品都有


                //失效提示框：
                return LayoutInflater.from(context).inflate(R.layout.shoppingcar_product_group_invalid_tip_item, parent, false);
            } else if (groupPosition == cardataValid.size() + 1 + cardataInvalid.size()) {
                //失效商品底部清理按钮


                View view = LayoutInflater.from(context).inflate(R.layout.shoppingcar_product_group_invalid_clear_item, parent, false);

                // This view gets no tag, so the convertView reuse test in the valid branch will
                // never accept it.
                BottomGroupHolder bottomGroupHolder = new BottomGroupHolder(view);

                // Clear-all collects the cart id of every goods in every invalid shop and deletes
                // them all in one request.
                bottomGroupHolder.ll_clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<String> invaidCartid = new ArrayList<>();
                        for (int i = 0; i < cardataInvalid.size(); i++) {
                            List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = cardataInvalid.get(i).getGoodslist();

                            if (goodslist != null) {
                                for (int j = 0; j < goodslist.size(); j++) {
                                    invaidCartid.add(goodslist.get(j).getCartid());
                                }
                            }
                        }

                        // Nothing is sent and no progress dialog appears when the invalid shops
                        // hold no goods.
                        if (invaidCartid.size() > 0) {
                            String[] cartids = new String[invaidCartid.size()];
                            invaidCartid.toArray(cartids);
                            PromptUtils.showProgressDialog(context, "", false);


                            HashMap<String, Object> params = new HashMap<>();
                            params.put("token", Utils.getToken());

                            // The ids go to cartDel as a String array; the single-item deletions
                            // below send a one-element array under the same key.
                            params.put("cartid", cartids);
                            ParamsApi.cartDel(params).execute(new ResponseCallback<ShoppingCarResult>() {

                                @Override
                                public void onRequestFailure(String request, String errorMessage) {

                                    PromptUtils.dismissProgressDialog();
                                    // The failure toast tells a missing network connection apart
                                    // from a server-side problem.
                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast(R.string.str_net_error);
                                    } else {
                                        ToastUtils.showToast(R.string.str_server_error);
                                    }
                                }

                                @Override
                                public void onRequestSuccess(ShoppingCarResult result, String info) {
                                    PromptUtils.dismissProgressDialog();

                                    if (result.isSuccess()) {

                                        // The invalid list is emptied locally instead of being
                                        // reloaded, so getGroupCount falls back to the valid-only
                                        // layout with no tip or clear row.
                                        cardataInvalid.clear();
                                        notifyDataSetChanged();

                                        if (result.getData() != null && result.getData().getResult() != null) {

                                            ShoppingCarResult.Data.Result resultData = result.getData().getResult();

                                            // When the server reports neither valid nor invalid
                                            // groups, the cart is empty and the screen is told
                                            // through onEmptyData.
                                            if ((resultData.getInvalid() == null || resultData.getInvalid().size() == 0)
                                                    && (resultData.getValid() == null || resultData.getValid().size() == 0)) {
                                                //失效和有效都没有空
                                                if (onEmptyDataListener != null) {
                                                    onEmptyDataListener.onEmptyData();
                                                }
                                            }
                                        }
                                    } else {
                                        // When the server answers but does not report success, its
                                        // message is shown and the local list stays unchanged.
                                        ToastUtils.showToast(result.getMsg());
                                    }
                                }

                            });
                        }
                    }
                });


                return view;
            }
        } else if (groupPosition <= cardataValid.size()) {

            //有效商品
            GroupHolder groupHolder;
            // Only valid-shop rows carry a GroupHolder tag, because tip, clear and invalid-shop
            // views are inflated without one, so only a view from this branch is reused.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.shoppingcar_product_group_item, parent, false);
                groupHolder = new GroupHolder(convertView);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }

            // A final alias lets the click listeners below reach this holder.
            final GroupHolder holder = groupHolder;

            groupHolder.mid_group_store_name_tv.setText(datasBean.getMerchant().getMerchname());

            List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = datasBean.getGoodslist();
            // Recomputes the shop mark from its goods on every draw: with flags [1, 1, 0] it ends
            // false at the third goods, and with [1, 1] it ends true.
            for (int i = 0; i < goodslist.size(); i++) {
                if (goodslist.get(i).getSelected() != 1) {
                    datasBean.setSelect_shop(false);
                    break;
                }

                datasBean.setSelect_shop(true);
            }

            // This snapshot is taken at draw time, and the shop click flips relative to it; the
            // redraw after each click takes a fresh one.
            final boolean isSelect_shop = datasBean.isSelect_shop();
            if (isSelect_shop) {
                groupHolder.mid_group_select_im.setImageResource(R.drawable.task_item_finish_state);
            } else {
                groupHolder.mid_group_select_im.setImageResource(R.drawable.task_item_unfinish_state);
            }

            //跳转页面
            groupHolder.mid_group_store_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the shop's product page, with the merchant name as the title and the
                    // merchant number as a string id.
                    Intent intent = new Intent(context, StoreProductActivity.class);
                    intent.putExtra("title", datasBean.getMerchant().getMerchname());
                    intent.putExtra("id", "" + datasBean.getMerchant().getMerchno());
                    context.startActivity(intent);
                }
            });

            //选中与不选中
            groupHolder.mid_group_select_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is disabled while the shop selection is applied and enabled again
                    // before the listener is called.
                    PromptUtils.showProgressDialog(context, "", false);
                    holder.mid_group_ll.setEnabled(false);
                    holder.mid_group_ll.setClickable(false);

                    {
                        // Cart ids are joined with a trailing comma and later split: "a,b," splits
                        // into ["a", "b"] because String.split drops trailing empty strings.
                        List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = datasBean.getGoodslist();

                        //全部选中或者不选中
                        String cartids = "";
                        for (int i = 0; i < goodslist.size(); i++) {
                            cartids += goodslist.get(i).getCartid() + ",";

                        }

                        PromptUtils.dismissProgressDialog();
                        holder.mid_group_ll.setEnabled(true);
                        holder.mid_group_ll.setClickable(true);


                        // The shop flag and every goods flag take the opposite of the snapshot, so
                        // a partly selected shop (snapshot false) becomes fully selected.
                        datasBean.setSelect_shop(!isSelect_shop);

                        List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist2 = datasBean.getGoodslist();

                        for (int i = 0; i < goodslist2.size(); i++) {
                            goodslist2.get(i).setSelected(!isSelect_shop ? 1 : 0);

                        }


                        // The listener gets the new shop state and the cart ids of all goods in
                        // the shop, including those whose flag did not change.
                        if (mCheckSeletedListener != null) {
                            mCheckSeletedListener.OnCheckSeleted(datasBean.isSelect_shop(), cartids.split(","));
                        }

                        notifyDataSetChanged();

                    }
                }
            });


            // The labeled break leaves both loops at the first unselected goods in any valid shop,
            // so isSelectAll is true only if every valid goods is selected; if no goods are
            // visited, the field keeps its previous value.
            selectAllLoop:
            for (int i = 0; i < cardataValid.size(); i++) {
                List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist2 = cardataValid.get(i).getGoodslist();
                for (int j = 0; j < goodslist2.size(); j++) {
                    if (goodslist2.get(j).getSelected() != 1) {
                        isSelectAll = false;
                        break selectAllLoop;
                    }
                    isSelectAll = true;
                }
            }

            //全选
            if (isSelectAll) {
                // Keeps the screen's select-all icon in step with the value just computed.
                id_select_al_im.setImageResource(R.drawable.task_item_finish_state);
            } else {
                id_select_al_im.setImageResource(R.drawable.task_item_unfinish_state);
            }


            // The handler is replaced each time a valid shop is drawn; it reads only adapter
            // fields, so whichever binding is current acts on the same data.
            id_select_all_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when there are no valid shops.
                    if (cardataValid != null && cardataValid.size() > 0) {

                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.BUY_CARTCLICK_ALLCHECK_BUTTON, "");

                        PromptUtils.showProgressDialog(context, "", false);
                        id_select_all_ll.setEnabled(false);
                        id_select_all_ll.setClickable(false);
                        // Joins the cart ids of every valid goods, whatever its current flag, for
                        // reporting to the select-all listener.
                        String goodslists = "";

                        for (int i = 0; i < cardataValid.size(); i++) {
                            List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist1 = cardataValid.get(i).getGoodslist();
                            for (int j = 0; j < goodslist1.size(); j++) {
                                goodslists += goodslist1.get(j).getCartid() + ",";
                            }
                        }

                        PromptUtils.dismissProgressDialog();
                        id_select_all_ll.setEnabled(true);
                        id_select_all_ll.setClickable(true);

                        // Flips relative to the value computed during the last draw, then forces
                        // every valid goods to match it.
                        isSelectAll = !isSelectAll;

                        //全选或全不选
                        if (isSelectAll) {
                            for (int i = 0; i < cardataValid.size(); i++) {
                                List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = cardataValid.get(i).getGoodslist();

                                for (int j = 0; j < goodslist.size(); j++) {
                                    goodslist.get(j).setSelected(1);
                                }
                            }

                            checkSelectShop();

                            id_select_al_im.setImageResource(R.drawable.task_item_finish_state);
                        } else {
                            for (int i = 0; i < cardataValid.size(); i++) {
                                List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = cardataValid.get(i).getGoodslist();

                                for (int j = 0; j < goodslist.size(); j++) {
                                    goodslist.get(j).setSelected(0);
                                }
                            }

                            checkSelectShop();

                            id_select_al_im.setImageResource(R.drawable.task_item_unfinish_state);
                        }


                        // The listener receives the new all-selected state and every valid cart
                        // id, split from the trailing-comma string.
                        if (mOnCheckSeletedAllListener != null) {
                            mOnCheckSeletedAllListener.OnCheckSeletedAll(isSelectAll, goodslists.split(","));
                        }

                        // The redraw recomputes each shop mark from the updated goods flags inside
                        // getGroupView.
                        notifyDataSetChanged();
                    }
                }
            });


            //去收银台
            id_balance_order_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Checkout collects the goods whose selected flag is 1 across all valid shops,
                    // in display order; invalid shops are never included.
                    List<ShoppingCarResult.Data.Result.CartItem.Goods> buyList = new ArrayList<>();
                    //到收银台
                    for (int i = 0; i < cardataValid.size(); i++) {
                        List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = cardataValid.get(i).getGoodslist();

                        for (int j = 0; j < goodslist.size(); j++) {
                            ShoppingCarResult.Data.Result.CartItem.Goods goods = goodslist.get(j);
                            if (goods.getSelected() == 1) {
                                buyList.add(goods);
                            }
                        }
                    }


                    // With nothing selected, the screen shows a prompt anchored on this row
                    // instead of opening the order page.
                    if (buyList.size() > 0) {
                        String[] cartids = new String[buyList.size()];
                        for (int m = 0; m < buyList.size(); m++) {
                            cartids[m] = buyList.get(m).getCartid();
                        }

                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("isShoppCar", true);
                        intent.putExtra("cartids", cartids);
                        // The coupon values come from setCoupondata and are null if it was never
                        // called.
                        intent.putExtra("coupondataid", coupondataid);
                        intent.putExtra("couponno", couponno);
                        context.startActivity(intent);

                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.BUY_CART_CLICK_GOCASHIER_BUTTON, "");
                    } else {
                        ToastUtils.showToast(holder.mid_group_ll, "请选择要购买的商品");
                    }
                }
            });


            //优惠劵
            groupHolder.mid_conpon_im.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the product ids of this shop's goods with commas to request its
                    // coupons.
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.BUY_CART_CLICK_GETCOUPONCENTER_BUTTON, "");
                    String productids = "";
                    for (int i = 0; i < datasBean.getGoodslist().size(); i++) {
                        productids += datasBean.getGoodslist().get(i).getProductid() + ",";
                    }

                    // Skipped for a shop with no goods, where the joined string stays empty.
                    if (!TextUtils.isEmpty(productids)) {

                        // Avoids opening a second coupon dialog while one from any shop is still
                        // showing.
                        if (shoppCarConponDialog != null && shoppCarConponDialog.isShowing()) {
                            return;
                        }

                        // The substring drops the trailing comma: "11,12," becomes "11,12".
                        shoppCarConponDialog = new ShoppCarConponDialog(context, productids.substring(0, productids.length() - 1), new ShoppCarConponDialog.OnClickListener() {
                            @Override
                            public void OnFriendCicleClick() {
                            }
                        });
                        shoppCarConponDialog.show();
                    }
                }
            });


            // Returns the row with its holder tag so it can be reused for another valid shop.
            return convertView;
        } else if (groupPosition > cardataValid.size()) {
            //失效


            View groupInvalidView = LayoutInflater.from(context).inflate(R.layout.shoppingcar_product_group_invalid_item, parent, false);

            // Invalid shop rows are inflated fresh on each call and only show the merchant name
            // plus a link to the shop page.
            TextView id_group_store_name_tv = (TextView) groupInvalidView.findViewById(R.id.id_group_store_name_tv);
            id_group_store_name_tv.setText(datasBean.getMerchant().getMerchname());


            groupInvalidView.findViewById(R.id.id_group_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StoreProductActivity.class);
                    intent.putExtra("title", datasBean.getMerchant().getMerchname());
                    intent.putExtra("id", "" + datasBean.getMerchant().getMerchno());
                    context.startActivity(intent);
                }
            });

            return groupInvalidView;
        }

        // Reached only for a position that maps to no shop and is neither the tip row nor the
        // clear row.
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {//根据指定位置获取视图


        // Any group at or past the valid count with children is an invalid shop, because the tip
        // and clear rows report none.
        int layoutId = R.layout.shopping_car_center_product_child_item;

        if (groupPosition >= cardataValid.size()) {
            //失效商品
            layoutId = R.layout.shopping_car_center_product_child_invalid_item;
        }

        // Child rows are inflated anew on each call and convertView is ignored, so listeners,
        // visibility and coupon tags always start from a fresh layout.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);


        // Both child layouts are read through the same ChildHolder, so any id used on both paths,
        // such as the bottom divider views, must exist in both layouts.
        final ChildHolder holder = new ChildHolder(view);
        view.setTag(holder);


        if (groupPosition >= cardataValid.size()) {
            //失效
            final ShoppingCarResult.Data.Result.CartItem group = getCartItemByGroupId(groupPosition);
            // The group cannot be null here, because only invalid-shop positions have children in
            // this branch.
            final ShoppingCarResult.Data.Result.CartItem.Goods goodsBean = group.getGoodslist().get(childPosition);


            ImageView id_product_select_im = (ImageView) view.findViewById(R.id.id_product_select_im);
            TextView product_title_tv = (TextView) view.findViewById(R.id.product_title_tv);
            TextView id_option_title_tv = (TextView) view.findViewById(R.id.id_option_title_tv);
            TextView id_product_price_tv = (TextView) view.findViewById(R.id.id_product_price_tv);
            TextView id_option_check_tv = (TextView) view.findViewById(R.id.id_option_check_tv);
            ImageView id_product_im = (ImageView) view.findViewById(R.id.id_product_im);

            Button delete = (Button) view.findViewById(R.id.delete);


            // Shows a placeholder while loading, the same default image on failure, and rounds the
            // corners with a radius of 6.
            DrawableTypeRequest<String> imageRequest = Glide.with(context)
                    .load(goodsBean.getThumb());

            imageRequest.crossFade();
            imageRequest.placeholder(R.drawable.img_product_default);
            //设置加载失败后的占位图
            imageRequest.error(context.getResources().getDrawable(R.drawable.img_product_default));

            imageRequest.transform(new GlideRoundTransform(context, 6));
            imageRequest.into(id_product_im);
            product_title_tv.setText(goodsBean.getTitle());
            // Formats to two decimals: "12.5" becomes "12.50" and an empty price becomes "0.00"; a
            // non-numeric string makes new BigDecimal throw NumberFormatException.
            DecimalFormat decimalformat = new DecimalFormat("0.00");

            String str = goodsBean.getMarketprice();
            if (TextUtils.isEmpty(str)) {
                str = "0";
            }
            BigDecimal big = new BigDecimal(str);
            String price = decimalformat.format(big);
            id_product_price_tv.setText(Utils.changTVsize(price));

            // With no option text the check label is INVISIBLE rather than GONE, so the row keeps
            // its height.
            if (TextUtils.isEmpty(goodsBean.getOptionidtitle())) {
                id_option_title_tv.setText("");
                id_option_check_tv.setVisibility(View.INVISIBLE);
            } else {
                id_option_title_tv.setText(goodsBean.getOptionidtitle());
                id_option_check_tv.setVisibility(View.VISIBLE);
            }


            // Deletes this one invalid goods on the server, then removes it locally only after the
            // server reports success.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (group != null) {

                        // Checks the bounds again at click time, since the goods list may have
                        // shrunk since the row was drawn.
                        if (group.getGoodslist().size() > childPosition) {
                            final ShoppingCarResult.Data.Result.CartItem.Goods goods = group.getGoodslist().get(childPosition);
                            if (goods != null) {

                                PromptUtils.showProgressDialog(context, "", false);


                                HashMap<String, Object> params = new HashMap<>();
                                params.put("token", Utils.getToken());

                                params.put("cartid", new String[]{goods.getCartid()});
                                ParamsApi.cartDel(params).execute(new ResponseCallback<ShoppingCarResult>() {

                                    @Override
                                    public void onRequestFailure(String request, String errorMessage) {

                                        PromptUtils.dismissProgressDialog();
                                        if (!NetUtils.isNetworkConnected()) {
                                            ToastUtils.showToast(R.string.str_net_error);
                                        } else {
                                            ToastUtils.showToast(R.string.str_server_error);
                                        }
                                    }

                                    @Override
                                    public void onRequestSuccess(ShoppingCarResult result, String info) {
                                        PromptUtils.dismissProgressDialog();

                                        if (result.isSuccess()) {

                                            // Removes by the positions captured when the row was
                                            // drawn; when the shop becomes empty,
                                            // removeCartItemByGroupId maps that position against
                                            // the lists' current sizes to drop the shop too.
                                            group.getGoodslist().remove(childPosition);
                                            if (group.getGoodslist().size() == 0) {
                                                removeCartItemByGroupId(groupPosition);
                                            }

                                            notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showToast(result.getMsg());
                                        }
                                    }
                                });

                            }
                        }
                    }
                }
            });

            //删除
            id_product_select_im.setOnClickListener(new View.OnClickListener() {
                // Tapping the select icon of an invalid goods runs the same single-item deletion
                // as the delete button.
                @Override
                public void onClick(View v) {
                    if (group != null) {

                        if (group.getGoodslist().size() > childPosition) {
                            final ShoppingCarResult.Data.Result.CartItem.Goods goods = group.getGoodslist().get(childPosition);
                            if (goods != null) {

                                PromptUtils.showProgressDialog(context, "", false);


                                HashMap<String, Object> params = new HashMap<>();
                                params.put("token", Utils.getToken());

                                params.put("cartid", new String[]{goods.getCartid()});
                                ParamsApi.cartDel(params).execute(new ResponseCallback<ShoppingCarResult>() {

                                    @Override
                                    public void onRequestFailure(String request, String errorMessage) {

                                        PromptUtils.dismissProgressDialog();
                                        if (!NetUtils.isNetworkConnected()) {
                                            ToastUtils.showToast(R.string.str_net_error);
                                        } else {
                                            ToastUtils.showToast(R.string.str_server_error);
                                        }
                                    }

                                    @Override
                                    public void onRequestSuccess(ShoppingCarResult result, String info) {
                                        PromptUtils.dismissProgressDialog();

                                        if (result.isSuccess()) {

                                            group.getGoodslist().remove(childPosition);
                                            if (group.getGoodslist().size() == 0) {
                                                removeCartItemByGroupId(groupPosition);
                                            }


                                            notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showToast(result.getMsg());
                                        }
                                    }
                                });

                            }
                        }
                    }
                }
            });


            // Only the shop's last goods shows the bottom background image; every other goods
            // shows the white spacer in its place.
            if (childPosition == getCartItemByGroupId(groupPosition).getGoodslist().size() - 1) {
                holder.mid_child_bottom_bg_im.setVisibility(View.VISIBLE);
                holder.mid_child_bottom_white_bg.setVisibility(View.GONE);
            } else {
                holder.mid_child_bottom_bg_im.setVisibility(View.GONE);
                holder.mid_child_bottom_white_bg.setVisibility(View.VISIBLE);
            }

            return view;
        } else {
            // Valid goods rows: both the shop and the goods are fetched from the current lists by
            // position.
            final ShoppingCarResult.Data.Result.CartItem datasBean = getCartItemByGroupId(groupPosition);
            final ShoppingCarResult.Data.Result.CartItem.Goods goodsBean = datasBean.getGoodslist().get(childPosition);

            DrawableTypeRequest<String> imageRequest = Glide.with(context)
                    .load(goodsBean.getThumb());


            imageRequest.crossFade();
            imageRequest.placeholder(R.drawable.product_search_list_default_pic);
            //设置加载失败后的占位图
            imageRequest.error(context.getResources().getDrawable(R.drawable.img_product_default));

            // Valid goods use a corner radius of 10 and a different loading placeholder than
            // invalid goods.
            imageRequest.transform(new GlideRoundTransform(context, 10));
            imageRequest.into(holder.id_product_im);


            //优惠券
            if (goodsBean.getCoupon() != null && goodsBean.getCoupon().size() > 0) {
                // One tag is added per coupon string; because the row is freshly inflated, tags
                // never carry over from another goods.
                holder.fl_coupons.setVisibility(View.VISIBLE);
                for (String item : goodsBean.getCoupon()) {
                    addItemToFloatLayout(holder.fl_coupons, item);
                }
            } else {
                holder.fl_coupons.setVisibility(View.GONE);
            }


            holder.mproduct_title_tv.setText(goodsBean.getTitle());

            // VIP pricing applies only when the goods is flagged 1 and has a non-empty VIP price;
            // otherwise the market price is shown with the currency label.
            if (goodsBean.getIsvipgoods() == 1 && !TextUtils.isEmpty(goodsBean.getVipprice())) {
                //如果是会员商品且会员价不为空
                holder.id_coin_type_tv.setVisibility(View.GONE);
                holder.mid_product_price_tv.setVisibility(View.GONE);
                holder.vip_price.setVisibility(View.VISIBLE);
                holder.tv_vip_price.setText(Utils.changTVsize(goodsBean.getVipprice()));
            } else {
                holder.id_coin_type_tv.setVisibility(View.VISIBLE);
                holder.mid_product_price_tv.setVisibility(View.VISIBLE);
                // Same two-decimal formatting as the invalid branch: "9" is shown as "9.00" and an
                // empty price as "0.00".
                DecimalFormat decimalformat = new DecimalFormat("0.00");
                //字符串变为数字变大
                BigDecimal big = new BigDecimal(TextUtils.isEmpty(goodsBean.getMarketprice()) ? "0" : goodsBean.getMarketprice());

                String price = decimalformat.format(big);
                holder.mid_product_price_tv.setText(Utils.changTVsize(price));
            }


            // The quantity is stored as a string and shown unchanged.
            holder.mid_edit_buy_number_tv.setText("" + goodsBean.getCartnum());


            // An empty subtitle is made INVISIBLE rather than GONE, so the row layout keeps its
            // space.
            if (TextUtils.isEmpty(goodsBean.getSubtitle())) {
                holder.product_sub_title_tv.setVisibility(View.INVISIBLE);
            } else {
                holder.product_sub_title_tv.setText(goodsBean.getSubtitle());
                holder.product_sub_title_tv.setVisibility(View.VISIBLE);
            }


            if (TextUtils.isEmpty(goodsBean.getOptionidtitle())) {
                holder.id_option_title_tv.setText("");
                holder.id_option_check_tv.setVisibility(View.INVISIBLE);
                holder.id_option_title_tv.setVisibility(View.INVISIBLE);


            } else {

                holder.id_option_title_tv.setText(goodsBean.getOptionidtitle());
                holder.id_option_check_tv.setVisibility(View.VISIBLE);
                holder.id_option_title_tv.setVisibility(View.VISIBLE);
            }

            // 预估到手价
            int tv_DiscountPrice_visibility = View.VISIBLE;
            // Hidden when the value is empty or exactly "0"; a value such as "0.00" fails the
            // string comparison and is shown.
            if (TextUtils.isEmpty(goodsBean.getDiscountPrice()) || String.valueOf(0).equals(goodsBean.getDiscountPrice())) {
                tv_DiscountPrice_visibility = View.GONE;
            } else {
                holder.tv_discountPrice.setText("预估到手价 ¥" + goodsBean.getDiscountPrice());
            }

            holder.tv_discountPrice.setVisibility(tv_DiscountPrice_visibility);


            // 降价
            int tv_pricecutPrice_visibility = View.VISIBLE;
            // Uses the same rule as the discount price: empty or exactly "0" hides the label, and
            // any other text is shown as given.
            if (TextUtils.isEmpty(goodsBean.getPricecut()) || String.valueOf(0).equals(goodsBean.getPricecut())) {
                tv_pricecutPrice_visibility = View.GONE;
            } else {
                holder.tv_pricecut.setText(goodsBean.getPricecut());
            }

            holder.tv_pricecut.setVisibility(tv_pricecutPrice_visibility);

            // The selected flag is captured at draw time, and the click toggles relative to it: 1
            // becomes 0 and anything else becomes 1.
            final int isSelect = goodsBean.getSelected();
            if (isSelect == 1) {
                holder.mid_product_select_im.setImageResource(R.drawable.task_item_finish_state);
            } else {
                holder.mid_product_select_im.setImageResource(R.drawable.task_item_unfinish_state);
            }

            holder.mid_product_select_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PromptUtils.showProgressDialog(context, "", false);
                    holder.mid_product_select_rl.setEnabled(false);
                    holder.mid_product_select_rl.setClickable(false);

                    PromptUtils.dismissProgressDialog();
                    holder.mid_product_select_rl.setEnabled(true);
                    holder.mid_product_select_rl.setClickable(true);

                    goodsBean.setSelected(isSelect == 1 ? 0 : 1);

                    //默认选中状态
                    boolean defalutSelectShop = isSelect == 1;
                    // Deselecting a goods also clears the shop mark; selecting one leaves the mark
                    // to be recomputed from all goods on the next draw.
                    if (defalutSelectShop) {
                        //如果本商品没选中，本店铺也因此取消选中
                        datasBean.setSelect_shop(false);
                    }

                    // Reports the new state of this one goods together with its single cart id.
                    if (mCheckSeletedListener != null) {
                        boolean isSelect = goodsBean.getSelected() == 1;
                        mCheckSeletedListener.OnCheckSeleted(isSelect, new String[]{goodsBean.getCartid()});
                    }

                    notifyDataSetChanged();

                }
            });

            // Compares quantity and minimum as strings, so "2" and "2" match but "02" and "2"
            // would not.
            if (TextUtils.equals(goodsBean.getCartnum(), goodsBean.getMinbuy())) {
                holder.miv_edit_subtract_im.setImageResource(R.drawable.number_sub_disable);
            } else {
                holder.miv_edit_subtract_im.setImageResource(R.drawable.number_sub);
            }

            holder.id_product_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到商品详情页面


                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // The product id is passed as a string extra.
                    intent.putExtra("productId", "" + goodsBean.getProductid());
                    context.startActivity(intent);

                }
            });


            //减
            holder.mid_edit_subtract_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.BUY_CARTCLICK_REDUCE_BUTTON, "");


                    // Quantity, minimum, stock and maximum are all parsed from strings, and a
                    // non-numeric value throws NumberFormatException.
                    int num = Integer.parseInt(goodsBean.getCartnum());


                    // Example: quantity 3 with minimum 1 sends 2; quantity 1 with minimum 1 shows
                    // the minimum-purchase toast and sends nothing.
                    if (num > Integer.parseInt(goodsBean.getMinbuy())) {

                        // The button stays disabled until a callback arrives, so one tap cannot
                        // send a second request for the same quantity.
                        holder.mid_edit_subtract_rl.setEnabled(false);
                        holder.mid_edit_subtract_rl.setClickable(false);

                        num--;

                        HashMap<String, String> params = new HashMap<>();
                        params.put("token", Utils.getToken());

                        params.put("cartid", goodsBean.getCartid());
                        params.put("cartnum", String.valueOf(num));


                        // The local quantity changes only after the server returns code 200, so a
                        // failed request leaves the displayed count as it was.
                        final int finalNum = num;
                        ParamsApi.cartNum(params).execute(new ResponseCallback<ShoppingCarResult>() {

                            @Override
                            public void onRequestFailure(String request, String errorMessage) {

                                PromptUtils.dismissProgressDialog();
                                holder.mid_edit_subtract_rl.setEnabled(true);
                                holder.mid_edit_subtract_rl.setClickable(true);

                                if (!NetUtils.isNetworkConnected()) {
                                    ToastUtils.showToast(holder.mid_edit_subtract_rl, R.string.str_net_error);
                                } else {
                                    ToastUtils.showToast(holder.mid_edit_subtract_rl, R.string.str_server_error);
                                }
                            }

                            @Override
                            public void onRequestSuccess(ShoppingCarResult result, String info) {
                                holder.mid_edit_subtract_rl.setEnabled(true);
                                holder.mid_edit_subtract_rl.setClickable(true);
                                if (result != null && result.getCode() == 200) {

                                    goodsBean.setCartnum(String.valueOf(finalNum));
                                    // The screen gets the server's full response, which it can use
                                    // to refresh totals.
                                    if (numChangeListener != null) {
                                        numChangeListener.onNumChange(result);
                                    }

                                    notifyDataSetChanged();
                                } else {
                                    ToastUtils.showToast(holder.mid_edit_subtract_rl, result.getMsg());

                                }
                            }
                        });
                    } else {
                        ToastUtils.showToast(holder.miv_edit_subtract_im, "最少购买" + goodsBean.getMinbuy() + "件哦");
                    }

                }
            });


            //加
            holder.mid_edit_add_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int num = Integer.parseInt(goodsBean.getCartnum());


                    // Stock is checked before the purchase limit: quantity 5 with stock 5 shows
                    // the out-of-stock toast, and quantity 3 with stock 9 and maximum 3 shows the
                    // limit toast.
                    if (num < Integer.parseInt(goodsBean.getStock())) {

                        if (num < Integer.parseInt(goodsBean.getMaxbuy())) {

                            holder.mid_edit_add_rl.setEnabled(false);
                            holder.mid_edit_add_rl.setClickable(false);

                            num++;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("token", Utils.getToken());

                            params.put("cartid", goodsBean.getCartid());
                            params.put("cartnum", String.valueOf(num));


                            // The new count is captured here and written into the goods only on a
                            // code 200 response.
                            final int finalNum = num;
                            ParamsApi.cartNum(params).execute(new ResponseCallback<ShoppingCarResult>() {

                                @Override
                                public void onRequestFailure(String request, String errorMessage) {

                                    PromptUtils.dismissProgressDialog();
                                    holder.mid_edit_add_rl.setEnabled(true);
                                    holder.mid_edit_add_rl.setClickable(true);

                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast(holder.mid_edit_subtract_rl, R.string.str_net_error);
                                    } else {
                                        ToastUtils.showToast(holder.mid_edit_subtract_rl, R.string.str_server_error);
                                    }
                                }

                                @Override
                                public void onRequestSuccess(ShoppingCarResult result, String info) {

                                    holder.mid_edit_add_rl.setEnabled(true);
                                    holder.mid_edit_add_rl.setClickable(true);
                                    if (result != null && result.getCode() == 200) {

                                        goodsBean.setCartnum(String.valueOf(finalNum));


                                        if (numChangeListener != null) {
                                            numChangeListener.onNumChange(result);
                                        }

                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showToast(holder.mid_edit_subtract_rl, result.getMsg());
                                    }
                                }
                            });

                        } else {
                            ToastUtils.showToast(holder.miv_edit_subtract_im, "本商品限购" + goodsBean.getMaxbuy() + "个");
                        }

                    } else {
                        ToastUtils.showToast(holder.miv_edit_subtract_im, "库存不足!");
                    }
                }
            });


            // Opening and closing the swipe row report two different analytics events; any other
            // state value reports nothing.
            holder.mid_swipe.setOnOpenAndCloseListener(new SwipeItemExpandLayout.OnOpenAndCloseListener() {
                @Override
                public void openState(int state) {
                    if (state == 1) {
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.BUY_CART_SLIDE_CELLRIGHT, "");
                    } else if (state == 0) {
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.BUY_CART_SLIDE_CELLLEFT, "");
                    }
                }
            });


            // Deleting a valid goods is left to the screen through the delete listener, which gets
            // the shop's merchant number and the cart id; the adapter removes nothing itself.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteListener != null) {
                        mDeleteListener.onDelete(getCartItemByGroupId(groupPosition).getMerchant().getMerchno(), goodsBean.getCartid());
                    }
                }
            });

            //判断当前子项是否为最后一项，如果是最后一项则显示分割线
            if (childPosition == getCartItemByGroupId(groupPosition).getGoodslist().size() - 1) {
                // Same divider rule as for invalid goods: only the shop's last row shows the
                // bottom image.
                holder.mid_child_bottom_bg_im.setVisibility(View.VISIBLE);
                holder.mid_child_bottom_white_bg.setVisibility(View.GONE);
            } else {
                holder.mid_child_bottom_bg_im.setVisibility(View.GONE);
                holder.mid_child_bottom_white_bg.setVisibility(View.VISIBLE);
            }

            return view;

        }
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {//这个方法决定了子元素是否可以响应点击事件
        // Returning false leaves clicks to the row's own inner views, which all have their own
        // listeners.
        return false;
    }


    //单个修改点击时间
    public interface OnCheckSeletedListener {
        /**
         * isCheck is the new state; cartids lists every goods the change applied to, one id for a
         * single goods or all ids in a shop.
         */
        void OnCheckSeleted(boolean isCheck, String[] cartids);
    }

    public interface OnNumChangeListener {
        /**
         * Called after a quantity change succeeds, with the server's response.
         */
        void onNumChange(ShoppingCarResult result);
    }

    public void setOnCheckSeletedListener(OnCheckSeletedListener listener) {
        mCheckSeletedListener = listener;
    }

    //全选点击事件
    public interface OnCheckSeletedAllListener {
        /**
         * isAll is the new select-all state, and cartids covers every valid goods.
         */
        void OnCheckSeletedAll(boolean isAll, String[] cartids);
    }

    public void setOnCheckSeletedAllListener(OnCheckSeletedAllListener listener) {
        mOnCheckSeletedAllListener = listener;
    }

    public void setNumChangeListener(OnNumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    /**
     * Example with 3 valid shops and 2 invalid: positions 0 to 2 map to valid shops, 3 is the tip,
     * 4 and 5 map to invalid indexes 0 and 1, and 6 is the clear row.
     */
    private ShoppingCarResult.Data.Result.CartItem getCartItemByGroupId(int groupPosition) {
        if (cardataValid.size() > 0 && cardataInvalid.size() == 0) {
            //只有有效商品
            return cardataValid.get(groupPosition);
        } else if (cardataValid.size() > 0 && cardataInvalid.size() > 0) {
            //有效商品和失效商品都有

            if (groupPosition < cardataValid.size()) {
                //有效商品：
                return cardataValid.get(groupPosition);
            } else if (groupPosition > cardataValid.size() && groupPosition < cardataValid.size() + 1 + cardataInvalid.size()) {
                //失效：
                //失效头部有一条提示，需要排除
                int invalidPosition = groupPosition - 1 - cardataValid.size();
                // The minus one skips the tip row: position 4 becomes 4 - 1 - 3 = 0.
                return cardataInvalid.get(invalidPosition);
            } else {
                //失效提示和清除内容
                return null;
            }
        } else if (cardataValid.size() == 0 && cardataInvalid.size() > 0) {
            //只有失效数据   第一条是提示信息  最后一条是清空信息
            if (groupPosition > 0 && groupPosition <= cardataInvalid.size()) {

                // With no valid shops, position 0 is the tip, positions 1 to n map to index
                // position - 1, and position n + 1, the clear row, falls through to null.
                return cardataInvalid.get(groupPosition - 1);
            }
        }

        // Also returned when both lists are empty.
        return null;
    }


    /**
     * Uses the same position layout as getCartItemByGroupId and returns whether a shop was
     * actually removed.
     */
    private boolean removeCartItemByGroupId(int groupPosition) {
        if (cardataValid.size() > 0 && cardataInvalid.size() == 0) {
            //只有有效商品
            if (cardataValid.size() > groupPosition) {
                cardataValid.remove(groupPosition);
                return true;
            }

        } else if (cardataValid.size() > 0 && cardataInvalid.size() > 0) {
            //有效商品和失效商品都有

            if (groupPosition < cardataValid.size()) {
                //有效商品：
                if (cardataValid.size() > groupPosition) {
                    cardataValid.remove(groupPosition);
                    return true;
                }
            } else if (groupPosition > cardataValid.size() && groupPosition < cardataValid.size() + 1 + cardataInvalid.size()) {
                //失效：
                //失效头部有一条提示，需要排除
                int invalidPosition = groupPosition - 1 - cardataValid.size();
                if (cardataInvalid.size() > invalidPosition) {
                    // Example: with 3 valid and 2 invalid shops, position 5 removes invalid index
                    // 1.
                    cardataInvalid.remove(invalidPosition);
                    return true;
                }
            }
        } else if (cardataValid.size() == 0 && cardataInvalid.size() > 0) {
            //只有失效数据   第一条是提示信息  最后一条是清空信息

            if (cardataInvalid.size() > groupPosition - 1) {
                cardataInvalid.remove(groupPosition - 1);
                return true;
            }
        }

        // False when the position points at a synthetic row or lies past the end of the lists.
        return false;
    }


    /**
     * Caches the group row's views so a reused valid-shop row needs no repeated lookups.
     */
    private static class GroupHolder {
        private ImageView mid_group_select_im;
        private TextView mid_group_store_name_tv;
        private LinearLayout mid_store_ll;
        private RelativeLayout mid_group_select_rl;
        private LinearLayout mid_group_ll;

        private TextView mid_conpon_im;


        public GroupHolder(View businessView) {

            // Applies AutoUtils scaling to the inflated row before its children are looked up.
            AutoUtils.auto(businessView);

            mid_group_ll = (LinearLayout) businessView.findViewById(R.id.id_group_ll);

            mid_group_select_im = (ImageView) businessView.findViewById(R.id.id_group_select_im);
            mid_group_store_name_tv = (TextView) businessView.findViewById(R.id.id_group_store_name_tv);
            mid_conpon_im = (TextView) businessView.findViewById(R.id.id_conpon_im);
            mid_store_ll = (LinearLayout) businessView.findViewById(R.id.id_store_ll);

            mid_group_select_rl = (RelativeLayout) businessView.findViewById(R.id.id_group_select_rl);
        }
    }


    private static class TipGroupHolder {

        public TipGroupHolder(View tipView) {
            AutoUtils.auto(tipView);
        }
    }


    /**
     * Wraps the clear-all row; only the clear control is needed, since its handler is bound when
     * the row is built.
     */
    private static class BottomGroupHolder {
        private LinearLayout ll_clear;


        public BottomGroupHolder(View clearView) {
            AutoUtils.auto(clearView);

            ll_clear = (LinearLayout) clearView.findViewById(R.id.ll_clear);

        }
    }


    /**
     * Holds the views of either child layout; an id missing from the inflated layout leaves its
     * field null, so the invalid branch may touch only the fields that both layouts define.
     */
    private static class ChildHolder {

        private RelativeLayout mid_edit_subtract_rl, mid_edit_add_rl, mid_product_select_rl;
        private ImageView mid_child_bottom_bg_im, miv_edit_subtract_im, miv_edit_add_im, mid_product_select_im, id_product_im;
        private View mid_child_top_white_bg, mid_child_bottom_white_bg, mid_child_bottom_bg_line;

        private TextView mid_edit_buy_number_tv, id_option_check_tv, mid_product_price_tv, product_sub_title_tv, mproduct_title_tv, id_option_title_tv, id_pricetag_tv, id_titletag_tv;
        private TextView tv_discountPrice, tv_pricecut;

        private TextView id_coin_type_tv;

        private LinearLayout id_product_ll;
        private Button delete;
        private SwipeItemExpandLayout mid_swipe;

        private QMUIFloatLayout fl_coupons;

        private TextView tv_vip_price;
        private RelativeLayout vip_price;

        public ChildHolder(View goodsView) {

            AutoUtils.auto(goodsView);

            mid_child_bottom_bg_im = (ImageView) goodsView.findViewById(R.id.id_child_bottom_bg_im);

            mid_child_top_white_bg = goodsView.findViewById(R.id.id_child_top_white_bg);
            mid_child_bottom_white_bg = goodsView.findViewById(R.id.id_child_bottom_white_bg);

            mid_edit_subtract_rl = (RelativeLayout) goodsView.findViewById(R.id.id_edit_subtract_rl);
            mid_edit_add_rl = (RelativeLayout) goodsView.findViewById(R.id.id_edit_add_rl);
            miv_edit_subtract_im = (ImageView) goodsView.findViewById(R.id.iv_edit_subtract_im);
            miv_edit_add_im = (ImageView) goodsView.findViewById(R.id.iv_edit_add_im);

            mid_edit_buy_number_tv = (TextView) goodsView.findViewById(R.id.id_edit_buy_number_tv);
            mproduct_title_tv = (TextView) goodsView.findViewById(R.id.product_title_tv);
            tv_discountPrice = (TextView) goodsView.findViewById(R.id.tv_discountPrice);
            tv_pricecut = (TextView) goodsView.findViewById(R.id.tv_pricecut);
            mid_product_price_tv = (TextView) goodsView.findViewById(R.id.id_product_price_tv);
            id_coin_type_tv = (TextView) goodsView.findViewById(R.id.id_coin_type_tv);

            vip_price = (RelativeLayout) goodsView.findViewById(R.id.vip_price);
            tv_vip_price = (TextView) goodsView.findViewById(R.id.tv_vip_price);

            mid_product_select_im = (ImageView) goodsView.findViewById(R.id.id_product_select_im);
            mid_product_select_rl = (RelativeLayout) goodsView.findViewById(R.id.id_product_select_rl);

            id_option_title_tv = (TextView) goodsView.findViewById(R.id.id_option_title_tv);
            product_sub_title_tv = (TextView) goodsView.findViewById(R.id.product_sub_title_tv);

            id_titletag_tv = (TextView) goodsView.findViewById(R.id.id_titletag_tv);
            id_pricetag_tv = (TextView) goodsView.findViewById(R.id.id_pricetag_tv);
            id_option_check_tv = (TextView) goodsView.findViewById(R.id.id_option_check_tv);

            id_product_im = (ImageView) goodsView.findViewById(R.id.id_product_im);

            delete = (Button) goodsView.findViewById(R.id.delete);


            id_product_ll = (LinearLayout) goodsView.findViewById(R.id.id_product_ll);

            mid_swipe = (SwipeItemExpandLayout) goodsView.findViewById(R.id.id_swipe);


            fl_coupons = (QMUIFloatLayout) goodsView.findViewById(R.id.fl_coupons);

        }
    }


    //动态添加优惠券
    private void addItemToFloatLayout(QMUIFloatLayout qmuiFloatLayout, String name) {
        // Builds one coupon tag with 7dp side padding, 10sp centred text and the coupon border
        // background.
        TextView textView = new TextView(context);
        int paddingleftAndRight = QMUIDisplayHelper.dpToPx(7);
        textView.setPadding(paddingleftAndRight, 0, paddingleftAndRight, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(Color.parseColor("#FF7415"));
        textView.setBackgroundResource(R.drawable.shape_cart_coupon_border);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);

        int tvHeight = QMUIDisplayHelper.dpToPx(20);
        // Each tag is 20dp tall and as wide as its text, and the float layout wraps tags onto new
        // lines as needed.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, tvHeight);
        qmuiFloatLayout.addView(textView, lp);
    }


    public interface OnDeleteListener {
        /**
         * Gets the merchant number of the goods' shop together with the cart id to delete.
         */
        void onDelete(final String merchno, final String cartid);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mDeleteListener = listener;
    }

    private OnDeleteListener mDeleteListener = null;


    public interface OnEmptyDataListener {
        /**
         * Raised only by the clear-all success path, when the server reports no valid and no
         * invalid groups.
         */
        void onEmptyData();
    }

    public void setOnEmptyDataListener(OnEmptyDataListener listener) {
        this.onEmptyDataListener = listener;
    }

    private OnEmptyDataListener onEmptyDataListener = null;

    private OnNumChangeListener numChangeListener;


    /**
     * Held until the next checkout click, which passes both values to the order page.
     */
    private String coupondataid;
    private String couponno;

    /**
     * Keeps the last coupon dialog so a new one is not opened while it is still showing.
     */
    ShoppCarConponDialog shoppCarConponDialog;

    /**
     * Call this before checkout for the coupon to reach the order page; both values can be null.
     */
    public void setCoupondata(String coupondataid, String couponno) {

        this.coupondataid = coupondataid;
        this.couponno = couponno;
    }
}
