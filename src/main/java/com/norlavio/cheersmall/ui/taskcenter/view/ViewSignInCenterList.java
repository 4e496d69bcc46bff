/*
 * A section with a title, a horizontal list of sign-in gifts and a notification switch row.
 * setTaskSignInfo builds a new SignInItemAdapter each time it receives an item that has gifts.
 * resetList only redraws the current adapter, so it does nothing until setTaskSignInfo has set
 * one. checkNotifications hides the switch row when notifications are enabled; otherwise it shows
 * the row unchecked, and tapping the switch opens the system settings.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.adapter.SignInItemAdapter;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.utils.NotificationsUtils;

public class ViewSignInCenterList extends LinearLayout {

    /**
     * Constructor context, used later to build the layout manager and the adapter.
     */
    private Context context;

    private Switch sign_in_switch;
    private TextView tv_title;
    private RecyclerView rv_sign_info;
    private SignInItemAdapter adapter;
    private LinearLayout ll_switch;

    public ViewSignInCenterList(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ViewSignInCenterList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_center_info_layout, this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rv_sign_info = (RecyclerView) findViewById(R.id.rv_sign_info);
        ll_switch = (LinearLayout) findViewById(R.id.ll_switch);
        sign_in_switch = (Switch) findViewById(R.id.sign_in_switch);
    }

    /**
     * 检查推送
     */
    public void checkNotifications() {
        // The notification setting is only read when this method runs. After the user changes it
        // in settings, the row keeps its current visibility until checkNotifications is called
        // again.
        if (NotificationsUtils.isNotificationEnable(getContext())) {
            ll_switch.setVisibility(View.GONE);
        } else {
            ll_switch.setVisibility(View.VISIBLE);
            // The switch is shown unchecked because this branch means notifications are off.
            sign_in_switch.setChecked(false);
            //跳转设置界面
            sign_in_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotificationsUtils.gotoSet(getContext());
                }
            });
        }
    }


    public void resetList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    public void setTaskSignInfo(TaskCenterSignplanSign.GiftList item) {

        // A null item or a null gift list leaves the previous title and list in place.
        if (item != null) {
            if (item.getGift() != null) {
                tv_title.setText(item.getCopywriting());
                // Each accepted call replaces both the layout manager and the adapter, so
                // resetList then works on the newest adapter.
                rv_sign_info.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                adapter = new SignInItemAdapter(context, item.getGift());
                rv_sign_info.setAdapter(adapter);
            }
        }

    }
}
