/*
 * Carries the search-tip suggestions, reached as getData().getSuggestions(), with each entry a
 * single String wrapped in a SuggestionBean. Every level is null until set.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class SearchTipInfo extends ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        private List<SuggestionBean> suggestions;

        public List<SuggestionBean> getSuggestions() {
            return suggestions;
        }

        public void setSuggestions(List<SuggestionBean> suggestions) {
            this.suggestions = suggestions;
        }

        public static class SuggestionBean {
            /**
             * Public, so it can be read or written directly as well as through the accessors; both
             * routes reach the same field.
             */
            public String suggestion;

            public String getSuggestion() {
                return suggestion;
            }

            public void setSuggestion(String suggestion) {
                this.suggestion = suggestion;
            }
        }
    }
}
