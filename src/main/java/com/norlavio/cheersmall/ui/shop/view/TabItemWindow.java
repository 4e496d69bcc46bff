/*
 * Shows menu items as a full-width popup holding a five-column grid. The constructor inflates the
 * layout, finds the `RecyclerView` in `initView`, and then binds an adapter to a list owned by the
 * window in `initData`. That order matters, because `initData` uses `contentRv`.
 * `setMenuItemDatas` refills that same list and notifies the adapter. An item click passes its
 * index to the listener and closes the window, and every dismiss reports to the listener first.
 */
package com.norlavio.cheersmall.ui.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.adapter.ShopMenuItemContentAdapter;
import com.norlavio.cheersmall.ui.shop.entity.MenuItemData;

import java.util.ArrayList;
import java.util.List;

public class TabItemWindow extends PopupWindow {
    private Context context;
    private List<MenuItemData> mMenuItemDatas;
    ShopMenuItemContentAdapter mShopMenuItemContentAdapter;
    private TabItemWindowListener mTabItemWindowListener;

    public interface TabItemWindowListener {
        void onTabWindowClick(int index);
        void onWindowDismiss();
    }


    public TabItemWindow(Context context) {
        this.context = context;
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true); // 设置外部可点击
        this.setFocusable(true); //获取焦点
        // A non-null background drawable lets the popup handle outside touches and dismiss itself
        // on older platform versions.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View popUpView = mLayoutInflater.inflate(R.layout.shop_tab_item_window_layout, null, false); //引入弹窗布局
        this.setContentView(popUpView);
        initView(popUpView);
        initData();
    }

    private void initData() {
        mMenuItemDatas = new ArrayList<>();
        // The adapter keeps this exact list instance, so later updates must mutate
        // `mMenuItemDatas` rather than replace it.
        mShopMenuItemContentAdapter = new ShopMenuItemContentAdapter(context, mMenuItemDatas);
        contentRv.setAdapter(mShopMenuItemContentAdapter);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 5);
        contentRv.setLayoutManager(mGridLayoutManager);

        mShopMenuItemContentAdapter.setCategoryItemClickListener(new ShopMenuItemContentAdapter.CategoryItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // With no listener set, a click does nothing and the window stays open. With one
                // set, the listener receives `onTabWindowClick` and then, through `dismiss()`,
                // `onWindowDismiss`.
                if(null != mTabItemWindowListener) {
                    mTabItemWindowListener.onTabWindowClick(index);
                    dismiss();
                }
            }
        });

    }

    private String testImg = "https://media.example/2019/12/27/11-45-3609991589537814.jpg";
    RecyclerView contentRv;
    private void initView(View parent) {

        contentRv = parent.findViewById(R.id.recycler_view);

    }

    @Override
    public void dismiss() {
        // Runs on every dismissal path, including outside touches and the item-click path above.
        if(null != mTabItemWindowListener) mTabItemWindowListener.onWindowDismiss();
        super.dismiss();
    }

    public void setMenuItemDatas(List<MenuItemData> menuItemDatas) {

        // A null or empty argument leaves the previous items in place, but the adapter is still
        // notified.
        if(null != menuItemDatas && menuItemDatas.size() > 0) {
            mMenuItemDatas.clear();
            mMenuItemDatas.addAll(menuItemDatas);
            // Iterates the caller's list while removing from the window's own copy, so no
            // concurrent modification arises. `remove(Object)` drops the first element equal to
            // the matched item.
            for (MenuItemData menuItemData : menuItemDatas) {
                if (TextUtils.equals(menuItemData.getName(), "推荐")) mMenuItemDatas.remove(menuItemData);
            }
        }
        if(null != mShopMenuItemContentAdapter) mShopMenuItemContentAdapter.notifyDataSetChanged();
    }

    public void setTabItemWindowListener(TabItemWindowListener tabItemWindowListener) {
        mTabItemWindowListener = tabItemWindowListener;
    }
}
