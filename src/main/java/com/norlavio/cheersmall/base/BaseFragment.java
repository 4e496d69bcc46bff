package com.norlavio.cheersmall.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.view.StateView;

import java.util.HashMap;

/**
 * @说明 fragment基类
 * 创建视图时依次调用 initBefore, setContentView(布局), initView, initdata, initListener，视图创建后调用 loadData；
 * 视图创建后对用户的可见性(ViewPager 切换页面)变化时调用 onFragmentVisibleChange。
 */
public abstract class BaseFragment extends Fragment implements ActivityFragmentInter {

    //当前类名
    protected final String TAG = getClass().getSimpleName();

    //所在的Activity，onAttach 时赋值
    protected Activity mActivity;

    //setContentView 的布局根视图
    protected View rootView;

    //多种页面状态切换的view
    protected StateView mStateView;

    protected HashMap<String, Object> param = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBefore();
        rootView = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, rootView);
        /*** 页面状态切换设置 */
        if (rootView instanceof ViewGroup) {
            mStateView = StateView.inject((ViewGroup) rootView);
            mStateView.setLoadingResource(R.layout.page_loading);
            mStateView.setRetryResource(R.layout.page_net_error);
            mStateView.setEmptyResource(R.layout.page_empty);
            mStateView.setServerErrorResource(R.layout.page_server_error);
        }
        initView();
        initdata();
        initListener();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    /** 设置监听 */
    protected abstract void initListener();

    /** 加载数据，视图创建后调用，可供子类覆写 */
    protected void loadData() {
    }

    /** 对用户可见或不可见，可供子类覆写 */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
