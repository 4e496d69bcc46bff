package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

public class VideoCategoryTwoResult extends ApiResponse {
}
