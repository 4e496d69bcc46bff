/*
 * Declares no fields; it only gives this reply a distinct type over ApiResponse2.
 */
package com.norlavio.cheersmall.ui.login.entity;

import com.norlavio.net.response.ApiResponse2;

public class VerifyOneLoginResult extends ApiResponse2 {
}
