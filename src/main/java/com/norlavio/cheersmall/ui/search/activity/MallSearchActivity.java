/*
 * Hosts a single SearchFragment: setView sets a layout holding a content container, and initData
 * puts a new fragment into it, tagged with its simple class name; the other hooks are empty.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.support.v4.app.FragmentTransaction;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.search.fragment.SearchFragment;

public class MallSearchActivity extends BaseActivity{


    private SearchFragment mSearchFragment;

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mSearchFragment = new SearchFragment();
        // replace removes any fragment already in R.id.content before adding this one, so the
        // container holds only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mSearchFragment, mSearchFragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
    }
}
