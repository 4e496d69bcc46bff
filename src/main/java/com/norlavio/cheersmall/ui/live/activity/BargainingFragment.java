/*
 * Supplies live type "1" to the shared paged interactive list, whose items then use view type 17.
 */
package com.norlavio.cheersmall.ui.live.activity;

public class BargainingFragment extends BaseInteractiveFragment {

    @Override
    protected String getLiveType() {
        return "1";
    }
}
