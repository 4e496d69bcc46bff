/*
 * A subclass of ApiResponse2 that adds no fields or methods.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse2;

public class LiveBuyData extends ApiResponse2 {
}
