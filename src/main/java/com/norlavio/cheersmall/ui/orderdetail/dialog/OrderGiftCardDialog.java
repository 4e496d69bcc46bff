/*
 * Lets the user pick gift cards to offset an order's payable amount and recomputes the order with
 * them. The caller supplies the order through setData, the gift card data through setGiftData, and
 * a ResultListener, then calls show. show runs updateShow, which fills the card list, lists goods
 * that cannot use cards and adds the order's existing cards to selectCards. Item taps add or
 * remove card numbers in selectCards, and canSelectedCard refuses new picks once the selected
 * value reaches the deductible amount. Confirm sends selectCards through orderComputed and passes
 * the recomputed order to the listener.
 */
package com.norlavio.cheersmall.ui.orderdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.orderdetail.adapter.GiftCardProdAdapter;
import com.norlavio.cheersmall.ui.orderdetail.adapter.GiftCardUseAdapter;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailResult;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderGiftBean;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderGiftCardDialog extends Dialog implements View.OnClickListener{

    private RecyclerView mRecyclerView;
    private Context mParentContext;
    private TextView gift_card_use_rule_tv;
    private RecyclerView gift_card_prod_rv;
    private RelativeLayout prod_hint_layout;
    private TextView prod_num_tv;
    private LinearLayout prod_sum_layout;
    private TextView id_confirm_bt;
    private GiftCardUseAdapter mOrderDetailConponAdapter;

    /**
     * The same list instance is handed to GiftCardUseAdapter, so updateShow must refill it in
     * place rather than replace it; goods below works the same way for GiftCardProdAdapter.
     */
    private List<OrderGiftBean.Card> cards = new ArrayList<>();
    private List<String> goods = new ArrayList<>();
    private GiftCardProdAdapter giftCardProdAdapter;
    private OrderDetailResult orderDetailResult;
    private OrderGiftBean.Result result;

    public OrderGiftCardDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        setContentView(R.layout.dialog_order_gift_card_layout);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        wl.width = width;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        initViews();
    }

    private void initViews() {
        ImageView dialog_close = (ImageView) findViewById(R.id.id_shopping_car_dialog_close_im);
        dialog_close.setOnClickListener(this);

        id_confirm_bt = (TextView) findViewById(R.id.id_confirm_bt);
        id_confirm_bt.setOnClickListener(this);

        gift_card_use_rule_tv = (TextView) findViewById(R.id.gift_card_use_rule_tv);
        gift_card_use_rule_tv.setOnClickListener(this);

        gift_card_prod_rv = (RecyclerView) findViewById(R.id.gift_card_prod_rv);
        giftCardProdAdapter = new GiftCardProdAdapter(mParentContext, goods);
        gift_card_prod_rv.setLayoutManager(new LinearLayoutManager(mParentContext, LinearLayoutManager.HORIZONTAL, false));
        gift_card_prod_rv.setAdapter(giftCardProdAdapter);

        prod_hint_layout = (RelativeLayout) findViewById(R.id.prod_hint_layout);
        prod_sum_layout = (LinearLayout) findViewById(R.id.prod_sum_layout);
        prod_num_tv = (TextView) findViewById(R.id.prod_num_tv);

        mRecyclerView = (RecyclerView) findViewById(R.id.gift_card_list_rv);
        mOrderDetailConponAdapter = new GiftCardUseAdapter(mParentContext, cards);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mOrderDetailConponAdapter);

        mOrderDetailConponAdapter.setCouponItemClickListener(new GiftCardUseAdapter.ItemClickListener() {
            @Override
            public boolean itemClick(String cardNo, boolean isSelect) {
                // A selection is accepted, returning true, only when canSelectedCard allows it. A
                // refused selection shows a toast and returns false; a deselection removes the
                // number and also returns false.
                if (isSelect) {
                    if (canSelectedCard()) {
                        // The contains check keeps each card number in selectCards at most once.
                        if (!selectCards.contains(cardNo)) {
                            selectCards.add(cardNo);
                        }
                        return true;
                    } else {
                        ToastUtils.showToast("目前订单中已经没有可用于充抵的金额");
                    }
                } else {
                    if (selectCards.contains(cardNo)) {
                        selectCards.remove(cardNo);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Sums realprice over listed cards already in selectCards and compares that sum with
     * deductprice; the card being picked is not part of the sum. With deductprice "100" and
     * selected cards worth 60 and 30, the sum 90 is below 100, so another card is allowed even if
     * it takes the total past 100. With 60 and 50 selected, the sum 110 blocks it. An empty
     * deductprice always refuses.
     */
    private boolean canSelectedCard() {
        float sum = 0;
        for (OrderGiftBean.Card card : cards) {
            if (selectCards.contains(card.getCardno())) {
                // Card numbers in selectCards that are not in the current cards list add nothing
                // to the sum.
                sum += Float.parseFloat(card.getRealprice());
            }
        }

        // result must have been set through setGiftData before any tap, since deductprice is read
        // from it.
        String deductprice = result.getDeductprice();

        return !TextUtils.isEmpty(deductprice) && sum < Float.parseFloat(deductprice);
    }

    /**
     * Keeps the order's address, coupon and credit as they are and replaces only the gift card
     * numbers with selectCards, sent as a list; an empty usecredit is sent as "0".
     */
    private void orderComputed() {
        PromptUtils.showProgressDialog(mParentContext, "", false);
        String addressId = "";
        if (orderDetailResult.getData().getResult().getAddress() != null && !TextUtils.isEmpty(orderDetailResult
                .getData().getResult().getAddress().getAddressid())) {
            addressId = orderDetailResult.getData().getResult().getAddress().getAddressid();
        }
        String usecredit;
        usecredit = TextUtils.isEmpty(orderDetailResult.getData().getResult().getUsecredit()) ? "0" :
                orderDetailResult.getData().getResult().getUsecredit();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("key", orderDetailResult.getData().getResult().getKey());
        map.put("addressid", addressId);
        map.put("coupondataid", orderDetailResult.getData().getResult().getCoupondataid());
        map.put("usecredit", usecredit);
        LogUtil2.logInfo("选择的礼品卡：" + selectCards);
        map.put("giftcardno", selectCards);
        map.put("useredenvelopes", "0");
        ParamsApi.orderComputed(map).execute(new ResponseCallback<OrderDetailResult>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                // A failure only closes the progress dialog and shows a server error toast,
                // leaving the selection untouched so confirm can be tried again.
                PromptUtils.dismissProgressDialog();
                PromptUtils.dismissProgressDialog();
                ToastUtils.showToast(mRecyclerView, R.string.str_server_error);
            }

            @Override
            public void onRequestSuccess(OrderDetailResult loginResult, String mes) {
                PromptUtils.dismissProgressDialog();
                if (loginResult != null && loginResult.isSuccess()) {
                    // The dialog closes only when a listener is set, and the recomputed order goes
                    // to that listener first.
                    if (resultListener != null) {
                        resultListener.result(loginResult);
                        dismiss();
                    }
                } else {
                    if (loginResult != null && !loginResult.isSuccess()) {
                        ToastUtils.showToast(mRecyclerView, loginResult.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 使用规则
     */
    private void showUseRuleDialog() {
        // Does nothing until gift data with a rule has been supplied.
        if (result == null || result.getRule() == null)
            return;
        GiftCardRuleDialog ruleDialog = new GiftCardRuleDialog(mParentContext);
        ruleDialog.setRule(result.getRule());
        ruleDialog.show();
    }

    /**
     * Runs on each show, so the lists reflect whatever setGiftData last supplied; selectCards is
     * never cleared, so picks from an earlier showing carry over.
     */
    private void updateShow() {
        if (result == null)
            return;

        List<OrderGiftBean.Card> card = result.getCard();
        cards.clear();
        cards.addAll(card);
        mOrderDetailConponAdapter.notifyDataSetChanged();
        List<String> nocardgoods = result.getNocardgoods();
        // When nocardgoods is null or empty, the goods list and the hint and count views are left
        // as they were.
        if (nocardgoods != null && nocardgoods.size() > 0) {
            goods.clear();
            goods.addAll(nocardgoods);
            prod_hint_layout.setVisibility(View.VISIBLE);
            prod_sum_layout.setVisibility(View.VISIBLE);
            // Shows the goods count from the gift data; for example, a goodscount of 3 reads
            // "共3件".
            prod_num_tv.setText("共" + result.getGoodscount() + "件");
            prod_num_tv.setVisibility(View.VISIBLE);
            giftCardProdAdapter.notifyDataSetChanged();
        }
        // Requires setData before show; cards already on the order are merged into selectCards
        // without duplicates, so they are sent again on confirm.
        List<String> giftcards = orderDetailResult.getData().getResult().getGiftcardno();
        if (giftcards != null && giftcards.size() > 0) {
            for (String giftcard : giftcards) {
                if (!selectCards.contains(giftcard)) {
                    selectCards.add(giftcard);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_shopping_car_dialog_close_im:
                dismiss();
                break;
            case R.id.id_confirm_bt:
                // Nothing is sent without a listener, because the recomputed order would have
                // nowhere to go.
                if (resultListener != null && selectCards != null) {
                    orderComputed();
                }
                break;
            case R.id.gift_card_use_rule_tv:
                showUseRuleDialog();
                break;
            default:break;
        }
    }

    /**
     * Card numbers currently chosen, shared by the item listener, canSelectedCard, updateShow and
     * orderComputed.
     */
    List<String> selectCards = new ArrayList<>();
    private ResultListener resultListener;

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setData(OrderDetailResult orderDetailResult) {
        this.orderDetailResult = orderDetailResult;
    }

    public void setGiftData(OrderGiftBean.Result data) {
        this.result = data;
    }

    /**
     * Receives the recomputed order after a successful request, before the dialog dismisses.
     */
    public interface ResultListener {
        void result(OrderDetailResult orderdetail);
    }

    @Override
    public void show() {
        // updateShow runs after super.show, so setData and setGiftData must be called before show.
        super.show();
        updateShow();
    }
}
