/*
 * Shows product search results on four ViewPager pages, each a ProductSearchResultFragment, with
 * one tab text per page and a toggle between linear and grid display. Selecting a page, by swipe
 * or by a tab tap, resets all tab colours, highlights the chosen tab and applies currentType to
 * that page's fragment. The toggle flips currentType and applies it to all four. The fragments sit
 * both in fragments, for the adapter, and in four named fields used for direct calls.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.search.adapter.SearchResultAdapter;
import com.norlavio.cheersmall.ui.search.fragment.ProductSearchResultFragment;

import java.util.ArrayList;
import java.util.List;

public class ProdSearchResultActivity extends BaseActivity {


    /**
     * Page order for SearchResultAdapter: indexes 0 to 3 match tabs 1 to 4 and the first to fourth
     * fragment fields.
     */
    private List<Fragment> fragments = new ArrayList<>();
    List<Integer> positionOffsetPixelslist = new ArrayList<>();
    /**
     * The two values passed to changeShowType; currentType always holds one of them.
     */
    public static final int SHOW_LINEAR_TYPE = 1;
    public static final int SHOW_GRID_TYPE = 2;
    private ProductSearchResultFragment firstSearchFrgament;
    private ProductSearchResultFragment secondSearchFrgament;
    private ProductSearchResultFragment thirdSearchFrgament;
    private ProductSearchResultFragment fourthSearchFrgament;


    @BindView(R.id.search_key_content_et)
    EditText mSearchKeyContentEt;
    @BindView(R.id.content)
    ViewPager mContent;
    @BindView(R.id.search_result_tab1_text)
    TextView mSearchResultTab1Text;
    @BindView(R.id.search_result_tab2_text)
    TextView mSearchResultTab2Text;
    @BindView(R.id.search_result_tab3_text)
    TextView mSearchResultTab3Text;
    @BindView(R.id.search_result_tab4_text)
    TextView mSearchResultTab4Text;
    @BindView(R.id.prod_search_state_icon)
    ImageView mProdSearchStateIcon;

    private SearchResultAdapter mSearchResultAdapter;

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }


    /**
     * Starts as linear and is shared by all four pages.
     */
    private int currentType = SHOW_LINEAR_TYPE;

    @Override
    public void initData() {

        firstSearchFrgament = new ProductSearchResultFragment();
        secondSearchFrgament = new ProductSearchResultFragment();
        thirdSearchFrgament = new ProductSearchResultFragment();
        fourthSearchFrgament = new ProductSearchResultFragment();
        fragments.add(firstSearchFrgament);
        fragments.add(secondSearchFrgament);
        fragments.add(thirdSearchFrgament);
        fragments.add(fourthSearchFrgament);
        mSearchResultAdapter = new SearchResultAdapter(getSupportFragmentManager(), fragments);
        // A limit of 4 exceeds the three neighbours any of the four pages can have, so the pager
        // keeps every page rather than destroying distant ones.
        mContent.setOffscreenPageLimit(4);
        mContent.setAdapter(mSearchResultAdapter);
    }

    @Override
    public void setListener() {

        mContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All four tabs are reset first so only the selected one ends up highlighted; e.g.
                // moving from page 0 to page 2 greys tab1 and colours tab3.
                restoreDefaultTabStyle();
                // Each branch highlights the tab at that index and applies currentType to the
                // fragment at the same index.
                if (position == 0) {
                    mSearchResultTab1Text.setTextColor(Color.parseColor("#7293F4"));
                    firstSearchFrgament.changeShowType(currentType);
                } else if (position == 1) {
                    mSearchResultTab2Text.setTextColor(Color.parseColor("#7293F4"));
                    secondSearchFrgament.changeShowType(currentType);
                } else if (position == 2) {
                    mSearchResultTab3Text.setTextColor(Color.parseColor("#7293F4"));
                    thirdSearchFrgament.changeShowType(currentType);
                } else if (position == 3) {
                    fourthSearchFrgament.changeShowType(currentType);
                    mSearchResultTab4Text.setTextColor(Color.parseColor("#7293F4"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void restoreDefaultTabStyle() {
        // Same default colour for every tab; onPageSelected then recolours one.
        mSearchResultTab1Text.setTextColor(Color.parseColor("#686868"));
        mSearchResultTab2Text.setTextColor(Color.parseColor("#686868"));
        mSearchResultTab3Text.setTextColor(Color.parseColor("#686868"));
        mSearchResultTab4Text.setTextColor(Color.parseColor("#686868"));
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_prod_search_result_layout);
    }

    @OnClick({R.id.search_back_layout, R.id.search_back_img, R.id.prod_search_type_img, R.id.prod_search_state_icon,
            R.id.search_result_tab1_layout, R.id.search_result_tab1_text,
            R.id.search_result_tab2_layout, R.id.search_result_tab2_text,
            R.id.search_result_tab3_layout, R.id.search_result_tab3_text,
            R.id.search_result_tab4_layout, R.id.search_result_tab4_text})
    public void onClick(View v) {
        // A tab's layout and its text share a case, so a tap on either moves the pager; when the
        // page changes, the smooth-scrolling setCurrentItem triggers onPageSelected, which does
        // the styling.
        switch (v.getId()) {
            case R.id.search_back_layout:
            case R.id.search_back_img:
                finish();
                break;
            case R.id.search_result_tab1_layout:
            case R.id.search_result_tab1_text:
                mContent.setCurrentItem(0, true);
                break;
            case R.id.search_result_tab2_layout:
            case R.id.search_result_tab2_text:
                mContent.setCurrentItem(1, true);
                break;
            case R.id.search_result_tab3_layout:
            case R.id.search_result_tab3_text:
                mContent.setCurrentItem(2, true);
                break;
            case R.id.search_result_tab4_layout:
            case R.id.search_result_tab4_text:
                mContent.setCurrentItem(3, true);
                break;
            case R.id.prod_search_type_img:
                // Linear becomes grid; any other value becomes linear.
                if (currentType == SHOW_LINEAR_TYPE) {
                    currentType = SHOW_GRID_TYPE;
                } else {
                    currentType = SHOW_LINEAR_TYPE;
                }
                // The new mode goes to every page, visible or not.
                firstSearchFrgament.changeShowType(currentType);
                secondSearchFrgament.changeShowType(currentType);
                thirdSearchFrgament.changeShowType(currentType);
                fourthSearchFrgament.changeShowType(currentType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
