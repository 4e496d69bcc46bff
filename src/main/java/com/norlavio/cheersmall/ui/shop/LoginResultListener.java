/*
 * Callback that ShopUtil registers with LoginUtils to receive a login result code.
 */
package com.norlavio.cheersmall.ui.shop;

public interface LoginResultListener {

    void loginResult(int code);
}
