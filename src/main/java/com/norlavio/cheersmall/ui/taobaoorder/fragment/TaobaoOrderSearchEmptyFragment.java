/*
 * Shows an empty search result with a search button. The button and the back area both ask the
 * hosting MallTaobaoOrderSearchActivity to changeFragment to index 0 with a null argument, and
 * under any other host the taps do nothing. The other BaseFragment hooks are left empty.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderSearchActivity;

public class TaobaoOrderSearchEmptyFragment extends BaseFragment {

    @BindView(R.id.taobao_order_search_btn)
    View taobaoOrderSearchBtn;


    @Override
    public int setContentView() {
        return R.layout.fragment_taobao_order_search_empty_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initdata() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @OnClick({R.id.taobao_order_search_btn, R.id.taobao_order_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.taobao_order_search_btn:
            case R.id.taobao_order_back_layout:
                // instanceof is also false when getActivity() returns null after detaching, so no
                // cast is tried then.
                if (getActivity() instanceof MallTaobaoOrderSearchActivity) {
                    ((MallTaobaoOrderSearchActivity) getActivity()).changeFragment(0, null);
                }
                break;
            default:
                break;
        }
    }
}
