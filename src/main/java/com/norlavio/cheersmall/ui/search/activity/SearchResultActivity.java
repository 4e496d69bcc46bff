/*
 * Shows search results as four swipeable pages (综合, 视频, 图文, 账号), each a list fragment, and keeps a
 * hand-built tab header in step with the ViewPager and SlidingTabLayout. A search word arrives as
 * the "searchWord" extra: initData puts it in the search box, and onNewIntent passes a new one to
 * every fragment that the pager adapter has reported back through OnNotifyFragment. Swipe offsets
 * are collected in positionOffsetPixelslist and read when a page is selected, to report left or
 * right swipes. Fragments open a share dialog through showShareDilog, and QQ and Weibo results
 * come back through onActivityResult, onNewIntent and onResponse.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.detail.dialog.SharePortraitAtttentionDialog;
import com.norlavio.cheersmall.ui.home.entity.HomeShareReslut;
import com.norlavio.cheersmall.ui.search.adapter.SearchResultAdapter;
import com.norlavio.cheersmall.ui.search.adapter.SearchResutlnPagerAdapter;
import com.norlavio.cheersmall.ui.search.fragment.AccountSearchListFragment;
import com.norlavio.cheersmall.ui.search.fragment.ArticleSearchListFragment;
import com.norlavio.cheersmall.ui.search.fragment.ComprehensiveSearchListFragment;
import com.norlavio.cheersmall.ui.search.fragment.TalkListFragment;
import com.norlavio.cheersmall.ui.search.fragment.VideoSearchListFragment;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.share.SinaWeibo;
import com.norlavio.cheersmall.utils.share.TencentUtils;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout;
import com.norlavio.cheersmall.view.tablayout.listener.OnTabSelectListener;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城检索结果页面Activity
 */
public class SearchResultActivity extends BaseActivity implements IWeiboHandler.Response, OnTabSelectListener {

    @BindView(R.id.search_result_tab1_layout)
    RelativeLayout mSearchResultTab1Layout;
    @BindView(R.id.search_result_tab1_text)
    TextView mSearchResultTab1Text;
    @BindView(R.id.search_result_tab1_line)
    View mSearchResultTab1Line;
    @BindView(R.id.search_result_tab1_num)
    TextView mSearchResultTab1Num;
    @BindView(R.id.search_result_tab2_layout)
    RelativeLayout mSearchResultTab2Layout;
    @BindView(R.id.search_result_tab2_text)
    TextView mSearchResultTab2Text;
    @BindView(R.id.search_result_tab2_line)
    View mSearchResultTab2Line;
    @BindView(R.id.search_result_tab2_num)
    TextView mSearchResultTab2Num;
    @BindView(R.id.search_result_tab3_layout)
    RelativeLayout mSearchResultTab3Layout;
    @BindView(R.id.search_result_tab3_text)
    TextView mSearchResultTab3Text;
    @BindView(R.id.search_result_tab3_line)
    View mSearchResultTab3Line;
    @BindView(R.id.search_result_tab3_num)
    TextView mSearchResultTab3Num;
    @BindView(R.id.search_result_tab4_layout)
    RelativeLayout mSearchResultTab4Layout;
    @BindView(R.id.search_result_tab4_text)
    TextView mSearchResultTab4Text;
    @BindView(R.id.search_result_tab4_line)
    View mSearchResultTab4Line;
    @BindView(R.id.search_result_tab4_num)
    TextView mSearchResultTab4Num;
    @BindView(R.id.search_result_tab5_layout)
    RelativeLayout mSearchResultTab5Layout;
    @BindView(R.id.search_result_tab5_text)
    TextView mSearchResultTab5Text;
    @BindView(R.id.search_result_tab5_line)
    View mSearchResultTab5Line;
    @BindView(R.id.search_result_tab5_num)
    TextView mSearchResultTab5Num;
    @BindView(R.id.search_back_layout)
    FrameLayout mSearchBackLayout;
    @BindView(R.id.search_key_content_et)
    EditText mSearchKeyContentEt;
    @BindView(R.id.search_key_sum_layout)
    LinearLayout mSearchKeySumLayout;
    @BindView(R.id.content)
    ViewPager mContent;
    @BindView(R.id.id_search_resutl_tb_layout)
    SlidingTabLayout mTb_layout;

    /**
     * Holds up to three non-zero pixel offsets from onPageScrolled during one swipe.
     * onPageSelected compares the last sample with the first to tell the swipe's direction and
     * then empties the list. Tab clicks and onTabSelect also empty it, so a jump that was not a
     * swipe is not read as one.
     */
    List<Integer> positionOffsetPixelslist = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The four titles give the pager its page count and labels. Pages 0 to 3 match the fragments
     * held below and the tab header views tab1 to tab4.
     */
    private final String[] mTitles = {
            "综合", "视频", "图文", "账号"
    };
    public SearchResutlnPagerAdapter mViewPagerAdapter;
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * These four references stay null until the pager adapter reports each fragment through
     * OnNotifyFragment in setListener. Until a reference is set, updateLoadData skips that page.
     */
    private ComprehensiveSearchListFragment mComprehensiveSearchListFragment;
    private VideoSearchListFragment mVideoSearchListFragment;
    private ArticleSearchListFragment mArticleSearchListFragment;
    private AccountSearchListFragment mAccountSearchListFragment;
    private TalkListFragment talkListFragment;
    /**
     * Set to the page index in onPageSelected.
     */
    private int tab_positon = 0;

    @BindView(R.id.search_result_content_top_line)
    View contentTopLine;
    /**
     * Created only when the user picks Weibo in the share dialog. Once set, it receives activity
     * results and the Weibo response intent from onNewIntent.
     */
    private SinaWeibo shareUtils;
    /**
     * Created for each QQ or QQ Zone share. It stays set so onActivityResult can pass the share
     * result to the most recent helper.
     */
    private TencentUtils instance;

    @BindView(R.id.search_close_imgid)
    ImageView search_close_imgid;

    @BindView(R.id.search_cancle_tvid)
    TextView search_cancle_tvid;

    @Override
    public void setView() {
        setContentView(R.layout.activity_search_result_newtab_layout);
    }

    /**
     * Reads the first search word from the launch intent. An empty or missing extra leaves the
     * search box as it is. The pager adapter is built here, so setListener, which uses
     * mViewPagerAdapter, must run after this method.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        String searchWord = intent.getStringExtra("searchWord");
        if (!TextUtils.isEmpty(searchWord)) {
            mSearchKeyContentEt.setText(searchWord);
        }

        mViewPagerAdapter = new SearchResutlnPagerAdapter(fragments, mTitles, getSupportFragmentManager());
        mContent.setAdapter(mViewPagerAdapter);
        // The tab strip is bound only after the adapter is set, so it can read the page titles
        // from the adapter.
        mTb_layout.setViewPager(mContent);
    }

    /**
     * 每次更新数据执行此方法
     *
     * @param intent
     */
    private void updateLoadData(Intent intent) {
        String searchWord = intent.getStringExtra("searchWord");
        if (mSearchResultTab1Num != null)
            mSearchResultTab1Num.setVisibility(View.GONE);
        if (mSearchResultTab2Num != null)
            mSearchResultTab2Num.setVisibility(View.GONE);
        if (mSearchResultTab3Num != null)
            mSearchResultTab3Num.setVisibility(View.GONE);
        if (mSearchResultTab4Num != null)
            mSearchResultTab4Num.setVisibility(View.GONE);
        if (mSearchResultTab5Num != null)
            mSearchResultTab5Num.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(searchWord)) {
            mSearchKeyContentEt.setText(searchWord);
        }
        if (mComprehensiveSearchListFragment != null) {
            mComprehensiveSearchListFragment.updateSearchResult(searchWord);
        }
        if (mVideoSearchListFragment != null) {
            mVideoSearchListFragment.updateSearchResult(searchWord);
        }
        if (mArticleSearchListFragment != null) {
            mArticleSearchListFragment.updateSearchResult(searchWord);
        }
        if (mAccountSearchListFragment != null) {
            mAccountSearchListFragment.updateSearchResult(searchWord);
        }
    }

    @Override
    public void initView() {
        // Creates the observer group for this screen and keeps it in the inherited mObserverGroup
        // field.
        mObserverGroup = ObserverGroup.createSearchResultActivityGroup();
        // Gives tab 1 its selected look before any page is selected, so the header matches page 0
        // on first display.
        mSearchResultTab1Text.setTextColor(Color.parseColor("#333333"));
        mSearchResultTab1Text.setTextSize(18);
        mSearchResultTab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mSearchResultTab1Line.setVisibility(View.VISIBLE);
        mSearchResultTab1Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
        mSearchResultTab2Line.setVisibility(View.INVISIBLE);
        // A limit of 4 is more than the three pages beside any current page. Once created, all
        // four pages stay attached, and their fragment references stay valid for updateLoadData.
        mContent.setOffscreenPageLimit(4);

        // This activity receives tab select callbacks in onTabSelect, which clear the swipe
        // samples.
        mTb_layout.setOnTabSelectListener(this);
        mTb_layout.setSnapOnTabClick(true);
        mTb_layout.setIndicatorColor(Color.parseColor("#6a90f1"));
        mTb_layout.setTextSelectColor(Color.parseColor("#333333"));
        mTb_layout.setTextSelectSize(18);
        // The selected tab text is bold and shown at size 18, and unselected tabs use a lighter
        // colour. This matches the manual header styling in onPageSelected.
        mTb_layout.setisOpenScaleSelectedTv(true);
        mTb_layout.setTextBold(1);
        mTb_layout.setTextUnselectColor(Color.parseColor("#5a5a5a"));

        mTb_layout.setTabPadding(20);
        mTb_layout.setTabSpaceEqual(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PromptUtils.dismissProgressDialog();
        if (shareUtils != null) {
            shareUtils.onActivityResult(requestCode, resultCode, data);
        }
        if (instance != null) {
            instance.onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        InputMethodUtils.hideSoftInput(mSearchKeyContentEt);
        InputMethodUtils.hideSoftInput(getWindow().getDecorView());
        InputMethodUtils.hideSoftInput(this);
        InputMethodUtils.hideSoftInput(getCurrentFocus());
        super.onBackPressed();
    }

    @OnClick({R.id.search_back_layout, R.id.search_result_tab1_layout, R.id.search_result_tab2_layout,
            R.id.search_result_tab3_layout, R.id.search_result_tab4_layout, R.id.search_result_tab5_layout,
            R.id.search_cancle_tvid, R.id.search_close_imgid})
    public void onClick(View v) {
        // Back and cancel both hide the keyboard the same way as onBackPressed and then finish.
        // The close icon only empties the search box. The tab1 to tab4 layouts jump the pager to
        // pages 0 to 3 with animation. Tabs 2 to 4 also pass a click event key to
        // Utils.reqesutReportAgent.
        switch (v.getId()) {
            case R.id.search_back_layout:
            case R.id.search_cancle_tvid:
                InputMethodUtils.hideSoftInput(mSearchKeyContentEt);
                InputMethodUtils.hideSoftInput(getWindow().getDecorView());
                InputMethodUtils.hideSoftInput(this);
                InputMethodUtils.hideSoftInput(getCurrentFocus());
                finish();
                break;
            case R.id.search_close_imgid:
                mSearchKeyContentEt.setText("");
                break;
            case R.id.search_result_tab1_layout:
                // Empties the swipe samples before the jump, so the page change it causes is not
                // reported as a left or right swipe.
                if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() > 0) {
                    positionOffsetPixelslist.clear();
                }
                if (mContent != null) {
                    mContent.setCurrentItem(0, true);
                }
                break;
            case R.id.search_result_tab2_layout:
                if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() > 0) {
                    positionOffsetPixelslist.clear();
                }
                if (mContent != null) {
                    mContent.setCurrentItem(1, true);
                }
                Utils.reqesutReportAgent(context, "search_detail_video_click", "");
                break;
            case R.id.search_result_tab3_layout:
                if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() > 0) {
                    positionOffsetPixelslist.clear();
                }
                if (mContent != null) {
                    mContent.setCurrentItem(2, true);
                }
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.SEARCHLIST_ARTICLE_BUTTON_CLICK, "");
                break;
            case R.id.search_result_tab4_layout:
                if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() > 0) {
                    positionOffsetPixelslist.clear();
                }
                if (mContent != null) {
                    mContent.setCurrentItem(3, true);
                }
                Utils.reqesutReportAgent(context, "search_detail_account_click", "");
                break;
            // tab5_layout is bound to this handler but has no case of its own, so a click on it
            // ends here and does nothing.
            default:
                break;
        }
    }

    /**
     * 重置Tab样式
     */
    private void restoreDefaultTabStyle() {
        contentTopLine.setVisibility(View.INVISIBLE);
        mSearchResultTab1Text.setTextColor(Color.parseColor("#5A5A5A"));
        mSearchResultTab1Text.setTextSize(15);
        mSearchResultTab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mSearchResultTab1Line.setVisibility(View.INVISIBLE);
        mSearchResultTab1Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
        mSearchResultTab2Text.setTextColor(Color.parseColor("#5A5A5A"));
        mSearchResultTab2Text.setTextSize(15);
        mSearchResultTab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mSearchResultTab2Line.setVisibility(View.INVISIBLE);
        mSearchResultTab2Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
        mSearchResultTab3Text.setTextColor(Color.parseColor("#5A5A5A"));
        mSearchResultTab3Text.setTextSize(15);
        mSearchResultTab3Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mSearchResultTab3Line.setVisibility(View.INVISIBLE);
        mSearchResultTab3Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
        mSearchResultTab4Text.setTextColor(Color.parseColor("#5A5A5A"));
        mSearchResultTab4Text.setTextSize(15);
        mSearchResultTab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mSearchResultTab4Line.setVisibility(View.INVISIBLE);
        mSearchResultTab4Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
        mSearchResultTab5Text.setTextColor(Color.parseColor("#5A5A5A"));
        mSearchResultTab5Text.setTextSize(15);
        mSearchResultTab5Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mSearchResultTab5Line.setVisibility(View.INVISIBLE);
        mSearchResultTab5Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(intent.getStringExtra("searchWord"))) {
            updateLoadData(intent);
        }

        if (shareUtils != null) {
            IWeiboShareAPI iWeiboShareAPI = shareUtils.getWeiboShare();
            if (iWeiboShareAPI != null) {
                iWeiboShareAPI.handleWeiboResponse(intent, this); // 处理请求
            }
        }
    }

    /**
     * 供Fragment调用的方法，更新SearchNumText
     *
     * @param tabNum
     * @param num
     */
    public void updateSearchNumText(int tabNum, int num) {
        String resultNum = String.valueOf(num);
        if (num > 99) {
            resultNum = "99+";
        }

        if (tabNum == 1) {
            if (num == 0) {
                mSearchResultTab1Num.setVisibility(View.GONE);
            } else {
                mSearchResultTab1Num.setVisibility(View.GONE);
                mSearchResultTab1Num.setText(resultNum);
            }
        } else if (tabNum == 2) {
            if (num == 0) {
                mSearchResultTab2Num.setVisibility(View.GONE);
            } else {
                mSearchResultTab2Num.setVisibility(View.GONE);
                mSearchResultTab2Num.setText(resultNum);
            }
        } else if (tabNum == 3) {
            if (num == 0) {
                mSearchResultTab3Num.setVisibility(View.GONE);
            } else {
                mSearchResultTab3Num.setVisibility(View.GONE);
                mSearchResultTab3Num.setText(resultNum);
            }
        } else if (tabNum == 4) {
            if (num == 0) {
                mSearchResultTab4Num.setVisibility(View.GONE);
            } else {
                mSearchResultTab4Num.setVisibility(View.GONE);
                mSearchResultTab4Num.setText(resultNum);
            }
        }
    }

    @Override
    public void setListener() {
        // The adapter calls back with each fragment it creates. An instanceof check stores it in
        // the matching field, so later search words can reach it. A fragment of another type, such
        // as TalkListFragment, is not stored.
        mViewPagerAdapter.setOnNotifyFragment(new SearchResutlnPagerAdapter.OnNotifyFragment() {
            @Override
            public void onClick(Fragment fragment) {
                if (fragment instanceof ComprehensiveSearchListFragment) {
                    mComprehensiveSearchListFragment = (ComprehensiveSearchListFragment) fragment;
                } else if (fragment instanceof VideoSearchListFragment) {
                    mVideoSearchListFragment = (VideoSearchListFragment) fragment;
                } else if (fragment instanceof ArticleSearchListFragment) {
                    mArticleSearchListFragment = (ArticleSearchListFragment) fragment;
                } else if (fragment instanceof AccountSearchListFragment) {
                    mAccountSearchListFragment = (AccountSearchListFragment) fragment;
                }
            }
        });
        mContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset != 0 && positionOffsetPixels != 0) {
                    if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() < 3) {
                        positionOffsetPixelslist.add(positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Two or more samples are needed to find a direction. For example, samples 40, 120
                // and 200 give 200 − 40 = 160, which is above zero, so the right-slide event is
                // reported. Samples 200, 120 and 40 give −160, the left-slide event. Equal first
                // and last samples report nothing, and the list is cleared in every case.
                if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() >= 2) {
                    int result = positionOffsetPixelslist.get(positionOffsetPixelslist.size() - 1) - positionOffsetPixelslist.get(0);
                    if (result > 0) {
                        Utils.reqesutReportAgent(SearchResultActivity.this, "search_detail_TabBar_rightslide", "");
                    } else if (result < 0) {
                        Utils.reqesutReportAgent(SearchResultActivity.this, "search_detail_TabBar_leftslide", "");
                    }
                    positionOffsetPixelslist.clear();
                }
                // Stops any video still playing on the page being left before the header is
                // restyled.
                Jzvd.releaseAllVideos();
                tab_positon = position;
                // Resets all tabs first, so only the tab for this position has the selected look
                // afterwards. A position above 3 leaves every tab unselected.
                restoreDefaultTabStyle();
                // 选中页面
                if (position == 0) {
                    contentTopLine.setVisibility(View.VISIBLE);
                    mSearchResultTab1Text.setTextColor(Color.parseColor("#333333"));
                    mSearchResultTab1Text.setTextSize(18);
                    mSearchResultTab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mSearchResultTab1Line.setVisibility(View.VISIBLE);
                    mSearchResultTab1Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
                } else if (position == 1) {
                    contentTopLine.setVisibility(View.VISIBLE);
                    mSearchResultTab2Text.setTextColor(Color.parseColor("#333333"));
                    mSearchResultTab2Text.setTextSize(18);
                    mSearchResultTab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mSearchResultTab2Line.setVisibility(View.VISIBLE);
                    mSearchResultTab2Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
                } else if (position == 2) {
                    contentTopLine.setVisibility(View.VISIBLE);
                    mSearchResultTab3Text.setTextSize(18);
                    mSearchResultTab3Text.setTextColor(Color.parseColor("#333333"));
                    mSearchResultTab3Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mSearchResultTab3Line.setVisibility(View.VISIBLE);
                    mSearchResultTab3Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
                } else if (position == 3) {
                    contentTopLine.setVisibility(View.VISIBLE);
                    mSearchResultTab4Text.setTextSize(18);
                    mSearchResultTab4Text.setTextColor(Color.parseColor("#333333"));
                    mSearchResultTab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mSearchResultTab4Line.setVisibility(View.VISIBLE);
                    mSearchResultTab4Num.setBackgroundResource(R.drawable.search_result_tab_select_num_bg);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping the search box does not edit it here. It opens MallSearchActivity with the
        // current text as the "keyWord" extra, after asking mSearchKeySumLayout to take focus and
        // logging the tap.
        mSearchKeyContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchKeySumLayout.requestFocus();
                Utils.mobclickAgent(SearchResultActivity.this, "search_hot",
                        "搜索结果_点击搜索框", "33");
                Intent intent = new Intent(SearchResultActivity.this, MallSearchActivity.class);
                Editable text = mSearchKeyContentEt.getText();
                if (text != null) {
                    intent.putExtra("keyWord", text.toString());
                }
                startActivity(intent);
            }
        });
        // Focus on the search box also opens MallSearchActivity with the current text. It asks the
        // layout to take focus first, so the field does not hold focus when the user returns.
        mSearchKeyContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mSearchKeySumLayout.requestFocus();
                    Intent intent = new Intent(SearchResultActivity.this, MallSearchActivity.class);
                    Editable text = mSearchKeyContentEt.getText();
                    if (text != null) {
                        intent.putExtra("keyWord", text.toString());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initLabel() {
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        PromptUtils.dismissProgressDialog();
        // 0: 成功, 1: 取消, 2: 失败
        switch (baseResponse.errCode) {
            case 0:
                ToastUtils.showToast("成功");
                break;
            case 1:
                ToastUtils.showToast("取消");
                break;
            case 2:
                ToastUtils.showToast("失败" + baseResponse.errMsg);
                break;
        }
    }


    /**
     * Builds the share dialog for one item and wires each channel to that item's URL, title,
     * description and cover. The dialog closes on back or on a touch outside it.
     */
    public void showShareDilog(final HomeShareReslut homeShareReslut) {
        Dialog shareDialog = new SharePortraitAtttentionDialog(this, homeShareReslut, new SharePortraitAtttentionDialog.OnClickListener() {
            @Override
            public void OnWeChatClick() {
                // Scene 0 is used for the WeChat chat callback and 1 for the friend-circle
                // callback. The other arguments are the same in both.
                WXUtils.wechatShare(SearchResultActivity.this, 0, homeShareReslut.getUrl(), homeShareReslut.getTitle(), homeShareReslut.getDescription(), getResources(), homeShareReslut.getCover());
            }

            @Override
            public void OnFriendCicleClick() {
                WXUtils.wechatShare(SearchResultActivity.this, 1, homeShareReslut.getUrl(), homeShareReslut.getTitle(), homeShareReslut.getDescription(), getResources(), homeShareReslut.getCover());
            }

            @Override
            public void OnQQFriend() {
                // The progress dialog stays up until onActivityResult reports back. A new
                // TencentUtils is made on each QQ share and replaces any earlier one in instance.
                PromptUtils.showProgressDialog(SearchResultActivity.this, "");
                instance = new TencentUtils(SearchResultActivity.this);
                instance.doShareToQQ(homeShareReslut.getTitle(), homeShareReslut.getUrl(), homeShareReslut.getDescription(), homeShareReslut.getCover(), Utils.getAppName(SearchResultActivity.this));
            }

            @Override
            public void OnWeiSina() {
                // The app icon resource and an empty string are passed together with the item's
                // fields. The result comes back through onActivityResult and onNewIntent, and both
                // reach this shareUtils.
                PromptUtils.showProgressDialog(SearchResultActivity.this, "");
                shareUtils = new SinaWeibo(SearchResultActivity.this);
                shareUtils.requestShareWeibo(SearchResultActivity.this, homeShareReslut.getTitle(), homeShareReslut.getDescription(), homeShareReslut.getUrl(), "", homeShareReslut.getCover(), R.mipmap.app_icon);
            }

            @Override
            public void OnQQZone() {
                PromptUtils.showProgressDialog(SearchResultActivity.this, "");
                instance = new TencentUtils(SearchResultActivity.this);
                instance.doShareToQzone(homeShareReslut.getTitle(), homeShareReslut.getUrl(), homeShareReslut.getDescription(), homeShareReslut.getCover());
            }

            @Override
            public void OnCope() {
                // Copies the item's URL as plain text. Only versions above HONEYCOMB use the
                // ClipData clipboard. HONEYCOMB itself and earlier use the older
                // android.text.ClipboardManager setText. A toast confirms the copy in both cases.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                    // 得到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("", homeShareReslut.getUrl()));
                } else {
                    android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setText(homeShareReslut.getUrl());
                }
                ToastUtils.showToast(getResources().getString(R.string.cope_sucess));
            }
        });
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    @Override
    public void onTabSelect(int position) {
        if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() > 0) {
            positionOffsetPixelslist.clear();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Releases all Jzvd players when the screen leaves the foreground, so no video keeps
        // playing in the background.
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
