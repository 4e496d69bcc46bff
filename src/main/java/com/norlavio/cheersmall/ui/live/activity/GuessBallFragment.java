/*
 * Supplies live type "4" to the shared paged interactive list, whose items then use view type 19.
 */
package com.norlavio.cheersmall.ui.live.activity;

public class GuessBallFragment extends BaseInteractiveFragment {

    @Override
    protected String getLiveType() {
        return "4";
    }
}
