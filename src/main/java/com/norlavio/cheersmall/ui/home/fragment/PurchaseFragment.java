/*
 * Shows one recommended video card and starts its playback on request. initdata reads a
 * CommendList and a position from the arguments, then loads the cover into the video thumbnail and
 * prepares the video URL, the first tag and the title. initListener subscribes to PurchaseRx
 * events on RxBus and starts the video only when an event's position equals this card's position.
 * Tapping the header opens the game player unless the list is refreshing, and onDestroy ends the
 * subscription.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.detail.view.PurchaseVpVideoView;
import com.norlavio.cheersmall.ui.home.adapter.PurchaseNewRecyclerAdapter;
import com.norlavio.cheersmall.ui.home.entity.CommendList;
import com.norlavio.cheersmall.ui.home.entity.PurchaseRx;
import com.norlavio.cheersmall.ui.vod.activity.MallGamePlayerActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class PurchaseFragment extends BaseFragment {
    /**
     * Video view. initdata removes the click listeners from its start button and thumbnail, so
     * playback starts from a matching PurchaseRx event.
     */
    @BindView(R.id.purchar_jzvideo)
    public PurchaseVpVideoView JzVideoView;

    @BindView(R.id.id_tag_bt)
    TextView id_tag_bt;

    @BindView(R.id.id_product_title)
    TextView id_product_title;

    @BindView(R.id.id_purchase_view_head_rl)
    RelativeLayout id_purchase_view_head_rl;

    /**
     * Created in initListener and released in onDestroy, which needs initListener to have run
     * first.
     */
    private Subscription subscribe;
    private CommendList dataList;
    /**
     * Card index from the "position" argument, -1 when that argument is absent; it is compared
     * with PurchaseRx.getPosition().
     */
    private int position;

    @Override
    public int setContentView() {
        return R.layout.purchase_view_item;
    }

    public void setData(String data) {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {
        subscribe = RxBus.getInstance().toObservable(PurchaseRx.class)
                .subscribe(new Action1<PurchaseRx>() {
                    @Override
                    public void call(PurchaseRx event) {
                        // Events carrying any other position are ignored, so one broadcast starts
                        // only the matching card.
                        if (event.getPosition() == position) {
                            JzVideoView.startVideo(true);
                        }
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initdata() {
        getArguments().getSerializable("pre_live_data");
        // The arguments must hold a CommendList under "purchase_data"; every later use
        // dereferences dataList.
        dataList = (CommendList) getArguments().getSerializable("purchase_data");
        position = getArguments().getInt("position", -1);
        // FIT_XY stretches the cover to fill the thumbnail and ignores its aspect ratio.
        JzVideoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        DrawableTypeRequest<String> request = Glide.with(mActivity).load(dataList.getCover());
        // The placeholder shows in the thumbnail until the cover loads.
        request.placeholder(R.drawable.shop_home_video_item_bg);
        request.into(JzVideoView.thumbImageView);

        JzVideoView.setUp(dataList.getVideoUrl(), "", 1);
        // Without these listeners, taps on the start button or thumbnail don't start the video
        // here.
        JzVideoView.startButton.setOnClickListener(null);
        JzVideoView.thumbImageView.setOnClickListener(null);

        // Only the first tag is shown; when the list is null or empty, the tag view keeps its
        // layout text.
        if (dataList.getTags() != null && dataList.getTags().size() > 0) {
            id_tag_bt.setText(dataList.getTags().get(0));

        }

        // A null or empty title sets empty text, so the view never keeps a stale title.
        if (!TextUtils.isEmpty(dataList.getTitle())) {
            id_product_title.setText(dataList.getTitle());
        } else {
            id_product_title.setText("");
        }

    }

    @OnClick(R.id.id_purchase_view_head_rl)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_purchase_view_head_rl:
                // While PurchaseNewRecyclerAdapter.isRefresh is set, header taps are ignored.
                if (PurchaseNewRecyclerAdapter.isRefresh) { //下拉刷新的时候
                    return;
                }
                if (Utils.isLogined(mActivity)) {
                    // The player receives the video id and the same URL the card plays.
                    Intent gameIntent = new Intent(mActivity, MallGamePlayerActivity.class);
                    gameIntent.putExtra("videoid", dataList.getId());
                    gameIntent.putExtra("vodeplay_video_url", dataList.getVideoUrl());
                    mActivity.startActivity(gameIntent);
                } else {
                    LoginUtils.getInstance().startLoginActivity(mActivity, new Intent());
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops later events from starting this destroyed card's video.
        if (!subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
