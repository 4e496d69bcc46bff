package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 回放播放器：JzvdStd 的返回键交给页面处理（关闭页面），而不是退出全屏；播放位置每秒告诉页面一次。
 */
public class VodJzvdStd extends JzvdStd {

    public interface onBackClick {
        void onclick();
    }

    public interface OnPlayPositoinListener {
        /** 播放位置和总时长，毫秒 */
        void onPosition(long position, long duration);
    }

    private onBackClick mBackClick;
    private OnPlayPositoinListener mPlayPositoinListener;
    private long lastPositionSecond = -1;

    public VodJzvdStd(Context context) {
        super(context);
    }

    public VodJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClick(onBackClick backClick) {
        mBackClick = backClick;
    }

    public void setOnPlayPositoinListener(OnPlayPositoinListener listener) {
        mPlayPositoinListener = listener;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (mPlayPositoinListener != null && position / 1000 != lastPositionSecond) {
            lastPositionSecond = position / 1000;
            mPlayPositoinListener.onPosition(position, duration);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back && mBackClick != null) {
            mBackClick.onclick();
            return;
        }
        super.onClick(v);
    }
}
