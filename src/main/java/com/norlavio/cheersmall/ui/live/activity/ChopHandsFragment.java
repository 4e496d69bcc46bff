/*
 * Supplies live type "0" to the shared paged interactive list, whose items then use view type 16.
 */
package com.norlavio.cheersmall.ui.live.activity;

public class ChopHandsFragment extends BaseInteractiveFragment {

    @Override
    protected String getLiveType() {
        return "0";
    }
}
