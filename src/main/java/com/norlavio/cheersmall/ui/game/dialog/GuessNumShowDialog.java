/*
 * Shows a dialog at the bottom of the screen where the user picks one of six numbers and bets
 * points on it. The caller feeds it state: setCardShowInfo gives the stake (basicScore) and sub
 * id, and setSumPoint gives the user's total. setIsBetCard locks the dialog after a bet, and
 * updateLeftTime, updateOverState and updateBetHintTv refresh the display. Taps pass through
 * onViewClicked into selectNum, which keeps at most one number in numSelected; the bet button
 * checks the selection and points, then opens a GuessHintDialog. That dialog's OK sends the bet to
 * the GuessBallBetListener and closes both dialogs.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.GuessBallBetListener;
import com.norlavio.cheersmall.ui.game.entity.GuessSeiInfo;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.util.LogUtil2;

public class GuessNumShowDialog extends Dialog {
  private final String TAG = GuessNumShowDialog.class.getSimpleName();
  private Context context;
  @BindView(R.id.back_step) TextView backStep;
  @BindView(R.id.guess_num_one_text) TextView guessNumOneIv;
  @BindView(R.id.guess_num_two_text) TextView guessNumTwoIv;
  @BindView(R.id.guess_num_three_text) TextView guessNumThreeIv;
  @BindView(R.id.guess_num_four_text) TextView guessNumFourIv;
  @BindView(R.id.guess_num_five_text) TextView guessNumFiveIv;
  @BindView(R.id.guess_num_six_text) TextView guessNumSixIv;
  @BindView(R.id.guess_bet_rate_tv) TextView guessBetRateTv;
  @BindView(R.id.guess_bet_hint_tv) TextView guessBetHintTv;
  @BindView(R.id.guess_bet_tv) TextView guessBetTv;
  @BindView(R.id.top_back_layout) RelativeLayout topBackLayout;
  @BindView(R.id.guess_num_content_layout) LinearLayout guessNumContentLayout;
  @BindView(R.id.guess_ball_countdown_time_tv) TextView guessBallCountdownTimeTv;
  @BindView(R.id.dialog_lucky_card_over_layout) RelativeLayout dialogLuckyCardOverLayout;
  /**
   * The user's point total from setSumPoint. It is compared with basicScore each time the bet
   * button is tapped.
   */
  private int sumPoint = 0;
  /**
   * Changed only through setIsBetCard. While it is true, taps on numbers and on the bet button do
   * nothing.
   */
  private boolean isBetSuccess = false;
  /**
   * The chosen number from 1 to 6, or -1 for none. Deselecting a number and closing the round both
   * set it back to -1, and -1 blocks a bet.
   */
  private int numSelected = -1;
  public GuessBallBetListener guessBallBetListener;
  private String subLiveId;
  /**
   * The confirmation dialog from the latest bet attempt. It is kept so dismiss() can close it
   * together with this dialog.
   */
  GuessHintDialog cardResultHintDialog;
  /**
   * Points per bet, taken from setCardShowInfo. It stays 0 until that call supplies a value, so
   * before then any total passes the points check.
   */
  private int basicScore;
  private int maxDataRate;
  private int maxDataRateTwo;
  private int maxDataRateThree;
  private int gameLiveFailPercent;
  private int gameLiveFailPercentTwo;
  private int gameLiveFailPercentThree;

  public GuessNumShowDialog(@NonNull Context context) {
    super(context, R.style.LiveDialogTheme);
    this.context = context;
    init();
    initView();
  }

  private void init() {
    this.setCancelable(false);
    this.setCanceledOnTouchOutside(true);
  }

  private void initView() {
    setContentView(R.layout.dialog_guess_num_layout);
    ButterKnife.bind(this);
  }

  @Override public void show() {
    super.show();
  }

  /**
   * Closes the confirmation as well, since it would otherwise stay on screen alone. This also runs
   * when the confirmation's OK closes this dialog.
   */
  @Override public void dismiss() {
    super.dismiss();
    // 同时关闭下注确认弹窗
    if (cardResultHintDialog != null && cardResultHintDialog.isShowing()) {
      cardResultHintDialog.dismiss();
    }
  }

  /**
   * The back text closes the dialog, and each number text maps to selectNum(1) to selectNum(6).
   * The bet text checks in order: already bet, no number chosen, too few points.
   */
  @OnClick({ R.id.back_step, R.id.guess_num_one_text, R.id.guess_num_two_text, R.id.guess_num_three_text, R.id.guess_num_four_text, R.id.guess_num_five_text, R.id.guess_num_six_text, R.id.guess_bet_tv })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_step:
        this.dismiss();
        break;
      case R.id.guess_num_one_text:
        selectNum(1);
        break;
      case R.id.guess_num_two_text:
        selectNum(2);
        break;
      case R.id.guess_num_three_text:
        selectNum(3);
        break;
      case R.id.guess_num_four_text:
        selectNum(4);
        break;
      case R.id.guess_num_five_text:
        selectNum(5);
        break;
      case R.id.guess_num_six_text:
        selectNum(6);
        break;
      case R.id.guess_bet_tv://点击下注判断积分
        if (isBetSuccess) break;//下注成功后不可再次下注
        if (numSelected != -1) {
          if (sumPoint >= basicScore) {//积分足够
            // The int product is computed first, then divided by 100f and cut toward zero. For
            // example, percent 33 and basicScore 10 give 330 / 100f = 3.3, logged as 3. The result
            // only goes to the log.
            int needPointCount2 =  (int)(gameLiveFailPercentTwo * basicScore / 100f);
            LogUtil2.logInfoWithTag(TAG, "可以获取积分：" + needPointCount2);
            //弹出下注确认
            showBetHintDialog();

          } else {
            ToastUtils.showToast("积分不足，请充值！");
            // With too few points, for example sumPoint 20 against basicScore 30, only the
            // background changes to the disabled look; the button text stays as it was.
            guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_no_bg);
          }
        } else {
          ToastUtils.showToast("请先选择竞猜数字");
        }
        break;
    }
  }

  private void showBetHintDialog() {
    // A new confirmation is built on each attempt, showing basicScore as the price, and replaces
    // the earlier reference.
    cardResultHintDialog = new GuessHintDialog(context);
    cardResultHintDialog.setLivePointValue(basicScore+"");
    cardResultHintDialog.setCardResultHintListener(new GuessHintDialog.CardResultHintListener() {

      @Override public void onOkClick() {
        // numSelected is checked again because updateOverState can reset it to -1 while the
        // confirmation is open.
        if (guessBallBetListener != null && numSelected != -1) {

          // The arguments are the sub id, the chosen number as text, "1", and five empty strings.
          guessBallBetListener.onGuessBetResult(subLiveId, numSelected+"","1","","","","","");
        }
        // The listener interface has no dismiss, so this call closes this dialog and, through the
        // override, the confirmation too.
        dismiss();
      }

      // Cancel keeps the selection, so the user can tap the bet button again.
      @Override public void onCancelClick() {

      }
    });
    cardResultHintDialog.show();
  }

  /**
   * 重置六个数字选项
   */
  private void restoreDefaultNum() {
    // Returns all six numbers to the unselected look. selectNum calls this first so that at most
    // one number is highlighted.
    guessNumOneIv.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
    guessNumOneIv.setTextColor(Color.parseColor("#7f878f"));
    guessNumTwoIv.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
    guessNumTwoIv.setTextColor(Color.parseColor("#7f878f"));
    guessNumThreeIv.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
    guessNumThreeIv.setTextColor(Color.parseColor("#7f878f"));
    guessNumFourIv.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
    guessNumFourIv.setTextColor(Color.parseColor("#7f878f"));
    guessNumFiveIv.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
    guessNumFiveIv.setTextColor(Color.parseColor("#7f878f"));
    guessNumSixIv.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
    guessNumSixIv.setTextColor(Color.parseColor("#7f878f"));
  }

  /**
   * 选择竞猜数字
   */
  private void selectNum(int num) {
    // For example, with 3 selected, tapping 3 clears every highlight, disables the button look and
    // sets -1. Tapping 5 instead clears 3 and highlights 5. A value outside 1 to 6 clears the
    // highlights and leaves numSelected unchanged.
    if (isBetSuccess) return;//切换下注成功不可点击
    restoreDefaultNum();
    switch (num) {
      case 1:
        if (1 == numSelected) {//反选数字取消竞猜
          guessBetEnable(false);
          numSelected = -1;
        } else {
          guessNumOneIv.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
          guessNumOneIv.setTextColor(Color.WHITE);
          guessBetEnable(true);
          numSelected = 1;
        }
        break;
      case 2:
        if (2 == numSelected) {
          guessBetEnable(false);
          numSelected = -1;
        } else {
          guessNumTwoIv.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
          guessNumTwoIv.setTextColor(Color.WHITE);
          guessBetEnable(true);
          numSelected = 2;
        }
        break;
      case 3:
        if (3 == numSelected) {
          guessBetEnable(false);
          numSelected = -1;
        } else {
          guessNumThreeIv.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
          guessNumThreeIv.setTextColor(Color.WHITE);
          guessBetEnable(true);
          numSelected = 3;
        }
        break;
      case 4:
        if (4 == numSelected) {
          guessBetEnable(false);
          numSelected = -1;
        } else {
          guessNumFourIv.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
          guessNumFourIv.setTextColor(Color.WHITE);
          guessBetEnable(true);
          numSelected = 4;
        }
        break;
      case 5:
        if (5 == numSelected) {
          guessBetEnable(false);
          numSelected = -1;
        } else {
          guessNumFiveIv.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
          guessNumFiveIv.setTextColor(Color.WHITE);
          guessBetEnable(true);
          numSelected = 5;
        }
        break;
      case 6:
        if (6 == numSelected) {
          guessBetEnable(false);
          numSelected = -1;
        } else {
          guessNumSixIv.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
          guessNumSixIv.setTextColor(Color.WHITE);
          guessBetEnable(true);
          numSelected = 6;
        }
        break;
    }
  }

  /**
   * 竞猜下注按钮启用不启用
   *
   * @param enable 是否启用
   */
  private void guessBetEnable(boolean enable) {
    // Only the text and background change; the view stays clickable, and onViewClicked does its
    // own checks. With basicScore 30 the label shows 30 followed by the bet prompt.
    if (enable) {
      guessBetTv.setText(basicScore + "积分 立即下注");
      guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_bg);
    } else {
      guessBetTv.setText("请先选择竞猜数字");
      guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_no_bg);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Runs each time the dialog starts showing. It pins the window to the bottom with an animation
    // and sets its width to the display width. The attributes are read, changed and written back
    // so the new width takes effect.
    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      window.setWindowAnimations(R.style.GameCouponAnim); // 添加动画

      Display d = getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

      WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
      p.width = d.getWidth(); // 获取屏幕宽
      getWindow().setAttributes(p); // 设置生效
    }
  }

  /**
   * 更新剩余下注时间
   *
   * @param time 剩余时间
   */
  public void updateLeftTime(String time) {
    // A null or empty time leaves the previous countdown text.
    if (!TextUtils.isEmpty(time))
      guessBallCountdownTimeTv.setText(time);
  }

  /**
   * 更新开闭盘状态
   *
   * @param isOver 是否封盘
   */
  public void updateOverState(boolean isOver) {
    // Closing the round hides the numbers and the rate, shows the closed layout and drops any
    // selection. Reopening only restores visibility, so the user must pick a number again;
    // isBetSuccess is left as it is.
    if (isOver) {
      dialogLuckyCardOverLayout.setVisibility(View.VISIBLE);
      guessNumContentLayout.setVisibility(View.INVISIBLE);
      guessBetRateTv.setVisibility(View.INVISIBLE);
      guessBetEnable(false);
      numSelected = -1;
      restoreDefaultNum();
    } else {
      dialogLuckyCardOverLayout.setVisibility(View.GONE);
      guessNumContentLayout.setVisibility(View.VISIBLE);
      guessBetRateTv.setVisibility(View.VISIBLE);
    }
  }

  public void updateBetHintTv(String goodsType, String price) {
    // Both values go inside coloured font tags and are parsed by Html.fromHtml. For example,
    // goodsType 8 and price 50 show 8 and 50 highlighted in the sentence.
    guessBetHintTv.setText(Html.fromHtml(
        "猜中可得<font color='#FE705C'>" + goodsType + "</font>折商品优惠券，最高可抵<font color='#FE705C'>" + price
            + "</font>元！"));
  }

  /**
   * 设置是否已经下注成功
   *
   * @param isBetCard 是已下注才会true
   */
  public void setIsBetCard(boolean isBetCard) {
    this.isBetSuccess = isBetCard;
  }

  /**
   * 设置用户总积分
   *
   * @param sumPoint 总积分
   */
  public void setSumPoint(int sumPoint) {
    this.sumPoint = sumPoint;
  }

  public void setGuessBallBetListener(
      GuessBallBetListener guessBallBetListener) {
    this.guessBallBetListener = guessBallBetListener;
  }

  /**
   * 更新卡片数据
   */
  public void setCardShowInfo(GuessSeiInfo guessSeiInfo) {
    // A null info is ignored. subLiveId is set even when the start block is null, and in that case
    // the score fields keep their earlier values, which are 0 before any call.
    if (guessSeiInfo != null) {
      GuessSeiInfo.StartGuessBall startGuessBall = guessSeiInfo.getStartGuessBall();
      subLiveId = guessSeiInfo.getSubId();
      if (startGuessBall != null) {
        basicScore = startGuessBall.getBasicScore();
        maxDataRate = startGuessBall.getMaxDataRate();
        maxDataRateTwo = startGuessBall.getMaxDataRateTwo();
        maxDataRateThree = startGuessBall.getMaxDataRateThree();
        gameLiveFailPercent = startGuessBall.getGameLiveFailPercent();
        gameLiveFailPercentTwo = startGuessBall.getGameLiveFailPercentTwo();
        gameLiveFailPercentThree = startGuessBall.getGameLiveFailPercentThree();
      }
    }
  }
}
