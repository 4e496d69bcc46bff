/*
 * Response type extending ApiResponse that adds no fields of its own.
 */
package com.norlavio.cheersmall.ui.mine.entity;

import com.norlavio.net.response.ApiResponse;

public class CouponsResult extends ApiResponse {
}
