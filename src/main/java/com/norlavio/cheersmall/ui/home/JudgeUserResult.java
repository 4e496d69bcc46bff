/*
 * An API response type that adds no members to ApiResponse.
 */
package com.norlavio.cheersmall.ui.home;

import com.norlavio.net.response.ApiResponse;

public class JudgeUserResult extends ApiResponse {
}
