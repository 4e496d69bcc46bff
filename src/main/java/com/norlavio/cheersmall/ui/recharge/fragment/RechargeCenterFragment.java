/*
 * Hosts the recharge center screen. It has a two-page pager, with recharge at index 0 and exchange
 * at index 1. A tab header recolors as the page changes. A header area shows the cached user's
 * avatar, VIP level, nickname, VIP value, credit and gold. initBefore builds the page list,
 * initdata hands it to the pager adapter and fills the header, and initListener wires page changes
 * and the page picked from the launching intent. User data comes only from the shared cache under
 * one key; refreshCreditAndGold and refreshFirstVip let other code redraw the header and the
 * recharge tab hint.
 */
package com.norlavio.cheersmall.ui.recharge.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.notify.adapter.NotifyCommentAdapter;
import com.norlavio.cheersmall.ui.recharge.dialog.RechargeInstructionDialog;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.CacheHelper;

import java.util.ArrayList;
import java.util.List;

public class RechargeCenterFragment extends BaseFragment {

    @BindView(R.id.recharge_center_viewpager)
    ViewPager mRechargeCenterViewpager;
    @BindView(R.id.recharge_tab_tv)
    TextView mRechargeTabTv;
    @BindView(R.id.recharge_tab_line)
    View mRechargeTabLine;
    @BindView(R.id.recharge_tab_hint_tv)
    TextView mRechargeTabHintTv;
    @BindView(R.id.recharge_center_tab_exchange_tv)
    TextView mRechargeCenterTabExchangeTv;
    @BindView(R.id.recharge_exchange_tab_line)
    View mRechargeExchangeTabLine;
    @BindView(R.id.recharge_center_author_im)
    ImageView recharge_center_author_im;
    @BindView(R.id.id_vip_level_im)
    ImageView id_vip_level_im;
    @BindView(R.id.id_author_name)
    TextView id_author_name;
    @BindView(R.id.id_vip_number_tv)
    TextView id_vip_number_tv;
    @BindView(R.id.id_credit_tv)
    TextView id_credit_tv;
    @BindView(R.id.id_gold_tv)
    TextView id_gold_tv;
    @BindView(R.id.id_recharge_rl)
    RelativeLayout id_recharge_rl;
    @BindView(R.id.id_exchange_rl)
    RelativeLayout id_exchange_rl;
    @BindView(R.id.id_recharge_problem_im)
    ImageView id_recharge_problem_im;
    private NotifyCommentAdapter fragmentAdapter;
    /**
     * Page list. Its order fixes the pager indices that onPageSelected, initListener and onClick
     * hard-code as 0 and 1.
     */
    private List<Fragment> fragments;
    /**
     * Most recent instruction dialog, kept so that one still showing can be dismissed before
     * another opens.
     */
    private RechargeInstructionDialog dialog;

    @Override
    public int setContentView() {
        return R.layout.fragment_recharge_center;
    }

    @Override
    public void initBefore() {
        // Index 0 is recharge and index 1 is exchange. Reordering these adds breaks every
        // hard-coded 0/1 below.
        fragments = new ArrayList<>();
        fragments.add(new RechargeFragment());
        fragments.add(new ExchageFragment());
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {
        mRechargeCenterViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 0 is styled as the recharge tab; any other position, here only 1,
                // marks the exchange tab as selected. Selecting page 0 makes the hint VISIBLE
                // again, even if refreshFirstVip had set it to GONE.
                if (position == 0) {
                    mRechargeTabLine.setVisibility(View.VISIBLE);
                    mRechargeTabTv.setTextColor(Color.parseColor("#6a90f1"));
                    mRechargeTabHintTv.setVisibility(View.VISIBLE);
                    mRechargeExchangeTabLine.setVisibility(View.INVISIBLE);
                    mRechargeCenterTabExchangeTv.setTextColor(Color.parseColor("#c9caca"));
                } else {
                    mRechargeTabLine.setVisibility(View.INVISIBLE);
                    mRechargeTabTv.setTextColor(Color.parseColor("#c9caca"));
                    mRechargeTabHintTv.setVisibility(View.INVISIBLE);
                    mRechargeExchangeTabLine.setVisibility(View.VISIBLE);
                    mRechargeCenterTabExchangeTv.setTextColor(Color.parseColor("#6a90f1"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With no extras, the pager keeps its current item. With extras, a missing or 0
        // recharge_type opens recharge, and any other value, such as 1 or 2, opens exchange.
        if(mActivity.getIntent().getExtras() != null){
            if(mActivity.getIntent().getExtras().getInt("recharge_type",0) == 0){
                //充值页面
                mRechargeCenterViewpager.setCurrentItem(0);
            }else {
                //兑换页面
                mRechargeCenterViewpager.setCurrentItem(1);
            }
        }
    }

    @OnClick({R.id.recharge_back_layout,R.id.recharge_buy_record_tv,R.id.id_recharge_rl,R.id.id_exchange_rl,R.id.id_recharge_problem_im})
    public void onClick(View view) {
        // One handler serves every bound click, and the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.recharge_back_layout:
                // Hides the soft keyboard before finishing the host activity, and does nothing if
                // the fragment has no activity.
                if (mActivity != null) {
                    InputMethodUtils.hideSoftInput(mActivity);
                    mActivity.finish();
                }
                break;
            case R.id.recharge_buy_record_tv:
                // Only two analytics events are reported here; nothing navigates.
                Utils.reqesutReportAgent(mActivity, "chargecenter_shoprecord_click", "");
                Utils.mobclickAgent(mActivity, "buy_history", "充值详情_购买记录", "44");
                break;
            case R.id.id_recharge_rl:
                //充值页面
                mRechargeCenterViewpager.setCurrentItem(0);
                break;

            case R.id.id_exchange_rl:
                //兑换页面
                mRechargeCenterViewpager.setCurrentItem(1);
                break;
            case R.id.id_recharge_problem_im:
                //充值说明弹窗
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                this.dialog = new RechargeInstructionDialog(this.mActivity);
                this.dialog.show();
                break;
        }
    }

    @Override
    public void initdata() {
        // Depends on the fragments built in initBefore. The child fragment manager ties the two
        // pages to this fragment.
        fragmentAdapter = new NotifyCommentAdapter(getChildFragmentManager(), fragments, null);
        mRechargeCenterViewpager.setAdapter(fragmentAdapter);

        initUserCreditAndGold();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Re-reads the cache, so new values show only if the cached object has already been updated.
     */
    public void refreshCreditAndGold() {
        initUserCreditAndGold();
    }

    /**
     * Null or empty content removes the hint from the layout with GONE. Otherwise the hint is
     * shown with the given text.
     */
    public void refreshFirstVip(String content) {
        if (!TextUtils.isEmpty(content)) {
            mRechargeTabHintTv.setVisibility(View.VISIBLE);
            mRechargeTabHintTv.setText(content);
        } else {
            mRechargeTabHintTv.setVisibility(View.GONE);
        }
    }

    private void initUserCreditAndGold() {
        // If the cached account object is missing, or lacks its data, user or balance, the method
        // leaves every header view unchanged.
        AccountUserDataResult mAccountUserDataResult = (AccountUserDataResult) CacheHelper.getInstance().getObject("user_info_data");
        if (mAccountUserDataResult != null && mAccountUserDataResult.getData() != null && mAccountUserDataResult.getData()
                .getResult().getUser() != null && mAccountUserDataResult.getData().getResult().getBalance() != null) {
            // 圆形头像，加载中与失败时显示默认图
            DrawableTypeRequest<String> imageRequest = Glide.with(mActivity).load(mAccountUserDataResult.getData().getResult().getUser().getAvatar());
            imageRequest.crossFade();
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.error(R.drawable.default_stand_bg);
            imageRequest.transform(new GlideCircleTransform(mActivity));
            imageRequest.into(recharge_center_author_im);
            //头像下的等级会员
            updateUserLevel(mAccountUserDataResult.getData().getResult().getUser().getLevel());
            // A null or empty nickname is shown as an empty string.
            id_author_name.setText(TextUtils.isEmpty(mAccountUserDataResult.getData().getResult().getUser().getNickname()) ? ""
                : mAccountUserDataResult.getData().getResult().getUser().getNickname());
            //会员值
            StringBuffer vipnunber = new StringBuffer();
            // A missing VIP value renders as the label followed by "0".
            vipnunber.append("当前值")
                .append(TextUtils.isEmpty(mAccountUserDataResult.getData().getResult().getUser().getVipnum()) ? "0"
                    : mAccountUserDataResult.getData().getResult().getUser().getVipnum());
            id_vip_number_tv.setText(vipnunber.toString());
            // Empty credit shows "x 0" with a space. A present value shows "x" followed directly
            // by the Utils.getScienceNumber output, with no space. Gold follows the same rule
            // below.
            id_credit_tv.setText(
                TextUtils.isEmpty(mAccountUserDataResult.getData().getResult().getBalance().getCredit()) ? "x 0"
                    : "x" + Utils.getScienceNumber(mAccountUserDataResult.getData().getResult().getBalance().getCredit()));
            id_gold_tv.setText(
                TextUtils.isEmpty(mAccountUserDataResult.getData().getResult().getBalance().getGold()) ? "x 0" : "x" +
                    Utils.getScienceNumber(mAccountUserDataResult.getData().getResult().getBalance().getGold()));
        }
    }

    /**
     * vip 身份显示
     */
    public void updateUserLevel(int level) {
        // Returns without effect if the level view is not bound.
        if (id_vip_level_im != null) {
            switch (level) {
                case 0:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_zero);
                    break;
                case 1:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_one);
                    break;
                case 2:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_two);
                    break;
                case 3:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_three);
                    break;
                case 4:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_four);
                    break;
                case 5:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_five);
                    break;
                case 6:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_s);
                    break;
                // Level 6 and every higher level share one image, so 9 shows vip_level_s. Negative
                // levels leave the current image unchanged.
                default:
                    if (level >= 6) {
                        id_vip_level_im.setImageResource(R.drawable.vip_level_s);
                    }
                    break;
            }
        }
    }

}
