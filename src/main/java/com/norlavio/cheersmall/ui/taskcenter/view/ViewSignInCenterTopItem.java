/*
 * Header area of the sign-in center, holding two floating task balls, a points counter, a sign-in
 * day counter, a mascot image and four ad slots. initView inflates the layout, starts the float
 * animations and wires the clicks. The points view opens point details and the days row opens the
 * sign-in calendar. Each ad slot opens a URL from ads, and both balls share the inner
 * OnClickListener. Data arrives later through setBallData, setAds, setPoints, setRabbitIcon and
 * setSignInDay. After a successful reward claim on a ball, the listener asks the fragment to
 * refresh.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.fragment.SignInCenterFragment;
import com.norlavio.cheersmall.ui.point.activity.MallPointDetailActivity;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.taskcenter.activity.SignInCalendarActivity;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterHome;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanComponents;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskManager;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewSignInCenterTopItem extends RelativeLayout {

    private ViewSignInCenterBall vtc_ball1;
    private ViewSignInCenterBall vtc_ball2;
    private ViewSignInPoints mViewSignInPoints;
    private ImageView sign_in_rabbit_icon;
    private TextView tv_sign_in_day;
    private RelativeLayout rl_sign_in_days;
    private ImageView sign_in_item_icon0;
    private ImageView sign_in_item_icon1;
    private ImageView sign_in_item_icon2;
    private ImageView sign_in_item_icon3;
    /**
     * Stored by setAds and searched by the ad slot click handlers.
     */
    private List<TaskCenterSignplanComponents.Ad> ads;

    /**
     * Set by setBallData; if it is null, a successful claim refreshes nothing.
     */
    SignInCenterFragment signInFragment;
    /**
     * While true, further taps on a ball in state "1" return early. It is set once the claim
     * request has been started and cleared in both callbacks.
     */
    boolean isCenterReceive = false;

    public ViewSignInCenterTopItem(Context context) {
        super(context);
        initView(context);
    }

    public ViewSignInCenterTopItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_center_top_item_layout, this);
        mViewSignInPoints = (ViewSignInPoints) findViewById(R.id.points_info_view);
        vtc_ball1 = (ViewSignInCenterBall) findViewById(R.id.vtc_ball1);
        vtc_ball2 = (ViewSignInCenterBall) findViewById(R.id.vtc_ball2);
        sign_in_rabbit_icon = (ImageView) findViewById(R.id.sign_in_rabbit_icon);
        sign_in_item_icon0 = (ImageView) findViewById(R.id.sign_in_item_icon0);
        sign_in_item_icon1 = (ImageView) findViewById(R.id.sign_in_item_icon1);
        sign_in_item_icon2 = (ImageView) findViewById(R.id.sign_in_item_icon2);
        sign_in_item_icon3 = (ImageView) findViewById(R.id.sign_in_item_icon3);
        tv_sign_in_day = (TextView) findViewById(R.id.tv_sign_in_day);
        rl_sign_in_days = (RelativeLayout) findViewById(R.id.rl_sign_in_days);

        TaskCenterUtils.setFloatAnim(vtc_ball1, 0);
        TaskCenterUtils.setFloatAnim(vtc_ball2, 500);

        //点击事件
        vtc_ball1.setOnClickListener(new OnClickListener());
        vtc_ball2.setOnClickListener(new OnClickListener());

        mViewSignInPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //豆详情
                Intent intent = new Intent(getContext(), MallPointDetailActivity.class);
                getContext().startActivity(intent);
            }
        });

        // All four ad slots use the same pattern. A tap does nothing while the image view has no
        // tag; otherwise it opens the URL of the first ad in ads whose cube_sky equals the slot
        // number.
        sign_in_item_icon0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sign_in_item_icon0.getTag() != null) {
                    for (TaskCenterSignplanComponents.Ad ad : ads) {
                        if (ad.getCube_sky() == 0) {
                            ShopUtil.shopJumpByUrl(getContext(), ad.getUrl());
                            break;
                        }
                    }
                }
            }
        });

        sign_in_item_icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sign_in_item_icon1.getTag() != null) {
                    for (TaskCenterSignplanComponents.Ad ad : ads) {
                        if (ad.getCube_sky() == 1) {
                            ShopUtil.shopJumpByUrl(getContext(), ad.getUrl());
                            break;
                        }
                    }
                }
            }
        });

        sign_in_item_icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sign_in_item_icon2.getTag() != null) {
                    for (TaskCenterSignplanComponents.Ad ad : ads) {
                        if (ad.getCube_sky() == 2) {
                            ShopUtil.shopJumpByUrl(getContext(), ad.getUrl());
                            break;
                        }
                    }
                }
            }
        });

        sign_in_item_icon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sign_in_item_icon3.getTag() != null) {
                    for (TaskCenterSignplanComponents.Ad ad : ads) {
                        if (ad.getCube_sky() == 3) {
                            ShopUtil.shopJumpByUrl(getContext(), ad.getUrl());
                            break;
                        }
                    }
                }
            }
        });

        rl_sign_in_days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //签到日历
                Intent intent = new Intent(context, SignInCalendarActivity.class);
                context.startActivity(intent);
            }
        });




    }

    /**
     * One timestamp shared by both balls, so a tap on either ball within 500 ms of the last
     * accepted tap on either is ignored.
     */
    private long lastClickTime;

    /**
     * Only an accepted click updates lastClickTime, so rapid taps are measured from the first one.
     * Accepted at 1000, a tap at 1300 (300 ms) is ignored and the time stays 1000; a tap at 1600
     * (600 ms) is accepted. A difference of 0 or less counts as not fast.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isFastDoubleClick()) {
                // 双击事件
                Log.d("centerReceive", "centerReceive isFastDoubleClick= true");
            } else {
                Log.d("centerReceive", "centerReceive isFastDoubleClick= false");

                //检测网络是否连接
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    //没有连接
                    ToastUtils.showToast("网络未连接，请检查");
                    return;
                }
                // The tag is the CheersTopList stored by setBallData; a ball that has not received
                // data yet does nothing past this point.
                if (v.getTag() != null) {
                    TaskCenterHome.CheersTopList item = (TaskCenterHome.CheersTopList) v.getTag();
                    if (item != null) {
                        // Sends
                        // {"click_detail":{"task_button_name":"toptasks","content":task_no}},
                        // serialized with fastjson. It runs before the state check, so every
                        // tapped ball with data is reported, whatever its state.
                        Map<String, Object> params2 = new HashMap<>();
                        params2.put("task_button_name", "toptasks");
                        params2.put("content", item.getTask_no());
                        Map<String, Object> updata = new HashMap<>();
                        updata.put("click_detail", params2);
                        Utils.reqesutNewReportAgent(v.getContext(), MobclickAgentReportConstent.TASK_CLICK_DETAIL, JSON.toJSONString(updata));


                        // The state must be non-null. Any state other than "0" or "1" does nothing
                        // beyond the report above.
                        if (item.getState().equals("0")) {
                            //去完成
                            if (item.getTask_url() != null) {
                                TaskCenterUtils.setCurrentTaskInfo(item.getTask_no(), item.getKeeptime());
                                //应用内链接（直播互动游戏、领券中心除外）跳转前开始任务计时
                                String task_url = item.getTask_url();
                                if (task_url.contains("yxcheersmall://yuexiang")&&!task_url.contains("liveinteractivegames")&&!task_url.contains("CouponCenter")) {
                                    TaskManager.Instance.startTaskTimer();

                                }
                                ShopUtil.shopJumpByUrl(getContext(), item.getTask_url());
                            }

                        } else if (item.getState().equals("1")) {
                            //正在领取中
                            if (isCenterReceive) {
                                return;
                            }
                            //领取积分
                            TaskCenterUtils.centerReceive(item.getTask_no(), new TaskCenterUtils.CenterReceiveListener() {
                                @Override
                                public void onSuccess() {
                                    if (v instanceof ViewTaskCenterBall) {
                                        ((ViewTaskCenterBall) v).setBallBg(R.drawable.task_center_ball_finish_bg);
                                    }

                                    if (signInFragment != null) {
                                        signInFragment.refreshData();
                                    }
                                    isCenterReceive = false;
                                }

                                @Override
                                public void onFailure() {
                                    // A failed claim only clears the flag, so the same ball can be
                                    // tapped again to retry.
                                    isCenterReceive = false;
                                }
                            });
                            isCenterReceive = true;
                        }
                    }
                }

            }

        }
    }


    /**
     * Moves the view toward the points counter while scaling it to zero over 500 ms. end_x is the
     * counter's x minus the view's x plus half the counter's width; for example, a counter at x
     * 300 with width 200 and a view at x 50 give 350. setPoints runs as soon as the animation
     * starts, not when it ends.
     */
    private void startAddPointsAnim(View view) {
        float end_x = mViewSignInPoints.getX() - view.getX() + mViewSignInPoints.getWidth() / 2;
        float end_y = view.getY() - mViewSignInPoints.getY() - mViewSignInPoints.getHeight();
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(view, "translationX", 0f, end_x);
        ObjectAnimator moveInY = ObjectAnimator.ofFloat(view, "translationY", 0f, end_y);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0f);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(moveIn, moveInY, alpha, alpha2);
        animSet.setDuration(500);
        animSet.start();

        setPoints("1000");
    }

    /**
     * All four slots are hidden first (INVISIBLE keeps their layout space), then only slots with a
     * matching cube_sky are shown. Values outside 0 to 3 are ignored, and a null or empty list
     * leaves every slot hidden. If two ads share a slot, the later one's image is loaded, but a
     * tap opens the earlier one.
     */
    public void setAds(List<TaskCenterSignplanComponents.Ad> ads) {
        sign_in_item_icon0.setVisibility(View.INVISIBLE);
        sign_in_item_icon1.setVisibility(View.INVISIBLE);
        sign_in_item_icon2.setVisibility(View.INVISIBLE);
        sign_in_item_icon3.setVisibility(View.INVISIBLE);
        this.ads = ads;
        if (ads != null) {
            if (ads.size() != 0) {
                for (TaskCenterSignplanComponents.Ad item : ads) {
                    if (item.getCube_sky() == 0) {
                        sign_in_item_icon0.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(item.getImg()).into(sign_in_item_icon0);
                    } else if (item.getCube_sky() == 1) {
                        sign_in_item_icon1.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(item.getImg()).into(sign_in_item_icon1);
                    } else if (item.getCube_sky() == 2) {
                        sign_in_item_icon2.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(item.getImg()).into(sign_in_item_icon2);
                    } else if (item.getCube_sky() == 3) {
                        sign_in_item_icon3.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(item.getImg()).into(sign_in_item_icon3);
                    }
                }

            }

        }

    }

    /**
     * The balls are only ever made visible here, never hidden. If a later call brings fewer items,
     * an earlier ball stays visible with its old data and tag. The fragment is stored even when
     * data is null.
     */
    public void setBallData(SignInCenterFragment signInFragment, TaskCenterHome.CheersTop data) {
        this.signInFragment = signInFragment;
        if (data != null) {
            if (data.getList() != null) {
                if (data.getList().size() >= 1) {
                    //设置
                    vtc_ball1.setVisibility(View.VISIBLE);

                    vtc_ball1.setData(data.getList().get(0));
                    vtc_ball1.setTag(data.getList().get(0));
                }

                if (data.getList().size() >= 2) {
                    vtc_ball2.setVisibility(View.VISIBLE);
                    vtc_ball2.setData(data.getList().get(1));
                    vtc_ball2.setTag(data.getList().get(1));
                }
            }

        }

    }


    public void setPoints(String PointsStr) {
        if (mViewSignInPoints != null) {
            mViewSignInPoints.setPoints(PointsStr);
        }
    }


    public void setRabbitIcon(String url) {
        // A null or empty URL keeps the current mascot image.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (sign_in_rabbit_icon != null) {
            Glide.with(getContext()).load(url).into(sign_in_rabbit_icon);
        }
    }

    public void setSignInDay(int days) {
        if (tv_sign_in_day != null) {
            // The count is shown as a plain decimal number.
            tv_sign_in_day.setText(String.valueOf(days));
        }
    }
}
