/*
 * Shows a row of up to seven daily sign-in slots and claims a pending sign-in from the server. The
 * public setSigninData fills the slots in list order, and the private overload styles each slot by
 * its reward_type and state. A slot whose state is "2" and whose id is non-null starts finishSign
 * while it is being bound. On success, finishSign updates the fragment's points, shows a dialog
 * chosen by reward type, and calls refreshSignList. refreshSignList fetches the list again and
 * binds it once more through setSigninData, reusing the fragment stored in the shared field.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.fragment.HomeTaskFragment;
import com.norlavio.cheersmall.ui.taskcenter.dialog.SigninCouponDialog;
import com.norlavio.cheersmall.ui.taskcenter.dialog.SigninDialog;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterHome;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignList;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignResult;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewTaskCenterSigninItem extends RelativeLayout {

    /**
     * Slot containers filled from list indexes 0 to 6 in order; a slot is only made visible when
     * the list reaches its index.
     */
    private RelativeLayout signin_item1;
    private RelativeLayout signin_item2;
    private RelativeLayout signin_item3;
    private RelativeLayout signin_item4;
    private RelativeLayout signin_item5;
    private RelativeLayout signin_item6;
    private RelativeLayout signin_item7;
    /**
     * Hidden on every call to the public setSigninData, even when the list is empty.
     */
    private ImageView iv_default;
    /**
     * Stored by the public setSigninData and read later by the network callbacks for points
     * reload, dialogs and rebinding; it may be null.
     */
    private HomeTaskFragment fragment;



    public ViewTaskCenterSigninItem(Context context) {
        super(context);

        initView(context);
    }

    public ViewTaskCenterSigninItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    /**
     * Inflates with this view as root, so findViewById below resolves the slot ids. Both
     * constructors depend on this.
     */
    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_task_center_item_signin,this);

        signin_item1 = (RelativeLayout)findViewById(R.id.signin_item1);
        signin_item2 = (RelativeLayout)findViewById(R.id.signin_item2);
        signin_item3 = (RelativeLayout)findViewById(R.id.signin_item3);
        signin_item4 = (RelativeLayout)findViewById(R.id.signin_item4);
        signin_item5 = (RelativeLayout)findViewById(R.id.signin_item5);
        signin_item6 = (RelativeLayout)findViewById(R.id.signin_item6);
        signin_item7 = (RelativeLayout)findViewById(R.id.signin_item7);
        iv_default = (ImageView)findViewById(R.id.iv_default);

    }

    /**
     * The list must be non-null because size() is called on it, and only the first seven entries
     * are used. For example, a list of 5 binds slots 1 to 5 and leaves slots 6 and 7 as they were.
     */
    public void setSigninData(HomeTaskFragment fragment, List<TaskCenterHome.Sign> signs){
        this.fragment = fragment;
        iv_default.setVisibility(View.GONE);
        if(signs.size()>=1){
            TaskCenterHome.Sign sign1 = signs.get(0);
            setSigninData(signin_item1,sign1);
        }
        if(signs.size()>=2){
            TaskCenterHome.Sign sign2 = signs.get(1);
            setSigninData(signin_item2,sign2);
        }
        if(signs.size()>=3){
            TaskCenterHome.Sign sign3 = signs.get(2);
            setSigninData(signin_item3,sign3);
        }
        if(signs.size()>=4){
            TaskCenterHome.Sign sign4 = signs.get(3);
            setSigninData(signin_item4,sign4);
        }
        if(signs.size()>=5){
            TaskCenterHome.Sign sign5 = signs.get(4);
            setSigninData(signin_item5,sign5);
        }
        if(signs.size()>=6){
            TaskCenterHome.Sign sign6 = signs.get(5);
            setSigninData(signin_item6,sign6);
        }
        if(signs.size()>=7){
            TaskCenterHome.Sign sign7 = signs.get(6);
            setSigninData(signin_item7,sign7);
        }
    }

    /**
     * Each slot has the same child ids, so the lookups are scoped to signinItem_layout rather than
     * to this view.
     */
    private void setSigninData(RelativeLayout signinItem_layout, TaskCenterHome.Sign data){
        signinItem_layout.setVisibility(View.VISIBLE);
        RelativeLayout rl_signin = (RelativeLayout)signinItem_layout.findViewById(R.id.rl_signin);
        TextView tv_text = (TextView)signinItem_layout.findViewById(R.id.tv_text);
        ImageView iv_img = (ImageView)signinItem_layout.findViewById(R.id.iv_img);
        ImageView iv_done = (ImageView)signinItem_layout.findViewById(R.id.iv_done);
        TextView tv_day = (TextView)signinItem_layout.findViewById(R.id.tv_day);

        // reward_type and state are compared with equals on the value, so both must be non-null.
        // Values "0" and "1" show the text; "2" shows the image; any other value leaves visibility
        // unchanged.
        if(data.getReward_type().equals("0")){
            iv_img.setVisibility(View.GONE);
            tv_text.setVisibility(View.VISIBLE);
        } else if(data.getReward_type().equals("1")){
            iv_img.setVisibility(View.GONE);
            tv_text.setVisibility(View.VISIBLE);
        } else if(data.getReward_type().equals("2")){
            iv_img.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the text keeps its layout space while the image
            // shows.
            tv_text.setVisibility(View.INVISIBLE);
            if (data.getImg() != null) {
                Glide.with(getContext()).load(data.getImg()).asBitmap().into(iv_img);
            }
        }
        // For example, credit "10" displays "+10". A null credit clears the text so a rebound slot
        // does not keep an old value.
        if(data.getCredit() != null){
            tv_text.setText("+"+data.getCredit());
        }else {
            tv_text.setText("");
        }
        tv_day.setText("第"+data.getSign_days()+"天");
        // Only state "1" gets the done styling; every other state, "2" included, gets the to-do
        // background and grey text.
        if(data.getState().equals("1")){
            iv_done.setVisibility(VISIBLE);
            rl_signin.setBackgroundResource(R.drawable.shape_task_center_signin_done);
            tv_text.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            iv_done.setVisibility(GONE);
            rl_signin.setBackgroundResource(R.drawable.shape_task_center_signin_to_do);
            tv_text.setTextColor(Color.parseColor("#808080"));
        }
        // Binding a slot in state "2" sends the claim request straight away, so each bind or
        // rebind can start network calls.
        if(data.getState().equals("2")&&data.getId()!=null){
            finishSign(data.getId());
        }
    }

    /**
     * Rebinds the slots only when the code is 200 and every level down to the sign list is
     * non-null; failures are ignored.
     */
    private void refreshSignList(){

        Map<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        RequestBuilder<TaskCenterSignList> call = ParamsApi.taskCenterSignList(params);
        if (call != null) {
            call.execute(new ResponseCallback<TaskCenterSignList>() {
                @Override
                public void onRequestSuccess(TaskCenterSignList response, String errorMsg) {
                    if(response != null&&response.getCode()==200&&response.getData()!=null&&response.getData().getResult()!=null&&response.getData().getResult().getSign()!=null){
                        List<TaskCenterHome.Sign> signList = new ArrayList<>();
                        // Copies each server entry field by field into the TaskCenterHome.Sign
                        // shape that the binding methods take.
                        for(TaskCenterSignList.Sign data:response.getData().getResult().getSign()){
                            TaskCenterHome.Sign sign = new TaskCenterHome.Sign();
                            sign.setId(data.getId());
                            sign.setCoupon_name(data.getCoupon_name());
                            sign.setCouponno(data.getCouponno());
                            sign.setCredit(data.getCredit());
                            sign.setReward_type(data.getReward_type());
                            sign.setSign_days(data.getSign_days());
                            sign.setState(data.getState());
                            signList.add(sign);
                        }
                        // Rebinding runs the state check again, so any entry still in state "2"
                        // triggers another finishSign.
                        setSigninData(fragment,signList);
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                }
            });
        }
    }

    /**
     * Sends the token and the slot id as "signid" to claim that day's sign-in.
     */
    private void finishSign(String id){
        Map<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("signid", id);
        RequestBuilder<TaskCenterSignResult> call = ParamsApi.taskCenterFinishsign(params);
        if (call != null) {
            call.execute(new ResponseCallback<TaskCenterSignResult>() {
                @Override
                public void onRequestSuccess(TaskCenterSignResult response, String errorMsg) {
                    if(response != null&&response.getCode()==200&&response.getData()!=null&&response.getData().getResult()!=null){
                        // The fragment may be null if the slots were bound without one, so the
                        // points reload is skipped in that case.
                        if (fragment != null) {
                            fragment.loadCurrentPoints();
                        }
                        TaskCenterSignResult.Result signData = response.getData().getResult();
                        // Reward type "1" opens SigninDialog and "2" opens SigninCouponDialog; any
                        // other type shows no dialog, but the list is still refreshed.
                        if(signData.getReward_type().equals("1")){
                            SigninDialog signinDialog = new SigninDialog(getContext(),fragment);
                            signinDialog.setSigninData(signData);
                            signinDialog.show();
                        }else if(signData.getReward_type().equals("2")){
                            SigninCouponDialog signinCouponDialog = new SigninCouponDialog(getContext(),fragment);
                            signinCouponDialog.setSigninData(signData);
                            signinCouponDialog.show();
                        }
                        // Refetches the list so the slot states reflect the completed claim.
                        refreshSignList();
                    }else if(response != null){
                        ToastUtils.showToast(response.getMsg());
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                }
            });
        }
    }


}
