/*
 * List of finished orders; its overrides only call the base class, so the one difference from the
 * base fragment is the order status 3.
 */
package com.norlavio.cheersmall.ui.myorder.fragment;

/*******************************************************
 ** @Desc :   订单-已完成订单
 **
 ********************************************************/
public class OrderFinishFragment extends BaseOrderFragment {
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
        return 3;
    }
}
