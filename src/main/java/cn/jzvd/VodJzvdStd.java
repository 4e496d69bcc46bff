package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 回放播放器：JzvdStd 的返回键交给页面处理（关闭页面），而不是退出全屏。
 */
public class VodJzvdStd extends JzvdStd {

    public interface onBackClick {
        void onclick();
    }

    private onBackClick mBackClick;

    public VodJzvdStd(Context context) {
        super(context);
    }

    public VodJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClick(onBackClick backClick) {
        mBackClick = backClick;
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
