/*
 * Counts loud sounds for a timed game while showing a countdown and a price that can be marked
 * down. show starts recording and a fresh CountDownTimer; dismiss stops the recording loop and
 * cancels the timer. A background thread reads PCM blocks, turns each block into a decibel value
 * and posts a count to the main thread when it passes the threshold. onVoice then updates the view
 * and the listener there. Call setPrice before updateCurrentPrice, which scales productPrice;
 * productPrice is 0 until setPrice is called.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.net.util.LogUtil2;

import java.text.DecimalFormat;

/**
 * Voice game. The microphone is read while the dialog shows, and each loud enough sound counts
 * once and is reported to GameVoiceListenr as the running total. A countdown of countDownSec
 * seconds then ends the game, calls gameVoiceEnd and dismisses. Needs RECORD_AUDIO; without it no
 * sound is counted.
 */
public class VoiceGameDialog extends Dialog {

    private static final String TAG = VoiceGameDialog.class.getSimpleName();
    private static final int SAMPLE_RATE = 8000;
    /** 音量（分贝）超过它算一次喊声 */
    private static final double VOICE_DB_THRESHOLD = 60;
    /** 两次喊声至少相隔的毫秒数 */
    private static final long VOICE_INTERVAL = 100;

    private TextView mCountDownTv;
    private TextView mVoiceCountTv;
    private TextView mPriceTv;

    /**
     * Carries counts from the recording thread to the main thread, where views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CountDownTimer mCountDownTimer;
    private AudioRecord mAudioRecord;
    /**
     * Volatile so the recording thread sees stopRecord's false and leaves its loop.
     */
    private volatile boolean isRecording;
    private int countDownSec = 30;
    private int voiceCnt = 0;
    private float productPrice = 0;
    private GameVoiceListenr mGameVoiceListenr;

    public interface GameVoiceListenr {
        void onGameVoice(int voiceCount);

        void gameVoiceEnd();
    }

    public VoiceGameDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_game_voice_layout);
        mCountDownTv = (TextView) findViewById(R.id.game_count_down_tv);
        mVoiceCountTv = (TextView) findViewById(R.id.game_count_tv);
        mPriceTv = (TextView) findViewById(R.id.game_price_tv);
    }

    public void setCountDownSec(int countDownSec) {
        this.countDownSec = countDownSec;
    }

    /**
     * Sets the listener that receives voice counts and the end of the game.
     */
    public void setGameShakeListenr(GameVoiceListenr gameVoiceListenr) {
        mGameVoiceListenr = gameVoiceListenr;
    }

    /**
     * A null or unparsable price sets productPrice to 1 and leaves the displayed price unchanged.
     */
    public void setPrice(String price) {
        try {
            productPrice = Float.parseFloat(price);
            mPriceTv.setText(new DecimalFormat("0.00").format(productPrice));
        } catch (Exception e) {
            e.printStackTrace();
            productPrice = 1;
        }
    }

    /**
     * @param discount 当前砍掉的比例，例如价格 100、比例 0.2 时显示 80.00
     */
    public void updateCurrentPrice(float discount) {
        mPriceTv.setText(new DecimalFormat("0.00").format((1 - discount) * productPrice));
    }

    @Override
    public void show() {
        super.show();
        // Recording starts before the timer; if recording fails to start, only the countdown runs.
        startRecord();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(countDownSec * 1000L, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownTv.setText(new DecimalFormat("0.00").format(millisUntilFinished / 1000f));
            }

            @Override
            public void onFinish() {
                if (mGameVoiceListenr != null) {
                    mGameVoiceListenr.gameVoiceEnd();
                }
                dismiss();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void dismiss() {
        // Stops the thread's loop; the thread releases the recorder itself.
        stopRecord();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.dismiss();
    }

    /**
     * 在后台线程读麦克风，按每段数据的平均能量算分贝；喊声在主线程计数
     */
    private void startRecord() {
        // Minimum buffer for 8 kHz mono 16-bit audio; an error result of zero or below is caught
        // by the check below.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // Constructor exceptions fall to the catch; a recorder that built but is not
            // initialized is released here, before any thread exists.
            if (bufferSize <= 0 || mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                LogUtil2.logInfoWithTag(TAG, "麦克风不可用");
                mAudioRecord.release();
                mAudioRecord = null;
                return;
            }
            mAudioRecord.startRecording();
        } catch (Exception e) {
            // 没有录音权限
            LogUtil2.logInfoWithTag(TAG, "麦克风不可用：" + e);
            mAudioRecord = null;
            return;
        }
        isRecording = true;
        // A local copy lets the thread keep its recorder after stopRecord clears the field.
        final AudioRecord record = mAudioRecord;
        new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[bufferSize];
                long lastVoiceTime = 0;
                while (isRecording) {
                    int read = record.read(buffer, 0, bufferSize);
                    if (read <= 0) {
                        // Failed or empty reads simply loop again while recording is on.
                        continue;
                    }
                    double sum = 0;
                    for (int i = 0; i < read; i++) {
                        sum += buffer[i] * buffer[i];
                    }
                    // Mean square plus 1, in decibels. Silence gives 10 * log10(1) = 0. Samples of
                    // amplitude 2000 give about 66, above the 60 threshold, and amplitude 500
                    // gives about 54, below it.
                    double db = 10 * Math.log10(sum / read + 1);
                    long now = System.currentTimeMillis();
                    // Wall-clock debounce: loud blocks within 100 ms of the last counted one are
                    // not counted.
                    if (db > VOICE_DB_THRESHOLD && now - lastVoiceTime > VOICE_INTERVAL) {
                        lastVoiceTime = now;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onVoice();
                            }
                        });
                    }
                }
                // The recorder is stopped and released on this thread after the loop ends, so it
                // is never released while a read is still running.
                record.stop();
                record.release();
            }
        }, "voice-game").start();
    }

    private void stopRecord() {
        isRecording = false;
        // The field is cleared at once; the next show creates a new recorder.
        mAudioRecord = null;
    }

    private void onVoice() {
        // Posts that arrive after dismiss are dropped, so the count no longer changes once the
        // game has ended.
        if (!isShowing()) {
            return;
        }
        voiceCnt++;
        mVoiceCountTv.setText(String.valueOf(voiceCnt));
        if (mGameVoiceListenr != null) {
            mGameVoiceListenr.onGameVoice(voiceCnt);
        }
    }
}
