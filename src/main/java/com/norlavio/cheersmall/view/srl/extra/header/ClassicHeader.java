/*
 * Pull-down refresh header. It passes the four refresh-stage titles and keeps the base 64dp
 * height; all behaviour is inherited from AbsClassicRefreshView.
 */
package com.norlavio.cheersmall.view.srl.extra.header;

import android.content.Context;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.extra.AbsClassicRefreshView;
import com.norlavio.cheersmall.view.srl.indicator.IIndicator;

/** 经典样式的下拉刷新头 */
public class ClassicHeader<T extends IIndicator> extends AbsClassicRefreshView<T> {

    public ClassicHeader(Context context) {
        super(context, R.string.sr_pull_down, R.string.sr_release_to_refresh,
                R.string.sr_refreshing, R.string.sr_refresh_complete);
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
