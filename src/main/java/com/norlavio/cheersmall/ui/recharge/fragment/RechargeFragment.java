/*
 * Shows recharge packages in a vertical list fetched from the server, and opens a purchase dialog
 * for a tapped package only while the agreement checkbox is ticked. initView finds the list and
 * the agreement link, initdata builds the adapter over the shared addressInfos list and sends the
 * request, and initListener wires the clicks. initListener needs the other two to have run first,
 * since it uses both the adapter and the link view. The agreement state lives in isCheckAgree,
 * which the checkbox writes and the list's click callback reads.
 */
package com.norlavio.cheersmall.ui.recharge.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.recharge.adapter.RechargeInfoAdapter;
import com.norlavio.cheersmall.ui.recharge.dialog.RechargeDialog;
import com.norlavio.cheersmall.ui.recharge.entity.NewRechargeInfo;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.RecyclerViewDividerDecoration;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeFragment extends BaseFragment {
    RecyclerView mUserAddressListRv;
    private RechargeInfoAdapter mDeliveryAddressAdapter;
    private List<NewRechargeInfo.Data.Result.Recharge> addressInfos;
    @BindView(R.id.id_check_agree)
    CheckBox id_check_agree;
    private TextView id_recharge_server_tv;

    /**
     * Starts true whatever the checkbox shows at first, and only follows the box once the user
     * toggles it.
     */
    private boolean isCheckAgree = true;//默认已经同意

    @Override
    public void initBefore() {
        addressInfos = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        // Logs a report event, then opens the recharge service agreement page in the in-app web
        // view with a fixed title and address.
        id_recharge_server_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.reqesutReportAgent(mActivity, "chargecenter_charge_Service_agreement_click", "");
                Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                intent.putExtra("web_title", "充值服务协议");
                intent.putExtra("web_url", "http://www.shop.example/rechargeRule.html");
                startActivity(intent);
            }
        });
        //checkbox
        id_check_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckAgree = isChecked;  //将改变后的CheckBox的选中状态赋值给isCheckAgree
            }
        });

        // A tapped package gets a dialog only when isCheckAgree is true; otherwise the user is
        // asked to accept the agreement and nothing else happens.
        mDeliveryAddressAdapter.setRechargeClick(new RechargeInfoAdapter.OnRechargeClick() {
            @Override
            public void onClick(NewRechargeInfo.Data.Result.Recharge recharge) {
                if (isCheckAgree) {
                    Utils.reqesutReportAgent(getActivity(), "chargecenter_charge_Button_click", "");
                    // The analytics label is built from the package's vipnum, so each package is
                    // counted separately.
                    Utils.mobclickAgent(getActivity(), "recharge_center_cell", "充值详情_" + recharge.getVipnum(), "44");
                    RechargeDialog dialog = new RechargeDialog(getActivity(), recharge);
                    dialog.show();
                } else {
                    ToastUtils.showToast("请同意《充值服务协议》");
                }
            }
        });
    }

    @Override
    public void initView() {
        mUserAddressListRv = rootView.findViewById(R.id.recharge_record_list_rv);
        id_recharge_server_tv = rootView.findViewById(R.id.id_recharge_server_tv);
    }


    @Override
    public void initdata() {
        // The adapter wraps addressInfos, which initBefore creates; packages from the server reach
        // it later through addNewData.
        mDeliveryAddressAdapter = new RechargeInfoAdapter(mActivity, addressInfos);
        mUserAddressListRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mUserAddressListRv.addItemDecoration(new RecyclerViewDividerDecoration(mActivity, LinearLayoutManager.VERTICAL));
        mUserAddressListRv.setAdapter(mDeliveryAddressAdapter);
        //请求服务器数据
        HashMap<String, String> params = new HashMap<>();
        // The request carries the user token, the OS type and a fixed product type of 1.
        params.put("token", Utils.getToken());
        params.put("ostype", String.valueOf(Utils.getOstype()));
        params.put("producttype", String.valueOf(1));
        ParamsApi.rechargePackage(params).execute(new ResponseCallback<NewRechargeInfo>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                // Connectivity is checked at the moment of failure to choose between the network
                // error message and the server error message.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast(mUserAddressListRv, R.string.str_net_error);
                } else {
                    ToastUtils.showToast(mUserAddressListRv, R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(NewRechargeInfo newRechargeInfo, String s) {
                // A non-empty token-failure field means the session is invalid: the user is
                // warned, the host activity is closed, and the return skips both the list and the
                // reward handling.
                if (newRechargeInfo != null && !TextUtils.isEmpty(newRechargeInfo.getTokenFail())) {
                    ToastUtils.showToast(mUserAddressListRv, R.string.str_user_token_error);
                    mActivity.finish();
                    return;
                }
                // Packages are added only when the list is present and non-empty; an empty or
                // missing list leaves the view as it was.
                if (newRechargeInfo != null && newRechargeInfo.getData() != null && newRechargeInfo.getData().getResult() != null && newRechargeInfo.getData().getResult().getList() != null && newRechargeInfo.getData().getResult().getList().size() > 0) {
                    //有数据
                    mDeliveryAddressAdapter.addNewData(newRechargeInfo.getData().getResult().getList());
                }
                //首冲奖励
                if (newRechargeInfo != null && newRechargeInfo.getData() != null && newRechargeInfo.getData().getResult() != null && !TextUtils.isEmpty(newRechargeInfo.getData().getResult().getReward())) {
                    // This runs apart from the list check, so a non-empty reward string is
                    // broadcast under the first-recharge key even when no packages arrived.
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RECHANGE_FIRSTVIP, newRechargeInfo.getData().getResult().getReward());
                }
            }
        });
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_recharge_layout;
    }

    @Override
    protected void loadData() {

    }


}
