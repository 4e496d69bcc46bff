/*
 * Shows the user's point total, today's points and a paged history list, loading 10 rows per
 * request and appending each page as the user scrolls. initBefore creates the shared list, and
 * initdata hands that list to the adapter. Each successful reply adds rows to that list and
 * notifies the adapter. currentPage tracks the last page asked for, and load-more is turned off
 * once currentPage reaches the server's page count. Pull-to-refresh is disabled, so loadData
 * fetches page 1 and onLoadingMore fetches each later page.
 */
package com.norlavio.cheersmall.ui.point.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.point.adapter.PointDetailAdapter;
import com.norlavio.cheersmall.ui.point.entity.NewPointDetail;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.RecyclerViewDividerDecoration;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallPointDetailFragment extends BaseFragment {

    private final String TAG = MallPointDetailFragment.class.getSimpleName();
    /**
     * Opened in the in-app web view when the rule text is tapped.
     */
    private static final String URL_INTEGRAL_RULE = "http://www.pointsmall.example/scoreRule.html";


    @BindView(R.id.point_detail_sum_point_tv)
    TextView mPointDetailSumPointTv;
    @BindView(R.id.point_detail_point_rule_tv)
    TextView point_detail_point_rule_tv;
    @BindView(R.id.user_attention_sum_tvid)
    TextView user_attention_sum_tvid;
    @BindView(R.id.point_detail_content_rv)
    RecyclerView mPointDetailContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;

    private PointDetailAdapter mDeliveryAddressAdapter;
    private List<NewPointDetail.Data.Result.PointInfo> points;

    private String today;
    /**
     * Set from the page-1 reply and not read anywhere else in this class.
     */
    private int sumPage = 1;
    /**
     * Starts at 1. onLoadingMore raises it before each request, and a failed request does not
     * lower it, so onRetryClick asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until a reply gives a non-zero totalpage; while it is 0, any reply turns load-more
     * off, since currentPage >= 0 always holds.
     */
    private int totlePage;

    /**
     * Converts dp to pixels at screen density with a +0.5 rounding offset; for example, 10 dp at
     * density 2 gives 20.5, kept as a float, so the caller does any truncation.
     */
    private float dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }


    private void getUserPointsDeatil(final int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("page", String.valueOf(page));  //页码
        params.put("limit", String.valueOf(10));//每页10条
        ParamsApi.creditList(params).execute(new ResponseCallback<NewPointDetail>() {
            @Override
            public void onRequestFailure(String errorCode, String msg) {
                // Stops the loading indicator on failure too, so load-more can fire again. A
                // connected device gets the server-error text and a disconnected one gets the
                // network-error text.
                mSmoothRefreshLayout.refreshComplete();
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.str_net_error);
                } else {
                    ToastUtils.showToast(R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(NewPointDetail pointsEntity, String jsonString) {
                LogUtil2.logInfo("第" + page + "页面 -- 获取到的积分详情 --->" + jsonString);
                mSmoothRefreshLayout.refreshComplete();
                mStateView.showContent();
                if (pointsEntity != null) {
                    NewPointDetail.Data data = pointsEntity.getData();
                    if (data != null && data.getResult() != null) {
                        // Integer.valueOf throws NumberFormatException for non-numeric text.
                        // Example with totalpage "3": after page 1, 1 < 3 keeps load-more on;
                        // after page 3, 3 >= 3 turns it off.
                        if (!TextUtils.isEmpty(data.getResult().getTotalpage())
                                && Integer.valueOf(data.getResult().getTotalpage()) != 0) {
                            totlePage = Integer.valueOf(data.getResult().getTotalpage());
                        }
                        if (currentPage >= totlePage) {
                            mSmoothRefreshLayout.setDisableLoadMore(true);
                        }
                        // Header values come only from page 1, so later pages do not overwrite
                        // them; the total here replaces the sumPoints value shown from the intent.
                        if (page == 1) {
                            // String.valueOf on a null String gives the text "null", which is what
                            // shows if the reply lacks today.
                            user_attention_sum_tvid.setText(String.valueOf(data.getResult().getToday()));
                            mPointDetailSumPointTv.setText(String.valueOf(data.getResult().getTotal()));
                            today = String.valueOf(data.getResult().getToday());
                            if (!TextUtils.isEmpty(data.getResult().getTotalpage())) {
                                sumPage = Integer.valueOf(data.getResult().getTotalpage());
                            }
                        }

                        List<NewPointDetail.Data.Result.PointInfo> pointlists = data.getResult().getList();
                        if (pointlists != null && pointlists.size() > 0) {
                            // Appends to the same list the adapter holds; replacing the list
                            // object would leave the adapter showing the old one.
                            if (points != null) {
                                points.addAll(pointlists);
                            }
                            if (mDeliveryAddressAdapter != null) {
                                mDeliveryAddressAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

            }
        });

    }

    @Override
    public void initBefore() {
        // Must run before initdata, which passes this list to the adapter.
        points = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {
                // Increments before the request, so the first load-more after the page-1 load asks
                // for page 2.
                currentPage++;
                getUserPointsDeatil(currentPage);

            }
        });
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(getActivity(), true);
        // Only load-more is active; onRefreshing is empty because refresh never fires.
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(false);
    }

    @Override
    public void initdata() {
        mDeliveryAddressAdapter = new PointDetailAdapter(mActivity, points);
        mPointDetailContentRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mPointDetailContentRv.addItemDecoration(new RecyclerViewDividerDecoration(mActivity, LinearLayoutManager.VERTICAL));
        mPointDetailContentRv.setAdapter(mDeliveryAddressAdapter);


        if (null != mActivity) {
            Intent intent = mActivity.getIntent();
            if (null != intent) {
                // Puts the caller's total on screen at once; the page-1 reply then replaces it.
                String sumPoints = intent.getStringExtra("sumPoints");
                if (null != mPointDetailSumPointTv) {
                    mPointDetailSumPointTv.setText(sumPoints);
                }
            }
        }


    }

    @Override
    protected void loadData() {
        getUserPointsDeatil(currentPage);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_new_point_detail;
    }

    /**
     * The back area closes the host activity; the rule text opens the rule page in the in-app web
     * view with a fixed title.
     */
    @OnClick({R.id.point_title_back_layout, R.id.point_detail_point_rule_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.point_title_back_layout:
                if (null != mActivity) {
                    mActivity.finish();
                }
                break;
            case R.id.point_detail_point_rule_tv:
                Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                intent.putExtra("web_title", "积分规则");
                intent.putExtra("web_url", URL_INTEGRAL_RULE);
                mActivity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requests currentPage again; after a failed load-more, that is the page that failed.
     */
    public void onRetryClick() {
        getUserPointsDeatil(currentPage);
    }
}
