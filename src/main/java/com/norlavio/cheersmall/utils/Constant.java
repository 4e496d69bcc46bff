/*
 * Holds the app's shared constants in one class that has no instance state. These are string keys,
 * ARGB colour ints parsed from hex text, fixed web addresses with matching test-host variants, and
 * a few mutable static codes. The only logic is getLiveId, which strips the scheme prefix and a
 * trailing .flv from LIVE_URL. Final fields are fixed once the class initialises. The non-final
 * statics are process-wide shared state that any caller may reassign, and every later read sees
 * the new value, including the read inside getLiveId.
 */
package com.norlavio.cheersmall.utils;

import android.graphics.Color;

/**
 * Only static members are declared here, so callers reach everything through the class name. Final
 * String fields are compile-time constants that Java inlines into the classes using them, so
 * changing one of their values needs those classes recompiled.
 */
public class Constant {

    /**
     * The literal 0xffffffff fits in an int only as -1, which Android reads as alpha 0xff and all
     * colour channels 0xff.
     */
    public static final int COLOR_WHITE = 0xffffffff;
    /**
     * Color.parseColor runs once, during class initialisation. Each string given to it in this
     * class is "#" plus six hex digits, which parseColor reads as an opaque colour with alpha
     * 0xff. A malformed string would throw IllegalArgumentException and fail the whole class's
     * initialisation.
     */
    public static final int COLOR_RED = Color.parseColor("#E23535");
    public static final int COLOR_YELLOW = Color.parseColor("#F8CD02");
    public static final int COLOR_DARK_GRAY = Color.parseColor("#E1E1E2");
    public static final int COLOR_GRAY = Color.parseColor("#DCDDDC");

    /**
     * Final string keys like this one are compared by value, so two keys with equal text would
     * address the same slot wherever they are used.
     */
    public static final String TASK_TEHUI = "task_tehui";//烽火传书任务类型
    /**
     * Not final, so any code can overwrite it and all readers share the result. It starts at 0,
     * which equals none of the three codes below.
     */
    public static int VIDEOTYPE = 0;
    /**
     * The three codes 1, 2 and 3 below are distinct ints. They are also non-final, so their values
     * hold only while no code reassigns them.
     */
    public static int VIDEOTYPE_HEAD = 1; //首次请求
    public static int VIDEOTYPE_EMPTY = 2;//token返回empty
    public static int VIDEOTYPE_NONET = 3;//没有网络
    public static final String CLEAR_LOGIN_USER_DATA_VERSION = "clear_login_user_data_version";

    /**
     * Not final, unlike most keys here, so this key is read from the field at run time and is not
     * inlined into callers.
     */
    public static String LAUNCHBUNDLE = "launchBundle";
    public static final String VIDEOCATEGORY = "videocategory";//页面类型
    public static final String VIDEOID = "videoid";
    public static final String OPTIONID = "optionid";
    public static final String LIVEID = "liveid";
    public static final String GOODS = "goods";
    public static final String TOKEN = "token";
    public static final String SHOWADDCOMMENTSTATUS = "showaddcommentstatus";
    public static final String THIREDSDKINIT = "thiredsdkinit";
    public static final String GOODSID = "goodsid";

    /**
     * WEB_COME, WEB_TITLE and WEB_URL share a prefix but are separate keys with different values.
     * Storing under one never fills the others.
     */
    public static final String WEB_COME = "web_come";
    public static final String SELF_BODAN_COMING_TYPE = "self_bodan_coming_type";//别人个人主页的来源
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";
    public static final String PRELIVE = "prelive"; // 是否是预告情况下进入直播间

    /**
     * HY_ID and HY_UUID further down are distinct keys, as are VIDEOID here and HOME_VIDEOID
     * later. A value stored under one is not found under the other.
     */
    public static final String HY_ID = "hy_id";
    public static final String ABTEST = "abTest";
    public static final String SCENEID = "sceneid";//哪个场景下成功跳转到商品详情页面
    public static final String GIFTID = "giftid";//代金券id
    public static final String COUPONDATAID = "coupondataid";//代金券数据id

    public static final String COMING_TYPE = "coming_type";//对方个人主页的来源
    public static final String COME_SOURCE = "come_source";

    /**
     * VERTICAL_ID and VIDEO_VERTICAL are different strings, so they address different slots
     * despite the similar names.
     */
    public static final String HY_UUID = "hy_uuid";
    public static final String VERTICAL_ID = "vertical_id";
    public static final String VIDEO_VERTICAL = "video_vertical";
    public static final String ENTER_HOME_MALL_FIRST = "enter_home_mall_first";//是否第一次进入了商城页面

    public static final String CATEGORYID = "categoryId";
    public static final String CARTID = "cartid";
    public static final String WEB_ACTIONBAR_WHITE = "web_actionbar_white";
    public static final String VIDEOARITICLETYPE = "videoAriticleType";
    public static final String NOWIFIWINNING = "nowifiwinning";

    /**
     * The two permission keys differ only in the permission word, so each permission keeps its own
     * first-time state.
     */
    public static final String FIRST_REQUEST_PHONE_PERMISSION = "first_request_phone_permission";//第一次提示开通电话权限
    public static final String FIRST_REQUEST_LOCATION_PERMISSION = "first_request_location_permission";

    /**
     * 直播间列表缓存
     */
    public static String LIVE_INFO_CACHE = "live_info";
    /**
     * The cache names in this group are mutable statics. Reassigning one at run time redirects
     * every later reader to a different cache name.
     */
    public static String GAME_LIVE_INFO_CACHE = "game_live_info";
    public static String GAME_GUESS_INFO_CACHE = "game_guess_info";
    public static String LIVE_BARGAIN_INFO_CACHE = "live_bargain_info_cache";
    public static String PLAY_LUCKY_INFO_CACHE = "play_lucky_info";
    public static String LIVE_BUY_INFO_CACHE = "live_buy_info_cache";
    public static String NEWACCCOUNT_GIFT_INFO_CACHE = "newacccount_gift_info_cache";
    /**
     * Most device identifiers come as a plain key plus an _OBJ key, each with its own value. The
     * two keys therefore address separate slots, and updating one leaves its partner unchanged.
     */
    public static final String DEVICE_UUID = "device_uuid";
    public static final String DEVICE_UUID_OBJ = "device_uuid_obj";
    public static final String DEVICE_GLOBALSESSIONID = "globalSessionId";
    public static final String EMULATOR = "emulator";
    public static final String OAID_DEVICE_UUID = "oaid_device_uuid";
    public static final String OAID_DEVICE_UUID_OBJ = "oaid_device_uuid_obj";
    public static final String ALY_DEVICE_UUID = "aly_device_uuid";
    public static final String ALY_DEVICE_UUID_OBJ = "aly_device_uuid_obj";
    /**
     * Non-final like the cache names above, so its value can be swapped at run time.
     */
    public static String REFRESH_MINE_FRAMGMENT = "refresh_mine_framgment";

    /**
     * 直播间头部标题话题
     */
    public static final String LIVE_SUB_TITLE = "live_sub_title";

    /**
     * Kept apart from LIVE_INFO_CACHE by its distinct value, so the carousel and list caches do
     * not overwrite each other.
     */
    public static String CAROUSEL_LIVE_INFO_CACHE = "carousel_live_info";

    /**
     * SharedPreferences login_username
     */
    public static String LOGIN_NAME = "login_name";
    /**
     * LIVE_ID ("live_id") and LIVEID ("liveid") above are different strings and therefore
     * different keys.
     */
    public static String LIVE_ID = "live_id";
    public static String USER_ID = "";
    public static String USER_HYID = "hyid";
    public static String CHANGYAN_USER_ID = "changyan_user_id";
    /**
     * Each identifier key below has an _OBJ partner with a different value. The ANDROID_ID pair
     * also has a _TWO pair whose values differ from both, giving four separate slots.
     */
    public static final String PUSHID_CACHE = "pushId_cache";
    public static final String PUSHID_CACHE_OBJ = "pushId_cache_obj";
    public static final String UDID = "udid";
    public static final String UDID_OBJ = "udid_obj";
    public static final String ANDROID_ID = "android_id";
    public static final String ANDROID_ID_OBJ = "android_id_obj";
    public static final String ANDROID_ID_TWO = "android_id_two";
    public static final String ANDROID_ID_OBJ_TWO = "android_id_obj_two";
    public static final String ANDROID_IMEI = "android_imei";
    public static final String ANDROID_IMEI_OBJ = "android_imei_obj";

    public static String HUANXIN_NAME = "huanxin_name";

    public static String PHONE_DEVICEID = "phone_deviceid";

    /**
     * CHANNEL_CODE uses camelCase text while its neighbours use snake_case. Keys are
     * case-sensitive, so the exact text must match wherever it is read.
     */
    public static final String CHANNEL_ID = "channel_id";
    public static final String CHANNEL_TITLE = "channel_title";
    public static final String CHANNEL_CODE = "channelCode";

    /**
     * 直播间互动语音间
     */
    public static String LIVE_SUID = "live_suid";

    /**
     * 请求接口，首页的的索引
     */
    public static String Request_Tab_Recommend_Index = "1";
    /**
     * The tab indices are Strings "1" to "6", not ints. They must be compared with equals, and
     * they can be placed into text without conversion.
     */
    public static String Request_Tab_Purchase_Index = "2";
    public static String Request_Tab_SmallVideo_Index = "3";
    public static String Request_Tab_Video_Index = "4";
    public static String Request_Tab_Live_Index = "5";
    public static String Request_Tab_Game_Index = "6";

    /**
     * 回答问题,直播间互动语音
     */
    public static String LIVE_QUESTION_TIME_LENGTH = "live_question_time_length";
    /**
     * These live-question keys are all non-final statics. Each is read from its field at run time,
     * so reassigning one changes the key for every later caller.
     */
    public static String LIVE_QUESTION_RESURRECTION = "live_question_resurrection";
    public static String LIVE_ALL_RESURRECTION_USE_NUMBER = "live_all_resurrection_use_number";
    public static String LIVE_ALL_RESURRECTION = "live_all_resurrection";
    public static String LIVE_SUB_RESURRECTION = "live_sub_resurrection";
    public static String LIVE_SUB_RESURRECTION_USE_NUMBER = "live_sub_resurrection_use_number";
    public static String LIVE_NO_RESURRECTION_SHOW = "live_no_resurrection_show";
    public static String LIVE_PAUSE_SUB_QUSTION = "live_pause_sub_qustion";
    public static String LIVE_PAUSE_SUB = "live_pause_sub";
    public static String LIVE_GUANZAN = "live_guanzan";
    public static String LIVE_SUBID_GUANZ = "live_subid_guanz";
    public static String LIVE_QUESTIONID = "live_questionid";
    public static String LIVE_QUESTIONID_ID = "live_questionid_id";
    public static String LIVE_NOTICE = "live_notice";
    public static String LIVE_ANSWER_NUMBER = "live_answer_number";
    public static String LIVE_QUESTION_TIME_AVERAGE = "live_question_time_average";
    public static String LIVE_QUESTION_ERROR_NUM = "live_question_error_num";
    public static String LIVE_SHOPURL = "live_shopurl";
    /**
     * SHOW_COMMENT_STATUS ("show_comment_status") and SHOWADDCOMMENTSTATUS
     * ("showaddcommentstatus") are separate keys.
     */
    public static final String SHOW_COMMENT_STATUS = "show_comment_status";
    public static final String IS_VIDEO_LIST = "isVideoList";
    public static String PERCENT_LIVE_TEXT = "percent_live_text";
    public static String NEW_GUIDE = "new_guide";
    public static String NEW_ACCOUNT_VOD_TO_LIVE = "new_account_vod_to_live";
    public static String ORDER_DETAIL_NEW_GUIDE = "order_detail_new_guide";

    /**
     * The host string has no trailing slash, so any path joined to it by concatenation must begin
     * with "/".
     */
    public static final String ROOM_HOST = "http://203.0.113.10";

    /**
     * Non-final and read by getLiveId on every call, so a new address assigned here changes what
     * getLiveId returns afterwards.
     */
    public static String LIVE_URL = "http://eastpush.shopapp.example/live/livestream.flv";

    /**
     * 去掉协议头和 .flv 后缀后的直播地址
     */
    public static String getLiveId(){
        // trim drops leading and trailing whitespace first, so a padded address still ends in
        // ".flv" for the check below. A null LIVE_URL makes this line throw NullPointerException.
        String l=  LIVE_URL.trim();
        String result=  l.substring(l.indexOf("//")+2);
        // endsWith is case-sensitive, so an upper-case ".FLV" suffix is kept in the result.
        if(result.endsWith(".flv")){
            // The literal 4 is the length of ".flv", so "host/path.flv" becomes "host/path".
            return result.substring(0,result.length()-4);
        }else{
            return result;
        }

    }

    /**
     * A mutable flag that starts false and can be set by any caller for the whole process.
     */
    public static boolean SERVIOR = false;
    /**
     * h5页面传值
     */
    public static final String ISFOREGROUNDDURATION = "isForegroundDuration";
    /**
     * The three DETAILSHOW keys differ only in their ordinal word, each naming its own slot.
     */
    public static final String DETAILSHOWONE = "detailShowOne";
    public static final String DETAILSHOWTWO = "detailShowTwo";
    public static final String DETAILSHOWTHREE = "detailShowThree";
    public static final String TRANSINFO = "transinfo";
    public static final String FROM = "from";
    public static final String FLAG = "flag";
    public static final String VIDEOTASKDATAREUSLT = "videotaskdatareuslt";//任务数据
    public static final String PURCHASEHEADERDETACHEDFROMWINDOW = "purchaseheaderdetachedfromwindow";
    public static final String ARITCLE_DOT = "aritcle_dot";//文章ID
    public static final String VIDEOPRODUCTPOPUPPRODUCT = "videoproductpopupproduct";//展示带货弹出商品
    public static final String HTMLTASKDATA = "htmltaskdata";//任务数据
    public static final String FOURG = "fourg";//当前网络是4g
    public static final String PRODUCTPOPOU = "productpopou";//跳转到商品详情时，弹窗
    public static final String HTMLTASKPROGRESS = "htmltaskprogress";//任务完成的节点
    public static final String SHOWVIDEOTASK = "showVideoTask";//显示金币

    /**
     * Latitude and longitude are stored under separate keys, so a reader must fetch both to get a
     * full position.
     */
    public static final String LATITUDE = "latitude";//纬度
    public static final String LONGITUDE = "longitude";//经度
    public static final String UPAPPDATA = "upappdata";//更新app数据

    /**
     * 首页,小视频数据存储
     */
    public static final String WELCOME_DATA = "welcome_data";
    /**
     * These storage keys are all final, so callers compile their text in directly.
     */
    public static final String HOME_RECOMMENT_DATA = "home_recomment_data";
    public static final String HOME_SMAILVIDEO_DATA = "home_smailvideo_data";
    public static final String CHEER_SMAILVIDEO_DATA = "cheer_smailvideo_data";
    public static final String CHEER_VIDEO_DATA = "cheer_video_data";
    public static final String USER_INFO_DATA = "user_info_data";
    public static final String VERSION_RESULT_DATA = "version_result_data";

    /**
     * The HOME_ keys are distinct from the unprefixed VIDEOID, SCENEID and TRANSINFO keys, keeping
     * home-page values apart from general ones. TRANSINFO is spelled "transinfo" while
     * HOME_TRANCEINFO is "home_tranceinfo", and both must be used exactly as written.
     */
    public static final String HOME_VIDEOTYPE = "home_videotype";
    public static final String HOME_VIDEOID = "home_videoid";
    public static final String HOME_SCENEID = "home_sceneid";
    public static final String HOME_TRANCEINFO = "home_tranceinfo";
    public static final String LOGIN_TOKEN = "login_token";

    /**
     * ALIYUNVIDEOTYPE is camelCase text while WEB_VIEW_FROM is non-final, so the latter's key can
     * change at run time.
     */
    public static final String PRE_LIVE_DATA = "pre_live_data";
    public static final String ALIYUNVIDEOTYPE = "aliyunVideoType";
    public static String WEB_VIEW_FROM = "web_view_from";

    /**
     * The MALL_*_URL constants here are key names, not addresses. The actual mall addresses are
     * the mall*Url fields further down.
     */
    public static final String SHARE_ANDHELP_URL = "share_andhelp_url";

    public static final String MALL_COUPON_LIST_URL = "mall_coupon_list_url";

    public static final String MALL_ORDER_LIST_URL = "mall_order_list_url";

    public static final String MALL_ADDRESS_LIST_URL = "mall_address_list_url";

    public static final String MALL_HOME_URL = "mall_home_url";

    public static final String MALL_NEW_HOME_URL = "mall_new_home_url";

    /**
     * 关于b图得处理
     */
    public static final String IMAGE_COVER = "image_cover";

    /**
     * 用户功能引导
     */
    public static final String WATCH_FIRST_VIDEO = "watch_first_video";
    /**
     * Each guide key holds its own first-time state, so showing one guide does not mark another as
     * seen.
     */
    public static final String SPLASH_VIDEO_DISPLAY = "splash_video_display";

    /**
     * The field names begin with EXTRA_, but the value "description" has no prefix. Code must use
     * the string itself, not a text derived from the field name.
     */
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_IMAGE_URL_COVER = "image_cover_url";

    /**
     * 播放地址
     */
    public static final String PLAY_URL = "play_url";
    /**
     * PLAY_ID's value is upper case, unlike PLAY_URL and PLAY_COVER. Key matching is exact, so
     * "play_id" would not find it.
     */
    public static final String PLAY_COVER = "play_cover";
    public static final String PLAY_ID = "PLAY_ID";
    public static final String EXTRA_BIAOJI_TAG = "extra_biaoji_tag";
    public static final String PURCHASE_DATA = "purchase_data";


    /**
     * 点击登陆时候，余额不足，话费类型获取
     */
    public static final String RECHARTTE_TYPE = "recharge_type";
    /**
     * RECHARTTE_TYPE's value is "recharge_type", so the key text differs from the field name.
     */
    public static final String NOT_STARTVIDEO_4G = "not_startvideo_4g";

    /**
     * The six answer colours form three states (error, normal, correct), each with a base shade
     * and a PECENT shade. All are parsed once when the class loads.
     */
    public static final int COLOR_INFLAT_ERROR = Color.parseColor("#fab6b6");
    public static final int COLOR_INFLAT_PECENT_ERROR = Color.parseColor("#ffa3a3");
    public static final int COLOR_INFLAT_NOMAL = Color.parseColor("#f7f7f9");
    public static final int COLOR_INFLAT_PECENT_NOMAL = Color.parseColor("#ecebf2");
    public static final int COLOR_INFLAT_CORRECT = Color.parseColor("#b6fadf");
    public static final int COLOR_INFLAT_PECENT_CORRECT = Color.parseColor("#81f3c1");
    /**
     * Value spelled "notifycation_show". Readers and writers must use exactly this spelling.
     */
    public static final String NOTIFYCATION_SHOW = "notifycation_show";

    //同小视频得缓存
    public static String VIDEO_CACHE = "video_cache";
    /**
     * These cache names are mutable statics like VIDEO_CACHE, so each can be pointed elsewhere at
     * run time.
     */
    public static String BODAN_CACHE = "bodan_cache";
    public static String ATTENTION_CACHE = "attention_cache";
    public static String FANS_CACHE = "fans_cache";

    /**
     * Both start at 1 and are non-final. Each keeps its own value once either is reassigned.
     */
    public static int BODAN_VIDEOTYPE_HEAD = 1;
    public static int BODAN_VIDEOTYPE = 1;

    public static final String NEW_USER_GIF = "new_user_gif"; //新用户砸蛋游戏


    /**
     * Most rule pages use http, while the agreement and privacy pages use https on a different
     * host.
     */
    public static final String PROTOCOL_VIP = "http://www.shopapp.example/protocol_vip.html";
    public static final String URL_GOLD_RULE = "http://www.shopapp.example/coinRule.html";
    public static final String URL_PROTOCOL = "https://privacy.mallapp.example/user-agreement.html";
    public static final String URL_SECRET = "https://privacy.mallapp.example/privacy-policy.html";
    public static final String URL_SCEDIT_RULE = "http://www.shopapp.example/scoreRule.html";
    public static final String URL_RECHARGERULE = "http://www.shopapp.example/rechargeRule.html";

    public static final String SAVE_INTEREST_TAG = "save_interest_tag";
    public static final String CHECK_INTEREST_TAG = "check_interest_tag";

    public static final String VIDEO_DETAIL_TWO_TYEE_GUIDE = "video_detail_two_tyee_guide";
    public static final String VIDEO_DETAIL_TRANSINFO_SCENEID = "video_detail_transinfo_sceneid";
    public static final String VIDEO_DETAIL_ID = "video_detail_id";
    public static final String VIDEO_DETAIL_TASK_PROGRESS = "video_detail_task_progress";

    /**
     * The rule-page addresses below are non-final, unlike those above, so they can be replaced at
     * run time.
     */
    public static String VIDEO_DETAIL = "video_detail";
    public static String NOTICE_URL = "http://www.shopapp.example/liveAnswerRule.html";
    public static String GAME_NOTICE_URL = "http://www.shopapp.example/gameAnswerRule.html";
    public static String GAME_CROP_PRICE_URL = "http://www.shopapp.example/liveAnswerforBargainRule.html";
    public static String PLAY_CARD_NOTICE_URL = "http://www.shopapp.example/gameAnswerforLuckyCardRule.html";
    public static String GUESS_BALL_NOTICE_URL = "http://www.shopapp.example/gameAnswerforGuessBallRule.html";



    /**
     * The _TEST variant has the same query string on a different host. Choosing between them is
     * left to the caller.
     */
    public static final String MALL_LOGOUT = "https://mall.videomall.example/app/api.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=account.logout&orderhide=1";
    public static final String MALL_LOGOUT_TEST = "https://test.mall.shopapp.example/app/api.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=account.logout&orderhide=1";

    /**
     * The three not-interested keys are separate, so each content type keeps its own list.
     */
    public static final String HERBAGECOLLECTION_NOINTEREST = "herbagecollection_nointerest";
    public static final String VIDEO_NOINTEREST = "video_nointerest";
    public static final String SMAILVIDEO_NOINTEREST = "smailvideo_nointerest";

    public static final String WEB_REFRESH_GAME_TAB_TYPE = "web_refresh_game_tab_type";
    public static final String STATEMENT_DIALOG_QQ = "statement_dialog_qq";

    //nps调查问卷的数据
    public static final String NPS_POP = "nps_pop";
    /**
     * NPS_POP and NPS_DATA are separate keys, one for the popup state and one for the survey data.
     */
    public static final String NPS_DATA = "nps_data";
    /**
     * TV_BOFANG_NUMBER's value is upper case while TV_NAME's is lower case. Each must be matched
     * exactly.
     */
    public static final String TV_BOFANG_NUMBER = "TV_BOFANG_NUMBER";
    public static final String TV_NAME = "tv_name";
    public static final String WEB_VIEW_CLEAR_COOKIE = "web_view_clear_cookie";



    //退货商家，联系客服
    public static final String cancat_to_seller_url = "https://kf.videomall.example/index/index/chat?group=1&avatar=https://static.videomall.example/images/avatar.jpg";


    /**
     * Together with apperrorMsg and apperrorActivity, these keys use their own field names as
     * values.
     */
    public static final String ACTIVITY ="activity";
    public static final String apperrorMsg ="apperrorMsg";
    public static final String apperrorActivity ="apperrorActivity";


    /**
     * Each mall address has a _test twin with the same query but a different host. In this pair
     * and the two that follow, the test address also uses http instead of https.
     */
    public static final String mallOrderListUrl ="https://mall.videomall.example/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=order&orderhide=1";
    public static final String mallOrderListUrl_test ="http://test.mall.shopapp.example/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=order&orderhide=1";

    public static final String mallCouponListUrl ="https://mall.videomall.example/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=sale.coupon.my&orderhide=1";
    public static final String mallCouponListUrl_test ="http://test.mall.shopapp.example/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=sale.coupon.my&orderhide=1";


    public static final String mallAddressListUrl ="https://mall.videomall.example/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=member.address&orderhide=1";
    public static final String mallAddressListUrl_test ="http://test.mall.shopapp.example/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=member.address&orderhide=1";

    public static final String IMAGE_HEAD_NAME = "image_head_name";
    public static final String TITLE = "title";

    /**
     * Both home addresses use http, unlike the order, coupon and address pairs above.
     */
    public static final String mallhomeurl ="http://mall.videomall.example/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&orderhide=1";
    public static final String mallhomeurl_test ="http://test.mall.shopapp.example/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&orderhide=1";

    /**
     * Non-final, unlike the other mall addresses, so the new home page address can be replaced at
     * run time.
     */
    public static String mallnewhomeurl ="https://mall.videomall.example/newindex.html";
    public static String mallnewhomeurl_test ="https://test.mall.shopapp.example/newindex.html";

    /**
     * Its comment names WIFI and 4G as the network types, but nothing here restricts the stored
     * value to them.
     */
    public static final String NETWORK_TYPE = "network_type";//WIFI 和 4G
    public static final String INTERESTING_TAG_DATA = "interesting_tag_data";
    public static final String INTESETING_TAG_LIST = "inteseting_tag_list";

    public static final String TOTAL = "total";
    /**
     * COMING's value is "type", not "coming". Code reading it must use "type".
     */
    public static final String COMING = "type";

    /**
     * Holds the data value "1", not a key name. It must be compared with equals as a String.
     */
    public static final String SIGN_DATA_ID = "1";
    public static final String VODEPLAY_VIDEO_URL = "vodeplay_video_url";
    /**
     * The push and interest keys below are independent. Each names its own switch or state.
     */
    public static final String PERSONALIZED_PUSH = "personalized_push";
    public static final String NOTIFY_INTERESTING_SHOW = "notify_interesting_show";
    public static final String PUSH_TASK = "push_task";
    public static final String COPY_TBK_PROD_SEARCH = "copy_tbk_prod_search";
    public static final String TAB_HOME_TUIJIAN_BANNER = "tab_home_tuijian_banner";

}
