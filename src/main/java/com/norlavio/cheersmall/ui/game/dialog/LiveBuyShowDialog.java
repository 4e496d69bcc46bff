/*
 * Shows a bottom-anchored dialog of live-room products, one tab and one ViewPager page for each
 * sub-list that has goods, plus a discount title and a bottom bar. setUpdatData fills the tab
 * titles and page fragments. initView wires a horizontal tab strip and the ViewPager so that a tab
 * click switches the page and a page change re-selects the tab. After each change it recomputes
 * whether the "more" arrow shows. updateResultData supplies discount tiers and a room id to the
 * title and bottom bar. Each page reports picks through addToList, which stores them in the shared
 * AddListData.INSTANCE and refreshes the bottom bar.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.coupon.adapter.CouponMainAdapter;
import com.norlavio.cheersmall.ui.game.adapter.TabItemAdapter;
import com.norlavio.cheersmall.ui.game.entity.AddListData;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyResultData;
import com.norlavio.cheersmall.ui.game.fragment.LiveBuyContentFragment;
import com.norlavio.cheersmall.ui.game.view.LiveBuyBottomView;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class LiveBuyShowDialog extends DialogFragment implements LiveBuyContentFragment.AddToListListener {
    private final String TAG = LiveBuyShowDialog.class.getSimpleName();
    /**
     * Discount tiers set by updateResultData and null until then; they drive the title line and
     * the bottom bar, and are handed to the product list dialog.
     */
    List<LiveBuyResultData.DiscountInfo> discount;
    String roomId;
    List<LiveBuyResultData.SubLiveList> listDatas;
    private Context context;
    TextView discount_tag_tv;
    LiveBuyBottomView liveBuyBottomView;
    RecyclerView top_tab_rv;
    /**
     * Index i of tabDatas is the title of page i in fragments, because setUpdatData appends to
     * both lists together; the adapters hold these same lists, so clearing, refilling and
     * notifying updates them in place.
     */
    List<String> tabDatas = new ArrayList();
    LinearLayoutManager linearLayoutManager;
    TabItemAdapter tabItemAdapter;
    ViewPager prod_list_content_vp;
    ImageView live_buy_list_more;
    private List<Fragment> fragments = new ArrayList<>();
    private CouponMainAdapter couponMainAdapter;
    /**
     * Created on first use and reused on each later open.
     */
    LiveBuyProdListDialog liveBuyProdListDialog;
    /**
     * Kept from onCreateDialog so that onStart can place and size its window.
     */
    Dialog dialog;

    /**
     * Runs from onCreateView, after onAttach has set context, and builds the bottom bar, tab strip
     * and pager.
     */
    private void initView(View view) {
        discount_tag_tv = (TextView) view.findViewById(R.id.discount_tag_tv);
        liveBuyBottomView = new LiveBuyBottomView(context, view);
        liveBuyBottomView.setShowLiveBuyListListener(new LiveBuyBottomView.ShowLiveBuyListListener() {
            @Override
            public void showLiveBuyList() {
                showLiveBuyListDialog();
            }
        });
        // Discount tiers delivered before the view existed are applied here; later ones are pushed
        // by updateResultData.
        if(discount != null){
            liveBuyBottomView.updateDiscount(discount);
        }

        top_tab_rv = (RecyclerView) view.findViewById(R.id.top_tab_rv);
        prod_list_content_vp = (ViewPager) view.findViewById(R.id.prod_list_content_vp);
        live_buy_list_more = (ImageView) view.findViewById(R.id.live_buy_list_more);
        tabItemAdapter = new TabItemAdapter(context, tabDatas);
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        top_tab_rv.setLayoutManager(linearLayoutManager);
        top_tab_rv.setAdapter(tabItemAdapter);
        // Only once scrolling settles is the last visible tab read to decide the "more" arrow.
        top_tab_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是当前layoutManager是否为LinearLayoutManager
                    // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    LogUtil2.logInfoWithTag(TAG,"最后可见位置："+lastPosition);
                    updateMoreIndex(lastPosition);
                }
            }
        });
        // A tab click scrolls the strip and marks the tab. Switching the pager also fires
        // onPageSelected below whenever the position actually changes.
        tabItemAdapter.setTabItemClickListener(new TabItemAdapter.TabItemClickListener() {
            @Override
            public void onItemClick(int position) {
                top_tab_rv.smoothScrollToPosition(position);
                tabItemAdapter.setSelectPosition(position);
                tabItemAdapter.notifyDataSetChanged();
                prod_list_content_vp.setCurrentItem(position, true);
                // Read while the smooth scroll may still be moving, so this can reflect the old
                // strip position; the idle scroll listener corrects it afterwards.
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                LogUtil2.logInfoWithTag(TAG,"最后可见位置："+lastPosition);
                updateMoreIndex(lastPosition);
            }
        });

        couponMainAdapter = new CouponMainAdapter(getChildFragmentManager(), fragments);
        prod_list_content_vp.setAdapter(couponMainAdapter);
        prod_list_content_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabItemAdapter.setSelectPosition(position);
                top_tab_rv.smoothScrollToPosition(position);
                tabItemAdapter.notifyDataSetChanged();
                // Guards against a selection index beyond the current page list.
                if(position < fragments.size()){
                    Fragment fragment = fragments.get(position);
                    if(fragment instanceof LiveBuyContentFragment){
                        ((LiveBuyContentFragment) fragment).updateSelected();
                    }
                }
                // Waits 300 ms so the strip's smooth scroll can settle before the last visible tab
                // is read.
                top_tab_rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        LogUtil2.logInfoWithTag(TAG, "最后可见位置：" + lastPosition);
                        updateMoreIndex(lastPosition);
                    }
                },300);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shows the discount title if tiers were already set before the view was created.
        updateTitleShow();
    }

    /**
     * Opens the nested product list dialog from the bottom bar, giving it the current tiers and
     * this dialog.
     */
    private void showLiveBuyListDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if(liveBuyProdListDialog == null){
            liveBuyProdListDialog = new LiveBuyProdListDialog();
        }
        liveBuyProdListDialog.updateData(discount);
        liveBuyProdListDialog.setupDialog(this);
        liveBuyProdListDialog.show(fragmentManager,"liveBuyProdListDialog");
        updateTitleShow();
    }

    /**
     * The arrow shows only with more than 4 pages and the final tab not yet visible. For 6 pages,
     * last visible 3 shows it and last visible 5 hides it; with 4 pages it is always hidden.
     */
    private void updateMoreIndex(int index) {
        if(fragments.size() > 4){
            if(index < fragments.size() - 1){
                live_buy_list_more.setVisibility(View.VISIBLE);
            }else{
                live_buy_list_more.setVisibility(View.GONE);
            }
        }else{
            live_buy_list_more.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the title from the tiers, skipping null entries after the first. For tiers (2, 9) and
     * (3, 8) it gives "任选2件商品打9折，3件打8折".
     */
    private void updateTitleShow() {
        if(discount != null && discount.size() > 0){
            LiveBuyResultData.DiscountInfo first = discount.get(0);
            String line = "任选"+first.getPiece()+"件商品打"+first.getDiscount()+"折";
            if(discount.size() > 1){
                for (int i = 1;i < discount.size();i++){
                    LiveBuyResultData.DiscountInfo discountInfo = discount.get(i);
                    if(discountInfo != null) {
                        line += "，"+discountInfo.getPiece()+"件打"+discountInfo.getDiscount()+"折";
                    }
                }
            }
            // The text view is null until initView has run, which calls this method itself.
            if(discount_tag_tv != null){
                discount_tag_tv.setText(line);
            }
        }
    }


    /**
     * Callback from a page: a null product is ignored; otherwise it shows a toast, records the
     * product and refreshes the bottom bar.
     */
    @Override
    public void addToList(LiveBuyResultData.ProductBean productBean) {
        if(productBean != null){
            ToastUtils.showToast("加入成功");
            AddListData.INSTANCE.addToList(productBean);
            if(liveBuyBottomView != null){
                liveBuyBottomView.updateShow();
            }
        }
    }

    /**
     * Same as above, but the commission ratio and title are recorded along with the product.
     */
    @Override
    public void addToList(LiveBuyResultData.ProductBean productBean, String comiss_ratio, String title) {
        if(productBean != null){
            ToastUtils.showToast("加入成功");
            AddListData.INSTANCE.addToList(productBean,comiss_ratio,title);
            if(liveBuyBottomView != null){
                liveBuyBottomView.updateShow();
            }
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
        // Inflated with no parent; the final width and height are applied to the window in
        // onStart.
        View inflate = inflater.inflate(R.layout.dialog_live_buy_layout, null);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Places the window at the bottom with the display's full width and a 500dp height. The dialog
     * window exists by this point because onCreateDialog has run.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.GameCouponAnim);
                //调整尺寸
                Display defaultDisplay = dialog.getWindow().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = defaultDisplay.getWidth();
                attributes.height = Utils.dip2px(500);
                dialog.getWindow().setAttributes(attributes);
            }
        }
    }

    /**
     * A null or empty input is ignored and the previous pages stay. Sub-lists without goods get no
     * tab or page: of three sub-lists with an empty middle one, the first and third become pages 0
     * and 1.
     */
    public void setUpdatData(List<LiveBuyResultData.SubLiveList> listDatas) {
        if(listDatas != null && listDatas.size() > 0){
            this.listDatas = listDatas;
            tabDatas.clear();
            fragments.clear();
            for (LiveBuyResultData.SubLiveList subLiveList:listDatas) {
                String subLiveTitle = subLiveList.getSubLiveTitle();
                List<LiveBuyResultData.ProductBean> goodsVOList = subLiveList.getGoodsVOList();
                if(goodsVOList != null && goodsVOList.size() > 0) {
                    tabDatas.add(subLiveTitle);
                    LiveBuyContentFragment liveBuyContentFragment = new LiveBuyContentFragment();
                    liveBuyContentFragment.initDataShow(goodsVOList);
                    liveBuyContentFragment.setData(subLiveList);
                    liveBuyContentFragment.setAddToListListener(this);
                    fragments.add(liveBuyContentFragment);
                }
            }
            // Before initView the adapters are null; the filled lists are picked up when the
            // adapters are created.
            if(tabItemAdapter != null){
                tabItemAdapter.notifyDataSetChanged();
            }
            if(couponMainAdapter != null){
                couponMainAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns at once if the manager is destroyed. Otherwise it removes this fragment from the
     * manager before showing it again. Any exception is printed and swallowed, so a failed show
     * does not propagate.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.isDestroyed()) {
            return;
        }
        try {
            manager.beginTransaction().remove(this).commit();

            //再显示
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the bottom bar once it exists, and does nothing before the view is created.
     */
    public void updateBottomShow() {
        if(liveBuyBottomView != null){
            liveBuyBottomView.updateShow();
        }
    }

    /**
     * A null input is ignored. The tiers and room id are stored and pushed to the bottom bar if it
     * exists; otherwise initView applies the stored tiers later.
     */
    public void updateResultData(LiveBuyResultData.Data dataBean) {
        if(dataBean != null){
            this.discount = dataBean.getDiscount();
            this.roomId = dataBean.getRoomid();
            if(liveBuyBottomView != null){
                liveBuyBottomView.updateDiscount(discount);
                liveBuyBottomView.updateRoomId(roomId);
            }
        }
    }
}
