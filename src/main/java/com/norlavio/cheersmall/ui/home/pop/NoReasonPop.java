/*
 * Builds a full-width popup from the no_reason_dialog layout with four tappable reason lines,
 * filled from a NoReasonInfo according to type. The constructor stores its arguments first,
 * because initViews reads them. initViews picks a background from videotype and autoheight, then
 * sets the text and visibility of each line. A tap on any of the four lines calls the matching
 * listener method and then dismisses the popup.
 */
package com.norlavio.cheersmall.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.NoReasonInfo;

public class NoReasonPop extends PopupWindow implements View.OnClickListener {

    private final View view;
    private NoReasonInfo noReasonInfo;
    private TextView mContentTv;
    private TextView mTagTv;
    private TextView mAuthorTv;
    private TextView mModuleTv;
    private OnClickListener listener;
    private String type;
    private LinearLayout mll;
    /**
     * Holds the autoheight argument. initViews treats 0 and 1 as a choice between two drawables;
     * any other value leaves the layout's own background.
     */
    private int height;

    private String videotype;

    /**
     * type and videotype are compared by calling equals on them, so both must be non-null. The
     * listener is also called without a null check.
     */
    public NoReasonPop(Context context, NoReasonInfo info, String type, String videotype, int autoheight, OnClickListener listener) {
        view = View.inflate(context, R.layout.no_reason_dialog, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.noReasonInfo = info;
        this.listener = listener;
        this.type = type;
        this.height = autoheight;
        this.videotype = videotype;

        initViews();
    }

    private void initViews() {

        mll = (LinearLayout) view.findViewById(R.id.no_result_lltews);

        // The named video types fall into two groups. newsmallvideone, cheertripmallvideone and
        // smallvideoone use the bg_smallvideo drawables, and oneherbagecheer, oneherbage and
        // herbagecollone use the herbage_collection ones. Any other videotype uses
        // bg_no_reason_dialognewtwo for 0 and bg_no_reason_dialognew for 1. For example,
        // oneherbage with autoheight 1 gets herbage_collection_top.
        if (videotype.equals("newsmallvideone")) {//新视频
            if (height == 0) {
                mll.setBackgroundResource(R.drawable.bg_smallvideo_buttom);
            } else if (height == 1) {
                mll.setBackgroundResource(R.drawable.bg_smallvideo_top);
            }
        } else if (videotype.equals("cheertripmallvideone")) {
            if (height == 0) {
                mll.setBackgroundResource(R.drawable.bg_smallvideo_buttom);
            } else if (height == 1) {
                mll.setBackgroundResource(R.drawable.bg_smallvideo_top);
            }
        } else if (videotype.equals("smallvideoone")) {
            if (height == 0) {
                mll.setBackgroundResource(R.drawable.bg_smallvideo_buttom);
            } else if (height == 1) {
                mll.setBackgroundResource(R.drawable.bg_smallvideo_top);
            }
        } else if (videotype.equals("oneherbagecheer")) {
            if (height == 0) {
                mll.setBackgroundResource(R.drawable.herbage_collection_bottom);
            } else if (height == 1) {
                mll.setBackgroundResource(R.drawable.herbage_collection_top);
            }
        } else if (videotype.equals("oneherbage")) {
            if (height == 0) {
                mll.setBackgroundResource(R.drawable.herbage_collection_bottom);
            } else if (height == 1) {
                mll.setBackgroundResource(R.drawable.herbage_collection_top);
            }
        } else if (videotype.equals("herbagecollone")) {
            if (height == 0) {
                mll.setBackgroundResource(R.drawable.herbage_collection_bottom);
            } else if (height == 1) {
                mll.setBackgroundResource(R.drawable.herbage_collection_top);
            }
        } else {
            if (height == 0) {
                mll.setBackgroundResource(R.drawable.bg_no_reason_dialognewtwo);
            } else if (height == 1) {
                mll.setBackgroundResource(R.drawable.bg_no_reason_dialognew);
            }
        }

        mContentTv = (TextView) view.findViewById(R.id.content_TvId);
        //标签为取消屏蔽时隐藏，其余类型一律隐藏
        if (type.equals("content")) {
            // INVISIBLE rather than GONE keeps the line's space, so the other three lines do not
            // shift. For a type outside the four known ones, the visibility stays as the layout
            // sets it.
            if (noReasonInfo.getContent_nointerest_tag().equals("取消屏蔽")) {
                mContentTv.setVisibility(View.INVISIBLE);
            } else {
                mContentTv.setVisibility(View.VISIBLE);
                mContentTv.setText(noReasonInfo.getContent_nointerest_tag());
            }
        } else if (type.equals("module")) {
            mContentTv.setVisibility(View.INVISIBLE);
        } else if (type.equals("article")) {
            mContentTv.setVisibility(View.INVISIBLE);
        } else if (type.equals("ad")) {
            mContentTv.setVisibility(View.INVISIBLE);

        }
        mContentTv.setOnClickListener(this);

        mTagTv = (TextView) view.findViewById(R.id.tag_TvId);
        // content and module both show module_repeat here, while article and ad use fixed strings.
        // An unknown type leaves each line's layout text in place.
        if (type.equals("content")) {
            mTagTv.setText(noReasonInfo.getModule_repeat());
        } else if (type.equals("module")) {
            mTagTv.setText(noReasonInfo.getModule_repeat());
        } else if (type.equals("article")) {
            mTagTv.setText("我看过了");
        } else if (type.equals("ad")) {
            mTagTv.setText("广告内容不喜欢");
        }
        mTagTv.setOnClickListener(this);

        mAuthorTv = (TextView) view.findViewById(R.id.author_TvId);
        if (type.equals("content")) {
            mAuthorTv.setText(noReasonInfo.getContent_bad());
        } else if (type.equals("module")) {
            mAuthorTv.setText(noReasonInfo.getModule_bad());
        } else if (type.equals("article")) {
            mAuthorTv.setText("内容质量太差");
        } else if (type.equals("ad")) {
            mAuthorTv.setText("广告图片质量差");
        }
        mAuthorTv.setOnClickListener(this);

        mModuleTv = (TextView) view.findViewById(R.id.module_TvId);
        // Each type fills this line from its own source: content_author_shield, module_nointerest,
        // article_author_shield, or a fixed string for ad.
        if (type.equals("content")) {
            mModuleTv.setText(noReasonInfo.getContent_author_shield());
        } else if (type.equals("module")) {
            mModuleTv.setText(noReasonInfo.getModule_nointerest());
        } else if (type.equals("article")) {
            mModuleTv.setText(noReasonInfo.getArticle_author_shield());
        } else if (type.equals("ad")) {
            mModuleTv.setText("屏蔽广告");
        }
        mModuleTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Callbacks follow the view id, not the text shown; for example, author_TvId fires
        // OnAuthor even while it displays content_bad. Each callback runs before dismiss, so the
        // popup is still showing during it.
        switch (v.getId()) {
            case R.id.content_TvId:
                listener.OnContent();
                dismiss();
                break;

            case R.id.tag_TvId:
                listener.OnTag();
                dismiss();
                break;

            case R.id.author_TvId:
                listener.OnAuthor();
                dismiss();
                break;

            case R.id.module_TvId:
                listener.OnModule();
                dismiss();
                break;


        }
    }

    public interface OnClickListener {

        void OnContent();

        void OnTag();

        void OnModule();

        void OnAuthor();

    }

}
