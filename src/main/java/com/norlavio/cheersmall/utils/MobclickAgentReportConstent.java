/*
 * Holds the fixed text keys for user-interaction events (clicks, swipes, exposures, play ends and
 * dwell times), grouped in blocks by screen. The screens covered include the home tabs, the video
 * and short-video players, search, tasks, live and games, recharge, the user center, the mall, the
 * cart, orders, guided purchase, web jumps and push notifications. There are no methods and no
 * instance state, so each key is read directly from a static field with no computation. Fields
 * declared final with a literal value are compile-time constants that the compiler copies into
 * each caller. Fields without final are read at run time and can be reassigned by any code. Keys
 * are matched as exact, case-sensitive text, so casing and endings such as _cont must be copied
 * exactly.
 */
package com.norlavio.cheersmall.utils;

/**
 * No constructor is declared, so Java supplies a default public one. An instance can be created,
 * but it carries nothing, since every member is static.
 */
public class MobclickAgentReportConstent {

    //公用上报广告对象
    public static final String PLAY_END_VIDEO_RECOMMENT_CLICK = "play_end_video_recomment_click";//播完视频推荐点击
    /**
     * follow_labelbutton_click, follow_cellclick and follow_click are three separate strings. An
     * event sent under one of them is never matched by the other two.
     */
    public static final String FOLLOW_LABELBUTTON_CLICK = "follow_labelbutton_click";//关注标签按钮 点击
    public static final String FOLLOW_CELLCLICK = "follow_cellclick";//关注cell点击
    public static final String FOLLOW_CLICK = "follow_click";//关注
    //首页->视频
    public static final String HOME_TABBARVIDEO_VIDEODETAIL_CLICK = "home_tabbarvideo_videodetail_click";//视频详情附加商品点击
    public static final String HOME_TABBARVIDEO_VIDEOWINDOW_CLICK = "home_tabbarvideo_videowindow_click";//视频小窗口点击

    //回弹现金入口至赚积分页
    public static final String HOME_NOVICE_GIFT_SUSPENSION_BUTTON = "home_Novice_gift_Suspension_button";//首页悬浮按钮
    /**
     * Shares the home_Novice_gift_ head and its mixed casing with the key above, so both must be
     * copied character for character.
     */
    public static final String HOME_NOVICE_GIFT_POP_UPS_RECEIVE_BUTTON = "home_Novice_gift_Pop_ups_receive_button";//悬浮按钮弹窗   领取按钮
    //公用上报广告对象结束

    //首页详情点击记录
    public static final String HOME_RECOMMEND_VIDEODETAIL_CLICK = "home_Recommend_videodetail_click";

    //跳转全屏播放点击
    public static final String FULLSCREEN_VIDEO_BACK_LEFTSLIDE = "fullscreen_video_back_leftslide";//全屏后退左滑
    /**
     * The capital F in Fast_forward is part of the value. VIDEO_FAST_FORWARD_RIGHTSLIDE below
     * keeps the same capital, so both keys need it.
     */
    public static final String FULLSCREEN_VIDEO_FAST_FORWARD_RIGHTSLIDE = "fullscreen_video_Fast_forward_rightslide";//全屏快进又滑
    /**
     * The doubled bar_bar segment is part of the value, and it is repeated in
     * SMALL_WINDOW_VIDEO_PROGRESS_BAR_BAR_VIDEO_FAST_FORWARD_DRAG.
     * SMALL_WINDOW_VIDEO_PROGRESS_BAR_VIDEO_BACK_DRAG has a single bar, so always check a field
     * name against its value.
     */
    public static final String FULLSCREEN_VIDEO_PROGRESS_BAR_BAR_VIDEO_FAST_BACK_DRAG = "fullscreen_video_progress_bar_bar_video_fast_back_drag";//全屏视频进度条_视频快退下滑
    public static final String FULLSCREEN_VIDEO_PROGRESS_BAR_BAR_VIDEO_FAST_FORWARD_DRAG = "fullscreen_video_progress_bar_bar_video_fast_forward_drag";//全屏视频进度条_视频快进下滑
    /**
     * Every category-list key begins main_videoCategory_List_, with a capital C and a capital L.
     * The expand button and each named category have separate keys.
     */
    public static final String MAIN_VIDEOCATEGORY_LIST_EXPAND_BUTTON_CLICK = "main_videoCategory_List_expand_Button_click";//视频栏目列表_展开按钮点击
    public static final String MAIN_VIDEOCATEGORY_LIST_CLOTHING_CLICK = "main_videoCategory_List_clothing_click";//视频栏目列表_服饰点击
    public static final String MAIN_VIDEOCATEGORY_LIST_MAKE_UP_CLICK = "main_videoCategory_List_make_up_click";//视频栏目列表_化妆点击
    public static final String MAIN_VIDEOCATEGORY_LIST_LIFE_CLICK = "main_videoCategory_List_life_click";//视频栏目列表_生活点击
    public static final String MAIN_VIDEOCATEGORY_LIST_FOOD_CLICK = "main_videoCategory_List_food_click";//视频栏目列表_美食点击
    public static final String MAIN_VIDEOCATEGORY_LIST_CELEBRITY_CLICK = "main_videoCategory_List_celebrity_click";//视频栏目列表_明星点击
    public static final String MAIN_VIDEOCATEGORY_LIST_POSTER_CLICK = "main_videoCategory_List_poster_click";//视频栏目列表_穿搭点击
    /**
     * Unlike its neighbours, this value has no _click ending. A key built as
     * main_videoCategory_List_ + other + _click would not match it.
     */
    public static final String MAIN_VIDEOCATEGORY_LIST_OTHER = "main_videoCategory_List_other";//视频栏目列表_其他点击
    //结束

    //短视频列表
    public static final String SHORTVIDEOLIST_UPSLIDE = "shortvideoList_upslide_cont";//短视频列表_Upslide次数
    public static final String SHORTVIDEOLIST_DOWNSLIDE = " shortvideoList_downslide_cont";//短视频列表_downslide次数
    /**
     * Refresh is capitalised in this value, while HOME_VIDEOLIST_REFRESH_DRAG uses lowercase
     * refresh. The two list-refresh keys therefore differ in case.
     */
    public static final String SHORTVIDEOLIST_REFRESH_DRAG = "shortvideoList_Refresh_drag";//短视频列表_刷新拖拽

    //我的关注
    public static final String USERCENTERPAGE_CONTENTZONE_FOLLOW_CLICK = "UserCenterPage_ContentZone_Follow_click";//用户中心页_作品专区_关注点击
    public static final String USERCENTERPAGE_CONTENTZONE_COLLECTBUTTON_CLICK = "UserCenterPage_ContentZone_collectButton_click";//用户中心页_作品专区_收藏按钮点击
    public static final String USERCENTERPAGE_CONTENTZONE_COMMENT_CLICK = "UserCenterPage_ContentZone_Comment_click";//用户中心页_作品专区_评论点击
    public static final String USERCENTERPAGE_CONTENTZONE_DOWNLOADBUTTON_CLICK = "UserCenterPage_ContentZone_downloadButton_click";//用户中心页_作品专区_下载按钮点击

    //分享详情页
    public static final String RECOMMEND_VIDEOWINDOW_MORE_ICON_CLICK = "recommend_videowindow_more_icon_click";//视频推荐位更多点击
    public static final String VIDEOWINDOW_PLAY_CLICK = "videowindow_play_click";//视频推荐位播放
    public static final String RECOMMEND_VIDEOWINDOW_PLAY_CLICK = "recommend_videowindow_play_click";//推荐推荐位播放
    /**
     * Here shichangclick has no underscore before click, while the recommend twin on the next line
     * has shichang_click. Each must be copied as written.
     */
    public static final String VIDEOWINDOW_PLAY_SHICHANGCLICK = "videowindow_play_shichangclick";//视频播放时长
    public static final String RECOMMEND_VIDEOWINDOW_PLAY_SHICHANG_CLICK = "recommend_videowindow_play_shichang_click";//推荐播放时长
    public static final String VIDEOWINDOW_COMMENTICON_CLICK = "videowindow_commenticon_click";//视频推荐位评论
    public static final String RECOMMEND_VIDEOWINDOW_COMMENT_CLICK = "recommend_videowindow_comment_click";//推荐推荐位评论
    /**
     * The capital B in follow_Button is part of the value. VIDEODETAIL_FOLLOW_BUTTON_CLICK repeats
     * the same casing under the videodetail_ head.
     */
    public static final String VIDEOWINDOW_FOLLOW_BUTTON_CLICK = "videowindow_follow_Button_click";//视频推荐位关注按钮
    public static final String RECOMMEND_VIDEOWINDOW_AUTHOR_CLICK = "recommend_videowindow_Author_click";//推荐推荐位Author
    public static final String VIDEOWINDOW_COLLECTION_ICON_CLICK = "videowindow_collection_icon_click";//视频推荐位收藏
    /**
     * The values from here through the follow-icon key all start with all_videowindow_more_. The
     * first five field names start with VIDEOWINDOW_ instead, and they leave out the _cont ending
     * that six of these seven values carry.
     */
    public static final String VIDEOWINDOW_SHARE_WECHAT_CLICK = "all_videowindow_more_share_wechat_click_cont";//视频推荐位微信
    public static final String VIDEOWINDOW_SHARE_WECHATFRIEND_CLICK = "all_videowindow_more_share_wechatfriend_click_cont";//视频推荐微信朋友圈
    /**
     * QQ is upper case here and Qqzone is mixed case on the next line. The share-list keys further
     * down write QQ and QQZone, and each spelling is a separate key.
     */
    public static final String VIDEOWINDOW_SHARE_QQ_CLICK = "all_videowindow_more_share_QQ_click_cont";//视频推荐位QQ
    public static final String VIDEOWINDOW_SHARE_QQZONE_CLICK = "all_videowindow_more_share_Qqzone_click_cont";//视频推荐位Qqzone
    public static final String VIDEOWINDOW_SHARE_WEIBO_CLICK = "all_videowindow_more_share_weibo_click_cont";//视频推荐位微博
    public static final String ALL_VIDEOWINDOW_MORE_COLLECTION_ICON_CLICK = "all_videowindow_more_collection_icon_click_cont";//视频推荐位_收藏_更多Icon_点击
    /**
     * This is the only key in the run without the _cont ending. The collection-icon key just above
     * has it.
     */
    public static final String ALL_VIDEOWINDOW_MORE_FOLLOW_ICON_CLICK = "all_videowindow_more_follow_icon_click";//视频推荐位_关注_更多Icon_点击

    //视频替换信息流
    public static String HOME_PAGE_VIDEOLISTSLIDE_EXPOSURE_RECOMMEND = "home_page_videolistslide_exposure_recommend";
    /**
     * Compare HOME_VIDEOLIST_VERTICALVIDEOWINDOW_CLICK a few lines down, whose value is
     * home_videolist_Verticalvideowindow_click. It differs from this key in the capital V and the
     * missing _recommend ending, so the two never match each other.
     */
    public static String HOME_VIDEOLIST_VERTICALVIDEOWINDOW_CLICK_RECOMMEND = "home_videolist_verticalvideowindow_click_recommend";
    public static String HOME_VIDEOLIST_AUTHORZONE_CLICK_RECOMMEND = "home_videolist_authorzone_click_recommend";
    public static String HOME_VIDEOLIST_HORIZONVIDEOWINDOW_CLICK_RECOMMEND = "home_videolist_horizonvideowindow_click_recommend";
    /**
     * Begins with small_, while the stay key on the next line begins with videodetail_. The two
     * share the videozone_videoplaywindow segment but not a head, so a prefix search for one
     * misses the other.
     */
    public static String SMALL_VIDEODETAIL_VIDEOZONE_VIDEOPLAYWINDOW_CLICK_RECOMMEND = "small_videodetail_videozone_videoplaywindow_click_recommend";
    public static String VIDEODETAIL_VIDEOZONE_VIDEOPLAYWINDOW_STAY_RECOMMEND = "videodetail_videozone_videoplaywindow_stay_recommend";
    public static String HOME_VIDEOLIST_VERTICALVIDEOWINDOW_CLICK = "home_videolist_Verticalvideowindow_click";//视频列表_竖向视频窗口_点击
    /**
     * This field is non-final, so it cannot be a switch case label, unlike the final keys on the
     * next three lines.
     */
    public static String HOME_VIDEOLIST_VIDEOPLAY_ENDS = "home_videolist_videoplay_ends";//视频列表_播放结束
    /**
     * videoList has a capital L here, while the keys above write home_videolist_ in lower case.
     * The value also carries _cont, and an exact match needs both details.
     */
    public static final String HOME_VIDEOLIST_UPSLIDE = "home_videoList_upslide_cont";//视频列表_上滑次数
    public static final String HOME_VIDEOLIST_DOWNSLIDE = "home_videoList_downslide_cont";//视频列表_下滑次数
    public static final String HOME_VIDEOLIST_REFRESH_DRAG = "home_videoList_refresh_drag";//视频列表_刷新拖拽


    //搜索列表
    public static String SEARCHLIST_VIDEO_PAGE_EXPOSURE = "searchlist_video_page_exposure";//搜索列表_视频页_曝光
    public static String SEARCHLIST_VIDEO_BUTTON_CLICK = "searchlist_video_button_click";//搜索列表_视频按钮_点击
    public static final String SEARCHLIST_VIDEO_LIST_CLICK = "searchlist_video_list_click";//搜索列表_视频列表_点击
    public static String SEARCHLIST_VIDEO_LIST_EXPOSURE = "searchlist_video_list_exposure";//搜索列表_视频列表_曝光
    public static String SEARCHLIST_ARTICLE_BUTTON_CLICK = "searchlist_article_button_click";//搜索列表_文章按钮_点击
    /**
     * This value differs from the next one only by list versus cell, so the two are easy to swap
     * when copying.
     */
    public static String SEARCHLIST_ARTICLE_LIST_CLICK = "searchlist_article_list_click";//搜索列表_文章列表_点击
    public static String SEARCHLIST_ARTICLE_CELL_CLICK = "searchlist_article_cell_click";//搜索列表_文章cell_点击
    public static String SEARCHLIST_ARTICLE_PAGE_EXPOSURE = "searchlist_article_page_exposure";//搜索列表_文章页_曝光
    public static String SEARCHLIST_ARTICLE_LIST_EXPOSURE = "searchlist_article_list_exposure";//搜索列表_文章列表_曝光
    public static String SEARCHLIST_AUTHOR_PAGE_EXPOSURE = "searchlist_author_page_exposure";//搜索列表_作者页_曝光
    public static final String SEARCHLIST_AUTHOR_LIST_CLICK = "searchlist_author_list_click";//搜索列表_作者列表_点击
    public static String SEARCHLIST_AUTHOR_LIST_EXPOSURE = "searchlist_author_list_exposure";//搜索列表_作者列表_曝光
    /**
     * The complex_list keys are the only search-list keys that name a content type after list.
     * Their exposure and click pair mirrors the page and list keys above.
     */
    public static String SEARCHLIST_COMPLEX_LIST_VIDEO_EXPOSURE = "searchlist_complex_list_video_exposure";//搜索列表_综合列表视频_曝光
    public static String SEARCHLIST_COMPLEX_LIST_VIDEO_CLICK = "searchlist_complex_list_video_click";//搜索列表_综合列表视频_点击
    public static String SEARCHLIST_ALL_PRODUCTS_COMMODITY_CLICK = "searchlist_all_products_commodity_click";//搜索列表_全部_商品_点击
    /**
     * The button and Tabswitch variants both end in _Taobao_click with a capital T. Only the
     * segment before it, button versus Tabswitch_button, tells them apart.
     */
    public static String SEARCHLIST_BUTTON_TAOBAO_CLICK = "searchlist_button_Taobao_click";//搜索列表_按钮_淘宝_点击
    public static String SEARCHLIST_TABSWITCH_BUTTON_TAOBAO_CLICK = "searchlist_Tabswitch_button_Taobao_click";//搜索列表_Tab切换按钮_淘宝_点击
    public static String SEARCHLIST_BUTTON_ONLYSHOWPRODUCTSWITHCOUPONS_CLICK = "searchlist_button_Onlyshowproductswithcoupons_click";//搜索列表_按钮_仅显示有优惠券的商品_点击
    //短视频->视频详情
    public static final String SHORTVIDEO_VIDEO_DETAIL_EXPOSURE = "shortvideo_video_detail_exposure";//短视频_视频详情页_曝光
    public static String SHORTVIDEO_VIDEO_DETAIL_COLLECTBUTTON_CLICK = "shortvideo_video_detail_collectButton_click";//短视频_视频详情页_收藏按钮_点击
    /**
     * The mixed-case VisitingTime ending here also ends VIDEODETAIL_VIDEO_ZONE_VISITINGTIME and
     * HOME_VIDEO_LIST_PLAY_VISITINGTIME, so all three keys share that spelling.
     */
    public static String SHORTVIDEO_VIDEO_DETAIL_VISITINGTIME = "shortvideo_video_detail_VisitingTime";//短视频_视频详情页_停留时长
    public static String SHORTVIDEO_VIDEO_LIST_EXPOSURE = "shortvideo_video_list_exposure";//短视频_视频列表_曝光
    /**
     * Both this field and the next start SHORTVIDEO_FULLSCREENPAUSE_, but their values differ.
     * This one holds shortvideo_fullscreenpause_videoclick and the next holds
     * shortvideo_fullscreenplay_videoclick, so pause and play are told apart by value, not by the
     * field's head.
     */
    public static final String SHORTVIDEO_FULLSCREENPAUSE_PAUSE_VIDEOCLICK = "shortvideo_fullscreenpause_videoclick";//短视频全屏播放_暂停/播放_视频点击
    public static final String SHORTVIDEO_FULLSCREENPAUSE_PLAY_VIDEOCLICK= "shortvideo_fullscreenplay_videoclick";
    public static final String SHORTVIDEO_FULLSCREENPLAY_VIDEOUPSLIDE = " shortvideo_fullscreenplay_videoupslide";//短视频全屏播放_Upslide次数
    public static final String SHORTVIDEO_FULLSCREENPLAY_VIDEODOWNSLIDE= "shortvideo_fullscreenplay_videodownslide";//短视频全屏播放_downslide次数
    /**
     * Ends in shichang, like VIDEOWINDOW_PLAY_SHICHANGCLICK. Other duration keys end in _time,
     * playback_time or VisitingTime, so duration keys cannot all be found by a single suffix.
     */
    public static final String SHORTVIDEO_FULLSCREENPLAY_VIDEO_SHICHANG = "shortvideo_fullscreenplay_video_shichang";//停留时长
    //短视频
    public static final String SHORTVIDEO_CLICK = "shortvideo_click";//短视频点击
    public static final String SHORTVIDEO_DETAIL_FAVORITE = "shortvideo_detail_favorite";//短视频收藏
    public static final String SHORTVIDEO_DETAIL_SHARE_CONT = "shortvideo_detail_share_cont";//短视频分享
    /**
     * The value ends in fouce. Any other spelling is a different key.
     */
    public static final String SHORTVIDEO_DETAIL_FOUCE = "shortvideo_detail_fouce";//短视频关注


    /**
     * This is the only key in the run that starts with a capital S. The collection_ keys after it
     * do not share its Small_window_ head.
     */
    public static final String SMALL_WINDOW_VIDEO_PROGRESS_BAR_BAR_VIDEO_FAST_FORWARD_DRAG = "Small_window_video_progress_bar_bar_video_fast_forward_drag";//小窗口视频进度条_视频快进下滑
    /**
     * Downslide and Upslide are capitalised in these two values. The COLLECTION_VIEW_ keys below
     * add _cont, and their side swipes are cased differently (Leftslide, rightslide).
     */
    public static final String COLLECTION_SHORTVIDEOVIEW_DOWNSLIDE = "collection_shortvideoview_Downslide";//小窗口视频进度条_收藏_短视频视图_视频快进下滑
    public static final String COLLECTION_SHORTVIDEOVIEW_UPSLIDE = "collection_shortvideoview_Upslide";//小窗口视频进度条_收藏_短视频视图_视频快退上滑
    public static final String COLLECTION_VIDEOBLANKRANGE_CLICK = "collection_videoblankRange_click";//小窗口视频进度条_收藏_视频空点击范围
    public static final String COLLECTION_VIDEOPLAYBUTTON_CLICK = "collection_videoPlaybutton_click";//小窗口视频进度条_收藏_视频播放按钮_点击
    /**
     * This duration key and the click key above share the collection_videoPlaybutton_ head and
     * differ only by the _time ending. collection_shortVideo_cellclick_time follows the same
     * pattern.
     */
    public static final String COLLECTION_VIDEOPLAYBUTTON_TIME = "collection_videoPlaybutton_time";//小窗口视频进度条_收藏_视频播放按钮_时长
    public static final String COLLECTION_VIDEOUSERAVATAR_CLICK = "collection_videoUserAvatar_click";//小窗口视频进度条_收藏_视频用户头像_点击
    public static final String COLLECTION_VIDEOUSERFOLLOW_CLICK = "collection_videoUserfollow_click";//小窗口视频进度条_收藏_视频用户关注_点击
    public static final String COLLECTION_SHORTVIDEO_CELLCLICK = "collection_shortVideo_cellclick";//小窗口视频进度条_收藏_短视频cell_点击
    public static final String COLLECTION_SHORTVIDEO_CELLCLICK_TIME = "collection_shortVideo_cellclick_time";//小窗口视频进度条_收藏_短视频CELL_点击时间
    /**
     * downupload appears in two keys: this one under collection_shortvideoview_, and
     * COLLECTION_VIEW_DOWNUPLOAD under collection_view_ in the video block. They are separate
     * strings.
     */
    public static final String COLLECTION_SHORTVIDEOVIEW_DOWNUPLOAD = "collection_shortvideoview_downupload";//收藏_短视频视图_下拉加载
    public static final String COLLECTION_VIEW_DOWNSLIDE = "collection_view_Downslide_cont";//小窗口视频进度条_收藏_视图_Downslide次数
    public static final String COLLECTION_VIEW_UPSLIDE = "collection_view_Upslide_cont";//小窗口视频进度条_收藏_视图_Upslide次数
    /**
     * The left and right swipes lack the _cont ending that the up and down swipes above carry.
     * Leftslide is capitalised while rightslide is not.
     */
    public static final String COLLECTION_VIEW_LEFTSLIDE = "collection_view_Leftslide";
    public static final String COLLECTION_VIEW_RIGHTSLIDE = "collection_view_rightslide";
    //视频
    public static String VIDEO_PLAY_DETAIL = "video_play_detail";//视频_播放_详情
    public static final String VIDEO_BACK_LEFTSLIDE = "video_back_leftslide";//视频控件_快退_左滑
    public static final String VIDEO_FAST_FORWARD_RIGHTSLIDE = "video_Fast_forward_rightslide";//视频空间_快进_又滑
    /**
     * Sits in the video block, but its collection_view_ head ties it to the collection keys above.
     */
    public static final String COLLECTION_VIEW_DOWNUPLOAD = "collection_view_downupload";//收藏_视图_下拉加载
//直播相关
    public static String LIVE_PLAY_DETAIL = "live_play_detail";//直播_播放_详情
    public static String LIVE_CLICK_DETAIL = "live_click_detail";//直播_点击_详情
    //任务
    public static String TASK_VIEW_DETAIL = "task_view_detail";//任务_视图_详情
    public static String TASK_CLICK_DETAIL = "task_click_detail";//任务_点击_详情
    public static String TASK_GOCOMPLETE_CLICK = "task_gocomplete_click";//任务_去完成_点击
    public static String TASK_GOBUY_CLICK = "task_gobuy_click";//任务_去购买_点击
    public static String TASK_COMMODITY_CLICK = "task_commodity_click";//任务_商品_点击
    /**
     * slideup and slidedown put the direction before slide, the reverse of the upslide and
     * downslide order used by most other keys. A text search for upslide skips these two.
     */
    public static String TASK_COMMODITYRECOMMEND_SLIDEUP = "task_commodityRecommend_slideup";//任务_商品推荐_上滑
    public static String TASK_COMMODITYRECOMMEND_SLIDEDOWN = "task_commodityRecommend_slidedown";//任务_商品推荐_下滑

    /**
     * The game keys number their entries in words, and the third capitalises Three. Building
     * "task_game" + "three" + "_click" gives task_gamethree_click, which does not equal
     * task_gameThree_click.
     */
    public static String TASK_GAMEONE_CLICK = "task_gameone_click";//任务_游戏一_点击
    public static String TASK_GAMETWO_CLICK = "task_gametwo_click";//任务_游戏二_点击
    public static String TASK_GAMETHREE_CLICK = "task_gameThree_click";//任务_游戏三_点击

    /**
     * The capital T in Treasure is part of the value.
     */
    public static String TASK_TREASURE_CLICK = "task_Treasure_click";//任务_宝箱库存_点击
    /**
     * task_tabbar_click and home_nav_task are distinct keys. The first is non-final and read at
     * run time; callers of the second keep its old text after an edit until they are recompiled.
     */
    public static String TASK_TABBAR_CLICK = "task_tabbar_click";
    public static final String HOME_NAV_TASK = "home_nav_task";//任务_底部栏_赚积分_点击
    /**
     * The ICON segment is upper case inside an otherwise lower-case value.
     */
    public static String TASK_HANGICON_CLICK = "task_hangICON_click";//任务_悬浮图标_点击

    public static String TASK_ALLMISSION_CLICK = "task_allmission_click";//任务_全部任务_点击
    /**
     * Pointsdetailed is capitalised. The integration-rules key on the next line is final and fully
     * lower case.
     */
    public static String TASK_POINTSDETAILED_CLICK = "task_Pointsdetailed_click";//任务_积分明细_点击
     public static final String TASK_INTEGRATION_RULES_CLICK = "task_integration_rules_click";
    public static String TASK_EARNPOINTS_CLICK = "task_earnPoints_click";//任务_赚积分_点击
    public static String TASK_OPERATE_CLICK = "task_Operate_click";
    public static String TASK_CHARGERATEVIEW_CLICK = "task_chargerateview_click";
    /**
     * Starts with a capital T, so a case-sensitive task_ prefix filter leaves it out. The same
     * filter also misses the taskCommoditydetails_, taskOrderpayment_ and TaskPreset_ keys below.
     */
    public static final String TASK_DETAILS_EXPANDED_BUTTON_CLICK = "Task_details_expanded_Button_click";//任务详情_展开按钮_点击
    public static String TASKCOMMODITYDETAILS_PAYMENT_CLICK = "taskCommoditydetails_payment_click";//任务商品详情_支付_点击
    public static String TASKORDERPAYMENT_PAYMENTMETHOD_CLICK = "taskOrderpayment_Paymentmethod_click";//任务订单支付_支付方式_点击
    public static String TASKORDERPAYMENT_RETURN_CLICK = "taskOrderpayment_Return_click";//任务订单支付_返回_点击
    /**
     * TaskPreset opens with a capital T. It shares its Preset segment with the HomePreset and
     * ProductPreset keys in the guided-order block near the end.
     */
    public static String TASKPRESET_GOBUYBUTTON_CLICK = "TaskPreset_gobuybutton_click";

    /**
     * The videodetail_ keys are final through VIDEODETAIL_PAUSE_PLAY_ICON_CLICK. From
     * VIDEODETAIL_ABOUTGOOD_ZONE_NULL_CLICK to the end of the block they are non-final.
     */
    public static final String VIDEODETAIL_CLICK = "videodetail_click";//视频详情点击
    /**
     * VideoPlayModule is camel-cased inside the value and must keep its capitals.
     */
    public static final String VIDEODETAIL_VIDEOPLAYMODULE_BUTTON_PLAY_CLICK = "videodetail_VideoPlayModule_button_play_click";//视频播放模块按钮播放点击
    public static final String VIDEODETAIL_AUTHOR_AVATAR_NAME_CLICK = "videodetail_Author_avatar_name_click";//视频详情_作者_头像_名称点击
    public static final String VIDEODETAIL_FOLLOW_BUTTON_CLICK = "videodetail_follow_Button_click";//首页ICON加关注按钮点击
    public static final String VIDEODETAIL_REPLAY_BUTTON_CLICK = "videodetail_Replay_Button_click";//视频重播按钮
    public static final String VIDEODETAIL_DESCRIPTION_EXPANSION_CLICK = "videodetail_Description_expansion_click";//视频详情_描述展开
    /**
     * This After_expansion video click has no more_ segment. Every more_Before_unfolding key and
     * both After_expansion slide keys include more_, so the video-click keys of the two states do
     * not share a head.
     */
    public static final String VIDEODETAIL_RELATEVIDEO_AFTER_EXPANSION_VIDEO_CLICK = "videodetail_relateVideo_After_expansion_video_click";//视频详情页_相关视频(展开后)_视频
    public static final String VIDEODETAIL_RELATEVIDEO_MORE_BEFORE_UNFOLDING_VIDEO_CLICK = "videodetail_relateVideo_more_Before_unfolding_video_click";//视频详情页_更多相关视频(展开前)_视频点击
    /**
     * All four related-video slide keys end in _cont, which their field names leave out.
     */
    public static final String VIDEODETAIL_RELATEVIDEO_MORE_BEFORE_UNFOLDING_LEFTSLIDE = "videodetail_relateVideo_more_Before_unfolding_leftslide_cont";//视频详情页_更多相关视频(展开前)_Leftslide次数
    public static final String VIDEODETAIL_RELATEVIDEO_MORE_BEFORE_UNFOLDING_RIGHTSLIDE = "videodetail_relateVideo_more_Before_unfolding_rightslide_cont";//视频详情页_更多相关视频(展开前)_Rightslide次数
    public static final String VIDEODETAIL_RELATEVIDEO_MORE_AFTER_EXPANSION_UPSLIDE = "videodetail_relateVideo_more_After_expansion_upslide_cont";//视频详情页_更多相关视频(展开后)_Upslide次数
    public static final String VIDEODETAIL_RELATEVIDEO_MORE_AFTER_EXPANSION_DOWNSLIDE = "videodetail_relateVideo_more_After_expansion_downslide_cont";//视频详情页_更多相关视频(展开后)_downslide次数
    public static final String VIDEODETAIL_RELATEVIDEO_MORE_BUTTON_CLICK = "videodetail_relateVideo_more_Button_click";//视频详情_更多相关视频_点击点击
    /**
     * The fullscreen_ keys in this run end in plain _click, with no _cont ending.
     */
    public static final String VIDEODETAIL_FULLSCREEN_PLAY_ICON_CLICK = "videodetail_fullscreen_play_icon_click";//视频详情_全屏_播放_图标点击点击
    public static final String VIDEODETAIL_FULLSCREEN_RELATED_PRODUCTS_LIST_CLICK = "videodetail_fullscreen_related_products_list_click";//视频详情_全屏_相关商品列表点击点击
    public static final String VIDEODETAIL_FULLSCREEN_RELATED_PRODUCTS_BUTTON_CLICK = "videodetail_fullscreen_related_products_Button_click";//视频详情_全屏_相关商品按钮点击点击
    public static final String VIDEODETAIL_COMMENT_INPUT_CLICK = "videodetail_comment_input_click";//视频详情_评论_输入点击点击
    /**
     * The collection, share and two share-button keys end in _cont, while the comment, download
     * and full-screen keys do not. The field names hide this difference.
     */
    public static final String VIDEODETAIL_COLLECTION_ICON_CLICK = "videodetail_collection_icon_click_cont";//视频详情_收藏_图标点击_cont
    public static final String VIDEODETAIL_COMMENT_ICON_CLICK = "videodetail_comment_icon_click";//视频详情_评论_图标点击点击
    public static final String VIDEODETAIL_DOWNLOAD_ICON_CLICK = "videodetail_download_icon_click";//视频详情_下载_图标点击点击
    public static final String VIDEODETAIL_SHARE_ICON_CLICK = "videodetail_share_icon_click_cont";//视频详情_分享_图标点击点击
    public static final String VIDEODETAIL_SHARE_WECHAT_BUTTON_CLICK = "videodetail_share_wechat_Button_click_cont";//视频详情_分享_微信_按钮点击点击
    public static final String VIDEODETAIL_SHARE_FRIENDS_BUTTON_CLICK = "videodetail_share_friends_Button_click_cont";//视频详情_分享_朋友圈_按钮点击点击
    /**
     * The brightness and sound slide keys have no _cont ending, unlike the related-video slide
     * keys above.
     */
    public static final String VIDEODETAIL_BRIGHTNESS_DOWNSLIDE = "videodetail_brightness_downslide";//视频详情_亮度_下滑次数
    public static final String VIDEODETAIL_BRIGHTNESS_UPSLIDE = "videodetail_brightness_upslide";//视频详情_亮度_上滑次数
    public static final String VIDEODETAIL_SOUND_DOWNSLIDE = "videodetail_sound_downslide";//视频详情_声音点击_downslide次数

    public static final String VIDEODETAIL_SOUND_UPSLIDE = "videodetail_sound_upslide";//视频详情_声音点击_Upslide次数
    /**
     * FullScreenPlay is camel-cased here. VIDEODETAIL_FULLSCREEN_PLAY_ICON_CLICK uses lowercase
     * fullscreen_play, and the two are distinct keys.
     */
    public static final String VIDEODETAIL_BUTTON_FULLSCREENPLAY_CLICK = "videodetail_button_FullScreenPlay_click";//识频详情_全屏播放按钮点击
    public static final String VIDEODETAIL_PAUSE_PLAY_ICON_CLICK = "videodetail_pause_play_icon_click";//视频详情_暂停播放_图标点击
    /**
     * Where a value contains zone_null, cell_null or button_null, that segment is part of the key.
     * Dropping it gives a different string, such as videodetail_aboutgood_zone_click, which is not
     * defined here.
     */
    public static String VIDEODETAIL_ABOUTGOOD_ZONE_NULL_CLICK = "videodetail_aboutgood_zone_null_click";//视频详情_相关商品_点击
    public static String VIDEODETAIL_ABOUTGOOD_ZONE_NULL_EXPOSURE = "videodetail_aboutgood_zone_null_exposure";//视频详情_相关商品_曝光
    public static String VIDEODETAIL_ABOUTVIDEO_CELL_MORE_CLICK = "videodetail_aboutvideo_cell_more_click";//视频详情_相关视频_更多点击
    public static String VIDEODETAIL_ABOUTVIDEO_CELL_NULL_CLICK = "videodetail_aboutvideo_cell_null_click";//视频详情_相关视频_点击
    public static String VIDEODETAIL_ABOUTVIDEO_CELL_NULL_EXPOSURE = "videodetail_aboutvideo_cell_null_exposure";//视频详情_相关视频_曝光
    /**
     * These button keys end by repeating the action (collect_button_null_collect). The discuss key
     * ends in comment, not discuss.
     */
    public static String VIDEODETAIL_COLLECT_BUTTON_NULL_COLLECT = "videodetail_collect_button_null_collect";//视频详情_收藏按钮
    public static String VIDEODETAIL_DISCUSS_BUTTON_NULL_COMMENT = "videodetail_discuss_button_null_comment";//视频详情_评论按钮
    public static String VIDEODETAIL_DOWNLOAD_BUTTON_NULL_DOWNLOAD = "videodetail_download_button_null_download";//视频详情_下载按钮
    public static String VIDEODETAIL_SHARE_BUTTON_NULL_SHARE = "videodetail_share_button_null_share";//视频详情_分享按钮
    public static String VIDEODETAIL_MOREDETAIL_BUTTON_NULL_CLICK = "videodetail_moredetail_button_null_click";//视频详情_更多按钮点击
    /**
     * The next_zone keys are one exposure and two clicks, replay and video. The replay click is
     * separate from VIDEODETAIL_REPLAY_BUTTON_CLICK.
     */
    public static String VIDEODETAIL_NEXT_ZONE_NULL_EXPOSURE = "videodetail_next_zone_null_exposure";//视频详情_下一个_曝光
    public static String VIDEODETAIL_NEXT_ZONE_REPLAY_CLICK = "videodetail_next_zone_replay_click";//视频详情_下一个_重播点击
    public static String VIDEODETAIL_NEXT_ZONE_VIDEO_CLICK = "videodetail_next_zone_video_click";//视频详情_下一个_视频点击
    /**
     * The ampersand in share&unlike is part of each of these six values, while the field names
     * write SHARE_UNLIKE. A key rebuilt from a field name with an underscore will not match. Where
     * such a key is placed in a URL query, the & needs escaping.
     */
    public static String VIDEODETAIL_SHARE_UNLIKE_BUTTON_PYQ_CLICK = "videodetail_share&unlike_button_pyq_click";
    public static String VIDEODETAIL_SHARE_UNLIKE_BUTTON_WECHAT_CLICK = "videodetail_share&unlike_button_wechat_click";
    public static String VIDEODETAIL_SHARE_UNLIKE_BUTTON_UNLIKE_BADCONTENT_CLICK = "videodetail_share&unlike_button_unlike_badcontent_click";
    public static String VIDEODETAIL_SHARE_UNLIKE_BUTTON_UNLIKE_REPEATCONTENT_CLICK = "videodetail_share&unlike_button_unlike_repeatcontent_click";
    public static String VIDEODETAIL_SHARE_UNLIKE_BUTTON_UNLIKE_UNLIKEAUTHOR_CLICK = "videodetail_share&unlike_button_unlike_unlikeauthor_click";
    public static String VIDEODETAIL_SHARE_UNLIKE_BUTTON_UNLIKE_UNLIKETAG_CLICK = "videodetail_share&unlike_button_unlike_unliketag_click";
    /**
     * A single unlike key with no reason segment, unlike the four reason keys above.
     */
    public static String VIDEODETAIL_VERTICAL_ZONE_UNLIKE_CLICK = "videodetail_vertical_zone_unlike_click";
    public static String VIDEODETAIL_VIDEOTASK_POPVIEW_VIEW_CLICK = "videodetail_videotask_popview_view_click";
    public static String VIDEODETAIL_VIDEO_ZONE_VISITINGTIME = "videodetail_video_zone_VisitingTime";//视频详情_视频区_停留时长

    //首页->近期热点新闻（头条新闻）
    public static String NEWS_CLICK = "news_click";//首页新闻信息点击

    //首页->小金刚点击
    public static String CLASSIFICATIONICON_TERTIARY_CLASSIFICATION_CLICK = "classificationicon_tertiary_classification_click";
    //三级分类埋点上报
    public static String TERTIARY_CLASSIFICATION_PAGE_CLICK = "tertiary_classification_page_click";
    /**
     * These four sibling keys differ only in the segment before _click. page_click above is the
     * page-level key with no such segment.
     */
    public static String TERTIARY_CLASSIFICATION_PAGE_COMPREHENSIVE_CLICK = "tertiary_classification_page_comprehensive_click";
    public static String TERTIARY_CLASSIFICATION_PAGE_COMMODITY_CLICK = "tertiary_classification_page_commodity_click";
    public static String TERTIARY_CLASSIFICATION_PAGE_SALES_CLICK = "tertiary_classification_page_sales_click";
    public static String TERTIARY_CLASSIFICATION_PAGE_PRICE_CLICK = "tertiary_classification_page_price_click";
    /**
     * Shares only the tertiary_ start with the keys above and has no _click ending.
     */
    public static String TERTIARY_CLASSIFICATIPUBLIC = "tertiary_classificatipublic";
    //首页->专区->视频列表点击次数
    public static String HOME_MOREDETAIL_POPVIEW_UNLIKE_BADCONTENT_CLICK = "home_moredetail_popview_unlike_badcontent_click";
    public static String HOME_MOREDETAIL_POPVIEW_UNLIKE_REPEAT_CLICK = "home_moredetail_popview_unlike_repeatcontent_click";
    public static String HOME_MOREDETAIL_POPVIEW_UNLIKE_UNLIKEAUTHOR_CLICK = "home_moredetail_popview_unlike_unlikeauthor_click";
    public static String HOME_MOREDETAIL_POPVIEW_UNLIKE_UNLIKETAG_CLICK = "home_moredetail_popview_unlike_unliketag_click";
    public static String HOME_MOREDETAIL_POPVIEW_UNLIKE_UNLIKEMOK_CLICK = "home_moredetail_popview_unlike_unlikeMok_click";
    /**
     * suwindowad, messagead and popad are separate ad-zone segments. Only messagead has both a
     * click key and an exposure key here.
     */
    public static String RECOMMEND_SUWINDOWAD_ZONE_CLICK = "recommend_suwindowad_zone_click";//视频大介绍广告位点击
    public static String RECOMMEND_MESSAGEAD_ZONE_CLICK = "recommend_messagead_zone_click";//文言点击
    public static String RECOMMEND_MESSAGEAD_ZONE_EXPOSURE = "recommend_messagead_zone_exposure";//文言广告位_曝光
    public static String HOME_VIDEOLIST_MOREBUTTON_CLICK = "home_videolist_morebutton_click";//更多按钮点击
    public static String RECOMMEND_POPAD_ZONE_CLICK = "recommend_popad_zone_click";//右下弹窗广告点击
    /**
     * home_video_list_ here splits video and list with an underscore. The home_videolist_ and
     * home_videoList_ keys earlier spell the same phrase two other ways, so there are three
     * separate spellings.
     */
    public static String HOME_VIDEO_LIST_EXPOSURE = "home_video_list_exposure";//视频列表曝光
    public static String HOME_VIDEO_LIST_PLAY_VISITINGTIME = "home_video_list_play_VisitingTime";//视频列表_播放_停留时长
    public static String RECOMMEND_MOREVERTICALVIDEO_LIST_EXPOSURE = "recommend_moreverticalvideo_list_exposure";//更多竖向视频列表_曝光
    public static String RECOMMEND_MOREVERTICALVIDEO_LIST_CLICK = "recommend_moreverticalvideo_list_click";//更多竖向视频列表_点击
    /**
     * The hobby-type key starts with selecthobby_ rather than recommend_, so it is not grouped
     * with the two recommend_ keys by prefix.
     */
    public static String RECOMMEND_SBANNER_IMAGE_LOGIN_CLICK = "recommend_sbanner_image_login_click";//大banner_图片_登录点击
    public static String RECOMMEND_SELECTHOBBY_IMAGE_CLICK = "recommend_selecthobby_image_click";//选择爱好_图片_点击
    public static String SELECTHOBBY_HOBBYTYPE_BUTTON_CLICK = "selecthobby_hobbytype_button_click";//选择爱好_爱好类型按钮_点击
    /**
     * These four keys end in _recommend, like the video-feed keys near the top. The three after
     * this one also repeat recommend after home_.
     */
    public static String HOME_CATEGORY_CATEGORYPAGE_EXPOSURE_RECOMMEND = "home_category_categorypage_exposure_recommend";
    public static String HOME_RECOMMEND_FAVLIFE_CLICK_RECOMMEND = "home_recommend_favlife_click_recommend";
    public static String HOME_RECOMMEND_PAGE_SLIDE_RECOMMEND = "home_recommend_page_slide_recommend";
    public static String HOME_RECOMMEND_TOPNAVZONE_CLICK_RECOMMEND = "home_recommend_topnavzone_click_recommend";


    //首页->热点新闻专区（文章列表）
    public static String HOME_ARTICLE_LIST_EXPOSURE = "home_article_list_exposure";//文章列表曝光
    /**
     * The field name ends in LICK, but its value is home_article_cell_click. Match on the value.
     */
    public static String HOME_ARTICLE_CELL_LICK = "home_article_cell_click";//文章cell点击
    /**
     * The reasons badcontent, repeatcontent, unlikeauthor and unliketag recur in the home article,
     * video-detail share and article-detail share blocks under different heads. Only the reason
     * segment is shared.
     */
    public static String HOME_ARTICLE_CELL_UNLIKE_BADCONTENT_CLICK = "home_article_cell_unlike_badcontent_click";//不喜欢
    public static String HOME_ARTICLE_CELL_UNLIKE_REPEATCONTENT_CLICK = "home_article_cell_unlike_repeatcontent_click";
    public static String HOME_ARTICLE_CELL_UNLIKE_UNLIKEAUTHOR_CLICK = "home_article_cell_unlike_unlikeauthor_click";
    public static String HOME_ARTICLE_CELL_UNLIKE_UNLIKETAG_CLICK = "home_article_cell_unlike_unliketag_click";

    //文章详情
    public static String ARTICLEDETAIL_ABOUTCONTENT_CELL_CLICK = "articledetail_aboutcontent_cell_click";
    public static String ARTICLEDETAIL_ABOUTCONTENT_LIST_EXPOSURE = "articledetail_aboutcontent_list_exposure";
    public static String ARTICLEDETAIL_ARTICLE_PAGE_PLAY_END = "articledetail_article_page_play_end";
    public static String ARTICLEDETAIL_ARTICLE_PAGE_PLAY_TIME = "articledetail_article_page_play_time";
    public static String ARTICLEDETAIL_AUTHORINFORM_ZONE_CLICK = "articledetail_authorinform_zone_click";
    /**
     * This share family is written share_unlike_zone with underscores, while the video-detail
     * share keys write share&unlike_button. The two families do not match each other by prefix.
     */
    public static String ARTICLEDETAIL_SHARE_UNLIKE_ZONE_PYQ_CLICK = "articledetail_share_unlike_zone_pyq_click";
    public static String ARTICLEDETAIL_SHARE_UNLIKE_ZONE_WECHAT_CLICK = "articledetail_share_unlike_zone_wechat_click";
    public static String ARTICLEDETAIL_SHARE_UNLIKE_ZONE_UNLIKE_BADCONTENT_CLICK = "articledetail_share_unlike_zone_unlike_badcontent_click";
    public static String ARTICLEDETAIL_SHARE_UNLIKE_ZONE_UNLIKE_REPEATCONTENT_CLICK = "articledetail_share_unlike_zone_unlike_repeatcontent_click";
    public static String ARTICLEDETAIL_SHARE_UNLIKE_ZONE_UNLIKE_UNLIKEAUTHOR_CLICK = "articledetail_share_unlike_zone_unlike_unlikeauthor_click";
    public static String ARTICLEDETAIL_SHARE_UNLIKE_ZONE_UNLIKE_UNLIKETAG_CLICK = "articledetail_share_unlike_zone_unlike_unliketag_click";

    //作者详情
    public static String AUTHORDETAIL_ARTICLE_CELL_CLICK = "authordetail_article_cell_click";
    public static String AUTHORDETAIL_ARTICLE_LIST_EXPOSURE = "authordetail_article_list_exposure";
    public static final String AUTHORDETAIL_BACK_CLICK = "authordetail_back_click";
    public static final String AUTHORDETAIL_CELL_CLICK = "authordetail_cell_click";
    /**
     * Differs from the cell-click key above only by the _time ending, the same pattern as
     * collection_shortVideo_cellclick_time.
     */
    public static final String AUTHORDETAIL_CELL_CLICK_TIME = "authordetail_cell_click_time";
    public static final String AUTHORDETAIL_COLLECTION_CLICK = "authordetail_collection_click";
    public static final String AUTHORDETAIL_FOLLOWLABEL_CLICK = "authordetail_followlabel_click";
    public static final String AUTHORDETAIL_SHARE_CLICK = "authordetail_share_click";
    public static final String AUTHORDETAIL_VIEW_UPSLIDE = "authordetail_view_Upslide_cont";
    public static final String AUTHORDETAIL_VIEW_DOWNSLIDE = "authordetail_view_Downslide_cont";


    //首页点击次数上报
    public static final String HOME_TAB_SWIPE_TO_LIVE = "home_tab_Swipe_to_live";//滑动次数
    public static final String HOME_TAB_SWIPE_TO_LIMITED_TIME_PURCHASE = "home_tab_Swipe_to_Limited_time_purchase";
    public static final String HOME_TAB_SWIPE_TO_SMALL_VIDEO = "home_tab_Swipe_to_Small_video";
    public static final String HOME_TAB_SWIPE_TO_VIDEO = "home_tab_Swipe_to_video";
    public static final String HOME_TAB_SWIPE_TO_ENTERTAINMENT = "home_tab_Swipe_to_entertainment";
    public static final String HOME_TAB_SWIPE_TO_RECOMMEND = "home_tab_Swipe_to_recommend";
    //直播
    public static final String HOME_LIVE_VIEW_UPSLIDE = "home_live_view_Upslide";//点击
    public static final String HOME_LIVE_VIEW_DOWNSLIDE = "home_live_view_Downslide";//点击
    /**
     * Button is capitalised in these live-page button keys.
     */
    public static final String HOME_LIVE_COUPON_BUTTON_CLICK = "home_live_coupon_Button_click";//直播播放页优惠券点击
    public static final String HOME_LIVE_BUYER_SHOW_UPLOAD_BUTTON_CLICK = "home_live_buyer_show_upload_Button_click";//直播播放页买家秀上传按钮点击
    //提天直播预约
    public static final String HOME_LIVE_REVICALCARD_BUTTON_CLICK = "home_live_revicalcard_Button_click";//直播播放页预约按钮点击
    public static final String HOME_LIVE_REVICALCARD_INPUT_ALERTCLICK = "home_live_revicalcard_input_Alertclick";//直播播放页点击预约弹窗输入框
    public static final String HOME_LIVE_REVICALCARD_INPUT_ALERTCLICK_DETERMINE_BUTTON = "home_live_revicalcard_input_Alertclick_determine_button";//直播播放页点击预约弹窗输入框确定按钮
    public static final String HOME_LIVE_OVER_LIVE_PLAYBACK_CLICK = "home_live_over_live_playback_click";
    //新手任务
    public static final String HOME_LIVE_NEWDUOSHOU_CLOSE_BUTTON_CLICK = "home_live_newduoshou_close_Button_click";//直播播放页新手任务弹窗关闭
    public static final String HOME_LIVE_NEWDUOSHOU_ANSWER1_BUTTON_CLICK = "home_live_newduoshou_answer1_button_click";//直播播放页新手任务问题一回答
    public static final String HOME_LIVE_NEWDUOSHOU_ANSWER2_BUTTON_CLICK = "home_live_newduoshou_answer2_button_click";//直播播放页新手任务问题二回答
    /**
     * The two answer keys end in lowercase _button and the other newduoshou keys end in _Button.
     * useCoupon is camel-cased.
     */
    public static final String HOME_LIVE_NEWDUOSHOU_USECOUPON_BUTTON_CLICK = "home_live_newduoshou_useCoupon_Button_click";//直播播放页新手任务使用优惠券
    public static final String HOME_LIVE_NEWDUOSHOU_MALL_BUTTON_CLICK = "home_live_newduoshou_mall_Button_click";//直播播放页新手任务领优惠券
    public static final String HOME_LIVE_NEWDUOSHOU_ENTRY_BUTTON_CLICK = "home_live_newduoshou_entry_Button_click";//直播播放页新手任务
    public static final String HOME_LIVE_NEWDUOSHOU_SHARE_BUTTON_CLICK = "home_live_newduoshou_share_Button_click";//直播播放页新手任务领优惠券分享
    //    竞猜直播埋点上报
    public static final String HOME_LIVE_PAST_REVIEW_REPLAY_BUTTON_CLICK = "home_live_past_review_Replay_Button_click";//直播播放页首页直播过往回看播放按钮
    /**
     * The playNotice_Banner swipe keys write leftslide and rightslide in lower case, unlike
     * collection_view_Leftslide.
     */
    public static final String HOME_LIVE_PLAYNOTICE_BANNER_LEFTSLIDE = "home_live_playNotice_Banner_leftslide";//往左滑动
    public static final String HOME_LIVE_PLAYNOTICE_BANNER_RIGHTSLIDE = "home_live_playNotice_Banner_rightslide";//往右滑动
    public static final String HOME_LIVE_ABOUT_TO_START_RESERVATION_NOW_CLICK = "home_live_about_to_start_reservation_now_click";//直播播放页_即将开始(图片)立即预约点击
    /**
     * Bargaining_genius is capitalised here and in the Past_review, Replay and timeline keys. The
     * phrase appears under several heads as separate keys.
     */
    public static final String HOME_LIVE_BARGAINING_GENIUS_RESERVATION_NOW_CLICK  = "home_live_Bargaining_genius_reservation_now_click";//直播播放页_砍价直播_即将开始点击/立即预约点击(图片)点击
    public static final String PAST_REVIEW_TAB_BARGAINING_GENIUS_CLICK = "Past_review_Tab_Bargaining_genius_click";
    public static final String PAST_REVIEW_TAB_PICKPOCKET_GENIUS_CLICK = "Past_review_Tab_Pickpocket_genius_click";
    /**
     * Starts with game_ and uses the recomment segment, as PLAY_END_VIDEO_RECOMMENT_CLICK and the
     * RECOMMENT_TAPBANNER_ keys do. recomment and recommend are distinct segments.
     */
    public static final String GAME_RECOMMENT_MULTIPLE_BANNER_CLICK = "game_recomment_multiple_Banner_click";
    /**
     * This Replay click and the Replay_Play_time key form a click-and-duration pair. The same pair
     * exists for Bargaining_genius in the game block.
     */
    public static final String PICKPOCKET_GENIUS_REPLAY_CLICK = "Pickpocket_genius_Replay_click";
    public static final String PICKPOCKET_GENIUS_REPLAY_PLAY_TIME = "Pickpocket_genius_Replay_Play_time";
    /**
     * Shares its game_Entrance_click tail with the next key but not its head, so the two are
     * separate keys.
     */
    public static final String ENTERTAINMENT_GAME_ENTRANCE_CLICK = "entertainment_game_Entrance_click";//栏目_娱乐区_游戏入口_点击
    public static final String HOME_RECOMMEND_GAME_ENTERTAINMENT_GAME_ENTRANCE_CLICK = "home_recommend_Game_entertainment_game_Entrance_click";//推荐_娱乐区_游戏入口_点击
    /**
     * Like the home_live_view_ keys, these slide keys have no _cont ending.
     */
    public static final String HOME_GAME_VIEW_UPSLIDE = "home_game_view_Upslide";//页面滑动
    public static final String HOME_GAME_VIEW_DOWNSLIDE = "home_game_view_Downslide";//页面滑动

    //游戏
    public static final String BARGAINING_GENIUS_REPLAY_CLICK = "Bargaining_genius_Replay_click";
    public static final String BARGAINING_GENIUS_REPLAY_PLAY_TIME = "Bargaining_genius_Replay_Play_time";
    public static final String LUCKY_SPIN_ENTRANCE_CLICK = "lucky_spin_entrance_click";//娱乐频道抽主题点击
    public static final String QUIZ_BATTLE_LIVE_ENTER_CLICK = "Quiz_battle_live_enter_click";//竞猜直播_进入_点击
    public static final String BRAINSTORMING_LIVE_ENTER_CLICK = "Brainstorming_live_enter_click";//脑洞直播_进入_点击
    public static final String LUCKY_CARD_LIVE_ENTER_CLICK = "Lucky_card_live_enter_click";//幸运卡牌直播_进入_点击
    /**
     * Contains click twice. It shares Brainstorming_live_ with the enter key above, but neither
     * value is a prefix of the other.
     */
    public static final String BRAINSTORMING_LIVE_HALFWAY_CLICK_ENTER_CLICK = "Brainstorming_live_halfway_click_enter_click";//脑洞直播_半路_进入_点击
    public static final String ALL_PAGES_SHUT_DOWN_CLICK = "All_pages_shut_down_click";//所有页面关闭
    public static final String ALL_PAGES_DISPLAY_CLICK = "All_pages_display_click";//所有页面展示

    //娱乐
    public static final String HOME_ENTERTAINMENT_CHARGE_BUTTON_CLICK = "home_entertainment_charge_Button_click";//娱乐_充值按钮_点击
    public static final String HOME_ENTERTAINMENT_GOLD_COIN_MALL_CLICK = "home_entertainment_gold_coin_mall_click";//娱乐_金币商城_点击
    public static final String HOME_ENTERTAINMENT_RECEIVE_BUTTON_CLICK = "home_entertainment_receive_Button_click";//娱乐_领取按钮_点击
    public static final String HOME_ENTERTAINMENT_REDEEM_GOLD_COINS_CLICK = "home_entertainment_Redeem_gold_coins_click";//娱乐_兑换金币_点击
    public static final String HOME_ENTERTAINMENT_VIPNOTICE_ALERTCLICK = "home_entertainment_VIPNotice_Alertclick";//娱乐_VIP提示弹窗
    public static final String HOME_ENTERTAINMENT_VIPNOTICE_ALERT_CANCEL_CLICK = "home_entertainment_VIPNotice_Alert_cancel_click";//娱乐_VIP提示弹窗_取消点击
    public static final String HOME_ENTERTAINMENT_VIPNOTICE_ALERT_OPEN_CLICK = "home_entertainment_VIPNotice_Alert_open_click";//娱乐_VIP提示弹窗_开通点击
    /**
     * Go_to_finish_Button_click has no screen head, so no prefix groups it with the entertainment
     * keys around it. task_gocomplete_click is a different key.
     */
    public static final String GO_TO_FINISH_BUTTON_CLICK = "Go_to_finish_Button_click";//去完成按钮点击

    //充值中心
    public static final String CHARGECENTER_CHARGE_BUTTON_CLICK = "chargecenter_charge_Button_click";
    public static final String CHARGECENTER_CHARGE_SERVICE_AGREEMENT_CLICK = "chargecenter_charge_Service_agreement_click";
    public static final String CHARGECENTER_CONFIRM_EXCHANGE_BUTTON_CLICK = "chargecenter_Confirm_exchange_Button_click";
    public static final String CHARGECENTER_SHOPRECORD_CLICK = "chargecenter_shoprecord_click";
    /**
     * Tabcharge joins Tab and charge, while the next key splits them as Tab_exchange. Both must be
     * copied as written.
     */
    public static final String CHARGECENTER_SHOPRECORD_TABCHARGE_CLICK = "chargecenter_shoprecord_Tabcharge_click";
    public static final String CHARGECENTER_SHOPRECORD_TAB_EXCHANGE_CLICK = "chargecenter_shoprecord_Tab_exchange_click";
    /**
     * Gold_Coin_Exchange_Points and Points_for_gold_coins use different casing for the same words.
     */
    public static final String CHARGECENTER_TAB_GOLD_COIN_EXCHANGE_POINTS_CLICK = "chargecenter_Tab_Gold_Coin_Exchange_Points_click";
    public static final String CHARGECENTER_TAB_POINTS_FOR_GOLD_COINS_CLICK = "chargecenter_Tab_Points_for_gold_coins_click";
    public static final String CHARGE_PAYMENT_ALIPAY_CLICK = "charge_payment_alipay_click";//充值_支付宝支付_点击
    public static final String CHARGE_PAYMENT_WECHAT_PAY_CLICK = "charge_payment_wechat_pay_click";//充值_微信支付_点击

    //首页点击次数
    public static final String HOME_LIVE_TIMELINE_LEFTSLIDE = "home_live_timeline_leftslide";//直播直播列表_左滑动
    public static final String HOME_LIVE_TIMELINE_CLICK = "home_live_timeline_click";//直播直播列表_时间列表_点击
    public static final String HOME_LIVE_TIMELINE_RIGHTSLIDE = "home_live_timeline_rightslide";//直播直播列表_右滑动
    public static final String HOME_LIVE_TIMELINE_PICKPOCKET_GENIUS_ENTER_NOW_CLICK = "home_live_timeline_Pickpocket_genius_Enter_now_click";//直播直播列表时间列表跳转到砍价直播进入点击
    public static final String HOME_LIVE_TIMELINE_BARGAINING_GENIUS_ENTER_NOW_CLICK = "home_live_timeline_Bargaining_genius_Enter_now_click";//直播直播列表跳转到砍价直播进入点击
    /**
     * The top-banner keys come in two sets of four, under home_live_top_Banner_ and
     * home_task_top_Banner_, with the same game, live, url and video endings. The
     * RECOMMENT_TAPBANNER_ keys add a fifth, plain click key.
     */
    public static final String HOME_LIVE_TOP_BANNER_GAME_CLICK = "home_live_top_Banner_game_click";//直播-顶部banner-游戏-点击
    public static final String HOME_LIVE_TOP_BANNER_LIVE_CLICK = "home_live_top_Banner_live_click";//直播-顶部banner-直播-点击
    public static final String HOME_LIVE_TOP_BANNER_URL_CLICK = "home_live_top_Banner_url_click";//直播-顶部banner-URL-点击
    public static final String HOME_LIVE_TOP_BANNER_VIDEO_CLICK = "home_live_top_Banner_video_click";//直播-顶部banner-视频-点击
    public static final String HOME_TASK_TOP_BANNER_GAME_CLICK = "home_task_top_Banner_game_click";//任务-顶部banner-游戏-点击
    public static final String HOME_TASK_TOP_BANNER_LIVE_CLICK = "home_task_top_Banner_live_click";//任务-顶部banner-直播-点击
    public static final String HOME_TASK_TOP_BANNER_URL_CLICK = "home_task_top_Banner_url_click";//任务-顶部banner-URL-点击
    public static final String HOME_TASK_TOP_BANNER_VIDEO_CLICK = "home_task_top_Banner_video_click";//任务-顶部banner-视频-点击
    /**
     * Video_detail_page_playback_time and Video_details_page_playback_ends differ by detail versus
     * details. A Video_detail_page_ prefix therefore matches only the time keys.
     */
    public static final String HOME_TABRECOMMEND_VIDEO_DETAIL_PAGE_PLAYBACK_TIME = "home_tabrecommend_Video_detail_page_playback_time";//推荐_视频_详情页_停留时长
    public static final String HOME_TABENTERTAINMENT_VIDEO_DETAIL_PAGE_PLAYBACK_TIME = "home_tabentertainment_Video_detail_page_playback_time";//推荐_娱乐_详情页_停留时长
    public static final String HOME_TABRECOMMEND_SMALL_WINDOW_PLAYBACK_ENDS = "home_tabrecommend_Small_window_playback_ends";//推荐_视频_小窗口_播放结束
    public static final String HOME_TABVIDEO_SMALL_WINDOW_PLAYBACK_ENDS = "home_tabvideo_Small_window_playback_ends";//视频_视频_小窗口_播放结束
    public static final String HOME_TABVIDEO_SMALL_WINDOW_PLAYBACK_TIME = "home_tabvideo_Small_window_playback_time";//视频_视频_小窗口_播放时长
    public static final String HOME_TABSMALLVIDEO_VIDEO_DETAILS_PAGE_PLAYBACK_ENDS = "home_tabsmallvideo_Video_details_page_playback_ends";//短视频_视频_详情页_播放结束
    public static final String HOME_TABRECOMMEND_VIDEO_DETAILS_PAGE_PLAYBACK_ENDS = "home_tabrecommend_Video_details_page_playback_ends";//推荐_视频_详情页_播放结束
    public static final String HOME_TABVIDEO_VIDEO_DETAILS_PAGE_PLAYBACK_ENDS = "home_tabvideo_Video_details_page_playback_ends";//视频_视频_详情页_播放结束
    /**
     * Completes the tabvideo pair: the details_page ends key is on the line above and this is the
     * detail_page time key.
     */
    public static final String HOME_TABVIDEO_VIDEO_DETAIL_PAGE_PLAYBACK_TIME = "home_tabvideo_Video_detail_page_playback_time";
    // 搜索列表
    public static final String HOME_SEARCH_LIST_SEARCHBUTTON_CLICK = "home_search_list_searchbutton_click";//搜索按钮点击
    //分享列表
    public static String MOREPOPVIEW_SHARELIST_PYQ_SHARE_RECOMMEND = "morepopview_sharelist_pyq_share_recommend";//更多弹窗_分享列表_PYQ_分享按钮推荐点击
    public static String MOREPOPVIEW_SHARELIST_WECHAT_SHARE_RECOMMEND = "morepopview_sharelist_wechat_share_recommend";//更多弹窗_分享列表_微信_分享按钮推荐点击
    public static String MOREPOPVIEW_SHARELIST_QQZONE_SHARE_RECOMMEND = "morepopview_sharelist_QQZone_share_recommend";//更多弹窗_分享列表_QQzone_分享按钮推荐点击
    public static String MOREPOPVIEW_SHARELIST_QQ_SHARE_RECOMMEND = "morepopview_sharelist_QQ_share_recommend";//更多弹窗_分享列表_QQ_分享按钮推荐点击
    public static String MOREPOPVIEW_SHARELIST_WEIBO_SHARE_RECOMMEND = "morepopview_sharelist_weibo_share_recommend";//更多弹窗_分享列表_微博_分享按钮推荐点击
    public static String MOREPOPVIEW_SHARELIST_PASTEURL_SHARE_RECOMMEND = "morepopview_sharelist_pasteurl_share_recommend";//更多弹窗_分享列表_粘贴链接_分享按钮推荐点击
    public static String MOREPOPVIEW_COLLECTFOLLOW_COLLECT_COLLECT_RECOMMEND = "morepopview_collectfollow_collect_collect_recommend";//更多弹窗_收藏关注_收藏_收藏按钮推荐点击
    public static String MOREPOPVIEW_COLLECTFOLLOW_FOLLOW_FOLLOW_RECOMMEND = "morepopview_collectfollow_follow_follow_recommend";//更多弹窗_收藏关注_关注_关注按钮推荐点击
    //推荐界面
    public static final String HOME_RECOMMEND_VIEW_UPSLIDE = "home_recommend_view_Upslide_cont";//视图上滑次数
    public static final String HOME_RECOMMEND_VIEW_DOWNSLIDE = "home_recommend_view_Downslide_cont";//视图下滑次数
    /**
     * The RECOMMENT_ field names keep the recomment spelling of their values, and TapBanner is
     * camel-cased.
     */
    public static final String RECOMMENT_TAPBANNER_CLICK = "recomment_TapBanner_click";//推荐_顶部banner_点击
    public static final String RECOMMENT_TAPBANNER_GAME_CLICK = "recomment_TapBanner_game_click";//推荐_顶部banner_游戏_点击
    public static final String RECOMMENT_TAPBANNER_LIVE_CLICK = "recomment_TapBanner_live_click";//推荐_顶部banner_直播_点击
    public static final String RECOMMENT_TAPBANNER_URL_CLICK = "recomment_TapBanner_url_click";//推荐_顶部banner_URL_点击
    public static final String RECOMMENT_TAPBANNER_VIDEO_CLICK = "recomment_TapBanner_video_click";//推荐_顶部banner_视频_点击
    /**
     * Four Homepage exposure keys, one per tab, start with a capital H and end in _exposure_cont.
     * They are non-final.
     */
    public static String HOMEPAGE_RECOMMEND_APPEAR_EXPOSURE_CONT = "Homepage_recommend_appear_exposure_cont";//首页_推荐_曝光
    public static String HOMEPAGE_VIDEO_APPEAR_EXPOSURE_CONT = "Homepage_video_appear_exposure_cont";//首页_视频_曝光
    public static String HOMEPAGE_SHORTVIDEO_APPEAR_EXPOSURE_CONT = "Homepage_shortvideo_appear_exposure_cont";//首页_短视频_曝光
    public static String HOMEPAGE_GAME_APPEAR_EXPOSURE_CONT = "Homepage_game_appear_exposure_cont";//首页_游戏_曝光
   //视频页
    public static final String HOME_VIDEO_VIEW_UPSLIDE = "home_video_view_Upslide_cont";
    public static final String HOME_VIDEO_VIEW_DOWNSLIDE = "home_video_view_Downslide_cont";

    /**
     * Topping is capitalised in both the video and recommend keys.
     */
    public static final String HOME_VIDEO_TOPPING_BUTTON_CLICK = "home_video_Topping_button_click";
    public static final String HOME_RECOMMEND_TOPPING_BUTTON_CLICK = "home_recommend_Topping_button_click";
//个人中心
    public static final String SETTINGCENTERPAGE_AUTOPLAY_CLICK = "SettingCenterPage_AutoPlay_click";//设置界面自动播放点击
    public static final String SETTINGCENTERPAGE_CACHERESET_CLICK = "SettingCenterPage_CacheReset_click";//设置界面缓存重置
    public static final String SETTINGCENTERPAGE_REGISITFILE_CLICK = "SettingCenterPage_RegisitFile_click";//用户协议文件点击
    public static final String SETTINGCENTERPAGE_PRIVACYFILE_CLICK = "SettingCenterPage_PrivacyFile_click";//隐私协议文件点击
    public static final String SETTINGCENTERPAGE_ABOUTUSFILE_CLICK = "SettingCenterPage_AboutUsFile_click";//关于我们
    public static final String SETTINGCENTERPAGE_ACCOUNTMANAGEMENT_CLICK = "SettingCenterPage_AccountManagement_click";//账号管理
    public static final String SETTINGCENTERPAGE_PERSONALINFO_CLICK = "SettingCenterPage_PersonalInfo_click";//个人信息
    public static final String SETTINGCENTERPAGE_QUIT_CLICK = "SettingCenterPage_Quit_click";//退出当前登录
    public static final String PERSONALINFOCENTERPAGE_AVATAR_CLICK = "PersonalInfoCenterPage_Avatar_click";//修改头像
    public static final String PERSONALINFOCENTERPAGE_NICKNAME_CLICK = "PersonalInfoCenterPage_NickName_click";//修改昵称
    public static final String PERSONALINFOCENTERPAGE_SEX_CLICK = "PersonalInfoCenterPage_Sex_click";//修改性别
    public static final String PERSONALINFOCENTERPAGE_BRITHDAY_CLICK = "PersonalInfoCenterPage_Brithday_click";//修改生日
    public static final String PERSONALINFOCENTERPAGE_SIGNATURE_CLICK = "PersonalInfoCenterPage_Signature_click";//修改签名
    public static final String PERSONALINFOCENTERPAGE_REGION_CLICK = "PersonalInfoCenterPage_Region_click";//修改地区
    /**
     * The UserCenterPage_ keys fall into ToolsZone, PersonalZone, GoodsZone and MarketingZone
     * groups, plus MyWallet, which has no zone.
     */
    public static final String USERCENTERPAGE_MYWALLET_CLICK = "UserCenterPage_MyWallet_click";//我的钱包页面
    public static final String USERCENTERPAGE_TOOLSZONE_UPDATE_CLICK = "UserCenterPage_ToolsZone_Update_click";//更新版本
    public static final String USERCENTERPAGE_TOOLSZONE_SUGGESTION_CLICK = "UserCenterPage_ToolsZone_Suggestion_click";//意见反馈
    public static final String USERCENTERPAGE_TOOLSZONE_CUSTOMERSERVICE_CLICK = "UserCenterPage_ToolsZone_CustomerService_click";//官方客服
    public static final String USERCENTERPAGE_TOOLSZONE_INVESTMENT_CLICK = "UserCenterPage_ToolsZone_Investment_click";//投诉建议
    public static final String USERCENTERPAGE_PERSONALZONE_MESSAGE_CLICK = "UserCenterPage_PersonalZone_Message_click";//消息
    public static final String USERCENTERPAGE_PERSONALZONE_AVATAR_CLICK = "UserCenterPage_PersonalZone_Avatar_click";//头像
    public static final String USERCENTERPAGE_PERSONALZONE_SETTINGS_CLICK = "UserCenterPage_PersonalZone_Settings_click";//设置
    public static final String USERCENTERPAGE_GOODSZONE_ORDER_CLICK = "UserCenterPage_GoodsZone_Order_click";//全部订单
    public static final String USERCENTERPAGE_GOODSZONE_CART_CLICK = "UserCenterPage_GoodsZone_Cart_click";//购物车
    public static final String USERCENTERPAGE_GOODSZONE_COUPON_CLICK = "UserCenterPage_GoodsZone_Coupon_click";//优惠卷
    public static final String USERCENTERPAGE_GOODSZONE_ADDRESS_CLICK = "UserCenterPage_GoodsZone_Address_click";//我的地址
    public static final String USERCENTERPAGE_MARKETINGZONE_BANNER_CLICK = "UserCenterPage_MarketingZone_Banner_click";//营销专区_Banner_点击
//    搜索
    public static final String  SEARCH_BUTTON_CLICK= "search_Button_click";//搜索按钮点击
    public static final String  SEARCH_FOR_VIDEO_DETAIL_PAGE_PLAYBACK_TIME= "search_for_Video_detail_page_playback_time";//搜索_视频_详情页_停留时长
    public static final String  SEARCH_SEARCH_LIST_CLICK= "search_search_List_click";//搜索列表点击
    public static final String  SEARCH_CANCEL_BUTTON_CLICK= "search_cancel_Button_click";//搜索取消按钮点击
    /**
     * The search_detail_videowindow_ keys match the recommend_videowindow_ set one for one (more
     * icon, play, play_shichang, comment, Author); only the head differs.
     */
    public static final String  SEARCH_DETAIL_VIDEOWINDOW_MORE_ICON_CLICK= "search_detail_videowindow_more_icon_click";//视频推荐位更多点击
    public static final String  SEARCH_DETAIL_VIDEOWINDOW_PLAY_CLICK= "search_detail_videowindow_play_click";//视频推荐位播放
    public static final String  SEARCH_DETAIL_VIDEOWINDOW_PLAY_SHICHANG_CLICK= "search_detail_videowindow_play_shichang_click";//播放时长
    public static final String  SEARCH_DETAIL_VIDEOWINDOW_COMMENT_CLICK= "search_detail_videowindow_comment_click";//视频推荐位评论
    public static final String  SEARCH_DETAIL_VIDEOWINDOW_AUTHOR_CLICK= "search_detail_videowindow_Author_click";//视频推荐位头像点击
    /**
     * product_picture and commodity_buy_button both sit under search_tabbar_.
     */
    public static final String  SEARCH_TABBAR_PRODUCT_PICTURE_CLICK = "search_tabbar_product_picture_click";
    public static final String  SEARCH_TABBAR_COMMODITY_BUY_BUTTON_CLICK= "search_tabbar_commodity_buy_button_click";//视频专区购买评论
    public static final String  SEARCH_DETAIL_GOOD_CLICK= "search_detail_good_click";//视频专区品牌商品点击
    public static final String  SEARCH_DETAIL_ACCOUNT_CLICK= "search_detail_account_click";//视频专区品牌账号点击
    public static final String  SEARCH_DETAIL_VIDEO_CLICK= "search_detail_video_click";//视频专区视频点击
    /**
     * TabBar is camel-cased in the click key and in both slide keys.
     */
    public static final String  SEARCH_DETAIL_TABBAR_CLICK= "search_detail_TabBar_click";//视频专区Tab点击
    public static final String  SEARCH_DETAIL_TABBAR_LEFTSLIDE= "search_detail_TabBar_leftslide";//视频专区Tab左滑动
    public static final String  SEARCH_DETAIL_TABBAR_RIGHTSLIDE= "search_detail_TabBar_rightslide";//视频专区Tab右滑动
    /**
     * The tabbarvideo_videodetail_click tail also ends HOME_TABBARVIDEO_VIDEODETAIL_CLICK and
     * COLLECTION_TABBARVIDEO_VIDEODETAIL_CLICK, each under its own head and casing (home_,
     * search_, Collection_).
     */
    public static final String  SEARCH_TABBARVIDEO_VIDEODETAIL_CLICK= "search_tabbarvideo_videodetail_click";//视频专区视频专区_视频详情_附加商品点击

    //短视频片
    public static String SHORTVIDEO_FULLSCREENPLAY_VIDEO = "shortvideo_fullscreenplay_video";
    /**
     * Has a single bar segment, while the fast-forward twin carries bar_bar. The back and forward
     * drag keys share only the Small_window_video_progress_bar_ start.
     */
    public static final String SMALL_WINDOW_VIDEO_PROGRESS_BAR_VIDEO_BACK_DRAG = "Small_window_video_progress_bar_video_back_drag";//小窗口视频进度条_视频快退下滑拖拽
    /**
     * There is one generic main_TabBar_ click key and six tab keys. The limited-time key ends in
     * purchaseclick_click.
     */
    public static final String MAIN_TABBAR_CLICK = "main_TabBar_click";//TabBar_点击
    public static final String MAIN_TABBAR_RECOMMEND_CLICK = "main_TabBar_recommend_click";//TabBar_推荐_按钮点击
    public static final String MAIN_TABBAR_LIVE_CLICK = "main_TabBar_live_click";//TabBar_直播_按钮点击
    public static final String MAIN_TABBAR_VIDEO_CLICK = "main_TabBar_video_click";//TabBar_频道_按钮点击
    public static final String MAIN_TABBAR_SAMLL_VIDEO_CLICK = "main_TabBar_samll_video_click";//TabBar_小视频_按钮点击
    public static final String MAIN_TABBAR_ENTERTAINMENT_CLICK = "main_TabBar_entertainment_click";//TabBar_娱乐_按钮点击
    public static final String MAIN_TABBAR_LIMITED_TIME_PURCHASECLICK_CLICK = "main_TabBar_Limited_time_purchaseclick_click";//TabBar_限时购_按钮点击
    /**
     * nav_home_click, nav_bottom_video_click and minetabbarclick share no head, so each must be
     * referenced on its own.
     */
    public static final String NAV_HOME_CLICK = "nav_home_click";//导航首页点击
    public static final String NAV_BOTTOM_VIDEO_CLICK = "nav_bottom_video_click";//底部导航视频
    public static final String MINETABBARCLICK = "minetabbarclick";//个人中心点击
    public static final String SEARCH_INSER_CLICK = "search_inser_click";//搜索
    /**
     * The edit keys come as a short-video set and a video set. The video set adds an s in
     * editvideosallSelect and editvideosdelete but not in editvideoselect.
     */
    public static final String COLLECTION_SHORTVIDEO_TABCLICK = "collection_shortVideo_tabclick";//收藏视频点击
    public static final String COLLECTION_EDITCLICK = "collection_editclick";//收藏页面编辑
    public static final String COLLECTION_EDITSHORTVIDEOSELECT_CLICK = "collection_editshortvideoselect_click";//收藏页面选择
    public static final String COLLECTION_EDITSHORTVIDEOALLSELECT_CLICK = "collection_editshortvideoallSelect_click";//收藏页面全选
    public static final String COLLECTION_EDITSHORTVIDEODELETE_CLICK = "collection_editshortvideodelete_click";//收藏页面删除
    public static final String COLLECTION_EDITCANCEL_CLICK = "collection_editcancel_click";//收藏页面取消
    public static final String COLLECTION_TABBARCLICK = "collection_tabbarclick";//收藏界面点击
    public static final String COLLECTION_VIDEOTABCLICK = "collection_videotabclick";//收藏界面视频点击
    public static final String COLLECTION_EDITVIDEOSELECT_CLICK = "collection_editvideoselect_click";//收藏页面选择
    public static final String COLLECTION_EDITVIDEOSALLSELECT_CLICK = "collection_editvideosallSelect_click";//收藏页面全选点击
    public static final String COLLECTION_EDITVIDEOSDELETE_CLICK = "collection_editvideosdelete_click";//收藏页面删除点击
    /**
     * The Collection_ keys with a capital C mirror the home tab playback keys. The lower-case
     * collection_ keys above use a different head.
     */
    public static final String COLLECTION_TABBARVIDEO_VIDEODETAIL_CLICK = "Collection_tabbarvideo_videodetail_click";//收藏页面_视频页面_视频详情_附加商品点击点击
    public static final String COLLECTION_TABVIDEO_SMALL_WINDOW_PLAYBACK_ENDS = "Collection_tabvideo_Small_window_playback_ends";//收藏页面_视频详情页面_小窗口视频_播放结束
    public static final String COLLECTION_TABSMALLVIDEO_VIDEO_DETAILS_PAGE_PLAYBACK_ENDS = "Collection_tabsmallvideo_Video_details_page_playback_ends";//收藏视频播放结束
    public static final String COLLECTION_TABVIDEO_VIDEO_DETAIL_PAGE_PLAYBACK_TIME = "Collection_tabvideo_Video_detail_page_playback_time";//收藏_视频_视频详情_停留时长
    public static final String COLLECTION_TABVIDEO_VIDEO_DETAILS_PAGE_PLAYBACK_ENDS = "Collection_tabvideo_Video_details_page_playback_ends";//收藏_视频_视频详情_播放结束
    /**
     * privacyAgreement and RegistrationAgreement differ in leading case. The settings-page
     * PrivacyFile and RegisitFile keys are separate keys.
     */
    public static final String PRIVACYAGREEMENT_CLICK = "privacyAgreement_click";//隐私协议点击
    public static final String REGISTRATIONAGREEMENT_CLICK = "RegistrationAgreement_click";//用户注册协议
    public static final String LOGINOUT_CLICK = "loginout_click";//退出登录点击
    public static final String ORDER_CLICK = "order_click";//点击购物订单点击
    /**
     * Three non-final keys sit among final ones and are read from their fields at run time.
     */
    public static String AFTER_SALE_PAGE_DETERMINE_CLICK = "after_sale_page_determine_click";
    public static String APPLICATION_CANCELED_ALERT_CONFIRM_CLICK = "application_canceled_alert_confirm_click";
    public static String APPLICATION_CANCELED_ALERT_CANCEL_CLICK = "application_canceled_alert_cancel_click";
    /**
     * final static and static final mean the same in Java; the order of the modifiers has no
     * effect.
     */
    public final static String ADDRESS_CLICK = "address_click";
    public final static String AUTHOR_CLICK = "author_click";
    /**
     * Non-final among final neighbours, so it cannot be a switch case label.
     */
    public static String PRODUCT_CLICK = "product_click";
    public final static String CHARGEICON_CLICK = "chargeicon_click";
    public final static String INTERGRALICON_CLICK = "intergralicon_click";
    public final static String EXCHANGEICON_CLICK = "exchangeicon_click";
    public final static String GOLDICON_CLICK = "goldicon_click";
    public final static String MESSAGE_CLICK = "message_click";
    public final static String AVATAR_CLICK = "avatar_click";
    public final static String SET_CLICK = "set_click";
    public final static String ABOUTUS_CLICK = "aboutus_click";
    public final static String FEEDBACK_CLICK = "feedback_click";
    public final static String DOWNLOAD_CLICK = "download_click";
    /**
     * There are four download_ keys (back, delete, videoclick, videoclick_time). The clear-all
     * value is claerdownload_click and matches only as written.
     */
    public final static String DOWNLOAD_BACK_CLICK = "download_back_click";//下载页返回点击
    public final static String DOWNLOAD_DELETE_CLICK = "download_delete_click";//下载页删除点击
    public final static String DOWNLOAD_VIDEOCLICK = "download_videoclick";//下载页视频点击
    public final static String DOWNLOAD_VIDEOCLICK_TIME = "download_videoclick_time";//下载页视频点击时长
    public final static String CLAERDOWNLOAD_CLICK = "claerdownload_click";//清空下载点击
    public final static String COUPON_CLICK = "coupon_click";
    /**
     * From here to the end of the class every field is non-final. The Order_Detail_Click_ and
     * Pay_Order_ keys capitalise each word and end in _Button.
     */
    public static String ORDER_DETAIL_CLICK_ADDADDRESS_BUTTON = "Order_Detail_Click_AddAddress_Button";//订单详情点击添加地址按钮
    public static String ORDER_DETAIL_CLICK_ICONUSE_BUTTON = "Order_Detail_Click_IconUse_Button";//订单详情点击使用按钮
    public static String ORDER_DETAIL_CLICK_MEMO_BUTTON = "Order_Detail_Click_Memo_Button";//订单详情点击备注按钮
    public static String ORDER_DETAIL_CLICK_SELECTCOUPON_BUTTON = "Order_Detail_Click_SelectCoupon_Button";//订单详情点击选择优惠券按钮
    public static String PAY_ORDER_CLICK_USEALIPAY_BUTTON = "Pay_Order_Click_UseAlipay_Button";//支付订单页点击支付宝支付按钮
    public static String PAY_ORDER_CLICK_USEWECHAT_BUTTON = "Pay_Order_Click_UseWechat_Button";//支付订单页点击微信支付按钮
    public static String PAY_ORDER_CLICK_BACK_BUTTON = "Pay_Order_Click_Back_Button";//支付订单页点击返回按钮
    public static String PAY_ORDER_SUCCESS_CLICK_VIEWORDERLIST_BUTTON = "Pay_Order_Success_Click_ViewOrderlist_Button";//支付成功页点击查看订单按钮
    public static String PAY_ORDER_SUCCESS_CLICK_BACKHOME_BUTTON = "Pay_Order_Success_Click_BackHome_Button";//支付成功页点击返回首页按钮
    public static String PAY_ORDER_SUCCESS_CLICK_BACK_BUTTON = "Pay_Order_Success_Click_Back_Button";//支付成功页点击返回按钮

    /**
     * Shopping mall home page
     */
    public static String THE_MALL_AUTOMATICALLY_OPENS_THE_PAGE = "The_mall_automatically_opens_the_page";
    public static String SHOPPING_MALL_HOME_POP_UP_CLICK = "shopping_mall_home_pop_up_click";
    /**
     * The pop-up click, open-screen skip and hide keys start shopping_mall_, Shopping_mall_ and
     * Store_home_, so no single prefix groups them.
     */
    public static String SHOPPING_MALL_OPEN_SCREEN_SKIP_BUTTON = "Shopping_mall_open_screen_skip_button";
    public static String STORE_HOME_POP_UP_HIDDEN_CLICK = "Store_home_pop_up_hidden_click";

    /**
     * Commodity preview
     **/
    public static String PRODUCT_DETAILS_PAGE_ADDED_TO_SHOPPING_CART_SUCCESSFULLY  = "Product_details_page_added_to_shopping_cart_successfully";
    public static String THE_PRODUCT_DETAILS_PAGE_JUMPS_TO_CONFIRM_THE_ORDER_PAGE_SUCCESSFULLY = "The_product_details_page_jumps_to_confirm_the_order_page_successfully";


    /**
     * The only value that ends in an underscore, so it reads as the head of a longer key. Joined
     * with MALL_OPEN_PAGE, for example, it would give HomeIndex_mall_open_page.
     */
    public static String MALL_SHOP_REPORT_PREF="HomeIndex_";
    /**
     * Has no action ending. THE_MALL_AUTOMATICALLY_OPENS_THE_PAGE above is a separate key.
     */
    public static String MALL_OPEN_PAGE="mall_open_page";

    //商城首页
    public static String MALL_APP_ADVERTISING_CLICK = "Mall_app_advertising_click";
    public static String MALL_APP_ADVERTISING_EXPOSURE = "Mall_app_advertising_exposure";
    public static String MALL_HOME_BANNER_CLICK = "mall_home_banner_click";
    public static String MALL_HOME_CLASSIFICATIONICON_CLICK = "mall_home_classificationicon_click";
    public static String MALL_HOME_COMMODITY_GROUP_COMMODITY_CLICK = "mall_home_commodity_group_commodity_click";
    public static String MALL_HOME_COMMODITY_GROUP_HEAD_FIGURE_CLICK = "mall_home_commodity_group_head_figure_click";
    public static String MALL_HOME_COMMODITY_WINDOW_COMMODITY_CLICK = "mall_home_commodity_window_commodity_click";
    public static String MALL_HOME_ICONREGION_CLICK = "mall_home_iconregion_click";
    public static String MALL_HOME_OPERATIONS_MODULE_CLICK = "mall_home_operations_module_click";
    public static String MALL_HOME_SEARCH_CLICK = "mall_home_search_click";
    public static String MALL_HOME_SHOPPING_CART_CLICK = "mall_home_shopping_cart_click";
    public static String MALL_HOME_SPIKE_COMMODITY_CLICK = "mall_home_spike_commodity_click";
    public static String MALL_HOME_SPIKE_MORE_CLICK = "mall_home_spike_more_click";
    public static String MALL_HOME_TAB_CLICK = "mall_home_Tab_click";
    public static String MALL_HOME_YUEXIANG_HEADLINES_CLICK = "mall_home_yuexiang_headlines_click";
    /**
     * Capitalises Home, unlike every other mall_home_ key, so a case-sensitive mall_home_ filter
     * leaves it out.
     */
    public static String MALL_HOME_ZONE_SEARCHBLANK_CLICK = "mall_Home_zone_searchblank_click";
    public static String MALL_NEWCOMER_GIFT_ALERT_CLICK = "mall_newcomer_gift_alert_click";
    public static String MALL_NEWCOMER_GIFT_ALERT_HIDE_CLICK = "mall_newcomer_gift_alert_hide_click";
    /**
     * A click key and a Residence_time key share the mall_enter_Product_details_page_ head.
     */
    public static String MALL_ENTER_PRODUCT_DETAILS_PAGE_CLICK = "mall_enter_Product_details_page_click";
    public static String MALL_ENTER_PRODUCT_DETAILS_PAGE_RESIDENCE_TIME = "mall_enter_Product_details_page_Residence_time";
    public static String MALL_ORDER_CONFIRMATION_PAGE_BUTTON_SETTLEMENT_CLICK = "mall_Order_confirmation_page_button_settlement_click";
    /**
     * PaywithAliPay and WeChatPay are camel-cased inside the mall_Cashier_page_button_ head.
     */
    public static String MALL_CASHIER_PAGE_BUTTON_PAYWITHALIPAY_CLICK = "mall_Cashier_page_button_PaywithAliPay_click";
    public static String MALL_CASHIER_PAGE_BUTTON_WECHATPAY_CLICK = "mall_Cashier_page_button_WeChatPay_click";
    /**
     * These keys are phrases with no screen head, so they cannot be found by a screen prefix.
     */
    public static String COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL = "commodity_exposure_anywhere_in_the_mall";
    public static String QUITMIDWAY_STAYDURATION = "quitMidway_stayDuration";
    public static String VIEW_POPUP_PRODUCTS_CLICK = "view_popup_products_click";
    public static String VIEW_PRODUCT_CLICK = "view_product_click";
    /**
     * The field names run words together differently from the values (BUTTONVIEWPRODUCT for
     * button_Viewproduct), so match on the value.
     */
    public static String AMOYPASSWORDGLOBAL_POPVIEW_BUTTONVIEWPRODUCT_CLICK = "Amoypasswordglobal_popview_button_Viewproduct_click";
    public static String AMOYPASSWORDGLOBAL_POPVIEW_BUTTON_PURCHASEREBATEJUMPTOTAPBAO_CLICK = "Amoypasswordglobal_popview_button_PurchaseRebateJumptoTaobao_click";

    //商品详情
    public static String GOODS_DETAILCLICK_BACK_BUTTON = "goods_detailClick_Back_Button";
    public static String GOODS_DETAILCLICK_CART_BUTTON = "goods_detailClick_Cart_Button";
    public static String GOODS_DETAILCLICK_COUNTRANGE = "goods_detailClick_CountRange";
    public static String GOODS_DETAILCLICK_COUPONRANGE = "goods_detailClick_CouponRange";
    public static String GOODS_DETAILCLICK_COUPON_CLOSE_BUTTON = "goods_detailClick_Coupon_Close_Button";
    public static String GOODS_DETAILCLICK_ENTERSHOP_BUTTON = "goods_detailClick_EnterShop_Button";
    public static String GOODS_DETAILCLICK_RECEIVECOUPON_BUTTON = "goods_detailClick_ReceiveCoupon_Button";
    public static String GOODS_DETAILCLICK_SERVICE_BUTTON = "goods_detailClick_Service_Button";
    /**
     * The slide values are goods_detail_downslide_cont and goods_detail_upslide_cont, with
     * underscores and _cont that the field names hide. The duration value goods_detailduration has
     * neither.
     */
    public static String GOODS_DETAILDOWNSLIDE = "goods_detail_downslide_cont";
    public static String GOODS_DETAILDURATION = "goods_detailduration";
    public static String GOODS_DETAILUPSLIDE = "goods_detail_upslide_cont";
    public static String GOODS_DETAIL_CLICK_ADDCART_BUTTON = "goods_detail_Click_AddCart_Button";
    public static String GOODS_DETAIL_CLICK_BUY_BUTTON = "goods_detail_Click_Buy_Button";
    public static String GOODS_DETAIL_CLICK_COUNTRANGE = "goods_detail_Click_CountRange";
    public static String GOODS_DETAIL_CLICK_COUNTRANGEADDCART_BUTTON = "goods_detail_Click_CountRangeAddCart_Button";
    public static String GOODS_DETAIL_CLICK_COUNTRANGEBUY_BUTTON = "goods_detail_Click_CountRangeBuy_Button";
    public static String GOODS_DETAIL_CLICK_COUNTRANGECLOSE_BUTTON = "goods_detail_Click_CountRangeClose_Button";
    public static String GOODS_DETAIL_CLICK_COUNTRANGEMINUS_BUTTON = "goods_detail_Click_CountRangeMinus_Button";
    public static String GOODS_DETAIL_CLICK_COUNTRANGEPLUS_BUTTON = "goods_detail_Click_CountRangePlus_Button";
    /**
     * ShareWechat ends in _Button_cont, while the plain share key on the next line has no _cont.
     */
    public static String GOODS_DETAIL_CLICK_SHAREWECHAT_BUTTON = "goods_detail_Click_ShareWechat_Button_cont";
    public static String GOODS_DETAIL_CLICK_SHARE_BUTTON = "goods_detail_Click_Share_Button";

    //购物车
    public static String BUY_CARTCLICK_ALLCHECK_BUTTON = "buy_cart_Click_AllCheck_Button";
    public static String BUY_CARTCLICK_MERCHRADIO_BUTTON = "buy_cart_Click_MerchRadio_Button";
    public static String BUY_CARTCLICK_PLUS_BUTTON = "buy_cart_Click_Plus_Button";
    public static String BUY_CARTCLICK_RADIO_BUTTON = "buy_cart_Click_Radio_Button";
    public static String BUY_CARTCLICK_REDUCE_BUTTON = "buy_cart_Click_Reduce_Button";
    public static String BUY_CART_CLICK_BACK_BUTTON = "buy_cart_Click_Back_Button";
    public static String BUY_CART_CLICK_DELETE_BUTTON = "buy_cart_Click_Delete_Button";
    public static String BUY_CART_CLICK_EDIT_BUTTON = "buy_cart_Click_Edit_Button";
    public static String BUY_CART_CLICK_GETCOUPONCENTER_BUTTON = "buy_cart_Click_GetCouponCenter_Button";
    public static String BUY_CART_CLICK_GOCASHIER_BUTTON = "buy_cart_Click_GoCashier_Button";
    /**
     * The two cell-slide keys end in CellLeft and CellRight with no _cont ending.
     */
    public static String BUY_CART_SLIDE_CELLLEFT = "buy_cart_Slide_CellLeft";
    public static String BUY_CART_SLIDE_CELLRIGHT = "buy_cart_Slide_CellRight";

    //我的地址
    public static String MYADDRESS_CLICK_DELETE_BUTTON = "MyAddress_Click_Delete_Button";
    public static String MYADDRESS_CLICK_EDIT_BUTTON = "MyAddress_Click_Edit_Button";
    public static String MYADDRESS_CLICK_HISTORYBACK_BUTTON = "MyAddress_Click_HistoryBack_Button";
    public static String MYADDRESS_CLICK_NEWADD_BUTTON = "MyAddress_Click_NewAdd_Button";

    //我的优惠券
    public static String MYCOUNPON_DETAILCLICK_ALREADYUSE_BUTTON = "MyCounpon_detailClick_AlreadyUse_Button";
    public static String MYCOUNPON_DETAILCLICK_COUPONDETAIL = "MyCounpon_detailClick_CouponDetail";
    public static String MYCOUNPON_DETAILCLICK_GETCOUPONCENTER_BUTTON = "MyCounpon_detailClick_GetCouponCenter_Button";
    public static String MYCOUNPON_DETAILCLICK_NOUSE_BUTTON = "MyCounpon_detailClick_NoUse_Button";
    public static String MYCOUNPON_DETAILCLICK_NOWUSE_BUTTON = "MyCounpon_detailClick_NowUse_Button";
    public static String MYCOUNPON_DETAILCLICK_PAST_BUTTON = "MyCounpon_detailClick_Past_Button";
    /**
     * Coupon_center_ and Coupon_collection_center_ are two different heads. The last two keys
     * share the longer one.
     */
    public static String COUPON_CENTER_COUPON_TO_USE_CLICK = "Coupon_center_coupon_to_use_click";
    public static String COUPON_COLLECTION_CENTER_CLICK_ON_COUPON_PRODUCTS = "Coupon_collection_center_click_on_coupon_products";
    public static String COUPON_COLLECTION_CENTER_PAGE_CLICK = "Coupon_collection_center_page_click";

    //我的订单
    public static String MINE_ORDER_TABBAR_ALL_BUSINESS_HOMEPAGE_CLICK = "mine_order_tabbar_all_business_homepage_click";
    public static String MINE_ORDER_TABBAR_ALL_CLICK = "mine_order_tabbar_all_click";
    /**
     * The confirm-receipt and logistics keys exist under both the all tab and the to_be_received
     * tab, so each has two keys that differ by tab.
     */
    public static String MINE_ORDER_TABBAR_ALL_CONFIRM_RECEIPT_CLICK = "mine_order_tabbar_all_confirm_receipt_click";
    public static String MINE_ORDER_TABBAR_ALL_LOGISTICS_CLICK = "mine_order_tabbar_all_logistics_click";
    public static String MINE_ORDER_TABBAR_ALL_RECOMMEND_COMMODITY_CLICK = "mine_order_tabbar_all_recommend_commodity_click";
    public static String MINE_ORDER_TABBAR_ALL_TO_PAY_CLICK = "mine_order_tabbar_all_to_pay_click";
    public static String MINE_ORDER_TABBAR_COMPLETED_CLICK = "mine_order_tabbar_completed_click";
    public static String MINE_ORDER_TABBAR_ORDERDETAILS_CLICK = "mine_order_tabbar_orderdetails_click";
    public static String MINE_ORDER_TABBAR_PENDING_PAYMENT_CLICK = "mine_order_tabbar_pending_payment_click";
    public static String MINE_ORDER_TABBAR_PENDING_PAYMENT_TO_PAY_CLICK = "mine_order_tabbar_pending_payment_to_pay_click";
    /**
     * refresh_drag is the only key here with no tab name.
     */
    public static String MINE_ORDER_TABBAR_REFRESH_DRAG = "mine_order_tabbar_refresh_drag";
    public static String MINE_ORDER_TABBAR_REFUND_AFTER_SALE_CLICK = "mine_order_tabbar_refund_after_sale_click";
    public static String MINE_ORDER_TABBAR_REFUND_AFTER_SALE_NEGOTIATION_HISTORY_CLICK = "mine_order_tabbar_refund_after_sale_negotiation_history_click";
    public static String MINE_ORDER_TABBAR_SLIDE_ALL = "mine_order_tabbar_slide_all";
    public static String MINE_ORDER_TABBAR_SLIDE_COMPLETED = "mine_order_tabbar_slide_completed";
    public static String MINE_ORDER_TABBAR_SLIDE_PENDING_PAYMENT = "mine_order_tabbar_slide_pending_payment";
    public static String MINE_ORDER_TABBAR_SLIDE_REFUND_AFTER_SALE = "mine_order_tabbar_slide_refund_after_sale";
    public static String MINE_ORDER_TABBAR_SLIDE_TO_BE_DELIVERED = "mine_order_tabbar_slide_to_be_delivered";
    public static String MINE_ORDER_TABBAR_SLIDE_TO_BE_RECEIVED = "mine_order_tabbar_slide_to_be_received";
    public static String MINE_ORDER_TABBAR_TO_BE_DELIVERED_CLICK = "mine_order_tabbar_to_be_delivered_click";
    public static String MINE_ORDER_TABBAR_TO_BE_RECEIVED_CLICK = "mine_order_tabbar_to_be_received_click";
    public static String MINE_ORDER_TABBAR_TO_BE_RECEIVED_CONFIRM_RECEIPT_CLICK = "mine_order_tabbar_to_be_received_confirm_receipt_click";
    public static String MINE_ORDER_TABBAR_TO_BE_RECEIVED_LOGISTICS_CLICK = "mine_order_tabbar_to_be_received_logistics_click";

    //订单详情
    public static String ORDERDETAILS_BUSINESS_HOMEPAGE_CLICK = "orderdetails_business_homepage_click";
    public static String ORDERDETAILS_COMMODITY_CLICK = "orderdetails_commodity_click";
    public static String ORDERDETAILS_COMPLETED_LOGISTICS_CLICK = "orderdetails_completed_logistics_click";
    public static String ORDERDETAILS_CUSTOMER_SERVICE_CLICK = "orderdetails_customer_service_click";
    public static String ORDERDETAILS_PENDING_PAYMENT_CANCEL_ORDER_CLICK = "orderdetails_pending_payment_cancel_order_click";
    public static String ORDERDETAILS_PENDING_PAYMENT_TO_PAY_CLICK = "orderdetails_pending_payment_to_pay_click";
    public static String ORDERDETAILS_TO_BE_DELIVERED_NEGOTIATION_HISTORY_CLICK = "orderdetails_to_be_delivered_negotiation_history_click";
    public static String ORDERDETAILS_TO_BE_DELIVERED_REFUND_CLICK = "orderdetails_to_be_delivered_refund_click";
    public static String ORDERDETAILS_TO_BE_RECEIVED_AFTER_SALE_CLICK = "orderdetails_to_be_received_after_sale_click";
    public static String ORDERDETAILS_TO_BE_RECEIVED_LOGISTICS_CLICK = "orderdetails_to_be_received_logistics_click";
    public static String ORDERDETAILS_TO_BE_RECEIVED_NEGOTIATION_HISTORY_CLICK = "orderdetails_to_be_received_negotiation_history_click";
    /**
     * The order-retrieval value repeats Taobao: OrderPage_Taobao_Taobao_order_retrieval_click.
     */
    public static String ORDERPAGE_TAOBAO_FAQ_CLICK = "OrderPage_Taobao_FAQ_click";
    public static String ORDERPAGE_TAOBAO_ORDER_CLICK = "OrderPage_Taobao_Order_click";
    public static String ORDERPAGE_TAOBAO_TAOBAO_ORDER_RETRIEVAL_CLICK = "OrderPage_Taobao_Taobao_order_retrieval_click";

    //订单弹窗
    public static String CANCEL_ORDER_CONFIRM_RECEIPT_ALERT_CANCEL_CLICK = "cancel_order_confirm_receipt_alert_cancel_click";
    public static String CANCEL_ORDER_CONFIRM_RECEIPT_ALERT_CONFIRM_CLICK = "cancel_order_confirm_receipt_alert_confirm_click";
    public static String CANCEL_ORDER_DELETE_ORDER_CLICK = "cancel_order_delete_order_click";
    public static String CANCEL_ORDER_POP_UPS_CANCEL_CLICK = "cancel_order_pop_ups_cancel_click";
    public static String CANCEL_ORDER_POP_UPS_SHUT_DOWN_CLICK = "cancel_order_pop_ups_shut_down_click";
    public static String CANCEL_ORDER_POP_UPS_SUBMIT_CLICK = "cancel_order_pop_ups_submit_click";
    public static String CONFIRM_RECEIPT_ALERT_CANCEL_CLICK = "confirm_receipt_alert_cancel_click";
    public static String CONFIRM_RECEIPT_ALERT_CONFIRM_CLICK = "confirm_receipt_alert_confirm_click";
    public static String DELETE_ORDER_ALERT_CANCEL_CLICK = "delete_order_alert_cancel_click";
    public static String DELETE_ORDER_ALERT_DELETE_CLICK = "delete_order_alert_delete_click";

    //协商历史、退款
    public static String NEGOTIATION_HISTORY_PAGE_CONFIRM_RECEIPT_CLICK = "negotiation_history_page_confirm_receipt_click";
    public static String NEGOTIATION_HISTORY_PAGE_ENTER_THE_COURIER_NUMBER_CLICK = "negotiation_history_page_enter_the_courier_number_click";
    public static String NEGOTIATION_HISTORY_PAGE_LOGISTICS_TRACKING_CLICK = "negotiation_history_page_logistics_tracking_click";
    public static String NEGOTIATION_HISTORY_PAGE_MODIFY_THE_COURIER_NUMBER_CLICK = "negotiation_history_page_modify_the_courier_number_click";
    public static String NEGOTIATION_HISTORY_PAGE_REFUND_CLICK = "negotiation_history_page_Refund_click";
    public static String NEGOTIATION_HISTORY_PAGE_TITLE_CUSTOMER_SERVICE_CLICK = "negotiation_history_page_title_customer_service_click";
    public static String REFUND_PAGE_REFUND_BUTTON_CLICK = "refund_page_refund_button_click";

    //引导下单
    public static String GUIDELOGIN_CLOSEBUTTON_CLICK = "GuideLogin_closebutton_click";
    public static String GUIDELOGIN_LOGINBUTTON_CLICK = "GuideLogin_Loginbutton_click";
    public static String GUIDEORDERDETAILSPOPUP_ABANDONBUTTON_CLICK = "GuideOrderdetailsPopup_Abandonbutton_click";
    public static String GUIDEORDERDETAILSPOPUP_DISCOUNTBUYBUTTON_CLICK = "GuideOrderdetailsPopup_Discountbuybutton_click";
    public static String GUIDEORDERDETAILS_ADDADDRESS_CLICK = "GuideOrderdetails_Addaddress_click";
    public static String GUIDEORDERDETAILS_INTEGRALSWITCH_CLICK = "GuideOrderdetails_Integralswitch_click";
    public static String GUIDEORDERDETAILS_RETURNBUTTON_CLICK = "GuideOrderdetails_Returnbutton_click";
    public static String GUIDEORDERDETAILS_SETTLEMENTBUTTON_CLICK = "GuideOrderdetails_Settlementbutton_click";
    public static String GUIDEORDERPAY_CHOOSEPAY_CLICK = "GuideOrderpay_Choosepay_click";
    public static String GUIDEORDERPAY_RETURNBUTTON_CLICK = "GuideOrderpay_Returnbutton_click";
    public static String GUIDEPAYSUCCESS_PAYSUCCESS_APPEAR = "Guidepaysuccess_paysuccess_Appear";
    public static String HOMEPRESETPOPUP_CONVERTEDCOMMODITIESBUTTON_CLICK = "HomePresetPopup_Convertedcommoditiesbutton_click";
    public static String HOMEPRESET_VIDEOPLAYBACK_CLICK = "HomePreset_Videoplayback_click";
    /**
     * ProductPresetPopup_ and ProductPreset_ each have an Abandonbutton key, and the two differ
     * only by Popup.
     */
    public static String PRODUCTPRESETPOPUP_ABANDONBUTTON_CLICK = "ProductPresetPopup_Abandonbutton_click";
    public static String PRODUCTPRESETPOPUP_DISCOUNTBUYBUTTON_CLICK = "ProductPresetPopup_Discountbuybutton_click";
    public static String PRODUCTPRESET_ABANDONBUTTON_CLICK = "ProductPreset_Abandonbutton_click";
    public static String PRODUCTPRESET_PURCHASEBUTTON_CLICK = "ProductPreset_Purchasebutton_click";

    //     外部浏览器地址跳转（h5）
    public static String WEBVIEW_PAGE_JUMP_COMMONURL = "WebView_page_Jump_CommonUrl", WEBVIEW_PAGE_JUMP_PRODUCTDETAIL = "WebView_page_Jump_ProductDetail", WEBVIEW_PAGE_JUMP_STOREHOME = "WebView_page_Jump_StoreHome";
    public static String WEBVIEW_PAGE_JUMP_PRODUCTCATEGORY = "WebView_page_Jump_ProductCategory";
    public static String WEBVIEW_PAGE_JUMP_SHOPCART = "WebView_page_Jump_ShopCart", WEBVIEW_PAGE_JUMP_SEARCHPAGE = "WebView_page_Jump_SearchPage";
    public static String WEBVIEW_PAGE_JUMP_ORDERCREATE = "WebView_page_Jump_OrderCreate", WEBVIEW_PAGE_JUMP_PRODUCTLIST = "WebView_page_Jump_ProductList";
    public static String WEBVIEW_PAGE_JUMP_COUPONCENTER = "WebView_page_Jump_CouponCenter";

    //搜索
    public static String SEARCHDETAIL_CLICK_BIGSKU_CELL = "SearchDetail_Click_BigSKU_Cell";//搜索详情点击大SKU cell
    public static String SEARCHDETAIL_CLICK_SMALLSKU_CELL = "SearchDetail_Click_SmallSKU_Cell";//搜索详情点击小SKU cell
    public static String SEARCHDETAIL_CLICK_LISTSWITCH_BUTTON = "SearchDetail_Click_ListSwitch_Button";//搜索详情点击列表切换按钮
    /**
     * Zonghe is capitalised while xiaoliang and jiage are not. Each label key must be copied
     * exactly.
     */
    public static String SEARCHDETAIL_CLICK_ZONGHE_LABEL = "SearchDetail_Click_Zonghe_Label";//搜索详情点击综合标签
    public static String SEARCHDETAIL_CLICK_XIAOLIANG_LABEL = "SearchDetail_Click_xiaoliang_Label";//搜索详情点击销量标签
    public static String SEARCHDETAIL_CLICK_JIAGE_LABEL = "SearchDetail_Click_jiage_Label";//搜索详情点击价格标签
    public static String SEARCHDETAIL_SLIDEUP = "SearchDetail_SlideUp_cont";//搜索详情页上滑
    public static String SEARCHDETAIL_SLIDEDOWN = "SearchDetail_SlideDown_cont";//搜索详情页下滑

    //首页->搜索界面
    public static String HOME_SEARCH_ZONE_SEARCHBLANK_CLICK = "home_search_zone_searchblank_click";//首页搜索框点击
    //线上商城->搜索页
    public static String MALL_SEARCH_ZONE_SEARCHBLANK_CLICK = "mall_search_zone_searchblank_click";//商城栏目搜索筛选框点击
    public static String MALL_SEARCH_LIST_SEARCHWORD_CLICK = "mall_search_list_searchword_click";//商城搜索列表搜索词点击

    //视频->搜索->视频列表
    public static String SHOPSEARCH_SEARCHBLANK_ZONE_SEARCHBUTTON_CLICK = "ShopSearch_searchblank_zone_searchbutton_click";//店铺搜索_搜索框_搜索按钮点击
    public static String SEARCHPAGE_CLICK_SEARCH_LABEL = "SearchPage_Click_Search_Label";//搜索页点击搜索标签
    /**
     * The field name contains MYADDRESS, but the value is SearchPage_Click_Search_TextFiled. Use
     * the value when matching.
     */
    public static String SEARCHPAGECLICK_MYADDRESS_SEARCH_TEXTFILED = "SearchPage_Click_Search_TextFiled";//搜索页点击搜索输入框
    public static String SEARCHPAGE_CLICK_HOTKEYWORDS_BUTTON = "SearchPage_Click_HotKeyWords_Button";//搜索页点击热门关键词按钮
    public static String SEARCHPAGE_CLICK_CANCEL_BUTTON = "SearchPage_Click_Cancel_Button";//搜索页点击取消按钮
    public static String SEARCHPAGE_CLICK_CANCEL_LABEL = "SearchPage_Click_Cancel_Label";//搜索页点击取消标签
    public static String SEARCHPAGE_SEARCHREMIND_ZONE_SEARCHWORD_CLICK = "searchpage_searchremind_zone_searchword_click";//搜索提示区搜索词点击
    public static String SEARCHPAGE_HOTSEARCH_ZONE_SEARCHWORD_CLICK = "searchpage_hotsearch_zone_searchword_click";//热搜区搜索词点击
    /**
     * Together with the click key above, this gives the hot-search words a click key and an
     * exposure key.
     */
    public static String SEARCHPAGE_HOTSEARCH_ZONE_SEARCHWORD_EXPOSURE = "searchpage_hotsearch_zone_searchword_exposure";//热搜区搜索词曝光

    //    JPush推送id 相关
    public static String JPUSH_PUSHID = "Jpush_pushId";
    public static String OPEN_NOTIFICATION = "open_notification";
    public static String UPDATE_NOTIFICATION = "update_notification";

}
