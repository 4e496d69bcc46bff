package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 带答题的回放播放器：在 VodJzvdStd 之上加分享按钮和商品图片，并把开始播放、每秒的播放进度和播放完成
 * 告诉页面（页面按播放秒数出题）。
 */
public class GameVodJzvdStd extends VodJzvdStd {

    public interface OnShareClickListener {
        void onShareClick();

        void onProdClick();
    }

    public interface OnPlayingListener {
        /** 第一次进入播放状态 */
        void onStartPlaying();

        /** 播放到的秒数，每秒一次 */
        void onUpdatePlayTime(long playTime);

        void onAutoCompletion();
    }

    private ImageView prodImg;
    private ImageView shareImg;
    private OnShareClickListener mShareClickListener;
    private OnPlayingListener mPlayingListener;
    private boolean hasStartPlaying;
    private long lastPlaySecond = -1;

    public GameVodJzvdStd(Context context) {
        super(context);
    }

    public GameVodJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        float density = context.getResources().getDisplayMetrics().density;
        shareImg = new ImageView(context);
        shareImg.setImageResource(R.drawable.jz_click_share_selector);
        LayoutParams shareParams = new LayoutParams((int) (40 * density), (int) (40 * density), Gravity.TOP | Gravity.END);
        shareParams.topMargin = (int) (24 * density);
        addView(shareImg, shareParams);
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareClickListener != null) {
                    mShareClickListener.onShareClick();
                }
            }
        });

        prodImg = new ImageView(context);
        prodImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        prodImg.setVisibility(View.GONE);
        LayoutParams prodParams = new LayoutParams((int) (80 * density), (int) (80 * density), Gravity.BOTTOM | Gravity.END);
        prodParams.bottomMargin = (int) (60 * density);
        prodParams.rightMargin = (int) (12 * density);
        addView(prodImg, prodParams);
        prodImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareClickListener != null) {
                    mShareClickListener.onProdClick();
                }
            }
        });
    }

    public ImageView getProdImg() {
        return prodImg;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        mShareClickListener = listener;
    }

    public void setOnPlayingListener(OnPlayingListener listener) {
        mPlayingListener = listener;
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // 换一个视频时重新计算“第一次播放”
        hasStartPlaying = false;
        lastPlaySecond = -1;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (!hasStartPlaying) {
            hasStartPlaying = true;
            if (mPlayingListener != null) {
                mPlayingListener.onStartPlaying();
            }
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        long second = position / 1000;
        if (second != lastPlaySecond) {
            lastPlaySecond = second;
            if (mPlayingListener != null) {
                mPlayingListener.onUpdatePlayTime(second);
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mPlayingListener != null) {
            mPlayingListener.onAutoCompletion();
        }
    }
}
