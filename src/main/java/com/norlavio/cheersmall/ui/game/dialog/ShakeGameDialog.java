/*
 * Counts shakes for a timed game while showing a countdown and a price that can be marked down.
 * show registers the accelerometer and starts a fresh CountDownTimer, and dismiss undoes both, so
 * sensor events are only received while the dialog is up. onSensorChanged takes out gravity and
 * debounces peaks before counting. Call setPrice before updateCurrentPrice, which scales
 * productPrice; productPrice is 0 until setPrice is called.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

import java.text.DecimalFormat;

/**
 * Shake game. The accelerometer counts each shake and reports the running total to
 * GameShakeListenr. A countdown of countDownSec seconds then ends the game, calls gameShakeEnd and
 * dismisses.
 */
public class ShakeGameDialog extends Dialog implements SensorEventListener {

    /** 去掉重力后的加速度超过它（m/s²）算一次摇动 */
    private static final float SHAKE_THRESHOLD = 12f;
    /** 两次摇动至少相隔的毫秒数 */
    private static final long SHAKE_INTERVAL = 150;

    private TextView mCountDownTv;
    private TextView mShakeCountTv;
    private TextView mPriceTv;

    /**
     * May be null; show and dismiss both check before using it.
     */
    private SensorManager mSensorManager;
    private CountDownTimer mCountDownTimer;
    /**
     * Game length in seconds, read when show builds the timer; it stays 30 unless setCountDownSec
     * is called before show.
     */
    private int countDownSec = 30;
    private int shakeCnt = 0;
    /**
     * Time in ms of the last counted shake, compared against SHAKE_INTERVAL.
     */
    private long lastShakeTime;
    private float productPrice = 0;
    private GameShakeListenr mGameShakeListenr;

    public interface GameShakeListenr {
        void onGameShake(int shakeCount);

        void gameShakeEnd();
    }

    public ShakeGameDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        // Back and outside taps cannot close it; only the timer or a direct dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_game_shake_layout);
        mCountDownTv = (TextView) findViewById(R.id.game_count_down_tv);
        mShakeCountTv = (TextView) findViewById(R.id.game_count_tv);
        mPriceTv = (TextView) findViewById(R.id.game_price_tv);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Takes effect on the next show, because show reads it when creating the timer.
     */
    public void setCountDownSec(int countDownSec) {
        this.countDownSec = countDownSec;
    }

    public void setGameShakeListenr(GameShakeListenr gameShakeListenr) {
        mGameShakeListenr = gameShakeListenr;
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
            // The fallback of 1 makes updateCurrentPrice show just the remaining share: discount
            // 0.2 then displays 0.80.
            productPrice = 1;
        }
    }

    /**
     * @param discount 当前砍掉的比例，例如价格 100、比例 0.2 时显示 80.00
     */
    public void updateCurrentPrice(float discount) {
        mPriceTv.setText(new DecimalFormat("0.00").format((1 - discount) * productPrice));
    }

    /**
     * The countdown and the accelerometer start only once the dialog is on screen.
     */
    @Override
    public void show() {
        super.show();
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                // A device without an accelerometer registers nothing, so the countdown runs but
                // no shake is counted.
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        // Cancels a timer left from an earlier show, so two timers never run at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Uses a long product to build the duration, and ticks every 10 ms. With 30 seconds the
        // timer runs 30000 ms, and 12340 ms left shows as 12.34.
        mCountDownTimer = new CountDownTimer(countDownSec * 1000L, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownTv.setText(new DecimalFormat("0.00").format(millisUntilFinished / 1000f));
            }

            @Override
            public void onFinish() {
                if (mGameShakeListenr != null) {
                    mGameShakeListenr.gameShakeEnd();
                }
                // The listener runs before dismiss, which then unregisters the sensor and cancels
                // the timer.
                dismiss();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void dismiss() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Vector length minus gravity: a phone at rest gives about 9.81 - 9.81 = 0, so a shake
        // needs a total above about 21.8 m/s².
        float acceleration = (float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        // 传感器事件的时间戳，纳秒
        long now = event.timestamp / 1000000;
        // Peaks closer than 150 ms count once: peaks at 1000 ms and 1100 ms give one shake.
        if (acceleration > SHAKE_THRESHOLD && now - lastShakeTime > SHAKE_INTERVAL) {
            lastShakeTime = now;
            shakeCnt++;
            mShakeCountTv.setText(String.valueOf(shakeCnt));
            if (mGameShakeListenr != null) {
                mGameShakeListenr.onGameShake(shakeCnt);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
