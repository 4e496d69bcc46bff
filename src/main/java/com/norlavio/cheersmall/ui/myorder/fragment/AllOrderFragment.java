/*
 * Order list showing all orders; it reuses the base fragment unchanged and only supplies -1 as its
 * order status.
 */
package com.norlavio.cheersmall.ui.myorder.fragment;

/*******************************************************
 ** @Desc :   全部订单
 **
 ********************************************************/
public class AllOrderFragment extends BaseOrderFragment {
    @Override
    public void initdata() {
        super.initdata();
    }
    @Override
    protected int getOrderStatus() {
        return -1;
    }
}
