/*
 * Shows three order lists (all, awaiting cashback, cashbacked) in a pager under a tab header. The
 * selected tab gets a red label and a visible underline, and the others turn grey with hidden
 * underlines. initBefore fills the fragment list, and initdata hands that list to the pager
 * adapter and moves to the tab stored in position, which setPosition can set beforehand. Tab taps
 * go through the switch methods and swipes through onPageSelected, which both records the position
 * and reports an analytics event. The stored position then decides which list reloads on a later
 * resume or on a matching activity result.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.taobaoorder.adapter.TaobaoOrderMainAdapter;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TaobaoOrderMainFragment extends BaseFragment {

    @BindView(R.id.taobao_order_all_line)
    View taobaoOrderAllLine;
    @BindView(R.id.taobao_order_all_tv)
    TextView taobaoOrderAllTv;
    @BindView(R.id.taobao_order_wait_cashback_line)
    View taobaoOrderWaitCashbackLine;
    @BindView(R.id.taobao_order_wait_cashback_tv)
    TextView taobaoOrderWaitCashbackTv;
    @BindView(R.id.taobao_order_cashbacked_line)
    View taobaoOrderCashbackedLine;
    @BindView(R.id.taobao_order_cashbacked_tv)
    TextView taobaoOrderCashbackedTv;
    @BindView(R.id.taobao_order_info_content_vp)
    ViewPager taobaoOrderInfoContentVp;

    /**
     * Built over the child fragment manager, so the page fragments are nested under this fragment
     * rather than the activity.
     */
    private TaobaoOrderMainAdapter taobaoOrderMainAdapter;

    /**
     * Pages in tab order: indexes 0, 1 and 2 must stay the all, awaiting-cashback and cashbacked
     * fragments, because every reload looks up its page by index and a mismatched type makes the
     * instanceof check fail and skips the reload silently.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Held per instance, so a recreated fragment skips its first resume again.
     */
    private boolean isFrist = true;

    /**
     * Selected tab index, expected in 0 to 2; it is written by setPosition and onPageSelected and
     * read by initdata, onResume and onActivityResult, and any other value matches no branch, so
     * nothing happens.
     */
    private int position = 0;

    @Override
    public int setContentView() {
        return R.layout.fragment_taobao_order_main_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initBefore() {
        // The order of these adds fixes the page indexes the rest of the class depends on.
        fragments.add(new TaobaoOrderAllFragment());
        fragments.add(new TaobaoOrderWaitCashbackFragment());
        fragments.add(new TaobaoOrderCashbackedFragment());
    }

    @Override
    public void initdata() {
        taobaoOrderMainAdapter = new TaobaoOrderMainAdapter(getChildFragmentManager(), fragments);
        taobaoOrderInfoContentVp.setAdapter(taobaoOrderMainAdapter);
        // A limit equal to the page count (3) keeps every page alive while swiping, so no list is
        // torn down when the user moves two tabs away.
        taobaoOrderInfoContentVp.setOffscreenPageLimit(fragments.size());
        // The listener is registered before the start tab is chosen below, so starting on tab 1 or
        // 2 already runs onPageSelected and reports that tab.
        taobaoOrderInfoContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes bypass the switch methods, so the position is recorded here and the
                // header is restyled in each branch the same way the matching switch method does
                // it.
                TaobaoOrderMainFragment.this.position = position;
                if (position == 0) {
                    // A tap on a tab also ends here when it changes the page, so the event is sent
                    // once per page change, not once per tap.
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_NOUSE_BUTTON, "");
                    taobaoOrderAllTv.setTextColor(Color.parseColor("#FD7066"));
                    taobaoOrderWaitCashbackTv.setTextColor(Color.parseColor("#666666"));
                    taobaoOrderCashbackedTv.setTextColor(Color.parseColor("#666666"));
                    taobaoOrderAllLine.setVisibility(View.VISIBLE);
                    taobaoOrderWaitCashbackLine.setVisibility(View.INVISIBLE);
                    taobaoOrderCashbackedLine.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_ALREADYUSE_BUTTON, "");
                    taobaoOrderAllTv.setTextColor(Color.parseColor("#666666"));
                    taobaoOrderWaitCashbackTv.setTextColor(Color.parseColor("#FD7066"));
                    taobaoOrderCashbackedTv.setTextColor(Color.parseColor("#666666"));
                    taobaoOrderAllLine.setVisibility(View.INVISIBLE);
                    taobaoOrderWaitCashbackLine.setVisibility(View.VISIBLE);
                    taobaoOrderCashbackedLine.setVisibility(View.INVISIBLE);
                } else if (position == 2) {
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_PAST_BUTTON, "");
                    taobaoOrderAllTv.setTextColor(Color.parseColor("#666666"));
                    taobaoOrderWaitCashbackTv.setTextColor(Color.parseColor("#666666"));
                    taobaoOrderCashbackedTv.setTextColor(Color.parseColor("#FD7066"));
                    taobaoOrderAllLine.setVisibility(View.INVISIBLE);
                    taobaoOrderWaitCashbackLine.setVisibility(View.INVISIBLE);
                    taobaoOrderCashbackedLine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager calls onPageSelected only when the item changes, so for position 0 (the
        // pager's initial item) only the switch method styles the header; for 1 or 2 both it and
        // the callback run.
        if (position == 0) {
            switchAllPage();
        } else if (position == 1) {
            switchWaitCashbackPage();
        } else if (position == 2) {
            switchCashbackedPage();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skip the first resume; afterwards reload the visible tab
        if (isFrist) {
            isFrist = false;
            return;
        }
        // Only the fragment at the stored position is asked to reSetRequest; the other pages are
        // left untouched.
        if (position == 0) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof TaobaoOrderAllFragment) {
                ((TaobaoOrderAllFragment) fragment).reSetRequest();
            }
        } else if (position == 1) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof TaobaoOrderWaitCashbackFragment) {
                ((TaobaoOrderWaitCashbackFragment) fragment).reSetRequest();
            }
        } else if (position == 2) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof TaobaoOrderCashbackedFragment) {
                ((TaobaoOrderCashbackedFragment) fragment).reSetRequest();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload needs both the request code and the result code to equal 1024; any other pair
        // does nothing, and data is never read, so a null Intent is harmless.
        if (requestCode == 1024 && resultCode == 1024) {
            if (position == 0) {
                Fragment fragment = fragments.get(position);
                if (fragment instanceof TaobaoOrderAllFragment) {
                    ((TaobaoOrderAllFragment) fragment).reSetRequest();
                }
            } else if (position == 1) {
                Fragment fragment = fragments.get(position);
                if (fragment instanceof TaobaoOrderWaitCashbackFragment) {
                    ((TaobaoOrderWaitCashbackFragment) fragment).reSetRequest();
                }
            } else if (position == 2) {
                Fragment fragment = fragments.get(position);
                if (fragment instanceof TaobaoOrderCashbackedFragment) {
                    ((TaobaoOrderCashbackedFragment) fragment).reSetRequest();
                }
            }
        }
    }

    @OnClick({R.id.taobao_order_all_layout, R.id.taobao_order_all_tv,
            R.id.taobao_order_wait_cashback_layout,R.id.taobao_order_question,
            R.id.taobao_order_wait_cashback_tv, R.id.taobao_order_cashbacked_layout,
            R.id.taobao_order_cashbacked_tv, R.id.taobao_order_back_layout})
    public void onClick(View view) {
        // Only the question branch builds an Intent; the other cases leave it null.
        Intent intent = null;
        switch (view.getId()) {
            // The tab container and its label share a branch, so a tap anywhere on the tab selects
            // it.
            case R.id.taobao_order_all_layout:
            case R.id.taobao_order_all_tv:
                switchAllPage();
                break;
            case R.id.taobao_order_wait_cashback_layout:
            case R.id.taobao_order_wait_cashback_tv:
                switchWaitCashbackPage();
                break;
            case R.id.taobao_order_cashbacked_layout:
            case R.id.taobao_order_cashbacked_tv:
                switchCashbackedPage();
                break;
            case R.id.taobao_order_back_layout:
                // When mActivity is null the back tap has no effect.
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            case R.id.taobao_order_question:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.ORDERPAGE_TAOBAO_FAQ_CLICK, "常见问题");
                // Opens the order-query help page in MallWebViewActivity, passing the title and
                // the address formatted from a base and a fixed path as the web_title and web_url
                // extras.
                intent = new Intent(mActivity, MallWebViewActivity.class);
                intent.putExtra("web_title", "订单查询");
                intent.putExtra("web_url", String.format("%s/v2/outsourcing/OrderQuery", "https://h5.mall.example"));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the first tab selected (#FD7066 label, visible underline) and the others grey
     * (#666666) with INVISIBLE underlines, which keep their layout space so the header does not
     * shift, then smoothly scrolls to page 0.
     */
    private void switchAllPage() {
        taobaoOrderAllTv.setTextColor(Color.parseColor("#FD7066"));
        taobaoOrderWaitCashbackTv.setTextColor(Color.parseColor("#666666"));
        taobaoOrderCashbackedTv.setTextColor(Color.parseColor("#666666"));
        taobaoOrderAllLine.setVisibility(View.VISIBLE);
        taobaoOrderWaitCashbackLine.setVisibility(View.INVISIBLE);
        taobaoOrderCashbackedLine.setVisibility(View.INVISIBLE);
        taobaoOrderInfoContentVp.setCurrentItem(0, true);
    }

    /**
     * Same pattern as switchAllPage with page 1 selected.
     */
    private void switchWaitCashbackPage() {
        taobaoOrderAllTv.setTextColor(Color.parseColor("#666666"));
        taobaoOrderWaitCashbackTv.setTextColor(Color.parseColor("#FD7066"));
        taobaoOrderCashbackedTv.setTextColor(Color.parseColor("#666666"));
        taobaoOrderAllLine.setVisibility(View.INVISIBLE);
        taobaoOrderWaitCashbackLine.setVisibility(View.VISIBLE);
        taobaoOrderCashbackedLine.setVisibility(View.INVISIBLE);
        taobaoOrderInfoContentVp.setCurrentItem(1, true);
    }

    /**
     * Same pattern as switchAllPage with page 2 selected.
     */
    private void switchCashbackedPage() {
        taobaoOrderAllTv.setTextColor(Color.parseColor("#666666"));
        taobaoOrderWaitCashbackTv.setTextColor(Color.parseColor("#666666"));
        taobaoOrderCashbackedTv.setTextColor(Color.parseColor("#FD7066"));
        taobaoOrderAllLine.setVisibility(View.INVISIBLE);
        taobaoOrderWaitCashbackLine.setVisibility(View.INVISIBLE);
        taobaoOrderCashbackedLine.setVisibility(View.VISIBLE);
        taobaoOrderInfoContentVp.setCurrentItem(2, true);
    }


    /**
     * Sets the starting tab only when called before initdata; afterwards it only changes which
     * list onResume and onActivityResult reload, without moving the pager or restyling the header.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
