/*
 * Hosts a ViewPager of recommended purchase items and, through a Handler message, stops every Jzvd
 * video and posts a PurchaseRx carrying the selected page index on RxBus. onFinishInflate must run
 * before setSupporFragmentManager, which needs the pager it looks up. The same message is
 * scheduled when the view is attached and whenever a page is selected, and it is cancelled when
 * the view is detached. A "purchaseheaderdetachedfromwindow" flag in AppFlagStore tracks whether
 * the header is attached.
 */
package com.norlavio.cheersmall.ui.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.adapter.PurchaseHeaderVpAdapter;
import com.norlavio.cheersmall.ui.home.entity.PurchaseRx;
import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.view.CustomMediaPlayer.JZMediaIjkplayer;
import com.norlavio.cheersmall.view.cardscale.PurchaseScaleTransformer;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.RxBus;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHeaderRelativeLayout extends AutoRelativeLayout {

    private ViewPager purchase_pager;

    private PurchaseHeaderVpAdapter adAdapter;
    private FragmentManager supportFragmentManager;

    /**
     * Message code that every schedule, cancel and handle call in this class shares.
     */
    public int WHAT_AUTO_VIDEO_PLAY = 90012;
    /**
     * With the default of 0 the message is delivered on the next pass of the main looper rather
     * than at once.
     */
    protected int autoPlayDuration = 0;
    /**
     * Starts at -1 until setSupporFragmentManager chooses a page, so a message handled earlier
     * carries -1.
     */
    public int currentPosition = -1;
    /**
     * Both paths that schedule the message first remove any pending copy, so at most one is
     * queued. Returning false leaves the message unconsumed as far as the Callback contract goes.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_VIDEO_PLAY) {
                Jzvd.releaseAllVideos();
                RxBus.getInstance().post(new PurchaseRx(currentPosition));
            }
            return false;
        }
    });



    private Context context;

    public PurchaseHeaderRelativeLayout(Context context) {
        this(context, null);
    }

    public PurchaseHeaderRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseHeaderRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling first keeps a repeat attach from queuing a second notification.
        mHandler.removeMessages(WHAT_AUTO_VIDEO_PLAY);
        mHandler.sendEmptyMessageDelayed(WHAT_AUTO_VIDEO_PLAY, autoPlayDuration);
        AppFlagStore.getInstance().putBoolean("purchaseheaderdetachedfromwindow", false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, a queued message could still stop videos and post an event after the
        // header leaves the window.
        mHandler.removeMessages(WHAT_AUTO_VIDEO_PLAY);
        AppFlagStore.getInstance().putBoolean("purchaseheaderdetachedfromwindow", true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Jzvd.releaseAllVideos();
        // The player backend is chosen before any video in the pager can start.
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        Jzvd.setVideoImageDisplayType(2);
        purchase_pager = findViewById(R.id.purchase_pager);
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }


    public void setData(int size) {
    }

    /**
     * Precondition is that purchaseTabResult.getData() and its commend list are non-null.
     * Otherwise this throws before the adapter is set.
     */
    public void setSupporFragmentManager(FragmentManager supportFragmentManager, PurchaseTabResult purchaseTabResult) {
        this.supportFragmentManager = supportFragmentManager;
        List<String> homeResult = new ArrayList<>();

        purchase_pager.setPageTransformer(false, new PurchaseScaleTransformer());
        // Keeping three pages alive on each side stops neighbouring page fragments from being torn
        // down while the scale transformer is still drawing them.
        purchase_pager.setOffscreenPageLimit(3);
        purchase_pager.setPageMargin(purchase_pager.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_28px));
        adAdapter = new PurchaseHeaderVpAdapter(purchaseTabResult.getData().getCommendList(), supportFragmentManager);
        purchase_pager.setAdapter(adAdapter);

        purchase_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Stops the outgoing page's video at once, then schedules the event for the new
                // index after autoPlayDuration.
                Jzvd.releaseAllVideos();
                currentPosition = i;
                //横滑切换面板
                mHandler.removeMessages(WHAT_AUTO_VIDEO_PLAY);
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_VIDEO_PLAY, autoPlayDuration);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        int dataSize = purchaseTabResult.getData().getCommendList().size();
        // With two or more items the pager starts at index 1, so there is a page on each side.
        // With zero or one it stays at 0.
        if (dataSize > 1) {
            currentPosition = 1;
            purchase_pager.setCurrentItem(1);

        } else {
            purchase_pager.setCurrentItem(0);
            currentPosition = 0;
        }

    }

    /**
     * Sends the event at once, without the Handler delay, for the current page.
     */
    public void viewResume() {
        Jzvd.releaseAllVideos();
        RxBus.getInstance().post(new PurchaseRx(currentPosition));
    }

}
