/*
 * Declares no fields; it serves as a general-purpose ApiResponse type for replies with no payload.
 */
package com.norlavio.cheersmall.ui.live.bean;

import com.norlavio.net.response.ApiResponse;

public class ResponseCommon extends ApiResponse {
}
