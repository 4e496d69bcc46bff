/*
 * Shows a modal dialog listing sign-in reward products in a two-column grid, with a single button
 * that closes it. The constructor inflates the layout and then calls ButterKnife.bind, which fills
 * the annotated fields and attaches the button listener through the companion binding class. Only
 * after that does initViews build the list, because it uses rv_good. initViews assembles six
 * SignInProdData entries in place and hands them, with the dialog's context, to
 * SignInProdItemAdapter.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.adapter.SignInProdItemAdapter;
import com.norlavio.cheersmall.ui.taskcenter.entity.SignInProdData;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;

import java.util.ArrayList;
import java.util.List;

public class SignInProdInfoDialog extends Dialog {

    /**
     * Bound by ButterKnife but never written to in this class, so its text stays as the layout
     * sets it.
     */
    @BindView(R.id.sign_in_day_tv) TextView sign_in_day_tv;


    @BindView(R.id.rv_good) RecyclerView rv_good;
    /**
     * Kept for the layout manager and the adapter, which both take a Context.
     */
    Context context;

    public SignInProdInfoDialog(Context context) {
        super(context, R.style.AppDialogTheme);

        this.context = context;

        setContentView(R.layout.view_sign_in_prod_info_dialog_layout);
        setCanceledOnTouchOutside(false);
        // Must follow setContentView: binding a Dialog looks up views in its window, and the
        // binding throws if a required view is missing.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {

        TaskCenterUtils.setDialogWindowBg(this, 0.8f);

        // Each entry carries an image URL, a description and the flag set through setHasGeted;
        // only the second entry sets that flag to true.
        List<SignInProdData> signInProdDataList = new ArrayList<>();

        SignInProdData signInProdDataOne = new SignInProdData();
        signInProdDataOne.setProdImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic.jj20.com%2Fup%2Fallimg%2Fmn01%2F030919234317%2F1Z309234317-0.jpg");
        signInProdDataOne.setProdDes("优选1号");
        signInProdDataOne.setHasGeted(false);
        signInProdDataList.add(signInProdDataOne);

        SignInProdData signInProdDataTwo = new SignInProdData();
        signInProdDataTwo.setProdImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic27.nipic.com%2F20130226%2F8786105_170531486150_2.jpg");
        signInProdDataTwo.setProdDes("视频会员月卡直充腾讯、爱奇艺、优酷价值¥787");
        signInProdDataTwo.setHasGeted(true);
        signInProdDataList.add(signInProdDataTwo);

        SignInProdData signInProdDataThree = new SignInProdData();
        signInProdDataThree.setProdImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic27.nipic.com%2F20130226%2F8786105_170531486150_2.jpg");
        signInProdDataThree.setProdDes("视频会员月卡直充腾讯、爱奇艺、优酷价值¥787");
        signInProdDataThree.setHasGeted(false);
        signInProdDataList.add(signInProdDataThree);

        SignInProdData signInProdDataFour = new SignInProdData();
        signInProdDataFour.setProdImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic.jj20.com%2Fup%2Fallimg%2Fmn01%2F030919234317%2F1Z309234317-0.jpg");
        signInProdDataFour.setProdDes("优选1号");
        signInProdDataFour.setHasGeted(false);
        signInProdDataList.add(signInProdDataFour);

        SignInProdData signInProdDataFive = new SignInProdData();
        signInProdDataFive.setProdImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic27.nipic.com%2F20130226%2F8786105_170531486150_2.jpg");
        signInProdDataFive.setProdDes("视频会员月卡直充腾讯、爱奇艺、优酷价值¥787");
        signInProdDataFive.setHasGeted(false);
        signInProdDataList.add(signInProdDataFive);

        SignInProdData signInProdDataSix = new SignInProdData();
        signInProdDataSix.setProdImg("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic.jj20.com%2Fup%2Fallimg%2Fmn01%2F030919234317%2F1Z309234317-0.jpg");
        signInProdDataSix.setProdDes("优选1号");
        signInProdDataSix.setHasGeted(false);
        signInProdDataList.add(signInProdDataSix);

        // GridLayoutManager extends LinearLayoutManager, so it fits this variable. With 2 spans
        // and vertical orientation, the six entries fill three rows of two.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context,2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_good.setLayoutManager(linearLayoutManager);

        SignInProdItemAdapter signInProdItemAdapter = new SignInProdItemAdapter(context, signInProdDataList);

        rv_good.setAdapter(signInProdItemAdapter);

    }


    /**
     * Calls setDialogWindowBg with 0 before dismiss, matching the 0.8 call in initViews.
     */
    private void onDismiss() {
        TaskCenterUtils.setDialogWindowBg(this, 0);
        dismiss();
    }


    /**
     * The binding class registers this handler only on prod_get_tv, through a debouncing listener,
     * so the switch only ever sees that id.
     */
    @OnClick(R.id.prod_get_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prod_get_tv:
                dismiss();
                break;
        }
    }
}
