/*
 * Shows a row of five tab buttons above a vertical list of past videos, where each button picks
 * one of five video lists held in one ChannelTabResult. setData stores the result, highlights the
 * first tab and loads its list. A button click restyles all five buttons, records the chosen type
 * code in current_type and reloads the list through setAdapter. notifyData appends a later page to
 * the stored lists, but passes to the adapter only the page for the tab now shown. The buttons,
 * RecyclerView and adapter are assigned only in onFinishInflate, so the other methods must run
 * after inflation.
 */
package com.norlavio.cheersmall.ui.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.adapter.TabLiveReviewRecyclerAdapter;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class TabLiveReviewLinearLayout extends AutoLinearLayout implements View.OnClickListener {

    /**
     * Saved by the constructor and used for the list's layout manager, the adapter and the report
     * calls made on click.
     */
    private Context context;
    /**
     * Holds every list loaded so far. notifyData grows these lists in place, so a later tab switch
     * also shows pages that arrived while another tab was on screen.
     */
    private ChannelTabResult dataResult;
    private Button id_bu_douhand;
    private Button id_bu_kanhand;
    private Button id_bu_dapai;
    private Button id_bu_tengo;
    private Button id_bu_cheereat;

    /**
     * Type codes passed to the adapter through setType, one per tab; setAdapter pairs each with
     * its list, for example "1" with the bargain list and "0" with the cut list.
     */
    private String item_type_duoshou = "0";
    private String item_type_canshou = "1";
    private String item_type_dapai = "5";
    private String item_type_tengo = "6";
    private String item_type_cheereat = "7";

    /**
     * Code of the tab on screen, "0" until a click or setData changes it. It is only ever assigned
     * one of the item_type_ fields, so the == checks in notifyData, which compare references,
     * match the chosen tab.
     */
    private String current_type = item_type_duoshou;
    private RecyclerView mRecyclerView;
    /**
     * One adapter serves all five tabs; it is given the tab's type code before each new list or
     * appended page.
     */
    private TabLiveReviewRecyclerAdapter mAdapter;

    public TabLiveReviewLinearLayout(Context context) {
        this(context, null);
    }

    public TabLiveReviewLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here. Only the context is saved; child views are looked up
     * later in onFinishInflate.
     */
    public TabLiveReviewLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Does nothing while dataResult or its getData() is null, that is until setData has been
     * called with data. A code that matches no branch still reaches setType but leaves the
     * displayed list unchanged.
     */
    private void setAdapter(String item_data) {
        if (dataResult == null || dataResult.getData() == null) {
            return;
        }
        mAdapter.setType(item_data);
        if (TextUtils.equals(item_data, item_type_duoshou)) { // 多首
            mAdapter.setType(item_type_duoshou);
            mAdapter.updateData(dataResult.getData().getCutVideoPlayList());
        } else if (TextUtils.equals(item_data, item_type_canshou)) { //砍价
            mAdapter.setType(item_type_canshou);
            mAdapter.updateData(dataResult.getData().getBarginVideoPlayList());
        } else if (TextUtils.equals(item_data, item_type_dapai)) { // 带拍
            mAdapter.setType(item_type_dapai);
            mAdapter.updateData(dataResult.getData().getBigSmallVideoPlayList());
        } else if (TextUtils.equals(item_data, item_type_tengo)) { //tengo
            mAdapter.setType(item_type_tengo);
            mAdapter.updateData(dataResult.getData().getTenGOVideoPlayList());
        } else if (TextUtils.equals(item_data, item_type_cheereat)) { //cheereat
            mAdapter.setType(item_type_cheereat);
            mAdapter.updateData(dataResult.getData().getYxEatVideoPlayList());
        }
    }

    /**
     * Merges a further page into the stored lists, checking each of the five lists on its own. A
     * non-empty incoming list is added to dataResult, and it is also appended to the adapter only
     * when it belongs to the tab on screen. Example: with the bargain tab ("1") showing 10 rows, a
     * page with 5 bargain and 3 cut items makes the stored bargain list 15 long and the cut list 3
     * longer. The adapter gains 5 rows; the 3 cut items appear only when the cut tab is clicked
     * and setAdapter reloads that whole list.
     */
    public void notifyData(ChannelTabResult data) {
        // Expects setData to have stored a result with non-null data, since addAll writes into
        // dataResult's lists, and expects each incoming list to be non-null, since size() is
        // called on it.
        if (data != null && data.getData() != null && data.getData().getBarginVideoPlayList().size() > 0) {
            dataResult.getData().getBarginVideoPlayList().addAll(data.getData().getBarginVideoPlayList());
            if (current_type == item_type_canshou) {
                // The type is set again before appending, the same order setData and setAdapter
                // use before updateData.
                mAdapter.setType(item_type_canshou);
                mAdapter.appendData(data.getData().getBarginVideoPlayList());
            }
        }

        // Same merge for the cut list, which belongs to code "0".
        if (data != null && data.getData() != null && data.getData().getCutVideoPlayList().size() > 0) {
            dataResult.getData().getCutVideoPlayList().addAll(data.getData().getCutVideoPlayList());
            if (current_type == item_type_duoshou) {
                mAdapter.setType(item_type_duoshou);
                mAdapter.appendData(data.getData().getCutVideoPlayList());
            }
        }

        // Same merge for the list of code "5".
        if (data != null && data.getData() != null && data.getData().getBigSmallVideoPlayList().size() > 0) {
            dataResult.getData().getBigSmallVideoPlayList().addAll(data.getData().getBigSmallVideoPlayList());
            if (current_type == item_type_dapai) {
                mAdapter.setType(item_type_dapai);
                mAdapter.appendData(data.getData().getBigSmallVideoPlayList());
            }
        }

        // Same merge for the list of code "6".
        if (data != null && data.getData() != null && data.getData().getTenGOVideoPlayList().size() > 0) {
            dataResult.getData().getTenGOVideoPlayList().addAll(data.getData().getTenGOVideoPlayList());
            if (current_type == item_type_tengo) {
                mAdapter.setType(item_type_tengo);
                mAdapter.appendData(data.getData().getTenGOVideoPlayList());
            }
        }

        // Same merge for the list of code "7".
        if (data != null && data.getData() != null && data.getData().getYxEatVideoPlayList().size() > 0) {
            dataResult.getData().getYxEatVideoPlayList().addAll(data.getData().getYxEatVideoPlayList());
            if (current_type == item_type_cheereat) {
                mAdapter.setType(item_type_cheereat);
                mAdapter.appendData(data.getData().getYxEatVideoPlayList());
            }
        }
    }

    /**
     * Runs once the children from XML exist. It looks up the five buttons and the list, which must
     * all be in the inflated layout, and routes every button click to onClick.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        id_bu_douhand = (Button) findViewById(R.id.id_bu_douhand);
        id_bu_kanhand = (Button) findViewById(R.id.id_bu_kanhand);
        id_bu_dapai = (Button) findViewById(R.id.id_bu_dapai);
        id_bu_tengo = (Button) findViewById(R.id.id_bu_tengo);
        id_bu_cheereat = (Button) findViewById(R.id.id_bu_cheereat);

        mRecyclerView = (RecyclerView) findViewById(R.id.id_tab_live_dou_kan_recyclerview);
        // The adapter starts with an empty list, so no rows show until setData or a click with
        // stored data.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TabLiveReviewRecyclerAdapter(context, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        // This view handles the clicks itself, so onClick dispatches on the clicked view's id.
        id_bu_douhand.setOnClickListener(this);
        id_bu_kanhand.setOnClickListener(this);
        id_bu_dapai.setOnClickListener(this);
        id_bu_tengo.setOnClickListener(this);
        id_bu_cheereat.setOnClickListener(this);


    }

    /**
     * 渲染数据
     *
     * @param dataResult
     */
    public void setData(ChannelTabResult dataResult) {
        // Kept even when null. notifyData reads it later and needs non-null data; tab clicks load
        // no list without it. A null result or null getData() leaves the buttons and the list as
        // they were.
        this.dataResult = dataResult;

        // Highlights the first tab even if another was selected before, and resets current_type to
        // "0" so later notifyData calls append to the cut list shown here.
        if (dataResult != null && dataResult.getData() != null) {

            // 默认显示多手
            id_bu_douhand.setBackgroundResource(R.drawable.bt_bule_bg);
            id_bu_douhand.setTextColor(getResources().getColor(R.color.white_color));

            id_bu_kanhand.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
            id_bu_kanhand.setTextColor(getResources().getColor(R.color.color_638ff8));

            id_bu_dapai.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
            id_bu_dapai.setTextColor(getResources().getColor(R.color.color_638ff8));

            id_bu_tengo.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
            id_bu_tengo.setTextColor(getResources().getColor(R.color.color_638ff8));

            id_bu_cheereat.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
            id_bu_cheereat.setTextColor(getResources().getColor(R.color.color_638ff8));

            current_type = item_type_duoshou;
            // Loads the list directly rather than through setAdapter; the check above already
            // covers the null checks setAdapter would make.
            mAdapter.setType(current_type);
            mAdapter.updateData(dataResult.getData().getCutVideoPlayList());
        }
    }

    /**
     * Each case gives the clicked button the bt_bule_bg background with white text, and gives the
     * other four bt_white_cut_duo_bg with color_638ff8 text, so exactly one button looks selected.
     * An id other than the five buttons matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_bu_douhand:
                // Only the first two tabs send a report event on click; the other three cases go
                // straight to restyling.
                Utils.reqesutReportAgent(context, "Past_review_Tab_Pickpocket_genius_click", "");
                id_bu_douhand.setBackgroundResource(R.drawable.bt_bule_bg);
                id_bu_douhand.setTextColor(getResources().getColor(R.color.white_color));

                id_bu_kanhand.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_kanhand.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_dapai.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_dapai.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_tengo.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_tengo.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_cheereat.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_cheereat.setTextColor(getResources().getColor(R.color.color_638ff8));

                // current_type is set before setAdapter so that a later notifyData appends to this
                // tab. setAdapter does nothing until setData has stored data, but the button
                // styles still change.
                current_type = item_type_duoshou;
                setAdapter(current_type);
                break;
            case R.id.id_bu_kanhand:
                Utils.reqesutReportAgent(context, "Past_review_Tab_Bargaining_genius_click", "");
                id_bu_kanhand.setBackgroundResource(R.drawable.bt_bule_bg);
                id_bu_kanhand.setTextColor(getResources().getColor(R.color.white_color));

                id_bu_douhand.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_douhand.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_dapai.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_dapai.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_tengo.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_tengo.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_cheereat.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_cheereat.setTextColor(getResources().getColor(R.color.color_638ff8));

                // Switches to the bargain list, code "1".
                current_type = item_type_canshou;
                setAdapter(current_type);
                break;
            case R.id.id_bu_dapai:
                id_bu_douhand.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_douhand.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_kanhand.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_kanhand.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_dapai.setBackgroundResource(R.drawable.bt_bule_bg);
                id_bu_dapai.setTextColor(getResources().getColor(R.color.white_color));

                id_bu_tengo.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_tengo.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_cheereat.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_cheereat.setTextColor(getResources().getColor(R.color.color_638ff8));

                // Switches to the list of code "5".
                current_type = item_type_dapai;
                setAdapter(current_type);
                break;
            case R.id.id_bu_tengo:
                id_bu_douhand.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_douhand.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_kanhand.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_kanhand.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_dapai.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_dapai.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_tengo.setBackgroundResource(R.drawable.bt_bule_bg);
                id_bu_tengo.setTextColor(getResources().getColor(R.color.white_color));

                id_bu_cheereat.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_cheereat.setTextColor(getResources().getColor(R.color.color_638ff8));

                // Switches to the list of code "6".
                current_type = item_type_tengo;
                setAdapter(current_type);
                break;
            case R.id.id_bu_cheereat:
                id_bu_douhand.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_douhand.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_kanhand.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_kanhand.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_dapai.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_dapai.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_tengo.setBackgroundResource(R.drawable.bt_white_cut_duo_bg);
                id_bu_tengo.setTextColor(getResources().getColor(R.color.color_638ff8));

                id_bu_cheereat.setBackgroundResource(R.drawable.bt_bule_bg);
                id_bu_cheereat.setTextColor(getResources().getColor(R.color.white_color));

                // Switches to the list of code "7".
                current_type = item_type_cheereat;
                setAdapter(current_type);
                break;
        }
    }
}
