/*
 * Lets the user pick lucky cards from a five-column grid and bet on them. setCardShowInfo() loads
 * the base score, sub-live id and cards; onCardSelected(), called back by the adapter, tracks
 * picks up to maxCardNum and switches the bet button's look. A tap on that button checks state and
 * balance, then opens a GuessHintDialog whose OK hands the picks to playLuckyCardListener and
 * closes this dialog. The caller must supply the balance with setSumPoint() and lock betting with
 * setIsBetCard().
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
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class LuckyCardShowDialog extends Dialog implements CardListAdapter.CardSelectListener {

    private final String TAG = LuckyCardShowDialog.class.getSimpleName();
    private Context context;
    private CountDownTimer mCountDownTimer;

    @BindView(R.id.dialog_guess_count_down_text) TextView dialogGuessCountDownText;

    @BindView(R.id.dialog_card_recycler_view) RecyclerView dialogCardRecyclerView;

    @BindView(R.id.dialog_lucky_card_over_layout) RelativeLayout dialogOverLayout;

    @BindView(R.id.dialog_card_max_num_text) TextView dialogCardMaxNumTv;

    @BindView(R.id.guess_bet_tv) TextView guessBetTv;

    private CardListAdapter productListAdapter;

    private List<CardInfo> products = new ArrayList<>();

    /**
     * Percentages by which updatePointValue() scales the stake for one, two and three picked
     * cards.
     */
    int gameLiveFailPercent, gameLiveFailPercentTwo, gameLiveFailPercentThree;

    private float singleCardPer;

    /**
     * Stake multiplier: it multiplies basicScore in updatePointValue() and is sent as text with
     * each bet.
     */
    private int currentRate = 1;

    /**
     * basicScore is the stake checked against sumPoint and shown on the bet button; subLiveId is
     * sent as the session id of the bet.
     */
    private int basicScore, subLiveId;

    /**
     * The user's point balance; zero until setSumPoint() is called, so any positive basicScore
     * fails the balance check.
     */
    private int sumPoint = 0;

    /**
     * Changed only together with selectCards in onCardSelected(), so it equals selectCards.size().
     */
    private int selectCardCnt = 0;

    int maxCardNum = 3;

    private List<CardInfo> selectCards = new ArrayList<>();

    /**
     * Once true, card taps and bet taps are ignored.
     */
    private boolean isBetSuccess = false;

    public PlayLuckyCardListener playLuckyCardListener;

    GuessHintDialog cardResultHintDialog;

    public LuckyCardShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;

        init();
        initView();
    }

    public LuckyCardShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        init();
        initView();
    }

    protected LuckyCardShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable again, so the back key
        // and an outside touch both close it.
        setCanceledOnTouchOutside(true);//设置可取消
    }

    private void initView() {
        setContentView(R.layout.dialog_invincible_luck_card_new_layout);
        ButterKnife.bind(this);

        productListAdapter = new CardListAdapter(context, products);
        // The adapter reports card taps back through onCardSelected().
        productListAdapter.setCardSelectListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        dialogCardRecyclerView.setLayoutManager(gridLayoutManager);
        dialogCardRecyclerView.setAdapter(productListAdapter);

        // Turning off change animations keeps a card from flashing when notifyItemChanged()
        // redraws it after a pick or release.
        RecyclerView.ItemAnimator animator = dialogCardRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Run on each start so the window sits at the bottom, uses its enter and exit animation
        // and spans the full screen width.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); //可以指定弹窗位置
            window.setWindowAnimations(R.style.GameCouponAnim); //添加动画
            WindowManager m = getWindow().getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth(); //宽度设置为屏幕宽度
            getWindow().setAttributes(p);     //设置生效
        }
    }

    private void updateMaxNum(int maxCardNum) {
        if (maxCardNum > 0) {
            dialogCardMaxNumTv.setText("最多可选" + maxCardNum + "张牌");
        }
    }

    /**
     * A bet goes ahead only if none was placed, maxCardNum cards are picked and basicScore does
     * not exceed sumPoint; e.g. 3 picks, basicScore 50, sumPoint 40 shows the top-up toast and
     * stops.
     */
    @OnClick({
            R.id.guess_bet_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guess_bet_tv:
                if (isBetSuccess) {
                    return;
                }
                if (selectCardCnt == 0) {
                    return;
                }
                // selectCardCnt never exceeds maxCardNum, so passing this check means exactly
                // maxCardNum picks.
                if (selectCardCnt < maxCardNum) {
                    return;
                }
                if (basicScore > sumPoint) {
                    ToastUtils.showToast(dialogCardRecyclerView, "积分不足，请充值");
                    return;
                }

                showBetHintDialog();
                break;
            default:
                break;
        }
    }

    /**
     * A new confirm dialog showing basicScore is built for each tap; only its OK places the bet,
     * and cancel keeps the picks.
     */
    private void showBetHintDialog() {
        cardResultHintDialog = new GuessHintDialog(context);
        cardResultHintDialog.setLivePointValue(basicScore + "");
        cardResultHintDialog.setCardResultHintListener(new GuessHintDialog.CardResultHintListener() {
            @Override
            public void onOkClick() {
                // Without a listener or picks nothing is sent, but this dialog still closes.
                if (playLuckyCardListener != null && selectCards != null && selectCards.size() > 0) {
                    String cardIds = getCardIdStr();
                    playLuckyCardListener.onPlayClick(String.valueOf(subLiveId), cardIds, String.valueOf(currentRate), selectCards);
                    LogUtil2.logInfoWithTag(TAG, "开始竟猜,subLiveId = " + subLiveId + ",cardIds = " + cardIds + ",当前倍率：" + currentRate);
                }
                dismiss();
            }

            @Override
            public void onCancelClick() {
            }
        });

        cardResultHintDialog.show();
    }

    /**
     * Joins the picked card ids in pick order with commas, e.g. ids 7, 12 and 30 give "7,12,30";
     * no picks give "".
     */
    private String getCardIdStr() {
        String cardIds = "";
        if (selectCards != null && selectCards.size() > 0) {
            cardIds = String.valueOf(selectCards.get(0).getCardId());
            for (int i = 1; i < selectCards.size(); i++) {
                CardInfo cardInfo = selectCards.get(i);
                cardIds = cardIds + "," + cardInfo.getCardId();
            }
        }

        return cardIds;
    }

    /**
     * Stake is basicScore * currentRate and the payout scales it by the percentage for the pick
     * count; e.g. basicScore 100, rate 1, two cards, percent 150 gives stake 100, payout 150. A
     * stake above sumPoint toasts and returns false; over maxCardNum returns false at once; zero
     * picks leave both 0 and pass.
     */
    private boolean updatePointValue() {
        //选择一张卡是，游戏失败概率
        float score = 0;
        float failedRate = 0;
        if (selectCardCnt > maxCardNum) {
            return false;
        } else if (selectCardCnt == 1) {
            score = basicScore * currentRate;
            failedRate = score * gameLiveFailPercent / 100f;
        } else if (selectCardCnt == 2) {
            score = basicScore * currentRate;
            failedRate = score * gameLiveFailPercentTwo / 100f;
        } else if (selectCardCnt == 3) {
            score = basicScore * currentRate;
            failedRate = score * gameLiveFailPercentThree / 100f;
        }
        LogUtil2.logInfoWithTag(TAG, "已经选择：" + selectCardCnt + ",所需要积分：" + score + ",可以获得积分：" + failedRate);

        if (score > sumPoint) {
            ToastUtils.showToast(dialogCardRecyclerView, "积分余额不足，请前往任务获取积分");
            return false;
        }
        return true;
    }

    /**
     * Each tick formats the remaining time as mm:ss, e.g. 125000 ms gives 125 s, minute 2, text
     * "02:05"; 100 minutes or more print three digits.
     */
    private void updateCountDown(long millis) {
        mCountDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                long minute = second / 60;
                String timeNo = "";
                if (minute < 10) {
                    timeNo = timeNo + "0";
                }
                timeNo = timeNo + minute + ":";
                //更新秒数
                if (second % 60 < 10) {
                    timeNo = timeNo + "0";
                }
                timeNo = timeNo + second % 60;
                dialogGuessCountDownText.setText(timeNo);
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
     * Each part is optional: missing start data or sub-live keep current values, an empty card
     * list keeps the shown cards, and a missing or unparsable single-card value keeps
     * singleCardPer, as Float.parseFloat throws and the catch only prints it.
     */
    public void setCardShowInfo(CardSeiInfo mCardSeiInfo) {
        if (mCardSeiInfo != null) {
            CardSeiInfo.StartLuckyCard startLuckyCard = mCardSeiInfo.getStartLuckyCard();
            if (startLuckyCard != null) {
                basicScore = startLuckyCard.getBasicScore();
            }

            if (startLuckyCard != null) {

                CardSeiInfo.StartLuckyCard.SubLive subLive = startLuckyCard.getSubLive();
                if (subLive != null) {
                    List<CardInfo> cardList = subLive.getCardList();
                    if (cardList != null && cardList.size() > 0) {
                        updateCardList(cardList);
                    }

                    String singleCardPerStr = subLive.getSingleCardPer();
                    try {
                        singleCardPer = Float.parseFloat(singleCardPerStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    subLiveId = subLive.getSubLiveId();
                }

            }
        }
    }

    /**
     * Ignored after a bet or for a position past the list. A pick adds a card not yet held while
     * under maxCardNum and activates the button at the limit; a pick past the limit only toasts. A
     * release drops the card if held and always restores the inactive look.
     */
    @Override
    public void onCardSelected(int position, boolean isSelect) {
        if (isBetSuccess) {
            return;
        }
        if (products != null && products.size() > 0 && position < products.size()) {
            CardInfo cardInfo = products.get(position);
            if (isSelect) {
                if (cardInfo != null && !selectCards.contains(cardInfo)) {
                    if (selectCardCnt < maxCardNum) {
                        selectCardCnt++;
                        cardInfo.setSelected(true);
                        if (productListAdapter != null) {
                            productListAdapter.notifyItemChanged(position);
                        }
                        selectCards.add(cardInfo);
                        LogUtil2.logInfoWithTag(TAG, "选择卡片成功：" + selectCardCnt);

                        if (selectCardCnt == maxCardNum) {
                            guessBetEnable(true);
                        }

                    } else {
                        LogUtil2.logInfoWithTag(TAG, "已经选择最大数：" + selectCardCnt);
                        ToastUtils.showToast(dialogCardRecyclerView, "最多可选择" + maxCardNum + "张幸运牌");
                        guessBetEnable(true);
                    }
                }

            } else {
                if (cardInfo != null && selectCards.contains(cardInfo)) {
                    selectCards.remove(cardInfo);
                    cardInfo.setSelected(false);
                    selectCardCnt--;
                    if (productListAdapter != null) {
                        productListAdapter.notifyItemChanged(position);
                    }
                }
                guessBetEnable(false);

            }

        }
    }

    /**
     * Changes only text and background; whether a tap bets is decided in onViewClicked().
     */
    private void guessBetEnable(boolean isEnable) {
        if (isEnable) {
            guessBetTv.setText(basicScore + "积分 立即下注");
            guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_bg);
        } else {
            guessBetTv.setText("请选择三张幸运牌");
            guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_no_bg);
        }
    }

    @Override
    public void dismiss() {
        // The confirm dialog is closed first so it does not outlive this one, including when the
        // countdown ends or a bet is confirmed.
        if (cardResultHintDialog != null && cardResultHintDialog.isShowing()) {
            cardResultHintDialog.dismiss();
        }

        super.dismiss();
    }

    /**
     * products is the list given to the adapter, so it is refilled in place; null or empty input
     * keeps the current cards.
     */
    private void updateCardList(List<CardInfo> cardInfoList) {
        if (cardInfoList != null && cardInfoList.size() > 0) {
            products.clear();
            products.addAll(cardInfoList);
            if (productListAdapter != null) {
                productListAdapter.notifyDataSetChanged();
            }
        }
    }

    public interface PlayLuckyCardListener {

        /**
         * sessionId carries subLiveId and cardIds the comma-joined ids, each as text, with the
         * multiplier and the picked cards.
         */
        void onPlayClick(String sessionId, String cardIds, String currentRate, List<CardInfo> selectCard);
    }

    public void setPlayLuckyCardListener(PlayLuckyCardListener playLuckyCardListener) {
        this.playLuckyCardListener = playLuckyCardListener;
    }

    public void setSumPoint(int sumPoint) {
        this.sumPoint = sumPoint;
    }

    public void setIsBetCard(boolean isBet) {
        isBetSuccess = isBet;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Null or empty text keeps the previous countdown.
     */
    public void updateLeftTime(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            dialogGuessCountDownText.setText(timeStr);
        }
    }

    public void updateOverState(boolean isOver) {
        if (isOver) {
            dialogOverLayout.setVisibility(View.VISIBLE);
        } else {
            dialogOverLayout.setVisibility(View.GONE);
        }
    }
}
