/*
 * Declares no fields; it only gives the invitation-code reply its own type. Success is read
 * through the isSuccess it gets from ApiResponse.
 */
package com.norlavio.cheersmall.ui.login.entity;

import com.norlavio.net.response.ApiResponse;

public class SubmitInvitationResult extends ApiResponse {
}
