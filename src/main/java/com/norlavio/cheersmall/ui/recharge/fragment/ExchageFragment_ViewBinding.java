/*
 * Connects the exchange fragment's fields to views in its layout and routes clicks on six of those
 * views to the fragment's single onClick handler, through ButterKnife's Unbinder contract. The
 * constructor looks up each view by id and casts it into the matching fragment field. For each
 * clickable view it also keeps its own reference, so that unbind can detach that listener later.
 * unbind may run only once, and afterwards the fragment's view fields are null again.
 */
package com.norlavio.cheersmall.ui.recharge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class ExchageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ExchageFragment target;

  /**
   * These six views are held only so their click listeners can be removed in unbind. The two rule
   * views have no matching field on the fragment.
   */
  private View creditToGoldTvParentView;

  private View goldToCreditTvParentView;

  private View creditToGoldCommitView;

  private View goldToCreditCommitView;

  private View creditRuleView;

  private View goldRuleView;

  @UiThread
  public ExchageFragment_ViewBinding(final ExchageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.id_credit_to_gold_tv_parent, "field 'id_credit_to_gold_tv_parent' and method 'onClick'");
    // castView throws if the view found under this id is not a TextView, so the layout type must
    // match the field type.
    target.id_credit_to_gold_tv_parent = Utils.castView(view, R.id.id_credit_to_gold_tv_parent, "field 'id_credit_to_gold_tv_parent'", TextView.class);
    creditToGoldTvParentView = view;
    // Every debounced listener forwards to the same target.onClick, so the fragment has to tell
    // the sources apart by view id. The debouncing base class drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_gold_to_credit_tv_parent, "field 'id_gold_to_credit_tv_parent' and method 'onClick'");
    target.id_gold_to_credit_tv_parent = Utils.castView(view, R.id.id_gold_to_credit_tv_parent, "field 'id_gold_to_credit_tv_parent'", TextView.class);
    goldToCreditTvParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handler, so they are looked up and cast in a single step.
    target.credit_to_gold_view = Utils.findRequiredViewAsType(source, R.id.credit_to_gold_view, "field 'credit_to_gold_view'", RelativeLayout.class);
    target.gold_to_credit_view = Utils.findRequiredViewAsType(source, R.id.gold_to_credit_view, "field 'gold_to_credit_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.credit_to_gold_tv_conmmit, "field 'credit_to_gold_tv_conmmit' and method 'onClick'");
    target.credit_to_gold_tv_conmmit = Utils.castView(view, R.id.credit_to_gold_tv_conmmit, "field 'credit_to_gold_tv_conmmit'", TextView.class);
    creditToGoldCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_to_credit_tv_conmmit, "field 'gold_to_credit_tv_conmmit' and method 'onClick'");
    target.gold_to_credit_tv_conmmit = Utils.castView(view, R.id.gold_to_credit_tv_conmmit, "field 'gold_to_credit_tv_conmmit'", TextView.class);
    goldToCreditCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.id_rate_tv = Utils.findRequiredViewAsType(source, R.id.id_rate_tv, "field 'id_rate_tv'", TextView.class);
    target.id_credit_input_edit = Utils.findRequiredViewAsType(source, R.id.id_credit_input_edit, "field 'id_credit_input_edit'", EditText.class);
    target.id_gold_input_edit = Utils.findRequiredViewAsType(source, R.id.id_gold_input_edit, "field 'id_gold_input_edit'", EditText.class);
    target.id_credit_to_gold_result_tv = Utils.findRequiredViewAsType(source, R.id.id_credit_to_gold_result_tv, "field 'id_credit_to_gold_result_tv'", TextView.class);
    target.id_gold_to_credit_result_tv = Utils.findRequiredViewAsType(source, R.id.id_gold_to_credit_result_tv, "field 'id_gold_to_credit_result_tv'", TextView.class);
    // The rule views are bound only for clicks. No fragment field receives them, so only the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.id_credit_rule, "method 'onClick'");
    creditRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_gold_rule, "method 'onClick'");
    goldRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchageFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views after its view hierarchy is gone.
    // Fragment code that reads these fields after this point gets null.
    target.id_credit_to_gold_tv_parent = null;
    target.id_gold_to_credit_tv_parent = null;
    target.credit_to_gold_view = null;
    target.gold_to_credit_view = null;
    target.credit_to_gold_tv_conmmit = null;
    target.gold_to_credit_tv_conmmit = null;
    target.id_rate_tv = null;
    target.id_credit_input_edit = null;
    target.id_gold_input_edit = null;
    target.id_credit_to_gold_result_tv = null;
    target.id_gold_to_credit_result_tv = null;

    // Removing each listener drops the reference these views hold, through the anonymous listener,
    // back to the fragment.
    creditToGoldTvParentView.setOnClickListener(null);
    creditToGoldTvParentView = null;
    goldToCreditTvParentView.setOnClickListener(null);
    goldToCreditTvParentView = null;
    creditToGoldCommitView.setOnClickListener(null);
    creditToGoldCommitView = null;
    goldToCreditCommitView.setOnClickListener(null);
    goldToCreditCommitView = null;
    creditRuleView.setOnClickListener(null);
    creditRuleView = null;
    goldRuleView.setOnClickListener(null);
    goldRuleView = null;
  }
}
