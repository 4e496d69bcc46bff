/*
 * Shows four order-count badges and a set of entries that open order lists. initdata sends the
 * stored token with the order-count request, and its callback is the only code here that changes
 * the badges: it picks a round dot or a wider shape for each count, hides zero counts, and zeroes
 * everything when the request fails or returns a code other than 200. onClick turns each tapped
 * entry into an Intent. Shop-order entries open MyOrderActivity with an optional check_index word,
 * and Taobao entries log a click and open MallTaobaoOrderActivity with a taobao_order_type word.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.myorder.dialog.OrderCountResult;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;

public class MyOrderAndTaoBaoFragment extends BaseFragment {

    /**
     * The labels and containers come in four pairs: unpaid, undelivered, unreceived and Taobao
     * cashback. The casts in initdata require each label's parent to be a RelativeLayout.
     */
    @BindView(R.id.id_unpay_tv)
    TextView id_unpay_tv;
    @BindView(R.id.id_undeliver_tv)
    TextView id_undeliver_tv;
    @BindView(R.id.id_unreceiver_tv)
    TextView id_unreceiver_tv;
    @BindView(R.id.id_tbk_tv)
    TextView id_tbk_tv;
    @BindView(R.id.id_unpay_rl)
    RelativeLayout id_unpay_rl;
    @BindView(R.id.id_undeliver_rl)
    RelativeLayout id_undeliver_rl;
    @BindView(R.id.id_unreceiver_rl)
    RelativeLayout id_unreceiver_rl;
    @BindView(R.id.id_tbk_rl)
    RelativeLayout id_tbk_rl;

    @Override
    public int setContentView() {
        return R.layout.activity_my_order_taobao_layout;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The token is the only request parameter. The counts come back under
     * result.getData().getResult(): getSelf() gives the unpaid, undelivered and unreceived counts,
     * and getTbk() gives the uncashed cashback count.
     */
    @Override
    public void initdata() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", Utils.getToken());
        ParamsApi.orderCount(hashMap)
                .request(new ResponseCallback<OrderCountResult>() {
                    @Override
                    public void onRequestFailure(String code, String message) {
                        id_unpay_tv.setText("0");
                        id_undeliver_tv.setText("0");
                        id_unreceiver_tv.setText("0");
                        id_tbk_tv.setText("0");
                        id_unpay_rl.setVisibility(View.INVISIBLE);
                        id_undeliver_rl.setVisibility(View.INVISIBLE);
                        id_unreceiver_rl.setVisibility(View.INVISIBLE);
                        id_tbk_rl.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onRequestSuccess(OrderCountResult result, String msg) {
                        // Only a non-null result with code 200 has its counts read. Any other
                        // result goes to the reset branch below, and a non-null one also shows its
                        // message as a toast.
                        if (result != null && result.getCode() == 200) {
                            // A count under 10 gets the round dot background with no margins. A
                            // count of 10 or more gets the rounded-corner background with 5 px
                            // side margins, since setMargins takes pixels. For example, unPay 3
                            // gives the dot and unPay 12 gives the wider shape. A negative count
                            // also counts as under 10.
                            if (Integer.valueOf(result.getData().getResult().getSelf().getUnPay()) < 10) {
                                id_unpay_rl.setBackgroundResource(R.drawable.newcomer_gifts_red_point);
                                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) id_unpay_tv.getLayoutParams();
                                layout.setMargins(0, 0, 0, 0);
                                id_unpay_tv.setLayoutParams(layout);
                            } else {
                                id_unpay_rl.setBackgroundResource(R.drawable.my_order_num_round_corner_bg);
                                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) id_unpay_tv.getLayoutParams();
                                layout.setMargins(5, 0, 5, 0);
                                id_unpay_tv.setLayoutParams(layout);
                            }


                            // The same size rule, applied to the undelivered count.
                            if (Integer.valueOf(result.getData().getResult().getSelf().getUndeliver()) < 10) {
                                id_undeliver_rl.setBackgroundResource(R.drawable.newcomer_gifts_red_point);
                                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) id_undeliver_tv.getLayoutParams();
                                layout.setMargins(0, 0, 0, 0);
                                id_undeliver_tv.setLayoutParams(layout);
                            } else {
                                id_undeliver_rl.setBackgroundResource(R.drawable.my_order_num_round_corner_bg);
                                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) id_undeliver_tv.getLayoutParams();
                                layout.setMargins(5, 0, 5, 0);
                                id_undeliver_tv.setLayoutParams(layout);
                            }


                            // The same size rule, applied to the unreceived count.
                            if (Integer.valueOf(result.getData().getResult().getSelf().getUnreceive()) < 10) {
                                id_unreceiver_rl.setBackgroundResource(R.drawable.newcomer_gifts_red_point);
                                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) id_unreceiver_tv.getLayoutParams();
                                layout.setMargins(0, 0, 0, 0);
                                id_unreceiver_tv.setLayoutParams(layout);
                            } else {
                                id_unreceiver_rl.setBackgroundResource(R.drawable.my_order_num_round_corner_bg);
                                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) id_unreceiver_tv.getLayoutParams();
                                layout.setMargins(5, 0, 5, 0);
                                id_unreceiver_tv.setLayoutParams(layout);
                            }

                            // The cashback badge follows the same rule, but its count comes from
                            // getTbk() instead of getSelf().
                            if (Integer.valueOf(result.getData().getResult().getTbk().getUnCashBack()) < 10) {
                                id_tbk_rl.setBackgroundResource(R.drawable.newcomer_gifts_red_point);
                                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) id_tbk_tv.getLayoutParams();
                                layout.setMargins(0, 0, 0, 0);
                                id_tbk_tv.setLayoutParams(layout);
                            } else {
                                id_tbk_rl.setBackgroundResource(R.drawable.my_order_num_round_corner_bg);
                                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) id_tbk_tv.getLayoutParams();
                                layout.setMargins(5, 0, 5, 0);
                                id_tbk_tv.setLayoutParams(layout);
                            }


                            // Visibility is decided after the shape. A count of 0 still gets the
                            // dot background but is hidden with INVISIBLE, so the row keeps its
                            // layout. Any other value, negative ones included, is shown.
                            if (Integer.valueOf(result.getData().getResult().getSelf().getUnPay()) == 0) {
                                id_unpay_rl.setVisibility(View.INVISIBLE);
                            } else {
                                id_unpay_rl.setVisibility(View.VISIBLE);
                            }

                            if (Integer.valueOf(result.getData().getResult().getSelf().getUndeliver()) == 0) {
                                id_undeliver_rl.setVisibility(View.INVISIBLE);
                            } else {
                                id_undeliver_rl.setVisibility(View.VISIBLE);
                            }

                            if (Integer.valueOf(result.getData().getResult().getSelf().getUnreceive()) == 0) {
                                id_unreceiver_rl.setVisibility(View.INVISIBLE);
                            } else {
                                id_unreceiver_rl.setVisibility(View.VISIBLE);
                            }

                            if (Integer.valueOf(result.getData().getResult().getTbk().getUnCashBack()) == 0) {
                                id_tbk_rl.setVisibility(View.INVISIBLE);
                            } else {
                                id_tbk_rl.setVisibility(View.VISIBLE);
                            }


                            // getOrderCount belongs to the Utils class in the live package, not
                            // the Utils imported here. The full name is needed because both
                            // classes are called Utils.
                            id_unpay_tv.setText(com.norlavio.cheersmall.utils.live.Utils.getOrderCount(Integer.valueOf(result.getData().getResult().getSelf().getUnPay())));
                            id_undeliver_tv.setText(com.norlavio.cheersmall.utils.live.Utils.getOrderCount(Integer.valueOf(result.getData().getResult().getSelf().getUndeliver())));
                            id_unreceiver_tv.setText(com.norlavio.cheersmall.utils.live.Utils.getOrderCount(Integer.valueOf(result.getData().getResult().getSelf().getUnreceive())));
                            id_tbk_tv.setText(com.norlavio.cheersmall.utils.live.Utils.getOrderCount(Integer.valueOf(result.getData().getResult().getTbk().getUnCashBack())));
                        } else {
                            // A null result or a non-200 code resets each badge to the dot
                            // background, shows 0 and hides the badge. Margins set by an earlier
                            // success are left unchanged.
                            id_unpay_rl.setBackgroundResource(R.drawable.newcomer_gifts_red_point);
                            id_undeliver_rl.setBackgroundResource(R.drawable.newcomer_gifts_red_point);
                            id_unreceiver_rl.setBackgroundResource(R.drawable.newcomer_gifts_red_point);
                            id_tbk_rl.setBackgroundResource(R.drawable.newcomer_gifts_red_point);
                            id_unpay_tv.setText("0");
                            id_undeliver_tv.setText("0");
                            id_unreceiver_tv.setText("0");
                            id_tbk_tv.setText("0");
                            id_unpay_rl.setVisibility(View.INVISIBLE);
                            id_undeliver_rl.setVisibility(View.INVISIBLE);
                            id_unreceiver_rl.setVisibility(View.INVISIBLE);
                            id_tbk_rl.setVisibility(View.INVISIBLE);
                        }
                        // The toast appears only when the server answered with a non-200 code. A
                        // null result has no message to show.
                        if (result != null && result.getCode() != 200) {
                            ToastUtils.showToast(result.getMsg());
                        }
                    }
                });
    }


    /**
     * One handler serves all ten listed ids, and the switch picks the action from the id of the
     * clicked view.
     */
    @OnClick({R.id.coupon_back_layout,
            R.id.id_order_one_ll,
            R.id.id_order_two_ll,
            R.id.id_order_three_ll,
            R.id.id_order_four_ll,
            R.id.id_order_five_ll,
            R.id.id_order_detail_ll,
            R.id.id_taobao_order_detail_ll,
            R.id.id_taobao_order_one_ll,
            R.id.id_taobao_order_two_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            // This finishes the host activity instead of removing the fragment, so this entry
            // closes the whole screen.
            case R.id.coupon_back_layout:
                getActivity().finish();
                break;
            // This opens the order list without a check_index extra, unlike the five numbered
            // entries below.
            case R.id.id_order_detail_ll:
                startActivity(new Intent(mActivity, MyOrderActivity.class));
                break;
            // Entries one to five each send check_index as a word from "one" to "five".
            // MyOrderActivity decides what each word selects.
            case R.id.id_order_one_ll:
                Intent intent = new Intent(mActivity, MyOrderActivity.class);
                intent.putExtra("check_index", "one");
                startActivity(intent);
                break;
            case R.id.id_order_two_ll:
                Intent intent2 = new Intent(mActivity, MyOrderActivity.class);
                intent2.putExtra("check_index", "two");
                startActivity(intent2);
                break;
            case R.id.id_order_three_ll:
                Intent intent3 = new Intent(mActivity, MyOrderActivity.class);
                intent3.putExtra("check_index", "three");
                startActivity(intent3);
                break;
            case R.id.id_order_four_ll:
                Intent intent4 = new Intent(mActivity, MyOrderActivity.class);
                intent4.putExtra("check_index", "four");
                startActivity(intent4);
                break;
            case R.id.id_order_five_ll:
                Intent intent5 = new Intent(mActivity, MyOrderActivity.class);
                intent5.putExtra("check_index", "five");
                startActivity(intent5);
                break;
            // All three Taobao entries log the same event constant, and only their labels tell
            // them apart. Each then opens MallTaobaoOrderActivity with taobao_order_type set to
            // all, waitCashback or cashbacked.
            case R.id.id_taobao_order_detail_ll:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.ORDERPAGE_TAOBAO_ORDER_CLICK, "查看全部");
                Intent intent6 = new Intent(mActivity, MallTaobaoOrderActivity.class);
                intent6.putExtra("taobao_order_type", "all");
                startActivity(intent6);
                break;
            case R.id.id_taobao_order_one_ll://待返现
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.ORDERPAGE_TAOBAO_ORDER_CLICK, "待返现");
                Intent intent7 = new Intent(mActivity, MallTaobaoOrderActivity.class);
                intent7.putExtra("taobao_order_type", "waitCashback");
                startActivity(intent7);
                break;
            case R.id.id_taobao_order_two_ll://已到账
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.ORDERPAGE_TAOBAO_ORDER_CLICK, "已到账");
                Intent intent8 = new Intent(mActivity, MallTaobaoOrderActivity.class);
                intent8.putExtra("taobao_order_type", "cashbacked");
                startActivity(intent8);
                break;
            // Only the ids listed in @OnClick reach this switch, so default does nothing.
            default:
                break;
        }
    }

    /**
     * loadData is empty, so in this class the counts are requested only from initdata.
     */
    @Override
    protected void loadData() {

    }

    /**
     * onResume, onDestroy and onDestroyView only call through to BaseFragment. Nothing in this
     * class requests the counts again when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
