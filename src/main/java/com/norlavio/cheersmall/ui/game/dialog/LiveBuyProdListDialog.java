/*
 * A dialog fragment shown at the bottom of the screen that lists the products on the shared add
 * list in AddListData.INSTANCE. It also shows a discount banner and a LiveBuyBottomView summary
 * bar. As the adapter's AddToListCallback, addToList and delFromList change the shared list and
 * then refresh this adapter and the bottom bar. They also refresh the owning LiveBuyShowDialog's
 * bottom bar if one was passed through setupDialog, so every view of the list stays in step.
 * updateData copies the shared list into datas and stores the discount tiers that initView and
 * updateTitleShow render. It may run before the view exists. Deleting the last item closes the
 * dialog.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.adapter.LiveBuyAddProdListAdapter;
import com.norlavio.cheersmall.ui.game.entity.AddListData;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyResultData;
import com.norlavio.cheersmall.ui.game.view.LiveBuyBottomView;
import com.norlavio.cheersmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LiveBuyProdListDialog extends DialogFragment implements LiveBuyAddProdListAdapter.AddToListCallback {
    RecyclerView content_rv;
    Dialog dialog;
    LiveBuyAddProdListAdapter mLiveBuyAddProdListAdapter;
    /**
     * Local copy of AddListData's product list. updateData and delFromList rebuild it in place,
     * and the adapter is built on this list.
     */
    List<LiveBuyResultData.ProductBean> datas = new ArrayList<>();

    private final String TAG = LiveBuyProdListDialog.class.getSimpleName();
    TextView discount_tag_tv;
    private Context context;
    /**
     * The discount tiers passed to updateData. While this is null, the bottom bar and banner keep
     * their layout defaults.
     */
    private List<LiveBuyResultData.DiscountInfo> discount;
    LiveBuyBottomView liveBuyBottomView;
    /**
     * The owning dialog whose bottom bar must track changes made here. It stays null unless
     * setupDialog is called.
     */
    LiveBuyShowDialog liveBuyDialog;

    private void initView(View view) {
        liveBuyBottomView = new LiveBuyBottomView(context, view);
        liveBuyBottomView.setAddList(true);
        // If updateData ran before the view existed, the stored tiers are applied to the new
        // bottom bar here.
        if (discount != null) {
            liveBuyBottomView.updateDiscount(discount);
            liveBuyBottomView.updateShow();
        }
        content_rv = view.findViewById(R.id.content_rv);
        discount_tag_tv = view.findViewById(R.id.discount_tag_tv);
        mLiveBuyAddProdListAdapter = new LiveBuyAddProdListAdapter(context, datas);
        mLiveBuyAddProdListAdapter.setAddToListCallback(this);
        content_rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        content_rv.setAdapter(mLiveBuyAddProdListAdapter);
        updateTitleShow();
    }

    /**
     * Builds the banner from the tiers in list order. The first tier forms the full sentence, and
     * each later non-null tier is appended after a full-width comma. For example, tiers (2 pieces,
     * 9) and (3 pieces, 8) give 任选2件商品打9折，3件打8折. A null or empty tier list leaves the text as it
     * is.
     */
    private void updateTitleShow() {
        if (discount != null && discount.size() > 0) {
            LiveBuyResultData.DiscountInfo discountInfo = discount.get(0);
            String title = "任选" + discountInfo.getPiece() + "件商品打" + discountInfo.getDiscount() + "折";
            if (discount.size() > 1) {
                for (int i = 1; i < discount.size(); i++) {
                    LiveBuyResultData.DiscountInfo discountInfo1 = discount.get(i);
                    if (discountInfo1 != null) {
                        title = title + "，" + discountInfo1.getPiece() + "件打" + discountInfo1.getDiscount() + "折";
                    }
                }
            }
            // The banner view is null until initView runs. A call from updateData before then only
            // stores the tiers, and initView renders them later.
            if (discount_tag_tv != null) {
                discount_tag_tv.setText(title);
            }
        }
    }

    @Override
    public void addToList(String productId, String optionId) {
        // A product matches only on both product id and the bean's current option id, and only the
        // first match is added. With no match the shared list is unchanged, but all views still
        // refresh.
        for (LiveBuyResultData.ProductBean productBean : datas) {
            if (TextUtils.equals(productId, productBean.getProductid()) &&
                    TextUtils.equals(optionId, productBean.getCurrentOptionId())) {
                AddListData.INSTANCE.addToList(productBean, optionId, null);
                break;
            }
        }
        if (mLiveBuyAddProdListAdapter != null) {
            mLiveBuyAddProdListAdapter.notifyDataSetChanged();
        }

        if (liveBuyBottomView != null) {
            liveBuyBottomView.updateShow();
        }

        // Keeps the parent dialog's bottom bar consistent with the new list total.
        if (liveBuyDialog != null) {
            liveBuyDialog.updateBottomShow();
        }
    }

    @Override
    public void delFromList(String productId, String optionId) {
        // Unlike addToList, this rebuilds datas from the shared list after the deletion, so the
        // removed item disappears from this dialog's rows.
        AddListData.INSTANCE.delFromList(productId, optionId);
        List<LiveBuyResultData.ProductBean> data = AddListData.INSTANCE.getAddListProd();
        if (datas != null) {
            datas.clear();
            datas.addAll(data);
        }
        if (mLiveBuyAddProdListAdapter != null) {
            mLiveBuyAddProdListAdapter.notifyDataSetChanged();
        }
        if (liveBuyBottomView != null) {
            liveBuyBottomView.updateShow();
        }

        if (liveBuyDialog != null) {
            liveBuyDialog.updateBottomShow();
        }

        // When the last item is removed, the dialog closes itself.
        if (datas.size() == 0) {
            dismiss();
        }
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
        dialog = new Dialog(getActivity(), R.style.LiveDialogTheme);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_live_buy_prod_list_layout, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.GameCouponAnim);

                Display windowManager = dialog.getWindow().getWindowManager().getDefaultDisplay();

                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = windowManager.getWidth();
                // The height is fixed at 300dp, and the width is the display width in pixels.
                lp.height = Utils.dip2px(300);
                dialog.getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Links the parent dialog so that add and delete actions here also refresh its bottom bar.
     */
    public void setupDialog(LiveBuyShowDialog liveBuyDialog) {
        this.liveBuyDialog = liveBuyDialog;
    }


    /**
     * Safe to call before or after the view exists. The data and tiers are always stored, and each
     * view refresh is skipped while its view is still null.
     */
    public void updateData(List<LiveBuyResultData.DiscountInfo> discount) {
        this.discount = discount;

        List<LiveBuyResultData.ProductBean> data = AddListData.INSTANCE.getAddListProd();
        if (datas != null) {
            datas.clear();
            datas.addAll(data);
        }

        if (liveBuyBottomView != null) {
            liveBuyBottomView.updateDiscount(discount);
            liveBuyBottomView.setAddList(true);
            liveBuyBottomView.updateShow();
        }

        if (mLiveBuyAddProdListAdapter != null) {
            mLiveBuyAddProdListAdapter.notifyDataSetChanged();
        }
        updateTitleShow();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
