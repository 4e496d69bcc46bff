/*
 * Wraps one CategoryBean, including its child list, as a response under result rather than data;
 * result is null until set.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse;

public class SubCategoryResult extends ApiResponse {

    private CategoryBean result;

    public CategoryBean getResult() {
        return result;
    }

    public void setResult(CategoryBean result) {
        this.result = result;
    }
}
