/*
 * Presents a bottom-anchored betting dialog for three ball guesses: color, number, and a combined
 * number-and-color. Each guess is held in its own GuessBallBean and shown as one group of an
 * expandable list. Registered as the adapter's UpdatePointListener, the dialog recomputes a bean's
 * stake and return from its rate, the base score and the per-type limits and percentages, then
 * refreshes the two totals. setSumPoint and setCardShowInfo must be called before bets are
 * checked, since the balance and round settings default to zero. Tapping the bet layout asks for
 * confirmation in a GuessHintDialog, and on OK the selections go to the GuessBallBetListener and
 * this dialog closes.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.adapter.GuessBallAdapter;
import com.norlavio.cheersmall.ui.game.entity.GuessBallBean;
import com.norlavio.cheersmall.ui.game.entity.GuessSeiInfo;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class GuessBallShowDialog extends Dialog implements GuessBallAdapter.UpdatePointListener {
    private final String TAG=GuessBallShowDialog.class.getSimpleName();
    /**
     * 累计返现数
     */
    @BindView(R.id.dialog_guess_right_point_text)
    TextView dialogGuessRightPointText;
    /**
     * 投注总积分
     */
    @BindView(R.id.dialog_lucky_guess_value_text)
    TextView dialogLuckyGuessValueText;
    /**
     * 投注列表
     */
    @BindView(R.id.guess_ball_list_elv)
    ExpandableListView guessBallListElv;
    /**
     * 停止投注布局
     */
    @BindView(R.id.dialog_lucky_card_over_layout)
    RelativeLayout dialogLuckyCardOverLayout;
    /**
     * 倒计时
     */
    @BindView(R.id.guess_ball_countdown_time_tv)
    TextView guessBallCountdownTimeTv;
    private GuessBallAdapter guessBallAdapter;

    private Context context;
    /**
     * 最近的一次展开的selectItem的索引位置
     */
    private int lastExpandPosition = -1;
    GuessHintDialog cardResultHintDialog;
    /**
     * Points per rate step: a stake is rate × basicScore. Stays zero until setCardShowInfo
     * supplies it.
     */
    private int basicScore;
    /**
     * Balance that the three stakes together may not exceed. It is set by setSumPoint and is zero
     * by default, so any positive cost is refused until then.
     */
    private int sumPoint = 0;
    /**
     * Once true, tapping the bet layout does nothing.
     */
    private boolean isBetSuccess = false;

    private GuessBallBean guessNumBean;
    private GuessBallBean guessColorBean;
    private GuessBallBean guessAndBean;
    /**
     * Round id, passed back unchanged as subId when the bet is confirmed.
     */
    private String subLiveId;

    /**
     * Highest accepted rate for the number, color and combined guesses, in that order. Rates equal
     * to the limit pass and only higher ones are refused.
     */
    private int maxDataRate;
    private int maxDataRateTwo;
    private int maxDataRateThree;
    /**
     * Percent of the stake shown as the return for each type, in the same order as the rate
     * limits. For example, 30 on a stake of 200 gives 60.
     */
    private int gameLiveFailPercent;
    private int gameLiveFailPercentTwo;
    private int gameLiveFailPercentThree;

    public GuessBallShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    public void setIsBetCard(boolean isBetSuccess) {
        // Forwarded so the adapter holds the same flag as this dialog.
        this.isBetSuccess = isBetSuccess;
        if (guessBallAdapter!=null){
            guessBallAdapter.setIsBetSuccess(isBetSuccess);
        }
    }

    public void setSumPoint(int sumPoint) {
        // Only stored for the balance check in hasEnoughPoint; nothing on screen is refreshed
        // here.
        this.sumPoint = sumPoint;
    }

    private void init() {
        setCancelable(false);
        // A touch outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        setContentView(R.layout.dialog_guess_ball_layout);
        // Binding must follow setContentView, because the views are looked up in the window that
        // this call fills.
        ButterKnife.bind(this);
        // Group order is color, number, combined, so group 0 is the color guess.
        List<GuessBallBean> list = new ArrayList<>();
        guessColorBean = new GuessBallBean();
        guessColorBean.setType(GuessBallBean.GUESS_COLOR_TYPE);
        list.add(guessColorBean);
        guessNumBean = new GuessBallBean();
        guessNumBean.setType(GuessBallBean.GUESS_NUM_TYPE);
        list.add(guessNumBean);
        guessAndBean = new GuessBallBean();
        guessAndBean.setType(GuessBallBean.GUESS_AND_TYPE);
        list.add(guessAndBean);
        guessBallAdapter = new GuessBallAdapter(context, list);
        guessBallAdapter.setUpdatePointListener(this);
        guessBallListElv.setAdapter(guessBallAdapter);
        guessBallListElv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Accordion behavior: opening a different group collapses the previously open one,
                // so at most one group stays expanded.
                if (groupPosition != lastExpandPosition) {
                    if (lastExpandPosition != -1) {
                        guessBallListElv.collapseGroup(lastExpandPosition); //关闭上次展开的
                    }
                    lastExpandPosition = groupPosition; //展开的position赋值给缓存变量
                }
            }
        });
        // Opens the color group at start; the expand listener then records 0 as the open position.
        guessBallListElv.expandGroup(0, true);
    }

    /**
     * Sums return and stake over all three beans. For example, stakes 30, 50 and 0 show a stake
     * total of 80.
     */
    private void updateShowSumPoint() {
        int pointRight = guessNumBean.getGetPoint() + guessColorBean.getGetPoint() + guessAndBean.getGetPoint();
        int points = guessNumBean.getBetPoint() + guessColorBean.getBetPoint() + guessAndBean.getBetPoint();
        dialogGuessRightPointText.setText(String.valueOf(pointRight));
        dialogLuckyGuessValueText.setText(String.valueOf(points));
    }

    @Override
    public void cancelSelectItem(int type) {
        updateShowSumPoint();
        if (guessBallAdapter != null) {
            guessBallAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        // Also closes a confirmation dialog that is still showing, so it cannot outlive this one.
        super.dismiss();
        if (cardResultHintDialog != null && cardResultHintDialog.isShowing()) {
            cardResultHintDialog.dismiss();
        }
    }

    @Override
    public boolean hasEnoughPoint(int type) {

        if (type == GuessBallBean.GUESS_NUM_TYPE) {
            int rate=guessNumBean.getRate();
            if (rate>maxDataRate){
                ToastUtils.showToast(dialogGuessRightPointText, "当前已是最大倍率");
                return false;
            }
            int needPoint = rate* basicScore;
            // Only the other two beans' stored stakes are added, because this bean's old stake is
            // about to be replaced. Example: basicScore 10 and rate 3 need 30; with color at 50
            // and combined at 20 the total is 100, which is refused when sumPoint is 90.
            if (guessColorBean.getBetPoint() + needPoint + guessAndBean.getBetPoint() > sumPoint) {
                ToastUtils.showToast(dialogGuessRightPointText, "积分余额不足，请前往任务获取积分");
                return false;
            } else {
                // The return is truncated toward zero: a percent of 15 on a stake of 30 gives 4.5,
                // stored as 4.
                int getPoint = (int) (gameLiveFailPercent * needPoint / 100F);
                guessNumBean.setBetPoint(needPoint);
                guessNumBean.setGetPoint(getPoint);
                updateShowSumPoint();
                if (guessBallAdapter != null) {
                    guessBallAdapter.notifyDataSetChanged();
                }
                return true;
            }
        } else if (type == GuessBallBean.GUESS_COLOR_TYPE) {
            int rate=guessColorBean.getRate();
            if (rate>maxDataRateTwo){
                ToastUtils.showToast(dialogGuessRightPointText, "当前已是最大倍率");
                return false;
            }
            int needPoint = rate* basicScore;
            if (guessNumBean.getBetPoint() + needPoint + guessAndBean.getBetPoint() > sumPoint) {
                ToastUtils.showToast(dialogGuessRightPointText, "积分余额不足，请前往任务获取积分");
                return false;
            } else {
                int getPoint = (int) (gameLiveFailPercentTwo * needPoint / 100F);
                guessColorBean.setBetPoint(needPoint);
                guessColorBean.setGetPoint(getPoint);
                updateShowSumPoint();
                if (guessBallAdapter != null) {
                    guessBallAdapter.notifyDataSetChanged();
                }
                return true;
            }
        } else if (type == GuessBallBean.GUESS_AND_TYPE) {
            int rate=guessAndBean.getRate();
            if (rate>maxDataRateThree){
                ToastUtils.showToast(dialogGuessRightPointText, "当前已是最大倍率");
                return false;
            }
            int needPoint = rate* basicScore;
            if (guessNumBean.getBetPoint() + needPoint + guessColorBean.getBetPoint() > sumPoint) {
                ToastUtils.showToast(dialogGuessRightPointText, "积分余额不足，请前往任务获取积分");
                return false;
            } else {
                int num=guessAndBean.getNum();
                int color=guessAndBean.getColor();
                // The combined stake is recorded only when both a number and a color are picked.
                // Otherwise it still returns true and leaves the stake unchanged.
                if (num>0&&color>0){
                    int getPoint = (int) (gameLiveFailPercentThree * needPoint / 100F);
                    guessAndBean.setBetPoint(needPoint);
                    guessAndBean.setGetPoint(getPoint);
                    updateShowSumPoint();
                    if (guessBallAdapter != null) {
                        guessBallAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Anchored to the bottom at full display width. This is reapplied each time the dialog
        // starts.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.GameCouponAnim);
            Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = defaultDisplay.getWidth();
            getWindow().setAttributes(attributes);
        }
    }

    @Override
    public boolean updateBetPoint(int type) {
        if (type== GuessBallBean.GUESS_NUM_TYPE){
            int needPoint=guessNumBean.getRate()*basicScore;
            guessNumBean.setBetPoint(needPoint);
            int getPoint = (int) (gameLiveFailPercent * needPoint / 100F);
            guessNumBean.setGetPoint(getPoint);
            if (guessBallAdapter != null) {
                guessBallAdapter.notifyDataSetChanged();
            }
        }else if (type == GuessBallBean.GUESS_COLOR_TYPE){
            int needPoint=guessColorBean.getRate()*basicScore;
            guessColorBean.setBetPoint(needPoint);
            int getPoint = (int) (gameLiveFailPercentTwo * needPoint / 100F);
            guessColorBean.setGetPoint(getPoint);
            if (guessBallAdapter != null) {
                guessBallAdapter.notifyDataSetChanged();
            }
        }else if (type == GuessBallBean.GUESS_AND_TYPE){
            int num=guessAndBean.getNum();
            int color=guessAndBean.getColor();
            // An incomplete combined pick returns before the totals are refreshed.
            if (num>0&&color>0){
                int needPoint = guessAndBean.getRate()*basicScore;
                guessAndBean.setBetPoint(needPoint);
                int getPoint = (int) (gameLiveFailPercentThree * needPoint / 100F);
                guessAndBean.setGetPoint(getPoint);
                if (guessBallAdapter != null) {
                    guessBallAdapter.notifyDataSetChanged();
                }
            }else {
                return true;
            }
        }
        // Reached for the number and color types, a complete combined pick, and any unknown type.
        updateShowSumPoint();
        return true;
    }

    /**
     * 更新剩余时间
     */
    public void updateLeftTime(String time) {
        // Null or empty text is ignored, so the last shown time remains.
        if (!TextUtils.isEmpty(time)) {
            guessBallCountdownTimeTv.setText(time);
        }
    }

    /**
     * 更新状态
     */
    public void updateOverState(boolean over) {
        // When over, the stop-betting layout is shown so it covers the betting controls.
        if (over) {
            dialogLuckyCardOverLayout.setVisibility(View.VISIBLE);
        } else {
            dialogLuckyCardOverLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dialog_lucky_guess_layout)
    public void onViewClicked() {
        LogUtil2.logInfoWithTag(TAG,"猜数字："+guessNumBean.toString());
        LogUtil2.logInfoWithTag(TAG,"猜颜色："+guessColorBean.toString());
        LogUtil2.logInfoWithTag(TAG,"猜组合："+guessAndBean.toString());
        // Logging happens first, so even a tap ignored after a successful bet is logged.
        if (isBetSuccess){
            return;
        }
        int numInput=guessNumBean.getNum();
        int colorInput=guessColorBean.getColor();
        int andNumInput=guessAndBean.getNum();
        int andColorInput=guessAndBean.getColor();
        // At least one complete guess is needed: a number, a color, or both parts of the combined
        // guess.
        if (numInput>0||colorInput>0||(andNumInput>0&&andColorInput>0)){
            cardResultHintDialog=new GuessHintDialog(context);
            // The confirmation shows the stake total as currently displayed.
            cardResultHintDialog.setLivePointValue(dialogLuckyGuessValueText.getText().toString());
            cardResultHintDialog.setCardResultHintListener(new GuessHintDialog.CardResultHintListener() {
                @Override
                public void onOkClick() {
                    // The picks were captured when the bet layout was tapped, but the rates are
                    // read only when OK is pressed.
                    if (guessBallBetListener!=null){
                        // Any guess that was not chosen is sent as empty strings.
                        String numPlayAmount="";
                        String numPlayBonus="";
                        if (numInput>0){
                            numPlayAmount=String.valueOf(numInput);
                            numPlayBonus=String.valueOf(guessNumBean.getRate());
                        }
                        String colorPlayAmount="";
                        String colorPlayBonus="";
                        if (colorInput>0){
                            colorPlayAmount=String.valueOf(colorInput);
                            colorPlayBonus=String.valueOf(guessColorBean.getRate());
                        }
                        String numAndPlayAmount="";
                        String colorAndPlayAmount="";
                        String muKnownAndPlayBonus="";
                        if (andNumInput>0&&andColorInput>0){
                            numAndPlayAmount=String.valueOf(andNumInput);
                            colorAndPlayAmount=String.valueOf(andColorInput);
                            muKnownAndPlayBonus=String.valueOf(guessAndBean.getRate());
                        }
                        guessBallBetListener.onGuessBetResult(subLiveId,
                                numPlayAmount,numPlayBonus,colorPlayAmount,colorPlayBonus,numAndPlayAmount,colorAndPlayAmount,muKnownAndPlayBonus);
                    }
                    // Closes this dialog, which also closes the hint dialog, even when no listener
                    // is set.
                    dismiss();
                }

                @Override
                public void onCancelClick() {
                    
                }
            });
            cardResultHintDialog.show();
            
        }else {
            ToastUtils.showToast(dialogGuessRightPointText, "请先进行选择");
        }
        
    }

    public void setGuessBallBetListener(GuessBallBetListener guessBallBetListener) {
        this.guessBallBetListener = guessBallBetListener;
    }

    public GuessBallBetListener guessBallBetListener;

    /**
     * Each amount parameter carries a chosen number or color value, and each bonus carries the
     * matching rate. All are strings, empty when that guess is unused.
     */
    public interface GuessBallBetListener {
        void onGuessBetResult(String subId, String numPlayAmount, String numPlayBonus, String colorPlayAmount, String colorPlayBonus, String numAndPlayAmount,String colorAndPlayAmount,String muKnownAndPlayBonus);
    }

    public void setCardShowInfo(GuessSeiInfo guessSeiInfo) {
        // A null info or null start section leaves the earlier settings in place. subLiveId is
        // still updated when only the start section is null.
        if (guessSeiInfo != null) {
            GuessSeiInfo.StartGuessBall startGuessBall=guessSeiInfo.getStartGuessBall();
            subLiveId=guessSeiInfo.getSubId();
            if (startGuessBall!=null){
                basicScore=startGuessBall.getBasicScore();
                maxDataRate=startGuessBall.getMaxDataRate();
                maxDataRateTwo=startGuessBall.getMaxDataRateTwo();
                maxDataRateThree=startGuessBall.getMaxDataRateThree();
                gameLiveFailPercent=startGuessBall.getGameLiveFailPercent();
                gameLiveFailPercentTwo=startGuessBall.getGameLiveFailPercentTwo();
                gameLiveFailPercentThree=startGuessBall.getGameLiveFailPercentThree();
            }
        }
    }

    /**
     * Maps a guess type to its bean, or null for any other type.
     */
    private GuessBallBean getGuessBallBeanByType(int type){
        switch (type){
            case GuessBallBean.GUESS_NUM_TYPE:
                return guessNumBean;
            case GuessBallBean.GUESS_COLOR_TYPE:
                return guessColorBean;
            case GuessBallBean.GUESS_AND_TYPE:
                return guessAndBean;
            default:
                return null;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
