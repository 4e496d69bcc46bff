/*
 * Shows the after-sale progress of one order and lets the user act on it. initData reads the order
 * id from the intent, wires logisticsList into the adapter and calls queryLogisticsInfoData. Its
 * response fills the state rows, the process title and text, and the progress list. It also sets
 * the refund fields that later actions read: refundId, imgs, expressName, expressId and
 * resultBean. updateRefundInfo rebuilds the bottom buttons from server flags, and each button goes
 * through clickByType to a dialog, a request or another screen. Cancel and confirm requests close
 * the screen with OrderDetailActivity.REFRESH_RESULT_CODE, while saving express details reloads
 * the progress in place.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.myorder.adapter.NegotiatedInfoAdapter;
import com.norlavio.cheersmall.ui.myorder.dialog.ExpressInfoDialog;
import com.norlavio.cheersmall.ui.myorder.entity.NegotiatedItemData;
import com.norlavio.cheersmall.ui.myorder.entity.RefundHistoryInfo;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 协商历史详情
 */
public class NegotiatedHistoryActivity extends BaseActivity {

    /**
     * Progress list. Its adapter holds the same logisticsList instance, so that list must be
     * cleared and refilled rather than replaced.
     */
    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.sale_flow_content_layout)
    LinearLayout mSaleFlowContentLayout;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.content)
    TextView contentTv;
    /**
     * Holds one inflated name/content row per state entry; updateStateItem empties it before each
     * refill.
     */
    @BindView(R.id.state_item_layout)
    LinearLayout stateItemLayout;
    /**
     * Receives the action buttons built by createTextView, which also makes it visible.
     */
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    /**
     * Shown only when the refund's button flag cancel equals 1; any other value hides it.
     */
    @BindView(R.id.cancel_refund_tv)
    TextView cancelRefundTv;
    private NegotiatedInfoAdapter mNegotiatedInfoAdapter; // 物流信息列表

    /**
     * Sent as ordersn in every request and handed to the express dialog and the logistics screen;
     * null if the intent lacks the extra.
     */
    private String orderId;
    /**
     * Refund number from the last response, passed to ExpressInfoDialog; null until a refund block
     * arrives.
     */
    private String refundId;
    /**
     * Shared with mNegotiatedInfoAdapter since initData, so it must never be reassigned.
     */
    List<NegotiatedItemData> logisticsList; // 物流信息集合
    /**
     * Refund images, attached only to the last progress entry. updateRefundInfo sets them before
     * the progress loop in the same response, so the loop sees the current images.
     */
    List<String> imgs;
    /**
     * Reassigned for every progress entry, so after a load it only holds the last item built.
     */
    NegotiatedItemData negotiatedItemData;
    /**
     * When true, a back press returns REFRESH_RESULT_CODE to the caller.
     */
    private boolean isRefresh = false;
    /**
     * Express name and number start empty and are overwritten on each load; both are passed to
     * ExpressInfoDialog.
     */
    private String expressName = "";
    private String expressId = "";
    /**
     * 网络请求时返回的对象
     */
    RefundHistoryInfo.Data.Result resultBean;
    /**
     * Y of the last ACTION_DOWN, compared with ACTION_UP to tell a tap from a drag.
     */
    private float lastY = 0;

    /**
     * Asks the server to cancel the after-sale request for orderId. Failure and non-success
     * replies only toast the server message; a null response does nothing and the screen stays
     * open.
     */
    private void cancelSaleAfterRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("ordersn", orderId);

        ParamsApi.orderRefundCancel(map).execute(new ResponseCallback<ApiResponse2>() {
            @Override
            public void onRequestFailure(String faultCode, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onRequestSuccess(ApiResponse2 mApiResponse, String rawData) {
                if (mApiResponse != null) {
                    if (mApiResponse.isSuccess()) {
                        ToastUtils.showToast(mApiResponse.getMsg());
                        // The caller receives REFRESH_RESULT_CODE, the same code sent after
                        // confirming receipt, and from back press when isRefresh is set. The
                        // static flag is also set so OrderDetailActivity reloads.
                        setResult(OrderDetailActivity.REFRESH_RESULT_CODE);
                        OrderDetailActivity.isRefreshOrder = true;
                        finish();
                    } else {
                        ToastUtils.showToast(mApiResponse.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 动态按钮的点击事件
     */
    private void clickByType(final String type) {
        // Types match the strings that updateRefundInfo passes to createTextView. "edit" and
        // unknown types do nothing. "addexpress" and "editexpress" open the same dialog and differ
        // only in the reported event.
        if (TextUtils.equals(type, "edit")) {
            // 编辑不做处理
        } else if (TextUtils.equals(type, "addexpress")) {
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.NEGOTIATION_HISTORY_PAGE_ENTER_THE_COURIER_NUMBER_CLICK, "");
            showExpressInfoDialog();
        } else if (TextUtils.equals(type, "editexpress")) {
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.NEGOTIATION_HISTORY_PAGE_MODIFY_THE_COURIER_NUMBER_CLICK, "");
            showExpressInfoDialog();
        } else if (TextUtils.equals(type, "confirm")) {
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.NEGOTIATION_HISTORY_PAGE_CONFIRM_RECEIPT_CLICK, "");
            showConfirmGetGoodsDialog();
        } else if (TextUtils.equals(type, "barterexpress")) {
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.NEGOTIATION_HISTORY_PAGE_LOGISTICS_TRACKING_CLICK, "");
            // Opens the logistics screen in exchange mode for this order.
            Intent intent = new Intent(NegotiatedHistoryActivity.this, LogisticsInfoActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", "barter");
            startActivity(intent);
        }
    }

    /**
     * Sends the receipt confirmation. Success here means code 200, not isSuccess(). Any non-empty
     * message is toasted after finish() is requested, so it still shows on the way out. Unlike
     * cancelSaleAfterRequest, it leaves OrderDetailActivity.isRefreshOrder alone.
     */
    private void confirmSaleAfterRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("ordersn", orderId);

        ParamsApi.orderFinish(map).execute(new ResponseCallback<ApiResponse2>() {
            @Override
            public void onRequestFailure(String faultCode, String msg) {
                // Shows a fixed text and ignores the server's msg.
                ToastUtils.showToast("后台服务器异常");
            }

            @Override
            public void onRequestSuccess(ApiResponse2 mApiResponse, String rawData) {
                if (mApiResponse != null) {
                    if (mApiResponse.getCode() == 200) {
                        setResult(OrderDetailActivity.REFRESH_RESULT_CODE);
                        finish();
                    }
                    String msg = mApiResponse.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * 动态添加 按钮点击
     */
    private void createTextView(final String content, final String type) {
        // Appends one button, so the call order in updateRefundInfo sets the button order. Each
        // button gets 13sp text, 10dp/5dp padding and an 8dp leading margin. Its colors come from
        // its type, and the type string is captured for the click handler.
        buttonLayout.setVisibility(View.VISIBLE);
        TextView textView = new TextView(this);
        textView.setText(content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor(getTextColorStrByType(type)));
        textView.setBackgroundResource(getBackgroundResource(type));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setPadding(Utils.dip2px(this, 10), Utils.dip2px(this, 5),
                Utils.dip2px(this, 10), Utils.dip2px(this, 5));
        layoutParams.setMargins(Utils.dip2px(this, 8), 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickByType(type);
            }
        });
        textView.setGravity(Gravity.CENTER);
        buttonLayout.addView(textView);
    }

    /**
     * Only "confirm" gets the filled background; every other type, unknown ones included, gets the
     * ring style. getTextColorStrByType pairs it with white or red text.
     */
    private int getBackgroundResource(String type) {
        if (TextUtils.equals(type, "confirm")) {
            // 确认收货
            return R.drawable.order_detail_bottom_pay_bg;
        } else {
            // 其他描边的
            return R.drawable.order_detail_bottom_ring_pay_bg;
        }
    }

    private String getTextColorStrByType(String type) {
        if (TextUtils.equals(type, "confirm")) {
            // 确认收货
            return "#ffffff";
        } else {
            // 其他描边的
            return "#E84136";
        }
    }

    /**
     * 初始化售后流程
     */
    private void queryLogisticsInfoData() {
        // Loads the after-sale schedule for orderId. Failure shows the server-error state. Success
        // shows content even if the body or result is null, and then nothing is updated. Refund
        // info is applied before the progress loop so that imgs belongs to this response.
        mStateView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("ordersn", orderId);

        ParamsApi.orderRefundSchedule(map).execute(new ResponseCallback<RefundHistoryInfo>() {
            @Override
            public void onRequestFailure(String faultCode, String msg) {
                mStateView.showServerError();
            }

            @Override
            public void onRequestSuccess(RefundHistoryInfo mRefundHistoryInfo, String rawData) {
                LogUtil2.logInfoWithTag(TAG, "请求的售后进度：" + rawData);
                mStateView.showContent();
                if (mRefundHistoryInfo != null) {
                    RefundHistoryInfo.Data data = mRefundHistoryInfo.getData();
                    if (data != null && data.getResult() != null) {
                        // Kept for cancatToSeller. It stays null until the first successful
                        // result, so the contact action does nothing before then.
                        resultBean = data.getResult();
                        List<RefundHistoryInfo.Data.Result.State> state = resultBean.getState();
                        if (state != null && state.size() > 0) {
                            // An empty state list leaves the previous rows on screen.
                            updateStateItem(state);
                        }
                        RefundHistoryInfo.Data.Result.Refund refund = resultBean.getRefund();
                        if (refund != null) {
                            updateRefundInfo(refund);
                        }
                        RefundHistoryInfo.Data.Result.Process process = resultBean.getProcess();
                        if (process != null) {
                            String title = process.getTitle();
                            String content = process.getContent();
                            titleTv.setText(title);
                            contentTv.setText(content);
                        }
                        List<List<String>> progress = resultBean.getProgress();
                        // The list is cleared only inside this branch, so a null or empty progress
                        // keeps the old items.
                        if (progress != null && progress.size() > 0) {
                            logisticsList.clear();
                            for (int i = 0; i < progress.size(); i++) {
                                List<String> list = progress.get(i);
                                // Each entry is [title, optional subtitles..., date]. Null or
                                // empty entries are skipped.
                                if (list != null && list.size() > 0) {
                                    String title = list.get(0);
                                    negotiatedItemData = new NegotiatedItemData();
                                    negotiatedItemData.setTitle(title);

                                    // 拼装图片数据
                                    if (i == progress.size() - 1) {
                                        if (imgs != null && imgs.size() > 0) {
                                            negotiatedItemData.setImages(imgs);
                                        }
                                    }

                                    // With two or more elements the last is the date; e.g.
                                    // ["Applied", "time"] gives title "Applied" and date "time"
                                    // with no subtitles. A one-element entry has a title only.
                                    if (list.size() > 1) {
                                        String date = list.get(list.size() - 1);
                                        negotiatedItemData.setDate(date);
                                    }
                                    // With three or more elements the list is trimmed in place and
                                    // passed on. For example, ["Applied", "a", "b", "time"]
                                    // becomes ["a", "time"]... no: remove(0) gives ["a", "b",
                                    // "time"], then removing the last gives ["a", "b"] as
                                    // subtitles.
                                    if (list.size() > 2) {
                                        // 移除第一个（Title）和最后一个（日期）
                                        list.remove(0);
                                        list.remove(list.size() - 1);
                                        negotiatedItemData.setSubTitles(list);
                                    }
                                    logisticsList.add(negotiatedItemData);
                                }
                            }
                            // 物流信息 刷新
                            mNegotiatedInfoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void showConfirmGetGoodsDialog() {
        // Cancel just dismisses; OK starts confirmSaleAfterRequest, whose callback may later
        // finish the screen.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("是否确认收货？");
        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmSaleAfterRequest();
                dialog.dismiss();
            }
        });
        // 显示
        normalDialog.show();
    }

    /**
     * 简单的填写快递信息
     */
    private void showExpressInfoDialog() {
        // Seeds the dialog with order, refund id and the current express values. Its okClick
        // reloads the whole progress, which also rebuilds the buttons from the new flags.
        ExpressInfoDialog expressInfoDialog = new ExpressInfoDialog(this);
        expressInfoDialog.setOrderId(orderId);
        expressInfoDialog.setRefundId(refundId);
        expressInfoDialog.setExpressName(expressName);
        expressInfoDialog.setExpressId(expressId);
        expressInfoDialog.setExpressClickListener(new ExpressInfoDialog.ExpressClickListener() {
            @Override
            public void okClick() {
                queryLogisticsInfoData();
            }
        });
        expressInfoDialog.show();
    }

    /**
     * 撤销售后
     */
    private void showRefundCancelDialog() {
        // Reports the click, then asks before cancelling. Each dialog button also reports its own
        // event.
        Utils.reqesutReportAgent(this, MobclickAgentReportConstent.NEGOTIATION_HISTORY_PAGE_REFUND_CLICK, "");
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("确定撤销退款申请吗？");
        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.reqesutReportAgent(NegotiatedHistoryActivity.this, MobclickAgentReportConstent.APPLICATION_CANCELED_ALERT_CANCEL_CLICK, "");
                dialog.dismiss();
            }
        });
        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.reqesutReportAgent(NegotiatedHistoryActivity.this, MobclickAgentReportConstent.APPLICATION_CANCELED_ALERT_CONFIRM_CLICK, "");
                cancelSaleAfterRequest();
                dialog.dismiss();
            }
        });
        // 显示
        normalDialog.show();
    }

    /**
     * 更新 上部退款信息
     */
    private void updateRefundInfo(RefundHistoryInfo.Data.Result.Refund refund) {
        // Copies refund number, images and express fields even when they are null. A null button
        // block leaves cancel visibility and existing buttons untouched.
        if (refund != null) {
            refundId = refund.getRefundno();
            imgs = refund.getImgs();
            expressName = refund.getExpress();
            expressId = refund.getExpresssn();
            RefundHistoryInfo.Data.Result.Refund.Button button = refund.getButton();
            if (button != null) {
                // 撤销售后按钮
                if (button.getCancel() == 1) {
                    cancelRefundTv.setVisibility(View.VISIBLE);
                } else {
                    cancelRefundTv.setVisibility(View.GONE);
                }
                if (buttonLayout != null) {
                    // Clearing first keeps a reload, for example after saving express details,
                    // from doubling the buttons.
                    buttonLayout.removeAllViews();
                }
                // 换货物流跟踪
                if (1 == button.getBarterexpress()) {
                    createTextView("换货物流跟踪", "barterexpress");
                }
                // 确认收到换货商品
                if (1 == button.getConfirm()) {
                    createTextView("确认收到换货商品", "confirm");
                }
                // 修改快递单号
                if (1 == button.getEditexpress()) {
                    createTextView("修改快递单号", "editexpress");
                }
                // 输入快递单号
                if (1 == button.getAddexpress()) {
                    createTextView("输入快递单号", "addexpress");
                }
            }
        }
    }

    /**
     * 更新 时间  状态
     */
    private void updateStateItem(final List<RefundHistoryInfo.Data.Result.State> state) {
        // Rebuilds the state rows; a null or empty list changes nothing.
        if (state != null && state.size() > 0) {
            if (stateItemLayout != null) {
                stateItemLayout.removeAllViews();
            }
            for (RefundHistoryInfo.Data.Result.State state1 : state) {
                // Inflated with no parent, so the row is created standalone and then added to
                // stateItemLayout.
                View inflate = View.inflate(this, R.layout.neg_his_item_layout, null);
                TextView name = (TextView) inflate.findViewById(R.id.name);
                TextView content = (TextView) inflate.findViewById(R.id.content);

                name.setText(state1.getName());
                content.setText(state1.getContent());
                stateItemLayout.addView(inflate);
            }
        }
    }

    /**
     * 联系卖家（七鱼客服系统）
     */
    public void cancatToSeller() {
        // Opens the customer-service chat with an order card and the user's profile. It does
        // nothing until a schedule response has set resultBean.
        if (resultBean != null) {
            String tips = "exampleshop://shop.example/mall_orderdetail?ordersn=" + orderId;
            ConsultSource source = new ConsultSource(tips, "Android客户端" + orderId, "Android" + orderId);
            Unicorn.updateOptions(Utils.getConfigOptions());

            // Defaults to orderId, replaced by the content of any state row named "订单编号"; if
            // several match, the last one wins.
            String serialNumber = orderId;
            List<RefundHistoryInfo.Data.Result.State> state = resultBean.getState();
            if (state != null && state.size() > 0) {

                for (RefundHistoryInfo.Data.Result.State state1 : state) {
                    if (TextUtils.equals("订单编号", state1.getName())) {
                        serialNumber = state1.getContent();
                    }
                }
            }
            // One tag whose data is the JSON object {"orderId": orderId}.
            List<ProductDetail.Tag> tags = new ArrayList<>();
            ProductDetail.Tag tag = new ProductDetail.Tag();
            tag.setLabel("订单详情");
            tag.setFocusIframe("订单详情");
            JSONObject tagData = new JSONObject();
            tagData.put("orderId", orderId);
            tag.setData(tagData.toJSONString());
            tags.add(tag);
            // The card is sent automatically on every open, is shown, and has an empty picture.
            // The result title serves as both its title and its note.
            source.productDetail = new ProductDetail.Builder()
                    .setSendByUser(false)
                    .setAlwaysSend(true)
                    .setShow(1)
                    .setPicture("") // 商品图片 url
                    .setDesc("订单编号：" + serialNumber)
                    .setTitle(resultBean.getTitle()) // 商品标题
                    .setUrl(tips) // 商品页面 url
                    .setTags(tags) // 附带的标签
                    .setNote(resultBean.getTitle()) // 备注信息
                    .build();

            // 身份信息
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = Utils.getUserId();

            // Profile fields are key/value objects: real_name, avatar and an empty mobile_phone
            // marked as not hidden.
            JSONArray userData = new JSONArray();
            JSONObject realName = new JSONObject();
            realName.put("key", "real_name");
            realName.put("value", Utils.getNickName());
            userData.add(realName);
            JSONObject avatar = new JSONObject();
            avatar.put("key", "avatar");
            avatar.put("value", Utils.getAvatarUrl());
            userData.add(avatar);
            JSONObject mobilePhone = new JSONObject();
            mobilePhone.put("key", "mobile_phone");
            mobilePhone.put("value", "");
            mobilePhone.put("hidden", false);
            userData.add(mobilePhone);
            userInfo.data = userData.toJSONString();
            // User info is set before openServiceActivity so the opened session carries it.
            Unicorn.setUserInfo(userInfo);

            // 跳转到在线客服页面
            Unicorn.openServiceActivity(this, "商城客服", source);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only down and up matter; move is just logged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            LogUtil2.logInfoWithTag(TAG, "down" + event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            LogUtil2.logInfoWithTag(TAG, "move" + event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: down at 300 and up at 306 gives distance 6, which counts as a tap. If
            // isFastDoubleClick says it came under 100 ms after the last accepted tap, true is
            // returned and views never get the up, so the click is dropped. Drags of 10 px or more
            // skip the timer.
            float distance = event.getY() - lastY;
            if (Math.abs(distance) < 10) { // 按下抬起 手指位置变化在10个像素点以内，我们认为它为单击事件
                LogUtil2.logInfoWithTag(TAG, "点击");
                if (isFastDoubleClick())
                    return true;
            }
            LogUtil2.logInfoWithTag(TAG, "up" + event.getY());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_negotiated_info_layout);
    }

    @Override
    public void initData() {
        // Reads the order id before any request uses it.
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
        }
        // 初始化界面和网络请求
        logisticsList = new ArrayList<>();
        mNegotiatedInfoAdapter = new NegotiatedInfoAdapter(this, logisticsList);
        mContentRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mContentRv.setAdapter(mNegotiatedInfoAdapter);
        queryLogisticsInfoData();
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void onBackPressed() {
        // Sets the refresh code before super closes the screen, otherwise the caller gets no
        // result code.
        if (isRefresh) {
            setResult(OrderDetailActivity.REFRESH_RESULT_CODE);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    private long lastClickTime;

    /**
     * Reports a tap as too fast when it comes 1–99 ms after the last accepted one. lastClickTime
     * only moves on accepted taps, and it starts at 0, so the first tap passes. Example: accept at
     * 1000; 1050 is fast (50) and keeps 1000; 1120 gives 120, is accepted and stores 1120. A gap
     * of 0 is not treated as fast.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 100) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Both back views finish without a result code, unlike a back press with isRefresh set.
     */
    @OnClick({R.id.title_back_img,R.id.coupon_back_layout, R.id.cancel_refund_tv,R.id.customer_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img: // 返回
            case R.id.coupon_back_layout: // 返回
                finish();
                break;
            case R.id.cancel_refund_tv:
                showRefundCancelDialog();
                break;
            case R.id.customer_iv:
                Utils.reqesutReportAgent(this, MobclickAgentReportConstent.NEGOTIATION_HISTORY_PAGE_TITLE_CUSTOMER_SERVICE_CLICK, "");
                cancatToSeller();
                break;
        }
    }
}
