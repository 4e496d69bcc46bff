/*
 * A panel showing a video's publisher name, publish date, tag-prefixed title and description,
 * which slides sideways. onFinishInflate binds the four text views, so the setters need inflation
 * first. setData fills them from a VideoDetail and setDataTwo from a SmallVideo. Open slides the
 * panel to translationX 0 and Close slides it left by its own width, each over 300 ms.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetail;
import com.norlavio.cheersmall.ui.home.entity.SmallVideo;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 发布时间，视频名字的view
 */

public class PublishDataTwoHorizontalLayout extends AutoLinearLayout {

    private Context context;


    /**
     * 视频的发布人名字，日期，标题,描述
     */


    private TextView id_publish_name_tv, id_title_tv, id_publish_data_category_tv, id_description_tv;
    private Handler mHandler = new Handler();
    /**
     * Set by Open and cleared when the slide-in animation ends.
     */
    private boolean isOpening = false;

    public PublishDataTwoHorizontalLayout(Context context) {
        this(context, null);
    }

    public PublishDataTwoHorizontalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PublishDataTwoHorizontalLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        id_publish_name_tv = (TextView) findViewById(R.id.id_publish_name_tv);
        id_title_tv = (TextView) findViewById(R.id.id_title_tv);
        id_publish_data_category_tv = (TextView) findViewById(R.id.id_publish_data_category_tv);
        id_description_tv = (TextView) findViewById(R.id.id_description_tv);
    }

    /**
     * The 300 ms slide-out leaves the panel visible but shifted left by its full width.
     */
    public void Close() {
        RightToLeft(300);
    }

    /**
     * Unlike the product cards, Open has no isOpening guard, so each call starts a new 300 ms
     * slide-in. The handler is cleared first.
     */
    public void Open() {
        isOpening = true;
        mHandler.removeCallbacksAndMessages(null);
        LeftToRight(300);
    }


    /**
     * The target is minus the width read at call time, and the argument is the duration in
     * milliseconds. A 1080 px panel ends at -1080; with width 0 it does not move.
     */
    public synchronized void RightToLeft(int distinationWith) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX",
                new float[]{-getWidth()});
        animator.setDuration(distinationWith);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });

        animator.start();
    }


    /**
     * Moves the panel back to translationX 0. The end listener resets isOpening.
     */
    public synchronized void LeftToRight(int distinationWith) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX",
                new float[]{0});
        animator.setDuration(distinationWith);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                isOpening = false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animator.start();
    }


    /**
     * Empty or null text fields become "" rather than being left unset.
     */
    public void setData(VideoDetail videoDetail) {

        /**视频的发布人名字，日期，标题,描述*/

        List<String> tagName = videoDetail.getVideoTagList();

        // The name is written only when a publisher exists; otherwise the name from the previous
        // video stays on screen.
        if (videoDetail != null && videoDetail.getPublishUser() != null) {
            id_publish_name_tv.setText(TextUtils.isEmpty(videoDetail.getPublishUser().getName()) ? "" : videoDetail.getPublishUser().getName());
        }

        // The raw publish date goes through DataUtils.getdayYYYY and then formatDateForRule, and
        // "发布" is appended.
        id_publish_data_category_tv.setText(DataUtils.formatDateForRule(DataUtils.getdayYYYY(videoDetail.getPublishDate())) + "发布");

        // With at least one tag, Utils.setFirstSpanTv draws the title together with the tag list;
        // with no tags the plain title is set.
        if (tagName != null && tagName.size() > 0) {
            Utils.setFirstSpanTv(context,
                    id_title_tv, TextUtils.isEmpty(videoDetail.getTitle()) ? "" : videoDetail.getTitle(), tagName);
        } else {
            id_title_tv.setText(TextUtils.isEmpty(videoDetail.getTitle()) ? "" : videoDetail.getTitle());
        }

        id_description_tv.setText(!TextUtils.isEmpty(videoDetail.getDescription()) ? videoDetail.getDescription() : "");//描述


    }

    /**
     * Fills the same fields from a SmallVideo but never touches the description, so any
     * description from an earlier setData stays.
     */
    public void setDataTwo(SmallVideo smallVideo) {

        /**视频的发布人名字，日期，标题,描述*/

        List<String> tagName = smallVideo.getVideoTagList();

        if (smallVideo != null && smallVideo.getPublishUser() != null) {
            id_publish_name_tv.setText(TextUtils.isEmpty(smallVideo.getPublishUser().getName()) ? "" : smallVideo.getPublishUser().getName());
        }

        // Uses the date string from getPublishDateStr unchanged, with no DataUtils formatting,
        // before appending "发布".
        id_publish_data_category_tv.setText(smallVideo.getPublishDateStr()+"发布");

        // Tags are handled as in setData: a non-empty list goes through Utils.setFirstSpanTv,
        // otherwise the plain title is set.
        if (tagName != null && tagName.size() > 0) {
            Utils.setFirstSpanTv(context,
                    id_title_tv, !TextUtils.isEmpty(smallVideo.getTitle()) ? smallVideo.getTitle() : "", tagName);
        } else {
            id_title_tv.setText(!TextUtils.isEmpty(smallVideo.getTitle()) ? smallVideo.getTitle() : "");
        }

    }


}
