/*
 * Bottom-sheet dialog that lists the live session's products. The list is read synchronously from
 * LiveUtils.getLiveProductInfo at construction rather than fetched over the network. Its layout
 * setup matches the coupon dialog: full display width, bottom gravity, a window animation style,
 * and a vertical RecyclerView inside a pull-to-refresh wrapper with pulling disabled. The list is
 * filled once per instance, so a new instance reads the product info again. The adapter's dismiss
 * callback closes the dialog.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.utils.LiveUtils;
import com.norlavio.cheersmall.view.live.CoffeeHeaderLayout;
import com.norlavio.cheersmall.view.live.LiveProductRecyclerAdapter;
import com.norlavio.cheersmall.view.live.PullToRefreshRecyclerView;
import com.norlavio.cheersmall.view.pulltorefresh.PullToRefreshBase;

import java.util.List;

public class LiveProductDialog extends Dialog implements View.OnClickListener {
	private RecyclerView mHomeRecycler;
	private CoffeeHeaderLayout mFooterLayout;
	private LiveProductRecyclerAdapter adapter;
	private LinearLayoutManager mLayoutManager;
	private PullToRefreshRecyclerView mPullToRefresh;
	private Context mParentContext;
	private OnClickListener listener;

	public LiveProductDialog(Context context, OnClickListener listener) {
		super(context, R.style.AppDialogTheme);
		mParentContext = context;
		setContentView(R.layout.dialog_live_product);

		Window dialogWindow = getWindow();
		dialogWindow.setWindowAnimations(R.style.dialogPortraitWindowAnim);  //添加动画
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Width comes from the default display so the sheet spans the screen; the attributes are
		// written back with setAttributes for the change to apply.
		lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();//设置宽度
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);

		this.listener = listener;
		initViews();
	}

	private void initViews() {
		mPullToRefresh = (PullToRefreshRecyclerView) findViewById(R.id.product_list);
		mHomeRecycler = mPullToRefresh.getRefreshableView();
		mPullToRefresh.setHeaderLayout(new CoffeeHeaderLayout(mParentContext));
		mFooterLayout = new CoffeeHeaderLayout(mParentContext, PullToRefreshBase.Mode.PULL_FROM_END);
		mPullToRefresh.setFooterLayout(mFooterLayout);
		mLayoutManager = new LinearLayoutManager(mParentContext, LinearLayoutManager.VERTICAL, false);
		mHomeRecycler.setLayoutManager(mLayoutManager);

		adapter = new LiveProductRecyclerAdapter(mParentContext);
		mHomeRecycler.setAdapter(adapter);
		mHomeRecycler.setItemAnimator(new DefaultItemAnimator());
		// Header and footer layouts are set, but DISABLED mode blocks both pull directions, so
		// this list never refreshes by gesture.
		mPullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);

		List<LiveInfoBean.Data.ProductBean> productList = LiveUtils.getLiveProductInfo();
		// A null result skips refresh, so this call adds no rows to the adapter.
		if(productList != null) {
			adapter.refresh(productList);
		}

		// Whenever the adapter fires onDismiss, the sheet closes.
		adapter.setClick(new LiveProductRecyclerAdapter.onClick() {
			@Override
			public void onDismiss() {
				dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	public interface OnClickListener {
		void OnWeChatClick();

		void OnFriendCicleClick();
	}
}
