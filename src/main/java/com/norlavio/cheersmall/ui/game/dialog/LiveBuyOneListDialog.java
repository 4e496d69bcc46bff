/*
 * A dialog fragment shown at the bottom of the screen that lists the products of the current live
 * session in a vertical RecyclerView. Tapping an item or its add button opens the product detail
 * screen. The items are held in datas: the adapter is built on it, and setUpdateListData refills
 * it in place and notifies the adapter, whether or not the view exists yet. Both tap callbacks
 * build the same Intent from the tapped ProductBean plus the live and room ids held by
 * AddListData.INSTANCE. They then start the screen and send a click report serialized as JSON.
 * onStart sizes the window to the full display width and 485dp high.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.adapter.LiveBuyProdListAdapter;
import com.norlavio.cheersmall.ui.game.entity.AddListData;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyResultData;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveBuyOneListDialog extends DialogFragment {
    RecyclerView top_content_rv;
    TextView titleTv;
    Dialog dialog;
    LiveBuyProdListAdapter liveBuyProdListAdapter;
    /**
     * The list is refilled in place and never reassigned, so the list given to the adapter in
     * initView stays the one being updated.
     */
    List<LiveBuyResultData.ProductBean> datas = new ArrayList<>();

    private final String TAG = LiveBuyOneListDialog.class.getSimpleName();
    /**
     * Set in onAttach. The adapter, the Intents and the report calls all use it, so they depend on
     * the fragment being attached.
     */
    private Context context;

    private void initView(View view) {

        top_content_rv = view.findViewById(R.id.top_content_rv);
        titleTv = view.findViewById(R.id.title);
        // datas may already hold items here if setUpdateListData ran before the view was created.
        // In that case the list shows them at once.
        liveBuyProdListAdapter = new LiveBuyProdListAdapter(context, datas);
        liveBuyProdListAdapter.setBtnClickListener(new LiveBuyProdListAdapter.BtnClickListener() {
            @Override
            public void addToList(int position) {
                // Positions at or past the end of the list are ignored, so a tap on a row left
                // over after the list shrank does nothing.
                if (position < datas.size()) {
                    ToastUtils.showToast("加入成功");
                    LiveBuyResultData.ProductBean productBean = datas.get(position);
                    if (productBean != null) {
                        String productId = productBean.getProductid();
                        // Without a product id nothing is opened or reported.
                        if (!TextUtils.isEmpty(productId)) {
                            List<String> optionId = productBean.getOptionId();
                            Intent intent = new Intent(context, ProductDetailActivity.class);
                            intent.putExtra("productId", productId);
                            // optionid is added only when the bean has an option list. It is
                            // passed as a String array the same size as the list, so a list of two
                            // ids becomes a two-element array.
                            if (optionId != null) {
                                String[] arr = optionId.toArray(new String[optionId.size()]);
                                intent.putExtra("optionid", arr);
                            }
                            // The live and room ids come from the shared AddListData singleton,
                            // not from the bean, so they reflect whatever session that object
                            // holds at tap time.
                            intent.putExtra("liveId", AddListData.INSTANCE.getLiveId());
                            intent.putExtra("roomid", AddListData.INSTANCE.getRoomid());
                            startActivity(intent);
                            reportClick("shoppingbag" , productId);
                        }
                    }
                }
            }

            @Override
            public void btnClick(int position) {
                //点击跳转详情
                if (position < datas.size()) {
                    LiveBuyResultData.ProductBean productBean = datas.get(position);
                    if (productBean != null) {
                        String productId = productBean.getProductid();
                        if (!TextUtils.isEmpty(productId)) {
                            List<String> optionId = productBean.getOptionId();
                            Intent intent = new Intent(context, ProductDetailActivity.class);
                            intent.putExtra("productId", productId);
                            if (optionId != null) {
                                String[] arr = optionId.toArray(new String[optionId.size()]);
                                intent.putExtra("optionid", arr);
                            }
                            intent.putExtra("liveId", AddListData.INSTANCE.getLiveId());
                            intent.putExtra("roomid", AddListData.INSTANCE.getRoomid());
                            startActivity(intent);
                            reportClick("shoppingbag" , productId);
                        }
                    }
                }
            }
        });
        top_content_rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        top_content_rv.setAdapter(liveBuyProdListAdapter);
        // While the list is empty, the layout's own title text stays. setUpdateListData replaces
        // it once products arrive.
        if (datas != null && datas.size() > 0) {
            titleTv.setText("本场商品(" + datas.size() + ")");
        }
    }

    /**
     * Builds a map holding live_detail {live_id} and click_detail {live_button_name, content} and
     * serializes it with fastjson. For example, button "shoppingbag" with product "p1" yields a
     * click_detail holding live_button_name "shoppingbag" and content "p1".
     */
    private void reportClick(String buttonName , String productId) {
        Map<String, Object> live_detail = new HashMap<>();
        live_detail.put("live_id", AddListData.INSTANCE.getLiveId());
        //点击事件参数
        Map<String, Object> click_detail = new HashMap<>();
        click_detail.put("live_button_name", buttonName);
        click_detail.put("content", productId);

        Map<String, Object> params = new HashMap<>();
        //传入直播参数
        params.put("live_detail", live_detail);
        //传入点击详情参数
        params.put("click_detail", click_detail);

        String extra = JSON.toJSONString(params);
        Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.LIVE_CLICK_DETAIL, extra);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is kept in a field so that onStart can reach its window to set position and
        // size.
        dialog = new Dialog(getActivity(), R.style.LiveDialogTheme);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent means the root layout's XML size is not applied. The window
        // size set in onStart decides the final dimensions.
        View view = inflater.inflate(R.layout.dialog_live_buy_one_list_layout, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the dialog window exists. It pins the window to the bottom,
        // sets its animation, and sets the width to the display width in pixels and the height to
        // 485dp converted by Utils.dip2px.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.GameCouponAnim);
                Display windowManager = dialog.getWindow().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = windowManager.getWidth();
                lp.height = Utils.dip2px(485);
                dialog.getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Null or empty input is ignored, so the previous items and title remain. Otherwise the
     * adapter and title are refreshed if the view already exists: three products, for example, put
     * 3 in the title's parentheses.
     */
    public void setUpdateListData(List<LiveBuyResultData.ProductBean> dataProd) {
        if (dataProd != null && dataProd.size() > 0) {
            datas.clear();
            datas.addAll(dataProd);
            if (liveBuyProdListAdapter != null) {
                liveBuyProdListAdapter.notifyDataSetChanged();
            }
            if (datas != null && datas.size() > 0 && titleTv != null) {
                titleTv.setText("本场商品(" + datas.size() + ")");
            }
        }
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {

        // A destroyed FragmentManager cannot commit transactions, so the show is skipped.
        if (fragmentManager.isDestroyed()) {
            return;
        }
        try {
            // The fragment is removed from the manager before show adds it, so calling show again
            // on an instance that is still added does not hit an already-added error. An exception
            // from either step is printed and swallowed, and the dialog then stays hidden.
            fragmentManager.beginTransaction().remove(this).commit();
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
