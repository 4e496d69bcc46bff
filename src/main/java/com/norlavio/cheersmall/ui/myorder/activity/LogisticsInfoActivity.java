/*
 * Shows shipment tracking for one order. The order id comes from a link's "id" query parameter or
 * from the "orderId" extra. The activity asks the server for express info, fills the track list,
 * and sets the carrier, tracking number and optional delivery address. Users who are not logged in
 * are sent to login and the activity finishes. dispatchTouchEvent drops a tap that comes within
 * 100 ms of the last accepted one. The copy control puts the tracking number on the clipboard,
 * both back controls finish with result 33, and a retry reruns the query.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.myorder.adapter.LogisticInfoAdapter;
import com.norlavio.cheersmall.ui.myorder.entity.LogisticsInfo;
import com.norlavio.cheersmall.utils.ClipBoardUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.addresslibrary.utils.LogUtil;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LogisticsInfoActivity extends BaseActivity implements StateView.OnRetryClickListener {

    @BindView(R.id.logistics_content_rv)
    RecyclerView logisticsContentRv;
    @BindView(R.id.express_info_layout)
    LinearLayout expressInfoLayout;
    @BindView(R.id.express_icon)
    ImageView expressIcon;
    @BindView(R.id.express_name)
    TextView expressName;
    @BindView(R.id.express_id)
    TextView expressId;
    @BindView(R.id.get_express_address_tv)
    TextView getExpressAddressTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so
     * notifyDataSetChanged is enough for the adapter to show the new tracks.
     */
    List<LogisticsInfo.Data.Result.Track> logisticsList;
    LogisticInfoAdapter logisticInfoAdapter;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.address_info_layout)
    LinearLayout addressInfoLaout;
    @BindView(R.id.logistics_line_view)
    View line;

    /**
     * Time of the last accepted tap, updated only by isFastDoubleClick.
     */
    private long lastClickTime;

    /**
     * Sent as "ordersn". It stays null if neither a link nor the extra supplies it.
     */
    private  String orderId;

    @Override
    public void setView() {
        setContentView(R.layout.activity_logistics_info_layout);
        // When not logged in, the login screen is started and this activity finishes, but setView
        // still returns normally.
        if (!Utils.isLogined(this)) {
            LoginUtils.getInstance().startLoginActivity(this, new Intent());
            finish();
        }

    }
    /**
     * Y of the most recent ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private float lastY=0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            lastY= ev.getY();
            LogUtil2.logInfoWithTag(TAG,"down"+ev.getY());
        }else if(ev.getAction() == MotionEvent.ACTION_MOVE){
            LogUtil2.logInfoWithTag(TAG,"move"+ev.getY());
        }else if(ev.getAction() == MotionEvent.ACTION_UP){
            // An up that moved less than 10 px from the down counts as a tap. For example, down at
            // y 300 and up at y 305 differ by 5 and count. If that tap is too soon after the last
            // one, returning true here consumes the UP without passing it on, so no view gets it.
            if((Math.abs(ev.getY()-lastY))<10){
                LogUtil2.logInfoWithTag(TAG,"点击");
                boolean isFastMode=isFastDoubleClick();
                if(isFastMode){
                    return true;
                }
            }
            LogUtil2.logInfoWithTag(TAG,"up"+ev.getY());

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A link takes precedence: the id comes from its "id" query parameter and the title and
        // label are set to fixed text. Extras are read only when there is no link.
        Uri uri = getIntent().getData();
        if (uri != null) {
            orderId = uri.getQueryParameter("id");
            titleTv.setText("物流详情");
            orderTv.setText("物流编号");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                orderId = intent.getStringExtra("orderId");
                LogUtil.w("videoId==",orderId);

                String title=intent.getStringExtra("title");
                LogUtil.w("videoId==",title);
                // The title extra is optional. When it is empty, the layout's own title and label
                // stay as they are.
                if(!TextUtils.isEmpty(title)){
                    titleTv.setText(title);
                    orderTv.setText("物流编号");
                }
            }
        }
        // The list and adapter are created before the query so the response callback has something
        // to fill.
        logisticsList=new ArrayList<>();
        logisticInfoAdapter=new LogisticInfoAdapter(this,logisticsList);
        logisticsContentRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        logisticsContentRv.setAdapter(logisticInfoAdapter);
        queryLogisticsInfoData();

    }

    @Override
    public void setListener() {
        mStateView.setOnRetryClickListener(this);
    }

    /**
     * Returns true when the last accepted tap was under 100 ms ago. Rejected taps do not update
     * lastClickTime, so they do not stretch the window. With taps at 0, 50 and 120 ms, the one at
     * 50 is rejected and the one at 120 is accepted, being 120 ms after 0. A difference of 0 or
     * less is not counted as fast.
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

    @Override
    public void onRetryClick() {
      queryLogisticsInfoData();
    }


    private void queryLogisticsInfoData() {
        // The loading view is shown before every query, retries included.
        mStateView.showLoading();
        // The optional "type" extra is added to the request only when it is non-empty.
        String type=getIntent().getStringExtra("type");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("ordersn", orderId);
        if(!TextUtils.isEmpty(type)){
            map.put("type", type);
        }
        ParamsApi.orderExpress(map).execute(new ResponseCallback<LogisticsInfo>() {
            @Override
            public void onRequestFailure(String what, String msg) {
                LogUtil2.logInfoWithTag(TAG, "服务器报错：" + msg);
                // With no network the retry view is shown. Otherwise the server-error view is
                // shown along with a toast.
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                } else {
                    mStateView.showServerError();
                    ToastUtils.showToast("服务器异常，稍后重试!");
                }
            }

            @Override
            public void onRequestSuccess(LogisticsInfo result, String msg) {
                // Content is shown before the result is checked. A null result then switches to
                // the empty view.
                mStateView.showContent();
                if (result != null) {
                    if (result != null && result.getCode() == 200) {

                        LogisticsInfo.Data data= result.getData();
                        if(data!=null&&data.getResult()!=null){
                            List<LogisticsInfo.Data.Result.Track> logisticsListTemp=data.getResult().getTrack();
                            // A non-empty track list replaces the current rows. An empty one hides
                            // the list with INVISIBLE, which keeps its space in the layout.
                            if(logisticsListTemp!=null&& logisticsListTemp.size()>0){
                                logisticsList.clear();
                                logisticsList.addAll(logisticsListTemp);
                                if(logisticInfoAdapter!=null){
                                    logisticInfoAdapter.notifyDataSetChanged();
                                }

                            }else {
                                logisticsContentRv.setVisibility(View.INVISIBLE);
                            }
                            // A null address text hides the whole express header along with the
                            // address row. An empty but non-null address hides only the address
                            // row and divider, while the tracking number and carrier are still
                            // filled in.
                            if(data.getResult()!=null&&data.getResult().getAddressText()!=null){
                                String address = data.getResult().getAddressText();
                                if (!TextUtils.isEmpty(address)) {
                                    getExpressAddressTv.setText("收货地址："+address);
                                    addressInfoLaout.setVisibility(View.VISIBLE);
                                    line.setVisibility(View.VISIBLE);
                                } else {
                                    addressInfoLaout.setVisibility(View.GONE);
                                    line.setVisibility(View.GONE);
                                }
                                expressId.setText(data.getResult().getExpresssn());
                                expressName.setText(data.getResult().getExpress());
                            }else {
                                expressInfoLayout.setVisibility(View.GONE);
                                addressInfoLaout.setVisibility(View.GONE);
                                line.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // Any code other than 200 hides the list and leaves the express header as
                        // the layout defines it.
                        logisticsContentRv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mStateView.showEmpty();
                }

            }
        });
    }



    @OnClick({R.id.title_back_img, R.id.coupon_back_layout, R.id.copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
            case R.id.coupon_back_layout:
                // Both back controls return result code 33 to the caller before finishing.
                setResult(33);
                finish();
                break;
            case R.id.copy_tv:
                // Copies the tracking number as it is displayed. Before a successful load fills
                // it, the text is empty and nothing is copied.
                String id= expressId.getText().toString();
                if(!TextUtils.isEmpty(id)){
                    ClipBoardUtils.put(id);
                    ToastUtils.showToast("复制成功");
                }
                break;
        }

    }
}
