/*
 * Adds no fields; the response holds only what ApiResponse defines.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

public class CommentStatusResult extends ApiResponse {
}
