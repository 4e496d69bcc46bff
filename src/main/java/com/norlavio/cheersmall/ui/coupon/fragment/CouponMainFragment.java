/*
 * Runs the user's coupon screen: a three-page ViewPager of child fragments (unused, used,
 * expired), an underline under the selected tab, a row of footer buttons, and an advertising area.
 * initBefore fills the page list, and initdata then builds the pager from it and starts the ad
 * request. Tab taps and swipes both move the pager, and onPageSelected records the page in the
 * shared position field. That field decides which child fragment reSetRequest reloads when the
 * screen resumes, when the coupon center returns, or when the exchange dialog reports a result.
 * The ad reply chooses between a single image and a rotating banner, and can also open a
 * full-screen popup.
 */
package com.norlavio.cheersmall.ui.coupon.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.view.AdView;
import com.norlavio.cheersmall.ui.coupon.adapter.CouponMainAdapter;
import com.norlavio.cheersmall.ui.coupon.dialog.ExchangeCouponInfoDialog;
import com.norlavio.cheersmall.ui.coupon.entity.CouponResultBean;
import com.norlavio.cheersmall.ui.couponnew.activity.NewCouponCenterActivity;
import com.norlavio.cheersmall.ui.couponnew.view.CouponBannerView;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.aspect.AspectRatioRelativeLayout;
import com.norlavio.cheersmall.view.banner.BannerClickListener;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponMainFragment extends BaseFragment {

    private final String TAG = CouponMainFragment.class.getSimpleName();
    @BindView(R.id.coupon_unuse_line)
    View couponUnuseLine;
    @BindView(R.id.coupon_used_line)
    View couponUsedLine;
    @BindView(R.id.coupon_overdue_line)
    View couponOverdueLine;
    @BindView(R.id.coupon_info_content_vp)
    ViewPager couponInfoContentVp;
    @BindView(R.id.footer_btn_layout)
    LinearLayout footerBtnLayout;
    @BindView(R.id.id_mine_banner_asp_rl)
    AspectRatioRelativeLayout id_mine_banner_asp_rl;
    @BindView(R.id.home_mine_advert_banner)
    CouponBannerView home_mine_advert_banner;
    @BindView(R.id.one_ad_img)
    ImageView oneAdImg;
    private CouponMainAdapter couponMainAdapter;
    /**
     * Page order matters: indices 0, 1 and 2 must stay unused, used and expired, because
     * onPageSelected, the switch methods and both refresh paths address pages by these numbers.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Skips the reload on the first onResume, which follows initial setup. Every later resume
     * reloads the current page, including the direct call made by the exchange dialog's callback.
     */
    private boolean isFrist = true;
    /**
     * Index of the selected page, written by onPageSelected; it starts at 0, the pager's initial
     * page.
     */
    private int position = 0;

    @Override
    public int setContentView() {
        return R.layout.fragment_coupon_main_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initBefore() {

        // The list must be complete before initdata runs, because the adapter and the offscreen
        // limit both read it there.
        fragments.add(new CouponUnuseFragment());
        fragments.add(new CouponUsedFragment());
        fragments.add(new CouponOverFragment());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initdata() {

        couponMainAdapter = new CouponMainAdapter(getChildFragmentManager(), fragments);
        couponInfoContentVp.setAdapter(couponMainAdapter);
        // A limit equal to the page count (3) keeps every page attached once created, so the
        // instances in fragments stay the ones on screen when reSetRequest is called on them.
        couponInfoContentVp.setOffscreenPageLimit(fragments.size());

        couponInfoContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Runs for swipes and for setCurrentItem calls that change the page. It stores the
            // page, reports that tab's event and moves the underline; an index outside 0-2 only
            // updates position.
            @Override
            public void onPageSelected(int p) {
                position = p;
                if (p == 0) {
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_NOUSE_BUTTON, "");
                    couponUnuseLine.setVisibility(View.VISIBLE);
                    couponUsedLine.setVisibility(View.INVISIBLE);
                    couponOverdueLine.setVisibility(View.INVISIBLE);
                } else if (p == 1) {
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_ALREADYUSE_BUTTON, "");
                    couponUnuseLine.setVisibility(View.INVISIBLE);
                    couponUsedLine.setVisibility(View.VISIBLE);
                    couponOverdueLine.setVisibility(View.INVISIBLE);
                } else if (p == 2) {
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_PAST_BUTTON, "");
                    couponUnuseLine.setVisibility(View.INVISIBLE);
                    couponUsedLine.setVisibility(View.INVISIBLE);
                    couponOverdueLine.setVisibility(View.VISIBLE);
                }
            }
        });

        updateShowLayout();

        // One ad request per initdata; the callback fills the ad area whenever the reply arrives.
        querySearchAdData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code given when the coupon center opens; the reload runs only if
        // that activity also returns 1024 as its result code. Only the selected page is reloaded,
        // and the instanceof check confirms that the list slot holds the expected page type.
        if (requestCode == 1024 && resultCode == 1024) {
            if (position == 0) {
                Fragment f = fragments.get(position);
                if (f instanceof CouponUnuseFragment) {
                    ((CouponUnuseFragment) f).reSetRequest();
                }
            } else if (position == 1) {
                Fragment f = fragments.get(position);
                if (f instanceof CouponUsedFragment) {
                    ((CouponUsedFragment) f).reSetRequest();
                }
            } else if (position == 2) {
                Fragment f = fragments.get(position);
                if (f instanceof CouponOverFragment) {
                    ((CouponOverFragment) f).reSetRequest();
                }
            }
        }
    }

    @OnClick({R.id.coupon_unuse_tv, R.id.coupon_overdue_tv, R.id.coupon_used_tv, R.id.coupon_center_layout,
            R.id.coupon_unuse_layout, R.id.coupon_overdue_layout, R.id.coupon_used_layout, R.id.coupon_back_layout})
    public void onClick(View v) {
        // A tab's text label and its surrounding layout share a case, so tapping either one
        // switches to the same page.
        switch (v.getId()) {
            case R.id.coupon_back_layout:
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            case R.id.coupon_unuse_tv:
            case R.id.coupon_unuse_layout:
                switchUnUseCouponPage();
                break;
            case R.id.coupon_used_tv:
            case R.id.coupon_used_layout:
                switchUsedCouponPage();
                break;
            case R.id.coupon_overdue_tv:
            case R.id.coupon_overdue_layout:
                switchOverdueCouponPage();
                break;
            case R.id.coupon_center_layout:
                // Reports the coupon center tap with the user id, then opens it under request code
                // 1024, whose result onActivityResult handles.
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_GETCOUPONCENTER_BUTTON, Utils.getUserId());
                startActivityForResult(new Intent(mActivity, NewCouponCenterActivity.class), 1024);
                break;
        }
    }

    /**
     * Sets the underline at once rather than waiting for onPageSelected. When page 0 is already
     * current, setCurrentItem changes nothing and onPageSelected does not fire, so the event is
     * reported here; otherwise onPageSelected reports it, giving one report per tap.
     */
    private void switchUnUseCouponPage() {
        couponUnuseLine.setVisibility(View.VISIBLE);
        couponUsedLine.setVisibility(View.INVISIBLE);
        couponOverdueLine.setVisibility(View.INVISIBLE);
        // 滚动到指定位置
        if (couponInfoContentVp.getCurrentItem() == 0) {
            Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_NOUSE_BUTTON, "");
        }
        couponInfoContentVp.setCurrentItem(0, true);
    }

    /**
     * Same pattern for page 1: the event is reported here only when page 1 is already current.
     */
    private void switchUsedCouponPage() {
        couponUnuseLine.setVisibility(View.INVISIBLE);
        couponUsedLine.setVisibility(View.VISIBLE);
        couponOverdueLine.setVisibility(View.INVISIBLE);
        if (couponInfoContentVp.getCurrentItem() == 1) {
            Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_ALREADYUSE_BUTTON, "");
        }
        couponInfoContentVp.setCurrentItem(1, true);
    }

    /**
     * Same pattern for page 2, the expired tab.
     */
    private void switchOverdueCouponPage() {
        couponUnuseLine.setVisibility(View.INVISIBLE);
        couponUsedLine.setVisibility(View.INVISIBLE);
        couponOverdueLine.setVisibility(View.VISIBLE);
        if (couponInfoContentVp.getCurrentItem() == 2) {
            Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_PAST_BUTTON, "");
        }
        couponInfoContentVp.setCurrentItem(2, true);
    }

    @Override
    public void onDestroyView() {
        // The popup is shown on the activity's window, not inside this fragment's view, so it is
        // dismissed here before the view goes away.
        if (pwAd != null && pwAd.isShowing()) {
            pwAd.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFrist) {
            isFrist = false;
            return;
        }
        // Reloads only the selected page; for example, with position 2 only
        // CouponOverFragment.reSetRequest runs.
        if (position == 0) {
            Fragment f = fragments.get(position);
            if (f instanceof CouponUnuseFragment) {
                ((CouponUnuseFragment) f).reSetRequest();
            }
        } else if (position == 1) {
            Fragment f = fragments.get(position);
            if (f instanceof CouponUsedFragment) {
                ((CouponUsedFragment) f).reSetRequest();
            }
        } else if (position == 2) {
            Fragment f = fragments.get(position);
            if (f instanceof CouponOverFragment) {
                ((CouponOverFragment) f).reSetRequest();
            }
        }
    }

    /**
     * 更新底部按钮
     */
    public void updateButtonInfo(List<CouponResultBean.Result.BtnBean> list) {
        // The field is null before the views are bound and after unbind, and the call is then
        // ignored.
        if (footerBtnLayout == null) return;
        // A null or empty list hides the row. A non-empty list rebuilds it from scratch, with one
        // equal-width child per bean.
        if (list != null && list.size() > 0) {
            footerBtnLayout.removeAllViews();
            int index = 0;
            for (final CouponResultBean.Result.BtnBean btnBean : list) {
                View childView = LayoutInflater.from(mActivity).inflate(R.layout.coupon_bottom_btn_layout, null);
                TextView btnTitleTv = (TextView) childView.findViewById(R.id.btn_title_tv);
                btnTitleTv.setText(btnBean.getTitle());
                TextView btnMarkTv = (TextView) childView.findViewById(R.id.btn_mark_tv);
                btnMarkTv.setText(btnBean.getMark());
                GradientDrawable bgLayout = new GradientDrawable();
                // getColor() must be a string Color.parseColor accepts, such as #FF5000; otherwise
                // parseColor throws and the rest of the loop does not run.
                bgLayout.setColor(Color.parseColor(btnBean.getColor()));
                bgLayout.setCornerRadius(Utils.dip2px(8));
                btnMarkTv.setBackground(bgLayout);

                // Divider after every button except the last; with three buttons, indexes 0 and 1
                // show it.
                if (index != (list.size() - 1)) {
                    childView.findViewById(R.id.btn_line).setVisibility(View.VISIBLE);
                }
                // The second button's URL is overwritten on the bean with a marker, whatever the
                // server sent, so its tap opens the exchange dialog instead of a jump. A list with
                // a single button gets no marker.
                if (index == 1) {
                    btnBean.setUrl("ExchangeCouponInfoDialog");
                }
                // Width 0 with weight 1 splits the row evenly, so three buttons each take a third;
                // each is 60dp tall.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, Utils.dip2px(60));
                layoutParams.weight = 1.0f;
                childView.setLayoutParams(layoutParams);
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read at tap time, so the marker set above applies. An empty
                        // URL makes the tap do nothing.
                        String url = btnBean.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            if (TextUtils.equals(url, "ExchangeCouponInfoDialog")) {
                                showCouponInfoDialog();
                            } else {
                                ShopUtil.shopJumpByUrl(mActivity, url);
                            }
                        }
                    }
                });
                footerBtnLayout.addView(childView);
                index++;
            }
        } else {
            footerBtnLayout.setVisibility(View.GONE);
        }
    }

    private void updateShowLayout() {

    }

    ExchangeCouponInfoDialog mExchangeCouponInfoDialog;

    /**
     * 兑换
     */
    private void showCouponInfoDialog() {
        // A new dialog is built on every tap. Its result callback calls onResume directly, and
        // because isFrist is false by then, that call reloads the selected page.
        mExchangeCouponInfoDialog = new ExchangeCouponInfoDialog(mActivity);
        mExchangeCouponInfoDialog.setResultListenr(new ExchangeCouponInfoDialog.ResultListenr() {
            @Override
            public void updateResult() {
                onResume();
            }
        });
        mExchangeCouponInfoDialog.show();
    }

    private void querySearchAdData() {

        HashMap<String, String> paramaps = new HashMap<>();
        paramaps.put("token", Utils.getToken());
        paramaps.put("advposition", "10");// 10 优惠券页广告

        ParamsApi.getAdvList(paramaps).execute(new ResponseCallback<ShopAdResult>() {
            @Override
            public void onRequestSuccess(ShopAdResult bean, String message) {
                // The reply can arrive after the fragment has left its activity or its views have
                // been unbound; either check stops the callback before it touches them.
                if (getActivity() == null || oneAdImg == null) {
                    return;
                }
                if (bean != null && bean.isSuccess() && bean.getData() != null) {
                    ShopAdResult.Result advlists = bean.getData().getResult();
                    if (advlists != null) {
                        List<ShopAdData> dataLists = advlists.getSlide();
                        // A non-empty slide list picks the layout: exactly one entry shows the
                        // static image, and two or more fill the rotating banner. A null or empty
                        // list falls back to the single ad.
                        if (dataLists != null && dataLists.size() > 0) {
                            if (dataLists.size() == 1) {
                                ShopAdData dataBean = dataLists.get(0);
                                Glide.with(getActivity()).load(dataBean.getThumb()).into(oneAdImg);
                                final String link = dataBean.getLink();
                                // Taps open the link in the in-app web view with an empty title;
                                // an empty link is ignored.
                                oneAdImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!TextUtils.isEmpty(link)) {
                                            Intent intent = new Intent(getActivity(), MallWebViewActivity.class);
                                            intent.putExtra("web_title", "");
                                            intent.putExtra("web_url", link);
                                            startActivity(intent);
                                        }

                                    }
                                });
                                id_mine_banner_asp_rl.setVisibility(View.VISIBLE);
                                oneAdImg.setVisibility(View.VISIBLE);
                                home_mine_advert_banner.setVisibility(View.GONE);
                            } else {
                                oneAdImg.setVisibility(View.GONE);
                                home_mine_advert_banner.setVisibility(View.VISIBLE);
                                id_mine_banner_asp_rl.setVisibility(View.VISIBLE);
                                // Both lists are filled in the same loop, so image i and link i
                                // always belong to the same slide.
                                List<String> imgurlList = new ArrayList<>();
                                List<String> linkList = new ArrayList<>();
                                for (ShopAdData c : dataLists) {
                                    String thumb = c.getThumb();
                                    String link = c.getLink();
                                    imgurlList.add(thumb);
                                    linkList.add(link);
                                }
                                RecyclerViewBannerBase recyclerViewBanner = home_mine_advert_banner;
                                if (recyclerViewBanner != null) {
                                    recyclerViewBanner.clearData();
                                    //设置轮播图的点击事件
                                    BannerClickListener bannerListener = new BannerClickListener(getActivity(), linkList, imgurlList);
                                    home_mine_advert_banner.clearData();
                                    home_mine_advert_banner.initBannerImageView(imgurlList, bannerListener);
                                    // 开始自动滚动
                                    home_mine_advert_banner.setAutoPlaying(true);
                                }
                            }
                        } else {
                            // Fallback when there are no slides. Unlike the one-slide image, a tap
                            // here also reports the URL and image as JSON before opening the link.
                            final ShopAdData dataBean = advlists.getSingle();
                            if (dataBean != null) {
                                Glide.with(getActivity()).load(dataBean.getThumb()).into(oneAdImg);
                                final String link = dataBean.getLink();
                                oneAdImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!TextUtils.isEmpty(link)) {
                                            // Errors while building or sending the report are
                                            // caught, so a failed report never stops the page from
                                            // opening.
                                            try {
                                                Map<String, String> maps = new HashMap<>();
                                                maps.put("url", link);
                                                maps.put("img", dataBean.getThumb());
                                                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(maps));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Intent intent = new Intent(getActivity(), MallWebViewActivity.class);
                                            intent.putExtra("web_title", "");
                                            intent.putExtra("web_url", link);
                                            startActivity(intent);
                                        }

                                    }
                                });
                                oneAdImg.setVisibility(View.VISIBLE);
                                home_mine_advert_banner.setVisibility(View.GONE);
                                id_mine_banner_asp_rl.setVisibility(View.VISIBLE);
                            }
                        }

                        // The alert ad does not depend on the slide/single choice above; whenever
                        // the reply carries one, it pops up.
                        ShopAdData alertData = advlists.getAlert();
                        if (alertData != null) {
                            showAdPop(alertData);
                        }
                    }

                }
            }

            @Override
            public void onRequestFailure(String error, String requestUrl) {

            }
        });
    }

    /**
     * Current ad popup, read by onDestroyView to dismiss it; each showAdPop call replaces it with
     * a new window.
     */
    private PopupWindow pwAd;

    private void showAdPop(ShopAdData adData) {
        // The popup is not shown when the fragment has no activity or the activity is finishing,
        // since its window would be going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (adData == null) {
            return;
        }

        AdView adView = new AdView(getActivity(), AdView.SHOP_HOME_TYPE);
        pwAd = new PopupWindow(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pwAd.setFocusable(true);
        // Full-screen and focusable, so it takes touches and key presses until dismissed. It is
        // anchored to the activity's decor view rather than to this fragment's layout.
        pwAd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        // The AdView receives its window only after the window is showing. It was built with
        // SHOP_HOME_TYPE but is set to MY_ORDER_AD_TYPE before hideAd and setData run.
        adView.setParentWindow(pwAd);
        adView.setAdType(AdView.MY_ORDER_AD_TYPE);
        adView.hideAd();
        adView.setData(adData);
    }

}
