/*
 * Lists the goods of one order so each can be reviewed for the first time. initData reads the
 * order number from the "ordersn" extra and sets up the list adapter. Each onResume empties the
 * goods list and calls order_comment_list, which posts the token and order number. On success it
 * stores the rules URL and the order and passes the goods to the adapter. The isRequesting flag
 * stops overlapping requests. The header offers back, the rules page and the order's store page.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.comment.adapter.CommentOrderListAdapter;
import com.norlavio.cheersmall.ui.comment.entity.CommentOrderListData;
import com.norlavio.cheersmall.ui.comment.utils.NetworkUtils;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.product.activity.StoreProductActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.layoutmanager.FitLinearLayoutManager;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentOrderListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_shops)
    TextView tv_shops;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    private CommentOrderListAdapter adapter;

    private String orderSn;

    private String h5CommentRole;

    /**
     * Filled only by a successful request that returns an order with at least one good; the store
     * link does nothing while it is null.
     */
    private CommentOrderListData.Order order;


    /**
     * True from the moment a request starts until either callback runs; calls made in between
     * return without sending anything.
     */
    private boolean isRequesting = false;
    /**
     * Shared with the adapter through setData. onResume clears it before each fetch so that
     * returning to the screen does not add the goods twice.
     */
    private List<CommentOrderListData.Good> goods = new ArrayList();

    @Override
    public void initLabel() {
    }

    /**
     * 首次评价 订单页
     */
    private void order_comment_list(){
        // A missing order number or no network ends the call silently, with no message and without
        // touching isRequesting.
        if (TextUtils.isEmpty(orderSn)) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected()){
            return;
        }

        if (isRequesting) {
            return;
        }
        isRequesting = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("ordersn", orderSn);
        ParamsApi.order_comment_list(params).execute(new ResponseCallback<CommentOrderListData>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                isRequesting = false;
                // A failure shows the server message when there is one; the list is left as it
                // was.
                if (msg != null) {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onRequestSuccess(CommentOrderListData result, String msg) {
                isRequesting = false;

                // The rules URL is taken whenever a result is present, even if there are no goods.
                // The order and goods are replaced only when both the order and a non-empty goods
                // list come back, and adapter.setData is called only in that case.
                if (result != null && result.isSuccess() && result.getData() != null && result.getData().getResult() != null) {
                    h5CommentRole = result.getData().getResult().getRule_url();
                    if (result.getData().getResult().getOrder() != null && result.getData().getResult().getGoodslist() != null && result.getData().getResult().getGoodslist().size() > 0) {
                        order = result.getData().getResult().getOrder();
                        goods.addAll(result.getData().getResult().getGoodslist());
                        adapter.setData(order.getOrdersn(), goods);
                    }
                } else {
                    // Covers an unsuccessful result or a result with missing data; a message is
                    // shown only when the result carries one.
                    if (result != null && result.getMsg() != null)
                        ToastUtils.showToast(result.getMsg());
                }
            }
        });
    }

    @Override
    public void initData() {
        // May be null, and then order_comment_list skips the request.
        orderSn = getIntent().getStringExtra("ordersn");

        // The adapter must exist before any request succeeds, since onRequestSuccess calls
        // adapter.setData.
        rv_data.setLayoutManager(new FitLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CommentOrderListAdapter(this);
        rv_data.setAdapter(adapter);

    }

    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume, including the first, fetches the list again.
        goods.clear();
        order_comment_list();
    }

    @Override
    public void setListener() {

        iv_back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        tv_role.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty URL means the list has not loaded yet, so the tap is ignored.
                if (!TextUtils.isEmpty(h5CommentRole)) {
                    Intent intent = new Intent(CommentOrderListActivity.this, MallWebViewActivity.class);
                    intent.putExtra("web_url", h5CommentRole);
                    startActivity(intent);
                }
            }
        });

        tv_shops.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the store product page with the merchant name as "title" and the merchant
                // number as "id"; before the first successful load the tap does nothing.
                if (order != null) {
                    Intent intent = new Intent(BaseActivity.context, StoreProductActivity.class);
                    // 店铺标题
                    intent.putExtra("title", order.getMerchname());
                    // 店铺主键id
                    intent.putExtra("id", order.getMerchno());

                    BaseActivity.context.startActivity(intent);

                }


            }
        });

    }

    @Override
    public void setView() {
        // Only the layout is set here; views and listeners are handled in initData and
        // setListener.
        setContentView(R.layout.activity_comment_order_list);
    }
}
