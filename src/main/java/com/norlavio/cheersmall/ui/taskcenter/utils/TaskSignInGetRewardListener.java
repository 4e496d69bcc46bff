/*
 * Declares one callback reporting whether getting a reward succeeded.
 */
package com.norlavio.cheersmall.ui.taskcenter.utils;

/**
 * 签到领取奖励接口
 */
public interface TaskSignInGetRewardListener {
    void onGetRewardResult(boolean isSuccess);
}
