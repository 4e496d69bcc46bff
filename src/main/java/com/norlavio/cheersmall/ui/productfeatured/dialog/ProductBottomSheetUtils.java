/*
 * Builds and shows a bottom-sheet dialog that lists a video's products, sized to two thirds of the
 * screen height, and reports both product taps and the products scrolled into view.
 * showSheetDialog inflates the layout and creates a new ProductSheetRecyclerAdapter. It then wires
 * the tap handler and wraps the view in a BottomSheetDialog with a drag-to-dismiss callback and a
 * scroll-idle listener. Finally it shows the dialog and loads productList into the adapter. A tap
 * opens a product detail screen or a web page, closes the sheet and sends a click report tagged
 * with the video id; each scroll stop sends an exposure report of the visible product ids.
 */
package com.norlavio.cheersmall.ui.productfeatured.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.productfeatured.adapter.ProductSheetRecyclerAdapter;
import com.norlavio.cheersmall.ui.productfeatured.entity.ProductFeaturedProductList;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductBottomSheetUtils {

    private final Context context;
    /**
     * Used both to fill the adapter and to look up ids by visible position. The positions match
     * because the adapter holds a copy of this same list.
     */
    private final List<ProductFeaturedProductList> productList;
    private ProductSheetRecyclerAdapter bottomSheetAdapter;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * The last offset from onSlide; negative values mean the sheet has been dragged below its
     * collapsed position.
     */
    private float slideOffset_parent = 0;

    public ProductBottomSheetUtils(Context context, List<ProductFeaturedProductList> productList) {
        this.context = context;
        this.productList = productList;
    }

    private void initData() {
        bottomSheetAdapter.updateData(productList);

    }

    /**
     * The Activity parameter shadows the context field when inflating and building the dialog,
     * while the tap handler starts activities through the field.
     */
    public void showSheetDialog(Activity context, String videoId, String... isNeedNotityExposure) {
        // Reset so that an offset left over from an earlier showing cannot cause a dismissal on
        // the first settle.
        slideOffset_parent = 0;
        View view = View.inflate(context, R.layout.dialog_product_featured_bottomsheet, null);
        FrameLayout layout = view.findViewById(R.id.dialog_product_featured_bottomsheet_layout);
        TextView textView = view.findViewById(R.id.dialog_product_featured_bottomsheet_count);

        FrameLayout close = view.findViewById(R.id.dialog_product_featured_bottomsheet_close);
        RecyclerView mRecyclerView = view.findViewById(R.id.dialog_product_featured_bottomsheet_recyclerview);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        int heightPixels = DisplayUtils.getHeightPixels();
        // Two thirds of the screen height: for example, 1920 pixels gives 1280.
        double a = heightPixels / 1.5;
        layoutParams.height = (int) a;
        layout.setLayoutParams(layoutParams);

        // A null list leaves the count view as inflated; an empty list sets it to an empty string.
        if (productList != null) {
            String str = productList.isEmpty() ? "" : String.format(context.getResources().getString(R.string.product_featured_related_count), productList.size());
            textView.setText(str);
        }
        // bottomSheetDialog is read at tap time, by which point it has been assigned below.
        close.setOnClickListener(v -> bottomSheetDialog.dismiss());
        // The adapter must exist before initListener runs, since that method registers the tap
        // handler on it.
        bottomSheetAdapter = new ProductSheetRecyclerAdapter(context);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(bottomSheetAdapter);


        initListener(videoId, isNeedNotityExposure);

        bottomSheetDialog = new BottomSheetDialog(context, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // After setContentView the dialog has placed the view inside its bottom-sheet container,
        // and the behavior is taken from that parent.
        View parent = (View) view.getParent();
        final BottomSheetBehavior<View> mDialogBehavior = BottomSheetBehavior.from(parent);
        // A peek height of the full screen means the collapsed state already shows the whole
        // sheet.
        mDialogBehavior.setPeekHeight(DisplayUtils.getHeightPixels());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden sheet is collapsed again. A release after dragging down to an offset of
                // -0.28 or lower, such as -0.4, dismisses the dialog while the sheet settles; a
                // smaller drag, such as -0.1, does not.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (slideOffset_parent <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                slideOffset_parent = slideOffset;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止...
                    try {
                        //begin exposure report
                        int fvi = -1;
                        int lvi = -1;

                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager ll = ((LinearLayoutManager) layoutManager);
                            // Both calls return -1 when there are no items, and a non-linear
                            // layout manager leaves both at -1, so onScrollIdle reports nothing in
                            // either case.
                            fvi = ll.findFirstVisibleItemPosition();
                            lvi = ll.findLastVisibleItemPosition();
                        }
                        onScrollIdle(recyclerView, fvi, lvi);
                        //end exposure report
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The dialog is shown before the data is loaded, so the list fills in after the dialog
        // appears.
        show();
        initData();

    }

    /**
     * 监听
     */
    private void initListener(String videoId, String... isNeedNotityExposure) {
        // Type "1", and any type that matches neither branch (null included), opens the product
        // detail screen with the product id; type "2" opens the web view with the product URL.
        bottomSheetAdapter.setClick((proId, proType, url) -> {
            Intent intent = null;
            if (TextUtils.equals(proType, "1")) {
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("productId", proId);
            } else if (TextUtils.equals(proType, "2")) {
                intent = new Intent(context, MallWebViewActivity.class);
                intent.putExtra("web_url", url);
            } else {
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("productId", proId);
            }

            context.startActivity(intent);

            // The lambda continues after dismissing, so the click report below is still sent.
            bottomSheetDialog.dismiss();

            // 视频页面商品点击（视频页面内商品上报）
            try {
                // Builds
                // {"video_detail":{"content_id":videoId},"product_detail":{"productid":proId}} and
                // passes the extra varargs through unchanged.
                JSONObject agentJSONObject = new JSONObject();
                JSONObject video_detail = new JSONObject();
                video_detail.put("content_id", videoId);
                agentJSONObject.put("video_detail", video_detail);
                JSONObject product_detail = new JSONObject();
                product_detail.put("productid", proId);
                agentJSONObject.put("product_detail", product_detail);
                Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.VIEW_POPUP_PRODUCTS_CLICK,
                        agentJSONObject.toString(), isNeedNotityExposure);//上报数据
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    private void onScrollIdle(RecyclerView recyclerView, int fvi, int lvi) {
        // Positions must be non-negative and ordered, and both must fall inside productList;
        // otherwise nothing is reported.
        if (fvi < 0 || lvi < 0) {
            return;
        }

        if (lvi < fvi) {
            return;
        }

        try {
            if (productList == null || productList.size() <= fvi || productList.size() <= lvi) {
                return;
            }

            StringBuilder idsBuf = new StringBuilder();
            // Joins ids from fvi through lvi, e.g. fvi 2 and lvi 4 give the ids at
            // 2, 3 and 4 as "a,b,c". When fvi equals lvi, that single id is reported.
            for (int index = fvi; index <= lvi; index++) {
                ProductFeaturedProductList productBean = productList.get(index);
                if (idsBuf.length() > 0) {
                    idsBuf.append(",");
                }
                idsBuf.append(productBean.getProId());
            }

            if (idsBuf.length() > 0) {

                // The joined ids go under active_info, together with the page's display name, and
                // the map is serialized with fastjson.
                Map<Object, Object> map = new HashMap<>();
                map.put("active_info", idsBuf);
                map.put("pageClass", BaseActivity.getClassChineseName("ProductFeaturedActivity"));
                //上报
                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL, JSON.toJSONString(map));

                LogUtil2.log("TestScrollChanged-->", JSON.toJSONString(map));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void show() {
        // Cleared again before each show, for the same reason as at the start of showSheetDialog.
        slideOffset_parent = 0;
        bottomSheetDialog.show();
    }
}
