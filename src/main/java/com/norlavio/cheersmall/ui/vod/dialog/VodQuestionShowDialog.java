/*
 * Shows a timed multiple-choice question of up to four options, A to D, in a dialog that cannot be
 * cancelled, and reports the outcome to a listener. The caller fills in the question, the options,
 * the correct option numbers and optionally the duration. A circular progress bar counts down and
 * feeds progressListener. The first tap on an option is judged against the correct-answer list,
 * vibrates the device on a wrong pick when a vibrator is available, and locks out further taps.
 * The dialog closes and calls back either three seconds after that tap or when the countdown
 * completes, whichever comes first, and isCallBack limits the result to a single callback.
 */
package com.norlavio.cheersmall.ui.vod.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class VodQuestionShowDialog extends Dialog {

    /**
     * Log tag used by the LogUtil2 output in isAnswer.
     */
    private final String TAG = VodQuestionShowDialog.class.getSimpleName();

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
    @BindView(R.id.live_question_time_count_down_bg)
    ImageView liveQuestionCountDownBgImg;

    /**
     * Kept from the constructor for the vibrator lookup in init and the animation load in
     * initView.
     */
    private Context context;

    /**
     * Read only by showRightItem; isAnswer consults answerInextList instead, so setAnswerIndex
     * alone does not change which taps count as right.
     */
    private int answerIndex; //正确答案的选项

    /**
     * Set by the first option tap or by setHasSelected; once true, onClick ignores further taps
     * and the timeout reports a right or wrong result instead of no answer.
     */
    private boolean isHasSelected = false;

    /**
     * May stay null, in which case results are dropped but the dialog still closes.
     */
    public LiveAnswerClickListener mLiveAnswerClickListener;

    /**
     * Rotation for the countdown background image, loaded in initView, started in show and
     * cancelled in dismiss.
     */
    Animation operatingAnim;


    /**
     * 答题回调监听
     */
    public interface LiveAnswerClickListener {
        /**
         * Sent when the countdown reaches 100% while isHasSelected is still false.
         */
        void liveNoAnswerClick();//未答题
        /**
         * Sent when the recorded choice was not in the correct-answer list, after the three-second
         * delay or at timeout.
         */
        void liveAnswerError();//回答错误
        /**
         * Sent when the recorded choice matched an entry of the correct-answer list.
         */
        void liveAnswerRight();//回答正确
    }

    public void setLiveAnswerClickListener(LiveAnswerClickListener liveAnswerClickListener) {
        this.mLiveAnswerClickListener = liveAnswerClickListener;
    }

    /**
     * @param answerIndex 正确选项 1.A 2.B 3.C 4.D
     */
    public void setAnswerIndex(int answerIndex) {
        // Stores a 1-based option number; a value outside 1 to 4 makes showRightItem highlight
        // nothing.
        this.answerIndex = answerIndex;
    }

    /**
     * Every constructor runs init before initView, so the dialog flags and the vibrator are set
     * before the layout is bound and the countdown starts.
     */
    public VodQuestionShowDialog(@NonNull Context context) {
        // The other constructors take the theme or cancel settings from the caller, but init then
        // makes the dialog non-cancelable in every case.
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    public VodQuestionShowDialog(@NonNull Context ctx, int themeResId) {
        super(ctx, themeResId);
        context = ctx;
        init();
        initView();
    }

    protected VodQuestionShowDialog(@NonNull Context ctx, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(ctx, cancelable, cancelListener);
        context = ctx;
        init();
        initView();
    }


    Vibrator vb;

    private void init() {
        // The question must be answered or time out; back presses and outside taps cannot close
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // May be null when no vibrator service is available, which shakeInError checks.
        vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void initView() {
        // The content view must be set before ButterKnife.bind, which looks up the @BindView ids
        // in it.
        setContentView(R.layout.dialog_vod_question_show_layout);
        ButterKnife.bind(this);

        mCircleTextProgressbar.setProgressType(LiveCircleTextProgressbar.ProgressType.COUNT);
        mCircleTextProgressbar.setOutLineColor(Color.TRANSPARENT);
        mCircleTextProgressbar.setInCircleColor(Color.parseColor("#FFFFFF"));
        mCircleTextProgressbar.setProgressColor(Color.parseColor("#06FBC9"));
        mCircleTextProgressbar.setProgressLineWidth(0);
        mCircleTextProgressbar.setVisibility(View.VISIBLE);
        // Default duration of 9 seconds; setShowTime later replaces it on the progress bar.
        mCircleTextProgressbar.setTimeMillis(9000);
        // Id 1 is the value onProgress checks in its what argument to react to this bar.
        mCircleTextProgressbar.setCountdownProgressListener(1, progressListener);
        // The countdown is started here, in the constructor, not in show.
        mCircleTextProgressbar.reStart();

        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_anim_round_rotate);
        // Linear interpolation keeps the rotation at a constant speed instead of easing in and
        // out.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
    }

    /**
     * Vibrates for 800 ms on a wrong pick, only when a vibrator was obtained.
     */
    private void shakeInError() {
        if (vb != null) {
            vb.vibrate(800);
        }
    }

    /**
     * Highlights the option numbered by answerIndex with the right-answer background, white text
     * and right-answer icon; values other than 1 to 4 fall through with no change.
     */
    private void showRightItem() {
        switch (answerIndex) {
            case 1:
                liveQuestionAnswerLayoutA.setBackgroundResource(R.drawable.vod_answer_right_bg);
                mLiveQuestionAnswerA.setTextColor(Color.parseColor("#ffffff"));
                liveQuestionAnswerIconA.setImageResource(R.drawable.vod_answer_right_icon);
                liveQuestionAnswerIconA.setVisibility(View.VISIBLE);
                break;
            case 2:
                liveQuestionAnswerLayoutB.setBackgroundResource(R.drawable.vod_answer_right_bg);
                mLiveQuestionAnswerB.setTextColor(Color.parseColor("#ffffff"));
                liveQuestionAnswerIconB.setImageResource(R.drawable.vod_answer_right_icon);
                liveQuestionAnswerIconB.setVisibility(View.VISIBLE);
                break;
            case 3:
                liveQuestionAnswerLayoutC.setBackgroundResource(R.drawable.vod_answer_right_bg);
                mLiveQuestionAnswerC.setTextColor(Color.parseColor("#ffffff"));
                liveQuestionAnswerIconC.setImageResource(R.drawable.vod_answer_right_icon);
                liveQuestionAnswerIconC.setVisibility(View.VISIBLE);
                break;
            case 4:
                liveQuestionAnswerLayoutD.setBackgroundResource(R.drawable.vod_answer_right_bg);
                mLiveQuestionAnswerD.setTextColor(Color.parseColor("#ffffff"));
                liveQuestionAnswerIconD.setImageResource(R.drawable.vod_answer_right_icon);
                liveQuestionAnswerIconD.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Starts the background rotation each time the dialog is shown; dismiss clears it again.
        if (operatingAnim != null) {
            liveQuestionCountDownBgImg.setAnimation(operatingAnim);
            liveQuestionCountDownBgImg.startAnimation(operatingAnim);
        }
    }

    /**
     * Both the option text and its surrounding layout are wired, so a tap anywhere on an option
     * counts.
     */
    @OnClick({R.id.live_question_answer_a, R.id.live_question_answer_layout_a,
            R.id.live_question_answer_b, R.id.live_question_answer_layout_b,
            R.id.live_question_answer_c, R.id.live_question_answer_layout_c,
            R.id.live_question_answer_d, R.id.live_question_answer_layout_d})
    public void onClick(View view) {
        // Each branch follows the same steps: return if a choice was already made, check the
        // option number with isAnswer, and paint the right or wrong background and icon, vibrating
        // if wrong. It then records isAnswerRight, flags isUserSelected for the countdown
        // listener, whitens the text and locks further taps. Example: with correct list [2], a tap
        // on B gives the right styling and sets isAnswerRight to true, and a later tap on C
        // returns at once.
        switch (view.getId()) {
            case R.id.live_question_answer_a:
            case R.id.live_question_answer_layout_a:
                if (isHasSelected) return;
                if (isAnswer(1)) {
                    //回答正确的颜色
                    liveQuestionAnswerLayoutA.setBackgroundResource(R.drawable.vod_answer_right_bg);
                    liveQuestionAnswerIconA.setImageResource(R.drawable.vod_answer_right_icon);
                    liveQuestionAnswerIconA.setVisibility(View.VISIBLE);
                    isAnswerRight = true;
                } else {
                    //回答错误的颜色
                    liveQuestionAnswerLayoutA.setBackgroundResource(R.drawable.vod_answer_error_bg);
                    liveQuestionAnswerIconA.setImageResource(R.drawable.vod_answer_error_icon);
                    liveQuestionAnswerIconA.setVisibility(View.VISIBLE);
                    shakeInError();
                    isAnswerRight = false;
                }
                // Tells countDownLeave to take its next tick's second as the start of the
                // three-second close delay.
                isUserSelected = true;
                mLiveQuestionAnswerA.setTextColor(Color.parseColor("#ffffff"));
                // Set last; this is the lock checked at the top of every branch.
                isHasSelected = true;
                break;
            case R.id.live_question_answer_b:
            case R.id.live_question_answer_layout_b:
                if (isHasSelected) return;
                if (isAnswer(2)) {
                    //回答正确的颜色
                    liveQuestionAnswerLayoutB.setBackgroundResource(R.drawable.vod_answer_right_bg);
                    liveQuestionAnswerIconB.setImageResource(R.drawable.vod_answer_right_icon);
                    liveQuestionAnswerIconB.setVisibility(View.VISIBLE);
                    isAnswerRight = true;
                } else {
                    //回答错误的颜色
                    liveQuestionAnswerLayoutB.setBackgroundResource(R.drawable.vod_answer_error_bg);
                    liveQuestionAnswerIconB.setImageResource(R.drawable.vod_answer_error_icon);
                    liveQuestionAnswerIconB.setVisibility(View.VISIBLE);
                    shakeInError();
                    isAnswerRight = false;
                }
                isUserSelected = true;
                mLiveQuestionAnswerB.setTextColor(Color.parseColor("#ffffff"));
                isHasSelected = true;
                break;
            case R.id.live_question_answer_c:
            case R.id.live_question_answer_layout_c:
                if (isHasSelected) return;
                if (isAnswer(3)) {
                    //回答正确的颜色
                    liveQuestionAnswerLayoutC.setBackgroundResource(R.drawable.vod_answer_right_bg);
                    liveQuestionAnswerIconC.setImageResource(R.drawable.vod_answer_right_icon);
                    liveQuestionAnswerIconC.setVisibility(View.VISIBLE);
                    isAnswerRight = true;
                } else {
                    //回答错误的颜色
                    liveQuestionAnswerLayoutC.setBackgroundResource(R.drawable.vod_answer_error_bg);
                    liveQuestionAnswerIconC.setImageResource(R.drawable.vod_answer_error_icon);
                    liveQuestionAnswerIconC.setVisibility(View.VISIBLE);
                    shakeInError();
                    isAnswerRight = false;
                }
                isUserSelected = true;
                mLiveQuestionAnswerC.setTextColor(Color.parseColor("#ffffff"));
                isHasSelected = true;
                break;
            case R.id.live_question_answer_d:
            case R.id.live_question_answer_layout_d:
                if (isHasSelected) return;
                if (isAnswer(4)) {
                    //回答正确的颜色
                    liveQuestionAnswerLayoutD.setBackgroundResource(R.drawable.vod_answer_right_bg);
                    liveQuestionAnswerIconD.setImageResource(R.drawable.vod_answer_right_icon);
                    liveQuestionAnswerIconD.setVisibility(View.VISIBLE);
                    isAnswerRight = true;
                } else {
                    //回答错误的颜色
                    liveQuestionAnswerLayoutD.setBackgroundResource(R.drawable.vod_answer_error_bg);
                    liveQuestionAnswerIconD.setImageResource(R.drawable.vod_answer_error_icon);
                    liveQuestionAnswerIconD.setVisibility(View.VISIBLE);
                    shakeInError();
                    isAnswerRight = false;
                }
                isUserSelected = true;
                mLiveQuestionAnswerD.setTextColor(Color.parseColor("#ffffff"));
                isHasSelected = true;
                break;
        }
    }

    @Override
    public void dismiss() {
        // Each cleanup step is null-guarded and may run more than once, because the countdown
        // listener can call dismiss on several ticks and at timeout.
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
     * Set by onClick and consumed by countDownLeave on its next tick, which copies that second
     * into selectSecCnt and clears the flag.
     */
    private boolean isUserSelected = false;
    /**
     * Result of the first tap; read when the dialog closes to choose between liveAnswerRight and
     * liveAnswerError.
     */
    private boolean isAnswerRight = false;
    /**
     * Seconds-left value at the tick after a tap; it stays 0 until then, so selectSecCnt - second
     * cannot reach 3 while no option is chosen.
     */
    private int selectSecCnt = 0;

    /**
     * Drives closing and the callback from the progress bar: countDownLeave handles the delayed
     * close after a tap, and onProgress handles the timeout.
     */
    private LiveCircleTextProgressbar.OnCountdownProgressListener progressListener = new LiveCircleTextProgressbar.OnCountdownProgressListener() {
        @Override
        public void countDownLeave(int second) {
            // Example: a tap while 7 seconds remain sets selectSecCnt to 7; at second 4, 7 - 4 =
            // 3, so the dialog closes and reports the result.
            if (isUserSelected) {
                selectSecCnt = second;
                isUserSelected = false;
            }
            // 选择答案 3 秒后关闭并回调结果
            if (selectSecCnt - second >= 3) {
                // The condition stays true on later ticks, so dismiss can repeat; isCallBack keeps
                // the listener from being called more than once.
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
            // Updates the displayed remaining seconds on every tick, including after the dialog
            // has closed.
            mLiveQuestionTimeText.setText(String.valueOf(second));
        }

        @Override
        public void onProgress(int what, int progress) {
            // Reacts only to the bar registered with id 1 in initView.
            if (what == 1) {
                Log.i("倒计时","progress:"+progress);
                // Progress at or above 100 means the countdown ended, which can happen before the
                // three-second delay after a late tap has run out.
                if (progress >= 100) {
                    Log.i("倒计时", "倒计时完成");
                    // With no option chosen, this reports no answer; otherwise it reports the
                    // recorded right or wrong result, just as countDownLeave would.
                    if (!isHasSelected) {
                        dismiss();
                        if (!isCallBack) {
                            if (mLiveAnswerClickListener != null) {
                                mLiveAnswerClickListener.liveNoAnswerClick();
                            }
                            isCallBack = true;
                        }
                    } else {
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
    };

    /**
     * Shared by both listener paths so that at most one of the three callbacks fires per dialog;
     * it is never reset.
     */
    private boolean isCallBack = false;

    //正确答案选项
    private List<Integer> answerInextList = new ArrayList<>();

    /**
     * 往正确答案Index 数组里面追加数据
     *
     * @param answerIndex 1.A 2.B 3.C 4.D
     */
    public void addAnswerIndex(int answerIndex) {
        // Several indices can be added, so more than one option may count as right; duplicates are
        // harmless because isAnswer only asks whether any entry matches.
        if (answerInextList != null) {
            answerInextList.add(answerIndex);
        }
    }

    //是否为正确答案
    public boolean isAnswer(int answerIndex) {
        // Scans the whole list without stopping at a match and logs each index; with an empty list
        // every option is wrong. Example: the list [1, 3] gives true for 1 and 3 and false for 2
        // and 4.
        boolean isAnswer = false;
        if (answerInextList != null) {
            for (int i = 0; i < answerInextList.size(); i++) {
                // Comparing the Integer element with an int unboxes it, so this is a value
                // comparison.
                if (answerInextList.get(i) == answerIndex) {
                    isAnswer = true;
                    LogUtil2.logInfoWithTag(TAG, "是正确答案");
                }
                LogUtil2.logInfoWithTag(TAG, "遍历：" + i);
            }
        }
        LogUtil2.logInfoWithTag(TAG, "是答案？" + isAnswer);
        return isAnswer;
    }

    public void setShowTime(int showTime) {
        // Converts seconds to milliseconds, so 15 becomes 15000, and shows 15 in the text until
        // the first tick replaces it.
        mCircleTextProgressbar.setTimeMillis(showTime * 1000);
        mLiveQuestionTimeText.setText(String.valueOf(showTime));
    }

    public void setHasSelected(boolean hasSelected) {
        // Passing true before any tap blocks all option taps and makes the timeout report
        // liveAnswerError, because isAnswerRight is still false.
        isHasSelected = hasSelected;
    }

    public void setLiveQuestionText(String text) {
        // Blank text leaves the current question text in place.
        if (!TextUtils.isEmpty(text) && mLiveQuestionText != null) {
            mLiveQuestionText.setText(text);
        }
    }

    /**
     * 设置答题选项,1.A 2.B 3.C 4.D
     */
    public void setLiveQuestionOptions(List<String> optionList) {
        // Options map by position, from index 0 for A through index 3 for D, and entries beyond
        // four are ignored. A null or empty list, or a blank entry, leaves that option's views
        // untouched; for example, ["x", "", "y"] sets and shows A and C and leaves B and D as they
        // were.
        if (optionList != null && optionList.size() > 0) {
            String aStr = optionList.get(0);
            if (!TextUtils.isEmpty(aStr)) {
                liveQuestionAnswerLayoutA.setVisibility(View.VISIBLE);
                mLiveQuestionAnswerA.setVisibility(View.VISIBLE);
                // The letter prefix is added here, so callers pass the option text without it.
                mLiveQuestionAnswerA.setText("A." + aStr);
            }

            if (optionList.size() > 1) {
                String bStr = optionList.get(1);
                if (!TextUtils.isEmpty(bStr)) {
                    liveQuestionAnswerLayoutB.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerB.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerB.setText("B." + bStr);
                }
            }

            if (optionList.size() > 2) {
                String cStr = optionList.get(2);
                if (!TextUtils.isEmpty(cStr)) {
                    liveQuestionAnswerLayoutC.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerC.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerC.setText("C." + cStr);
                }
            }

            if (optionList.size() > 3) {
                String dStr = optionList.get(3);
                if (!TextUtils.isEmpty(dStr)) {
                    liveQuestionAnswerLayoutD.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerD.setVisibility(View.VISIBLE);
                    mLiveQuestionAnswerD.setText("D." + dStr);
                }
            }
        }
    }

}
