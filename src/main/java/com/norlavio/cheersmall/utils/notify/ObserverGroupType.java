package com.norlavio.cheersmall.utils.notify;

/**
 * Each constant keys one registry set in ObserverGroup. By default that set holds at most two
 * registered groups.
 */
public enum ObserverGroupType {
    HOMEACTIVITYGROUP,//首页
    SMALLVIDEOPLAYERACTIVITYGROUP,//在全屏下，收藏一个视频的时候，通知快手
    MYCOLLECTIONGROUP,//我的收藏
    LIVE_ACTIVITY_GROUP,//直播
    VIDEO_DETIAL_ACTIVITY_GROUP,//视频详情
    VIDEO_LIST_ACTIVITY_GROUP,//视频，列表
    RECHARGEACTIVITY_GROUP,//VIP充值详情页面
    ORDERDETAILACTIVITY_GROUP,//订单详情
    LIVE_PRE_ACTIVITY_GROUP,
    WEBVIEW_ACTIVITY_GROUP,
    CHEER_TRIP_GROUP,
    SEARCHRESULT_GROUP,//searchresultactivity
    TASK_DETAIL_GROUP,//任务详情
    HERBAGECOLLECTIONDETAIL_ACTIVITY_GROUP,//收藏详情
}
