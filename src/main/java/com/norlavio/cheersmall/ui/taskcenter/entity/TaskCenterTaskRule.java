/*
 * A response type adding no fields or behavior to ApiResponse2.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

import com.norlavio.net.response.ApiResponse2;

public class TaskCenterTaskRule extends ApiResponse2 {
}
