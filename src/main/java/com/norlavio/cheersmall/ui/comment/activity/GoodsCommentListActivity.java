/*
 * Shows a product's comments page by page, with filter tabs and two sort orders. initData reads
 * the product id and per-filter counts from the intent, hides tabs with a zero count and hooks the
 * adapter's retry to comment_content_info. It loads nothing itself, so loading starts from a tab
 * or sort tap or from the scroll listener reaching the bottom. comment_content_info sends the
 * filter, page and sort, appends each page to comments and advances pageIndex until it passes
 * totalPage. Changing the filter or sort bumps requestGeneration, resets paging and reloads from
 * page 1.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.norlavio.cheersmall.ui.comment.adapter.GoodsCommentListAdapter;
import com.norlavio.cheersmall.ui.comment.entity.GoodsCommentData;
import com.norlavio.cheersmall.ui.comment.utils.NetworkUtils;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.comment.utils.RecyclerViewUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.layoutmanager.FitLinearLayoutManager;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 商品评论列表页面
 */
public class GoodsCommentListActivity extends BaseActivity {
    @BindView(R.id.tv_type_all)
    TextView tv_type_all;
    @BindView(R.id.tv_type_image)
    TextView tv_type_image;
    @BindView(R.id.tv_type_append)
    TextView tv_type_append;
    @BindView(R.id.tv_type_good)
    TextView tv_type_good;
    @BindView(R.id.tv_type_poor)
    TextView tv_type_poor;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.tv_normal_sort)
    TextView tv_normal_sort;
    @BindView(R.id.tv_new_sort)
    TextView tv_new_sort;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private GoodsCommentListAdapter adapter;
    /**
     * Filter sent as the type parameter. The empty string is the unfiltered tab; onTypeSelected
     * sets image, follow, good or poor.
     */
    private String type = "";
    /**
     * Read once in initData. While it is null or empty, comment_content_info returns at once and
     * nothing loads.
     */
    private String productId;
    /**
     * Sent as the by parameter, either default or newest, as chosen by onOrderTypeSelected.
     */
    private String orderType = "default";//排序

    /**
     * Next page to fetch, starting at 1. Only a usable response advances it, so after a failure
     * the next call fetches the same page again.
     */
    private int pageIndex = 1;
    /**
     * Starts at 1 so the first page can always be requested, and is overwritten only from the page
     * 1 response.
     */
    private int totalPage = 1;
    /**
     * Set while a request is in flight and cleared by both callbacks. A filter or sort change also
     * clears it, because the dropped reply of the old request will not.
     */
    private boolean isRequesting = false;
    /**
     * Incremented whenever the filter or the sort changes, so responses of older requests are ignored.
     */
    private int requestGeneration = 0;
    private List<GoodsCommentData.Comment> comments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        int imageNums = intent.getIntExtra("image_nums", 0);
        int replyNums = intent.getIntExtra("reply_nums", 0);
        int goodNums = intent.getIntExtra("good_nums", 0);
        int poorNums = intent.getIntExtra("poor_nums", 0);
        // Each count tab is shown only for a positive count, with the number appended to its
        // label; image_nums 5 appends 5 to the image tab. A missing extra counts as 0 and hides
        // the tab.
        if (imageNums > 0){
            tv_type_image.setText("图片" + imageNums);
            tv_type_image.setVisibility(View.VISIBLE);
        }else {
            tv_type_image.setVisibility(View.GONE);
        }
        if (replyNums > 0){
            tv_type_append.setText("追评" + replyNums);
            tv_type_append.setVisibility(View.VISIBLE);
        }else {
            tv_type_append.setVisibility(View.GONE);
        }
        if (goodNums > 0){
            tv_type_good.setText("好评" + goodNums);
            tv_type_good.setVisibility(View.VISIBLE);
        }else {
            tv_type_good.setVisibility(View.GONE);
        }
        if (poorNums > 0){
            tv_type_poor.setText("差评" + poorNums);
            tv_type_poor.setVisibility(View.VISIBLE);
        }else {
            tv_type_poor.setVisibility(View.GONE);
        }

        rv_data.setLayoutManager(new FitLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GoodsCommentListAdapter(this);
        // A retry from the adapter reruns comment_content_info with the current page, filter and
        // sort.
        adapter.setOnRetryListener(new GoodsCommentListAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                comment_content_info();
            }
        });
        rv_data.setAdapter(adapter);
    }

    private void comment_content_info(){
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // The footer goes to type 1 first. Each early return below overwrites it, so type 1 stays
        // only when a request is actually sent.
        adapter.setFooterViewType(1);

        if(!NetworkUtils.isNetworkConnected()){
            adapter.setFooterViewType(2);
            return;
        }
        // Stops once every page is loaded. Example: page 1 reports totalpage 3, so pages 1, 2 and
        // 3 load, and pageIndex then reaches 4, which is greater than 3.
        if (pageIndex > totalPage) {
            adapter.setFooterViewType(0);
            return;
        }
        if (isRequesting){
            adapter.setFooterViewType(0);
            return;
        }
        isRequesting = true;

        HashMap<String, Object> params = new HashMap<>();
        String token = Utils.getToken();
        params.put("token", token);
        params.put("productid", productId);
        params.put("type", type);
        params.put("page", pageIndex);
        params.put("by", orderType);
        // Captured so the callbacks can tell whether the filter or sort changed after this request
        // was sent.
        final int generation = requestGeneration;
        ParamsApi.goods_comment(params)
                .execute(new ResponseCallback<GoodsCommentData>() {
                    @Override
                    public void onRequestFailure(String errorCode, String msg) {
                        // A stale reply changes nothing, not even isRequesting, because the
                        // selection handler has already reset the state for the new request.
                        if (generation != requestGeneration) {
                            return;
                        }
                        isRequesting = false;
                        adapter.setFooterViewType(0);
                        if (msg != null) {
                            ToastUtils.showToast(msg);
                        }
                    }

                    @Override
                    public void onRequestSuccess(GoodsCommentData data, String msg) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        isRequesting = false;
                        adapter.setFooterViewType(0);
                        // Only a non-null, successful response with a list is used. Anything else
                        // leaves pageIndex and comments untouched and shows the server message if
                        // there is one.
                        if (data != null && data.isSuccess() && data.getData() != null && data.getData().getResult() != null
                                && data.getData().getResult().getList() != null) {
                            // totalPage is taken from the first page only; later pages do not
                            // change it.
                            if (pageIndex == 1) {
                                totalPage = data.getData().getResult().getTotalpage();
                            }
                            // Pages are appended in order, and the whole accumulated list goes to
                            // the adapter each time.
                            comments.addAll(data.getData().getResult().getList());
                            adapter.setData(comments);
                            pageIndex++;
                        } else {
                            if (data != null && data.getMsg() != null) {
                                ToastUtils.showToast(data.getMsg());
                            }
                        }
                    }
                });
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
        tv_normal_sort.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onOrderTypeSelected(0);
            }
        });
        tv_new_sort.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onOrderTypeSelected(1);
            }
        });
        tv_type_all.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onTypeSelected(0);
            }
        });
        tv_type_image.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onTypeSelected(1);
            }
        });
        tv_type_append.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onTypeSelected(2);
            }
        });
        tv_type_good.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onTypeSelected(3);
            }
        });
        tv_type_poor.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onTypeSelected(4);
            }
        });

        rv_data.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll event at the bottom. The guards in comment_content_info
                // stop this from sending overlapping or past-the-end requests.
                if (RecyclerViewUtils.isSlideToBottom(recyclerView)) {
                    comment_content_info();
                }
            }
        });
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_goods_comment_list);
    }

    @Override
    public void initLabel() {

    }

    /**
     * Maps 0 to default and 1 to newest, greying both sort labels before darkening the chosen one.
     * Any other value keeps the previous orderType but still restarts the list.
     */
    private void onOrderTypeSelected(int orderType){
        tv_normal_sort.setTextColor(Color.parseColor("#999999"));
        tv_new_sort.setTextColor(Color.parseColor("#999999"));

        if (orderType == 0){
            tv_normal_sort.setTextColor(Color.parseColor("#333333"));
            this.orderType = "default";
        }else if (orderType == 1){
            tv_new_sort.setTextColor(Color.parseColor("#333333"));
            this.orderType = "newest";
        }

        // The generation bump invalidates any in-flight reply before isRequesting is cleared. The
        // reload below is then not blocked, and the old reply cannot append to the cleared list.
        requestGeneration++;
        isRequesting = false;
        pageIndex = 1;
        comments.clear();
        comment_content_info();
    }

    /**
     * Maps indexes 0 to 4 to the all, image, follow, good and poor filters. It resets every tab to
     * the default style before highlighting the chosen one, then restarts from page 1 as a sort
     * change does.
     */
    private void onTypeSelected(int selectIndex) {
        setTypeDefaultStyle(tv_type_all);
        setTypeDefaultStyle(tv_type_image);
        setTypeDefaultStyle(tv_type_append);
        setTypeDefaultStyle(tv_type_good);
        setTypeDefaultStyle(tv_type_poor);

        if (selectIndex == 0) {
            setTypeSelectedStyle(tv_type_all);
            type = "";
        } else if (selectIndex == 1) {
            setTypeSelectedStyle(tv_type_image);
            type = "image";
        } else if (selectIndex == 2) {
            setTypeSelectedStyle(tv_type_append);
            type = "follow";
        } else if (selectIndex == 3) {
            setTypeSelectedStyle(tv_type_good);
            type = "good";
        } else if (selectIndex == 4) {
            setTypeSelectedStyle(tv_type_poor);
            type = "poor";
        }

        requestGeneration++;
        isRequesting = false;
        pageIndex = 1;
        comments.clear();
        comment_content_info();
    }

    private void setTypeDefaultStyle(TextView textView) {
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundResource(R.drawable.shape_goods_comment_type_bg);
    }

    private void setTypeSelectedStyle(TextView textView) {
        // An eight-digit #AARRGGBB value with full opacity.
        textView.setTextColor(Color.parseColor("#fffd4d4d"));
        textView.setBackgroundResource(R.drawable.shape_goods_comment_type_selected_bg);
    }
}
