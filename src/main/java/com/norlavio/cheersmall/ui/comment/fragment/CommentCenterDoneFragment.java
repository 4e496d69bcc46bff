/*
 * Shows the paged order list for status 2 from order_comment_center, loading the next page when
 * rv_list reaches its bottom or the adapter's retry fires, once loadData has installed the
 * adapter. Accepted pages are appended to orderInfos and the whole list is passed to the adapter,
 * with rl_empty taking rv_list's place when nothing is loaded. On page 1 the result's user and
 * rule_url go to a hosting CommentCenterActivity with -1 as the third argument, and the user's
 * nickname is handed to the adapter. reloadData resets the paging state and requestGeneration so
 * answers to older requests are dropped.
 */
package com.norlavio.cheersmall.ui.comment.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.comment.activity.CommentCenterActivity;
import com.norlavio.cheersmall.ui.comment.adapter.CommentCenterDoneAdapter;
import com.norlavio.cheersmall.ui.comment.entity.CommentCenterData;
import com.norlavio.cheersmall.ui.comment.utils.NetworkUtils;
import com.norlavio.cheersmall.ui.comment.utils.RecyclerViewUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.layoutmanager.FitLinearLayoutManager;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已评价
 */

public class CommentCenterDoneFragment extends BaseFragment {

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private CommentCenterDoneAdapter adapter;

    private int status = 2;
    private int page = 1;
    /**
     * Taken from the first page's totalpage; while it is 0 the end-of-list check is skipped.
     */
    private int sumPageCount = 0;
    /**
     * Set before a request is queued and cleared in both callbacks of the current request or by
     * reloadData, so repeated scroll events cannot start a second request.
     */
    private boolean isRequesting = false;
    /**
     * Raised by reloadData; a callback whose captured value no longer matches returns before
     * changing any state.
     */
    private int requestGeneration = 0;
    private List<CommentCenterData.OrderInfo> orderInfos = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.fragment_comment_center_done;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    protected void initListener() {
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (RecyclerViewUtils.isSlideToBottom(recyclerView)) {
                    order_comment_center();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        rv_list.setLayoutManager(new FitLinearLayoutManager(getActivity(), 1, false));
        adapter = new CommentCenterDoneAdapter(getActivity());
        adapter.setOnRetryListener(new CommentCenterDoneAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retrying asks for the same page again, since page only moves on after a success.
                order_comment_center();
            }
        });
        rv_list.setAdapter(adapter);
        adapter.setFooterViewType(0);
    }

    @Override
    public void initdata() {

    }

    /**
     * Checks run in order: a request already in flight, no adapter yet, no connection (footer type
     * 2) and paging finished. Example: totalpage 1 sends page 1 and page becomes 2, so the next
     * call stops at 2 > 1 with footer type 0.
     */
    private void order_comment_center() {
        if (isRequesting) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected()) {
            adapter.setFooterViewType(2);
            return;
        }
        if (sumPageCount != 0 && page > sumPageCount) {
            adapter.setFooterViewType(0);
            return;
        }
        adapter.setFooterViewType(1);
        isRequesting = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("status", status);
        params.put("page", page);
        final int generation = requestGeneration;
        ParamsApi.order_comment_center(params)
                .enqueue(new ResponseCallback<CommentCenterData>() {
                    @Override
                    public void onRequestSuccess(CommentCenterData commentCenterData, String msg) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        // Only the current request reaches here, so clearing the flag lets the
                        // next bottom scroll send the next page.
                        isRequesting = false;
                        adapter.setFooterViewType(0);
                        if (commentCenterData != null && commentCenterData.isSuccess() && commentCenterData.getData() != null && commentCenterData.getData().getResult() != null) {
                            rl_empty.setVisibility(View.GONE);
                            rv_list.setVisibility(View.VISIBLE);
                            // page still equals the page just sent, so the page count, header info
                            // and nickname are read only from the first page.
                            if (page == 1) {
                                sumPageCount = commentCenterData.getData().getResult().getTotalpage();
                                if (getActivity() instanceof CommentCenterActivity) {
                                    ((CommentCenterActivity) getActivity()).updateCommentCenterInfo(commentCenterData.getData().getResult().getUser(), commentCenterData.getData().getResult().getRule_url(), -1);
                                    // Set only when the host is a CommentCenterActivity; in any
                                    // other host the adapter gets no nickname.
                                    adapter.setNick(commentCenterData.getData().getResult().getUser().getNickname());
                                }
                            }
                            // Advances even for an empty page so the same page is not requested
                            // again.
                            page++;
                            if (commentCenterData.getData().getResult().getList() != null && commentCenterData.getData().getResult().getList().size() > 0) {
                                orderInfos.addAll(commentCenterData.getData().getResult().getList());
                                adapter.setData(orderInfos);
                            } else {
                                // Empty later pages change nothing on screen; an empty first page
                                // shows rl_empty.
                                if (orderInfos.size() == 0) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    rv_list.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Reached for a null response, a non-success result or missing data or
                            // result; the list is hidden even if earlier pages are loaded.
                            rl_empty.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                            if (commentCenterData != null && commentCenterData.getMsg() != null) {
                                ToastUtils.showToast(commentCenterData.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String code, String msg) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        isRequesting = false;
                        adapter.setFooterViewType(0);
                        // A failed later page keeps loaded rows visible while the toast shows the
                        // message.
                        if (orderInfos.size() == 0) {
                            rl_empty.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        }
                        if (msg != null) {
                            ToastUtils.showToast(msg);
                        }
                    }
                });
    }

    /**
     * Restarts from page 1 and sends it at once: isRequesting is cleared so a pending older
     * request does not block it, and that request's answer is dropped by the new generation.
     */
    public void reloadData() {
        page = 1;
        sumPageCount = 0;
        requestGeneration++;
        isRequesting = false;
        orderInfos.clear();
        order_comment_center();
    }

}
