/*
 * Renders one sign-in reward slot shown as a picture, and handles viewing and claiming the coupons
 * behind it. setData stores the Gift, sets the badges from its signed/received flags, loads an
 * image with Glide and writes the day label. The body click shows an info dialog for unsigned
 * days. The claim-button click claims one coupon directly through receive, or hands several
 * coupons to a dialog. Both claim paths switch the claim button to the claimed badge when they
 * succeed.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskSignInMultipleCouponDialog;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskSignInMultipleCouponSuccessDialog2;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskSignInSingleCouponDialog;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskSignInGetRewardListener;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;

import java.util.HashMap;
import java.util.Map;

/**
 * @Describe：签到——优惠券
 */
public class ViewSignInSurpriseItem extends RelativeLayout {
    private ImageView           iv_gift;
    private TextView            tv_text;
    private ImageView           iv_click_to_get;
    /**
     * The claim button and the claimed badge; the claim paths hide the former and show the latter
     * once a claim succeeds.
     */
    private ImageView           iv_got;

    /**
     * Read by every click handler, so setData has to be called before the item can be tapped.
     */
    private TaskCenterSignplanSign.Gift gift;
    /** 是否可点击 */
    private boolean isCanClick = true;
    /**
     * Body area; setData leaves its info-dialog listener attached only while the day is still
     * unsigned.
     */
    private RelativeLayout rl_item;

    public ViewSignInSurpriseItem(Context context) {
        super(context);
        initView(context);
    }

    public ViewSignInSurpriseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewSignInSurpriseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Attaches the body listener and the claim-button listener; initView calls it once, after the
     * views are found.
     */
    private void initEvent() {
        rl_item.setOnClickListener(listener);
        iv_click_to_get.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanClick) {
                    return;
                }
                // A null reward returns early, and a reward of size 0 falls through both branches,
                // so neither case claims anything.
                if (gift.getReward() == null) {
                    return;
                }
                if (gift.getReward().size() == 1) {//领取优惠券
                    receive();
                } else if (gift.getReward().size() > 1) {
                    // The success dialog claims all the coupons itself and reports back; the
                    // badges change only when isGetSuccess is true.
                    TaskSignInMultipleCouponSuccessDialog2 dialog2 = new TaskSignInMultipleCouponSuccessDialog2(getContext(), gift.getSign_days(), gift.getReward(), new TaskSignInGetRewardListener() {
                        @Override
                        public void onGetRewardResult(boolean isGetSuccess) {
                            if (isGetSuccess) {
                                iv_got.setVisibility(View.VISIBLE);
                                iv_click_to_get.setVisibility(View.GONE);
                            }
                        }
                    });
                    dialog2.show();
                }
            }

        });
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_surprise_item_layout, this);
        rl_item = findViewById(R.id.rl_item);
        iv_gift = findViewById(R.id.iv_gift);
        tv_text = findViewById(R.id.tv_text);
        iv_click_to_get = findViewById(R.id.iv_click_to_get);
        iv_got = findViewById(R.id.iv_got);

        // Listeners go on views found above, so this call has to come last.
        initEvent();
    }

    /**
     * Sends one claim request built from the token, the shared TaskCenterUtils.signDay and the
     * first reward's coupon number.
     */
    private void receive() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("day", TaskCenterUtils.signDay);
        params.put("couponno", gift.getReward().get(0).getCouponno());
        RequestBuilder<ApiResponse2> request = ParamsApi.taskCenterSignplanReceive(params);
        // No builder means no request and no message to the user.
        if (request != null) {
            request.execute(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestFailure(String code, String message) {
                    // A failed request only shows the server message as a toast and leaves the
                    // claim button visible.
                    ToastUtils.showToast(message);
                }

                @Override
                public void onRequestSuccess(ApiResponse2 response, String from) {
                    if (response != null) {
                        // Badges change only on code 200; other codes are ignored silently.
                        if (response.getCode() == 200) {
                            iv_click_to_get.setVisibility(View.GONE);
                            iv_got.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Click handlers check this on every tap, while setData checks it only when it runs.
     */
    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    public void setData(TaskCenterSignplanSign.Gift gift) {
        this.gift = gift;
        // When clicks are disabled, this whole block is skipped and the badges keep their earlier
        // state.
        if (isCanClick) {
            if (gift.getSigned() == 1 && gift.getIsreceive() == 0) {    //可领取
                iv_click_to_get.setVisibility(View.VISIBLE);//可以领取的标志
                // Signed but not yet received: the claim button is shown and the body no longer
                // opens the info dialog.
                rl_item.setOnClickListener(null);
            } else if (gift.getSigned() == 1 && gift.getIsreceive() == 1) {    //已领取
                iv_got.setVisibility(View.VISIBLE);//已领取的标志
                rl_item.setOnClickListener(null);
            } else {    //不可领取
                iv_click_to_get.setVisibility(View.GONE);
                iv_got.setVisibility(View.GONE);

                // Unsigned day: no badge, and a body tap shows the info dialog.
                rl_item.setOnClickListener(listener);
            }
        }
        // A surprise image takes priority; otherwise the first reward's respthumb is used. If
        // neither exists, iv_gift keeps whatever it showed before.
        if (gift.getSelected_surprise_image() != null) {//惊喜图片
            Glide.with(getContext()).load(gift.getSelected_surprise_image()).into(iv_gift);
        } else {//优惠券图片
            if (gift.getReward() != null
                    && gift.getReward().size() > 0
                    && gift.getReward().get(0) != null
                    && !TextUtils.isEmpty(gift.getReward().get(0).getRespthumb())) {
                Glide.with(getContext()).load(gift.getReward().get(0).getRespthumb()).into(iv_gift);
            }
        }

        // sign_days 3 produces "连续签到3天".
        int sign_days = gift.getSign_days();
        tv_text.setText("连续签到" + sign_days + "天");
    }

    /**
     * Created by a field initializer, which runs before the constructor body, so it is non-null
     * when initEvent uses it.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isCanClick) {
                return;
            }
            if (gift.getReward() == null) {
                return;
            }
            // One coupon opens the single-coupon dialog for reward 0; more than one opens the
            // multi-coupon dialog with the full Gift.
            if (gift.getReward().size() == 1) {
                TaskSignInSingleCouponDialog dialog = new TaskSignInSingleCouponDialog(getContext());
                dialog.setData(false, gift.getSign_days(), gift.getShort_days(), gift.getReward().get(0));
                dialog.show();
            } else if (gift.getReward().size() > 1) {
                TaskSignInMultipleCouponDialog dialog = new TaskSignInMultipleCouponDialog(getContext(), gift);
                dialog.show();
            }
        }
    };
}
