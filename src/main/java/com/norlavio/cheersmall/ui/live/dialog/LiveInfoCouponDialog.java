/*
 * Bottom-sheet dialog that fetches coupon product info over the network and shows it in a vertical
 * list. It also pushes a count label into a ViewFlipper supplied by the caller. The constructor
 * sizes the window, then initViews wires the views and starts getData. The request callback picks
 * one of four display states through the show helpers. A click on the retry view calls getData
 * again, and the adapter's dismiss callback closes the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.live.adapter.LiveCouponRecyclerAdapter;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoCouponBean;
import com.norlavio.cheersmall.view.RetryView;
import com.norlavio.cheersmall.view.live.CoffeeHeaderLayout;
import com.norlavio.cheersmall.view.live.PullToRefreshRecyclerView;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.cheersmall.view.pulltorefresh.PullToRefreshBase;
import com.norlavio.net.request.builder.ResponseCallback;

public class LiveInfoCouponDialog extends Dialog implements View.OnClickListener {
	private RecyclerView mHomeRecycler;
	private CoffeeHeaderLayout mFooterLayout;
	private LiveCouponRecyclerAdapter adapter;
	private LinearLayoutManager mLayoutManager;
	private PullToRefreshRecyclerView mPullToRefresh;
	private Context mParentContext;
	private OnClickListener listener;
	private CheersProgressBar category_progress;
	private RetryView category_retry_view;
	private LinearLayout no_result_ll;
	/**
	 * May be null; the request result then updates only this dialog and no external count label.
	 */
	private ViewFlipper id_view_flipper;

	public LiveInfoCouponDialog(Context mParentContext, ViewFlipper id_view_flipper, OnClickListener listener) {
		super(mParentContext, R.style.AppDialogTheme);
		this.mParentContext = mParentContext;
		setContentView(R.layout.dialog_live_coupon);

		Window dialogWindow = getWindow();
		dialogWindow.setWindowAnimations(R.style.dialogPortraitWindowAnim);  //添加动画
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Width is taken from the default display and gravity is set to bottom, so the window
		// spans the screen along its lower edge; setAttributes must follow for the changed params
		// to apply.
		lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();//设置宽度
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);

		this.listener = listener;
		this.id_view_flipper = id_view_flipper;
		initViews();
	}

	private void initViews() {
		category_progress = (CheersProgressBar) findViewById(R.id.category_progress);
		category_retry_view = (RetryView) findViewById(R.id.category_retry_view);
		no_result_ll = (LinearLayout) findViewById(R.id.no_result_ll);

		category_retry_view.setOnClickListener(this);

		mPullToRefresh = (PullToRefreshRecyclerView) findViewById(R.id.product_list);
		mHomeRecycler = mPullToRefresh.getRefreshableView();
		mPullToRefresh.setHeaderLayout(new CoffeeHeaderLayout(mParentContext));
		mFooterLayout = new CoffeeHeaderLayout(mParentContext, PullToRefreshBase.Mode.PULL_FROM_END);
		mPullToRefresh.setFooterLayout(mFooterLayout);
		mLayoutManager = new LinearLayoutManager(mParentContext, LinearLayoutManager.VERTICAL, false);
		mHomeRecycler.setLayoutManager(mLayoutManager);

		adapter = new LiveCouponRecyclerAdapter(mParentContext);
		mHomeRecycler.setAdapter(adapter);
		mHomeRecycler.setItemAnimator(new DefaultItemAnimator());
		// Header and footer layouts are attached, but DISABLED mode stops both pull gestures, so
		// the list is filled only by getData.
		mPullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
		getData();

		adapter.setClick(new LiveCouponRecyclerAdapter.onClick() {
			@Override
			public void onDismiss() {
				dismiss();
			}
		});
	}

	private void getData() {
		// Switches to the loading state first, so on a retry the retry view is hidden while the
		// request is pending.
		showLoading();
		ParamsApi.getHyCouponInfo().execute(new ResponseCallback<LiveInfoCouponBean>() {

			@Override
			public void onRequestFailure(String code, String message) {
				// The failure code and message are ignored; the user only sees the retry view.
				showRetryView();
			}

			@Override
			public void onRequestSuccess(LiveInfoCouponBean status, String msg) {
				// Each successful response appends a new TextView to the flipper and flips to the
				// next child, so repeated successful loads keep adding children rather than
				// replacing one.
				if (id_view_flipper != null) {
					TextView moreView = new TextView(mParentContext);
					moreView.setTextColor(mParentContext.getResources().getColor(R.color.white_color));
					moreView.setTextSize(14);
					// A missing response or list shows "0"; otherwise the label is the list size,
					// e.g. three products give "3".
					if (status == null || status.getData().getProductList() == null) {
						moreView.setText("0");
						id_view_flipper.addView(moreView);
						id_view_flipper.showNext();
					} else {
						moreView.setText(status.getData().getProductList().size() + "");
						id_view_flipper.addView(moreView);
						id_view_flipper.showNext();
					}
				}

				// A non-null but empty list also counts as no result, so the flipper label reads
				// "0" while the dialog shows the empty state.
				if (status == null || status.getData().getProductList() == null || status.getData().getProductList().size() <= 0) {
					showNoResult();
				} else {
					showData();
					adapter.refresh(status.getData().getProductList());
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.category_retry_view:
				getData();
				break;
		}
	}

	/**
	 * The four show helpers each set the progress, retry and empty views together, so exactly one
	 * of them is visible, or none in showData, where the list is the content.
	 */
	private void showData(){
		category_progress.setVisibility(View.GONE);
		category_progress.hide();
		category_retry_view.setVisibility(View.GONE);
		no_result_ll.setVisibility(View.GONE);
	}

	private void showLoading(){
		category_progress.setVisibility(View.VISIBLE);
		category_progress.show();
		category_retry_view.setVisibility(View.GONE);
		no_result_ll.setVisibility(View.GONE);
	}

	private void showNoResult(){
		category_progress.setVisibility(View.GONE);
		category_progress.hide();
		category_retry_view.setVisibility(View.GONE);
		no_result_ll.setVisibility(View.VISIBLE);
	}

	private void showRetryView(){
		category_progress.setVisibility(View.GONE);
		category_progress.hide();
		category_retry_view.setVisibility(View.VISIBLE);
		no_result_ll.setVisibility(View.GONE);
	}

	public interface OnClickListener {
		void OnWeChatClick();

		void OnFriendCicleClick();
	}
}
