/*
 * Shows one live quiz question with up to four answer options and a circular countdown, and
 * reports the player's choice, or the lack of one, through LiveAnswerClickListener. The
 * constructor binds the views, sets the progress bar to a nine-second count and restarts it, so
 * the countdown begins when the dialog is built rather than at show(). Option clicks and progress
 * callbacks share isHasSelected, isUserSelected and selectSecCnt. The first click locks the
 * options and the next countdown tick records the seconds left. The dialog then closes three
 * seconds later, or when progress reaches 100. show() and dismiss() start and stop the rotation of
 * the countdown background image.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.view.LiveCircleTextProgressbar;

import java.util.List;

public class LiveQuestionShowDialog extends Dialog {

    //显示操作View
    @BindView(R.id.live_question_text) TextView mLiveQuestionText;
    @BindView(R.id.live_question_answer_a) TextView mLiveQuestionAnswerA;
    @BindView(R.id.live_question_answer_b) TextView mLiveQuestionAnswerB;
    @BindView(R.id.live_question_answer_c) TextView mLiveQuestionAnswerC;
    @BindView(R.id.live_question_answer_d) TextView mLiveQuestionAnswerD;

    /**
     * Drives the countdown; its callbacks arrive in progressListener.
     */
    @BindView(R.id.live_question_time_count_down_progress) LiveCircleTextProgressbar mCircleTextProgressbar;
    @BindView(R.id.live_question_time_count_down_text) TextView mLiveQuestionTimeText;
    @BindView(R.id.live_question_time_count_down_bg) ImageView liveQuestionCountDownBgImg;

    /**
     * Kept so initView can load the rotation animation.
     */
    private Context context;

    /**
     * Set by the first option click or by setHasSelected. Once true, further clicks are ignored
     * and the no-answer callback is skipped when time runs out.
     */
    private boolean isHasSelected = false;
    /**
     * One-shot flag raised by a click and cleared on the next countDownLeave tick, which uses it
     * to record the seconds left at that moment.
     */
    private boolean isUserSelected = false;
    /**
     * Seconds left at the first tick after a click. It stays 0 until then, so for non-negative
     * leftSeconds the difference selectSecCnt - leftSeconds is zero or negative and cannot trigger
     * the three-second close.
     */
    private int selectSecCnt = 0;
    /**
     * Loaded in initView with a linear interpolator so the spin runs at constant speed; started in
     * show and cancelled in dismiss.
     */
    Animation operatingAnim;

    /**
     * LiveAnswerClickListener
     */
    public interface LiveAnswerClickListener {
        /**
         * A、B、C、D
         */
        int LIVE_ANSWER_A = 1;
        int LIVE_ANSWER_B = 2;
        int LIVE_ANSWER_C = 3;
        int LIVE_ANSWER_D = 4;

        /**
         * 选择答案
         * @param type
         */
        void liveAnswerClick(int type);
        /**
         * 没有选择答案
         */
        void liveNoAnswerClick();
    }

    /**
     * Optional: every call site checks it for null, so without a listener the dialog still counts
     * down and highlights choices.
     */
    public LiveAnswerClickListener mLiveAnswerClickListener;

    public void setLiveAnswerClickListener(LiveAnswerClickListener mLiveAnswerClickListener) {
        this.mLiveAnswerClickListener = mLiveAnswerClickListener;
    }

    /**
     * Uses the LiveDialogTheme style. Like the other constructors, it makes the dialog
     * non-cancelable and starts the countdown at once.
     */
    public LiveQuestionShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    public LiveQuestionShowDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected LiveQuestionShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        // Back presses and outside taps cannot close the dialog, so it ends only through the
        // countdown, the post-click delay or an explicit dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        /**
         * layout
         */
        setContentView(R.layout.dialog_live_question_show_layout);
        // Binding has to follow setContentView because the lookups search the content just set;
        // before this the view fields are null.
        ButterKnife.bind(this);

        /**
         * 设置属性
         */
        mCircleTextProgressbar.setProgressType(LiveCircleTextProgressbar.ProgressType.COUNT);
        mCircleTextProgressbar.setOutLineColor(Color.TRANSPARENT);
        mCircleTextProgressbar.setInCircleColor(Color.parseColor("#FFFFFF"));
        mCircleTextProgressbar.setProgressColor(Color.parseColor("#06FBC9"));
        mCircleTextProgressbar.setProgressLineWidth(0);
        mCircleTextProgressbar.setVisibility(View.VISIBLE);
        // Default length of 9 seconds, in milliseconds; setShowTime can replace it.
        mCircleTextProgressbar.setTimeMillis(9*1000);
        // The id 1 is what onProgress compares against its what argument to recognise this bar's
        // callbacks.
        mCircleTextProgressbar.setCountdownProgressListener(1, progressListener);
        // The countdown starts here, during construction, before show is called.
        mCircleTextProgressbar.reStart();

        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_anim_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

    }

    private LiveCircleTextProgressbar.OnCountdownProgressListener progressListener = new LiveCircleTextProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
            // Ignores callbacks whose id is not the 1 registered in initView.
            if(what == 1) {
                Log.i("倒计时","progress:"+progress);
                // A progress of 100 or more is taken as the end of the countdown.
                if(progress >= 100) {
                    Log.i("倒计时","倒计时完成");
                    // When nothing was chosen (and setHasSelected did not mark an answer), the
                    // listener is told the player did not answer; either way the dialog closes
                    // below.
                    if(!isHasSelected) {
                        //时间倒计时结束的回答
                        if (mLiveAnswerClickListener != null) {
                            mLiveAnswerClickListener.liveNoAnswerClick();
                        }
                    }
                    dismiss();
                }
            }
        }

        @Override
        public void countDownLeave(int leftSeconds) {
            //如果被选中
            if(isUserSelected) {
                // Records the seconds left at the first tick after the click, then clears the flag
                // so later ticks keep that value.
                selectSecCnt = leftSeconds;
                isUserSelected = false;
            }
            //选择后三秒则隐藏
            if(selectSecCnt - leftSeconds >= 3) {
                // Example: a click followed by a tick with leftSeconds 7 sets selectSecCnt to 7;
                // at leftSeconds 4 the difference reaches 3 and the dialog closes before the
                // countdown ends.
                dismiss();
            }
            //更新UI
            mLiveQuestionTimeText.setText(String.valueOf(leftSeconds));
        }
    };

    @OnClick({R.id.live_question_answer_a, R.id.live_question_answer_b,
            R.id.live_question_answer_c, R.id.live_question_answer_d})
    public void onClick(View view) {
        // All four cases follow one pattern. Return if an answer is already locked in, then notify
        // the listener with the option code, and highlight the chosen view with the blue round
        // background and white text. Finally set both flags so countDownLeave can start the
        // three-second close.
        switch (view.getId()) {
            case R.id.live_question_answer_a:
                //如果已经点击
                if(isHasSelected) {
                    return;
                }
                //A点击
                if (mLiveAnswerClickListener != null) {
                    // The listener is called before the flags are set, so isHasSelected is still
                    // false during the callback.
                    mLiveAnswerClickListener.liveAnswerClick(LiveAnswerClickListener.LIVE_ANSWER_A);
                }
                mLiveQuestionAnswerA.setBackgroundResource(R.drawable.live_question_blue_round_bg);
                mLiveQuestionAnswerA.setTextColor(Color.parseColor("#ffffff"));

                isHasSelected = true;
                isUserSelected = true;

                break;
            case R.id.live_question_answer_b:
                //如果已经点击
                if(isHasSelected) {
                    return;
                }
                //B点击
                if (mLiveAnswerClickListener != null) {
                    mLiveAnswerClickListener.liveAnswerClick(LiveAnswerClickListener.LIVE_ANSWER_B);
                }
                mLiveQuestionAnswerB.setBackgroundResource(R.drawable.live_question_blue_round_bg);
                mLiveQuestionAnswerB.setTextColor(Color.parseColor("#ffffff"));

                isHasSelected = true;
                isUserSelected = true;

                break;
            case R.id.live_question_answer_c:
                //如果已经点击
                if(isHasSelected) {
                    return;
                }
                //C点击
                if (mLiveAnswerClickListener != null) {
                    mLiveAnswerClickListener.liveAnswerClick(LiveAnswerClickListener.LIVE_ANSWER_C);
                }

                mLiveQuestionAnswerC.setBackgroundResource(R.drawable.live_question_blue_round_bg);
                mLiveQuestionAnswerC.setTextColor(Color.parseColor("#ffffff"));

                isHasSelected = true;
                isUserSelected = true;

                break;
            case R.id.live_question_answer_d:
                //如果已经点击
                if(isHasSelected) {
                    return;
                }
                //D点击
                if (mLiveAnswerClickListener != null) {
                    mLiveAnswerClickListener.liveAnswerClick(LiveAnswerClickListener.LIVE_ANSWER_D);
                }

                mLiveQuestionAnswerD.setBackgroundResource(R.drawable.live_question_blue_round_bg);
                mLiveQuestionAnswerD.setTextColor(Color.parseColor("#ffffff"));

                isHasSelected = true;
                isUserSelected = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Closes the window first, then stops the rotation. The null check covers a dismiss after
        // unbind has cleared the view fields.
        super.dismiss();
        if(liveQuestionCountDownBgImg != null) {
            liveQuestionCountDownBgImg.clearAnimation();
        }
        if(operatingAnim != null) {
            operatingAnim.cancel();
        }
    }

    /**
     * Lets the caller mark the question as answered. true blocks option clicks and suppresses
     * liveNoAnswerClick at the end. It does not start the three-second close, because
     * isUserSelected stays false.
     */
    public void setHasSelected(boolean hasSelected) {
        isHasSelected = hasSelected;
    }

    /**
     * Takes seconds: 10 sets the bar to 10000 ms and shows "10" until the next tick rewrites the
     * text.
     */
    public void setShowTime(int time) {
        mCircleTextProgressbar.setTimeMillis(time*1000);
        mLiveQuestionTimeText.setText(String.valueOf(time));
    }

    public void setLiveQuestionText(String questionText) {
        // Null or empty text leaves the current question text unchanged.
        if (TextUtils.isEmpty(questionText)) {
            return;
        }
        if (mLiveQuestionText != null) {
            mLiveQuestionText.setText(questionText);
        }
    }

    public void setLiveQuestionOptions(List<String> optionList) {
        // A null or empty list leaves all four options as they are.
        if(optionList == null || optionList.size() <= 0) {
            return;
        }
        // Entries 0 to 3 map to A to D with a letter prefix. For example, ["Red","Blue"] shows
        // "A.Red" and "B.Blue" and leaves C and D untouched. Empty entries and any beyond the
        // fourth are skipped, and views are only made visible here, never hidden.
        String optionA = optionList.get(0);
        if(!TextUtils.isEmpty(optionA)) {
            mLiveQuestionAnswerA.setVisibility(View.VISIBLE);
            mLiveQuestionAnswerA.setText("A."+optionA);
        }
        if(optionList.size() > 1) {
            String optionB = optionList.get(1);
            if(!TextUtils.isEmpty(optionB)) {
                mLiveQuestionAnswerB.setVisibility(View.VISIBLE);
                mLiveQuestionAnswerB.setText("B."+optionB);
            }
        }
        if(optionList.size() > 2) {
            String optionC = optionList.get(2);
            if(!TextUtils.isEmpty(optionC)) {
                mLiveQuestionAnswerC.setVisibility(View.VISIBLE);
                mLiveQuestionAnswerC.setText("C."+optionC);
            }
        }
        if(optionList.size() > 3) {
            String optionD = optionList.get(3);
            if(!TextUtils.isEmpty(optionD)) {
                mLiveQuestionAnswerD.setVisibility(View.VISIBLE);
                mLiveQuestionAnswerD.setText("D."+optionD);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        if(operatingAnim != null) {
            // The rotation is attached after the window is shown and restarts on each show.
            liveQuestionCountDownBgImg.setAnimation(operatingAnim);
            liveQuestionCountDownBgImg.startAnimation(operatingAnim);
        }
    }
}
