/*
 * Shows a timed quiz question with up to four options in a dialog that can't be cancelled, and
 * reports the outcome to a LiveAnswerClickListener. Each constructor binds the layout, starts a
 * circular countdown of 9 seconds unless setShowTime changes it, and loads a rotation that show()
 * plays on the countdown background. Callers fill in the question, the options and the correct
 * option numbers through the setters. A tap marks the option right or wrong and locks further
 * taps. The countdown listener then dismisses the dialog and sends at most one callback, either
 * about three ticks after the tap or when progress reaches 100.
 */
package com.norlavio.cheersmall.ui.vod.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.view.LiveCircleTextProgressbar;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class CarouseQuestionShowDialog extends Dialog {
    private final String TAG = CarouseQuestionShowDialog.class.getSimpleName();
    @BindView(R.id.live_question_time_count_down_bg)
    ImageView liveQuestionCountDownBgImg;
    @BindView(R.id.live_question_answer_layout_a)
    RelativeLayout liveQuestionAnswerLayoutA;
    @BindView(R.id.live_question_answer_layout_b)
    RelativeLayout liveQuestionAnswerLayoutB;
    @BindView(R.id.live_question_answer_layout_c)
    RelativeLayout liveQuestionAnswerLayoutC;
    @BindView(R.id.live_question_answer_layout_d)
    RelativeLayout liveQuestionAnswerLayoutD;

    @BindView(R.id.live_question_answer_icon_a)
    ImageView liveQuestionAnswerIconA;
    @BindView(R.id.live_question_answer_icon_b)
    ImageView liveQuestionAnswerIconB;
    @BindView(R.id.live_question_answer_icon_c)
    ImageView liveQuestionAnswerIconC;
    @BindView(R.id.live_question_answer_icon_d)
    ImageView liveQuestionAnswerIconD;
    @BindView(R.id.live_question_text)
    TextView mLiveQuestionText;
    @BindView(R.id.live_question_answer_a)
    TextView mLiveQuestionAnswerA;
    @BindView(R.id.live_question_answer_b)
    TextView mLiveQuestionAnswerB;
    @BindView(R.id.live_question_answer_c)
    TextView mLiveQuestionAnswerC;
    @BindView(R.id.live_question_answer_d)
    TextView mLiveQuestionAnswerD;
    @BindView(R.id.live_question_time_count_down_text)
    TextView mLiveQuestionTimeText;
    @BindView(R.id.live_question_time_count_down_progress)
    LiveCircleTextProgressbar mCircleTextProgressbar;
    /**
     * Rotation loaded in initView; show() starts it and dismiss() cancels it.
     */
    Animation operatingAnim;

    private int answerIndex;

    private Context context;
    private String subId;
    private boolean isHasSelected = false;//是否已经选择了答案
    /**
     * Correct option numbers, 1 for A through 4 for D, matched by isAnswer; more than one option
     * may count as correct.
     */
    private List<Integer> answerInextList = new ArrayList<>();
    /**
     * Set by a tap and cleared on the next countdown tick, which uses it to record selectSecCnt.
     */
    private boolean isUserSelected = false;//当只进行题目展示时  用户必然不会点击
    /**
     * Result of the tap, read when the countdown reports. It stays false when nothing was tapped,
     * so setHasSelected(true) without a tap ends in liveAnswerError.
     */
    private boolean isAnswerRight = false;
    /**
     * Seconds left at the first tick after the tap; the result is reported once three more seconds
     * have passed.
     */
    private int selectSecCnt = 0;
    /**
     * Registered under id 1 in initView. Both methods close the dialog and share isCallBack, so
     * whichever reaches its condition first delivers the single outcome.
     */
    private LiveCircleTextProgressbar.OnCountdownProgressListener progressListener = new LiveCircleTextProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
            // Only events for id 1, the id used at registration, are handled.
            if (what == 1) {
                Log.i("倒计时", "progress:" + progress);
                // Progress 100 means the countdown has finished. A tap made so late that the
                // three-second gap in countDownLeave has no time to open is reported here.
                if (progress >= 100) {
                    Log.i("倒计时", "倒计时完成");
                    // No option was tapped, so a timeout is reported.
                    if (!isHasSelected) {
                        dismiss();
                        // dismiss() runs before the callback, so the listener is called after the
                        // dialog has been closed.
                        if (!isCallBack) {
                            if (mLiveAnswerClickListener != null) {
                                mLiveAnswerClickListener.liveNoAnswerClick();
                            }
                            isCallBack = true;
                        }
                    } else {//已经选择了答案
                        dismiss();
                        if (isAnswerRight) {
                            if (!isCallBack) {
                                if (mLiveAnswerClickListener != null) {
                                    mLiveAnswerClickListener.liveAnswerRight();
                                }
                                isCallBack = true;
                            }
                        } else {
                            if (!isCallBack) {
                                if (mLiveAnswerClickListener != null) {
                                    mLiveAnswerClickListener.liveAnswerError();
                                }
                                isCallBack = true;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void countDownLeave(int leftSeconds) {
            //如果触发过点击事件 那么count值应该刷新
            if (isUserSelected) {
                selectSecCnt = leftSeconds;
                isUserSelected = false;
            }
            // Example: after a tap, the tick with 6 left sets selectSecCnt to 6, and the tick with
            // 3 left gives 6 - 3 = 3 and closes the dialog. Before any tap selectSecCnt is 0, so
            // the difference is not positive and nothing happens.
            if (selectSecCnt - leftSeconds >= 3) {
                dismiss();
                if (isAnswerRight) {//正确
                    if (!isCallBack) {
                        if (mLiveAnswerClickListener != null) {
                            mLiveAnswerClickListener.liveAnswerRight();
                        }
                        isCallBack = true;
                    }
                } else {//错误
                    if (!isCallBack) {
                        if (mLiveAnswerClickListener != null) {
                            mLiveAnswerClickListener.liveAnswerError();
                        }
                        isCallBack = true;
                    }
                }
            }
            // The label is refreshed on every tick, including the one that closes the dialog.
            mLiveQuestionTimeText.setText(String.valueOf(leftSeconds));
        }
    };

    /**
     * Shared by both listener methods. It is set even when no listener is attached and never
     * reset, so each dialog instance sends at most one callback.
     */
    private boolean isCallBack = false;

    /**
     * Receives the single outcome. Attach it before the countdown ends, or the outcome is lost,
     * because isCallBack is set whether or not a listener exists.
     */
    public interface LiveAnswerClickListener {
        void liveAnswerRight();//回答正确

        void liveAnswerError();//回答错误

        void liveNoAnswerClick();//时间结束后未点击选项
    }

    public LiveAnswerClickListener mLiveAnswerClickListener;

    public void setLiveAnswerClickListener(LiveAnswerClickListener liveAnswerClickListener) {
        this.mLiveAnswerClickListener = liveAnswerClickListener;
    }

    /**
     * Every constructor stores context before init(), because init() reads it to get the vibrator.
     */
    public CarouseQuestionShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    public CarouseQuestionShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected CarouseQuestionShowDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        // Neither the back button nor a touch outside closes the dialog; the countdown listener or
        // an explicit dismiss() call ends it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // This may be null when the device offers no vibrator service, so shakeInError checks it
        // before use.
        vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    Vibrator vb;

    private void initView() {
        // Views have to be bound here before the progress bar below is configured.
        this.setContentView(R.layout.dialog_vod_question_show_layout);
        ButterKnife.bind(this);
        //圆形进度倒计时
        mCircleTextProgressbar.setProgressType(LiveCircleTextProgressbar.ProgressType.COUNT);//显示模式
        mCircleTextProgressbar.setOutLineColor(Color.TRANSPARENT);
        mCircleTextProgressbar.setInCircleColor(Color.parseColor("#FFFFFF"));
        mCircleTextProgressbar.setProgressColor(Color.parseColor("#06FBC9"));
        mCircleTextProgressbar.setProgressLineWidth(0);
        mCircleTextProgressbar.setVisibility(View.VISIBLE);
        // Default of 9 seconds; setShowTime can replace it after construction.
        mCircleTextProgressbar.setTimeMillis(1000 * 9);//时长
        mCircleTextProgressbar.setCountdownProgressListener(1, progressListener);
        mCircleTextProgressbar.reStart();//启动倒计时
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_anim_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        // Linear interpolation keeps the rotation at a constant speed.
        operatingAnim.setInterpolator(lin);
    }

    /**
     * 抖动效果
     */
    private void shakeInError() {
        if (vb != null) {
            // An 800 ms vibration signals a wrong tap.
            vb.vibrate(800);
        }
    }

    /**
     * 设置展示时间
     *
     * @param duration 展示的时长
     */
    public void setShowTime(int duration) {
        // duration is in seconds. The label is set at once instead of waiting for the first tick.
        mCircleTextProgressbar.setTimeMillis(duration * 1000);
        mLiveQuestionTimeText.setText(String.valueOf(duration));
    }

    @Override
    public void show() {
        // The rotation is attached and restarted on each show() call.
        super.show();
        if (operatingAnim != null) {
            liveQuestionCountDownBgImg.setAnimation(operatingAnim);
            liveQuestionCountDownBgImg.startAnimation(operatingAnim);
        }
    }

    @Override
    public void dismiss() {
        // Also clears the progress bar and stops the rotation on the countdown background.
        super.dismiss();
        if (mCircleTextProgressbar != null) {
            mCircleTextProgressbar.clear();
        }
        if (liveQuestionCountDownBgImg != null) {
            liveQuestionCountDownBgImg.clearAnimation();
        }
        if (operatingAnim != null) {
            operatingAnim.cancel();
        }
    }

    /**
     * Call once for each correct option, using 1 to 4. Duplicates are stored but don't change what
     * isAnswer returns.
     */
    public void addAnswerIndex(int index) {
        if (answerInextList != null) {
            answerInextList.add(index);
        }
    }

    @OnClick({R.id.live_question_answer_layout_a, R.id.live_question_answer_layout_b, R.id.live_question_answer_layout_c, R.id.live_question_answer_layout_d, R.id.live_question_answer_a, R.id.live_question_answer_b, R.id.live_question_answer_c, R.id.live_question_answer_d})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_question_answer_layout_a:
            case R.id.live_question_answer_a://点击A
                if (isHasSelected) return;
                // Option A is number 1, which matches the first entry passed to
                // setLiveQuestionOptions.
                if (isAnswer(1)) {//回答正确
                    liveQuestionAnswerLayoutA.setBackgroundResource(R.drawable.vod_answer_right_bg);
                    liveQuestionAnswerIconA.setImageResource(R.drawable.vod_answer_right_icon);
                    liveQuestionAnswerIconA.setVisibility(View.VISIBLE);
                    isAnswerRight = true;
                } else {//回答错误
                    liveQuestionAnswerLayoutA.setBackgroundResource(R.drawable.vod_answer_error_bg);
                    liveQuestionAnswerIconA.setImageResource(R.drawable.vod_answer_error_icon);
                    liveQuestionAnswerIconA.setVisibility(View.VISIBLE);
                    // A wrong tap also vibrates the device.
                    shakeInError();
                    isAnswerRight = false;
                }
                mLiveQuestionAnswerA.setTextColor(Color.parseColor("#ffffff"));
                isHasSelected = true;
                // Tells countDownLeave to start the three-second wait on its next tick.
                isUserSelected = true;
                // Sends a tap event tagged with subId, which is null if setSubId was never called.
                Utils.reqesutReportAgent(context, "home_live_newduoshou_answer1_button_click", subId);
                break;
            case R.id.live_question_answer_b:
            case R.id.live_question_answer_layout_b://点击B
                if (isHasSelected) return;
                if (isAnswer(2)) {//回答正确
                    liveQuestionAnswerLayoutB.setBackgroundResource(R.drawable.vod_answer_right_bg);
                    liveQuestionAnswerIconB.setImageResource(R.drawable.vod_answer_right_icon);
                    liveQuestionAnswerIconB.setVisibility(View.VISIBLE);
                    isAnswerRight = true;

                } else {//回答错误
                    liveQuestionAnswerLayoutB.setBackgroundResource(R.drawable.vod_answer_error_bg);
                    liveQuestionAnswerIconB.setImageResource(R.drawable.vod_answer_error_icon);
                    liveQuestionAnswerIconB.setVisibility(View.VISIBLE);
                    shakeInError();
                    isAnswerRight = false;
                }
                mLiveQuestionAnswerB.setTextColor(Color.parseColor("#ffffff"));
                isHasSelected = true;
                isUserSelected = true;
                Utils.reqesutReportAgent(context, "home_live_newduoshou_answer2_button_click", subId);
                break;
            case R.id.live_question_answer_c:
            case R.id.live_question_answer_layout_c://点击C
                if (isHasSelected) return;
                if (isAnswer(3)) {//回答正确
                    liveQuestionAnswerLayoutC.setBackgroundResource(R.drawable.vod_answer_right_bg);
                    liveQuestionAnswerIconC.setImageResource(R.drawable.vod_answer_right_icon);
                    liveQuestionAnswerIconC.setVisibility(View.VISIBLE);
                    isAnswerRight = true;
                } else {//回答错误
                    liveQuestionAnswerLayoutC.setBackgroundResource(R.drawable.vod_answer_error_bg);
                    liveQuestionAnswerIconC.setImageResource(R.drawable.vod_answer_error_icon);
                    liveQuestionAnswerIconC.setVisibility(View.VISIBLE);
                    shakeInError();
                    isAnswerRight = false;
                }
                mLiveQuestionAnswerC.setTextColor(Color.parseColor("#ffffff"));
                isHasSelected = true;
                isUserSelected = true;
                break;
            case R.id.live_question_answer_d:
            case R.id.live_question_answer_layout_d://点击D
                if (isHasSelected) return;
                if (isAnswer(4)) {//回答正确
                    liveQuestionAnswerLayoutD.setBackgroundResource(R.drawable.vod_answer_right_bg);
                    liveQuestionAnswerIconD.setImageResource(R.drawable.vod_answer_right_icon);
                    liveQuestionAnswerIconD.setVisibility(View.VISIBLE);
                    isAnswerRight = true;
                } else {//回答错误
                    liveQuestionAnswerLayoutD.setBackgroundResource(R.drawable.vod_answer_error_bg);
                    liveQuestionAnswerIconD.setImageResource(R.drawable.vod_answer_error_icon);
                    liveQuestionAnswerIconD.setVisibility(View.VISIBLE);
                    shakeInError();
                    isAnswerRight = false;
                }
                mLiveQuestionAnswerD.setTextColor(Color.parseColor("#ffffff"));
                isHasSelected = true;
                isUserSelected = true;
                break;
        }
    }

    private void showRightItem() {
        switch (answerIndex) {
            case 1://A
                liveQuestionAnswerLayoutA.setBackgroundResource(R.drawable.vod_answer_right_bg);
                mLiveQuestionAnswerA.setTextColor(Color.parseColor("#ffffff"));
                liveQuestionAnswerIconA.setImageResource(R.drawable.vod_answer_right_icon);
                liveQuestionAnswerIconA.setVisibility(View.VISIBLE);
                break;
            case 2://B
                liveQuestionAnswerLayoutB.setBackgroundResource(R.drawable.vod_answer_right_bg);
                mLiveQuestionAnswerB.setTextColor(Color.parseColor("#ffffff"));
                liveQuestionAnswerIconB.setImageResource(R.drawable.vod_answer_right_icon);
                liveQuestionAnswerIconB.setVisibility(View.VISIBLE);
                break;
            case 3://C
                liveQuestionAnswerLayoutC.setBackgroundResource(R.drawable.vod_answer_right_bg);
                mLiveQuestionAnswerC.setTextColor(Color.parseColor("#ffffff"));
                liveQuestionAnswerIconC.setImageResource(R.drawable.vod_answer_right_icon);
                liveQuestionAnswerIconC.setVisibility(View.VISIBLE);
                break;
            case 4://D
                liveQuestionAnswerLayoutD.setBackgroundResource(R.drawable.vod_answer_right_bg);
                mLiveQuestionAnswerD.setTextColor(Color.parseColor("#ffffff"));
                liveQuestionAnswerIconD.setImageResource(R.drawable.vod_answer_right_icon);
                liveQuestionAnswerIconD.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Linear scan over the correct numbers; an empty list gives false. Each Integer element is
     * unboxed for ==, so values are compared, not references.
     */
    public boolean isAnswer(int answer) {
        boolean right = false;
        if (answerInextList != null) {
            for (int i = 0; i < answerInextList.size(); i++) {
                if (answerInextList.get(i) == answer) {
                    LogUtil2.logInfoWithTag(TAG, "是正确答案");
                    right = true;
                }
                LogUtil2.logInfoWithTag(TAG, "遍历：" + i);
            }
        }
        LogUtil2.logInfoWithTag(TAG, "是答案？" + right);
        return right;
    }

    public void setLiveQuestionText(String questionText) {
        // Null or empty text leaves the current question text unchanged.
        if (!TextUtils.isEmpty(questionText)) {
            if (mLiveQuestionText != null) {
                mLiveQuestionText.setText(questionText);
            }
        }
    }

    /**
     * Fills up to four options in list order and ignores any later entries. An empty or missing
     * entry leaves its row in whatever visibility the layout gives it. Example: ["Red", "",
     * "Blue"] shows A.Red and C.Blue, and addAnswerIndex(3) makes C the right answer.
     */
    public void setLiveQuestionOptions(List<String> options) {
        if (options != null && options.size() > 0) {
            String optionChoiceA = options.get(0);
            if (!TextUtils.isEmpty(optionChoiceA)) {
                liveQuestionAnswerLayoutA.setVisibility(View.VISIBLE);
                mLiveQuestionAnswerA.setVisibility(View.VISIBLE);
                mLiveQuestionAnswerA.setText("A." + optionChoiceA);
            }
            if (options.size() > 1) {
                String optionChoiceB = options.get(1);
                if (!TextUtils.isEmpty(optionChoiceB)) {
                    liveQuestionAnswerLayoutB.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerB.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerB.setText("B." + optionChoiceB);
                }
            }
            if (options.size() > 2) {
                String optionChoiceC = options.get(2);
                if (!TextUtils.isEmpty(optionChoiceC)) {
                    liveQuestionAnswerLayoutC.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerC.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerC.setText("C." + optionChoiceC);
                }
            }
            if (options.size() > 3) {
                String optionChoiceD = options.get(3);
                if (!TextUtils.isEmpty(optionChoiceD)) {
                    liveQuestionAnswerLayoutD.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerD.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerD.setText("D." + optionChoiceD);
                }
            }
        }
    }

    public void setAnswerIndex(int index) {
        answerIndex = index;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    /**
     * Passing true before any tap blocks all taps and makes the end of the countdown report
     * liveAnswerError, because isAnswerRight stays false.
     */
    public void setHasSelected(boolean hasSelected) {
        this.isHasSelected = hasSelected;
    }
}
