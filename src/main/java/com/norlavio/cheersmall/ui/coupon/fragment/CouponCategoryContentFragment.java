/*
 * Shows a paged list of coupons for one category and lets the user claim a coupon, exchange points
 * for one, or open a page to use it. A category arrives through updateCategorySelected, or through
 * loadData once the view exists; either resets paging and calls requestCouponInfo. Each successful
 * response appends a page to mCouponInfos, which the adapter shares, and records the member's
 * points and a jump URL. Load-more in the refresh layout moves pageIndex forward until sumPageCnt
 * is passed. isRequesting and requestSerial together keep one list request live and drop responses
 * that belong to an earlier category.
 */
package com.norlavio.cheersmall.ui.coupon.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.coupon.adapter.CouponContentAdapter;
import com.norlavio.cheersmall.ui.coupon.entity.CouponContentResult;
import com.norlavio.cheersmall.ui.coupon.entity.CouponTitleResult;
import com.norlavio.cheersmall.ui.coupon.entity.GetCouponResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the retry listener so the StateView retry button reloads the current category from
 * page one.
 */
public class CouponCategoryContentFragment extends BaseFragment implements StateView.OnRetryClickListener {
    private final String TAG = CouponCategoryContentFragment.class.getSimpleName();
    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    @BindView(R.id.coupon_empty_sum_layout)
    LinearLayout mCouponEmptySumLayout;
    /**
     * Created in initdata; later calls check it for null before notifyDataSetChanged.
     */
    private CouponContentAdapter mDeliveryAddressAdapter;
    /**
     * Shared with the adapter. Pages are appended in arrival order, and the list is cleared only
     * in updateCategorySelected and onRetryClick.
     */
    private List<CouponContentResult.Result.CouponContentBean> mCouponInfos = new ArrayList<>();
    /**
     * One-based page number, sent as "page". Load-more raises it before checking it, and a
     * category change or a retry puts it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Total pages from the last successful response. With a value of 3, once page 3 loads,
     * pageIndex >= sumPageCnt and load-more is switched off.
     */
    private int sumPageCnt = 1;
    /**
     * Null until a category is chosen, and loadData skips loading while it is null. It is sent as
     * "cateid".
     */
    private String id;//目录分类ID
    /**
     * Keeps requestCouponInfo from overlapping itself. Both response callbacks of the current
     * request clear it, and a category change clears it too.
     */
    private boolean isRequesting = false;
    /**
     * Identifies the current list request. Responses of older requests are ignored.
     */
    private int requestSerial = 0;
    /**
     * Member points as text, from the latest list response. A successful exchange lowers it, and
     * handleExPointDialog does nothing while it is empty.
     */
    private String memberCredit;
    /**
     * Points that will be left if the pending exchange succeeds. It is copied into memberCredit
     * only in the success callback.
     */
    private float successAfterCredit = 0;
    /**
     * Address the "获取积分" button of the low-points dialog opens.
     */
    private String jumpUrl;


    @Override
    public int setContentView() {
        return R.layout.fragment_coupon_center_content_layout;
    }

    @Override
    protected void initListener() {
        // 设置下拉刷新监听
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
            }

            //加载更多
            @Override
            public void onLoadingMore() {
                // When sumPageCnt is 2 and pageIndex is 2, pageIndex becomes 3, which is past the
                // last page, so load-more is switched off instead of sending a request.
                pageIndex++;
                if (pageIndex <= sumPageCnt) {
                    requestCouponInfo();
                } else {
                    mSmoothRefreshLayout.setDisableLoadMore(true);
                    mStateView.showContent();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Only loading more from the bottom is allowed; pull-down refresh and overscroll are off.
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        mSmoothRefreshLayout.setEnableOverScroll(false);
    }

    @Override
    public void initBefore() {
    }


    @Override
    public void initdata() {

        // The adapter is given the same list instance, so addAll or clear on mCouponInfos followed
        // by notifyDataSetChanged updates the rows.
        mDeliveryAddressAdapter = new CouponContentAdapter(mActivity, mCouponInfos);
        mCouponContentRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mCouponContentRv.setAdapter(mDeliveryAddressAdapter);
        //优惠券点击及展开监听
        mDeliveryAddressAdapter.setCouponItemClickListener(new CouponContentAdapter.CouponItemClickListener() {
            @Override
            public void couponItemClick(int position) {
                final CouponContentResult.Result.CouponContentBean couponContentBean =
                        mCouponInfos.get(position);
                if (couponContentBean != null) {
                    // Canget 1 leads to claiming. A successful claim sets it to 0, so the next
                    // click on the same row takes the use branch.
                    if (couponContentBean.getCanget() == 1) {
                        //领取优惠券 兑换
                        if (2 == couponContentBean.getGetstatus()) {  //兑换
                            handleExPointDialog(couponContentBean);
                        } else { //领取优惠券

                            // Claiming needs a login. Without one the login screen opens, and the
                            // claim is not resumed afterwards.
                            if (Utils.isLogined(mActivity)) {
                                String couponno = couponContentBean.getCouponno();
                                getCouponRequest(couponno, couponContentBean);
                            } else {
                                LoginUtils.getInstance().startLoginActivity(mActivity, new Intent());
                            }
                        }

                    } else {
                        // A non-empty touseurl opens in the web view. Otherwise the coupon's
                        // product page opens with couponno as "couponId".
                        String touseurl = couponContentBean.getTouseurl();
                        if (!TextUtils.isEmpty(touseurl)) {
                            //优惠券的去使用
                            Intent mallIntent = new Intent(
                                    mActivity, MallWebViewActivity.class);
                            mallIntent.putExtra(
                                    "web_url", touseurl);
                            startActivity(mallIntent);
                        } else {
                            //已兑换且已用完的优惠券不进行去使用
                            if (2 == couponContentBean.getGetstatus() && couponContentBean.getLastratio() >= 100) {
                                return;
                            }
                            //去使用
                            String couponno = couponContentBean.getCouponno();
                            // 我的优惠券去使用埋点
                            Utils.reqesutReportAgent(
                                    mActivity,
                                    MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_NOWUSE_BUTTON,
                                    couponContentBean.getCouponno());
                            Intent couponIntent = new Intent(
                                    mActivity, CouponProductActivity.class);
                            couponIntent.putExtra("couponId", couponno);
                            startActivity(couponIntent);

                        }
                    }
                }

            }

            @Override
            public void couponItemExpand(int groupPosition, boolean isExpanded) {
                // Expanding or collapsing a row scrolls that row into view.
                mCouponContentRv.scrollToPosition(groupPosition);
            }
        });
    }

    /**
     * 积分选择弹窗
     */
    private void handleExPointDialog(final CouponContentResult.Result.CouponContentBean couponContentBean) {
        // For example, a credit of "50" with memberCredit "120" opens the confirm dialog and sets
        // successAfterCredit to 70. With memberCredit "30", the low-points dialog opens instead.
        // Text that is not a number throws, the catch below absorbs it, and no dialog is shown.
        if (couponContentBean != null) {
            String credit = couponContentBean.getCredit();
            if (!TextUtils.isEmpty(memberCredit)) {
                try {
                    float needCredit = Float.parseFloat(credit);
                    float oldCredit = Float.parseFloat(memberCredit);
                    //成功兑换后的积分
                    if (oldCredit >= needCredit) {
                        startExPointDialog(credit, couponContentBean);
                        // This is stored even if the user then cancels. Only a successful exchange
                        // applies it.
                        successAfterCredit = oldCredit - needCredit;
                    } else {
                        showPointLessDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 积分不够提醒
     */
    private void showPointLessDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        mBuilder.setTitle("积分不足");
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        mBuilder.setPositiveButton("获取积分", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty jumpUrl gives a toast instead of opening a page.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    Intent mallIntent = new Intent(mActivity, MallWebViewActivity.class);
                    mallIntent.putExtra("web_url", jumpUrl);
                    startActivity(mallIntent);
                } else {
                    ToastUtils.showToast("跳转地址为空");
                }
            }
        });
        mBuilder.show();
    }


    /**
     * 优惠券兑换dialog
     *
     * @param ex 兑换所需积分
     */
    private void startExPointDialog(String ex, final CouponContentResult.Result.CouponContentBean couponContentBean) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        mBuilder.setTitle("确认要消耗" + ex + "积分兑换吗？");
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        mBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 兑换操作
                String couponno = couponContentBean.getCouponno();
                // Exchanging sends the same request as claiming. The success callback tells them
                // apart by getstatus.
                getCouponRequest(couponno, couponContentBean);

            }
        });
        mBuilder.show();

    }

    private void getCouponRequest(String couponno, final CouponContentResult.Result.CouponContentBean couponContentBean) {
        Map<String, String> params = new HashMap<>();
        params.put("couponno", couponno);
        params.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "领取优惠券：" + couponno);
        RequestBuilder<GetCouponResult> couponReceive = ParamsApi.getCouponReceive(params);
        // A null builder sends nothing and gives no feedback.
        if (couponReceive != null) {
            couponReceive.execute(new ResponseCallback<GetCouponResult>() {
                @Override
                public void onRequestFailure(String errorCode, String msg) {
                    // A failure is only logged; the bean and the row stay unchanged.
                    LogUtil2.logInfoWithTag(TAG, "请求失败：" + msg);
                }

                @Override
                public void onRequestSuccess(GetCouponResult result, String resultData) {
                    LogUtil2.logInfoWithTag(TAG, "领取优惠券结果：" + resultData);
                    if (result != null) {
                        if (result.isSuccess()) {
                            // The bean is changed in place inside mCouponInfos, so
                            // notifyDataSetChanged is enough to redraw the row in its new state.
                            couponContentBean.setCanget(0);
                            couponContentBean.setGettypestr("去使用");
                            if (couponContentBean.getGetstatus() == 2) {
                                ToastUtils.showToast("兑换成功");
                                // For example, 120 minus 50 gives "70.0". Float.parseFloat reads
                                // this back on the next exchange.
                                memberCredit = String.valueOf(successAfterCredit);
                            } else {
                                ToastUtils.showToast("领取成功");
                            }

                            if (mDeliveryAddressAdapter != null) {
                                mDeliveryAddressAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The server message is shown only when it is non-empty.
                            String msg1 = result.getMsg();
                            if (msg1 != null && !TextUtils.isEmpty(msg1)) {
                                ToastUtils.showToast(msg1);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 请求优惠券信息
     */
    private void requestCouponInfo() {
        // Load-more and retry can both arrive while a page is still loading. This guard drops
        // them.
        if (isRequesting) {
            LogUtil2.logInfoWithTag(TAG, "正在请求中不进行重复请求");
            return;
        }
        isRequesting = true;
        // The serial is captured for this request. updateCategorySelected raises requestSerial, so
        // callbacks from an older category see a mismatch and return.
        final int serial = ++requestSerial;
        // Load-more is switched back on for each request. Success switches it off again when the
        // last page is reached.
        mSmoothRefreshLayout.setDisableLoadMore(false);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("cateid", id);
        params.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "请求优惠券：" + pageIndex + "总页数：" + sumPageCnt);
        RequestBuilder<CouponContentResult> couponList = ParamsApi.getCouponList(params);
        if (couponList != null) {
            couponList.execute(new ResponseCallback<CouponContentResult>() {
                @Override
                public void onRequestFailure(String errorCode, String msg) {
                    // A stale callback leaves isRequesting alone, because updateCategorySelected
                    // has already reset it for the newer request.
                    if (serial != requestSerial) {
                        return;
                    }
                    // Both branches show the retry view. The server-error toast appears only while
                    // the network is connected.
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                    } else {
                        mStateView.showRetry();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                    isRequesting = false;
                }

                @Override
                public void onRequestSuccess(CouponContentResult result, String reslutData) {
                    if (serial != requestSerial) {
                        return;
                    }
                    LogUtil2.logInfoWithTag(TAG, "请求结果数据：" + reslutData);
                    // Content is shown even when the result is null or unsuccessful. In that case
                    // the list keeps its earlier rows.
                    mStateView.showContent();
                    if (result != null) {
                        if (result.isSuccess()) {
                            // A successful result is assumed to carry the whole data chain, down
                            // to the total page count.
                            sumPageCnt = result.getData().getResult().getResult().getTotalPage();
                            // For example, a total of 1 while on page 1 switches off load-more at
                            // once.
                            if (pageIndex >= sumPageCnt) {
                                mSmoothRefreshLayout.setDisableLoadMore(true);
                            }
                            CouponContentResult.Result.MemberBean member = result.getData().getResult().getMember();
                            if (member != null) {
                                memberCredit = member.getCredit();
                                jumpUrl = member.getJumpurl();
                            }
                            List<CouponContentResult.Result.CouponContentBean> list =
                                    result.getData().getResult().getList();
                            // An empty page shows a toast only on the first page. Later empty
                            // pages add nothing and stay silent.
                            if (list != null && list.size() > 0) {
                                mCouponInfos.addAll(list);
                            } else {
                                if (pageIndex == 1) {
                                    ToastUtils.showToast("暂时没有优惠券");
                                }
                            }
                            if (mDeliveryAddressAdapter != null) {
                                mDeliveryAddressAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Ends the load-more indicator. The check after it covers unsuccessful
                    // results, where sumPageCnt keeps its old value.
                    mSmoothRefreshLayout.refreshComplete();
                    if (pageIndex >= sumPageCnt) {
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    }
                    // Cleared last so another request can start only after this one is fully
                    // handled.
                    isRequesting = false;
                }
            });

        }


    }

    @Override
    public void loadData() {
        // The first load comes from updateCategorySelected. The pager makes a page's view only
        // once it is laid out in a window, so a category chosen before that is loaded here.
        mStateView.setOnRetryClickListener(this);
        // A non-empty list means this category already loaded, so coming back to the page does not
        // request it again.
        if (id != null && mCouponInfos.isEmpty()) {
            mStateView.showLoading();
            requestCouponInfo();
        }
    }

    @Override
    public void onRetryClick() {
        // Retry restarts the current category at page one. Clearing and redrawing first removes
        // old rows before the new request goes out.
        pageIndex = 1;
        mCouponInfos.clear();
        if (mDeliveryAddressAdapter != null) {
            mDeliveryAddressAdapter.notifyDataSetChanged();
        }
        requestCouponInfo();
    }

    /**
     * A null bean is ignored. Otherwise the page resets and the list is cleared before loading, so
     * rows from the previous category are not mixed with the new ones. Before this page has its
     * view, loadData starts the load.
     */
    public void updateCategorySelected(CouponTitleResult.CouponCategoryBean categoryBean) {
        if (categoryBean != null) {
            id = categoryBean.getId();
            pageIndex = 1;
            mCouponInfos.clear();
            // Raising the serial makes any in-flight response be ignored. Clearing isRequesting
            // stops that response from blocking the new request.
            requestSerial++;
            isRequesting = false;
            // While mStateView is not yet set, the load is left to loadData.
            if (mStateView != null) {
                mStateView.showLoading();
                requestCouponInfo();
            }
        }
    }
}
