/*
 * Shows the screen that follows a submitted comment: optional tip and message texts from the
 * launching intent, one page of orders from the comment center request, and buttons that go back,
 * open the comment center or return home. initData fills the texts, wires the list to a
 * CommentCenterCanAdapter and calls order_comment_center once. The request's callbacks switch
 * between the list and the empty layout and feed orderInfos to the adapter. isRequesting is shared
 * by the request and its callbacks so that a second request does not start while one is in flight.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.comment.adapter.CommentCenterCanAdapter;
import com.norlavio.cheersmall.ui.comment.entity.CommentCenterData;
import com.norlavio.cheersmall.ui.comment.utils.NetworkUtils;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.layoutmanager.FitLinearLayoutManager;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 评论成功页面
 */
public class CommentSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_go_home)
    TextView tv_go_home;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Created in initData; order_comment_center and its callbacks dereference it, so that method
     * must not run before initData has built it.
     */
    private CommentCenterCanAdapter adapter;
    /**
     * Cleared only by the two response callbacks.
     */
    private boolean isRequesting = false;
    /**
     * Accumulates every order received, and the same list object is handed to the adapter each
     * time. After a failure or an empty page, the empty layout appears only while this list is
     * still empty.
     */
    private List<CommentCenterData.OrderInfo> orderInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void order_comment_center(){
        if (isRequesting){
            return;
        }
        isRequesting = true;

        if(!NetworkUtils.isNetworkConnected()){
            adapter.setFooterViewType(2);
            return;
        }

        // Always asks for status 0 and page 1, so this screen loads a single page and never pages
        // further.
        HashMap<String, Object> params = new HashMap<>();
        String token = Utils.getToken();
        params.put("token", token);
        params.put("status", 0);
        params.put("page", 1);
        ParamsApi.order_comment_center(params)
                .execute(new ResponseCallback<CommentCenterData>() {
                    @Override
                    public void onRequestFailure(String errorCode, String msg) {
                        // Both callbacks clear the flag and reset the footer to type 0 before
                        // deciding what to show.
                        isRequesting = false;
                        adapter.setFooterViewType(0);
                        // Orders loaded earlier stay visible after a failure; only a still-empty
                        // list falls back to the empty layout.
                        if (orderInfos.size() == 0) {
                            rl_empty.setVisibility(View.VISIBLE);
                            rv_data.setVisibility(View.GONE);
                        }

                        if (msg != null) {
                            ToastUtils.showToast(msg);
                        }
                    }

                    @Override
                    public void onRequestSuccess(CommentCenterData data, String msg) {
                        isRequesting = false;
                        adapter.setFooterViewType(0);
                        // A response is usable only when it is non-null, flagged successful and
                        // carries a result. A null list inside that result is treated like an
                        // empty one.
                        if (data != null && data.isSuccess() && data.getData() != null && data.getData().getResult() != null) {
                            rl_empty.setVisibility(View.GONE);
                            rv_data.setVisibility(View.VISIBLE);
                            // Example: a result list of 3 orders with orderInfos empty appends all
                            // 3 and passes the list of 3 to the adapter. An empty or null list
                            // with no earlier orders reverts to the empty layout.
                            if (data.getData().getResult().getList() != null && data.getData().getResult().getList().size() > 0) {
                                orderInfos.addAll(data.getData().getResult().getList());
                                adapter.setData(orderInfos);
                            } else {
                                if (orderInfos.size() == 0) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    rv_data.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Any unusable response hides the list even if orders were loaded
                            // before, and shows the server's message when there is one.
                            rl_empty.setVisibility(View.VISIBLE);
                            rv_data.setVisibility(View.GONE);
                            if (data != null && data.getMsg() != null) {
                                ToastUtils.showToast(data.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // tips and message replace the layout's texts only when present and non-empty.
        Intent intent = getIntent();
        String tips = intent.getStringExtra("tips");
        String message = intent.getStringExtra("message");
        if (!TextUtils.isEmpty(tips)) {
            tv_tips.setText(tips);
        }
        if (!TextUtils.isEmpty(message)){
            tv_message.setText(message);
        }

        // initData touches the bound views, so it relies on the layout already being set and
        // bound.
        rv_data.setLayoutManager(new FitLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CommentCenterCanAdapter(this);
        adapter.setFooterViewType(0);
        rv_data.setAdapter(adapter);

        order_comment_center();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });

        tv_check.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(CommentSuccessActivity.this, CommentCenterActivity.class);
                intent.putExtra("page",2);
                startActivity(intent);
            }
        });

        tv_go_home.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // tv_go_home and tv_back_home both open HomeActivity with the same shop_home
                // IntentType extra, so they behave the same.
                Intent intent = new Intent(CommentSuccessActivity.this, HomeActivity.class);
                intent.putExtra("IntentType", "shop_home");
                startActivity(intent);
            }
        });

        tv_back_home.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(CommentSuccessActivity.this, HomeActivity.class);
                intent.putExtra("IntentType", "shop_home");
                startActivity(intent);
            }
        });
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_comment_success);
    }

    @Override
    public void initLabel() {

    }
}
