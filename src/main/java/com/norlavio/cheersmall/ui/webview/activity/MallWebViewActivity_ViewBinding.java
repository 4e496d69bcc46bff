/*
 * Binds fifteen views of MallWebViewActivity into its fields by id and releases them later.
 * Construction looks each view up under a root, which is the activity's decor view by default, and
 * unbind clears every field. The fields are written directly, so they must stay non-private in the
 * activity, which sits in the same package. Any field added here needs a matching null in unbind.
 */
package com.norlavio.cheersmall.ui.webview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.webview.view.HtmlTaskTopView;
import com.norlavio.cheersmall.view.CheersActionBar;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;

public class MallWebViewActivity_ViewBinding implements Unbinder {
    private MallWebViewActivity target;

    @UiThread
    public MallWebViewActivity_ViewBinding(MallWebViewActivity target) {
        // Searches the whole window's decor view, so every id must already be in the activity's
        // content; binding before the layout is set finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallWebViewActivity_ViewBinding(MallWebViewActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of another class makes Butterknife
        // throw, and the quoted field text names the field in that error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", NativeWebView.class);
        target.cheersActionBar = Utils.findRequiredViewAsType(source, R.id.web_view_actionBar, "field 'cheersActionBar'", CheersActionBar.class);
        target.cheersProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress, "field 'cheersProgressBar'", CheersProgressBar.class);
        target.cheer_video_anim = Utils.findRequiredViewAsType(source, R.id.cheer_video_anim, "field 'cheer_video_anim'", RelativeLayout.class);
        target.mid_html_task_top_parent_ll = Utils.findRequiredViewAsType(source, R.id.id_html_task_top_parent_ll, "field 'mid_html_task_top_parent_ll'", HtmlTaskTopView.class);
        target.shareTitleLayout = Utils.findRequiredViewAsType(source, R.id.prod_title_layout, "field 'shareTitleLayout'", RelativeLayout.class);
        target.goods_back_iv = Utils.findRequiredViewAsType(source, R.id.goods_back_iv, "field 'goods_back_iv'", ImageView.class);
        target.prod_info_top_share_iv = Utils.findRequiredViewAsType(source, R.id.prod_info_top_share_iv, "field 'prod_info_top_share_iv'", ImageView.class);
        target.shareBackLayout = Utils.findRequiredViewAsType(source, R.id.goods_back_sum_layout, "field 'shareBackLayout'", RelativeLayout.class);
        // shareLayout binds prod_info_share_layout1, while prod_info_share_layout binds the id
        // without the 1. These are different views and must not be swapped.
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.prod_info_share_layout1, "field 'shareLayout'", RelativeLayout.class);
        target.webTitleTv = Utils.findRequiredViewAsType(source, R.id.web_title_tv, "field 'webTitleTv'", TextView.class);
        target.noMoveTitleLayout = Utils.findRequiredViewAsType(source, R.id.no_move_title_layout, "field 'noMoveTitleLayout'", RelativeLayout.class);
        target.prodBackLayout = Utils.findRequiredViewAsType(source, R.id.prod_back_layout, "field 'prodBackLayout'", RelativeLayout.class);
        target.prod_info_share_layout = Utils.findRequiredViewAsType(source, R.id.prod_info_share_layout, "field 'prod_info_share_layout'", RelativeLayout.class);
        // This view is bound untyped, as a plain View, so no class check is made for it.
        target.prodStatusBarview = Utils.findRequiredView(source, R.id.prod_status_bar_view, "field 'prodStatusBarview'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MallWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields means a second unbind call hits the check above and
        // throws instead of nulling the fields again.
        this.target = null;

        target.mWebView = null;
        target.cheersActionBar = null;
        target.cheersProgressBar = null;
        target.cheer_video_anim = null;
        target.mid_html_task_top_parent_ll = null;
        target.shareTitleLayout = null;
        target.goods_back_iv = null;
        target.prod_info_top_share_iv = null;
        target.shareBackLayout = null;
        target.shareLayout = null;
        target.webTitleTv = null;
        target.noMoveTitleLayout = null;
        target.prodBackLayout = null;
        target.prod_info_share_layout = null;
        target.prodStatusBarview = null;
    }
}
