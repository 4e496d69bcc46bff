/*
 * An API response type that adds no members to ApiResponse.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

public class QuestionDetailResultData extends ApiResponse {
}
