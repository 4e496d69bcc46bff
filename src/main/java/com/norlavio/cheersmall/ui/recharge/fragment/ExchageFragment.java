/*
 * Runs a two-tab screen that exchanges points (credit) for gold coins and gold coins for points.
 * Tapping a tab resets both inputs and calls getExchangeRatio, whose response sets the shared
 * credit_rate and gold_rate fields and then refreshes the cached user balance through
 * refreshUserData. Text watchers on the two inputs use those rates through setEditResult to
 * preview the converted amount, and stay idle while either rate is 0. The commit buttons check the
 * input against a minimum and against the balance cached under "user_info_data" before exchange
 * sends the request. On success, exchange clears the form and refreshes the balance again.
 */
package com.norlavio.cheersmall.ui.recharge.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.recharge.entity.ExChangeResult;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ThtBigDecimal;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.GsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class ExchageFragment extends BaseFragment {

    @BindView(R.id.credit_to_gold_tv_conmmit)
    TextView credit_to_gold_tv_conmmit;

    @BindView(R.id.credit_to_gold_view)
    RelativeLayout credit_to_gold_view;

    @BindView(R.id.gold_to_credit_tv_conmmit)
    TextView gold_to_credit_tv_conmmit;

    @BindView(R.id.gold_to_credit_view)
    RelativeLayout gold_to_credit_view;

    @BindView(R.id.id_credit_input_edit)
    EditText id_credit_input_edit;

    @BindView(R.id.id_credit_to_gold_result_tv)
    TextView id_credit_to_gold_result_tv;

    @BindView(R.id.id_credit_to_gold_tv_parent)
    TextView id_credit_to_gold_tv_parent;

    @BindView(R.id.id_gold_input_edit)
    EditText id_gold_input_edit;

    @BindView(R.id.id_gold_to_credit_result_tv)
    TextView id_gold_to_credit_result_tv;

    @BindView(R.id.id_gold_to_credit_tv_parent)
    TextView id_gold_to_credit_tv_parent;

    @BindView(R.id.id_rate_tv)
    TextView id_rate_tv;

    /**
     * First field of the last parsed "a:b" rate string from getExchangeRatio. 0 means no rate is
     * known, which keeps both text watchers from previewing. Reset to 0 when the ratio request
     * fails.
     */
    private double credit_rate = 0;

    /**
     * Second field of the same rate string. setEditResult works from both rates, so both must be
     * non-zero before any preview is computed.
     */
    private double gold_rate = 0;

    private String credit_limit = "0";

    private String gold_limit = "0";

    /**
     * Length threshold for the gold input: a rejected decimal entry is trimmed only once the text
     * is longer than this many characters.
     */
    private int MAX_LENGTH = 3;

    @Override
    public int setContentView() {
        return R.layout.fragment_exchange_layout;

    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {
        // Starts on the credit-to-gold tab, matching the type 1 ratio requested in initdata.
        credit_to_gold_view.setVisibility(View.VISIBLE);
        gold_to_credit_view.setVisibility(View.GONE);


    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initdata() {
        // Loads the credit-to-gold rate for the default tab. Until it arrives both rates are 0,
        // and typing shows no preview.
        getExchangeRatio(1);
    }

    @Override
    protected void initListener() {
        // The credit field writes its preview into id_credit_to_gold_result_tv.
        id_credit_input_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the preview until both rates are non-zero and the field holds text.
                if (credit_rate != 0 && gold_rate != 0) {
                    if (s.length() > 0) {
                        // Whole numbers with a leading zero are rewritten: "05" loses its first
                        // character, becomes "5", and the cursor goes to position 1. setText fires
                        // this watcher again, and that second pass computes the preview for the
                        // trimmed text. Text with a point, such as "0.5", is previewed as it is.
                        if (!s.toString().contains(".")) {
                            if (!(s.length() >= 2 && s.toString().startsWith("0"))) {
                                setEditResult(id_credit_to_gold_result_tv, credit_rate, gold_rate, s.toString(), 1);
                            } else {
                                s.delete(0, 1);
                                id_credit_input_edit.setText(s);
                                id_credit_input_edit.setSelection(1);
                            }
                        } else {
                            setEditResult(id_credit_to_gold_result_tv, credit_rate, gold_rate, s.toString(), 1);
                        }


                    }
                }
            }
        });

        id_gold_input_edit.addTextChangedListener(new TextWatcher() {
            // temp is captured in onTextChanged and read in afterTextChanged for the length check.
            // The selection is read at the start of afterTextChanged, before any edit here moves
            // the cursor.
            CharSequence temp;
            int selectionStart;
            int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = id_gold_input_edit.getSelectionStart();
                selectionEnd = id_gold_input_edit.getSelectionEnd();
                if (credit_rate != 0 && gold_rate != 0) {
                    if (s.length() > 0) {
                        // Text with a point is previewed only when Utils.isOnlyPointNumber accepts
                        // it. Whole numbers follow the same leading-zero rule as the credit field,
                        // e.g. "07" becomes "7".
                        if (s.toString().contains(".")) {
                            if (Utils.isOnlyPointNumber(s.toString())) {
                                setEditResult(id_gold_to_credit_result_tv, credit_rate, gold_rate, s.toString(), 1);
                            }
                        } else {
                            if (!(s.length() >= 2 && s.toString().startsWith("0"))) {
                                setEditResult(id_gold_to_credit_result_tv, credit_rate, gold_rate, s.toString(), 1);
                            } else {
                                s.delete(0, 1);
                                id_gold_input_edit.setText(s);
                                id_gold_input_edit.setSelection(1);
                            }
                        }


                        // Second pass over the same text: a point entry that isOnlyPointNumber
                        // rejects, once longer than MAX_LENGTH, loses the span from one character
                        // before the cursor to the selection end. The cursor is then put back one
                        // place earlier and a toast is shown. Because setText re-enters this
                        // watcher, the trimmed text is checked and previewed again.
                        if (s.toString().contains(".")) {
                            if (!Utils.isOnlyPointNumber(s.toString())) {
                                if (temp.length() > MAX_LENGTH) {
                                    int tempSelection = selectionStart - 1;
                                    s.delete(selectionStart - 1, selectionEnd);
                                    id_gold_input_edit.setText(s);
                                    id_gold_input_edit.setSelection(tempSelection);
                                    ToastUtils.showToast(id_gold_to_credit_result_tv, "最多输入2为小数");
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Handles both tab headers, both commit buttons and both rule links.
     */
    @OnClick({R.id.id_credit_to_gold_tv_parent, R.id.id_gold_to_credit_tv_parent, R.id.credit_to_gold_tv_conmmit, R.id.gold_to_credit_tv_conmmit, R.id.id_credit_rule, R.id.id_gold_rule})
    public void onClick(View view) {
        Intent in;
        AccountUserDataResult cachedata;
        BigDecimal ratio;
        switch (view.getId()) {
            // Switching tabs clears both inputs and requests the rate for the new direction,
            // because credit_rate and gold_rate are shared and must be replaced with that
            // direction's values. The progress dialog opened here is dismissed by either
            // getExchangeRatio callback.
            case R.id.id_credit_to_gold_tv_parent:
                Utils.reqesutReportAgent(getActivity(),"chargecenter_Tab_Points_for_gold_coins_click","");
                Utils.mobclickAgent(this.mActivity, "recharge_credit_to_gold", "兑换详情_积分兑换金币", "44");
                id_credit_to_gold_tv_parent.setBackgroundResource(R.drawable.exchange_bule_corner_focus);
                id_gold_to_credit_tv_parent.setBackgroundResource(R.drawable.exchange_gray_corner_unfocus);
                PromptUtils.showProgressDialog(mActivity, "", false);
                credit_to_gold_view.setVisibility(View.VISIBLE);
                gold_to_credit_view.setVisibility(View.GONE);
                id_credit_input_edit.setText("");
                id_gold_input_edit.setText("");
                id_credit_input_edit.setHint("0");
                id_gold_input_edit.setHint("0");
                getExchangeRatio(1);
                break;
            case R.id.id_gold_to_credit_tv_parent:
                Utils.reqesutReportAgent(getActivity(),"chargecenter_Tab_Gold_Coin_Exchange_Points_click","");
                Utils.mobclickAgent(this.mActivity, "recharge_gold_to_credit", "兑换详情_金币兑换积分", "44");
                id_credit_to_gold_tv_parent.setBackgroundResource(R.drawable.exchange_gray_corner_unfocus);
                id_gold_to_credit_tv_parent.setBackgroundResource(R.drawable.exchange_bule_corner_focus);
                PromptUtils.showProgressDialog(mActivity, "", false);
                credit_to_gold_view.setVisibility(View.GONE);
                gold_to_credit_view.setVisibility(View.VISIBLE);
                id_credit_input_edit.setText("");
                id_gold_input_edit.setText("");
                id_credit_input_edit.setHint("0");
                id_gold_input_edit.setHint("0");
                getExchangeRatio(2);
                break;
            // Opens the rule page in MallWebViewActivity, passing its title and URL as extras. The
            // gold rule case below works the same way.
            case R.id.id_credit_rule:
                in = new Intent(mActivity, MallWebViewActivity.class);
                in.putExtra("web_title", "积分规则");
                in.putExtra("web_url", "http://www.mall.example/scoreRule.html");
                startActivity(in);
                break;
            case R.id.id_gold_rule:
                in = new Intent(mActivity, MallWebViewActivity.class);
                in.putExtra("web_title", "金币规则");
                in.putExtra("web_url", "http://www.mall.example/coinRule.html");
                startActivity(in);
                break;
            case R.id.credit_to_gold_tv_conmmit:
                Utils.reqesutReportAgent(getActivity(),"chargecenter_Confirm_exchange_Button_click","");
                // An empty input stops here with a prompt. Otherwise the balance comes from the
                // user data cached under "user_info_data", which refreshUserData keeps current.
                if (TextUtils.isEmpty(id_credit_input_edit.getText().toString())) {
                    ToastUtils.showToast(id_credit_to_gold_tv_parent, "请输入需要兑换的积分");
                    return;
                } else {
                    cachedata = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
                    // When the cached data or its balance is missing, the request is sent without
                    // local checks and without a progress dialog.
                    if (cachedata != null && cachedata.getData() != null && cachedata.getData().getResult().getBalance() != null) {
                        if (TextUtils.isEmpty(cachedata.getData().getResult().getBalance().getCredit())) {
                            ToastUtils.showToast(id_credit_input_edit, "积分不足,请充值！");
                            return;
                        } else {
                            // Minimum credit amount, derived from credit_rate and 10 through
                            // ThtBigDecimal.div. The toast shows it after ThtBigDecimal.round with
                            // 0.
                            ratio = ThtBigDecimal.div(credit_rate, 10, 7);
                            // The credit balance is parsed with Integer.parseInt, so it must be a
                            // whole-number string. A balance of 0 or below clears the field and
                            // its preview with a recharge prompt.
                            if (!TextUtils.isEmpty(cachedata.getData().getResult().getBalance().getCredit()) && Integer.parseInt(cachedata.getData().getResult().getBalance().getCredit()) > 0) {
                                // Order of checks: an input below the minimum only warns and keeps
                                // the text. A balance smaller than the input clears the field and
                                // its preview. Only when both checks pass is the dialog shown and
                                // exchange(1, ...) sent.
                                if (ThtBigDecimal.smallThan(id_credit_input_edit.getText().toString(),ratio.toString())){
                                    ToastUtils.showToast(id_credit_input_edit, "兑换积分不能低于"+ThtBigDecimal.round(ratio.toString(),0)) ;
                                } else if (ThtBigDecimal.smallThan(cachedata.getData().getResult().getBalance().getCredit(),id_credit_input_edit.getText().toString())){
                                    ToastUtils.showToast(id_credit_input_edit, "积分不足,请充值!");
                                    id_credit_input_edit.setText("");
                                    id_credit_input_edit.setHint("0");
                                    id_credit_to_gold_result_tv.setText("");
                                } else {
                                    PromptUtils.showProgressDialog(mActivity, "", false);
                                    exchange(1, id_credit_input_edit.getText().toString());
                                }
                            } else {
                                ToastUtils.showToast(id_credit_to_gold_tv_parent, "积分不足,请充值！");
                                id_credit_input_edit.setText("");
                                id_credit_input_edit.setHint("0");
                                id_credit_to_gold_result_tv.setText("");
                            }
                        }
                    } else {
                        exchange(1, id_credit_input_edit.getText().toString());
                        return;
                    }


                }
                break;
            case R.id.gold_to_credit_tv_conmmit:
                Utils.reqesutReportAgent(getActivity(),"chargecenter_Confirm_exchange_Button_click","");
                // Mirrors the credit commit path using the gold balance. That balance is parsed
                // with Double.parseDouble, so it may carry decimals.
                if (TextUtils.isEmpty(id_gold_input_edit.getText().toString())) {
                    ToastUtils.showToast(gold_to_credit_tv_conmmit, "请输入需要兑换的金币");
                    return;
                } else {
                    cachedata = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
                    if (cachedata != null && cachedata.getData() != null && cachedata.getData().getResult().getBalance() != null) {
                        if (TextUtils.isEmpty(cachedata.getData().getResult().getBalance().getGold())) {
                            ToastUtils.showToast(id_credit_input_edit, "金币不足,请充值！");
                            return;
                        } else {
                            // The gold minimum is also derived from credit_rate; on this tab
                            // credit_rate holds the first field of the gold-to-credit rate string.
                            // The toast rounds it with 1 instead of 0.
                            ratio = ThtBigDecimal.div(credit_rate, 10, 7);
                            if (!TextUtils.isEmpty(cachedata.getData().getResult().getBalance().getGold()) && Double.parseDouble(cachedata.getData().getResult().getBalance().getGold()) > 0) {
                                if (ThtBigDecimal.smallThan(id_gold_input_edit.getText().toString(),ratio.toString())){
                                    ToastUtils.showToast(id_gold_input_edit, "兑换金币不能低于" + ThtBigDecimal.round(ratio.toString(),1));
                                } else if (ThtBigDecimal.smallThan(cachedata.getData().getResult().getBalance().getGold(),id_gold_input_edit.getText().toString())){
                                    ToastUtils.showToast(id_gold_input_edit, "金币不足,请充值!");
                                    id_gold_input_edit.setText("");
                                    id_gold_input_edit.setHint("0");
                                    id_gold_to_credit_result_tv.setText("");
                                }
                                else {
                                    PromptUtils.showProgressDialog(mActivity, "", false);
                                    exchange(2, id_gold_input_edit.getText().toString());
                                }
                            } else {
                                ToastUtils.showToast(id_credit_to_gold_tv_parent, "金币不足,请充值！");
                                id_gold_input_edit.setText("");
                                id_gold_input_edit.setHint("0");
                                id_gold_to_credit_result_tv.setText("");
                            }
                        }
                    } else {
                        exchange(2, id_gold_input_edit.getText().toString());
                        return;
                    }

                }
                break;
        }
    }


    /**
     * Sends the exchange request. Type 1 posts the amount as "credit" to creditExchangeGold, and
     * type 2 posts it as "gold" to creditExchangeCredit. Any other type leaves request null, and
     * both callers pass only 1 or 2. The amount string is sent exactly as typed.
     */
    private void exchange(int type, String exchange_question) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());

        RequestBuilder<ApiResponse2> request = null;

        switch (type) {
            case 1:
                params.put("credit", exchange_question);
                request = ParamsApi.creditExchangeGold(params);
                break;
            case 2:
                params.put("gold", exchange_question);
                request = ParamsApi.creditExchangeCredit(params);
                break;
        }

        request.execute(new ResponseCallback<ApiResponse2>() {
            @Override
            public void onRequestFailure(String error, String message) {
                // Dismisses the dialog from the commit path and picks the message by current
                // connectivity: no network gives str_net_error, otherwise str_server_error.
                PromptUtils.dismissProgressDialog();
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast(id_credit_to_gold_tv_parent, R.string.str_net_error);
                } else {
                    ToastUtils.showToast(id_credit_to_gold_tv_parent, R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(ApiResponse2 exchangeResult, String message) {
                PromptUtils.dismissProgressDialog();
                // Only code 200 clears both forms and refreshes the balance, so the next commit
                // checks against the new amount. Any other code shows the server message and keeps
                // the input. A null response only dismisses the dialog.
                if (exchangeResult != null) {
                    if (exchangeResult.getCode() == 200) {
                        id_credit_input_edit.setText("");
                        id_gold_input_edit.setText("");
                        id_credit_input_edit.setHint("0");
                        id_gold_input_edit.setHint("0");
                        id_credit_to_gold_result_tv.setText("");
                        id_gold_to_credit_result_tv.setText("");
                        ToastUtils.showToast(id_credit_to_gold_tv_parent, "兑换成功");
                        refreshUserData();
                    } else {
                        ToastUtils.showToast(id_credit_to_gold_tv_parent, exchangeResult.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 1积分兑换金币 2金币兑换积分
     */
    private void getExchangeRatio(int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        // The request carries only the token. The response holds both direction strings, and type
        // chooses which one is shown and parsed.
        ParamsApi.creditExchangeRatio(params).execute(new ResponseCallback<ExChangeResult>() {
            @Override
            public void onRequestFailure(String error, String message) {
                PromptUtils.dismissProgressDialog();
                // Resetting both rates to 0 disables the preview in both watchers until a later
                // request succeeds.
                credit_rate = 0;
                gold_rate = 0;
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast(id_credit_to_gold_tv_parent, R.string.str_net_error);
                } else {
                    ToastUtils.showToast(id_credit_to_gold_tv_parent, R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(ExChangeResult exChangeResult, String message) {
                PromptUtils.dismissProgressDialog();
                // Inputs and previews are cleared before the result is checked, so even a non-200
                // code leaves an empty form. setText("") re-enters the watchers, but their
                // empty-text guard makes that a no-op.
                id_credit_input_edit.setText("");
                id_gold_input_edit.setText("");
                id_credit_input_edit.setHint("0");
                id_gold_input_edit.setHint("0");
                id_credit_to_gold_result_tv.setText("");
                id_gold_to_credit_result_tv.setText("");
                if (exChangeResult != null) {
                    if (exChangeResult.getCode() == 200) {
                        if (type == 1) {
                            id_rate_tv.setText(exChangeResult.getData().getResult().getCredit_to_gold());
                            // The rate string is split on ":" and both parts are parsed as
                            // doubles, e.g. "100:1" gives credit_rate 100.0 and gold_rate 1.0. A
                            // string without ":" keeps the rates from before this call.
                            if (exChangeResult.getData().getResult().getCredit_to_gold().contains(":")) {
                                credit_rate = Double.parseDouble(exChangeResult.getData().getResult().getCredit_to_gold().split(":")[0]);
                                gold_rate = Double.parseDouble(exChangeResult.getData().getResult().getCredit_to_gold().split(":")[1]);
                            }
                        } else if (type == 2) {
                            id_rate_tv.setText(exChangeResult.getData().getResult().getGold_to_credit());
                            if (exChangeResult.getData().getResult().getGold_to_credit().contains(":")) {
                                credit_rate = Double.parseDouble(exChangeResult.getData().getResult().getGold_to_credit().split(":")[0]);
                                gold_rate = Double.parseDouble(exChangeResult.getData().getResult().getGold_to_credit().split(":")[1]);
                            }
                        }
                        // Refreshes the cached balance that the commit checks read.
                        refreshUserData();
                    } else {
                        ToastUtils.showToast(id_credit_to_gold_tv_parent, exChangeResult.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 按兑换比例计算输入值并显示结果
     */
    private void setEditResult(TextView textView, double credi_ratio, double gold_ratio, String eidt_val, int num) {

        // toVal is computed from credit_ratio and gold_ratio by ThtBigDecimal.div with 7 as its
        // last argument. eidt_val is then passed with toVal to the same method with num, which
        // both watchers pass as 1. The result string replaces the preview text.
        String toVal = ThtBigDecimal.div(credi_ratio, gold_ratio, 7).toString();
        String result;

        result = ThtBigDecimal.div(eidt_val, toVal, num).toString();

        textView.setText(result);
    }


    /**
     * Reloads the user detail and stores it under "user_info_data" in CacheHelper and, as JSON, in
     * AppFlagStore. onClick reads that key for its balance checks.
     */
    private void refreshUserData() {
        ParamsApi.getUserDetail().execute(new ResponseCallback<AccountUserDataResult>() {

            @Override
            public void onRequestSuccess(AccountUserDataResult result, String content) {
                // Code 204 jumps to the mall home page and returns before caching, so the old
                // cached data stays in place.
                if (result != null && result.getCode() == 204) {
                    ShopUtil.shopJumpByUrl(getActivity(), "yxcheersmall://yuexiang/mallHomePage");

                    return;
                }
                CacheHelper.getInstance().put("user_info_data", result);
                AppFlagStore.getInstance().putString("user_info_data", GsonUtil.toJson2(result));
                // A non-empty token-fail field shows str_user_token_error and closes the host
                // activity. Otherwise, listeners of KEY_REFRESH_CREDIT_GOLD are told the balance
                // changed. In both cases the result is already cached before this check.
                if (result != null && !TextUtils.isEmpty(result.getTokenFail())) {
                    ToastUtils.showToast(id_credit_to_gold_tv_parent, R.string.str_user_token_error);
                    mActivity.finish();
                } else {
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_REFRESH_CREDIT_GOLD);
                }
            }

            // Failures are ignored, so the cache keeps its previous contents.
            @Override
            public void onRequestFailure(String error, String content) {
            }
        });
    }

}
