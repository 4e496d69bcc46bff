/*
 * Shows the hot search words, each with a rank number. Tapping a row starts a search for that
 * word. Binding styles the rank by position: the top three get fixed colors and the rank
 * background, and the rows below get a plain style. A click saves the word to the search history
 * string in AppFlagStore and sends analytics events. When the context is an Activity, it also
 * hides the keyboard and opens SearchResultActivity with the word as the "searchWord" extra.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.cheersmall.ui.search.entity.HotSearchResult;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.AppFlagStore;

import java.util.List;

/**
 * 功能描述:  热门搜索
 */
public class SearchContentAdapter extends RecyclerView.Adapter<SearchContentAdapter.SearchHolder> {

    /**
     * Preference key of the history string. It is also the prefix of the per-word keys written in
     * updateSearchHistory.
     */
    private final String SEARCH_HISTORY_VIDEO = "search_history_video";
    /**
     * Separator between history entries. It is also passed to String.split, where a single &
     * matches literally.
     */
    private final String SPLIT_STY = "&";
    private final int HISTORY_MAX_NUM = 8;

    /**
     * Stored by reference. getItemCount reports 0 when the list is null or empty, so
     * onBindViewHolder never indexes into a null list.
     */
    private List<HotSearchResult.Data> searchDataList;
    private Context context;

    public SearchContentAdapter(Context context, List<HotSearchResult.Data> searchDataList) {
        this.context = context;
        this.searchDataList = searchDataList;
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        private TextView searchItemNoTv;
        private TextView searchTitleTv;
        private ImageView searchItemTypeImg;
        private ImageView searchItemHotImg;
        private Drawable searchItemNoBg;
        private View itemView;

        public SearchHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            searchItemNoTv = itemView.findViewById(R.id.search_item_no_tv);
            // Captured once per holder so the rank background can be restored on recycle, because
            // rows from position 3 onward remove it.
            searchItemNoBg = searchItemNoTv.getBackground();
            searchTitleTv = itemView.findViewById(R.id.search_item_title_tv);
            searchItemTypeImg = itemView.findViewById(R.id.search_item_type);
            searchItemHotImg = itemView.findViewById(R.id.search_item_hot_img);
        }
    }

    @Override
    public int getItemCount() {
        return searchDataList != null && searchDataList.size() > 0 ? searchDataList.size() : 0;
    }


    @Override
    public void onBindViewHolder(SearchHolder holder, final int position) {
        final HotSearchResult.Data searchData = searchDataList.get(position);
        if (holder != null && searchData != null) {
            holder.searchItemNoTv.setText(String.valueOf(position + 1));//设置序号
            // The background is restored before the position check. A holder last used for
            // position 5 has no background, and if it is reused for position 1 it needs the
            // background again.
            holder.searchItemNoTv.setBackgroundDrawable(holder.searchItemNoBg);
            if (position == 0) {
                holder.searchItemNoTv.setTextColor(Color.parseColor("#FF4343"));
            } else if (1 == position) {
                holder.searchItemNoTv.setTextColor(Color.parseColor("#FF7E31"));
            } else if (2 == position) {
                holder.searchItemNoTv.setTextColor(Color.parseColor("#FFD643"));
            } else {
                // From the fourth row on, the rank uses the plain text color and loses its
                // background. The shown number is position + 1, so position 3 shows 4.
                holder.searchItemNoTv.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.searchItemNoTv.setBackgroundResource(0);
            }
            holder.searchTitleTv.setText(searchData.getHot());
            // The tag ends up equal to the hot word. String.valueOf turns a null word into "null",
            // so the empty string is used only when the word itself is empty.
            holder.searchTitleTv.setTag(TextUtils.isEmpty(String.valueOf(searchDataList.get(position).getHot())) ? "" : String.valueOf(searchDataList.get(position).getHot()));
            // Each bind sets a new listener, which replaces the one left from the holder's
            // previous row. The new listener captures this row's data and position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // History is written before the Activity check, so the word is saved even when
                    // no screen opens.
                    updateSearchHistory(searchData.getHot(), "");
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.SEARCHPAGE_HOTSEARCH_ZONE_SEARCHWORD_CLICK, searchData.getHot());

                    // 友盟统计
                    mobClickEvent(position);

                    // Hiding the keyboard and navigating both need an Activity. With any other
                    // context, a click only records history and sends the first two reports.
                    if (context != null && context instanceof Activity) {
                        Activity mActivtiy = (Activity) context;
                        // The keyboard is hidden through three handles in turn: the decor view,
                        // the activity, and the focused view, which is null when nothing holds
                        // focus.
                        InputMethodUtils.hideSoftInput(mActivtiy.getWindow().getDecorView());
                        InputMethodUtils.hideSoftInput(mActivtiy);
                        InputMethodUtils.hideSoftInput(mActivtiy.getCurrentFocus());

                        Intent searchIntent = new Intent(context, SearchResultActivity.class);
                        searchIntent.putExtra("searchWord", searchData.getHot());
                        context.startActivity(searchIntent);

                        // This second, generic event is sent only after the result screen has been
                        // started.
                        Utils.reqesutReportAgent(context, "search_search_List_click", searchData.getHot());
                    }
                }
            });
        }
    }


    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
        return new SearchHolder(view);
    }


    /**
     * 热搜前三项点击次数统计
     */
    private void mobClickEvent(int position) {
        // Only the top three positions report. Each event ID is the prefix plus the position, so
        // position 2 sends "search_hot_list2"; all other positions send nothing.
        if (position == 0) {
            Utils.mobclickAgent(context, "search_hot_list" + position, "热搜_列表第一项", "36");
        } else if (1 == position) {
            Utils.mobclickAgent(context, "search_hot_list" + position, "热搜_列表第二项", "36");
        } else if (2 == position) {
            Utils.mobclickAgent(context, "search_hot_list" + position, "热搜_列表第三项", "36");
        }
    }


    /**
     * 缓存搜索历史
     */
    private void updateSearchHistory(String title, String url) {
        // An empty or null title writes nothing. Otherwise the title moves to the front and an
        // earlier copy is removed: with history "a&b&c" and title "b", the entry "b" is removed to give
        // "a&c", and "b&a&c" is stored.
        if (!TextUtils.isEmpty(title)) {
            // Returns "" when no history has been saved yet, which takes the else branch and
            // stores the title alone.
            String history = AppFlagStore.getInstance().getString(SEARCH_HISTORY_VIDEO, "");
            if (!TextUtils.isEmpty(history)) {
                // contains is a substring test, so it only decides whether to rebuild the string.
                // The split loop then removes only the entries that equal the title exactly.
                if (history.contains(title)) {
                    StringBuilder rest = new StringBuilder();
                    for (String item : history.split(SPLIT_STY)) {
                        if (!item.equals(title)) {
                            // The separator goes only between kept items, so the rebuilt string
                            // has no leading or trailing &.
                            if (rest.length() > 0) {
                                rest.append(SPLIT_STY);
                            }
                            rest.append(item);
                        }
                    }
                    history = rest.toString();
                }
                // If the title was the only entry, removing it leaves "", and the title alone is
                // stored. For example, history "b" with title "b" stays "b".
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO, TextUtils.isEmpty(history) ? title : title + SPLIT_STY + history);
            } else {
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO, title);
            }
            // The URL is also stored, under a key made from the prefix and the title. Callers here
            // pass "", so the title "shoes" writes "" under "search_history_videoshoes".
            AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO + title, url);
        }
    }

}
