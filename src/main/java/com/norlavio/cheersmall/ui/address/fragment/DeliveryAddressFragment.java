/*
 * Shows the user's delivery addresses as a paged list and lets the user pick one. initNetData
 * fetches page 1 on every resume and, once a page-1 response has set isResumeRefresh, on pull to
 * refresh; loadMoreNetData fetches the following pages. Both requests share pageIndex and limit,
 * and each response turns loading more on or off by comparing the page size with limit. Tapping an
 * address publishes it under KEY_ORDER_DETAIL_ADDRESS and finishes the host activity, while an
 * empty list publishes null instead. The back button finishes the activity and the add button
 * opens AddAddressActivity.
 */
package com.norlavio.cheersmall.ui.address.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.address.activity.AddAddressActivity;
import com.norlavio.cheersmall.ui.address.adapter.DeliveryAddressAdapter;
import com.norlavio.cheersmall.ui.address.entity.AddressListResult;
import com.norlavio.cheersmall.ui.orderdetail.entity.AddressBean;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class DeliveryAddressFragment extends BaseFragment implements View.OnClickListener {

    private final String TAG = DeliveryAddressFragment.class.getSimpleName();

    /**
     * Bound by the view binding. The list and refresh views below are looked up by hand in
     * initView instead.
     */
    @BindView(R.id.id_empty_ll)
    LinearLayout id_empty_ll;

    RecyclerView mUserAddressListRv;

    private SmoothRefreshLayout mRefreshLayout;

    private DeliveryAddressAdapter mDeliveryAddressAdapter;
    /**
     * Page number sent to the server, starting at 1. initNetData resets it and loadMoreNetData
     * advances it.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with each request, also used to decide whether more pages exist.
     */
    private int limit = 10;

    /**
     * Read from the launching intent's extras in initdata and passed to the adapter with every
     * list. It is null when the extra is absent.
     */
    private String check_id;

    @Override
    public void initBefore() {

    }

    @Override
    protected void initListener() {

        // Uses mDeliveryAddressAdapter, which initView creates, so this must run after initView or
        // the call fails on null.
        mDeliveryAddressAdapter.setOnItemClickListener(new DeliveryAddressAdapter.DeliveryItemClickListener() {
            @Override
            public void onItemClick(AddressListResult.Data.Result.Address address) {
                // The list item is copied field by field into an AddressBean, the type this
                // fragment publishes under KEY_ORDER_DETAIL_ADDRESS.
                AddressBean mAddressBean = new AddressBean();
                mAddressBean.setAddressid(address.getAddressid());
                mAddressBean.setIsdefault(address.getIsdefault());
                mAddressBean.setCity(address.getCity());
                mAddressBean.setProvince(address.getProvince());
                mAddressBean.setArea(address.getArea());
                mAddressBean.setStreet(address.getStreet());
                mAddressBean.setAddress(address.getAddress());
                mAddressBean.setMobile(address.getMobile());
                mAddressBean.setRealname(address.getRealname());
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_ORDER_DETAIL_ADDRESS,mAddressBean);
                // A pick ends the screen: the host activity closes right after publishing.
                getActivity().finish();
            }
        });

    }

    @Override
    public void initView() {

        mUserAddressListRv = rootView.findViewById(R.id.user_address_list_rv);
        mRefreshLayout=rootView.findViewById(R.id.id_smoothrefresh);
        // Starts with an empty list; contents arrive only through setData in the network
        // callbacks.
        mDeliveryAddressAdapter = new DeliveryAddressAdapter(mActivity, new ArrayList<AddressListResult.Data.Result.Address>());
        mUserAddressListRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayout.VERTICAL, false));
        mUserAddressListRv.setAdapter(mDeliveryAddressAdapter);

        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        // Load more stays off while the list does not fill the screen, for example when there are
        // only two addresses.
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.autoRefresh(true);
        mRefreshLayout.setScrollTargetView(mUserAddressListRv);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                loadMoreNetData();
            }

            @Override
            public void onRefreshing() {
                // isResumeRefresh is false until a page-1 request has answered. A refresh started
                // before then, such as the one autoRefresh begins above, sends no request of its
                // own; the refreshComplete from the onResume request ends it.
                if (isResumeRefresh){
                    initNetData();
                }
            }
        });
    }

    /**
     * Becomes true on a page-1 failure or a code 200 response and is never set back to false.
     */
    private boolean isResumeRefresh=false;

    @Override
    protected void loadData() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_delivery_address;
    }

    @Override
    public void initdata() {
        check_id = getActivity().getIntent().getStringExtra("check_id");
    }

    private void initNetData() {
        // A reload always restarts from page 1 and discards the progress made by load more.
        pageIndex = 1;
        param.clear();
        HashMap<String, String> param = new HashMap<>();
        param.put("token", Utils.getToken());
        param.put("page", String.valueOf(pageIndex));
        param.put("limit", String.valueOf(limit));
        mStateView.showLoading();
        ParamsApi.addressList(param)
                .execute(new ResponseCallback<AddressListResult>() {
                    @Override
                    public void onRequestFailure(String statusCode, String statusMsg) {
                        // The loading view and refresh animation are ended before the error is
                        // reported.
                        PromptUtils.dismissProgressDialog();

                        mStateView.showContent();

                        mRefreshLayout.refreshComplete();

                        // With no connection the network error message is shown; otherwise the
                        // failure is reported as a server error.
                        if (!NetUtils.isNetworkConnected()){
                            ToastUtils.showToast(mUserAddressListRv, R.string.str_net_error);
                        }else {
                            ToastUtils.showToast(mUserAddressListRv,R.string.str_server_error);
                        }
                        // Even a failed load enables pull to refresh, so the user can retry by
                        // pulling.
                        isResumeRefresh=true;
                    }

                    @Override
                    public void onRequestSuccess(AddressListResult response, String msg) {
                        PromptUtils.dismissProgressDialog();

                        mStateView.showContent();
                        mRefreshLayout.refreshComplete();
                        if (response != null && response.getCode() == 200) {

                            // A code 200 response has three outcomes. A non-empty list fills the
                            // adapter, an empty list hides the refresh layout and shows the empty
                            // view, and a missing data, result or list shows a toast.
                            if (response != null && response.getData() != null&&response.getData().getResult()!=null&&response.getData().getResult().getList()!=null&&response.getData().getResult().getList().size()>0) {
                                id_empty_ll.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                mUserAddressListRv.setVisibility(View.VISIBLE);
                                mDeliveryAddressAdapter.setData(response.getData().getResult().getList(),check_id);
                            }  else if (response != null && response.getData() != null&&response.getData().getResult()!=null&&response.getData().getResult().getList()!=null&&response.getData().getResult().getList().size()==0) {
                                mRefreshLayout.setVisibility(View.GONE);
                                id_empty_ll.setVisibility(View.VISIBLE);
                                // Publishing null tells listeners on the order-detail key that no
                                // address is available.
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_ORDER_DETAIL_ADDRESS,null);
                            } else {
                                ToastUtils.showToast(mUserAddressListRv, "没有地址信息");
                            }
                            // When a list came back, a page shorter than limit is the last one.
                            // With limit 10, a page of 7 disables load more and a page of 10
                            // leaves it enabled.
                            if(response!=null&&response.getData()!=null&&response.getData().getResult()!=null&&response.getData().getResult().getList()!=null) {
                                //判断当前页的数据量是否小与每页数据的限
                                if (response.getData().getResult().getList().size() < limit) {
                                    mRefreshLayout.setDisableLoadMore(true);
                                } else {
                                    mRefreshLayout.setDisableLoadMore(false);
                                }
                            }
                            isResumeRefresh=true;
                        } else  if(response != null && TextUtils.equals(String.valueOf(response.getStatus()), "0")) {
                            mUserAddressListRv.setVisibility(View.GONE);
                            ToastUtils.showToast(mUserAddressListRv, response.getMsg());
                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_ORDER_DETAIL_ADDRESS,null);
                        }
                    }
                });
    }

    /**
     * pageIndex advances before the request is sent. A failure steps it back, unless a reload has
     * reset it meanwhile.
     */
    private void loadMoreNetData() {
        pageIndex++;
        // Lets the failure callback tell whether pageIndex still belongs to this request. For
        // example, pageIndex 2 becomes 3 here; a failure while it is still 3 returns it to 2, but
        // if initNetData has reset it to 1 it stays 1.
        final int requestedPage = pageIndex;
        HashMap<String, String> param = new HashMap<>();
        param.put("token", Utils.getToken());
        param.put("page", String.valueOf(pageIndex));
        param.put("limit", String.valueOf(limit));

        ParamsApi.addressList(param)
                .execute(new ResponseCallback<AddressListResult>() {
                    @Override
                    public void onRequestFailure(String statusCode, String statusMsg) {

                        if (pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        mRefreshLayout.refreshComplete();
                        if (!NetUtils.isNetworkConnected()){
                            ToastUtils.showToast(mUserAddressListRv, R.string.str_net_error);
                        }else {
                            ToastUtils.showToast(mUserAddressListRv,R.string.str_server_error);
                        }
                    }

                    @Override
                    public void onRequestSuccess(AddressListResult response, String msg) {
                        // Load more shows no loading view, so only the refresh animation is ended.
                        mRefreshLayout.refreshComplete();
                        if (response != null && response.getCode() == 200) {

                            if (response != null && response.getData() != null&&response.getData().getResult()!=null&&response.getData().getResult().getList()!=null&&response.getData().getResult().getList().size()>0) {

                                mDeliveryAddressAdapter.setData(response.getData().getResult().getList(),check_id);
                            } else {
                                ToastUtils.showToast(mUserAddressListRv, "没有地址信息");
                                mRefreshLayout.setDisableLoadMore(true);
                            }
                            if(response!=null&&response.getData()!=null&&response.getData().getResult()!=null&&response.getData().getResult().getList()!=null) {
                                //判断当前页的数据量是否小与每页数据的限
                                if (response.getData().getResult().getList().size() < limit) {
                                    mRefreshLayout.setDisableLoadMore(true);
                                } else {
                                    mRefreshLayout.setDisableLoadMore(false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The view binding attaches this to the back image and the add-address text, and the switch
     * picks the action from the clicked view's id.
     */
    @OnClick({R.id.title_back_img,R.id.delivery_add_new_address_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_back_img:
                // Finishes only while the fragment still holds an activity reference.
                if(mActivity!=null)
                    mActivity.finish();
                break;

            case R.id.delivery_add_new_address_tv:

                // Reports the tap under the MYADDRESS_CLICK_NEWADD_BUTTON key before opening
                // AddAddressActivity.
                Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.MYADDRESS_CLICK_NEWADD_BUTTON,"");

                Intent intent = new Intent(mActivity, AddAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * These lifecycle overrides only delegate to the base class; no views or requests are released
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from AddAddressActivity reloads the list from page
        // 1.
        initNetData();

    }


}
