/*
 * Reads an order number the user typed and sends it, with the stored token, to the order-bind
 * request. The returned order list goes to the hosting MallTaobaoOrderSearchActivity, which
 * switches to fragment 1 when orders came back and to fragment 2 when none did. The search button
 * and the search icon both reach searchTaobaoOrder through onClick. The back layout closes the
 * activity, and one more view opens another app. mStateView shows loading while the request runs
 * and is set back to content in every failure callback and every success callback.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderSearchActivity;
import com.norlavio.cheersmall.ui.taobaoorder.entity.TaobaoOrderBindResult;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 淘宝订单—搜索页面
 */
public class TaobaoOrderSearchFragment extends BaseFragment {


    @BindView(R.id.taobao_order_search_to_app)
    View taobaoOrderSearchToApp;
    @BindView(R.id.taobao_order_search_et)
    TextView taobaoOrderSearchEt;
    @BindView(R.id.taobao_order_search_icon)
    View taobaoOrderSearchIcon;
    @BindView(R.id.taobao_order_search_btn)
    View taobaoOrderSearchBtn;
    private Uri uri;

    /**
     * Starts as an empty list from initdata and is replaced by the list from the latest successful
     * search. It may then be null if the response carried no list.
     */
    List<TaobaoOrderBindResult.Data.Result.Order> taobaoOrderInfos;


    @Override
    public void initBefore() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_taobao_order_search_layout;
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void initView() {

    }

    @Override
    public void initdata() {

        taobaoOrderInfos = new ArrayList<TaobaoOrderBindResult.Data.Result.Order>() ;

    }


    /**
     * The click is reported first, so it is counted even when the input is then rejected as empty.
     */
    private void searchTaobaoOrder(){
        Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.ORDERPAGE_TAOBAO_TAOBAO_ORDER_RETRIEVAL_CLICK,"淘宝订单找回");
        // Empty input stops here with a toast saying the order number must not be empty, and no
        // request is sent. Input made only of spaces passes this check, because trimming happens
        // afterwards.
        if (taobaoOrderSearchEt.getText() == null || taobaoOrderSearchEt.getText().length() == 0) {
            ToastUtils.showToast("订单号不能为空！");
        } else {

            // The trimmed text is what is sent; for example, "  123 " is sent as "123".
            String orderSn = taobaoOrderSearchEt.getText().toString().trim();
            mStateView.showLoading();

            HashMap<String, String> map = new HashMap<>();
            map.put("ordersn",orderSn);
            map.put("token", Utils.getToken());
            ParamsApi.taobaoOrderBind(map).execute(new ResponseCallback<TaobaoOrderBindResult>() {
                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    // Failures are split by current connectivity: no network gives a network-error
                    // toast, anything else gives a server-error toast. Both branches restore the
                    // content view so the loading state does not stay on screen.
                    if (!NetUtils.isNetworkConnected()){
                        mStateView.showContent();
                        ToastUtils.showToast("网络异常，请检查!");
                    }else {
                        mStateView.showContent();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                }

                @Override
                public void onRequestSuccess(TaobaoOrderBindResult taobaoOrderBindResult, String successMsg) {
                    // Content is shown before any check, so a null result returns the user to the
                    // input with no message.
                    mStateView.showContent();
                    if (taobaoOrderBindResult != null) {
                        if (taobaoOrderBindResult.isSuccess() && taobaoOrderBindResult.getData() != null) {

                            taobaoOrderInfos = taobaoOrderBindResult.getData().getResult().getList();

                            // The page changes only when the host is
                            // MallTaobaoOrderSearchActivity. A list of 3 orders goes to
                            // changeFragment(1, list), while a null or empty list goes to
                            // changeFragment(2, list).
                            if (getActivity() instanceof MallTaobaoOrderSearchActivity) {
                                if (taobaoOrderInfos == null || taobaoOrderInfos.size() == 0) {
                                    ((MallTaobaoOrderSearchActivity) getActivity()).changeFragment(2,taobaoOrderInfos);
                                } else {
                                    ((MallTaobaoOrderSearchActivity) getActivity()).changeFragment(1,taobaoOrderInfos);
                                }
                            }

                        } else {
                            // A result that fails isSuccess, or that has no data, shows the
                            // server's own message instead of changing page.
                            ToastUtils.showToast(taobaoOrderBindResult.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void loadData() {
    }

    /**
     * The search button and the search icon take the same path. The back layout finishes the
     * activity only while mActivity is set.
     */
    @OnClick({R.id.taobao_order_back_layout, R.id.taobao_order_search_btn, R.id.taobao_order_search_icon, R.id.taobao_order_search_to_app})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.taobao_order_back_layout:
                if (mActivity != null) {
                    mActivity.finish();
                }

                break;
            case R.id.taobao_order_search_btn:
                searchTaobaoOrder();
                break;
            case R.id.taobao_order_search_icon:
                searchTaobaoOrder();
                break;
            case R.id.taobao_order_search_to_app:
                // Passes null as the second argument and the fixed key "taobao" to
                // Utils.openThirdApp; the fragment does not wait for any result.
                Utils.openThirdApp(getActivity(),null,"taobao");
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
