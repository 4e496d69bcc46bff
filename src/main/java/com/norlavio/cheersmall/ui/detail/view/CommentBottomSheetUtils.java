/*
 * Shows a bottom-sheet dialog listing the comments under one parent comment, with paging, a
 * compose entry and drag-down-to-close. showSheetDialog is the entry point: it inflates the
 * layout, binds the views, builds the adapter, wires listeners, shows the dialog and then calls
 * initData for page 1. Load-more from the scroll listener goes through getMoreVideo, and both
 * requests drive the adapter's load state, which the scroll listener reads to block overlapping or
 * finished loads. The SendCommentBean built from the first page's parent comment is what the
 * compose row later hands to CommentDialog.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.adapter.VideoCommentDetialRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.ui.notify.dialog.CommentDialog;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;

/**
 * Holds the views of the most recently shown sheet; every showSheetDialog call replaces them, so
 * the methods act on the current sheet only.
 */
public class CommentBottomSheetUtils {
    private Context context ;
    private BottomSheetDialog bottomSheetDialog  ;
    RelativeLayout id_net_error_rl ;
    private LinearLayout id_comment_parent_ll ;
    /**
     * Loading, empty and network-error panels; the request callbacks toggle them so that at most
     * one is visible after a response.
     */
    private RelativeLayout id_parent_sheet_rl,id_loading ,id_empty;
    private ImageView id_bottomsheet_comment_author_im ;
    private RecyclerView rv_dialog_lists ;
    private VideoCommentDetialRecyclerAdapter bottomSheetAdapter ;
    /**
     * Final and created in the constructor, so it exists before any sheet is shown and is reused
     * across sheets.
     */
    private final RecyclerViewUtil mRecyclerViewUtil ;
    /**
     * Reply target for the compose dialog; it is only assigned when a first-page response carries
     * a parent comment.
     */
    private SendCommentBean sendCommentBean ;
    /**
     * Last slideOffset reported by onSlide, read when the sheet starts settling to decide whether
     * the drag was far enough to close.
     */
    private float slideOffset_parent = 0 ;
    private int parentId = 0 ;
    /**
     * Page last requested; reset to 1 by showSheetDialog and initData, so the first load-more asks
     * for page 2.
     */
    int curPageNo = 1 ;
    private String videoId = "" ;
    private OnSheetBottomChatClickListener mSheetBottomChatClickListener ;

    public CommentBottomSheetUtils(Context context) {
        this.context = context ;
        mRecyclerViewUtil = new RecyclerViewUtil() ;
    }

    /**
     * Appends the next page to the adapter and moves the load state to 2 (more may follow) or 3
     * (finished).
     */
    private void getMoreVideo()
    {
        // Incremented before the request and rolled back on failure, so the next load-more
        // asks for the same page again.
        curPageNo ++ ;
        ParamsApi.getComments(curPageNo,String.valueOf(parentId),videoId).execute(new ResponseCallback<CommentResult>(){
            @Override
            public void onRequestSuccess(CommentResult response, String requestId) {
                if (response != null && response.getData() != null && response.getData().getCommentList() != null) {
                    if(response.getData().getCommentList().size() > 0)
                    {
                        bottomSheetAdapter.addNewData(response.getData().getCommentList());

                        bottomSheetAdapter.setLoadState(2);

                    }else
                    {
                        ToastUtils.showToast("已获取全部评论");

                        bottomSheetAdapter.setLoadState(3);
                    }

                    // Runs even after a non-empty page: with totalPage 3 and currentPage 3 the new
                    // rows are added and the state still ends at 3, so no further load-more fires.
                    if (response != null && response.getData() != null && response.getData().getTotalPage() == response.getData().getCurrentPage()) {

                        bottomSheetAdapter.setLoadState(3);
                    }
                } else {

                    ToastUtils.showToast("已获取全部评论");
                    bottomSheetAdapter.setLoadState(3);
                }
            }

            @Override
            public void onRequestFailure(String code, String message) {
                ToastUtils.showToast("网络异常!");

                // Load state goes back to 2 rather than 3 so a later scroll can retry.
                curPageNo -- ;
                bottomSheetAdapter.setLoadState(2);
            }
        }) ;
    }

    /**
     * Loads page 1 into the adapter and sets up the compose row's avatar; called by
     * showSheetDialog after the dialog is shown.
     */
    private void initData() {

        if (Utils.isLogined(context)) {
            id_bottomsheet_comment_author_im.setVisibility(View.VISIBLE);

            DrawableTypeRequest<String> request = null;


            request = Glide.with(context).load(Utils.getAvatarUrl()) ;
            request.crossFade() ;
            request.placeholder(R.drawable.head_default) ;//占位图
            request.error(context.getResources().getDrawable(R.drawable.head_default)) ;//设置错误显示的图片
            request.transform(new GlideCircleTransform(context));
            request.into(id_bottomsheet_comment_author_im) ;
        } else {
            id_bottomsheet_comment_author_im.setVisibility(View.GONE);

        }


        // With no connection it returns before any request, leaving the error panel visible and
        // the adapter's load state as it was.
        if(!NetUtils.isNetworkConnected())
        {
            id_net_error_rl.setVisibility(View.VISIBLE);
            id_loading.setVisibility(View.GONE);
            id_empty.setVisibility(View.GONE);

            return ;
        }
        id_loading.setVisibility(View.VISIBLE);
        id_net_error_rl.setVisibility(View.GONE);
        curPageNo = 1 ;

        ParamsApi.getComments(curPageNo,String.valueOf(parentId),"").execute(new ResponseCallback<CommentResult>(){
            @Override
            public void onRequestSuccess(CommentResult response, String requestId) {
                try {
                    id_loading.setVisibility(View.GONE);
                    id_net_error_rl.setVisibility(View.GONE);
                    id_empty.setVisibility(View.GONE);

                    // Data counts as present when the list has rows or a parent comment exists, so
                    // a parent comment with no replies still fills the list instead of the empty
                    // panel.
                    if(response != null && response.getData() != null && response.getData().getCommentList() != null && (response.getData().getCommentList().size() > 0 || response.getData().getParentComment() != null))
                    {
                        bottomSheetAdapter.refresh(response);

                        bottomSheetAdapter.setLoadState(2);
                        // The reply target is the parent comment itself, filled with its id, nick
                        // name, user id and the id passed to CommentDialog as the refer id.
                        if (response.getData().getParentComment() != null) {
                            sendCommentBean = new SendCommentBean();
                            sendCommentBean.setId(response.getData().getParentComment().getId());
                            sendCommentBean.setType(1);
                            sendCommentBean.setParent(true);
                            sendCommentBean.setParentChild(false);
                            sendCommentBean.setReply_nick(response.getData().getParentComment().getNickName());
                            sendCommentBean.setParentId(response.getData().getParentComment().getId());
                            // Long.parseLong throws on a non-numeric user id. The reply id is then
                            // left unset and the rest of this handler still runs.
                            try {
                                sendCommentBean.setReply_id(Long.parseLong(response.getData().getParentComment().getUserId()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            sendCommentBean.setIsv_refer_id(response.getData().getParentComment().getHuanxinId()) ;
                        }

                    }else
                    {
                        id_loading.setVisibility(View.GONE);
                        id_net_error_rl.setVisibility(View.GONE);
                        id_empty.setVisibility(View.VISIBLE);

                        bottomSheetAdapter.setLoadState(3);
                    }

                    // Same last-page check as in getMoreVideo: a single-page result ends at state
                    // 3 even when rows were shown.
                    if (response != null && response.getData() != null && response.getData().getTotalPage() == response.getData().getCurrentPage()) {

                        bottomSheetAdapter.setLoadState(3);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRequestFailure(String code, String message) {
                // On failure the error panel replaces the loading panel and the list stays as it
                // was.
                ToastUtils.showToast("网络异常!");
                id_loading.setVisibility(View.GONE);
                id_empty.setVisibility(View.GONE);
                id_net_error_rl.setVisibility(View.VISIBLE);

                bottomSheetAdapter.setLoadState(2);
            }
        }) ;
    }

    /**
     * Must run after the adapter and id_comment_parent_ll are assigned, since it dereferences
     * both.
     */
    private void initListener() {
        if(mRecyclerViewUtil != null)
        {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
            mRecyclerViewUtil.setloadMoreDataListener(new RecyclerViewUtil.onLoadMoreData() {
                @Override
                public void loadMoreData() {
                    // State 1 is set just before a request and 3 marks the end, so a scroll during
                    // a load or after the last page does nothing.
                    if(1 == bottomSheetAdapter.getloadState() || 3 == bottomSheetAdapter.getloadState()) {
                        return ;
                    }
                    bottomSheetAdapter.setLoadState(1);

                    getMoreVideo();
                }
            });
        }


        id_comment_parent_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before the login check so a double tap cannot open
                // two dialogs.
                if(Utils.isFastDoubleClick())
                {
                    return ;
                }
                if(!Utils.isLogined(context))
                {
                    // The cast requires the Context passed to the constructor to be an Activity;
                    // the same holds for hiding the keyboard on dismiss.
                    LoginUtils.getInstance().startLoginActivity((Activity) context , new Intent()) ;

                    return ;
                }
                // The stored flag defaults to 1 when absent; any other value blocks composing with
                // a toast.
                if (AppFlagStore.getInstance().getInt("showaddcommentstatus",1) != 1) {
                    ToastUtils.showToast("根据规定,已暂停评论!");
                    return;
                }
                if(sendCommentBean != null)
                {
                    CommentDialog commentDialog = new CommentDialog(context,sendCommentBean,videoId, sendCommentBean.getIsv_refer_id(), null);
                    commentDialog.show();
                    commentDialog.setCanceledOnTouchOutside(true);
                    commentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (null != commentDialog && commentDialog.isShowing()) {
                                    commentDialog.dismiss();
                                }
                            }
                            // Returning false leaves the back event unconsumed after the dialog
                            // has been dismissed.
                            return false;
                        }
                    });
                    commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Hides the soft keyboard through the activity's decor view, since it
                            // may still be open when the compose dialog closes.
                            InputMethodUtils.hideSoftInput(((Activity) context).getWindow()
                                    .getDecorView());
                        }
                    });
                }else
                {
                    ToastUtils.showToast("数据异常");
                }
            }
        });

        // Tapping the list header goes through the same click path, with its double-tap, login and
        // flag checks.
        bottomSheetAdapter.setonHeadClick(new VideoCommentDetialRecyclerAdapter.onHeadClick() {
            @Override
            public void onHeadClick() {
                id_comment_parent_ll.performClick();
            }
        });
    }

    /**
     * Clears the stored offset so a negative value left from the previous sheet cannot dismiss
     * this one on its first settle.
     */
    private void show()
    {
        slideOffset_parent = 0 ;
        bottomSheetDialog.show() ;
    }

    /**
     * Sets all item animation durations to zero and turns off change animations; the cast assumes
     * the list keeps a SimpleItemAnimator such as the default animator.
     */
    public void closeDefaultAnimator(RecyclerView mRecyclerView) {
        if (mRecyclerView== null) return;
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
    }


    public interface OnSheetBottomChatClickListener {
        void onClick();
    }

    /**
     * Null check allows calls before any sheet has been shown.
     */
    public void disCommentSheetDialog()
    {
        if(bottomSheetDialog != null )
        {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * The argument is a vertical pixel distance passed to smoothScrollBy, not an item index;
     * failures, such as a call before the list exists, are only printed.
     */
    public void scrollLocation(int position)
    {
        try {

            rv_dialog_lists.smoothScrollBy(0, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnSheetBottomChatClickListener(OnSheetBottomChatClickListener mSheetBottomChatClickListener) {
        this.mSheetBottomChatClickListener = mSheetBottomChatClickListener;
    }

    /**
     * Each call dismisses the previous sheet and builds a new one; parentId and videoId are kept
     * in fields for later page requests.
     */
    public void showSheetDialog(int parentId , String videoId , int contentHeight , boolean hasRadius) {
        disCommentSheetDialog();

        curPageNo = 1 ;
        this.videoId = videoId ;
        this.parentId = parentId ;
        slideOffset_parent = 0 ; // 初始为0
        View view = View.inflate(context, R.layout.comment_dialog_bottomsheet, null);
        ImageView closeIv = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.id_comment_deital_two_rv);
        id_net_error_rl = (RelativeLayout) view.findViewById(R.id.id_net_error_rl);
        id_loading = (RelativeLayout) view.findViewById(R.id.id_loading);
        id_empty = (RelativeLayout) view.findViewById(R.id.id_empty);
        id_parent_sheet_rl = (RelativeLayout) view.findViewById(R.id.id_parent_sheet_rl);

        ViewGroup.LayoutParams layoutParams = id_parent_sheet_rl.getLayoutParams();
        // The panel is 65 dp taller than contentHeight, presumably room for the compose row; if
        // dp2px(65) returns 195, a contentHeight of 1000 gives 1195 px.
        layoutParams.height = contentHeight + DisplayUtils.dp2px(65);
        id_parent_sheet_rl.setLayoutParams(layoutParams);
        if(hasRadius)
        {
            id_parent_sheet_rl.setBackgroundResource(R.drawable.shape_center_small_comment_bg);
        }else
        {
            id_parent_sheet_rl.setBackgroundResource(R.drawable.shape_center_small_comment_no_radius_bg);
        }

        id_comment_parent_ll = (LinearLayout) view.findViewById(R.id.id_comment_parent_ll);
        id_bottomsheet_comment_author_im = (ImageView) view.findViewById(R.id.id_bottomsheet_comment_author_im);

        closeIv.setOnClickListener((View v) -> {
            bottomSheetDialog.dismiss();
        });

        // The adapter is created before initListener, which registers the head-click callback on
        // it.
        bottomSheetAdapter = new VideoCommentDetialRecyclerAdapter(context,videoId,rv_dialog_lists);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(context));
        rv_dialog_lists.setAdapter(bottomSheetAdapter);

        initListener();

        bottomSheetDialog = new BottomSheetDialog(context , R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // view.getParent() only exists after setContentView, so the behavior must be looked up
        // after that call.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height equals the screen height, so the collapsed state already shows the whole
        // sheet.
        mDialogBehavior.setPeekHeight(DisplayUtils.getHeightPixels() );
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // A fling to hidden is turned back into collapsed; closing goes through
                    // dismiss in the settling branch or the close button instead.
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }else if(newState == BottomSheetBehavior.STATE_SETTLING)
                {
                    // dragged far enough down: close the sheet
                    if(slideOffset_parent <= -0.28)
                    {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Offsets run from 0 when collapsed down to -1 when hidden, so a drag more than
                // 28% of that way gives a value at or below -0.28.
                slideOffset_parent = slideOffset ;
            }
        });

        // The dialog is shown before the data request, so the loading panel is visible while page
        // 1 loads.
        show();
        initData();
    }


}
