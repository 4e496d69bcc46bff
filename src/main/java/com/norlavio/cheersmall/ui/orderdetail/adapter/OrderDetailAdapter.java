/*
 * Drives the order-confirmation screen as a RecyclerView: an address row, one row per merchant
 * group of goods (normal or unavailable), and a bottom row with coupon, points, red-envelope and
 * gift-card options plus the price breakdown. All rows read the shared orderDetailResult, which
 * updateData installs. Toggling an option calls orderComputed, which posts the current choices to
 * the server, folds the unavailable groups into a single trailing row and feeds the reply back
 * through updateData. The coupon and gift-card dialogs instead replace the result object directly
 * and refresh every row.
 */
package com.norlavio.cheersmall.ui.orderdetail.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.address.activity.AddAddressActivity;
import com.norlavio.cheersmall.ui.address.activity.MallDeliveryAddressActivity;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderDetailActivity;
import com.norlavio.cheersmall.ui.orderdetail.dialog.OrderDetailConponDialog;
import com.norlavio.cheersmall.ui.orderdetail.dialog.OrderGiftCardDialog;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailResult;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderGiftBean;
import com.norlavio.cheersmall.ui.orderdetail.view.SwitchButton;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.RecyclerViewDividerDecoration;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the merged row of unavailable goods; orderComputed also writes this value into
     * a Good's item type, and getItemViewType then reads it back to pick InvalidViewHolder.
     */
    public static int INVALID_PROD_TYPE = 3;
    /**
     * View types 0 to 3 split the list into address (first row), goods groups (middle rows) and
     * payment (last row); getItemViewType only returns these four values.
     */
    public static int ORDERDETIAL_CENTER_TYPE = 1; // 正常的商品
    public int ORDERDETIAL_ADDRESS_TYPE = 0; // 地址
    public int ORDERDETIAL_BOTTOM_TYPE = 2; // 支付

    private Context context;
    private List<OrderDetailResult.Data.Result.Goods.Good> goodslist;
    /**
     * Shared server result read by every holder; it is null until updateData runs, and the bottom
     * row and orderComputed dereference it without a null check, so updateData must be called
     * before those run.
     */
    OrderDetailResult orderDetailResult;
    /**
     * Total-price TextView owned by the hosting screen; the bottom row and orderComputed write the
     * payable amount into it.
     */
    private TextView id_order_detail_count_price_tv;

    /**
     * total, optionid and isShoppCar are only passed on to the coupon dialog.
     */
    String total = "";
    String optionid = "";
    boolean isShoppCar = false;

    /**
     * Compared with "new_guide" to send extra guide-flow click reports alongside the normal ones.
     */
    private String come_source;

    /**
     * Points choice sent as usecredit by orderComputed; it changes only when the switch listener
     * accepts a change.
     */
    private boolean isCheckedCredit = false;// 增加积分抵用
    /**
     * The switch from the most recently bound bottom row, kept so enableCreditSwitch can unlock it
     * when a recompute request finishes.
     */
    private SwitchButton mCreditSwitch;

    private OnItemCheckClickListener mListener;

    /**
     * Red-envelope choice sent as useredenvelopes; it mirrors the selected state of the
     * red-envelope row.
     */
    private boolean isCheckedHongbao = false; //红包是否选中
    /**
     * When false, the bottom row hides the payment-detail list and the discount-summary block.
     */
    private boolean isValidData = false;

    /**
     * 处理商品的CheckBox选择状态
     */
    public interface OnItemCheckClickListener {
        void onCheckItemClickMap(HashMap<Integer, Boolean> map);
    }

    /**
     * A listener stored here is never called by this adapter's own methods.
     */
    public void setOnCheckClickListener(OnItemCheckClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The goods list passed in is owned jointly with the caller: updateData clears it in place
     * before swapping in the server's list.
     */
    public OrderDetailAdapter(Context context, String total, String optionid, boolean isShoppCar, TextView tv,
            List<OrderDetailResult.Data.Result.Goods.Good> mGoodsList, String come_source) {
        this.goodslist = mGoodsList;
        this.context = context;
        this.total = total;
        this.optionid = optionid;
        this.isShoppCar = isShoppCar;
        this.id_order_detail_count_price_tv = tv;
        this.come_source = come_source;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ORDERDETIAL_ADDRESS_TYPE) {// address
            rootView = View.inflate(parent.getContext(), R.layout.orderdetail_address_item, null);
            viewHolder = new AddressViewHolder(rootView);
            rootView.setTag(viewHolder);
        } else if (viewType == ORDERDETIAL_CENTER_TYPE) {// good list
            rootView = View.inflate(parent.getContext(), R.layout.orderdetail_center_product_item, null);
            viewHolder = new CenterViewHolder(rootView);
            rootView.setTag(viewHolder);
        } else if (viewType == INVALID_PROD_TYPE) {
            rootView = View.inflate(parent.getContext(), R.layout.orderdetail_invalid_product_item, null);
            viewHolder = new InvalidViewHolder(rootView);
            rootView.setTag(viewHolder);
        } else if (viewType == ORDERDETIAL_BOTTOM_TYPE) {// last
            rootView = View.inflate(parent.getContext(), R.layout.orderdetail_bottom_item, null);
            viewHolder = new BottomViewHolder(rootView);
            rootView.setTag(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressViewHolder) {
            AddressViewHolder addressholder = (AddressViewHolder) holder;
            addressholder.update(position);
        } else if (holder instanceof CenterViewHolder) {
            CenterViewHolder centerholder = (CenterViewHolder) holder;
            centerholder.update(position);
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomholder = (BottomViewHolder) holder;
            bottomholder.update(position);
        } else if (holder instanceof InvalidViewHolder) {
            InvalidViewHolder invalidholder = (InvalidViewHolder) holder;
            invalidholder.update(position);
        }

    }

    @Override
    public int getItemCount() {
        // An empty goods list gives zero rows, so the address and payment rows are hidden too;
        // otherwise two rows are added, e.g. 3 groups give 5 rows: 0 address, 1 to 3 groups, 4
        // payment.
        if (goodslist.size() == 0) {
            return 0;
        } else {
            return goodslist.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ORDERDETIAL_ADDRESS_TYPE;
        } else if (position == (goodslist.size() + 1)) {
            return ORDERDETIAL_BOTTOM_TYPE;
        } else {
            OrderDetailResult.Data.Result.Goods.Good goodReal = goodslist.get(position - 1);
            // A null group falls back to the normal goods layout.
            if (goodReal != null) {
                if (goodReal.getItemType() == INVALID_PROD_TYPE) {
                    return INVALID_PROD_TYPE;
                } else {
                    return ORDERDETIAL_CENTER_TYPE;
                }
            }
            return ORDERDETIAL_CENTER_TYPE;
        }
    }

    /**
     * Shows the chosen delivery address, or an empty prompt when none is set.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView id_address_default_tv;
        private TextView id_province_tv;
        private TextView id_address_des_tv;
        private TextView id_name_tv;
        private TextView id_mobile_tv;
        private LinearLayout id_address_default_ll;
        private LinearLayout id_empty_address_ll;

        public AddressViewHolder(View address_itemview) {
            super(address_itemview);
            this.view = address_itemview;
            AutoUtils.auto(address_itemview);
            id_address_default_tv = (TextView) address_itemview.findViewById(R.id.id_address_default_tv);
            id_province_tv = (TextView) address_itemview.findViewById(R.id.id_province_tv);
            id_address_des_tv = (TextView) address_itemview.findViewById(R.id.id_address_des_tv);
            id_name_tv = (TextView) address_itemview.findViewById(R.id.id_name_tv);
            id_mobile_tv = (TextView) address_itemview.findViewById(R.id.id_mobile_tv);
            id_address_default_ll = (LinearLayout) address_itemview.findViewById(R.id.id_address_default_ll);
            id_empty_address_ll = (LinearLayout) address_itemview.findViewById(R.id.id_empty_address_ll);
        }

        public void update(final int position) {
            // An address counts as set only when it exists and has a non-empty address id;
            // otherwise the empty prompt is shown.
            if (orderDetailResult != null && orderDetailResult.getData().getResult().getAddress() != null
                    && !TextUtils.isEmpty(orderDetailResult.getData().getResult().getAddress().getAddressid())) {
                id_address_default_ll.setVisibility(View.VISIBLE);
                id_empty_address_ll.setVisibility(View.GONE);
                if (TextUtils.equals(orderDetailResult.getData().getResult().getAddress().getIsdefault(), "1")) {
                    id_address_default_tv.setVisibility(View.VISIBLE);
                } else {
                    id_address_default_tv.setVisibility(View.GONE);
                }
                // Province, city, area and street are joined with no separator, and empty parts
                // are skipped, e.g. province "P", empty city, area "A" gives "PA".
                String province = "";
                if (!TextUtils.isEmpty(orderDetailResult.getData().getResult().getAddress().getProvince())) {
                    province = orderDetailResult.getData().getResult().getAddress().getProvince();
                }
                if (!TextUtils.isEmpty(orderDetailResult.getData().getResult().getAddress().getCity())) {
                    province += orderDetailResult.getData().getResult().getAddress().getCity();
                }
                if (!TextUtils.isEmpty(orderDetailResult.getData().getResult().getAddress().getArea())) {
                    province += orderDetailResult.getData().getResult().getAddress().getArea();
                }
                if (!TextUtils.isEmpty(orderDetailResult.getData().getResult().getAddress().getStreet())) {
                    province += orderDetailResult.getData().getResult().getAddress().getStreet();
                }
                id_province_tv.setText(province);
                String address = "";
                if (!TextUtils.isEmpty(orderDetailResult.getData().getResult().getAddress().getAddress())) {
                    address = orderDetailResult.getData().getResult().getAddress().getAddress();
                }
                id_address_des_tv.setText(address);

                String ream_name = "";
                if (!TextUtils.isEmpty(orderDetailResult.getData().getResult().getAddress().getRealname())) {
                    ream_name = orderDetailResult.getData().getResult().getAddress().getRealname();
                }
                id_name_tv.setText(ream_name);

                String phone = "";
                if (!TextUtils.isEmpty(orderDetailResult.getData().getResult().getAddress().getMobile())) {
                    phone = orderDetailResult.getData().getResult().getAddress().getMobile();
                }
                id_mobile_tv.setText(phone);

                // Clicking a filled address opens the address list with the current id as
                // check_id; the id is read at click time, not at bind time.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(come_source, "new_guide")) {
                            Utils.reqesutReportAgent(context,
                                    MobclickAgentReportConstent.GUIDEORDERDETAILS_ADDADDRESS_CLICK, "");
                        }
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.ORDER_DETAIL_CLICK_ADDADDRESS_BUTTON, "");
                        Intent intent = new Intent(context, MallDeliveryAddressActivity.class);
                        intent.putExtra("check_id",
                                orderDetailResult.getData().getResult().getAddress().getAddressid());
                        context.startActivity(intent);
                    }
                });
            } else {
                id_address_default_ll.setVisibility(View.GONE);
                id_empty_address_ll.setVisibility(View.VISIBLE);

                // With no address, tapping the prompt opens the add-address screen with isChecked
                // set to true.
                id_empty_address_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(come_source, "new_guide")) {
                            Utils.reqesutReportAgent(context,
                                    MobclickAgentReportConstent.GUIDEORDERDETAILS_ADDADDRESS_CLICK, "");
                        }
                        Intent intetnt = new Intent(context, AddAddressActivity.class);
                        intetnt.putExtra("isChecked", true);
                        context.startActivity(intetnt);
                    }
                });
            }
        }
    }

    /**
     * One merchant group: shop name, a nested list of its goods and a remark box per merchant.
     */
    public class CenterViewHolder extends RecyclerView.ViewHolder {
        private TextView id_shopname_tv;
        private RecyclerView mid_order_center_product_recyclerview;
        private OrderDetailCenterProductChildAdapter mOrderDetailCenterProductAdapter;
        private EditText id_remark_edit;
        private TextWatcher remarkWatcher;

        public CenterViewHolder(View center_itemView) {
            super(center_itemView);
            AutoUtils.auto(center_itemView);
            id_shopname_tv = (TextView) center_itemView.findViewById(R.id.id_shopname_tv);
            mid_order_center_product_recyclerview = (RecyclerView) center_itemView
                    .findViewById(R.id.id_order_center_product_recyclerview);
            // Each holder owns its own child adapter, created empty and refilled on every bind.
            mOrderDetailCenterProductAdapter = new OrderDetailCenterProductChildAdapter(context, new ArrayList<OrderDetailResult.Data.Result.Goods.Good.GoodInfo>());
            mid_order_center_product_recyclerview.setLayoutManager(new LinearLayoutManager(context));
            mid_order_center_product_recyclerview.addItemDecoration(new RecyclerViewDividerDecoration(context,
                    1, R.drawable.recycler_order_detail_item_divid_bg));
            mid_order_center_product_recyclerview.setAdapter(mOrderDetailCenterProductAdapter);
            id_remark_edit = (EditText) center_itemView.findViewById(R.id.id_remark_edit);
        }

        public void update(final int position) {
            String merchname = "";
            // Assumes getMerchant() is non-null for every group at this position.
            if (!TextUtils.isEmpty(goodslist.get(position - 1).getMerchant().getMerchname())) {
                merchname = goodslist.get(position - 1).getMerchant().getMerchname();
            }
            id_shopname_tv.setText(merchname);
            mOrderDetailCenterProductAdapter.updateData(goodslist.get(position - 1).getGoodslist());
            // Holders are recycled, so the previous bind's watcher is removed first; otherwise
            // typing would also write under the earlier merchant's key.
            if (remarkWatcher != null) {
                id_remark_edit.removeTextChangedListener(remarkWatcher);
            }
            remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.ORDER_DETAIL_CLICK_MEMO_BUTTON, s.toString());
                    Map<String, String> marksMap = orderDetailResult.getData().getResult().getMarks();
                    if (marksMap == null) {
                        marksMap = new HashMap<>();
                        orderDetailResult.getData().getResult().setMarks(marksMap);
                    }
                    marksMap.put(goodslist.get(position - 1).getMerchant().getMerchno(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            id_remark_edit.addTextChangedListener(remarkWatcher);
        }
    }

    /**
     * The single merged row of unavailable goods; it has no shop name or remark box.
     */
    public class InvalidViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mid_order_center_product_recyclerview;
        private OrderDetailInvalidProductChildAdapter mOrderDetailCenterProductAdapter;

        public InvalidViewHolder(View invalid_itemView) {
            super(invalid_itemView);
            AutoUtils.auto(invalid_itemView);
            mid_order_center_product_recyclerview = (RecyclerView) invalid_itemView
                    .findViewById(R.id.id_order_center_product_recyclerview);
            mOrderDetailCenterProductAdapter = new OrderDetailInvalidProductChildAdapter(context, new ArrayList<OrderDetailResult.Data.Result.Goods.Good.GoodInfo>());
            mid_order_center_product_recyclerview.setLayoutManager(new LinearLayoutManager(context));
            mid_order_center_product_recyclerview.addItemDecoration(new RecyclerViewDividerDecoration(context,
                    1, R.drawable.recycler_order_detail_item_divid_bg));
            mid_order_center_product_recyclerview.setAdapter(mOrderDetailCenterProductAdapter);
        }

        public void update(final int position) {
            mOrderDetailCenterProductAdapter.updateData(goodslist.get(position - 1).getGoodslist());
        }
    }

    /**
     * Payment row: coupon, points, red envelope and gift card, the price breakdown, and the
     * handlers that trigger recomputation.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {

        private TextView id_coupon_num_tv;

        private TextView id_coupon_best_content;

        private TextView id_coupon_content_tv;
        private RelativeLayout id_coupon_rl;

        private RecyclerView id_paymentdetails_rv;

        private PaymentChildAdapter paymentChildAdapter;

        private TextView id_deductcredit_tv;
        private SwitchButton id_switch_bt;
        private RelativeLayout id_credit_rl;
        private View id_coupon_credit_view;

        private RelativeLayout id_wechat_pay_rl;
        private RelativeLayout id_aly_pay_rl;
        private ImageView id_wechat_type_im;
        private ImageView id_aly_type_im;

        private EditText id_remark_edit;
        private LinearLayout order_coupon_sum_layout;
        private ImageView id_new_guide_favourable_im;

        private RelativeLayout order_hongbao_layout;
        private TextView tv_hongbao_title;
        private TextView tv_hongbao_price;
        private ImageView iv_hongbao_select_state;
        RelativeLayout id_gift_card_rl;
        TextView gift_card_tv;
        TextView gift_card_num_tv;
        TextView gift_card_price_tv;
        TextView gift_card_selected_tv;

        TextView order_note_tv;
        public BottomViewHolder(View bottombottom_itemview) {
            super(bottombottom_itemview);
            AutoUtils.auto(bottombottom_itemview);
            id_gift_card_rl = (RelativeLayout) bottombottom_itemview.findViewById(R.id.id_gift_card_rl);
            gift_card_tv = (TextView) bottombottom_itemview.findViewById(R.id.gift_card_tv);
            gift_card_num_tv = (TextView) bottombottom_itemview.findViewById(R.id.gift_card_num_tv);
            gift_card_price_tv = (TextView) bottombottom_itemview.findViewById(R.id.gift_card_price_tv);
            gift_card_selected_tv = (TextView) bottombottom_itemview.findViewById(R.id.gift_card_selected_tv);
            id_wechat_pay_rl = (RelativeLayout) bottombottom_itemview.findViewById(R.id.id_wechat_pay_rl);
            id_aly_pay_rl = (RelativeLayout) bottombottom_itemview.findViewById(R.id.id_aly_pay_rl);
            id_wechat_type_im = (ImageView) bottombottom_itemview.findViewById(R.id.id_wechat_type_im);
            id_aly_type_im = (ImageView) bottombottom_itemview.findViewById(R.id.id_aly_type_im);
            order_note_tv = (TextView) bottombottom_itemview.findViewById(R.id.order_note_tv);
            id_coupon_rl = (RelativeLayout) bottombottom_itemview.findViewById(R.id.id_coupon_rl);
            id_coupon_num_tv = (TextView) bottombottom_itemview.findViewById(R.id.id_coupon_num_tv);
            id_coupon_content_tv = (TextView) bottombottom_itemview.findViewById(R.id.id_coupon_content_tv);
            id_coupon_best_content = (TextView) bottombottom_itemview.findViewById(R.id.id_coupon_best_content);
            id_deductcredit_tv = (TextView) bottombottom_itemview.findViewById(R.id.id_deductcredit_tv);
            id_paymentdetails_rv = (RecyclerView) bottombottom_itemview.findViewById(R.id.id_paymentdetails_rv);

            id_switch_bt = (SwitchButton) bottombottom_itemview.findViewById(R.id.id_switch_bt);
            id_credit_rl = (RelativeLayout) bottombottom_itemview.findViewById(R.id.id_credit_rl);
            id_coupon_credit_view = bottombottom_itemview.findViewById(R.id.id_coupon_credit_view);
            id_remark_edit = (EditText) bottombottom_itemview.findViewById(R.id.id_remark_edit);
            order_coupon_sum_layout = (LinearLayout) bottombottom_itemview.findViewById(R.id.order_coupon_sum_layout);
            id_new_guide_favourable_im = (ImageView) bottombottom_itemview.findViewById(R.id.id_new_guide_favourable_im);
            order_hongbao_layout = (RelativeLayout) bottombottom_itemview.findViewById(R.id.order_hongbao_layout);
            tv_hongbao_price = (TextView) bottombottom_itemview.findViewById(R.id.tv_hongbao_price);
            tv_hongbao_title = (TextView) bottombottom_itemview.findViewById(R.id.tv_hongbao_title);
            iv_hongbao_select_state = (ImageView) bottombottom_itemview.findViewById(R.id.iv_hongbao_select_state);

            paymentChildAdapter = new PaymentChildAdapter(context, new ArrayList<OrderDetailResult.Data.Result.Discountprice>());
            id_paymentdetails_rv.setLayoutManager(new LinearLayoutManager(context));
            id_paymentdetails_rv.setAdapter(paymentChildAdapter);

        }

        /**
         * Requires orderDetailResult with non-null discounttype, coupon and deduct, since these
         * are read without checks; red envelopes and gift cards are checked for null.
         */
        public void update(int position) {
            // flag set to true means the divider between the coupon and points rows is hidden.
            boolean flag = false;
            // A coupon status of 0 hides the coupon row entirely.
            if (orderDetailResult.getData().getResult().getDiscounttype().getCoupon().getStatus() == 0) {
                id_coupon_rl.setVisibility(View.GONE);
            } else {
                id_coupon_rl.setVisibility(View.VISIBLE);
                order_coupon_sum_layout.setVisibility(View.VISIBLE);
                String coupondataid = orderDetailResult.getData().getResult().getCoupondataid();
                // An empty or "0" coupon id means no coupon is chosen, so the available-coupon
                // count is shown instead of the coupon's description.
                if (TextUtils.isEmpty(coupondataid) || coupondataid.equals("0")) {
                    id_coupon_num_tv.setVisibility(View.VISIBLE);
                    id_coupon_content_tv.setVisibility(View.GONE);
                    id_coupon_best_content.setVisibility(View.GONE);
                    id_coupon_num_tv.setText(orderDetailResult.getData().getResult().getCouponcount() + "张可用");
                } else {
                    flag = true;
                    id_coupon_credit_view.setVisibility(View.GONE);
                    id_coupon_num_tv.setVisibility(View.GONE);
                    id_coupon_content_tv.setVisibility(View.VISIBLE);
                    // Builds HTML text: description, then a colored currency sign and price, then
                    // the unit; Html.fromHtml renders it below.
                    String coupon = orderDetailResult.getData().getResult().getDiscounttype().getCoupon().getDescribe()
                            + "<font color='#f93d33'>￥"
                            + orderDetailResult.getData().getResult().getDiscounttype().getCoupon().getPrice()
                            + "</font>"
                            + orderDetailResult.getData().getResult().getDiscounttype().getCoupon().getUnit();
                    // The "best" label is shown only when the coupon carries a non-empty tag.
                    if (TextUtils.isEmpty(orderDetailResult.getData().getResult().getDiscounttype().getCoupon().getTag())) {
                        id_coupon_best_content.setVisibility(View.GONE);
                    } else {
                        id_coupon_best_content.setVisibility(View.VISIBLE);
                    }
                    id_coupon_content_tv.setText(Html.fromHtml(coupon));
                }
            }
            // A deduct status of 0 hides the points row and its note; otherwise the switch state
            // is restored from the server's usecredit, where "1" means on.
            if (orderDetailResult.getData().getResult().getDiscounttype().getDeduct().getStatus() == 0) {
                id_credit_rl.setVisibility(View.GONE);
                order_note_tv.setVisibility(View.GONE);
            } else {
                id_new_guide_favourable_im.setVisibility(View.GONE);
                id_credit_rl.setVisibility(View.VISIBLE);
                order_coupon_sum_layout.setVisibility(View.VISIBLE);
                order_note_tv.setVisibility(View.VISIBLE);
                String usecredit = orderDetailResult.getData().getResult().getUsecredit();
                if (usecredit != null && usecredit.equals("1")) {
                    id_switch_bt.setChecked(true);
                } else {
                    id_switch_bt.setChecked(false);
                }
            }
            // 红包收银台显示
            if (orderDetailResult.getData().getResult().getDiscounttype().getRedenvelopes() != null) {
                if (orderDetailResult.getData().getResult().getDiscounttype().getRedenvelopes().getStatus() == 0) {
                    order_hongbao_layout.setVisibility(View.GONE);
                } else {
                    order_hongbao_layout.setVisibility(View.VISIBLE);

                    String name = orderDetailResult.getData().getResult().getDiscounttype().getRedenvelopes().getName();
                    String symbol = orderDetailResult.getData().getResult().getDiscounttype().getRedenvelopes().getSymbol();
                    String price = orderDetailResult.getData().getResult().getDiscounttype().getRedenvelopes().getPrice();

                    if (!TextUtils.isEmpty(name)) {
                        tv_hongbao_title.setText(name);
                    }

                    // The price shows symbol plus price only when both are present, otherwise the
                    // "¥--" placeholder.
                    if (!TextUtils.isEmpty(symbol) && !TextUtils.isEmpty(price)) {
                        tv_hongbao_price.setText(symbol + price);
                    } else {
                        tv_hongbao_price.setText("¥--");
                    }

                }
                // Tapping flips the row's selected state, stores it in isCheckedHongbao, swaps the
                // check icon and recomputes the order; the listener is attached even when status
                // is 0 and the row is hidden.
                order_hongbao_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        order_hongbao_layout.setSelected(!order_hongbao_layout.isSelected());
                        isCheckedHongbao = order_hongbao_layout.isSelected();

                        if (isCheckedHongbao) {
                            iv_hongbao_select_state.setImageResource(R.drawable.img_order_selected);

                        } else {
                            iv_hongbao_select_state.setImageResource(R.drawable.img_order_unselect);

                        }

                        orderComputed();

                    }
                });

            }

            // The divider is also hidden when both coupon and points rows are gone, e.g. coupon
            // status 0 and deduct status 0.
            if (id_coupon_rl.getVisibility() == View.GONE && id_credit_rl.getVisibility() == View.GONE) {
                flag = true;
            }

            if (flag) {
                id_coupon_credit_view.setVisibility(View.GONE);
            }

            // Points line is built as credit amount, description, then symbol plus price, then
            // unit, with the amounts colored; it is set even when the points row is hidden.
            String deductcredit =
                    "<font color='#f93d33'>"
                            + orderDetailResult.getData().getResult().getDiscounttype().getDeduct().getCredit()
                            + "</font>"
                            + orderDetailResult.getData().getResult().getDiscounttype().getDeduct().getDescribe()
                            + "<font color='#f93d33'>"
                            + orderDetailResult.getData().getResult().getDiscounttype().getDeduct().getSymbol()
                            + orderDetailResult.getData().getResult().getDiscounttype().getDeduct().getPrice()
                            + "</font>"
                            + orderDetailResult.getData().getResult().getDiscounttype().getDeduct().getUnit();
            id_deductcredit_tv.setText(Html.fromHtml(deductcredit));

            //修改总价信息
            id_order_detail_count_price_tv.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Activity "11" with a special price shows the special price; every other case
                    // shows the real price.
                    if (orderDetailResult.getData().getResult() != null && !TextUtils.isEmpty(orderDetailResult.getData().getResult().getActivity())
                            && orderDetailResult.getData().getResult().getActivity().equals("11")
                            && orderDetailResult.getData().getResult().getAmount() != null
                            && orderDetailResult.getData().getResult().getAmount().getSpecialprice() != null) {
                        id_order_detail_count_price_tv.setText(Utils.changTVsize(orderDetailResult.getData().getResult().getAmount().getSpecialprice()));
                    } else {
                        id_order_detail_count_price_tv.setText(Utils.changTVsize(orderDetailResult.getData().getResult().getAmount().getRealprice()));
                    }

                }
            }, 200);
            List<OrderDetailResult.Data.Result.Discountprice> paydetailslist = orderDetailResult.getData()
                    .getResult().getDiscountprice();
            paymentChildAdapter.updateData(paydetailslist);

            // Set after the coupon and points sections, so a false isValidData hides the summary
            // block they may have shown; the gift-card section below can show it again.
            if (isValidData) {
                id_paymentdetails_rv.setVisibility(View.VISIBLE);
            } else {
                id_paymentdetails_rv.setVisibility(View.GONE);
                order_coupon_sum_layout.setVisibility(View.GONE);
            }

            // Records this switch so enableCreditSwitch can unlock it when the request finishes.
            mCreditSwitch = id_switch_bt;
            id_switch_bt.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void OnCheckedChanged(boolean checked) {

                    // 打开开关时先检查是否禁止使用积分
                    if (checked) {
                        OrderDetailResult orderResult = orderDetailResult;
                        if (orderResult != null) {
                            OrderDetailResult.Data data = orderResult.getData();

                            if (data != null) {
                                OrderDetailResult.Data.Result result = data.getResult();

                                if (result != null) {

                                    OrderDetailResult.Data.Result.Discounttype discounttype = result.getDiscounttype();
                                    if (discounttype != null) {

                                        OrderDetailResult.Data.Result.Discounttype.Deduct deduct = discounttype.getDeduct();
                                        if(deduct != null && TextUtils.equals(deduct.getDisable(),"1")){
                                            ToastUtils.showLongToast(deduct.getError());
                                            id_switch_bt.setChecked(false);
                                            return ;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    isCheckedCredit = checked;

                    if (TextUtils.equals(come_source, "new_guide")) {
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.GUIDEORDERDETAILS_INTEGRALSWITCH_CLICK,
                                Utils.getUserId());
                    }

                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.ORDER_DETAIL_CLICK_ICONUSE_BUTTON, Utils.getUserId());

                    // The switch is locked and a progress dialog shown until orderComputed's
                    // success or failure callback unlocks it, so a second toggle cannot send a
                    // parallel request.
                    id_switch_bt.setEnabled(false);
                    id_switch_bt.setClickable(false);
                    PromptUtils.showProgressDialog(context, "", false);
                    orderComputed();
                }
            });

            // The coupon dialog gets the current result and cart inputs; on confirm its result
            // replaces ours and every row rebinds, without rebuilding goodslist or calling
            // orderComputed.
            id_coupon_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog mDialog = new OrderDetailConponDialog(context, orderDetailResult, isShoppCar, total, optionid, new OrderDetailConponDialog.OnConfirmClickListener() {
                        @Override
                        public void OnConfirmClick(OrderDetailResult result) {
                            orderDetailResult.getData().setResult(result.getData().getResult());
                            notifyDataSetChanged();
                        }
                    });
                    mDialog.setCanceledOnTouchOutside(true);
                    mDialog.show();
                }
            });

            // 礼品卡
            OrderDetailResult.Data.Result.Discounttype.GiftCard giftcard = orderDetailResult.getData()
                    .getResult().getDiscounttype().getGiftcard();
            if (giftcard != null) {
                if (giftcard.getStatus() == 0) {
                    id_gift_card_rl.setVisibility(View.GONE);
                } else {
                    id_gift_card_rl.setVisibility(View.VISIBLE);
                    order_coupon_sum_layout.setVisibility(View.VISIBLE);
                    gift_card_tv.setText(giftcard.getName());
                    gift_card_tv.setVisibility(View.VISIBLE);
                    List<String> giftcardno = orderDetailResult.getData().getResult()
                            .getGiftcardno();
                    // When card numbers are already chosen, the description and price are shown;
                    // otherwise the available count is shown.
                    if (giftcardno != null && giftcardno.size() > 0) {
                        gift_card_selected_tv.setText(giftcard.getDescribe());
                        gift_card_selected_tv.setVisibility(View.VISIBLE);
                        gift_card_price_tv.setText(giftcard.getPrice());
                        gift_card_price_tv.setVisibility(View.VISIBLE);
                        gift_card_num_tv.setVisibility(View.GONE);
                    } else {
                        gift_card_num_tv.setText(giftcard.getCount());
                        gift_card_num_tv.setVisibility(View.VISIBLE);
                        gift_card_price_tv.setVisibility(View.GONE);
                        gift_card_selected_tv.setVisibility(View.GONE);
                    }
                    // OnSingleClickListener opens the gift-card flow, which starts with a network
                    // request.
                    id_gift_card_rl.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            showGiftCard();
                        }
                    });
                }
            }


        }
    }

    /**
     * Sends the current choices to the server for a recomputed order. On success the reply is
     * normalised so all unavailable goods form one trailing group, then installed with updateData;
     * any failure leaves the current data and shows a toast.
     */
    private void orderComputed() {
        String coupondataid = orderDetailResult.getData().getResult().getCoupondataid();
        String addressid = "";
        // With no usable address the id is sent as an empty string.
        if (orderDetailResult.getData().getResult().getAddress() != null &&
                !TextUtils.isEmpty(orderDetailResult.getData().getResult().getAddress().getAddressid())) {
            addressid = orderDetailResult.getData().getResult().getAddress().getAddressid();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("key", orderDetailResult.getData().getResult().getKey());
        map.put("addressid", addressid);
        // No coupon is sent as "0", matching the check in the bottom row.
        map.put("coupondataid", TextUtils.isEmpty(coupondataid) ? "0" : coupondataid);
        map.put("usecredit", isCheckedCredit ? "1" : "0");
        // The gift-card numbers are passed through as a list object, not as a string.
        map.put("giftcardno", orderDetailResult.getData().getResult().getGiftcardno());
        map.put("useredenvelopes", isCheckedHongbao ? "1" : "0");//  红包使用状态 1：使用 0：不使用
        RequestBuilder<OrderDetailResult> build = ParamsApi.orderComputed(map);
        build.execute(new ResponseCallback<OrderDetailResult>() {
            @Override
            public void onRequestSuccess(OrderDetailResult data, String msg) {
                // Both callbacks dismiss the progress dialog and unlock the switch first, whatever
                // the outcome.
                PromptUtils.dismissProgressDialog();
                enableCreditSwitch();
                if (data != null && data.isSuccess()) {
                    if (data.getData() != null && data.getData().getResult() != null &&
                            data.getData().getResult().getGoods() != null) {
                        // The hosting screen refreshes its product count only when the context is
                        // an OrderDetailActivity.
                        if (context instanceof OrderDetailActivity) {
                            ((OrderDetailActivity) context).updateProdNumTv(data);
                        }
                        List<OrderDetailResult.Data.Result.Goods.Good> invalid =
                                data.getData().getResult().getGoods().getInvalid();
                        OrderDetailResult.Data.Result.Goods.Good mInvalidGood = null;
                        // All unavailable groups are merged into the first one, whose goods list
                        // is extended in place and tagged INVALID_PROD_TYPE, e.g. groups holding
                        // 2, 1 and 0 goods become one group of 3.
                        if (invalid != null && invalid.size() > 0) {
                            mInvalidGood = invalid.get(0);
                            mInvalidGood.setItemType(INVALID_PROD_TYPE);
                            if (invalid.size() > 1) {
                                List<OrderDetailResult.Data.Result.Goods.Good.GoodInfo> mInvalidGoodsList =
                                        mInvalidGood.getGoodslist();
                                for (int i = 1; i < invalid.size(); i++) {
                                    List<OrderDetailResult.Data.Result.Goods.Good.GoodInfo> mGoodslist =
                                            invalid.get(i).getGoodslist();
                                    if (mGoodslist != null && mGoodslist.size() > 0) {
                                        mInvalidGoodsList.addAll(mGoodslist);
                                    }
                                }
                            }
                        }
                        List<OrderDetailResult.Data.Result.Goods.Good> valid =
                                data.getData().getResult().getGoods().getValid();
                        // The merged group goes last: valid [A, B] becomes [A, B, merged]; with no
                        // valid groups, a new list holding only the merged group is set as the
                        // valid list.
                        if (valid != null && valid.size() > 0) {
                            if (mInvalidGood != null) {
                                valid.add(mInvalidGood);
                            }
                        } else {
                            if (mInvalidGood != null) {
                                List<OrderDetailResult.Data.Result.Goods.Good> tempList = new ArrayList<>();
                                tempList.add(mInvalidGood);
                                data.getData().getResult().getGoods().setValid(tempList);
                            }
                        }
                    }
                    // updateData replaces orderDetailResult first, so the total below reads the
                    // new data; it always uses the real price, unlike the bottom row's check for a
                    // special price.
                    updateData(data);
                    if (id_order_detail_count_price_tv != null) {
                        id_order_detail_count_price_tv.setText(Utils.changTVsize(orderDetailResult.getData().getResult().getAmount().getRealprice()));
                    }
                } else if (data != null && !data.isSuccess()) {
                    ToastUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void onRequestFailure(String code, String msg) {
                PromptUtils.dismissProgressDialog();
                enableCreditSwitch();
                // A failed request shows a network error when offline and a server error
                // otherwise.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.str_net_error);
                } else {
                    ToastUtils.showToast(R.string.str_server_error);
                }
            }
        });
    }

    /**
     * Does nothing if no payment row has been bound yet.
     */
    private void enableCreditSwitch() {
        if (mCreditSwitch != null) {
            mCreditSwitch.setEnabled(true);
            mCreditSwitch.setClickable(true);
        }
    }

    /**
     * 显示礼品卡
     */
    private void showGiftCard() {
        // Fetches the user's cards for this order key; the dialog opens only when at least one
        // card comes back, and a failure is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("key", orderDetailResult.getData().getResult().getKey());
        RequestBuilder<OrderGiftBean> giftBuilder = ParamsApi.getCardMyData(map);
        if (giftBuilder != null) {
            giftBuilder.execute(new ResponseCallback<OrderGiftBean>() {
                @Override
                public void onRequestSuccess(OrderGiftBean orderGiftBean, String msg) {
                    LogUtil2.logInfo(msg);
                    if (orderGiftBean != null && orderGiftBean.getData() != null
                            && orderGiftBean.getData().getResult() != null) {
                        OrderGiftBean.Result result = orderGiftBean.getData().getResult();
                        List<OrderGiftBean.Card> cardList = result.getCard();
                        if (cardList != null && cardList.size() > 0) {
                            OrderGiftCardDialog dialog = new OrderGiftCardDialog(context);
                            dialog.setGiftData(result);
                            // A result from the dialog replaces the shared result and rebinds
                            // every row, like the coupon dialog.
                            dialog.setResultListener(new OrderGiftCardDialog.ResultListener() {
                                @Override
                                public void result(OrderDetailResult result) {
                                    orderDetailResult.getData().setResult(result.getData().getResult());
                                    notifyDataSetChanged();
                                }
                            });
                            dialog.setData(orderDetailResult);
                            dialog.show();
                        }

                    }

                }

                @Override
                public void onRequestFailure(String code, String msg) {
                    LogUtil2.logInfo(msg);
                }
            });
        }
    }

    public void setHasValidData(boolean has) {
        isValidData = has;
    }

    /**
     * Precondition: data, its result and goods are non-null. The current list is cleared in place,
     * then replaced by the server's valid list when that list is non-empty; otherwise it stays
     * empty and getItemCount returns 0.
     */
    public void updateData(OrderDetailResult data) {
        orderDetailResult = data;
        goodslist.clear();
        if (data.getData().getResult().getGoods().getValid() != null
                && data.getData().getResult().getGoods().getValid().size() > 0) {
            goodslist = data.getData().getResult().getGoods().getValid();
        }
        notifyDataSetChanged();
    }

    /**
     * A null address clears the order's address. If the order already has one, the fields are
     * copied onto it and the order is recomputed on the server; if not, the new object is attached
     * without recomputing. The rows rebind in every case.
     */
    public void updateAddress(OrderDetailResult.Data.Result.Address address) {
        if (address != null) {
            if (orderDetailResult.getData().getResult().getAddress() != null) {
                orderDetailResult.getData().getResult().getAddress().setAddressid(address.getAddressid());
                orderDetailResult.getData().getResult().getAddress().setIsdefault(address.getIsdefault());
                orderDetailResult.getData().getResult().getAddress().setCity(address.getCity());
                orderDetailResult.getData().getResult().getAddress().setProvince(address.getProvince());
                orderDetailResult.getData().getResult().getAddress().setArea(address.getArea());
                orderDetailResult.getData().getResult().getAddress().setStreet(address.getStreet());
                orderDetailResult.getData().getResult().getAddress().setAddress(address.getAddress());
                orderDetailResult.getData().getResult().getAddress().setMobile(address.getMobile());
                orderDetailResult.getData().getResult().getAddress().setRealname(address.getRealname());
                orderComputed();
            } else {
                orderDetailResult.getData().getResult().setAddress(address);
            }
        } else {
            orderDetailResult.getData().getResult().setAddress(null);
        }

        notifyDataSetChanged();
    }
}
