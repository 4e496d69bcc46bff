/*
 * Binds the fragment's refresh layout and record list from the given root view, and clears them
 * again on unbind. The constructor writes straight into the fragment's fields, so those fields
 * must not be private. unbind may run only once per binding.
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

public class ExchageRecordFragment_ViewBinding implements Unbinder {
    private ExchageRecordFragment target;

    @UiThread
    public ExchageRecordFragment_ViewBinding(ExchageRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is of another type, and the
        // quoted text names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothrefreshlayout_srl, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
        target.mRecordContentRv = Utils.findRequiredViewAsType(source, R.id.record_content_rv, "field 'mRecordContentRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchageRecordFragment target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecordContentRv = null;
    }
}
