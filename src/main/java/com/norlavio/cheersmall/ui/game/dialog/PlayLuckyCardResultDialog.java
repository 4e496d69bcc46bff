/*
 * Shows the non-cancelable result of a lucky-card round: up to three revealed cards with right or
 * wrong borders, a headline and summary about coupons won, the coupon rows and the round number.
 * The caller passes a result object to setResultData, which unpacks it and fills each area through
 * its own update method. Coupon taps open CouponProductActivity for that coupon's ID, and the OK
 * text dismisses the dialog. The coupon list handed to updateCouponInfo is kept in a field so
 * later taps can map a row to its coupon.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.game.entity.CardInfo;
import com.norlavio.cheersmall.ui.game.entity.CardResultInfo;

import java.util.List;

public class PlayLuckyCardResultDialog extends Dialog {

    /**
     * Views for the first card slot, filled from index 0 of the card list; the groups ending in 1
     * and 2 below serve indexes 1 and 2.
     */
    @BindView(R.id.play_card_result_layout)
    RelativeLayout playCardResultLayout;
    @BindView(R.id.play_card_content_img)
    ImageView playCardContentImg;
    @BindView(R.id.play_card_top_left_text)
    TextView playCardTopLeftText;
    @BindView(R.id.play_card_bottom_right_text)
    TextView playCardBottomRightText;
    @BindView(R.id.play_card_result_broder_bg)
    FrameLayout playCardResultBroderBg;
    @BindView(R.id.play_card_result_layout1)
    RelativeLayout playCardResultLayout1;
    @BindView(R.id.play_card_content_img1)
    ImageView playCardContentImg1;
    @BindView(R.id.play_card_top_left_text1)
    TextView playCardTopLeftText1;
    @BindView(R.id.play_card_bottom_right_text1)
    TextView playCardBottomRightText1;
    @BindView(R.id.play_card_result_broder_bg1)
    FrameLayout playCardResultBroderBg1;
    @BindView(R.id.play_card_result_layout2)
    RelativeLayout playCardResultLayout2;
    @BindView(R.id.play_card_content_img2)
    ImageView playCardContentImg2;
    @BindView(R.id.play_card_top_left_text2)
    TextView playCardTopLeftText2;
    @BindView(R.id.play_card_bottom_right_text2)
    TextView playCardBottomRightText2;
    @BindView(R.id.play_card_result_broder_bg2)
    FrameLayout playCardResultBroderBg2;
    @BindView(R.id.card_result_hint_tv)
    TextView cardResultHintTv;
    @BindView(R.id.card_result_sub_text)
    TextView cardResultSubText;
    /**
     * updateCouponInfo fills cardCouponName/DesTv1-3 for three coupons, the Two views for two
     * coupons and the One views for one coupon. It shows cardCouponThreeLayout,
     * cardCouponTwoLayout or cardCouponOneLayout to match.
     */
    @BindView(R.id.card_coupon_des_tv1)
    TextView cardCouponDesTv1;
    @BindView(R.id.card_coupon_use_tv1)
    TextView cardCouponUseTv1;
    @BindView(R.id.card_coupon_one_layout)
    LinearLayout cardCouponOneLayout;
    @BindView(R.id.card_coupon_name_tv1)
    TextView cardCouponNameTv1;
    @BindView(R.id.card_coupon_layout1)
    LinearLayout cardCouponLayout1;
    @BindView(R.id.card_coupon_des_tv2)
    TextView cardCouponDesTv2;
    @BindView(R.id.card_coupon_use_tv2)
    TextView cardCouponUseTv2;
    @BindView(R.id.card_coupon_layout2)
    LinearLayout cardCouponLayout2;
    @BindView(R.id.play_card_no_coupon_layout)
    LinearLayout playCardNoCouponLayout;
    @BindView(R.id.card_coupon_name_tv2)
    TextView cardCouponNameTv2;
    @BindView(R.id.card_coupon_des_tv3)
    TextView cardCouponDesTv3;
    @BindView(R.id.card_coupon_use_tv3)
    TextView cardCouponUseTv3;
    @BindView(R.id.card_coupon_layout3)
    LinearLayout cardCouponLayout3;
    @BindView(R.id.card_coupon_name_tv3)
    TextView cardCouponNameTv3;
    @BindView(R.id.card_coupon_three_layout)
    LinearLayout cardCouponThreeLayout;
    @BindView(R.id.play_card_ok_text)
    TextView playCardOkText;
    @BindView(R.id.play_result_coupon_info_tv)
    TextView playResultCouponInfoTv;
    @BindView(R.id.card_coupon_two_layout)
    LinearLayout cardCouponTwoLayout;
    @BindView(R.id.card_coupon_two_layout1)
    LinearLayout cardCouponTwoLayout1;
    @BindView(R.id.card_coupon_use_one_tv1)
    TextView cardCouponUseOneTv1;
    @BindView(R.id.card_coupon_des_one_tv1)
    TextView cardCouponDesOneTv1;
    @BindView(R.id.card_coupon_name_one_tv1)
    TextView cardCouponNameOneTv1;
    @BindView(R.id.card_coupon_two_layout2)
    LinearLayout cardCouponTwoLayout2;
    @BindView(R.id.card_coupon_use_two_tv2)
    TextView cardCouponUseTwoTv2;
    @BindView(R.id.card_coupon_des_two_tv2)
    TextView cardCouponDesTwoTv2;
    @BindView(R.id.card_coupon_name_two_tv2)
    TextView cardCouponNameTwoTv2;
    @BindView(R.id.card_coupon_use_two_tv1)
    TextView cardCouponUseTwoTv1;
    @BindView(R.id.card_coupon_des_two_tv1)
    TextView cardCouponDesTwoTv1;
    @BindView(R.id.card_coupon_name_two_tv1)
    TextView cardCouponNameTwoTv1;

    /**
     * Used for Glide image loads and to start the coupon activity.
     */
    private Context context;
    /**
     * Null until updateCouponInfo stores a list; onViewClicked reads it to turn a tapped row into
     * a coupon ID, checking the size first.
     */
    private List<CardResultInfo.DataBean.ContentBean.CouponInfo> couponList;

    public PlayLuckyCardResultDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;

        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_play_luck_card_result_layout);
        // Binds the fields and the onViewClicked handler; it must come after setContentView so the
        // views exist.
        ButterKnife.bind(this);
    }

    private void updateCardInfo(List<CardInfo> cardList) {
        // Fills at most three fixed slots from indexes 0, 1 and 2; extra cards are ignored, and a
        // null or empty list changes nothing.
        if (cardList != null && cardList.size() > 0) {
            //第一个
            CardInfo cardInfo = cardList.get(0);
            // A null entry skips its slot entirely, leaving that slot as the layout defines it.
            if (cardInfo != null) {
                String cardImg = cardInfo.getCardImg();
                // With no image URL the image view is left untouched; otherwise Glide shows
                // default_stand_bg while loading and on failure.
                if (!TextUtils.isEmpty(cardImg)) {
                    DrawableTypeRequest<String> imageRequest = Glide.with(context).load(cardImg);
                    imageRequest.crossFade();
                    imageRequest.placeholder(R.drawable.default_stand_bg);
                    imageRequest.error(R.drawable.default_stand_bg);
                    imageRequest.into(playCardContentImg);
                }
                int cardNum = cardInfo.getCardNum();
                playCardResultLayout.setVisibility(View.VISIBLE);
                // isAnswer 0 picks the wrong-guess border; any other value, such as 1, picks the
                // right-guess border.
                if (cardInfo.getIsAnswer() == 0) {
                    playCardResultBroderBg.setBackgroundResource(R.drawable.play_card_error_border_bg);
                } else {
                    playCardResultBroderBg.setBackgroundResource(R.drawable.play_card_right_border_bg);
                }
                // The number appears in two corners: cardNum 7 shows 7 top-left and bottom-right.
                playCardTopLeftText.setText(String.valueOf(cardNum));
                playCardBottomRightText.setText(String.valueOf(cardNum));
            }

            //第二个
            if (cardList.size() > 1) {
                CardInfo cardInfo1 = cardList.get(1);
                if (cardInfo1 != null) {
                    String cardImg = cardInfo1.getCardImg();
                    if (!TextUtils.isEmpty(cardImg)) {
                        // Same loading rules as the first slot: no URL means no request, and
                        // placeholder and error both use default_stand_bg.
                        DrawableTypeRequest<String> imageRequest = Glide.with(context).load(cardImg);
                        imageRequest.crossFade();
                        imageRequest.placeholder(R.drawable.default_stand_bg);
                        imageRequest.error(R.drawable.default_stand_bg);
                        imageRequest.into(playCardContentImg1);
                    }
                    int cardNum1 = cardInfo1.getCardNum();
                    playCardResultLayout1.setVisibility(View.VISIBLE);
                    playCardTopLeftText1.setText(String.valueOf(cardNum1));
                    playCardBottomRightText1.setText(String.valueOf(cardNum1));
                    if (cardInfo1.getIsAnswer() == 0) {
                        playCardResultBroderBg1.setBackgroundResource(R.drawable.play_card_error_border_bg);
                    } else {
                        playCardResultBroderBg1.setBackgroundResource(R.drawable.play_card_right_border_bg);
                    }
                }
            }

            //第三个
            if (cardList.size() > 2) {
                CardInfo cardInfo2 = cardList.get(2);
                if (cardInfo2 != null) {
                    String cardImg = cardInfo2.getCardImg();
                    if (!TextUtils.isEmpty(cardImg)) {
                        DrawableTypeRequest<String> imageRequest = Glide.with(context).load(cardImg);
                        imageRequest.crossFade();
                        imageRequest.placeholder(R.drawable.default_stand_bg);
                        imageRequest.error(R.drawable.default_stand_bg);
                        imageRequest.into(playCardContentImg2);
                    }
                    int cardNum2 = cardInfo2.getCardNum();
                    playCardResultLayout2.setVisibility(View.VISIBLE);
                    playCardTopLeftText2.setText(String.valueOf(cardNum2));
                    playCardBottomRightText2.setText(String.valueOf(cardNum2));
                    if (cardInfo2.getIsAnswer() == 0) {
                        playCardResultBroderBg2.setBackgroundResource(R.drawable.play_card_error_border_bg);
                    } else {
                        playCardResultBroderBg2.setBackgroundResource(R.drawable.play_card_right_border_bg);
                    }
                }
            }
        }

    }

    private void updateCouponInfo(List<CardResultInfo.DataBean.ContentBean.CouponInfo> couponList) {
        // Stored so that onViewClicked maps taps on the displayed rows to these same list entries.
        this.couponList = couponList;
        // Hidden whenever this method shows any coupons.
        playCardNoCouponLayout.setVisibility(View.GONE);
        // The branches test the largest size first: 5 coupons show the three-row group with
        // entries 0 to 2, 2 coupons show the two-row group, and 1 coupon shows the one-row group.
        // Each row gets getCouponShowName in its name view and getCouponName in its description
        // view.
        if (couponList != null && couponList.size() >= 3) {
            cardCouponThreeLayout.setVisibility(View.VISIBLE);

            cardCouponNameTv1.setText(couponList.get(0).getCouponShowName());
            cardCouponDesTv1.setText(couponList.get(0).getCouponName());

            cardCouponNameTv2.setText(couponList.get(1).getCouponShowName());
            cardCouponDesTv2.setText(couponList.get(1).getCouponName());

            cardCouponNameTv3.setText(couponList.get(2).getCouponShowName());
            cardCouponDesTv3.setText(couponList.get(2).getCouponName());
        } else if (couponList != null && couponList.size() >= 2) {
            cardCouponTwoLayout.setVisibility(View.VISIBLE);

            cardCouponNameTwoTv1.setText(couponList.get(0).getCouponShowName());
            cardCouponDesTwoTv1.setText(couponList.get(0).getCouponName());

            cardCouponNameTwoTv2.setText(couponList.get(1).getCouponShowName());
            cardCouponDesTwoTv2.setText(couponList.get(1).getCouponName());
        } else if (couponList != null && couponList.size() >= 1) {
            cardCouponOneLayout.setVisibility(View.VISIBLE);

            cardCouponNameOneTv1.setText(couponList.get(0).getCouponShowName());
            cardCouponDesOneTv1.setText(couponList.get(0).getCouponName());
        }
    }

    private void updateSubText(int whichGame) {

        // whichGame 2 gives the label 第2局.
        cardResultSubText.setText("第" + whichGame + "局");
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.card_coupon_layout1, R.id.card_coupon_layout2, R.id.card_coupon_layout3,
            R.id.card_coupon_use_tv1, R.id.card_coupon_use_tv2, R.id.card_coupon_use_tv3,
            R.id.play_card_ok_text, R.id.card_coupon_use_two_tv1, R.id.card_coupon_use_one_tv1,
            R.id.card_coupon_two_layout1, R.id.card_coupon_use_two_tv2, R.id.card_coupon_two_layout2,
            R.id.card_coupon_one_layout})
    public void onViewClicked(View view) {
        // The IDs are grouped by the list index they open: six IDs open index 0, four open index 1
        // and two open index 2. The size checks stop a tap from reading past a shorter or missing
        // list.
        switch (view.getId()) {
            case R.id.card_coupon_layout1:
            case R.id.card_coupon_use_tv1:
            case R.id.card_coupon_two_layout1:
            case R.id.card_coupon_use_two_tv1:
            case R.id.card_coupon_use_one_tv1:
            case R.id.card_coupon_one_layout:
                if (couponList != null && couponList.size() > 0) {
                    goToUser(couponList.get(0).getCouponId());
                }
                break;

            case R.id.card_coupon_layout2:
            case R.id.card_coupon_use_tv2:
            case R.id.card_coupon_two_layout2:
            case R.id.card_coupon_use_two_tv2:
                if (couponList != null && couponList.size() > 1) {
                    goToUser(couponList.get(1).getCouponId());
                }
                break;

            case R.id.card_coupon_layout3:
            case R.id.card_coupon_use_tv3:
                if (couponList != null && couponList.size() > 2) {
                    goToUser(couponList.get(2).getCouponId());
                }

                break;

            case R.id.play_card_ok_text:
                dismiss();
                break;
        }
    }

    private void goToUser(String couponId) {
        // A null or empty ID starts nothing; otherwise the ID travels to CouponProductActivity as
        // the "couponId" extra.
        if (!TextUtils.isEmpty(couponId)) {
            Intent intent = new Intent(context, CouponProductActivity.class);
            intent.putExtra("couponId", couponId);
            context.startActivity(intent);
        }
    }

    public void setResultData(CardResultInfo.DataBean resultData) {
        // Null data or null content leaves the dialog unchanged.
        if (resultData != null) {
            CardResultInfo.DataBean.ContentBean contentBean = resultData.getContent();
            if (contentBean != null) {
                //全部赢得的积分
                contentBean.getAllWinIntegral();
                //卡牌数据
                List<CardInfo> cardList = contentBean.getCardList();
                //用户当前总积分数
                contentBean.getNowTotalIntegral();
                //本次赢得积分数
                contentBean.getRealWinIntegral();
                //回答正确的卡牌数
                int rightNum = contentBean.getRightNum();
                //当前是第几局游戏
                int whichGame = contentBean.getWhichGame();
                //领取到优惠券的张数
                int getCouponNum = contentBean.getGetCouponNum();

                // Runs before updateCouponInfo so that a non-empty coupon list can hide the
                // no-coupon layout shown here. For example, with getCouponNum 0 and one coupon in
                // the list, this call shows that layout and updateCouponInfo hides it again.
                updateResultHint(getCouponNum);

                //优惠券数据
                List<CardResultInfo.DataBean.ContentBean.CouponInfo> couponList = contentBean.getCouponList();
                // A null or empty list skips updateCouponInfo, so the couponList field keeps its
                // previous value and this call makes no coupon group visible.
                if (couponList != null && couponList.size() > 0) {
                    updateCouponInfo(couponList);
                }
                // Cards are filled whether or not any coupons came back.
                updateCardInfo(cardList);

                // The coupon count is passed as text, e.g. 2 becomes "2", for insertion into the
                // HTML sentence.
                updateCouponHintTv(rightNum, String.valueOf(getCouponNum));

                updateSubText(whichGame);
            }
        }

    }

    public void updateCouponHintTv(int rightNum, String couponNum) {
        // A zero or negative rightNum gives the plain no-luck message. Otherwise Html.fromHtml
        // turns the font tags into coloured spans: rightNum 2 and couponNum "1" show 2 and 1 in
        // #FE705D within the sentence.
        if (rightNum <= 0) {
            playResultCouponInfoTv.setText("未猜对幸运牌，未获得优惠劵奖励。");
        } else {
            Spanned spanned = Html.fromHtml("猜对<font color='#FE705D'>" + rightNum +
                    "</font>个幸运牌，包含<font color='#FE705D'>" + couponNum + "</font>张优惠劵！");
            playResultCouponInfoTv.setText(spanned);
        }

    }

    public void updateResultHint(int getCouponNum) {
        // A zero or negative count shows the no-coupon headline and the no-coupon layout. A
        // positive count changes only the headline and leaves that layout's visibility as it was.
        if (getCouponNum <= 0) {
            cardResultHintTv.setText("未获得优惠劵");
            playCardNoCouponLayout.setVisibility(View.VISIBLE);
        } else {
            cardResultHintTv.setText("恭喜获得优惠券");
        }
    }

    /**
     * Same setup as the one-argument constructor, but with a theme chosen by the caller.
     */
    public PlayLuckyCardResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        init();
        initView();
    }

    protected PlayLuckyCardResultDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

        init();
        initView();
    }

}
