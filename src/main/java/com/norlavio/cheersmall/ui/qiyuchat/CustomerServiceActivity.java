/*
 * Acts as a pass-through screen for online customer service. When initData runs it reports a
 * page-open event, hands the user's profile to the Unicorn SDK if the user is logged in, opens the
 * SDK's service screen and then finishes itself, so Back does not land on this blank activity. Any
 * exception in that sequence is caught and printed.
 */
package com.norlavio.cheersmall.ui.qiyuchat;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:在线客服ACTIVITY
 */
public class CustomerServiceActivity extends BaseActivity {

    @Override
    public void setView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        Uri uri = intent.getData();
        String cate_id = null;
        if (uri != null) {
            cate_id = uri.getQueryParameter("cate_id");
        }
        goToCustomerService();
    }

    @Override
    public void initLabel() {

    }


    /**
     * The user info is set before openServiceActivity so the SDK already has it when the service
     * screen opens. If anything throws before finish(), the activity is left open.
     */
    private void goToCustomerService() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("pageClass", "联系客服");
            //场景上报(上报打开页)
            Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(map));
            ConsultSource source = new ConsultSource("scheme", "Android客户端", "Android");

            if (Utils.isLogined(context)) {
                setUserInfo();
            }
            Unicorn.openServiceActivity(CustomerServiceActivity.this, "悦享客服", source);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the SDK user object with the app's user id and a JSON array of key/value entries
     * (name, avatar, phone), which is stored as a string in its data field.
     */
    private void setUserInfo() {
        YSFUserInfo userInfo = new YSFUserInfo();
        //应用内的用户ID
        userInfo.userId = Utils.getUserId();
        JSONArray array = new JSONArray();
        {
            JSONObject entry = new JSONObject();
            entry.put("key", "real_name");
            entry.put("value", Utils.getNickName());
            array.add(entry);
        }
        {
            JSONObject entry = new JSONObject();
            entry.put("key", "avatar");
            entry.put("value", Utils.getAvatarUrl());
            array.add(entry);
        }
        {
            JSONObject entry = new JSONObject();
            entry.put("key", "mobile_phone");
            // The phone entry is sent with an empty value and hidden set to false.
            entry.put("value", "");
            entry.put("hidden", false);
            array.add(entry);
        }
        userInfo.data = array.toJSONString();
        Unicorn.setUserInfo(userInfo);
    }
}
