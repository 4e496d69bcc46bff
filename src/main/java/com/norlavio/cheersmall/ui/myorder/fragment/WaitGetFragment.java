/*
 * List of orders waiting to be received; it keeps the base behavior and only returns order status
 * 2.
 */
package com.norlavio.cheersmall.ui.myorder.fragment;

/*******************************************************
 ** @Desc :   订单 待收货
 **
 ********************************************************/
public class WaitGetFragment extends BaseOrderFragment {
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
        return 2;
    }

}
