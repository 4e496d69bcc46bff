/*
 * List of orders waiting for delivery; it passes every call to the base fragment and differs only
 * in returning order status 1.
 */
package com.norlavio.cheersmall.ui.myorder.fragment;

/*******************************************************
 ** @Desc :   订单 待发货
 **
 ********************************************************/
public class WaitDeliveryFragment extends BaseOrderFragment {
    @Override
    public void initdata() {
        super.initdata();
    }
    @Override
    protected void loadData() {
        super.loadData();
    }
    @Override
    protected int getOrderStatus() {
        return 1;
    }
}
