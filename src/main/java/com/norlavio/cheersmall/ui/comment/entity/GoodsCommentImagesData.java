package com.norlavio.cheersmall.ui.comment.entity;

import com.norlavio.net.response.ApiResponse2;

public class GoodsCommentImagesData extends ApiResponse2 {
}
