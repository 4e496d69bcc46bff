/*
 * Hosts MallPointDetailFragment in a plain container: setView sets the layout holding the content
 * container, and initData puts a new fragment there, tagged with its class's simple name and
 * replacing whatever that container held. The other BaseActivity hooks are left empty.
 */
package com.norlavio.cheersmall.ui.point.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.point.fragment.MallPointDetailFragment;

public class MallPointDetailActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout mContent;
    private MallPointDetailFragment mallPointDetailFragment;

    @Override
    public void setListener() {

    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mallPointDetailFragment = new MallPointDetailFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commit schedules the transaction for the fragment manager to run later, so the fragment
        // is not attached yet when initData returns.
        transaction.replace(R.id.content, mallPointDetailFragment
                , mallPointDetailFragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
    }
}
