/*
 * Supplies the live type "3" to BaseInteractiveFragment for this page.
 */
package com.norlavio.cheersmall.ui.live.activity;

/**
 * 无敌幸运牌
 */
public class LuckyCardFragment extends BaseInteractiveFragment {

    @Override
    protected String getLiveType() {
        return "3";
    }
}
