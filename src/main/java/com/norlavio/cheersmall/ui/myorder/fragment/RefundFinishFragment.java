/*
 * List of finished refund and after-sale orders, using order status 4.
 */
package com.norlavio.cheersmall.ui.myorder.fragment;

/*******************************************************
 ** @Desc :   订单- 退换/售后管理 （ 已完成）
 **
 ********************************************************/
public class RefundFinishFragment extends BaseOrderFragment {
    @Override
    public void initdata() {
        super.initdata();
        // Set after super.initdata returns, so the base setup runs first and refund mode is
        // applied on top of it.
        mDeliveryAddressAdapter.setRefund(true);
    }
    @Override
    protected void loadData() {
        super.loadData();
    }
    @Override
    protected int getOrderStatus() {
        return 4;
    }
}
