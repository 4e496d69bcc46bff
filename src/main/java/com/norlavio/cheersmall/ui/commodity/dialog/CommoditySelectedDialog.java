package com.norlavio.cheersmall.ui.commodity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.commodity.adapter.CommoditySelectedAdapter;
import com.norlavio.cheersmall.ui.commodity.entity.EnoughGoods;
import com.norlavio.cheersmall.ui.commodity.fragment.CommodityListFragment;
import com.norlavio.cheersmall.ui.commodity.util.CommodityUtil;
import com.norlavio.cheersmall.ui.commodity.view.CommodityBottomView;
import com.norlavio.cheersmall.utils.Utils;

import java.util.Iterator;
import java.util.List;

/**
 * 满减活动的购物清单：列出 CommodityListFragment.selectedDatas 里的商品，可加减数量，
 * 底部是与列表页相同的合计栏。清单每次变化都通知列表页刷新它的合计栏，清空后自动关闭。
 */
public class CommoditySelectedDialog extends DialogFragment implements CommoditySelectedAdapter.AddToListCallback {

    public interface OnUpdateShowListener {
        void updateShow();
    }

    private Context context;
    private Dialog dialog;
    private CommoditySelectedAdapter adapter;
    private CommodityBottomView bottomView;
    private OnUpdateShowListener onUpdateShowListener;

    public void setOnUpdateShowListener(OnUpdateShowListener onUpdateShowListener) {
        this.onUpdateShowListener = onUpdateShowListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.LiveDialogTheme);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_buy_prod_list_layout, null);
        TextView discountTagTv = view.findViewById(R.id.discount_tag_tv);
        if (discountTagTv != null) {
            discountTagTv.setText(CommodityUtil.getEnoughDiscountTitleText());
        }
        RecyclerView contentRv = view.findViewById(R.id.content_rv);
        adapter = new CommoditySelectedAdapter(context, CommodityListFragment.selectedDatas);
        adapter.setAddToListCallback(this);
        contentRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        contentRv.setAdapter(adapter);
        bottomView = new CommodityBottomView(context, view);
        bottomView.setGotoOrderListener(new CommodityBottomView.OnGotoOrderListener() {
            @Override
            public void onGotoOrder() {
                dismiss();
            }
        });
        bottomView.setSelectedDatas(CommodityListFragment.selectedDatas);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.GameCouponAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = Utils.dip2px(300);
            window.setAttributes(lp);
        }
    }

    @Override
    public void addToList(String productId, String optionId) {
        EnoughGoods.Good good = find(productId, optionId);
        if (good != null) {
            good.setNum(good.getNum() + 1);
        }
        updateShow();
    }

    @Override
    public void delFromList(String productId, String optionId) {
        List<EnoughGoods.Good> selected = CommodityListFragment.selectedDatas;
        EnoughGoods.Good good = find(productId, optionId);
        if (good != null) {
            good.setNum(good.getNum() - 1);
            for (Iterator<EnoughGoods.Good> it = selected.iterator(); it.hasNext(); ) {
                if (it.next().getNum() <= 0) {
                    it.remove();
                }
            }
        }
        updateShow();
        if (selected.isEmpty()) {
            dismiss();
        }
    }

    private EnoughGoods.Good find(String productId, String optionId) {
        for (EnoughGoods.Good good : CommodityListFragment.selectedDatas) {
            if (TextUtils.equals(productId, good.getProductid()) && TextUtils.equals(optionId, good.getCurrentOptionId())) {
                return good;
            }
        }
        return null;
    }

    private void updateShow() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (bottomView != null) {
            bottomView.updateShow();
        }
        if (onUpdateShowListener != null) {
            onUpdateShowListener.updateShow();
        }
    }
}
