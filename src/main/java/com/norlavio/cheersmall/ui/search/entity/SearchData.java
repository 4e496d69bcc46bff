/*
 * Response type that adds no fields to ApiResponse.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse;

public class SearchData extends ApiResponse {
}
