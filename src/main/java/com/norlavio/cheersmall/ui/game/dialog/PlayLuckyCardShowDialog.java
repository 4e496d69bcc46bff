/*
 * Shows a bottom-anchored card-picking dialog where the user selects up to a maximum number of
 * cards, adjusts a multiplier, and confirms a guess whose cost is checked against a point balance.
 * setCardShowInfo and setSumPoint feed in the scoring parameters and the balance, and card taps
 * arrive through onCardSelected. Each change to the selection or the multiplier goes through
 * updatePointValue, which recomputes the displayed cost and reward and can veto the change. A
 * confirmation dialog then hands the sub-room id, the comma-joined card ids, the multiplier and
 * the selected cards to PlayLuckyCardListener. Once setIsBetCard(true) is called, every selection
 * and multiplier action is ignored.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.adapter.CardListAdapter;
import com.norlavio.cheersmall.ui.game.entity.CardInfo;
import com.norlavio.cheersmall.ui.game.entity.CardSeiInfo;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class PlayLuckyCardShowDialog extends Dialog implements CardListAdapter.CardSelectListener {

    private final String TAG = PlayLuckyCardShowDialog.class.getSimpleName();
    private Context context;
    @BindView(R.id.dialog_guess_count_down_text)
    TextView dialogGuessCountDownText;
    @BindView(R.id.dialog_card_recycler_view)
    RecyclerView dialogCardRecyclerView;
    @BindView(R.id.dialog_lucky_card_dec)
    ImageView dialogLuckyCardDec;
    @BindView(R.id.dialog_lucky_rate_text)
    TextView dialogLuckyRateText;
    @BindView(R.id.dialog_lucky_card_add)
    ImageView dialogLuckyCardAdd;
    @BindView(R.id.dialog_guess_right_point_text)
    TextView dialogGuessRightPointText;
    @BindView(R.id.dialog_lucky_guess_value_text)
    TextView dialogLuckyGuessValueText;
    @BindView(R.id.dialog_card_max_num_text)
    TextView dialogCardMaxNumTv;
    @BindView(R.id.dialog_lucky_card_over_layout)
    RelativeLayout dialogOverLayout;
    /**
     * Created anew on each confirm click; kept in a field so dismiss can close it along with this
     * dialog.
     */
    CardResultHintDialog cardResultHintDialog;


    private CountDownTimer mCountDownTimer;
    private CardListAdapter productListAdapter;
    private List<CardInfo> products = new ArrayList<>();
    /**
     * Current multiplier; the add and subtract buttons keep it between 1 and maxDataRate.
     */
    private int currentRate = 1;
    //基础分数
    private int basicScore;
    private int maxDataRate;
    //每张卡片的数值
    private float singleCardPer;

    /**
     * Reward percentages for one, two and three selected cards, in that order; updatePointValue
     * picks one by selectCardCnt.
     */
    int gameLiveFailPercent = 0;
    int gameLiveFailPercentTwo = 0;
    int gameLiveFailPercentThree = 0;
    //积分总额
    private int sumPoint = 0;
    //已经选择卡片数量
    private int selectCardCnt = 0;
    //最大卡片数
    int maxCardNum = 0;
    //选择的卡片
    private List<CardInfo> selectCards = new ArrayList<>();
    /**
     * When true, card taps and all three buttons return at once without doing anything.
     */
    private boolean isBetSuccess = false;

    //子直播间id
    private int subLiveId;

    public PlayLuckyCardShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        // setContentView must run before ButterKnife.bind in initView, so that the bound views
        // exist; init only sets the cancel flags.
        init();
        initView();
    }

    public PlayLuckyCardShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected PlayLuckyCardShowDialog(@NonNull Context context, boolean cancelable,
                                      @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        // Back-press cancel is turned off, and touches outside the dialog are set to cancel it.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }


    private void initView() {
        setContentView(R.layout.dialog_invincible_luck_card_layout);
        ButterKnife.bind(this);

        // The adapter shares the products list, so updateCardList refills that same list in place
        // and then notifies the adapter instead of replacing the list.
        productListAdapter = new CardListAdapter(context, products);
        productListAdapter.setCardSelectListener(this);
        // Lays the cards out five per row.
        GridLayoutManager productLayoutManager = new GridLayoutManager(context, 5);
        dialogCardRecyclerView.setLayoutManager(productLayoutManager);
        dialogCardRecyclerView.setAdapter(productListAdapter);
    }

    @Override
    public void show() {
        super.show();
    }

    private void updateCardList(List<CardInfo> list) {
        // A null or empty list is ignored and the current cards stay on screen.
        if (list != null && list.size() > 0) {
            products.clear();
            products.addAll(list);
            if (productListAdapter != null) {
                productListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateMaxNum(int maxNum) {
        if (maxNum > 0) {
            dialogCardMaxNumTv.setText("最多可选择" + maxNum + "张幸运牌");
        }
    }

    /**
     * 活动剩余时间更新
     */
    public void updateLeftTime(String leftTime) {
        if (!TextUtils.isEmpty(leftTime)) {
            dialogGuessCountDownText.setText(leftTime);
        }
    }

    private void updateCountDown(long leftTime) {
        // Builds a one-second timer that writes mm:ss; for example, 125000 ms becomes 125 s, which
        // shows as "02:05". Minutes are not wrapped at 60, so 3725 s shows as "62:05". On finish
        // the dialog dismisses itself if it is still showing.
        mCountDownTimer = new CountDownTimer(leftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                long minus = time / 60;
                String s = "";
                if (minus < 10) {
                    s += "0";
                }
                s += minus + ":";
                long sec = time % 60;
                if (sec < 10) {
                    s += "0";
                }
                s += sec;
                dialogGuessCountDownText.setText(s);
            }

            @Override
            public void onFinish() {
                if (isShowing()) {
                    dismiss();
                }
            }
        };
    }

    /**
     * 设置默认的数据
     */
    public void setCardShowInfo(CardSeiInfo cardInfo) {
        // Copies the scoring parameters from the start message and shows the base score as the
        // default cost. The card list is replaced only when non-empty, and the max-count label
        // only when positive. The current selection and multiplier are not reset here.
        if (cardInfo != null) {
            CardSeiInfo.StartLuckyCard startLuckyCard = cardInfo.getStartLuckyCard();
            if (startLuckyCard != null) {
                basicScore = startLuckyCard.getBasicScore();
                startLuckyCard.getCountDown();
                gameLiveFailPercent = startLuckyCard.getGameLiveFailPercent();
                gameLiveFailPercentTwo = startLuckyCard.getGameLiveFailPercentTwo();
                gameLiveFailPercentThree = startLuckyCard.getGameLiveFailPercentThree();
                maxCardNum = startLuckyCard.getMaxCardNum();
                maxDataRate = startLuckyCard.getMaxDataRate();
                // 默认显示基础分数
                if (dialogLuckyGuessValueText != null) {
                    dialogLuckyGuessValueText.setText(String.valueOf(basicScore));
                }
                updateMaxNum(maxCardNum);
                CardSeiInfo.StartLuckyCard.SubLive subLive = startLuckyCard.getSubLive();
                if (subLive != null) {
                    List<CardInfo> cardList = subLive.getCardList();
                    if (cardList != null && cardList.size() > 0) {
                        updateCardList(cardList);
                    }
                    String singlePer = subLive.getSingleCardPer();
                    // If parsing fails, singleCardPer keeps its previous value, which is 0 if it
                    // was never set.
                    try {
                        singleCardPer = Float.parseFloat(singlePer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    subLiveId = subLive.getSubLiveId();
                }
            }
        }
    }

    @OnClick({R.id.dialog_lucky_card_dec, R.id.dialog_lucky_card_add, R.id.dialog_lucky_guess_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All three actions need no bet placed yet and at least one card selected.
            case R.id.dialog_lucky_card_dec:
                if (isBetSuccess) {
                    return;
                }
                if (selectCardCnt == 0) {
                    ToastUtils.showToast(dialogGuessRightPointText, "请先选择幸运牌");
                    return;
                }
                if (currentRate <= 1) {
                    LogUtil2.logInfoWithTag(TAG, "已经减小到1，不能再进行减小");
                    ToastUtils.showToast(dialogGuessRightPointText, "已是最小倍率");
                    return;
                }
                // The rate is changed first because updatePointValue reads currentRate; if the new
                // cost is rejected, the rate is put back and the rate label stays unchanged.
                currentRate--;
                if (!updatePointValue()) {
                    currentRate++;
                    LogUtil2.logInfoWithTag(TAG, "减少倍率失败：" + currentRate);
                    return;
                }
                dialogLuckyRateText.setText(String.valueOf(currentRate));
                LogUtil2.logInfoWithTag(TAG, "减少倍率成功：" + currentRate);
                break;
            case R.id.dialog_lucky_card_add:
                if (isBetSuccess) {
                    return;
                }
                if (selectCardCnt == 0) {
                    ToastUtils.showToast(dialogGuessRightPointText, "请先选择幸运牌");
                    return;
                }
                if (currentRate >= maxDataRate) {
                    ToastUtils.showToast(dialogGuessRightPointText, "已是最大倍率");
                    return;
                }
                // The same step-then-verify pattern as the subtract case; for example, at rate 1
                // with maxDataRate 3, two clicks reach 3 and a third shows the maximum toast.
                currentRate++;
                if (!updatePointValue()) {
                    currentRate--;
                    LogUtil2.logInfoWithTag(TAG, "增加倍率失败：" + currentRate);
                    return;
                }
                dialogLuckyRateText.setText(String.valueOf(currentRate));
                LogUtil2.logInfoWithTag(TAG, "增加倍率成功：" + currentRate);
                break;
            case R.id.dialog_lucky_guess_layout:
                if (isBetSuccess) {
                    return;
                }
                if (selectCardCnt == 0) {
                    ToastUtils.showToast(dialogGuessRightPointText, "请先选择幸运牌");
                    return;
                }
                cardResultHintDialog = new CardResultHintDialog(context);
                // The confirmation dialog shows whatever cost text is currently displayed, not a
                // freshly computed value.
                cardResultHintDialog.setLivePointValue(dialogLuckyGuessValueText.getText().toString());
                cardResultHintDialog.setCardResultHintListener(new CardResultHintDialog.CardResultHintListener() {
                    @Override
                    public void onOkClick() {
                        if (playLuckyCardListener != null && selectCards != null
                                && selectCards.size() > 0) {
                            String selList = getCardIdStr();
                            // Passes the live selectCards list itself along with the id string.
                            playLuckyCardListener.onPlayClick(String.valueOf(subLiveId),
                                    selList,
                                    String.valueOf(currentRate),selectCards);
                            LogUtil2.logInfoWithTag(TAG, "开始竟猜,subLiveId = "+subLiveId+",cardIds = " + selList + "," +
                                    "当前倍率：" + currentRate);
                        }
                        // This dialog closes on confirm even when no listener is set or nothing is
                        // selected.
                        dismiss();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                cardResultHintDialog.show();
                break;
        }

    }

    @Override
    public void onCardSelected(int pos, boolean isSelected) {
        if (isBetSuccess) {
            return;
        }
        if (products != null && products.size() > 0
                && pos < products.size()) {
            CardInfo cardInfo = products.get(pos);
            if (isSelected) {
                //选中
                if (cardInfo != null && !selectCards.contains(cardInfo)) {
                    if (selectCardCnt < maxCardNum) {
                        // The count is raised before the cost check because updatePointValue reads
                        // selectCardCnt. The card is marked selected and added only if the check
                        // passes; otherwise the count is rolled back.
                        selectCardCnt++;
                        if (!updatePointValue()) {
                            selectCardCnt--;
                            LogUtil2.logInfoWithTag(TAG, "选择卡片失败：" + selectCardCnt);
                        } else {
                            cardInfo.setSelected(true);
                            if (productListAdapter != null) {
                                productListAdapter.notifyDataSetChanged();
                            }
                            selectCards.add(cardInfo);
                            LogUtil2.logInfoWithTag(TAG, "选择卡片成功：" + selectCardCnt);
                        }
                    } else {
                        LogUtil2.logInfoWithTag(TAG, "已经选择最大数：" + selectCardCnt);
                        ToastUtils.showToast(dialogGuessRightPointText, "最多可选择" + maxCardNum + "张幸运牌");
                    }
                }
            } else {
                //未被选中
                if (cardInfo != null && selectCards.contains(cardInfo)) {
                    // Deselecting always succeeds; the result of updatePointValue is ignored. When
                    // the count drops to 0, no branch computes a cost, so the reward text becomes
                    // 0 while the cost text keeps its last value.
                    selectCards.remove(cardInfo);
                    cardInfo.setSelected(false);
                    selectCardCnt--;
                    updatePointValue();
                    if (productListAdapter != null) {
                        productListAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    private String getCardIdStr() {
        // Joins card ids with commas and no trailing separator; for example, ids 3 and 7 give
        // "3,7". An empty selection gives "".
        String selList = "";
        if (selectCards != null && selectCards.size() > 0) {
            selList = String.valueOf(selectCards.get(0).getCardId());
            for (int i = 1; i < selectCards.size(); i++) {
                selList += "," + selectCards.get(i).getCardId();
            }
        }
        return selList;
    }

    /**
     * 选择卡片成功之后确定需要的积分值
     */
    private boolean updatePointValue() {
        boolean isSuccess = true;
        // Cost is basicScore times the rate, and the reward is that cost times the percentage for
        // the current card count, over 100. For example, with basicScore 100, rate 2, two cards
        // and gameLiveFailPercentTwo 150, the cost is 200 and the reward is 300; with sumPoint 150
        // a toast is shown and false is returned. Counts other than 1 to 3 leave both at 0, which
        // always passes the check and leaves the cost text untouched.
        if (selectCardCnt > maxCardNum) {
            isSuccess = false;
            return isSuccess;
        }
        float resultGetPoint = 0.0f;
        float desPoint = 0.0f;
        if (selectCardCnt == 1) {
            desPoint = basicScore * currentRate;
            resultGetPoint = desPoint * gameLiveFailPercent / 100.0f;
        } else if (selectCardCnt == 2) {
            desPoint = basicScore * currentRate;
            resultGetPoint = desPoint * gameLiveFailPercentTwo / 100.0f;
        } else if (selectCardCnt == 3) {
            desPoint = basicScore * currentRate;
            resultGetPoint = desPoint * gameLiveFailPercentThree / 100.0f;
        }
        LogUtil2.logInfoWithTag(TAG, "已经选择：" + selectCardCnt + ",所需要积分：" + desPoint + "," +
                "可以获得积分：" + resultGetPoint);
        if (desPoint > sumPoint) {
            ToastUtils.showToast(dialogGuessRightPointText, "积分余额不足，请前往任务获取积分");
            isSuccess = false;
        } else {
            // Both values are truncated to int for display.
            dialogGuessRightPointText.setText(String.valueOf((int) resultGetPoint));
            if (desPoint > 0) {
                dialogLuckyGuessValueText.setText(String.valueOf((int) desPoint));
            }
        }
        return isSuccess;
    }

    /**
     * 选择卡片成功之后确定需要的积分值
     */
    private boolean updatePointValue1() {
        // An alternative formula using singleCardPer. While fewer than maxCardNum cards are
        // chosen, the cost is basicScore × rate × singleCardPer × count; at the maximum it is
        // basicScore × rate. The shown reward is the cost times the rate again. For example, with
        // 100, rate 2, 0.5 and 2 of 3 cards, the cost is 200 and the reward is 400. Here
        // resultGetPoint is the value checked against the balance.
        boolean isSuccess = true;
        float resultGetPoint = 0.0f;
        float desPoint = 0.0f;
        if (selectCardCnt < maxCardNum) {
            resultGetPoint = basicScore * currentRate * singleCardPer * selectCardCnt;
            desPoint = resultGetPoint * currentRate;
        } else {
            resultGetPoint = basicScore * currentRate;
            desPoint = resultGetPoint * currentRate;
        }
        LogUtil2.logInfoWithTag(TAG, "已经选择：" + selectCardCnt + ",所需要积分：" + resultGetPoint + "," +
                "可以获得积分：" + desPoint);
        if (resultGetPoint > sumPoint) {
            ToastUtils.showToast(dialogGuessRightPointText, "积分余额不足，请前往任务获取积分");
            isSuccess = false;
        } else {
            dialogGuessRightPointText.setText(String.valueOf((int) desPoint));
            dialogLuckyGuessValueText.setText(String.valueOf((int) resultGetPoint));
        }
        return isSuccess;
    }

    @Override
    public void dismiss() {
        // Closes the nested confirmation dialog first so that it does not stay on screen after
        // this one.
        if (cardResultHintDialog != null && cardResultHintDialog.isShowing()) {
            cardResultHintDialog.dismiss();
        }
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pins the dialog to the bottom and stretches it to the display width. This is done in
        // onStart because the window attributes are applied when the dialog is shown.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.GameCouponAnim);
            Display d = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = d.getWidth();
            getWindow().setAttributes(p);
        }
    }

    public void setSumPoint(int sumPoint) {
        this.sumPoint = sumPoint;
    }

    public void updateOverState(boolean isOver) {
        // Shows or hides the overlay layout that covers the card area.
        if (isOver) {
            dialogOverLayout.setVisibility(View.VISIBLE);
        } else {
            dialogOverLayout.setVisibility(View.GONE);
        }
    }

    public void setIsBetCard(boolean isBetSuccess) {
        this.isBetSuccess = isBetSuccess;
    }

    public PlayLuckyCardListener playLuckyCardListener;

    public void setPlayLuckyCardListener(PlayLuckyCardListener playLuckyCardListener) {
        this.playLuckyCardListener = playLuckyCardListener;
    }

    public interface PlayLuckyCardListener {
        void onPlayClick(String subLiveId, String cardList, String rate,List<CardInfo> cardInfos);
    }

}
