/*
 * Response type extending ApiResponse2 that adds no fields of its own.
 */
package com.norlavio.cheersmall.ui.mine.entity;

import com.norlavio.net.response.ApiResponse2;

public class RevokeAcctCancelResult extends ApiResponse2 {
}
