/*
 * Builds the live room screen from one network request. setView records liveId, also storing it in
 * AppFlagStore, and creates the observer group that initView and the room inflater both use, so it
 * must run before them. A successful getLiveInfo caches the bean, swaps the loading state for
 * content, and inflates the room through a factory that hands that group to three custom views.
 * Only after that does it fetch the share code. onDestroy calls the bottom area's setOnDestory and
 * drops the RxBus subscription.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoShareBean;
import com.norlavio.cheersmall.ui.live.bean.LiveToWebViewBean;
import com.norlavio.cheersmall.ui.live.dialog.LiveInfoCouponDialog;
import com.norlavio.cheersmall.ui.live.dialog.LiveNetDialog;
import com.norlavio.cheersmall.ui.live.dialog.LiveShareDialog;
import com.norlavio.cheersmall.ui.live.dialog.LiveToWebViewDialog;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.utils.share.SinaWeibo;
import com.norlavio.cheersmall.utils.share.TencentUtils;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.cheersmall.view.live.ChatListView;
import com.norlavio.cheersmall.view.live.LiveAdvanceResurrectionTime;
import com.norlavio.cheersmall.view.live.LiveBottomArea;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 购物直播间：按 liveId 取直播信息，存进 LIVE_INFO_CACHE（底部栏、复活卡时间、商品列表和分享都读它），
 * 再铺出直播间：预告时显示开播时间与复活卡数；领券在顶栏，聊天、商品、分享和填写邀请码在底部栏里。
 * 底部栏和复活卡时间发出的 KEY_WRITE_ADVANCE 在这里打开浮层：0 填写邀请码，1 分享邀请码。
 * 领券浮层里点一张券，问过以后打开券的链接。
 * 没有网络时弹出 LiveNetDialog，点按钮退出直播间。
 */
public class MallLiveActivity extends BaseActivity implements OnDataChangeObserver {
    /**
     * Room id taken from the launching Intent's liveId extra; it is null if the extra is absent
     * and is still passed to getLiveInfo as is.
     */
    private String liveId;
    /**
     * Assigned only in showRoom, so it stays null until live info arrives. onDestroy checks for
     * null, while the share dialog receives it as is.
     */
    private LiveBottomArea mBottomArea;
    /**
     * The flipper in the coupon bar, handed to a new LiveInfoCouponDialog on each tap.
     */
    private ViewFlipper mCouponFlipper;
    /**
     * Empty until getLiveShareInfo succeeds; the invite dialog and the share text read it when
     * they open.
     */
    private String shareCode;
    /**
     * Kept so onDestroy can unsubscribe the RxBus listener.
     */
    private Subscription subscription;

    @Override
    public void setView() {
        liveId = getIntent().getStringExtra("liveId");
        // Written to the app-wide flag store so code outside this activity can read the current
        // room id.
        AppFlagStore.getInstance().putString(Constant.LIVE_ID, liveId);
        // Created before setContentView, because initView and roomInflater both read
        // mObserverGroup.
        mObserverGroup = ObserverGroup.createLiveActivityGroup();
        // The room itself is inflated later, in showRoom, into this layout's R.id.content
        // container.
        setContentView(R.layout.activity_fragment_conent_layout);
    }

    @Override
    public void initView() {
        // Registered under this activity's group; onDataChanged acts only on this key when the
        // value is an Integer.
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_WRITE_ADVANCE, this, mObserverGroup);
    }

    @Override
    public void initLabel() {}

    @Override
    public void initData() {
        requestLiveInfo();
    }

    @Override
    public void setListener() {
        // 券浮层里点了券，券码已复制，问一下是否打开它的链接
        subscription = RxBus.getInstance().toObservable(LiveToWebViewBean.class).subscribe(new Action1<LiveToWebViewBean>() {
            @Override
            public void call(final LiveToWebViewBean bean) {
                // A new dialog is built for each event. Cancel does nothing, and confirm opens the
                // coupon's URL in the web activity.
                new LiveToWebViewDialog(MallLiveActivity.this, new LiveToWebViewDialog.onClickListener() {
                    @Override
                    public void onClickCancel() {
                    }

                    @Override
                    public void onClickYao() {
                        Intent intent = new Intent(MallLiveActivity.this, MallWebViewActivity.class);
                        intent.putExtra("web_title", "优惠券");
                        intent.putExtra("web_url", bean.getUrl());
                        startActivity(intent);
                    }
                }).show();
            }
        });
    }

    private void requestLiveInfo() {
        // Loading stays visible until a callback replaces it with the retry, server error, empty
        // or content state.
        mStateView.showLoading();
        ParamsApi.getLiveInfo(liveId).execute(new ResponseCallback<LiveInfoBean>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                // Callbacks can arrive after the user has left, and this check stops UI work on a
                // closing activity.
                if (isFinishing()) {
                    return;
                }
                // Failures split on connectivity at the moment the callback runs. No network gives
                // the retry state plus LiveNetDialog; otherwise it shows a server error state and
                // a toast.
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                    new LiveNetDialog(MallLiveActivity.this, null).show();
                } else {
                    mStateView.showServerError();
                    ToastUtils.showToast("服务器异常，稍后重试!");
                }
            }

            @Override
            public void onRequestSuccess(LiveInfoBean result, String msg) {
                if (isFinishing()) {
                    return;
                }
                // A response without data counts as empty and is not cached, so LIVE_INFO_CACHE
                // keeps any earlier value.
                if (result == null || result.getData() == null) {
                    mStateView.showEmpty();
                    return;
                }
                // The put has to come before showRoom, because showRoom inflates views that read
                // this cache.
                CacheHelper.getInstance().put(Constant.LIVE_INFO_CACHE, result);
                mStateView.showContent();
                showRoom(result.getData());
                // The share code is requested only after a successful room load; onDataChanged
                // asks again if it is still empty.
                requestShareCode();
            }
        });
    }

    /**
     * 直播信息到了才铺出直播间，复活卡时间在铺出时读缓存里的开播时间和卡数。
     */
    private void showRoom(LiveInfoBean.Data data) {
        ViewGroup content = (ViewGroup) findViewById(R.id.content);
        // Clearing first lets a repeat call replace the room instead of stacking a second copy.
        content.removeAllViews();
        // With attachToRoot set to true, the inflated room goes straight into content.
        roomInflater().inflate(R.layout.activity_mall_live, content, true);

        findViewById(R.id.title_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBottomArea = (LiveBottomArea) findViewById(R.id.id_live_bottom_area);
        // The chat room id is used only when it is a non-empty string of digits; otherwise
        // setRoomId is not called at all.
        if (!TextUtils.isEmpty(data.getChatRoomId()) && TextUtils.isDigitsOnly(data.getChatRoomId())) {
            mBottomArea.setRoomId(Long.parseLong(data.getChatRoomId()));
        }
        // liveType 1 means live now and 0 means preview. The same value sets the bottom area mode
        // and the state label, and hides the start-time block while live.
        int liveType = isLiving(data) ? 1 : 0;
        mBottomArea.setLiveType(liveType);
        ((TextView) findViewById(R.id.id_tv_live_state)).setText(liveType == 1 ? "直播中" : "预告");
        findViewById(R.id.id_live_advance_time).setVisibility(liveType == 1 ? View.GONE : View.VISIBLE);

        mCouponFlipper = (ViewFlipper) findViewById(R.id.id_view_flipper);
        findViewById(R.id.id_rl_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LiveInfoCouponDialog(MallLiveActivity.this, mCouponFlipper, null).show();
            }
        });
    }

    /**
     * 开播时间到结束时间之间（毫秒字符串）算直播中，与底部栏的判断一样。
     */
    private boolean isLiving(LiveInfoBean.Data data) {
        // A missing bound means preview. Both bounds are epoch milliseconds as strings and the end
        // is exclusive: with start 1000 and end 5000, now 4999 is live but now 5000 is not. A
        // non-numeric value makes parseLong throw NumberFormatException.
        if (TextUtils.isEmpty(data.getStartDate()) || TextUtils.isEmpty(data.getEndDate())) {
            return false;
        }
        long now = System.currentTimeMillis();
        return now >= Long.parseLong(data.getStartDate()) && now < Long.parseLong(data.getEndDate());
    }

    /**
     * 聊天列表、底部栏和复活卡时间在 onFinishInflate 里按观察者组注册，所以组要在它们铺完子布局前交给它们。
     */
    private LayoutInflater roomInflater() {
        // A clone is used so the factory applies only to this room layout and not to the
        // activity's own inflater.
        LayoutInflater inflater = LayoutInflater.from(this).cloneInContext(this);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // The parent-aware call delegates to the three-argument version, so the parent
                // never affects which view is built.
                return onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // Tags are matched against fully qualified class names, so the layout must name
                // these views with their full package; a subclass is not matched.
                if (ChatListView.class.getName().equals(name)) {
                    ChatListView view = new ChatListView(context, attrs);
                    view.setObserverGroup(mObserverGroup);
                    return view;
                } else if (LiveBottomArea.class.getName().equals(name)) {
                    LiveBottomArea view = new LiveBottomArea(context, attrs);
                    view.setObserverGroup(mObserverGroup);
                    return view;
                } else if (LiveAdvanceResurrectionTime.class.getName().equals(name)) {
                    LiveAdvanceResurrectionTime view = new LiveAdvanceResurrectionTime(context, attrs);
                    view.setObserverGroup(mObserverGroup);
                    return view;
                }
                // Returning null leaves every other tag to the inflater's default creation.
                return null;
            }
        });
        return inflater;
    }

    /**
     * 分享码到了以后，邀请码浮层才显示它（之前显示"数据加载中"）。
     */
    private void requestShareCode() {
        ParamsApi.getLiveShareInfo().execute(new ResponseCallback<LiveInfoShareBean>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                if (!isFinishing()) {
                    ToastUtils.showToast("邀请码加载失败，稍后重试!");
                }
            }

            @Override
            public void onRequestSuccess(LiveInfoShareBean result, String msg) {
                // A response without data leaves shareCode unchanged, so an earlier code is kept
                // and an empty one stays empty.
                if (result != null && result.getData() != null) {
                    shareCode = result.getData().getCode();
                }
            }
        });
    }

    @Override
    public void onDataChanged(IssueKey key, Object value) {
        // The Integer is passed unchanged to LiveShareDialog as its mode.
        if (key.equals(IssueKey.KEY_WRITE_ADVANCE) && value instanceof Integer) {
            // A missing code starts a fetch, but this dialog still opens with the current empty
            // code; only a dialog opened after the fetch succeeds shows it.
            if (TextUtils.isEmpty(shareCode)) {
                requestShareCode();
            }
            final String title = "购物直播";
            // Both texts are fixed when the dialog opens. The description stays empty while no
            // code is known; the code AB12 gives the invite prefix followed by AB12.
            final String description = TextUtils.isEmpty(shareCode) ? "" : "邀请码：" + shareCode;
            LiveShareDialog dialog = new LiveShareDialog(this, (Integer) value, shareCode, mBottomArea,
                    new LiveShareDialog.OnClickListener() {
                        @Override
                        public void OnFriendCicleClick() {
                            WXUtils.wechatShare(MallLiveActivity.this, 1, "", title, description, getResources(), null);
                        }

                        @Override
                        public void OnWeChatClick() {
                            WXUtils.wechatShare(MallLiveActivity.this, 0, "", title, description, getResources(), null);
                        }

                        @Override
                        public void OnWeiSina() {
                            new SinaWeibo(MallLiveActivity.this).requestShareWeibo(null, title, description, "", "", null, R.mipmap.app_icon);
                        }

                        @Override
                        public void OnQQZone() {
                            new TencentUtils(MallLiveActivity.this).doShareToQzone(title, "", description, null);
                        }

                        @Override
                        public void OnQQFriend() {
                            new TencentUtils(MallLiveActivity.this).doShareToQQ(title, "", description, null, getString(R.string.app_name));
                        }

                        @Override
                        public void OnCope() {
                        }
                    });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Null if the room was never shown, for example when the live info request failed.
        if (mBottomArea != null) {
            mBottomArea.setOnDestory();
        }
        // Null if setListener never ran. Unsubscribing stops coupon events from reaching a
        // destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
