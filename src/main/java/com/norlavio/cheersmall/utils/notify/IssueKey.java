package com.norlavio.cheersmall.utils.notify;

/**
 * Event keys handed to OnDataChangeObserver.onDataChanged. A constant only names an event. The
 * payload travels separately as the Object value, so its type must be agreed per key between the
 * sender and the observer.
 */
public enum IssueKey {
    KEY_LOGIN_HUANXIN_CHANGYAN,//登陆成功和登出成功
    KEY_SEND_REPLY_COMMENT,//发表评论和回复成功
    KEY_SEND_SUCCESS_COMMENT,//发表评论成功后，发送消息，刷新列表和马上发表评论成功
    KEY_SMALLVIDEO_NOINEREST,//列表减少了几条小视频数据
    KEY_SMALLVIDEO_REFRESH_DATA,//小视频上传成功
    KEY_VIDEO_DEITAL_SHARE,//视频详情分享
    /**
     * The ONE and TWO variants are distinct constants. An observer matching one of them does not
     * receive the other.
     */
    KEY_VIDEO_DEITAL_ONE_ATTEN_KEY,//视频详情关注
    KEY_VIDEO_DEITAL_TWO_ATTEN_KEY,//视频详情关注
    KEY_VIDEO_DEITAL_ONE_COLLECTION_KEY,//视频详情收藏
    KEY_VIDEO_DEITAL_GOOD_TO_NOMAL_COLLECTION_KEY,//视频详情中,内容从优质转成普通
    KEY_VIDEO_DEITAL_NEW_COLLECTION_KEY,//视频详情新的收藏交互
    KEY_VIDEO_DEITAL_NEW_DOWN_KEY,//视频详情新的下载交互
    KEY_VIDEO_DEITAL_NEW_FULLSCREEN_ATTION_AUTHOR_KEY,//在全屏下关注或取消关注
    KEY_HERBAGECOLLECTIONDETAIL_KEY,//拔草收藏
    KEY_SEND_SMALL_VIDEO_SUCCESS_COMMENT,//小视频评论成功
    KEY_SMALL_VIDEO_SEND_REPLY_COMMENT,//小视频回复成功
    KEY_TAB_HOME_SHARE,//H5添加分享事件
    KEY_MYCOLLECTOIN_SHARE,
    KEY_CHEERTRIP_SHARE,
    KEY_UPLOAD_BUY_SHOW,//上传买家秀
    KEY_REFRESH_FUHUOMA,//刷新复活码
    KEY_WRITE_ADVANCE,//直播间isClickWriteAdvance
    KEY_CHATBOTTOMAREA_KEYBORED_CLOSE,//首页キーボグード关闭消息
    KEY_LIVE_REFRESH_FUHUOMA,//直播复活码还剩余多少
    KEY_ASPECTRATIO_SIZE,//点击视频
    KEY_IJKVIDEOVIEW_LONG_CLICK,//弹出对话框初始ijkview
    KEY_REFRESH_LIVEACTIVITY,//刷新直播页面
    KEY_USE_FUHUOKA,//使用复活卡
    KEY_NO_QUALIFICATION_COUPON,//没有复活资格
    KEY_LIVE_NOTIFY_FUHUOKA_NUMBER,//有多少张复活卡
    KEY_TO_WEBVIEWACITIVYT,//跳转到WebViewAcitiviyt里面进行取货
    KEY_REFRESH_DATA,//刷新购物车的结算按钮
    KEY_NEW_CHAT_DATA,//直播聊天室需要显示的东西
    KEY_VIDEO_CATEGORY,//视频
    KEY_RESURRECTION_WRITE,//直播提交复活资料
    KEY_REFRESH_LIVE_DATA,//刷新直播
    KEY_REFRESH_GAME_LIVE_DATA,//刷新竞猜直播
    KEY_BACK_TOP_RECYLE,//返回list
    KEY_RECOMMENT_REFRESH_DATA_KEY,//刷新直播页面顶部列表和底部列表消息
    KEY_NOREASON_KEY,//直播间取消复活资格
    KEY_CHEERNOREASON_KEY,//cheerCoin不足
    KEY_SMAILVIDEOQXCOLLECTION_KEY,//销毁 FullscreenContainer
    KEY_LIFEVIDEO_KEY,//红包结束直播间跳转生活视频
    KEY_SMAILVIDEO_SX,//解决直播间小视频界面刷新的问题
    KEY_VIP_RECHARGE,//直播间小视频相关充值
    KEY_REFRESH_CREDIT_GOLD,
    KEY_RECHANGE_FIRSTVIP,//首次打开vip推荐详情页面
    KEY_LIVE_PRE_SHARE,//分享
    KEY_MODIFY_ACCOUNT_REFRESH,//修改用户信息后刷新
    KEY_RELEASE_COLLECTION_DELETE_POP,//删除PopUpWindow
    KEY_REFRESH_COLLECTION_DATA,//刷新收藏页面1
    KEY_SMAILVIDOREFRESH_COLLECTION_DATA,//刷新收藏页面
    /**
     * From here on, names drop the KEY_ prefix. The prefix carries no meaning, so match on the
     * constant itself and not on its name.
     */
    USER_TOKEN_FAIL,//token过期
    VIEW_PAGER_NOTIFY,//滚动的通知
    APP_UPDATE_KEY,//更新应用key
    NEW_GUIDE_PAY_SUCCESS_KEY,//新手引导最后一次请求购买或是完成新手引导任务
    GOTO_TASK_KEY,//去做任务key,跳转至任务
    CLOSE_NEW_GUIDE_CREDIT_GOU_KEY,//关闭新手第一次购物引导webview
    GET_BOX_CREDIT_SUCCESS_KEY,//盲盒领奖成功key
    KEY_ORDER_DETAIL_ADDRESS,//收货人信息,order_detail_activity
    AUTH_ALY_LOGIN_BACK_KEY,//点击一键登陆的回调

    /**
     * Has no comment of its own; its meaning comes only from the code that sends and handles it.
     */
    GO_TO_SWITCH_VIDEO_KEY,

    ALY_AUTH_PAGE_HOME_LOGIN_SUS_KEY,//一键登录成功，关闭登录弹窗，同时回调支付成功，无论那个页面，在onResume里面进行任务
    ARITICAL_HOT_KEY,//热度排序刷新网络
    ALY_AUTH_PAGE_WEBVIEW_LOGIN_SUS_KEY,//一键登录成功去玩赚页面
    HOME_FULI_TASK_LOGIN_SUS_KEY,//登录成功后去福利任务界面
    JIFEN_LOGIN_SUS_KEY,//登录成功后去玩购物乐园
    HERBAGETASK_READ_KEY,//拔草任务阅读完成
    HERBAGE_WEBVIEW_HEIGHT_KEY,//WebView调整高度
    LOGOUT_KEY,
    GO_TO_GAME_KEY,
    HOME_TAB_REFRESH,//回到顶部刷新0.首页直播小视频类型统一可以下拉刷新
    HOME_TAB_REFRESH_COMPLETE,//完成刷新0
    HOME_SMALL_TAB_REFRESH_COMPLETE,//完成刷新1
    VIDEODETAIL_GOOD_KEY,//视频详情显示，毁掉，通知刷新内容
    HOME_TAB_REFRESH_START_ANIMATION,//首页播放刷新动画
    KEY_REFRESH_VIDEO,//视频详情下面的刷新视频
    SHAREHORIZONTALRELATIVELAYOUT_SHARE_KEY,//分享按分享平台类型
    CHEERS_TRIP_AUTHOR_ATTENT_SEARCH_ACCOUNT_KEY,//关注或修改关注
    HOME_LIST_SLIDE_KEY,//停止刷新（结束自动刷新动画）
    HOME_SMALL_VIDEO_ATTENT_AUTHOR_KEY,//小视频详情中，作者关注状态

}
