/*
 * Custom title bar that, once its XML inflation finishes, inflates view_action_bar into itself and
 * wires the back, close, details and search views to listener interfaces set by the host screen.
 * The setters change title, icons, colours and visibility of those inflated children, so they rely
 * on onFinishInflate having run first, as happens when the bar is declared in a layout file. Back,
 * close and details taps are ignored while their listener is unset, but a search tap calls its
 * listener without checking for null.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CheersActionBar extends AutoRelativeLayout {
    /**
     * Kept from the constructor because inflation is deferred to onFinishInflate.
     */
    private Context mContext;
    private ImageView id_action_bar_close_im;
    private ImageView mBackIv;
    private ImageView sec_kill_layout;
    private RelativeLayout id_parent_rl,id_close_rl,
            id_action_bar_detailed_ll;
    /**
     * Receives taps on both the close area and the details area.
     */
    private RightCheersActionBarListener mRightListener;
    /**
     * Receives back-icon taps only.
     */
    private CheersActionBarListener mListener;
    private TextView mTitleTv;
    private View view;
    private Button actionbar_search_bu;
    /**
     * Must be set before the search button can be tapped, because the click handler uses it
     * without a null check.
     */
    private CheersSearchButtonListener mSearchListener;

    /**
     * Of these two callbacks, only onClickBackIv is invoked by this class.
     */
    public interface CheersActionBarListener {
        void onClickBackIv();
        void onClickEditTv();
    }

    /**
     * onRightClickBackIv fires from the close area and onRightDetialIv from the details area.
     */
    public interface RightCheersActionBarListener {
        void onRightClickBackIv();
        void onRightDetialIv();
    }

    public interface CheersSearchButtonListener {
        void onClickSearchButton();
    }

    /**
     * Both shorter constructors chain down to the three-argument one with null attributes and
     * default style 0.
     */
    public CheersActionBar(Context context) {
       this(context,null);
    }

    public CheersActionBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CheersActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setTitleTvColor(int color) {
        mTitleTv.setTextColor(color);
    }

    public void setBackImage(int resId) {
        mBackIv.setImageResource(resId);
    }

    public void setRightFinishVisibility(int visibility){
        id_close_rl.setVisibility(visibility);
    }
    public void setActionBaCloseIm(int resId){
        id_action_bar_close_im.setImageResource(resId);
    }

    public void setBackIvVisibility(int visibility) {
        mBackIv.setVisibility(visibility);
    }

    public void setCheersActionBarListener(CheersActionBarListener listener) {
        mListener = listener;
    }

    public void setRightCheersActionBarListener(RightCheersActionBarListener listener) {
        mRightListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the layout as children of the bar, so
        // view.findViewById and findViewById search the same tree.
        view = RelativeLayout.inflate(mContext, R.layout.view_action_bar, this);
        mBackIv = findViewById(R.id.actionBar_back_iv);
        mBackIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onClickBackIv();
                }
            }
        });
        sec_kill_layout = findViewById(R.id.sec_kill_layout);
        mTitleTv = (TextView) findViewById(R.id.actionBar_title_tv);
        id_close_rl = (RelativeLayout) view.findViewById(R.id.id_close_rl);
        id_parent_rl = (RelativeLayout) findViewById(R.id.id_parent_rl);
        id_action_bar_detailed_ll = (RelativeLayout) view.findViewById(R.id.id_action_bar_detailed_ll);
        id_action_bar_close_im = (ImageView) view.findViewById(R.id.id_action_bar_close_im);
        id_close_rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRightListener) {
                   mRightListener.onRightClickBackIv();
                }
            }
        });

        id_action_bar_detailed_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRightListener) {
                    mRightListener.onRightDetialIv();
                }
            }
        });

        actionbar_search_bu = (Button) findViewById(R.id.actionbar_search_bu);
        actionbar_search_bu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchListener.onClickSearchButton();
            }
        });
    }

    public void setSearchButtonOnClickListener(CheersSearchButtonListener onClickListener){
        mSearchListener = onClickListener;
    }


    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space in the bar.
     */
    public void setSearchButtonVisble(boolean isVisible){
        if (isVisible) {
            actionbar_search_bu.setVisibility(View.VISIBLE);
        } else {
            actionbar_search_bu.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the inner parent layout instead of the bar itself, so the bar's own background is
     * left unchanged.
     */
    @Override
    public void setBackgroundColor(@ColorInt int colorId){
        id_parent_rl.setBackgroundColor(colorId);
    }

    public void setRightDetialTvVisibility(int visible){
        id_action_bar_detailed_ll.setVisibility(visible);
    }

    /**
     * Swaps the plain title for the sec-kill layout; nothing in this class switches it back.
     */
    public void showSecKillTitle(){
        sec_kill_layout.setVisibility(VISIBLE);
        mTitleTv.setVisibility(GONE);
    }
}
