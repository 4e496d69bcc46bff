/*
 * A RelativeLayout for a preview live broadcast that shows a card count with the suffix "张" and
 * the start time split into month, day, hour and minute fields. It also has a button that asks for
 * the invite-code dialog. In onFinishInflate it registers for KEY_REFRESH_FUHUOMA with the stored
 * observer group, inflates its layout into itself, and fills the fields from the LiveInfoBean
 * cached under Constant.LIVE_INFO_CACHE. The refresh notification rereads that cache and updates
 * only the count, while setCardCount sets the count directly. The observer group is read only in
 * onFinishInflate, so setObserverGroup changes nothing after that call.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.net.util.DataCache.CacheHelper;

import java.util.HashMap;
import java.util.Map;

// 预告直播复活时间
public class LiveAdvanceResurrectionTime extends RelativeLayout implements View.OnClickListener, OnDataChangeObserver {

    /**
     * Kept from whichever constructor ran, because onFinishInflate needs it for LayoutInflater.
     */
    private Context context;
    private ObserverGroup observerGroup;
    private View view;
    private TextView id_tv_write_fuhuo, id_tv_card_count;
    private TextView id_tv_months,id_tv_days,id_tv_hours,id_tv_minutes;
    private LiveInfoBean liveInfoBean;
    private int WHAT_RESULT_DECOUNT = 100;
    public final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first click always passes the one-second gate, since the current epoch
     * time is far above 1000 ms.
     */
    private long lastClickTime = 0;
    /**
     * Epoch milliseconds as a string; it is passed to Long.parseLong, so a non-numeric value
     * throws NumberFormatException.
     */
    private String startDate;

    public LiveAdvanceResurrectionTime(Context context) {
        super(context);
        this.context = context;
    }

    public LiveAdvanceResurrectionTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LiveAdvanceResurrectionTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setonDestory(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_write_fuhuo:

                long currentTime_dialog = System.currentTimeMillis();
                // The gap must be strictly more than MIN_CLICK_DELAY_TIME. With clicks at 5000 and
                // 5600 ms, the gap of 600 drops the second click; a click at 6100 (gap 1100)
                // passes and becomes the new reference.
                if (currentTime_dialog - lastClickTime > MIN_CLICK_DELAY_TIME){
                    lastClickTime = currentTime_dialog;
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("write_advance", "预告填写邀请码");// 点击

                    // LiveBottomArea's coupon icon sends this key with 0 too, while its share
                    // button sends 1, so observers can tell the two apart.
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_WRITE_ADVANCE, 0);// 填写邀请码弹窗
                }

                break;
        }
    }

    @Override
    public void onDataChanged(IssueKey issueKey, Object result) {

        if (issueKey.equals(IssueKey.KEY_REFRESH_FUHUOMA)) {

            liveInfoBean = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
            // The ternary mixes an int 0 and a String; concatenation turns either into text, so an
            // empty count shows "0张".
            id_tv_card_count.setText((TextUtils.isEmpty(liveInfoBean.getData().getCardCount()) ? 0 : liveInfoBean.getData().getCardCount()) + "张");
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_REFRESH_FUHUOMA, this, observerGroup);// 数据变更监听
        // attachToRoot is true, so the returned view is this layout itself; view.findViewById and
        // plain findViewById search the same tree.
        view = LayoutInflater.from(context).inflate(R.layout.live_advance_resurrection_time, this, true);
        id_tv_write_fuhuo = (TextView) view.findViewById(R.id.id_tv_write_fuhuo);
        id_tv_card_count = (TextView) view.findViewById(R.id.id_tv_card_count);

        id_tv_months = (TextView) findViewById(R.id.id_tv_months);

        id_tv_days = (TextView) findViewById(R.id.id_tv_days);
        id_tv_hours = (TextView) findViewById(R.id.id_tv_hours);
        id_tv_minutes = (TextView) findViewById(R.id.id_tv_minutes);



        id_tv_write_fuhuo.setOnClickListener(this);
        // 加载更新缓存数据
        liveInfoBean = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
        // With nothing cached, the count keeps whatever text the layout gives it.
        if (liveInfoBean != null) {
            id_tv_card_count.setText((TextUtils.isEmpty(liveInfoBean.getData().getCardCount()) ? 0 : liveInfoBean.getData().getCardCount()) + "张");
        }

        if (liveInfoBean != null && !TextUtils.isEmpty(liveInfoBean.getData().getStartDate())) {
            startDate = liveInfoBean.getData().getStartDate();
            // The substring calls read fixed character positions 5–6, 8–9, 11–12 and 14–15 of the
            // formatted string. The string must therefore be at least 16 characters long, or
            // substring throws StringIndexOutOfBoundsException.
            String daystring = DataUtils.getdayYYYY(Long.parseLong(startDate));
            id_tv_months.setText(daystring.substring(5,7));

            id_tv_days.setText(daystring.substring(8,10));
            id_tv_hours.setText(daystring.substring(11,13));
            id_tv_minutes.setText(daystring.substring(14,16));
        }

    }

    public void setCardCount(String  cardCount){ // 设置复活次数
        // Same formatting as the cache path: a null or empty value shows "0张".
        id_tv_card_count.setText((TextUtils.isEmpty(cardCount) ? 0 : cardCount) + "张");

    }

    public void setObserverGroup(ObserverGroup observerGroup) {
        this.observerGroup = observerGroup;
    }

}
