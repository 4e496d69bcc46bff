/*
 * Shows the comment list for one video in a recycler view, fetching pages through
 * ParamsApi.getComments. A caller first passes the video id and an anchor layout to
 * refreshVideoId, which loads page one through getData. loadMoreComment keeps the given refresh
 * layout and fetches the next page, appending its comments and turning off load-more at the last
 * page. Tapping a comment opens a reply popup below the anchor for logged-in users, which the host
 * can close with dismissPop.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.adapter.CommentRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.dialog.CommentVideoPopWindow;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.zhy.autolayout.AutoRelativeLayout;

public class CommentVideoRelativeLayout extends AutoRelativeLayout {

    private RecyclerView mRecyclerview;
    private Context context;
    private CommentRecyclerAdapter mAdapter;
    /**
     * Set only by loadMoreComment, so it stays null until the first load-more; getData checks for
     * null before using it, while the load-more callbacks rely on it being set.
     */
    SmoothRefreshLayout mRefreshLayout;
    /**
     * Latest reply popup; each tap on a comment creates a new one, so dismissPop and
     * refreshPopCommentData only act on the most recent.
     */
    private CommentVideoPopWindow commentVideoPopWindow;
    private long topicId;
    /**
     * Number of the last requested page, starting at 1; getData resets it to 1, and
     * getMoreCommentList advances it before the request and steps it back on failure, so after
     * pages 1 and 2 load, a failed third request leaves it at 2.
     */
    private int curPageNo = 1;
    private RelativeLayout id_rl_loading;
    /**
     * Anchor view for the reply popup; it is only set by refreshVideoId, so that call must come
     * before a comment is tapped.
     */
    private VideoDetailAutorRelativeLayout id_video_detail_ll;

    public CommentVideoRelativeLayout(Context context) {
        this(context, null);
    }

    public CommentVideoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentVideoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Id sent with every comments request; it is unset until refreshVideoId is called.
     */
    private String video_id;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecyclerview = (RecyclerView) findViewById(R.id.id_comment_recyclerview);
        id_rl_loading = (RelativeLayout) findViewById(R.id.id_rl_loading);
        // The loading overlay stays visible until the first page request finishes.
        id_rl_loading.setVisibility(VISIBLE);
    }

    /**
     * Reloads the open popup, if there is one, and then restarts the list from page one.
     */
    public void refreshPopCommentData() {
        if (commentVideoPopWindow != null && commentVideoPopWindow.isShowing()) {
            commentVideoPopWindow.refreshPopCommentData();
        }
        getData();
    }

    public void refreshVideoId(String video_id, VideoDetailAutorRelativeLayout id_video_detail_ll) {
        this.id_video_detail_ll = id_video_detail_ll;
        this.video_id = video_id;
        getData();
    }

    /**
     * Returns true only when a popup was showing and has now been closed, so the caller can tell
     * whether the action was consumed.
     */
    public boolean dismissPop() {
        if (commentVideoPopWindow != null && commentVideoPopWindow.isShowing()) {
            commentVideoPopWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 获取评论列表数据
     */
    public void getData() {
        // Resetting the counter here means the next load-more asks for page 2.
        curPageNo = 1;
        ParamsApi.getComments(curPageNo, "", video_id).enqueue(new ResponseCallback<CommentResult>() {
            @Override
            public void onRequestSuccess(CommentResult data, String msg) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
                id_rl_loading.setVisibility(GONE);
                // A new adapter is built on each success, so earlier pages are dropped and
                // setOnClick must attach the click handler again.
                mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
                mAdapter = new CommentRecyclerAdapter(context);
                mRecyclerview.setAdapter(mAdapter);
                setOnClick();
                // With a missing or empty list, the new adapter stays empty.
                if (data != null && data.getData() != null && data.getData().getCommentList() != null && data.getData().getCommentList().size() > 0) {
                    mAdapter.refresh(data);
                }

                // Load-more is disabled when the server says the current page is the last one, for
                // example page 1 of 1. Otherwise it is turned back on, so a reload after reaching
                // the end allows paging again.
                if (mRefreshLayout != null && data != null && data.getData() != null && data.getData().getCurrentPage() == data.getData().getTotalPage()) {
                    mRefreshLayout.setDisableLoadMore(true);
                } else if (mRefreshLayout != null) {
                    mRefreshLayout.setDisableLoadMore(false);
                }
            }

            @Override
            public void onRequestFailure(String msg, String code) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
                id_rl_loading.setVisibility(GONE);
                ToastUtils.showToast("网络异常!");
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMoreComment(SmoothRefreshLayout mRefreshLayout) {
        // The refresh layout is kept so getData can later finish its refresh and switch load-more
        // on or off.
        this.mRefreshLayout = mRefreshLayout;
        getMoreCommentList();
    }

    private void setOnClick() {
        if (mAdapter != null) {
            mAdapter.setClick(new CommentRecyclerAdapter.onClick() {
                @Override
                public void onclick(int position, String created_at, String nick_name, String comment) {
                    // Users who are not logged in are sent to the login screen instead of getting
                    // the popup.
                    if (Utils.isLogined(context)) {
                        commentVideoPopWindow = new CommentVideoPopWindow(context, video_id, position, created_at, nick_name, comment);
                        commentVideoPopWindow.setAnimationStyle(R.style.CommentPopAnim);
                        commentVideoPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                            }
                        });
                        // On API 24 the popup is placed on the decor view just below the anchor,
                        // using the anchor's position in its window.
                        if (Build.VERSION.SDK_INT == 24) {
                            int[] location = new int[2];
                            id_video_detail_ll.getLocationInWindow(location);
                            // The x position is 40 pixels right of the anchor and the y position
                            // is the anchor's bottom edge, matching the 40, 0 offsets passed to
                            // showAsDropDown on other versions.
                            commentVideoPopWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + 40, location[1] + id_video_detail_ll.getHeight());
                            commentVideoPopWindow.update();
                        } else
                            commentVideoPopWindow.showAsDropDown(id_video_detail_ll, 40, 0);
                    } else {
                        LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    }
                }
            });
        }
    }


    private void getMoreCommentList() {
        // The counter moves forward before the request, and the failure callback undoes the step.
        curPageNo += 1;
        ParamsApi.getComments(curPageNo, "", video_id).enqueue(new ResponseCallback<CommentResult>() {
            @Override
            public void onRequestSuccess(CommentResult data, String msg) {
                mRefreshLayout.refreshComplete();
                // An empty page also marks the end of the list, so load-more is turned off.
                if (data != null && data.getData() != null && data.getData().getCommentList() != null && data.getData().getCommentList().size() > 0) {
                    mAdapter.addNewData(data.getData().getCommentList());
                } else {
                    ToastUtils.showToast(mRefreshLayout, "已获取全部评论");
                    mRefreshLayout.setDisableLoadMore(true);
                }

                // Reaching the last page disables load-more even when that page had comments.
                if (data != null && data.getData() != null && data.getData().getCurrentPage() == data.getData().getTotalPage()) {
                    ToastUtils.showToast(mRefreshLayout, "已获取全部评论");
                    mRefreshLayout.setDisableLoadMore(true);
                }
            }

            @Override
            public void onRequestFailure(String msg, String code) {
                // Rolling the counter back lets the next load-more retry the same page.
                curPageNo -= 1;
                mRefreshLayout.refreshComplete();
                ToastUtils.showToast(mRefreshLayout, "网络异常!");
            }
        });
    }
}
