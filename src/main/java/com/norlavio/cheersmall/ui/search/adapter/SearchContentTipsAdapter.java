/*
 * Lists search suggestions, one per row. Each row passes the typed word to KeywordUtil for
 * highlighting, and tapping a row starts a search for that suggestion. The typed word comes from
 * setWord and is read at bind time. A click follows the same steps as the hot search list: it
 * saves to the shared history string and reports the click. When the context is an Activity, it
 * also hides the keyboard and opens SearchResultActivity.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.cheersmall.ui.search.entity.SearchTipInfo;
import com.norlavio.cheersmall.ui.search.view.KeywordUtil;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.AppFlagStore;

import java.util.List;

public class SearchContentTipsAdapter extends RecyclerView.Adapter<SearchContentTipsAdapter.SearchHolder> {

    private final String SEARCH_HISTORY_VIDEO = "search_history_video";
    private final String SPLIT_STY = "&";
    private final int HISTORY_MAX_NUM = 8;

    private List<SearchTipInfo.DataBean.SuggestionBean> searchDataList;
    private Context context;
    /**
     * The typed word that is handed to KeywordUtil on each bind. It is set through setWord, or
     * directly, since the field is public.
     */
    public String sword;

    public SearchContentTipsAdapter(Context context, List<SearchTipInfo.DataBean.SuggestionBean> searchDataList) {
        this.context = context;
        this.searchDataList = searchDataList;

    }

    class SearchHolder extends RecyclerView.ViewHolder {
        private TextView searchTitleTv;
        private View itemView;

        public SearchHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            searchTitleTv = itemView.findViewById(R.id.search_item_tips_tv);
        }
    }


    @Override
    public int getItemCount() {
        return searchDataList != null && searchDataList.size() > 0 ? searchDataList.size() : 0;
    }

    /**
     * This does not rebind rows. Rows already on screen keep the word they were bound with until
     * they are bound again.
     */
    public void setWord(String sword) {
        this.sword = sword;
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, final int position) {
        // getItemCount is 0 for a null or empty list, so this get only runs with a valid index.
        final SearchTipInfo.DataBean.SuggestionBean searchData = searchDataList.get(position);
        if (holder != null && searchData != null) {

            // The word is wrapped in a one-element array and passed along with a fixed color. The
            // returned SpannableString is shown in place of the plain suggestion text.
            String[] strs = {sword};
            SpannableString ss = KeywordUtil.matcherSearchTitle(Color.parseColor("#638FF8"), searchData.getSuggestion(), strs);

            holder.searchTitleTv.setText(ss);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This writes to the same history key as the hot search adapter, so both lists
                    // share one history.
                    updateSearchHistory(searchData.getSuggestion(), "");
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.SEARCHPAGE_SEARCHREMIND_ZONE_SEARCHWORD_CLICK, searchData.getSuggestion());

                    // Without an Activity context, only the history write and the first report
                    // happen.
                    if (context != null && context instanceof Activity) {
                        Activity mActivtiy = (Activity) context;
                        InputMethodUtils.hideSoftInput(mActivtiy.getWindow().getDecorView());
                        InputMethodUtils.hideSoftInput(mActivtiy);
                        InputMethodUtils.hideSoftInput(mActivtiy.getCurrentFocus());

                        // The suggestion is passed under the "searchWord" extra key, the same key
                        // the hot search list uses.
                        Intent searchIntent = new Intent(context, SearchResultActivity.class);
                        searchIntent.putExtra("searchWord", searchData.getSuggestion());
                        context.startActivity(searchIntent);

                        Utils.reqesutReportAgent(context, "search_search_List_click", searchData.getSuggestion());
                    }
                }
            });
        }
    }


    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tips_item_layout, parent, false);
        return new SearchHolder(view);
    }


    /**
     * 缓存搜索历史
     */
    private void updateSearchHistory(String title, String url) {
        if (!TextUtils.isEmpty(title)) {
            String history = AppFlagStore.getInstance().getString(SEARCH_HISTORY_VIDEO, "");
            if (!TextUtils.isEmpty(history)) {
                // This is only a substring test. History "ab&c" with title "a" passes it, but no
                // entry equals "a", so nothing is removed and "a&ab&c" is stored.
                if (history.contains(title)) {
                    StringBuilder rest = new StringBuilder();
                    for (String item : history.split(SPLIT_STY)) {
                        if (!item.equals(title)) {
                            if (rest.length() > 0) {
                                rest.append(SPLIT_STY);
                            }
                            rest.append(item);
                        }
                    }
                    history = rest.toString();
                }
                // The new title always goes to the front, so history is ordered newest first.
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO, TextUtils.isEmpty(history) ? title : title + SPLIT_STY + history);
            } else {
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO, title);
            }
            // The per-word key is the history key plus the title. The URL stored here is always ""
            // when called from the click handler.
            AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO + title, url);
        }
    }

}
