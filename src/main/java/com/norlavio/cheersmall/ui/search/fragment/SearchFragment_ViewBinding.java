/*
 * Connects a SearchFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to its field type and stores it on the fragment, and wires the back layout to the
 * fragment's onClick. unbind undoes this: it nulls the fields and detaches the click listener. The
 * constructor must run before unbind, and a second unbind throws.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.FlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment has no field for this
   * view.
   */
  private View searchBackLayoutView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    target.mSearchKeyContentEt = Utils.findRequiredViewAsType(source, R.id.search_key_content_et, "field 'mSearchKeyContentEt'", EditText.class);
    target.mSearchDoneText = Utils.findRequiredViewAsType(source, R.id.search_done_text, "field 'mSearchDoneText'", TextView.class);
    target.mSearchHistoryItem = Utils.findRequiredViewAsType(source, R.id.search_history_item_flowlayout, "field 'mSearchHistoryItem'", FlowLayout.class);
    target.serach_history_total_rlid = Utils.findRequiredViewAsType(source, R.id.serach_history_total_rlid, "field 'serach_history_total_rlid'", RelativeLayout.class);
    target.history_ll = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'history_ll'", LinearLayout.class);
    target.search_close_imgid = Utils.findRequiredViewAsType(source, R.id.search_close_imgid, "field 'search_close_imgid'", ImageView.class);
    target.search_history_delete_imgid = Utils.findRequiredViewAsType(source, R.id.search_history_delete_imgid, "field 'search_history_delete_imgid'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_back_layout, "method 'onClick'");
    searchBackLayoutView = view;
    // DebouncingOnClickListener ignores repeat clicks that land before the main thread has
    // finished with the first, so a quick double tap on the back layout calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Clearing target first makes a second call fail here instead of touching a fragment whose
    // fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchKeyContentEt = null;
    target.mSearchDoneText = null;
    target.mSearchHistoryItem = null;
    target.serach_history_total_rlid = null;
    target.history_ll = null;
    target.search_close_imgid = null;
    target.search_history_delete_imgid = null;

    // The listener's anonymous class captures the fragment, so removing it lets the view stop
    // referring to the fragment.
    searchBackLayoutView.setOnClickListener(null);
    searchBackLayoutView = null;
  }
}
