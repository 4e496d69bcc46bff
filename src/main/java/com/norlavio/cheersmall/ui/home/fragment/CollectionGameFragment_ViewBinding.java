/*
 * Connects CollectionGameFragment's refresh layout and recycler view fields to views found under
 * the given root, and clears them again on unbind. The constructor needs a root that already holds
 * both views, and unbind may run only once per binding object.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class CollectionGameFragment_ViewBinding implements Unbinder {
    private CollectionGameFragment target;

    @UiThread
    public CollectionGameFragment_ViewBinding(CollectionGameFragment target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming the field when either id is absent from source or
        // its view has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout_collection_recyclerView_adapter, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
        target.mRecyclerView =Utils.findRequiredViewAsType(source, R.id.recyclerView_collection_recyclerView_adapter, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionGameFragment target = this.target;
        // A second unbind finds target already null and fails here; nulling it first is what makes
        // the check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
