/*
 * Fragment for a coupon content page that supplies its layout id through setContentView and
 * declares a RecyclerView and a SmoothRefreshLayout, which the matching _ViewBinding class assigns
 * by view id.
 */
package com.norlavio.cheersmall.ui.couponnew.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class NewCouponCategoryContentFragment extends BaseFragment {
    private final String TAG = NewCouponCategoryContentFragment.class.getSimpleName();
    /**
     * Package-private so the binding class can assign it directly.
     */
    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;

    @Override
    public int setContentView() {
        return R.layout.fragment_coupon_center_content_layout;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initdata() {

    }

    @Override
    protected void initListener() {

    }


}
