/*
 * Binds the fragment's refresh layout and record list fields to the views with matching ids under
 * the given root view, and sets them back to null on unbind.
 */
package com.norlavio.cheersmall.ui.mine.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  @UiThread
  public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // field name goes into the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothrefreshlayout_srl, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
    target.mRecordContentRv = Utils.findRequiredViewAsType(source, R.id.record_content_rv, "field 'mRecordContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordFragment target = this.target;
    // Unbinding works once. A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecordContentRv = null;
  }
}
