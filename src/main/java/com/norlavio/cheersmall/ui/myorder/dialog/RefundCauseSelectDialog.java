/*
 * Shows a bottom-anchored, full-width list of refund causes and hands the chosen cause string to
 * an ItemSelectedListener. Every constructor runs init() and initView(), which inflate the layout,
 * attach the list adapter and listen for row taps; a tap records the row index and enables the OK
 * button. setReason() must be called before show(), which copies the reason's reminder into the
 * hint text and its options into the list the adapter was built on. Pressing OK with a row chosen
 * reports that row's string and dismisses, while the close area only dismisses.
 */
package com.norlavio.cheersmall.ui.myorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.myorder.adapter.RefundCauseSelectAdapter;
import com.norlavio.cheersmall.ui.myorder.entity.RefundInfo;

import java.util.ArrayList;
import java.util.List;

public class RefundCauseSelectDialog extends Dialog implements View.OnClickListener {
  RecyclerView mContentRv;
  FrameLayout closeLayout;
  Button mOk;
  TextView mRefundHintTv;
  ItemSelectedListener mItemSelectedListener;
  private final String TAG = RefundCauseSelectDialog.class.getSimpleName();
  private RefundCauseSelectAdapter mDeliveryAddressAdapter;
  private List<String> mCouponInfos;
  /**
   * Index of the tapped row in mCouponInfos; -1 means no row has been tapped yet, and only the
   * adapter's click callback changes it.
   */
  private int currPos = -1;
  private RefundInfo.Data.Result.Reason reason;

  private Context context;

  public RefundCauseSelectDialog(@NonNull Context context) {
    super(context, R.style.LiveDialogTheme);

    this.context = context;

    init();
    initView();
  }

  private void init() {
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  private void initView() {
    setContentView(R.layout.dialog_refund_cause_layout);
    mRefundHintTv = findViewById(R.id.refund_hint_tv);
    closeLayout = findViewById(R.id.close_layout);
    closeLayout.setOnClickListener(this);
    mOk = findViewById(R.id.ok);
    mOk.setOnClickListener(this);
    mContentRv = findViewById(R.id.content_rv);

    // Default hint shown when the reason supplies no reminder; the markup is rendered through
    // Html.fromHtml.
    String content = "<font color='#333333' size='12dp'>温馨提示：</font>订单取消，该订单所消耗积分、优惠券返回至账户中，请及时使用；订单金额原路返还；";
    mRefundHintTv.setText(Html.fromHtml(content));

    mRefundHintTv.setVisibility(View.GONE);
    // show() refills this same list in place rather than replacing it, and onClick() reads the
    // chosen cause from it by the adapter's row position.
    mCouponInfos = new ArrayList<>();
    mDeliveryAddressAdapter = new RefundCauseSelectAdapter(context, mCouponInfos);
    mContentRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    mContentRv.setAdapter(mDeliveryAddressAdapter);
    mDeliveryAddressAdapter.setCouponItemClickListener(new RefundCauseSelectAdapter.ItemClickListener() {
      @Override
      public void couponItemClick(int position) {
        mOk.setEnabled(true);
        currPos = position;
      }
    });
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.close_img:
      case R.id.close_layout:
        dismiss();
        break;

      case R.id.ok:
        // With no row tapped, OK does nothing and the dialog stays open.
        if (currPos != -1) {
          String code = mCouponInfos.get(currPos);
          if (mItemSelectedListener != null) {
            mItemSelectedListener.selectItem(code);
          }
          dismiss();
        }
        break;

    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setWindowAnimations(R.style.GameCouponAnim);
      Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
      WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
      // Makes the window as wide as the default display, e.g. 1080 px on a 1080 px wide screen, so
      // the sheet spans the bottom of the screen.
      p.width = d.getWidth();
      getWindow().setAttributes(p);     //设置生效
    }
  }

  public RefundCauseSelectDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);

    this.context = context;

    init();
    initView();
  }

  protected RefundCauseSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);

    this.context = context;

    init();
    initView();
  }

  public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
    mItemSelectedListener = itemSelectedListener;
  }

  public interface ItemSelectedListener {
    void selectItem(String item);
  }

  public void setReason(RefundInfo.Data.Result.Reason reason) {
    this.reason = reason;
  }

  @Override
  public void show() {
    super.show();

    if (reason != null) {
      String strHint = reason.getReminder();
      // An empty or missing reminder leaves the previous hint text in place.
      if (!TextUtils.isEmpty(strHint)) {
        String content = "<font color='#333333' size='12dp'>温馨提示：</font>" + strHint;
        mRefundHintTv.setText(Html.fromHtml(content));
      }
      List<String> strListCause= reason.getOption();
      // A null or empty option list keeps whatever causes were listed before.
      if (strListCause != null && strListCause.size() > 0) {
        mCouponInfos.clear();
        mCouponInfos.addAll(strListCause);

        if (mDeliveryAddressAdapter != null) {
          mDeliveryAddressAdapter.notifyDataSetChanged();
        }
      }

    }
  }
}
