/*
 * Connects SearchResultActivity to its layout views and forwards clicks on eight of them to the
 * activity's onClick. The constructor resolves each required view by id under the given root and
 * assigns typed references to the activity's fields. For clickable views it also stores the view
 * here and attaches a debouncing listener. unbind reverses this once: it clears the target, nulls
 * every activity field the constructor set, then detaches and drops the listeners. Binding must
 * run on the UI thread after the layout is in place under the root view.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what makes a second unbind call
   * throw.
   */
  private SearchResultActivity target;

  /**
   * The eight clickable views are kept here only so unbind can remove their listeners.
   */
  private View searchBackLayoutView;

  private View searchResultTab1LayoutView;

  private View searchResultTab2LayoutView;

  private View searchResultTab3LayoutView;

  private View searchResultTab4LayoutView;

  private View searchResultTab5LayoutView;

  private View searchCancleTvidView;

  private View searchCloseImgidView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the root, so the content view has to be set before this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing id says which
    // binding needed it; castView then requires a FrameLayout.
    view = Utils.findRequiredView(source, R.id.search_back_layout, "field 'mSearchBackLayout' and method 'onClick'");
    target.mSearchBackLayout = Utils.castView(view, R.id.search_back_layout, "field 'mSearchBackLayout'", FrameLayout.class);
    searchBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text and each tab's text and count views are fields only; none of them gets a
    // listener.
    target.mSearchKeyContentEt = Utils.findRequiredViewAsType(source, R.id.search_key_content_et, "field 'mSearchKeyContentEt'", EditText.class);
    target.mSearchResultTab1Text = Utils.findRequiredViewAsType(source, R.id.search_result_tab1_text, "field 'mSearchResultTab1Text'", TextView.class);
    target.mSearchResultTab1Num = Utils.findRequiredViewAsType(source, R.id.search_result_tab1_num, "field 'mSearchResultTab1Num'", TextView.class);
    // Line views are bound as plain View with no cast, so any view type with this id is accepted.
    target.mSearchResultTab1Line = Utils.findRequiredView(source, R.id.search_result_tab1_line, "field 'mSearchResultTab1Line'");
    // The enclosing RelativeLayout is the click target for the tab, not its text or count views.
    view = Utils.findRequiredView(source, R.id.search_result_tab1_layout, "field 'mSearchResultTab1Layout' and method 'onClick'");
    target.mSearchResultTab1Layout = Utils.castView(view, R.id.search_result_tab1_layout, "field 'mSearchResultTab1Layout'", RelativeLayout.class);
    searchResultTab1LayoutView = view;
    // The click goes through the debouncing listener, which drops a rapid repeat, and then to
    // onClick with the tapped layout as the only hint of which tab fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tabs 2 through 5 repeat the tab 1 pattern: text, count, line and a clickable layout whose
    // view is stored here for unbind.
    target.mSearchResultTab2Text = Utils.findRequiredViewAsType(source, R.id.search_result_tab2_text, "field 'mSearchResultTab2Text'", TextView.class);
    target.mSearchResultTab2Num = Utils.findRequiredViewAsType(source, R.id.search_result_tab2_num, "field 'mSearchResultTab2Num'", TextView.class);
    target.mSearchResultTab2Line = Utils.findRequiredView(source, R.id.search_result_tab2_line, "field 'mSearchResultTab2Line'");
    view = Utils.findRequiredView(source, R.id.search_result_tab2_layout, "field 'mSearchResultTab2Layout' and method 'onClick'");
    target.mSearchResultTab2Layout = Utils.castView(view, R.id.search_result_tab2_layout, "field 'mSearchResultTab2Layout'", RelativeLayout.class);
    searchResultTab2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchResultTab3Text = Utils.findRequiredViewAsType(source, R.id.search_result_tab3_text, "field 'mSearchResultTab3Text'", TextView.class);
    target.mSearchResultTab3Num = Utils.findRequiredViewAsType(source, R.id.search_result_tab3_num, "field 'mSearchResultTab3Num'", TextView.class);
    target.mSearchResultTab3Line = Utils.findRequiredView(source, R.id.search_result_tab3_line, "field 'mSearchResultTab3Line'");
    view = Utils.findRequiredView(source, R.id.search_result_tab3_layout, "field 'mSearchResultTab3Layout' and method 'onClick'");
    target.mSearchResultTab3Layout = Utils.castView(view, R.id.search_result_tab3_layout, "field 'mSearchResultTab3Layout'", RelativeLayout.class);
    searchResultTab3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchResultTab4Text = Utils.findRequiredViewAsType(source, R.id.search_result_tab4_text, "field 'mSearchResultTab4Text'", TextView.class);
    target.mSearchResultTab4Num = Utils.findRequiredViewAsType(source, R.id.search_result_tab4_num, "field 'mSearchResultTab4Num'", TextView.class);
    target.mSearchResultTab4Line = Utils.findRequiredView(source, R.id.search_result_tab4_line, "field 'mSearchResultTab4Line'");
    view = Utils.findRequiredView(source, R.id.search_result_tab4_layout, "field 'mSearchResultTab4Layout' and method 'onClick'");
    target.mSearchResultTab4Layout = Utils.castView(view, R.id.search_result_tab4_layout, "field 'mSearchResultTab4Layout'", RelativeLayout.class);
    searchResultTab4LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab 5 is the last tab; unbind clears all four of its activity fields and its layout
    // listener.
    target.mSearchResultTab5Text = Utils.findRequiredViewAsType(source, R.id.search_result_tab5_text, "field 'mSearchResultTab5Text'", TextView.class);
    target.mSearchResultTab5Num = Utils.findRequiredViewAsType(source, R.id.search_result_tab5_num, "field 'mSearchResultTab5Num'", TextView.class);
    target.mSearchResultTab5Line = Utils.findRequiredView(source, R.id.search_result_tab5_line, "field 'mSearchResultTab5Line'");
    view = Utils.findRequiredView(source, R.id.search_result_tab5_layout, "field 'mSearchResultTab5Layout' and method 'onClick'");
    target.mSearchResultTab5Layout = Utils.castView(view, R.id.search_result_tab5_layout, "field 'mSearchResultTab5Layout'", RelativeLayout.class);
    searchResultTab5LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager, the top line view and the key summary layout are fields only, with no listeners.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ViewPager.class);
    target.contentTopLine = Utils.findRequiredView(source, R.id.search_result_content_top_line, "field 'contentTopLine'");
    target.mSearchKeySumLayout = Utils.findRequiredViewAsType(source, R.id.search_key_sum_layout, "field 'mSearchKeySumLayout'", LinearLayout.class);
    // The cancel text and close image are the last clickable views; they route to the same onClick
    // as the tabs, so the handler can tell them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.search_cancle_tvid, "field 'search_cancle_tvid' and method 'onClick'");
    target.search_cancle_tvid = Utils.castView(view, R.id.search_cancle_tvid, "field 'search_cancle_tvid'", TextView.class);
    searchCancleTvidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_close_imgid, "field 'search_close_imgid' and method 'onClick'");
    target.search_close_imgid = Utils.castView(view, R.id.search_close_imgid, "field 'search_close_imgid'", ImageView.class);
    searchCloseImgidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sliding tab layout is bound as a field without a listener; it is the last lookup, so a
    // missing view earlier on stops binding before this field is set.
    target.mTb_layout = Utils.findRequiredViewAsType(source, R.id.id_search_resutl_tb_layout, "field 'mTb_layout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so a repeated call throws
    // IllegalStateException instead of clearing twice.
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 28 activity fields assigned in the constructor is nulled, so the activity no
    // longer holds views of the layout; activity code running after unbind sees null.
    target.mSearchBackLayout = null;
    target.mSearchKeyContentEt = null;
    target.mSearchResultTab1Text = null;
    target.mSearchResultTab1Num = null;
    target.mSearchResultTab1Line = null;
    target.mSearchResultTab1Layout = null;
    target.mSearchResultTab2Text = null;
    target.mSearchResultTab2Num = null;
    target.mSearchResultTab2Line = null;
    target.mSearchResultTab2Layout = null;
    target.mSearchResultTab3Text = null;
    target.mSearchResultTab3Num = null;
    target.mSearchResultTab3Line = null;
    target.mSearchResultTab3Layout = null;
    target.mSearchResultTab4Text = null;
    target.mSearchResultTab4Num = null;
    target.mSearchResultTab4Line = null;
    target.mSearchResultTab4Layout = null;
    target.mSearchResultTab5Text = null;
    target.mSearchResultTab5Num = null;
    target.mSearchResultTab5Line = null;
    target.mSearchResultTab5Layout = null;
    target.mContent = null;
    target.contentTopLine = null;
    target.mSearchKeySumLayout = null;
    target.search_cancle_tvid = null;
    target.search_close_imgid = null;
    target.mTb_layout = null;

    // Detaching each listener breaks the reference from view to listener to activity; each stored
    // view field is then dropped as well.
    searchBackLayoutView.setOnClickListener(null);
    searchBackLayoutView = null;
    searchResultTab1LayoutView.setOnClickListener(null);
    searchResultTab1LayoutView = null;
    searchResultTab2LayoutView.setOnClickListener(null);
    searchResultTab2LayoutView = null;
    searchResultTab3LayoutView.setOnClickListener(null);
    searchResultTab3LayoutView = null;
    searchResultTab4LayoutView.setOnClickListener(null);
    searchResultTab4LayoutView = null;
    searchResultTab5LayoutView.setOnClickListener(null);
    searchResultTab5LayoutView = null;
    searchCancleTvidView.setOnClickListener(null);
    searchCancleTvidView = null;
    searchCloseImgidView.setOnClickListener(null);
    searchCloseImgidView = null;
  }
}
