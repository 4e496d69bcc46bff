/*
 * Adds no fields; such a response carries only what ApiResponse2 defines.
 */
package com.norlavio.cheersmall.ui.coupon.entity;

import com.norlavio.net.response.ApiResponse2;

public class GetCouponResult extends ApiResponse2 {
}
