/*
 * Builds the live tab's header: a rolling image banner, a ViewPager of products flattened from
 * every live order, and up to three PreliveNoteView tabs with an indicator bar that slides under
 * the tab of the selected live. setData must come before setSupporFragmentManager, which reads the
 * stored result to fill the pager and tabs. Paging leads to initViewPager, which sets liveId and
 * hands it to refreshNoteView. A tab click leads to setSelectTab, which moves the pager and so
 * comes back through the same page listener. Drag offsets sampled while scrolling decide whether a
 * left or right swipe is reported on selection.
 */
package com.norlavio.cheersmall.ui.home.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.Products;
import com.norlavio.cheersmall.ui.home.adapter.PreLiveAdAdapter;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.RecyclerViewBannerNormal;
import com.norlavio.cheersmall.view.ScaleTransformer;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

//直播顶部切换view
public class TabLiveAdvertPagerView extends AutoLinearLayout {

    /**
     * Products of all live orders in order. A pager page index is an index into this list, and
     * each product's liveId ties the page back to its order and tab.
     */
    private List<Products> productslist = new ArrayList<>();
    /**
     * Holds at most three nonzero offset samples from the current drag. onPageSelected compares
     * the last one with the first to find the swipe direction.
     */
    List<Integer> positionOffsetPixelslist = new ArrayList<>();
    /**
     * Live id of the selected page. refreshNoteView highlights the tab whose own live id equals
     * it.
     */
    int liveId = 0;

    private RecyclerViewBannerNormal advert_banner;
    private ViewPager ad_pager;
    private LinearLayout id_note_ll_parent;
    private PreliveNoteView id_one_prelive_noteview;
    private PreliveNoteView id_two_prelive_noteview;
    private PreliveNoteView id_three_prelive_noteview;
    private View note_view;
    private LinearLayout note_view_ll;


    private Context context;
    private ChannelTabResult dataResult;

    public TabLiveAdvertPagerView(Context context) {
        this(context, null);
    }

    public TabLiveAdvertPagerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TabLiveAdvertPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        advert_banner = findViewById(R.id.advert_banner);
        ad_pager = findViewById(R.id.ad_pager);

        id_note_ll_parent = findViewById(R.id.id_note_ll_parent);
        note_view_ll = findViewById(R.id.note_view_ll);
        note_view = findViewById(R.id.note_view);

        id_one_prelive_noteview = findViewById(R.id.id_one_prelive_noteview);
        id_two_prelive_noteview = findViewById(R.id.id_two_prelive_noteview);
        id_three_prelive_noteview = findViewById(R.id.id_three_prelive_noteview);

        // Deferred until after layout, so the parent width is known. The indicator is then made
        // one third of that width, matching three equal tabs.
        note_view.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) note_view_ll.getLayoutParams();
                layoutParams.width = id_note_ll_parent.getWidth() / 3;
                note_view_ll.setLayoutParams(layoutParams);
            }
        });


    }

    public void setData(ChannelTabResult dataResult) {
        this.dataResult = dataResult;

        // Null or empty roll ads leave the banner untouched, but dataResult is still stored for
        // setSupporFragmentManager.
        if (dataResult != null && dataResult.getData() != null && dataResult.getData().getRollAd() != null && dataResult.getData().getRollAd().size()>0) {
            List<String> homeResult = new ArrayList<>();
            for (int i = 0; i < dataResult.getData().getRollAd().size(); i++) {
                homeResult.add(dataResult.getData().getRollAd().get(i).getImg());
            }
            advert_banner.initBannerImageView(homeResult, new RecyclerViewBannerBase.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only "url" items act on click, with a report and then an open through
                    // Utils.checkOpenJingDong. "video" and other types do nothing. The context
                    // must be an Activity for that cast.
                    if(!TextUtils.equals(dataResult.getData().getRollAd().get(position).getType(),"video")){
                        if(TextUtils.equals(dataResult.getData().getRollAd().get(position).getType(),"url")){
                            Utils.reqesutReportAgent(context, "home_live_top_Banner_url_click", dataResult.getData().getRollAd().get(position).getTitle());
                            Utils.checkOpenJingDong((Activity) context,dataResult.getData().getRollAd().get(position).getContent(),dataResult.getData().getRollAd().get(position).getJumpToAppUrl());
                        }
                    }
                }
            });
        }
    }


    public void setSupporFragmentManager(FragmentManager supportFragmentManager) {
        // If setData was not called first, this block is skipped and only the tab click listeners
        // are attached.
        if (dataResult != null && dataResult.getData() != null) {
            productslist.clear();
            List<ChannelTabResult.Data.LiveOrderData> liveOrderList = dataResult.getData().getLiveOrderList();
            if (liveOrderList != null)
            for (ChannelTabResult.Data.LiveOrderData liveOrderData : liveOrderList) {

                // Orders with no products add no pages but still count toward the tab branches
                // below. The order's liveType is copied onto each product before flattening.
                if (liveOrderData.getProducts() != null && liveOrderData.getProducts().size() > 0) {
                    if (!TextUtils.isEmpty(liveOrderData.getLiveType())) {
                        String liveType = liveOrderData.getLiveType();
                        for (int i = 0; i < liveOrderData.getProducts().size(); i++) {
                            liveOrderData.getProducts().get(i).setLiveType(liveType);
                        }
                    }


                    // For example, order A with 2 products and order B with 3 give 5 pages:
                    // indices 0–1 belong to A and 2–4 to B.
                    productslist.addAll(liveOrderData.getProducts());
                }


            }


            if (productslist.size() > 0) {
                ad_pager.setPageTransformer(false, new ScaleTransformer());
                ad_pager.setOffscreenPageLimit(3);
                ad_pager.setPageMargin(ad_pager.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_28px));
                PreLiveAdAdapter adAdapter = new PreLiveAdAdapter(productslist, supportFragmentManager);
                ad_pager.setAdapter(adAdapter);
                ad_pager.addOnPageChangeListener(mOnPageChangeListener);

            }
            // Only lists of 1, 2 or 3 orders change the tabs. Larger lists leave visibility and
            // data as they were. Unused tabs are INVISIBLE rather than GONE, so the three slots
            // keep their widths.
            if (liveOrderList != null && liveOrderList.size() > 0) {
                if (liveOrderList.size() == 1) {
                    id_one_prelive_noteview.setVisibility(View.VISIBLE);
                    id_two_prelive_noteview.setVisibility(View.INVISIBLE);
                    id_three_prelive_noteview.setVisibility(View.INVISIBLE);

                    id_one_prelive_noteview.setEnabled(true);
                    id_one_prelive_noteview.setClickable(true);
                    id_two_prelive_noteview.setEnabled(false);
                    id_two_prelive_noteview.setClickable(false);
                    id_three_prelive_noteview.setEnabled(false);
                    id_three_prelive_noteview.setClickable(false);

                    id_one_prelive_noteview.setData(dataResult.getData().getLiveOrderList().get(0));
                } else if (liveOrderList.size() == 2) {
                    id_one_prelive_noteview.setVisibility(View.VISIBLE);
                    id_two_prelive_noteview.setVisibility(View.VISIBLE);
                    id_three_prelive_noteview.setVisibility(View.INVISIBLE);

                    id_one_prelive_noteview.setEnabled(true);
                    id_one_prelive_noteview.setClickable(true);
                    id_two_prelive_noteview.setEnabled(true);
                    id_two_prelive_noteview.setClickable(true);
                    id_three_prelive_noteview.setEnabled(false);
                    id_three_prelive_noteview.setClickable(false);

                    id_one_prelive_noteview.setData(dataResult.getData().getLiveOrderList().get(0));
                    id_two_prelive_noteview.setData(dataResult.getData().getLiveOrderList().get(1));

                } else if (liveOrderList.size() == 3) {
                    id_one_prelive_noteview.setVisibility(View.VISIBLE);
                    id_two_prelive_noteview.setVisibility(View.VISIBLE);
                    id_three_prelive_noteview.setVisibility(View.VISIBLE);

                    id_one_prelive_noteview.setEnabled(true);
                    id_one_prelive_noteview.setClickable(true);
                    id_two_prelive_noteview.setEnabled(true);
                    id_two_prelive_noteview.setClickable(true);
                    id_three_prelive_noteview.setEnabled(true);
                    id_three_prelive_noteview.setClickable(true);

                    liveId = dataResult.getData().getLiveOrderList().get(1).getLiveId();
                    id_one_prelive_noteview.setData(dataResult.getData().getLiveOrderList().get(0));
                    id_two_prelive_noteview.setData(dataResult.getData().getLiveOrderList().get(1));
                    id_three_prelive_noteview.setData(dataResult.getData().getLiveOrderList().get(2));
                }
            }
            // Syncs tab live ids and the indicator with page 0. initViewPager does not dispatch
            // onPageSelected for that page.
            initViewPager(0);
            if (liveOrderList != null && liveOrderList.size() > 1) {
                // The delayed click runs after the click listeners below are attached. It jumps
                // the pager to the first product of the second order and also sends the click
                // report.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        id_two_prelive_noteview.performClick();
                    }
                }, 500);

            }


        }
        id_one_prelive_noteview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leftover drag samples are dropped, so the next selection does not reuse them.
                if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() > 0) {
                    positionOffsetPixelslist.clear();
                }
                setSelectTab(id_one_prelive_noteview);
                Utils.reqesutReportAgent(context, "home_live_timeline_click", "");
            }
        });
        id_two_prelive_noteview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() > 0) {
                    positionOffsetPixelslist.clear();
                }
                setSelectTab(id_two_prelive_noteview);
                Utils.reqesutReportAgent(context, "home_live_timeline_click", "");
            }
        });
        id_three_prelive_noteview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() > 0) {
                    positionOffsetPixelslist.clear();
                }
                setSelectTab(id_three_prelive_noteview);
                Utils.reqesutReportAgent(context, "home_live_timeline_click", "");
            }
        });
    }

    /**
     * Takes the live id of the product at page i, finds that live's position j in the order list,
     * and gives the id to the tab in slot j. Only slots 0–2 exist. i must be a valid index into
     * productslist. With no products only the indicator refresh runs, using the current liveId.
     */
    private void initViewPager(int i) {
        if (productslist.size() > 0) {
            liveId = productslist.get(i).getLiveId();
            for (int j = 0; j < dataResult.getData().getLiveOrderList().size(); j++) {
                if (liveId == (dataResult.getData().getLiveOrderList().get(j).getLiveId())) {
                    if (j == 0) {
                        id_one_prelive_noteview.setLiveId(liveId);
                    } else if (j == 1) {
                        id_two_prelive_noteview.setLiveId(liveId);
                    } else if (j == 2) {
                        id_three_prelive_noteview.setLiveId(liveId);
                    }
                    break;
                }
            }

        }
        refreshNoteView();
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Zero offsets are skipped because they occur when the pager rests on a page. Samples
            // beyond three are ignored.
            if (positionOffset != 0 && positionOffsetPixels != 0) {
                if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() < 3) {
                    positionOffsetPixelslist.add(positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageSelected(int i) {
            if (positionOffsetPixelslist != null && positionOffsetPixelslist.size() >= 2) {
                // For example, samples 100, 250 and 400 give 400 − 100 = 300, which is reported as
                // a right slide. Negative is a left slide, and 0 reports nothing. The list is
                // cleared only when there were at least two samples.
                int distance = positionOffsetPixelslist.get(positionOffsetPixelslist.size() - 1) - positionOffsetPixelslist.get(0);
                if (distance > 0) {
                    Utils.reqesutReportAgent(context, "home_live_timeline_rightslide", "");
                } else if (distance < 0) {
                    Utils.reqesutReportAgent(context, "home_live_timeline_leftslide", "");
                }
                positionOffsetPixelslist.clear();
            }
            initViewPager(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void refreshNoteView() {

        // Every child of id_note_ll_parent must be a PreliveNoteView, or the cast throws.
        int count = id_note_ll_parent.getChildCount();
        for (int i = 0; i < count; i++) {
            PreliveNoteView childAt = (PreliveNoteView) id_note_ll_parent.getChildAt(i);
            childAt.refreshSate(liveId);

            if (liveId == childAt.getliveid()) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) note_view_ll.getLayoutParams();

                // Both positions are measured without the left margin. getX already includes any
                // earlier translation, so the animation starts where the bar is drawn.
                int fromXDelta = (int) note_view_ll.getX() - layoutParams.leftMargin;
                // Tab i starts at parentWidth / count * i. For example, a 900px parent with 3 tabs
                // puts i = 2 at 600px, minus the margin.
                int toXDelta = id_note_ll_parent.getWidth() / count * i - layoutParams.leftMargin;
                if (toXDelta != fromXDelta) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(note_view_ll, "translationX", fromXDelta, toXDelta);
                    animator.setDuration(200);
                    animator.start();
                }
            }
        }
    }

    /**
     * Any of the three tabs can be passed here. The pager moves to the first product whose live id
     * matches the tab's. If none matches, nothing happens.
     */
    private void setSelectTab(PreliveNoteView id_two_prelive_noteview) {
        int liveId = id_two_prelive_noteview.getliveid();
        for (int i = 0; i < productslist.size(); i++) {
            if (productslist.get(i).getLiveId() == liveId) {
                ad_pager.setCurrentItem(i);
                break;
            }
        }
    }


}
