/*
 * Shows a horizontal strip of exchangeable products and reports which of them the user saw.
 * Construction inflates the layout, starts the product request, then binds the more link and the
 * scroll listener. The request callback later installs a horizontal layout manager and a
 * TaskCenterGoodAdapter, or hides the whole view when the list is empty. Whenever scrolling stops,
 * onScrollIdle reads the visible range, joins the ids of those products from the adapter's data,
 * and sends them as an exposure report.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.taskcenter.adapter.TaskCenterGoodAdapter;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterProductList;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.util.LogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换好物
 */
public class ViewTaskCenterGood extends LinearLayout {
    private RecyclerView rv_good;
    private TextView tv_title, tv_more;
    private ImageView iv_default;
    /**
     * Kept from the constructor and used to build the layout manager and adapter inside the
     * request callback.
     */
    private Context context;


    public ViewTaskCenterGood(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ViewTaskCenterGood(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initEvent() {
        // Clears the current task info before opening the fixed exchange page, so this jump
        // carries no task recorded earlier by a row click.
        tv_more.setOnClickListener(view -> {
            TaskCenterUtils.clearCurrentTaskInfo();

            ShopUtil.shopJumpByUrl(getContext(), "https://h5.shop.example/v2/main/integralcenter");

        });


        rv_good.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers a report, so a drag followed by a fling reports
                // once, when the motion ends.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Stays -1 when the layout manager is not a LinearLayoutManager, and
                    // onScrollIdle rejects that value.
                    int firstVisibleItem = -1;
                    int lastVisibleItem = -1;
                    // Any exception while reading positions or building the report is printed, and
                    // that scroll is otherwise ignored.
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        }
                        LogUtil2.logInfoWithTag("TestScrollChanged", "RecyclerView onScrollStateChanged: VisibleItem -> [" + firstVisibleItem + " , " + lastVisibleItem + "]");
                        onScrollIdle(recyclerView, firstVisibleItem, lastVisibleItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Returns early on a negative or reversed range, and on a range that runs past the adapter's
     * data, before any report is built.
     */
    private void onScrollIdle(RecyclerView recyclerView, int firstItem, int lastItem) {
        if (firstItem < 0 || lastItem < 0 || lastItem < firstItem) {
            return;
        }
        try {
            List<TaskCenterProductList.Product> productList = null;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // The products come from the adapter itself, so the reported ids match the rows being
            // shown.
            productList = ((TaskCenterGoodAdapter) adapter).getData();
            if (productList == null || productList.size() <= firstItem || productList.size() <= lastItem) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            // The loop includes lastItem. For example, first=0 and last=2 report the product
            // ids at 0, 1 and 2 as "id0,id1,id2". When first equals last, that one id is reported.
            for (int i = firstItem; i <= lastItem; i++) {
                TaskCenterProductList.Product product = productList.get(i);
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(product.getProductid());
            }

            // The report carries the joined ids and the page's display name, and it is sent with a
            // null context.
            if (builder.length() > 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("active_info", builder);
                params.put("pageClass", BaseActivity.getClassChineseName("TaskCenterActivity"));
                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL,
                        JSON.toJSONString(params));
                LogUtil2.logInfoWithTag("TestScrollChanged-->", JSON.toJSONString(params));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Views are looked up before the request and the listener binding, since both use them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_task_center_item_good_layout, this);
        tv_title = findViewById(R.id.tv_title);
        tv_more = findViewById(R.id.tv_more);
        rv_good = findViewById(R.id.rv_good);
        iv_default = findViewById(R.id.iv_default);

        // The request starts on every construction, so each instance loads its own list once.
        taskCenterGoodsList();
        initEvent();
    }


    /**
     * 兑换好物列表
     */
    public void taskCenterGoodsList() {

        // Always requests page 1, with isdeduct set to "1" and the user's token.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("isdeduct", "1");
        map.put("page", "1");

        RequestBuilder<TaskCenterProductList> requestBuilder = ParamsApi.taskCenterGoodsList(map);

        // A null builder means no request is sent and the view stays as inflated.
        if (requestBuilder != null) {
            requestBuilder.execute(new ResponseCallback<TaskCenterProductList>() {
                @Override
                public void onRequestSuccess(TaskCenterProductList taskCenterProductList, String apiName) {
                    if (taskCenterProductList != null) {
                        // Only a code of 200 with non-null data and result changes the view; any
                        // other response leaves it as inflated.
                        if (taskCenterProductList.getCode() == 200) {
                            if (taskCenterProductList.getData() != null) {
                                if (taskCenterProductList.getData().getResult() != null) {
                                    // iv_default is hidden as soon as a result arrives, even when
                                    // the list turns out to be empty.
                                    iv_default.setVisibility(View.GONE);
                                    List<TaskCenterProductList.Product> list = taskCenterProductList.getData().getResult().getList();
                                    if (list != null && list.size() > 0) {
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                                        rv_good.setLayoutManager(linearLayoutManager);
                                        TaskCenterGoodAdapter taskCenterGoodAdapter = new TaskCenterGoodAdapter(context, list);
                                        rv_good.setAdapter(taskCenterGoodAdapter);
                                    } else {
                                        // A null or empty list hides this whole view instead of
                                        // showing an empty strip.
                                        setVisibility(View.GONE);
                                    }

                                }
                            }

                        }


                    }


                }

                @Override
                public void onRequestFailure(String code, String msg) {

                }
            });
        }


    }


}
