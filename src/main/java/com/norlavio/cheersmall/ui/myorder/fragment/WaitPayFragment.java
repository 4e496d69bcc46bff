/*
 * List of unpaid orders. Loading and the empty view come from the base fragment as they are, since
 * each override just calls super, and the only value it sets itself is order status 0.
 */
package com.norlavio.cheersmall.ui.myorder.fragment;

/*******************************************************
 ** @Desc :   订单 待支付 （未支付）
 **
 ********************************************************/
public class WaitPayFragment extends BaseOrderFragment {

    @Override
    public void initdata() {
        super.initdata();
    }
    @Override
    protected int getOrderStatus() {
        return 0;
    }
    @Override
    protected void loadData() {
        super.loadData();
    }
    @Override
    protected void showEmptyData() {
        super.showEmptyData();
    }
}
