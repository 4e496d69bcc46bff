/*
 * Shows a bottom-sheet dialog that lists a video's comments, loads further pages as the list
 * scrolls, and opens a comment-entry dialog or a reply sheet on taps. showSheetDialog must run
 * first. It stores the video fields, inflates the views, builds the adapter and listeners, shows
 * the dialog and loads page 1 through initData. getMoreVideo then appends later pages. Both
 * loaders share curPageNo and the adapter's load state, which is set to 1 while a request is
 * pending, 2 after a page arrives or fails, and 3 once no more pages remain.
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

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.adapter.SmallNewVideoCommentRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.ui.notify.dialog.CommentDialog;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;

public class SmallCommentBottomSheetUtils {
    /**
     * Last offset reported by onSlide. It is reset to 0 on each show, so a negative offset left
     * from an earlier drag cannot dismiss the sheet on its first settle.
     */
    private float slideOffset_parent = 0.0f;
    private int parentId = 0;
    /**
     * Page number of the last requested page. initData resets it to 1, and getMoreVideo raises it
     * before a request and lowers it again on failure, so a retry asks for the same page.
     */
    int curPageNo = 1;
    private Context context;
    private String video_id = "";

    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView rv_dialog_lists;
    RelativeLayout id_net_error_rl;
    private RelativeLayout id_loading, id_empty, id_parent_sheet_rl;
    private LinearLayout id_comment_parent_ll;
    private ImageView id_bottomsheet_comment_author_im;
    private SmallNewVideoCommentRecyclerAdapter bottomSheetAdapter;
    /**
     * Created once in the constructor. Its scroll listener on the list calls loadMoreData.
     */
    private final RecyclerViewUtil mRecyclerViewUtil;
    private LinearLayout id_ll_parent_bottom;
    private CommentDialog smallVideoCommentDialog;
    private String huanxin_Id;

    private String video_cover;
    private String title;

    private RelativeLayout id_page_empty_bu_rl;
    private SendCommentBean sendCommentBean;

    /**
     * The context is later cast to Activity when login is required, so callers need to pass an
     * Activity.
     */
    public SmallCommentBottomSheetUtils(Context activity) {
        this.context = activity;
        mRecyclerViewUtil = new RecyclerViewUtil();
    }

    /**
     * 跳转到评论详情
     */

    private CommentBottomSheetUtils commentBottomSheetUtils;

    private OnSheetBottomChatClickListener mSheetBottomChatClickListener;

    public interface OnSheetBottomChatClickListener {
        void onClick();
    }

    public void setOnSheetBottomChatClickListener(OnSheetBottomChatClickListener mSheetBottomChatClickListener) {
        this.mSheetBottomChatClickListener = mSheetBottomChatClickListener;
    }

    /**
     * Requests the page after curPageNo and appends it. When a page comes back empty, it shows a
     * toast and sets state 3, which stops further scroll-triggered loads.
     */
    private void getMoreVideo() {
        curPageNo++;
        ParamsApi.getComments(curPageNo, "", video_id).enqueue(new ResponseCallback<CommentResult>() {
            @Override
            public void onRequestFailure(String failureReason, String failureCode) {
                ToastUtils.showToast("网络异常!");
                // Undo the increment so the next scroll retries the page that failed; state 2
                // allows that retry.
                curPageNo--;
                bottomSheetAdapter.setLoadState(2);

            }

            @Override
            public void onRequestSuccess(CommentResult data, String message) {
                if (data != null && data.getData() != null && data.getData().getCommentList() != null && data.getData().getCommentList().size() > 0) {
                    bottomSheetAdapter.addNewData(data.getData().getCommentList());
                    bottomSheetAdapter.setLoadState(2);
                } else {
                    ToastUtils.showToast("已获取全部评论");
                    bottomSheetAdapter.setLoadState(3);
                }

                // A non-empty page can still be the last one. For example, with totalPage 3 and
                // currentPage 3, the state becomes 3 after the append.
                if (data != null && data.getData() != null) {
                    if (data.getData().getTotalPage() == data.getData().getCurrentPage()) {
                        bottomSheetAdapter.setLoadState(3);
                    }
                }
            }

        });
    }

    /**
     * Loads page 1. When there is no network, it shows only the error view and returns without
     * sending a request.
     */
    private void initData() {
        if (!NetUtils.isNetworkConnected()) {
            id_net_error_rl.setVisibility(View.VISIBLE);
            id_loading.setVisibility(View.GONE);
            id_empty.setVisibility(View.GONE);
            return;
        }
        id_loading.setVisibility(View.VISIBLE);
        id_net_error_rl.setVisibility(View.GONE);
        // Start from the first page again, because this call replaces the list instead of
        // appending to it.
        curPageNo = 1;
        ParamsApi.getComments(curPageNo, "", video_id).enqueue(new ResponseCallback<CommentResult>() {
            @Override
            public void onRequestFailure(String failureReason, String failureCode) {
                ToastUtils.showToast("网络异常!");
                id_loading.setVisibility(View.GONE);
                id_net_error_rl.setVisibility(View.VISIBLE);
                bottomSheetAdapter.setLoadState(2);

            }

            @Override
            public void onRequestSuccess(CommentResult data, String message) {
                try {
                    id_loading.setVisibility(View.GONE);
                    id_net_error_rl.setVisibility(View.GONE);
                    id_empty.setVisibility(View.GONE);
                    // A page counts as non-empty if it has comments or only a parent comment. In
                    // either case refresh replaces the adapter's data. Otherwise the empty view is
                    // shown and paging is closed with state 3.
                    if (data != null && data.getData() != null
                            && (data.getData().getCommentList().size() > 0 || data.getData().getParentComment() != null)) {
                        bottomSheetAdapter.refresh(data);
                        bottomSheetAdapter.setLoadState(2);
                    } else {
                        id_loading.setVisibility(View.GONE);
                        id_net_error_rl.setVisibility(View.GONE);
                        id_empty.setVisibility(View.VISIBLE);
                        bottomSheetAdapter.setLoadState(3);
                    }

                    // Same last-page check as in getMoreVideo, so a single-page result (totalPage
                    // 1, currentPage 1) never triggers a load-more.
                    if (data != null && data.getData() != null) {
                        if (data.getData().getTotalPage() == data.getData().getCurrentPage()) {
                            bottomSheetAdapter.setLoadState(3);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Wires paging, the comment entry points and reply taps. It uses bottomSheetAdapter and the
     * inflated views, so it has to run after showSheetDialog has assigned them.
     */
    private void initListener() {
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
            mRecyclerViewUtil.setloadMoreDataListener(new RecyclerViewUtil.onLoadMoreData() {
                @Override
                public void loadMoreData() {
                    // Load only when no request is pending (state 1) and pages remain (state 3
                    // means done). Setting 1 before the call keeps repeated scroll events from
                    // sending duplicate requests.
                    if (1 != bottomSheetAdapter.getloadState()) {
                        if (3 != bottomSheetAdapter.getloadState()) {
                            bottomSheetAdapter.setLoadState(1);
                            getMoreVideo();
                        }
                    }
                }
            });
        }


        //评论
        id_ll_parent_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // A missing flag defaults to 1, which allows comments. Any other stored value
                // blocks them with a toast.
                int smallvideo_comment_switch = AppFlagStore.getInstance().getInt("showaddcommentstatus", 1);
                if (smallvideo_comment_switch != 1) {
                    ToastUtils.showToast("根据规定,已暂停评论!");
                    return;
                }
                showComment_Dialog();
            }
        });

        bottomSheetAdapter.setClick(new SmallNewVideoCommentRecyclerAdapter.onClick() {
            @Override
            public void onclick(int sectionPosition, String type, String uidCommentId, String tologinName, String parent_id) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                try {
                    if (commentBottomSheetUtils == null) {
                        commentBottomSheetUtils = new CommentBottomSheetUtils(context);
                    }
                    // The reply sheet height is the screen height divided by 1.5, less 65dp. For
                    // example, 1920px gives 1280px minus dp2px(65).
                    int SHEET_MAX_HEIGHT = (int) ((DisplayUtils.getHeightPixels() / 1.5));
                    commentBottomSheetUtils.showSheetDialog(sectionPosition, parent_id, SHEET_MAX_HEIGHT - DisplayUtils.dp2px(65), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The button on the empty page goes through the same double-click and comment-flag checks
        // as the bottom bar.
        id_page_empty_bu_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                int smallvideo_comment_switch = AppFlagStore.getInstance().getInt("showaddcommentstatus", 1);
                if (smallvideo_comment_switch != 1) {
                    ToastUtils.showToast("根据规定,已暂停评论!");
                    return;
                }
                showComment_Dialog();
            }
        });
    }

    /**
     * Clear the slide offset before showing, for the same reason as in showSheetDialog.
     */
    private void show() {
        slideOffset_parent = 0;
        bottomSheetDialog.show();
    }
    /**
     * Dismisses any open entry dialog before creating a new one, so at most one is shown. Each
     * call builds a fresh CommentDialog from the current video_id and huanxin_Id.
     */
    private void showCommentDialog(SendCommentBean sendCommentBean) {
        try {
            if (smallVideoCommentDialog != null && smallVideoCommentDialog.isShowing()) {
                smallVideoCommentDialog.dismiss();
            }
            smallVideoCommentDialog = new CommentDialog(context, sendCommentBean, video_id, huanxin_Id, null);
            smallVideoCommentDialog.show();
            smallVideoCommentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//判断是哪个按键
                        if (smallVideoCommentDialog != null && smallVideoCommentDialog.isShowing()) {
                            smallVideoCommentDialog.dismiss();
                        }

                    }
                    // Returning false leaves the back key to the dialog's default handling after
                    // the explicit dismiss.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If the dialog was never assigned before the exception, this dismiss call is made on
            // a null reference.
            smallVideoCommentDialog.dismiss();
        }

    }

    /**
     * Refreshes the login data, then checks it. A logged-in user gets a top-level comment bean
     * with both parent flags false. Otherwise the app logs out and starts the login screen from
     * the context cast to Activity.
     */
    private void showComment_Dialog() {
        Utils.getLoginData();
        if (Utils.isLogined(context)) {
            //评论
            SendCommentBean sendCommentBean = new SendCommentBean();
            sendCommentBean.setParent(false);
            sendCommentBean.setParentChild(false);
            showCommentDialog(sendCommentBean);
        } else {
            Utils.logoutApp(context);
            LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
        }
    }



    /**
     * Zeroes all item animation durations and turns off change animations so updates redraw in
     * place. The list's animator must be a SimpleItemAnimator, or the cast throws.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Each call inflates a new view and creates a new adapter and dialog, replacing the previous
     * ones, then shows the sheet and loads page 1 for the given video.
     */
    public void showSheetDialog(Activity context, String video_id, String video_cover, String title, String huanxin_Id) {
        curPageNo = 1;
        this.video_id = video_id;
        this.video_cover = video_cover;
        this.title = title;
        this.huanxin_Id = huanxin_Id;
        slideOffset_parent = 0;
        final View view = View.inflate(context, R.layout.small_comment_dialog_bottomsheet, null);
        ImageView dialog_bottomsheet_iv_close = (view.findViewById(R.id.dialog_bottomsheet_iv_close));
        rv_dialog_lists = (view.findViewById(R.id.id_comment_deital_two_rv));
        id_net_error_rl = view.findViewById(R.id.id_net_error_rl);
        id_loading = view.findViewById(R.id.id_loading);
        id_empty = view.findViewById(R.id.id_empty);
        id_parent_sheet_rl = view.findViewById(R.id.id_parent_sheet_rl);
        id_ll_parent_bottom = view.findViewById(R.id.id_ll_parent_bottom);
        id_page_empty_bu_rl = view.findViewById(R.id.id_page_empty_bu_rl);
        // Fix the sheet's height at the screen height divided by 1.5. For example, a 1920px screen
        // gives 1280px.
        ViewGroup.LayoutParams layoutParams = id_parent_sheet_rl.getLayoutParams();
        layoutParams.height = (int) ((DisplayUtils.getHeightPixels() / 1.5));
        id_parent_sheet_rl.setLayoutParams(layoutParams);
        id_comment_parent_ll = view.findViewById(R.id.id_comment_parent_ll);
        id_bottomsheet_comment_author_im = view.findViewById(R.id.id_bottomsheet_comment_author_im);
        dialog_bottomsheet_iv_close.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetAdapter = new SmallNewVideoCommentRecyclerAdapter(context);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(context));
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        // Must come after the adapter is created, because initListener registers a click handler
        // on it.
        initListener();
        bottomSheetDialog = new BottomSheetDialog(context, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The content view's parent exists only after setContentView, so this lookup depends on
        // the step above.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height of the full screen makes the sheet open at its full content height rather
        // than partly collapsed.
        mDialogBehavior.setPeekHeight(DisplayUtils.getHeightPixels());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                slideOffset_parent = slideOffset;
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A fully hidden sheet is pulled back to collapsed. A drag that settles at an
                // offset of -0.28 or lower dismisses the dialog instead. For example, -0.3 closes
                // the sheet, while -0.2 lets it spring back.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset_parent <= -0.28) {
                    //滑动的状态
                    bottomSheetDialog.dismiss();
                }
            }

        });

        // Show before loading so the loading view that initData turns on is visible while the
        // request runs.
        show();
        initData();
    }

    /**
     * Does nothing before the first showSheetDialog call.
     */
    public void disCommentSheetDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }

    }

    /**
     * Scrolls by a pixel distance, not to an item position. Any exception thrown, such as when
     * called before the list exists, is only printed.
     */
    public void scrollLocation(int location) {
        try {
            rv_dialog_lists.smoothScrollBy(0, location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
