/*
 * Shows one comment as a header in a popup, lists its paged replies beneath, and turns taps into
 * reply requests posted through DataChangeNotification. The constructor builds the list and
 * header, then calls initNetData for page 1; reaching the end of the list calls
 * getMoreCommentVideo for the next page. The two loaders share pageNumber and isEnable, which
 * allow one load-more request at a time and stop paging after an empty page. Tapping the header or
 * bottom bar asks to reply to the parent comment; tapping a reply row asks to reply to that row.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.adapter.CommentPopWindowRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;

import java.util.ArrayList;

public class CommentVideoPopWindow extends PopupWindow implements View.OnClickListener {
    private final View mLayout;
    private final RelativeLayout id_related_video_close_rl;
    private final SmoothRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private Context context;
    /**
     * Gate for load-more: cleared while a page request runs and left cleared after an empty page,
     * so further load-more callbacks do nothing until initNetData gets a non-empty first page.
     */
    private boolean isEnable = true;
    /**
     * Last page requested: raised before each load-more call and lowered again on failure, e.g. 1
     * becomes 2 for the request and goes back to 1 if it fails.
     */
    private int pageNumber = 1;
    private final CommentPopWindowRecyclerAdapter mAdapter;
    private final RelativeLayout id_net_error_rl;
    private final RelativeLayout id_loading;
    private final LinearLayout id_ll_parent_bottom;
    private Button id_bu_guanz;
    private String video_id, nickName, content, AvatarUrl;
    private int parentId;

    public CommentVideoPopWindow(Context context, String video_id, int parentId, String nickName, String avatarUrl, String content) {
        mLayout = View.inflate(context, R.layout.comment_video_pop, null);
        setContentView(mLayout);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window underneath keeps input focus; the non-null background
        // together with outside-touchable lets a touch outside the popup close it.
        setFocusable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        this.video_id = video_id;
        this.parentId = parentId;
        this.nickName = nickName;
        this.AvatarUrl = avatarUrl;
        this.content = content;
        id_related_video_close_rl = (RelativeLayout) mLayout.findViewById(R.id.id_pop_comment_video_close_rl);
        mRefreshLayout = (SmoothRefreshLayout) mLayout.findViewById(R.id.smoothrefreshlayout_comment_video_srl);
        mRecyclerView = (RecyclerView) mLayout.findViewById(R.id.related_commet_video_recycler_view);
        id_net_error_rl = (RelativeLayout) mLayout.findViewById(R.id.id_net_error_rl);
        id_loading = (RelativeLayout) mLayout.findViewById(R.id.id_loading);
        id_ll_parent_bottom = (LinearLayout) mLayout.findViewById(R.id.id_ll_parent_bottom);
        id_ll_parent_bottom.setOnClickListener(this);
        id_related_video_close_rl.setOnClickListener(this);
        id_net_error_rl.setOnClickListener(this);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty; rows arrive through updateData for page 1 and addNewData for
        // later pages.
        mAdapter = new CommentPopWindowRecyclerAdapter(context, new ArrayList<>());
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh is off and only bottom load-more is used, which also stays off while the
        // rows do not fill the view.
        mRefreshLayout.setDisableRefresh(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        // The header shows the comment passed in: avatar loaded by Glide, center-cropped and
        // circle-clipped, with the default image as placeholder and on error; an empty nickname or
        // content shows as blank text.
        View headView = LayoutInflater.from(context).inflate(R.layout.comment_video_pop_header_view, mRecyclerView, false);
        LinearLayout id_pop_head_ll = (LinearLayout) headView.findViewById(R.id.id_pop_head_ll);
        id_pop_head_ll.setOnClickListener(this);
        ImageView imageHead = (ImageView) headView.findViewById(R.id.id_pop_top_image_head);
        TextView authorTv = (TextView) headView.findViewById(R.id.id_pop_top_tv_comment_author);
        TextView contentTv = (TextView) headView.findViewById(R.id.id_pop_top_tv_comment_content);
        DrawableTypeRequest<String> imageRequest = Glide.with(context).load(avatarUrl);
        imageRequest.centerCrop();
        imageRequest.placeholder(R.drawable.default_stand_bg);
        imageRequest.error(context.getResources().getDrawable(R.drawable.default_stand_bg));
        imageRequest.transform(new GlideCircleTransform(context));
        imageRequest.into(imageHead);
        authorTv.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        contentTv.setText(TextUtils.isEmpty(content) ? "" : content);
        mAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        // onRefreshing stays empty because refresh is disabled; only onLoadingMore reaches the
        // network.
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {
                getMoreCommentVideo();
            }
        });
        initNetData();
        mAdapter.setOnItemClickListener(new CommentPopWindowRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(String id, int reply_id, String reffer_id) {
                // Builds a reply-to-reply request: not a parent reply, marked as child, with the
                // tapped row's id as reply nickname, its reply id and refer id, and this popup's
                // parentId. The same bean is posted under both reply keys; the popup sends nothing
                // itself.
                SendCommentBean bean = new SendCommentBean();
                bean.setParent(false);
                bean.setParentChild(true);
                bean.setReply_nick(id);
                bean.setParentId(parentId);
                bean.setReply_id(reply_id);
                bean.setIsv_refer_id(reffer_id);
                //post
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SEND_REPLY_COMMENT, bean);
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SMALL_VIDEO_SEND_REPLY_COMMENT, bean);
            }
        });
    }

    /**
     * Loads the next page of replies for parentId and appends it; clears isEnable first so a
     * second load-more during the request is ignored.
     */
    private void getMoreCommentVideo() {
        if (isEnable) {
            isEnable = false;
            pageNumber++;
            ParamsApi.getComments(pageNumber, parentId + "", "").enqueue(new ResponseCallback<CommentResult>() {
                @Override
                public void onRequestSuccess(CommentResult result, String message) {
                    mRefreshLayout.refreshComplete();
                    // A non-empty page is appended and the gate reopened; a null or empty result
                    // keeps isEnable cleared and turns load-more off.
                    if (result != null && result.getData() != null && (result.getData().getCommentList() != null && result.getData().getCommentList().size() > 0)) {
                        isEnable = true;
                        mAdapter.addNewData(result.getData().getCommentList());
                    } else {//没更多数据
                        isEnable = false;
                        mRefreshLayout.setDisableLoadMore(true);
                    }
                    // Reaching the last page also turns load-more off even when it had rows, e.g.
                    // totalPage 3 with currentPage 3.
                    if (result != null && (result.getData() != null && result.getData().getTotalPage() == result.getData().getCurrentPage())) {
                        mRefreshLayout.setDisableLoadMore(true);
                    }
                }

                @Override
                public void onRequestFailure(String code, String message) {
                    // Rolling the page back makes the next load-more ask for the same page again.
                    isEnable = true;
                    pageNumber--;
                    mRefreshLayout.refreshComplete();
                }
            });
        }
    }

    /**
     * Loads page 1 and replaces the rows, showing the loading view meanwhile; called by the
     * constructor, a tap on the error view and refreshPopCommentData.
     */
    private void initNetData() {
        id_loading.setVisibility(View.VISIBLE);
        id_net_error_rl.setVisibility(View.GONE);
        ParamsApi.getComments(1, parentId + "", "").enqueue(new ResponseCallback<CommentResult>() {
            @Override
            public void onRequestSuccess(CommentResult result, String message) {
                id_loading.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // Only a non-empty first page replaces the rows and resets pageNumber, isEnable
                // and load-more; an empty or null result leaves earlier rows and paging state as
                // they were.
                if (result != null && result.getData() != null && (result.getData().getCommentList() != null && result.getData().getCommentList().size() > 0)) {
                    mAdapter.updateData(result.getData().getCommentList());
                    pageNumber = 1;
                    isEnable = true;
                    mRefreshLayout.setDisableLoadMore(false);
                }
                if (result != null && (result.getData() != null && result.getData().getTotalPage() == result.getData().getCurrentPage())) {
                    mRefreshLayout.setDisableLoadMore(true);
                }
            }

            @Override
            public void onRequestFailure(String code, String message) {
                id_loading.setVisibility(View.GONE);
                // The error view replaces the list only when there is no network; other failures
                // just hide the loading view.
                if (!NetUtils.isNetworkConnected()) {
                    id_net_error_rl.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_pop_comment_video_close_rl:
                this.dismiss();
                break;
            case R.id.id_net_error_rl:
                initNetData();
                break;
            case R.id.id_ll_parent_bottom:
            case R.id.id_pop_head_ll:
                // Commenting is allowed only while the stored flag is 1, its default when unset;
                // any other value shows a fixed toast instead of posting.
                int status = AppFlagStore.getInstance().getInt("showaddcommentstatus", 1);
                if (status == 1) {
                    // Reply to the parent comment itself: a parent reply addressed to nickName
                    // with this parentId, without setting reply or refer ids.
                    SendCommentBean bean = new SendCommentBean();
                    bean.setParent(true);
                    bean.setParentChild(false);
                    bean.setReply_nick(nickName);
                    bean.setParentId(parentId);
                    //post
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SEND_REPLY_COMMENT, bean);
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SMALL_VIDEO_SEND_REPLY_COMMENT, bean);
                } else {
                    ToastUtils.showToast(mRefreshLayout, "根据规定,已暂停评论!");
                }
                break;
        }
    }

    /**
     * Reloads from page 1 through initNetData, replacing the shown replies when the result has
     * rows.
     */
    public void refreshPopCommentData() {
        initNetData();
    }
}
