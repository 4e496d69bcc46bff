/*
 * Holds string constants for analytics events, with no methods or state; callers read the fields
 * directly. The values are of two kinds: short numeric strings, mostly on names ending in EVENT or
 * EVENT_ID, and descriptive text keys naming pages, bottom-bar buttons, tasks, search, gifts,
 * recharge and share targets. Because every field is a compile-time String constant, Java copies
 * its value into each class that uses it, so a changed value takes effect in a caller only after
 * that caller is recompiled.
 */
package com.norlavio.cheersmall.utils;

/**
 * 友盟事件统计常量
 */

public class MobclickAgentConstent {
    /**
     * 直播和视频列表页
     */
    public static final String HOME = "home";
    /**
     * 直播和视频列表页
     */
    public static final String HOME_VIDEO = "home_video";
    /**
     * 大屏视频点击收藏
     */
    public static final String HOME_BOTTOM_COLLECTION = "home_bottom_collection";
    /**
     * 大屏视频点击商城
     */
    public static final String HOME_BOTTOM_MALL = "home_bottom_mall";
    /**
     * 大屏视频点击我的
     */
    public static final String HOME_BOTTOM_MINE = "home_bottom_mine";
    /**
     * 大屏视频点击任务
     */
    public static final String HOME_BOTTOM_TASK = "home_bottom_task";
    /**
     * 直播和视频底部收藏页
     */
    public static final String COLLECTION = "collection";
    /**
     * 推荐页
     */
    public static final String HOME_RECOMMEND = "home_recommend";
    /**
     * A numeric ID placed among the page keys. Like every value here it is text, so only the exact
     * string "37" matches it; "037" or the integer 37 would not.
     */
    public static final String HOME_MINE_EVENT = "37";

    /**
     * 游戏直播页
     */
    public static final String HOME_LIVE = "home_live";
    /**
     * H5游戏tab
     */
    public static final String HOME_TAB_H5_GAME = "home_tab_h5_game";
    /**
     * 游戏充值
     */
    public static final String HOME_TAB_GAME_RECHARGE = "home_tab_game_recharge";
    /**
     * 游戏兑换
     */
    public static final String HOME_TAB_GAME_EXCHANGE = "home_tab_game_exchange";
    /**
     * 游戏列表页
     */
    public static final String HOME_GAME = "home_game";
    /**
     * 游戏主播直播
     */
    public static final String HOME_TAB_GAME_LIVE = "home_tab_game_live";
    /**
     * 金币商城
     */
    public static final String HOME_TAB_GAME_GOLD_MALL = "home_tab_game_gold_mall";
    /**
     * 直播H5游戏单元格
     */
    public static final String HOME_TAB_GAME_CELL_EVENT = "43";
    /**
     * 充值游戏币
     */
    public static final String HOME_TAB_GAME_RECHARGE_GET = "home_tab_game_recharge_get";
    /**
     * 领取游戏币
     */
    public static final String HOME_TAB_GAME_EXCHANGE_GET = "home_tab_game_exchange_get";
    /**
     * 直播间金币充值
     */
    public static final String HOME_TAB_GAME_EXCHANGE_GOLD = "home_tab_game_exchange_gold";
    /**
     * 列表页事件
     */
    public static final String Home_Event = "023";

    /**
     * 首页底部导航栏进入各页面
     */
    public static final String Home_Bottom_Event = "024";
    /**
     * 首页收藏事件
     */
    public static final String COLLECTION_EVENT = "025";
    /**
     * 首页关注事件
     */
    public static final String ATTENTTION_EVENT = "026";
    /**
     * 分享
     */
    public static final String SHARE_EVENT = "027";
    /**
     * 直播任务页
     */
    public static final String TASK_GO_FINISH_EVENT = "028";
    /**
     * 底部导航栏进入直播授课页和详细页
     */
    public static final String TASK_LOOK_DETAIL_EVENT = "029";
    /**
     * 视频详情页
     */
    public static final String VIDEO_DETIAL_EVENT = "30";
    /**
     * 视频分类页进入视频详情页
     */
    public static final String VIDEO_CLASSIFY_EVENT = "31";
    /**
     * 点击任务页机会
     */
    public static final String TASK_KING_FLY = "task_king_fly";
    /**
     * Like TASK_KING_FLY above, these are task-page click keys that share the task_ prefix, with
     * one key for each task entry.
     */
    public static final String TASK_LUCKY_PLATE = "task_lucky_plate";
    public static final String TASK_WATCH_VIDEO = "task_watch_video";
    public static final String TASK_SHARE = "task_share";
    public static final String TASK_SIGN_IN = "task_sign_in";
    public static final String TASK_LOOK_MINE = "task_look_mine";
    public static final String TASK_BUY_GOODS = "task_buy_goods";
    public static final String TASK_WATCH_LIVE = "task_watch_live";
    public static final String TASK_PROFILE = "task_profile";
    public static final String TASK_LOOK_VIDEO = "task_look_video";
    public static final String TASK_GAME_LIVE = "task_game_live";
    public static final String TASK_LOOK_SHOPPING = "task_look_shopping";
    public static final String TASK_COLLECT_VIDEO = "task_collect_video";
    /**
     * These last three carry a _click suffix in the value itself, unlike the task keys above them,
     * so the suffix must be part of any value being matched.
     */
    public static final String TASK_WATCHSVIDEO_CLICK = "task_watchsvideo_click";
    public static final String TASK_INVITEANDDOWNLOAD_CLICK = "task_inviteanddownload_click";
    public static final String TASK_FIRSTRECHARGE_CLICK = "task_firstrecharge_click";

    /**
     * 直播列表
     */
    public static final String LIVE_VIDEO = "32";
    /**
     * 看手
     */
    public static final String LIVE_VIDEO_KANSHOU_ENTER = "Live_video_kanshou_enter";
    /**
     * Second key for the kanshou live type. It shares the prefix of the enter key above and
     * differs only in its last segment.
     */
    public static final String LIVE_VIDEO_KANSHOU_YUYUE = "Live_video_kanshou_yuyue";
    /**
     * 夺手
     */
    public static final String LIVE_VIDEO_DUOSHOU_ENTER = "live_video_duoshou_enter";
    /**
     * The duoshou counterpart of the kanshou pair, split the same way into an enter key and a
     * yuyue key.
     */
    public static final String LIVE_VIDEO_DUOSHOU_YUYUE = "live_video_duoshou_yuyue";
    /**
     * 分类页面
     */
    public static final String VIDEO_CLASSIFY = "video_classify";
    /**
     * 搜索事件
     */
    public static final String SEARCH_HOT = "search_hot";
    /**
     * Companion to SEARCH_HOT for the hot-search list.
     */
    public static final String SEARCH_HOT_LIST = "search_hot_list";
    /**
     * 搜索结果页
     */
    public static final String SEARCH_RESULT = "search_hot";
    /**
     * The search box, search button, cancel and result-item IDs run consecutively from "33" to
     * "36".
     */
    public static final String SEARCH_EDIT_EVENT_ID = "33";
    public static final String SEARCH_BTN_EVENT_ID = "34";
    public static final String SEARCH_CANCEL_EVENT_ID = "35";
    public static final String SEARCH_ITEM_EVENT_ID = "36";
    /**
     * "49" is the highest numeric ID in the class. Each numeric string declared here is distinct,
     * but they are spread across sections rather than grouped in one range.
     */
    public static final String CAROUSEL_CLICK_EVENT_ID = "49";//轮播广告点击的事件可

    /**
     * 新人礼包
     */
    public static final String NEW_COMER_GIFTS = "new_comer_gifts";
    //单次每日任务点击
    public static final String NEW_COMER_SMALL_GIFTS = "new_comer_small_gifts";
    /**
     * Newcomer-gift IDs do not follow declaration order: "38" to "41", then "48", "47" and "42".
     * Look one up by name, not by its position.
     */
    public static final String NEW_COMER_GIFTS_CLICK = "38";
    public static final String NEW_COMER_GIFTS_CLOSE = "39";
    public static final String NEW_COMER_GIFTS_SMALL_CLICK = "40";
    public static final String NEW_COMER_GIFTS_INFO_ITEM_USE = "41";
    public static final String NEW_COMER_GIFTS_INFO_SECOND_ITEM_USE = "48";
    public static final String NEW_COMER_GIFTS_INFO_FRIST_ITEM_USE = "47";
    public static final String NEW_COMER_GIFTS_TASK_TO_BUY = "42";
    /**
     * Text keys for the gift info and gift task pages. A search by value for the task key needs
     * its "_to_task" ending.
     */
    public static final String NEW_COMER_GIFTS_INFO = "new_comer_gifts_info";
    public static final String NEW_COMER_GIFTS_TASK = "new_comer_gifts_to_task";
    //分享好友
    public static final String SHARE_QQ = "recomment_share_qq";
    public static final String SHARE_QQ_ZONE = "recomment_share_qq_zone";
    public static final String SHARE_WECHAT_FRIEND = "recomment_share_wechat_friend";
    public static final String SHARE_WECHAT_ZONE = "recomment_share_wechat_zone";
    public static final String SHARE_WEIBO = "recomment_share_weibo";

    //个人调整  点击一日购／购买历史，参数value页面名字，用来区分一日购/购买历史
    public static final String BUY_HISTORY = "buy_history";
    //"出现输入邀请码页面、提交邀请码"

    /**
     * 邀请码
     */
    public static final String LOGIN_INVITE_CODE_EVENT = "45";
    /**
     * 跳过邀请码
     */
    public static final String LOGIN_NO_INVITE_CODE = "login_no_invite_code";
    /**
     * 填写邀请码
     */
    public static final String LOGIN_WRITE_INVITE_CODE = "login_write_invite_code";
    /**
     * 无境态充值只出现一次
     * 有境态充值每次出现收藏
     */
    public static final String RECHARGE_CENTER_EVENT = "44";
    /**
     * Text keys for a recharge-center cell and for the two directions of gold/credit conversion.
     */
    public static final String RECHARGE_CENTER_CELL = "recharge_center_cell";
    public static final String RECHARGE_GOLD_TO_CREDIT = "recharge_gold_to_credit";
    public static final String RECHARGE_CREDIT_TO_GOLD = "recharge_credit_to_gold";
    /**
     * 积分金币兑换页cellEven
     */
    public static final String WEB_VEIW_TASKFUNCTION_EVENT = "46";
    /**
     * Unlike the other keys, this value is camelCase, and it matches only when written exactly
     * this way.
     */
    public static final String CALLTASKFUNCTION = "callTaskFunction";
    public static final String MINE_VIP_LIST = "mine_vip_list";

    /**
     * 个人中心页面对金币充值、积分兑换增加访问点击
     */
    public static final String MINE_RECHARGE = "mine_recharge";
    /**
     * Pairs with MINE_RECHARGE above for the exchange entry on the personal page.
     */
    public static final String MINE_EXCHANGE = "mine_exchange";
    /**
     * Follow and cancel toggles with no page prefix. The video-detail section below declares its
     * own prefixed versions.
     */
    public static final String ATTENTTION = "attenttion";
    public static final String CANCEL_ATTENTTION = "cancel_attenttion";
    public static final String CANCEL_COLLECTION = "cancel_collection";
    /**
     * 分享按钮
     */
    public static final String MINE_SHARE_WECHAT_FRIEND = "mine_collection_share_wechat_friend";
    /**
     * Values begin with "mine_collection_share_", although the names say only MINE_SHARE, so trace
     * these by their value.
     */
    public static final String MINE_SHARE_WECHAT_ZONE = "mine_collection_share_wechat_zone";
    public static final String MINE_SHARE_QQ = "mine_collection_share_qq";
    public static final String MINE_SHARE_QQ_ZONE = "mine_collection_share_qq_zone";
    public static final String MINE_SHARE_WEIBO = "mine_collection_share_weibo";
    /**
     * 视频详细
     */
    public static final String VIDEO_DETILE_SHARE_WECHAT_FRIEND = "video_detail_share_wechat_friend";
    public static final String VIDEO_DETILE_SHARE_WECHAT_ZONE = "video_detail_share_wechat_zone";
    public static final String VIDEO_DETILE_SHARE_QQ = "video_detail_share_qq";
    public static final String VIDEO_DETILE_SHARE_QQ_ZONE = "video_detail_share_qq_zone";
    public static final String VIDEO_DETILE_SHARE_WEIBO = "video_detail_share_weibo";
    /**
     * Follow and collection toggles for the detail page, each action paired with a cancel key.
     */
    public static final String VIDEO_DETILE_ATTENTTION = "video_detail_attenttion";
    public static final String VIDEO_DETILE_CANCEL_ATTENTTION = "video_detail_cancel_attenttion";
    public static final String VIDEO_DETILE_COLLECTION = "video_detail_collection";
    public static final String VIDEO_DETILE_CANCEL_COLLECTION = "video_detail_cancel_collection";
    /**
     * Product popup on the detail page. The click key on the next line belongs to the same product
     * area.
     */
    public static final String VIDEO_DETILE_POP_PRODUCT = "video_detail_pop_product";
    public static final String VIDEO_DETILE_PRODUCT_CLICK = "video_detile_product_click";
    public static final String VIDEO_DETILE_COMMENT = "video_detail_comment";

    /**
     * Top-bar sharing has only the two WeChat targets, unlike the five-platform share sets
     * elsewhere in the class.
     */
    public static final String VIDEO_DETILE_TOP_SHARE_WECHAT_FRIEND = "video_detail_top_share_wechat_friend";
    public static final String VIDEO_DETILE_TOP_SHARE_WECHAT_ZONE = "video_detail_top_share_wechat_zone";
    public static final String VIDEO_DETILE_VIDEO_LOOK_MORE = "video_detail_video_look_more";

    /**
     * Fullscreen player keys cover entering fullscreen, the five share targets, replay and next
     * video. All of them start with "video_detail_video_fullscreen".
     */
    public static final String VIDEO_DETILE_VIDEO_FULLSCREEN = "video_detail_video_fullscreen";
    public static final String VIDEO_DETILE_VIDEO_FULLSCREEN_SHARE_QQ = "video_detail_video_fullscreen_share_qq";
    public static final String VIDEO_DETILE_VIDEO_FULLSCREEN_SHARE_QQ_ZONE = "video_detail_video_fullscreen_share_qq_zone";
    public static final String VIDEO_DETILE_VIDEO_FULLSCREEN_SHARE_WECHAT_FRIEND = "video_detail_video_fullscreen_share_wechat_friend";
    public static final String VIDEO_DETILE_VIDEO_FULLSCREEN_SHARE_WECHAT_ZONE = "video_detail_video_fullscreen_share_wechat_zone";
    public static final String VIDEO_DETILE_VIDEO_FULLSCREEN_SHARE_WEIBO = "video_detail_video_fullscreen_share_weibo";
    public static final String VIDEO_DETILE_VIDEO_FULLSCREEN_REPLAY = "video_detail_video_fullscreen_replay";
    public static final String VIDEO_DETILE_VIDEO_FULLSCREEN_VIDEO_NEXT = "video_detail_video_fullscreen_video_next";


}
