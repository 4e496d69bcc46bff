/*
 * Pull-up "load more" footer. It supplies the four load-stage titles and a 48dp height; all
 * behaviour comes from AbsClassicRefreshView.
 */
package com.norlavio.cheersmall.view.srl.extra.footer;

import android.content.Context;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.extra.AbsClassicRefreshView;
import com.norlavio.cheersmall.view.srl.indicator.IIndicator;

/** 经典样式的上拉加载尾 */
public class ClassicFooter<T extends IIndicator> extends AbsClassicRefreshView<T> {

    public ClassicFooter(Context context) {
        super(context, R.string.sr_pull_up_to_load, R.string.sr_release_to_load,
                R.string.sr_loading, R.string.sr_load_complete);
        // Set after super returns; this works because getCustomHeight reads the field on each
        // call, giving 48dp instead of 64dp.
        mDefaultHeightInDP = 48;
    }

    @Override
    public int getType() {
        return TYPE_FOOTER;
    }
}
