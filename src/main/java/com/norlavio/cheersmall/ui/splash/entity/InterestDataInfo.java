/*
 * Empty subclass of ApiResponse that adds no fields of its own.
 */
package com.norlavio.cheersmall.ui.splash.entity;

import com.norlavio.net.response.ApiResponse;

public class InterestDataInfo extends ApiResponse {
}
