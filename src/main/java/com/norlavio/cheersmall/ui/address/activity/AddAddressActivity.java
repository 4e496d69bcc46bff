/*
 * Shows the address form by placing an AddAddressFragment into the content FrameLayout and sending
 * the back key to that fragment. initData creates the fragment and swaps it in, tagged with its
 * class name. onKeyDown calls that same instance, so a back press before initData has run would
 * hit a null field.
 */
package com.norlavio.cheersmall.ui.address.activity;

import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.address.fragment.AddAddressFragment;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout mContent;
    private AddAddressFragment mAddAddressFragment;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back press is consumed here, so the activity does not close itself and the
        // fragment's exit handles it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            mAddAddressFragment.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
    }

    @Override
    public void initData() {
        mAddAddressFragment = new AddAddressFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mAddAddressFragment, mAddAddressFragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {

    }
}
