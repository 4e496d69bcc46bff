/*
 * Static factory methods that build typed network requests for the shop, video, live-game,
 * task-center and account screens, each pairing a response class with an endpoint and a set of
 * parameters. Most methods copy their arguments into a fresh map and hand it to one of several
 * Utils helpers, which return a RequestBuilder that the caller must still execute with a
 * ResponseCallback. A few construct Post, Get or FileUpload builders directly, so their parameters
 * are exactly the ones added in place. A small group executes requests themselves and either
 * ignores the outcome or shows a toast. checkVersion stores the server's session id and several
 * page addresses in AppFlagStore and CacheHelper, and the report senders read that session id
 * back, so checkVersion has to succeed before any report goes out.
 */
package com.norlavio.cheersmall.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.staticconfig.entity.StaticConfigData;
import com.norlavio.cheersmall.ui.ad.entity.NewGiftData;
import com.norlavio.cheersmall.ui.ad.entity.WelcomeAd2Result;
import com.norlavio.cheersmall.ui.address.entity.AddressArea;
import com.norlavio.cheersmall.ui.address.entity.AddressListResult;
import com.norlavio.cheersmall.ui.address.entity.AddressSubmitResult;
import com.norlavio.cheersmall.ui.comment.entity.CommentAddData;
import com.norlavio.cheersmall.ui.comment.entity.CommentCenterData;
import com.norlavio.cheersmall.ui.comment.entity.CommentDetailData;
import com.norlavio.cheersmall.ui.comment.entity.CommentOrderListData;
import com.norlavio.cheersmall.ui.comment.entity.CommentStatisticsData;
import com.norlavio.cheersmall.ui.comment.entity.GoodsCommentData;
import com.norlavio.cheersmall.ui.comment.entity.GoodsCommentImagesData;
import com.norlavio.cheersmall.ui.commodity.entity.EnoughDiscount;
import com.norlavio.cheersmall.ui.commodity.entity.EnoughGoods;
import com.norlavio.cheersmall.ui.coupon.entity.CouponContentResult;
import com.norlavio.cheersmall.ui.coupon.entity.CouponResultBean;
import com.norlavio.cheersmall.ui.coupon.entity.CouponTitleResult;
import com.norlavio.cheersmall.ui.coupon.entity.GetCouponResult;
import com.norlavio.cheersmall.ui.couponnew.entity.NewCouponResult;
import com.norlavio.cheersmall.ui.detail.entity.AddCommentResult;
import com.norlavio.cheersmall.ui.detail.entity.AddCommentStatusResult;
import com.norlavio.cheersmall.ui.detail.entity.AppShareResult;
import com.norlavio.cheersmall.ui.detail.entity.ArticleResult;
import com.norlavio.cheersmall.ui.detail.entity.CommentNumResult;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.ui.detail.entity.CommentStatusResult;
import com.norlavio.cheersmall.ui.detail.entity.ContentBaseResult;
import com.norlavio.cheersmall.ui.detail.entity.ContentResult;
import com.norlavio.cheersmall.ui.detail.entity.PublicBaseResult;
import com.norlavio.cheersmall.ui.detail.entity.RecordTaskResult;
import com.norlavio.cheersmall.ui.detail.entity.ResponseHuanXinInfo;
import com.norlavio.cheersmall.ui.detail.entity.VersionResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoArticleResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailPrudcutResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailShowOneResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailVideoResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoStatusResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoTaskDataReuslt;
import com.norlavio.cheersmall.ui.feedback.entity.FeedResult;
import com.norlavio.cheersmall.ui.follow.entity.FansInfo;
import com.norlavio.cheersmall.ui.follow.entity.FollowInfo;
import com.norlavio.cheersmall.ui.game.entity.AnswerResultBean;
import com.norlavio.cheersmall.ui.game.entity.BallBetResult;
import com.norlavio.cheersmall.ui.game.entity.CardBetResult;
import com.norlavio.cheersmall.ui.game.entity.CardResultInfo;
import com.norlavio.cheersmall.ui.game.entity.GameLiveShareInfo;
import com.norlavio.cheersmall.ui.game.entity.GuessBallResult;
import com.norlavio.cheersmall.ui.game.entity.GuessResultInfo;
import com.norlavio.cheersmall.ui.game.entity.IntegralRecordInfo;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyResultData;
import com.norlavio.cheersmall.ui.game.entity.LiveGameBean;
import com.norlavio.cheersmall.ui.game.entity.PlayLuckyCardInfo;
import com.norlavio.cheersmall.ui.game.entity.QuestionDetailResultData;
import com.norlavio.cheersmall.ui.home.JudgeUserResult;
import com.norlavio.cheersmall.ui.home.entity.AbTest;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.ui.home.entity.HomeTopBannerResult;
import com.norlavio.cheersmall.ui.home.entity.HtmlTaskListResult;
import com.norlavio.cheersmall.ui.home.entity.JoinGameResult;
import com.norlavio.cheersmall.ui.home.entity.JoinLiveGameResult;
import com.norlavio.cheersmall.ui.home.entity.JudeCommandResult;
import com.norlavio.cheersmall.ui.home.entity.LifeVideoTabResult;
import com.norlavio.cheersmall.ui.home.entity.MineBannerResult;
import com.norlavio.cheersmall.ui.home.entity.NewSmaliVideoResult;
import com.norlavio.cheersmall.ui.home.entity.NoReasonResult;
import com.norlavio.cheersmall.ui.home.entity.NpsResult;
import com.norlavio.cheersmall.ui.home.entity.OnlinethemeResult;
import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.ui.home.entity.RecommendFloatAdResult;
import com.norlavio.cheersmall.ui.home.entity.RecommentHintLoginResult;
import com.norlavio.cheersmall.ui.home.entity.SignDayResult;
import com.norlavio.cheersmall.ui.home.entity.SmallVideoTabResult;
import com.norlavio.cheersmall.ui.home.entity.TaskStatusResult;
import com.norlavio.cheersmall.ui.home.entity.UpAppResult;
import com.norlavio.cheersmall.ui.home.entity.VerticalVideoResult;
import com.norlavio.cheersmall.ui.home.entity.VideoBarrageReuslt;
import com.norlavio.cheersmall.ui.home.entity.VideoCategoryResult;
import com.norlavio.cheersmall.ui.home.entity.VideoCategoryTwoResult;
import com.norlavio.cheersmall.ui.home.entity.VideoCollectionResult;
import com.norlavio.cheersmall.ui.home.entity.VideoListCategoryResult;
import com.norlavio.cheersmall.ui.home.entity.WelfareResult;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoCouponBean;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoShareBean;
import com.norlavio.cheersmall.ui.live.bean.LiveProofBean;
import com.norlavio.cheersmall.ui.live.bean.MidifyResurrectCardBean;
import com.norlavio.cheersmall.ui.live.bean.ModifyLiveCardBean;
import com.norlavio.cheersmall.ui.live.bean.ModifyLiveQuestionAnswerBean;
import com.norlavio.cheersmall.ui.live.bean.ResponseCommon;
import com.norlavio.cheersmall.ui.live.bean.ResurrectCardBean;
import com.norlavio.cheersmall.ui.login.entity.LoginNewResult;
import com.norlavio.cheersmall.ui.login.entity.LoginResult;
import com.norlavio.cheersmall.ui.login.entity.SubmitInvitationResult;
import com.norlavio.cheersmall.ui.login.entity.ValidateCodeResult;
import com.norlavio.cheersmall.ui.login.entity.VerifyOneLoginResult;
import com.norlavio.cheersmall.ui.message.entity.MessageCenterList;
import com.norlavio.cheersmall.ui.message.entity.MessageCenterRedPoint;
import com.norlavio.cheersmall.ui.message.entity.MessageCenterType;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.mine.entity.AcctCancelResult;
import com.norlavio.cheersmall.ui.mine.entity.AddressResult;
import com.norlavio.cheersmall.ui.mine.entity.CouponsResult;
import com.norlavio.cheersmall.ui.mine.entity.ExchangeRecordResult;
import com.norlavio.cheersmall.ui.mine.entity.RechargeRecordResult;
import com.norlavio.cheersmall.ui.mine.entity.RevokeAcctCancelResult;
import com.norlavio.cheersmall.ui.mine.entity.UploadResult;
import com.norlavio.cheersmall.ui.mine.entity.UserInfoResult;
import com.norlavio.cheersmall.ui.myorder.dialog.OrderCountResult;
import com.norlavio.cheersmall.ui.myorder.entity.ExpressInfo;
import com.norlavio.cheersmall.ui.myorder.entity.LogisticsInfo;
import com.norlavio.cheersmall.ui.myorder.entity.MyOrderResult;
import com.norlavio.cheersmall.ui.myorder.entity.OrderDetailInfo;
import com.norlavio.cheersmall.ui.myorder.entity.RefundHistoryInfo;
import com.norlavio.cheersmall.ui.myorder.entity.RefundInfo;
import com.norlavio.cheersmall.ui.orderdetail.entity.FirstPayData;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderCreateResult;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailCouponResult;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailResult;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderGiftBean;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderPayResult;
import com.norlavio.cheersmall.ui.point.entity.NewPointDetail;
import com.norlavio.cheersmall.ui.point.entity.PointDetail;
import com.norlavio.cheersmall.ui.poster.entity.PosterResultData;
import com.norlavio.cheersmall.ui.product.entity.CartCount;
import com.norlavio.cheersmall.ui.product.entity.ProdCouponResultBean;
import com.norlavio.cheersmall.ui.product.entity.ProductDetailResult;
import com.norlavio.cheersmall.ui.productfeatured.entity.ProductFeaturedResult;
import com.norlavio.cheersmall.ui.productsearch.entity.ProductSearchInfo;
import com.norlavio.cheersmall.ui.productsearch.entity.ProductSpectInfo;
import com.norlavio.cheersmall.ui.productsearch.entity.TbKProductSearchInfo;
import com.norlavio.cheersmall.ui.recharge.entity.ExChangeResult;
import com.norlavio.cheersmall.ui.recharge.entity.NewRechargeInfo;
import com.norlavio.cheersmall.ui.recharge.entity.PayCenterRechargeResult;
import com.norlavio.cheersmall.ui.search.entity.AccountDataInfo;
import com.norlavio.cheersmall.ui.search.entity.ArticleSearchDataBean;
import com.norlavio.cheersmall.ui.search.entity.AutoProdData;
import com.norlavio.cheersmall.ui.search.entity.CateResultBean;
import com.norlavio.cheersmall.ui.search.entity.CategoryResultData;
import com.norlavio.cheersmall.ui.search.entity.CategorySubResultData;
import com.norlavio.cheersmall.ui.search.entity.GoodsDataInfo;
import com.norlavio.cheersmall.ui.search.entity.HomeHotSearchData;
import com.norlavio.cheersmall.ui.search.entity.HotSearchResult;
import com.norlavio.cheersmall.ui.search.entity.SearchComprehensiveInfo;
import com.norlavio.cheersmall.ui.search.entity.SearchData;
import com.norlavio.cheersmall.ui.search.entity.SearchTipInfo;
import com.norlavio.cheersmall.ui.search.entity.SearchVideoInfo;
import com.norlavio.cheersmall.ui.shop.entity.CheckUserToken;
import com.norlavio.cheersmall.ui.shop.entity.CopyTbkResult;
import com.norlavio.cheersmall.ui.shop.entity.GuessProdData;
import com.norlavio.cheersmall.ui.shop.entity.SecKillRefreshData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.ui.shoppingcar.entity.CarAddResult;
import com.norlavio.cheersmall.ui.shoppingcar.entity.ShoppingCarResult;
import com.norlavio.cheersmall.ui.splash.entity.InterestDataInfo;
import com.norlavio.cheersmall.ui.splash.entity.PushDataInfo;
import com.norlavio.cheersmall.ui.splash.entity.StartpageAdResult;
import com.norlavio.cheersmall.ui.splash.entity.UserPushDataInfo;
import com.norlavio.cheersmall.ui.splash.entity.WelcomeAdResult;
import com.norlavio.cheersmall.ui.splash.entity.YXOutAdvResultData;
import com.norlavio.cheersmall.ui.taobaoorder.entity.TaobaoOrderBindResult;
import com.norlavio.cheersmall.ui.taobaoorder.entity.TaobaoOrderResult;
import com.norlavio.cheersmall.ui.task.entity.GetBoxCreditResult;
import com.norlavio.cheersmall.ui.task.entity.IntegralToDoubleResult;
import com.norlavio.cheersmall.ui.task.entity.TaskAdData;
import com.norlavio.cheersmall.ui.task.entity.TaskDetailListResult;
import com.norlavio.cheersmall.ui.task.entity.TaskListInfo;
import com.norlavio.cheersmall.ui.task.entity.TaskResultData;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterHome;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterList;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterProductList;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignList;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignResult;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanComponents;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSchedule;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterTaskRule;
import com.norlavio.cheersmall.ui.vod.entity.CarouselInfo;
import com.norlavio.cheersmall.ui.vod.entity.ViewNumBean;
import com.norlavio.cheersmall.ui.vod.entity.VodCouponInfo;
import com.norlavio.cheersmall.ui.vod.entity.VodProdInfo;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.response.ApiResponse;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.FileUploadRequestBuilder;
import com.norlavio.net.request.builder.GetRequestBuilder;
import com.norlavio.net.request.builder.PostRequestBuilder;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and no instance state; every member is static. Methods that build their own
 * parameter map create a fresh one per call, so two builders never share one of those maps.
 */
public class ParamsApi {

    /**
     * Differs from joinGame below only in case and result type: same gameId key and the same short
     * path, but the reply is parsed as JoinGameResult instead of the generic ApiResponse. Java
     * tells the two apart only by that case difference, so pick by the response type the screen
     * reads.
     */
    public static final RequestBuilder<JoinGameResult> JoinGame(String gameId){
        HashMap<String,Object> params = new HashMap<>();
        params.put("gameId",gameId);
        return Utils.getJavaPostMethodRequest(JoinGameResult.class,"joinGame",params);
    }

    /**
     * Unlike joinGameLive, this also sends an int type, which the Object-valued map stores as a
     * boxed Integer, and parses the reply as JoinLiveGameResult.
     */
    public static final RequestBuilder<JoinLiveGameResult> JoinGameLive(String liveId, int type){
        HashMap<String,Object> params = new HashMap<>();
        params.put("liveId",liveId);
        params.put("type",type);
        return Utils.getJavaPostMethodRequest(JoinLiveGameResult.class,"joinGameLive",params);
    }

    /**
     * 账户注销
     */
    public static RequestBuilder<AcctCancelResult> acctCancel(Map<String, Object> params ){
        // Builds a full address at call time from Utils.getDomainForUrl plus a fixed path, instead
        // of passing a short path to the helper. revokeAcctCancel uses the same scheme with a
        // different path, so the two have to change together if the host or the prefix changes.
        String baseurl = Utils.getDomainForUrl("https://api.store.example/api/");
        String urlTmp = baseurl + "/api/v1/user/writeoffremind";

        return Utils.getPostObjMethodRequest(AcctCancelResult.class,urlTmp,params);
    }

    /**
     *添加评论
     */
    public static RequestBuilder<AddCommentResult> addComments(String comment , String parentId , String replyId , String byCommentId,String video_id ){
        // Uses a raw HashMap, so the puts are unchecked; all five values are Strings here. The
        // argument order (comment, parentId, replyId, byCommentId, video_id) differs from the put
        // order, and video_id goes out under the key videoId, so callers have to match arguments
        // by position, not by key name.
        HashMap params=new HashMap();
        params.put("comment",comment);
        params.put("byCommentId",byCommentId);
        params.put("parentId",parentId);
        params.put("replyId",replyId);
        params.put("videoId",video_id);
        return Utils.getJavaPostMethodRequest(AddCommentResult.class,"https://shop.example/api/V3.8/addComment",params);
    }

    /**
     * 添加任务积分
     */
    public static RequestBuilder<PublicBaseResult> addTaskIntegral(String userTaskLevel ){
        // Sends the level string alone; unlike deleteComments, no user id or token is added in
        // this method.
        HashMap params=new HashMap();
        params.put("userTaskLevel",userTaskLevel);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class,"https://shop.example/api/V3.8/addTaskIntegral",params);
    }

    /**
     * The address calls pass the caller's String map straight through with a short path. Required
     * keys are set by the caller, and nothing here adds or checks them.
     */
    public final static RequestBuilder<AddressSubmitResult> addressAdd(Map<String, String> params) {
        return Utils.getPostMethodRequest(AddressSubmitResult.class, "address/add", params);
    }

    /**
     * Deletion parses the generic ApiResponse2 rather than an address type, while add and edit
     * both return AddressSubmitResult.
     */
    public final static RequestBuilder<ApiResponse2> addressDel(Map<String, String> params) {
        return Utils.getPostMethodRequest(ApiResponse2.class, "address/del", params);
    }

    public final static RequestBuilder<AddressSubmitResult> addressEdit(Map<String, String> params) {
        return Utils.getPostMethodRequest(AddressSubmitResult.class, "address/edit", params);
    }

    public final static RequestBuilder<AddressListResult> addressList(Map<String, String> params) {
        return Utils.getPostMethodRequest(AddressListResult.class, "address/list", params);
    }
    /**
     * 开屏广告下载接口
     */
    public static RequestBuilder<YXOutAdvResultData> advOutadvua(Map<String, Object> params) {
        // Goes through getPostObjMethodRequest, so the caller's map may hold non-String values
        // such as numbers.
        return Utils.getPostObjMethodRequest(YXOutAdvResultData.class, "adv/outadvua", params);
    }


    /**
     * 投注竞猜彩球
     *
     * @param subLiveId       子直播间唯一ID
     * @param number          数字
     * @param color           颜色
     * @param groupForNumber  选择哪一组(数字)
     * @param groupForColor   选择哪一组(颜色)
     * @param groupRate       倍率
     */
    public static RequestBuilder<GuessResultInfo> betGuessBall ( String subLiveId, String number, String color, String groupForNumber, String groupForColor, String groupRate ) {
        // All six values are Strings passed through unchanged; the put order is alphabetical by
        // key and has no effect on a HashMap. The eight-argument overload near the end of the
        // class posts to the same endpoint and adds numberRate and colorRate, so when this
        // overload is used those two keys are simply absent.
        HashMap<String, Object> params=new HashMap<String, Object>();
        params.put("color", color);
        params.put("groupForColor", groupForColor);
        params.put("groupForNumber", groupForNumber);
        params.put("groupRate", groupRate);
        params.put("number", number);
        params.put("subLiveId", subLiveId);
        return Utils.getJavaPostMethodRequest(GuessResultInfo.class, "https://shop.example/api/V3.8/betGuessBall", params);
    }

    /*
    投注福袋
     */
    public static RequestBuilder<GuessResultInfo> betLuckyCard ( String subLiveId, String cardIds, String dataRate ) {
        // cardIds is one String, so a bet on several cards needs the caller to join them into the
        // form the server expects. The reply shares GuessResultInfo with the ball bets.
        HashMap<String, Object> params=new HashMap<String, Object>();
        params.put("subLiveId", subLiveId);
        params.put("cardIds", cardIds);
        params.put("dataRate", dataRate);
        return Utils.getJavaPostMethodRequest(GuessResultInfo.class, "https://shop.example/api/V3.8/betLuckyCard", params);
    }

    /**
     * 绑定邀请码
     */
    public static RequestBuilder<ApiResponse2> bindInviter(HashMap<String, String> params) {
        // Takes a concrete HashMap rather than Map, so a caller holding another Map implementation
        // has to copy into a HashMap first.
        return Utils.getPostMethodRequest(ApiResponse2.class, "user/inviter", params);
    }
    /**
     * 买家秀
     */
    public static final void buyerShow(String videoUrl, RadioButton home_recommend_rBtn) {
        // Executes the upload request at once and reports only through a toast anchored on the
        // passed RadioButton; nothing is returned, so the caller cannot react to the outcome.
        requestBuyerShow(videoUrl).execute(new ResponseCallback<PublicBaseResult>() {
            @Override
            public void onRequestSuccess(PublicBaseResult baseResult, String em) {
                // Success needs all three: a non-null result, non-null data, and data.getResult()
                // equal to 1. A reply whose result is 0 or 2, or whose data block is null, still
                // shows the failure toast.
                if(baseResult!=null && baseResult.getData()!=null && baseResult.getData().getResult()==1){
                    ToastUtils.showToast(home_recommend_rBtn,"上传成功!");
                }else{
                    ToastUtils.showToast(home_recommend_rBtn,"上传失败!");
                }
            }
            @Override
            public void onRequestFailure(String code, String msg) {
                // A transport or server failure shows the same text as a rejected upload, so the
                // user sees one message for both cases.
                ToastUtils.showToast(home_recommend_rBtn,"上传失败!");
            }
        });
    }

    /**
     * 验证入口
     */
    public static RequestBuilder<ApiResponse2> captchaVerify(Map<String, String> params) {
        // The caller fills the verification fields; the reply carries only the generic status.
        return Utils.getPostMethodRequest(ApiResponse2.class, "captcha/verify", params);
    }



    /**
     * The cart calls are split by helper: add, count, invalid, list and num use
     * getPostMethodRequest with String maps, while del and select use getRequest with Object maps.
     * A new cart call should follow the helper its closest sibling uses, since each helper builds
     * the request differently.
     */
    public final static RequestBuilder<CarAddResult> cartAdd(Map<String, String> params) {
        return Utils.getPostMethodRequest(CarAddResult.class, "cart/add", params);
    }

    public final static RequestBuilder<CartCount> cartCount(Map<String, String> params) {
        return Utils.getPostMethodRequest(CartCount.class, "cart/count", params);
    }

    public final static RequestBuilder<ShoppingCarResult> cartDel(Map<String, Object> params) {
        // Uses Utils.getRequest and an Object map, unlike most cart calls, and parses the same
        // ShoppingCarResult as list and num.
        return Utils.getRequest(ShoppingCarResult.class, "cart/del", params);
    }

    public final static RequestBuilder<ApiResponse2> cartInvalid(Map<String, String> params) {
        return Utils.getPostMethodRequest(ApiResponse2.class, "cart/invalid", params);
    }

    public final static RequestBuilder<ShoppingCarResult> cartList(Map<String, String> params) {
        // cartList, cartNum and cartDel all parse ShoppingCarResult, so the response class has to
        // fit every one of those replies.
        return Utils.getPostMethodRequest(ShoppingCarResult.class, "cart/list", params);
    }

    public final static RequestBuilder<ShoppingCarResult> cartNum(Map<String, String> params) {
        return Utils.getPostMethodRequest(ShoppingCarResult.class, "cart/num", params);
    }

    public final static RequestBuilder<ShoppingCarResult> cartSelect(Map<String, Object> params) {
        return Utils.getRequest(ShoppingCarResult.class, "cart/select", params);
    }

    /**
     * 检测版本更新
     */
    public static RequestBuilder<UpAppResult> checkUpgradleAppVersion() {

        // The only parameter is the distribution channel name, read through MallApp's application
        // context and sent under the key firm.
        HashMap params=new HashMap<String, Object>();
        params.put("firm", Utils.getChannelName(MallApp.getContext()));
        return Utils.getJavaPostMethodRequest(UpAppResult.class, "https://shop.example/api/V3.8/isUpdateVersion", params);
    }


    /**
     * 检测版本
     */
    public final static void checkVersion() {
        // Executes the version request here and does not keep the builder. A failure leaves every
        // value stored by the last success in place.
        requestVersion().execute(new ResponseCallback<VersionResult>() {
            @Override
            public void onRequestSuccess(VersionResult baseResult, String em) {
                // A null result or null data skips all storing, so earlier values survive an empty
                // reply.
                if (baseResult != null && baseResult.getData() != null) {
                    // The whole reply is serialized with GsonUtil.toJson2 and kept under
                    // version_result_data, which lets a later reader rebuild it without a second
                    // request.
                    AppFlagStore.getInstance().put("version_result_data", GsonUtil.toJson2(baseResult));
                    // globalSessionId is written to both stores only when it is non-empty.
                    // reqesutReport and reqesutNewReport read it from AppFlagStore and send
                    // nothing while it is empty, so this write is what lets reporting start.
                    if(!TextUtils.isEmpty(baseResult.getData().getGlobalSessionId())){
                        AppFlagStore.getInstance().put("globalSessionId", baseResult.getData().getGlobalSessionId());
                        CacheHelper.getInstance().put("globalSessionId", baseResult.getData().getGlobalSessionId());
                    }

                    // Each address field below follows the same rule: written first to
                    // AppFlagStore, then to CacheHelper under the same key, and skipped when null
                    // or empty, since TextUtils.isEmpty covers both. A blank value from the server
                    // therefore never erases one stored earlier.
                    if(!TextUtils.isEmpty(baseResult.getData().getMallHomeUrl())){
                        AppFlagStore.getInstance().put("mall_home_url",baseResult.getData().getMallHomeUrl());
                        CacheHelper.getInstance().put("mall_home_url",baseResult.getData().getMallHomeUrl());
                    }
                    if(!TextUtils.isEmpty(baseResult.getData().getMallOrderListUrl())){
                        AppFlagStore.getInstance().put("mall_order_list_url",baseResult.getData().getMallOrderListUrl());
                        CacheHelper.getInstance().put("mall_order_list_url",baseResult.getData().getMallOrderListUrl());
                    }
                    if(!TextUtils.isEmpty(baseResult.getData().getMallAddressListUrl())){
                        AppFlagStore.getInstance().put("mall_address_list_url",baseResult.getData().getMallAddressListUrl());
                        CacheHelper.getInstance().put("mall_address_list_url",baseResult.getData().getMallAddressListUrl());
                    }
                    if(!TextUtils.isEmpty(baseResult.getData().getMallCouponListUrl())){
                        AppFlagStore.getInstance().put("mall_coupon_list_url",baseResult.getData().getMallCouponListUrl());
                        CacheHelper.getInstance().put("mall_coupon_list_url",baseResult.getData().getMallCouponListUrl());
                    }
                    // The tab title is stored under the key live_sub_title, whose name differs
                    // from the getter, so search for that key when tracing where it is read.
                    if(!TextUtils.isEmpty(baseResult.getData().getTabTitle())){
                        AppFlagStore.getInstance().put("live_sub_title",baseResult.getData().getTabTitle());
                        CacheHelper.getInstance().put("live_sub_title",baseResult.getData().getTabTitle());
                    }
                    if(!TextUtils.isEmpty(baseResult.getData().getMallNewHomeUrl())){
                        AppFlagStore.getInstance().put("mall_new_home_url",baseResult.getData().getMallNewHomeUrl());
                        CacheHelper.getInstance().put("mall_new_home_url",baseResult.getData().getMallNewHomeUrl());
                    }

                    // Unlike the fields above, the share-and-help address is stored without an
                    // emptiness check, so a null or empty value from the server replaces the
                    // previous one in both stores.
                    AppFlagStore.getInstance().put("share_andhelp_url",baseResult.getData().getShareAndHelpUrl());
                    CacheHelper.getInstance().put("share_andhelp_url",baseResult.getData().getShareAndHelpUrl());
                    // showVideoTask goes only to AppFlagStore; CacheHelper never receives it, so
                    // code reading CacheHelper will not find it.
                    AppFlagStore.getInstance().put("showVideoTask",baseResult.getData().getShowVideoTask());

                }

            }

            // Failure is swallowed with no retry. Callers that depend on the session id, such as
            // reqesutReport, find it still empty and call checkVersion again on their next
            // attempt.
            @Override
            public void onRequestFailure(String code, String msg) {

            }
        });
    }

    /**
     * 添加评论
     */
    public static RequestBuilder<CommentAddData> comment_add(Map<String, Object> params) {
        // Separate from addComments: this one posts a map the caller built, through
        // getPostObjMethodRequest, and parses CommentAddData.
        return Utils.getPostObjMethodRequest(CommentAddData.class, "comment/add", params);
    }


    /**
     * 评论详情
     */
    public static RequestBuilder<CommentDetailData> comment_detail(Map<String, Object> params) {
        // No keys are added here; the comment id and any paging are up to the caller's map.
        return Utils.getPostObjMethodRequest(CommentDetailData.class, "comment/detail", params);
    }


    /**
     * Exchanging in either direction, to points or to gold, returns only the generic ApiResponse2
     * status, so a screen has to refetch balances or the history list to show the new amounts.
     */
    public final static RequestBuilder<ApiResponse2> creditExchangeCredit(Map<String, String> params) {
        return Utils.getPostMethodRequest(ApiResponse2.class, "credit/exchange/credit", params);
    }

    public final static RequestBuilder<ApiResponse2> creditExchangeGold(Map<String, String> params) {
        return Utils.getPostMethodRequest(ApiResponse2.class, "credit/exchange/gold", params);
    }

    /**
     * The exchange history, the ratio and the credit list each parse their own result type, though
     * all three take the same kind of String map.
     */
    public final static RequestBuilder<ExchangeRecordResult> creditExchangeList(Map<String, String> params) {
        return Utils.getPostMethodRequest(ExchangeRecordResult.class, "credit/exchange/list", params);
    }

    public final static RequestBuilder<ExChangeResult> creditExchangeRatio(Map<String, String> params) {
        return Utils.getPostMethodRequest(ExChangeResult.class, "credit/exchange/ratio", params);
    }

    public final static RequestBuilder<NewPointDetail> creditList(Map<String, String> params) {
        return Utils.getPostMethodRequest(NewPointDetail.class, "credit/list", params);
    }

    /**
     * 删除评论
     */
    public static RequestBuilder<ContentResult> deleteComments(String commentId) {
        // Explicitly adds the user id and the user token (getUserToken, not getToken) next to the
        // comment id; likeComments builds its map the same way.
        HashMap params=new HashMap();
        params.put("commentId", commentId);
        params.put("userId", Utils.getUserId());
        params.put("userToken", Utils.getUserToken());
        return Utils.getJavaPostMethodRequest(ContentResult.class,"https://shop.example/api/V3.8/deleteComment",params);
    }
    /**
     * 删除订单
     */
    public static RequestBuilder<ApiResponse2> deleteMyOrderData (Map<String,Object> params) {
        // Posts to the order/deleted path with an Object map and parses only the status.
        return Utils.getPostObjMethodRequest(ApiResponse2.class, "order/deleted", params);
    }

    /**
     * 取消收藏视频
     */
    public final static RequestBuilder<PublicBaseResult> deleteVideoCollection( String ids) {
        // ids is a single String, so removing several videos in one call needs the caller to join
        // them. requestCollectVideo with flag false is a separate per-video route.
        HashMap params=new HashMap();
        params.put("ids",ids);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class,"deleteVideoCollections",params);
    }

    /**
     * 店铺满金额优惠设置
     */
    public static RequestBuilder<EnoughDiscount> enoughDiscountSet (Map<String,Object> params) {
        // Discount settings and the qualifying goods list both take a caller-built Object map and
        // use getPostObjMethodRequest.
        return Utils.getPostObjMethodRequest(EnoughDiscount.class, "enough/discount/set", params);
    }
    /**
     * 店铺满金额商品
     */
    public static RequestBuilder<EnoughGoods> enoughGoods (Map<String,Object> params) {
        return Utils.getPostObjMethodRequest(EnoughGoods.class, "enough/goods", params);
    }

    /**
     * 每日签到签到积分新接口
     */
    public static RequestBuilder<SignDayResult> everyDaySignNew() {
        // Passes null as the parameter map, as do several other no-argument calls here, so the
        // helper has to accept a null map.
        return Utils.getJavaPostMethodRequest(SignDayResult.class,"https://shop.example/api/V3.8/everyDaysignNew",null);
    }

    public final static RequestBuilder<ExpressInfo> express(Map<String, String> params) {
        // Caller supplies the map; the reply is parsed as ExpressInfo, separate from the
        // LogisticsInfo returned by orderExpress.
        return Utils.getPostMethodRequest(ExpressInfo.class, "express", params);
    }
    /**
     * 足球直播预约
     */
    public final static RequestBuilder<PublicBaseResult> gameLiveOrder(int liveid) {
        // The int liveId is boxed to an Integer in the raw map, whereas most live calls here put
        // liveId as a String.
        HashMap params=new HashMap();
        params.put("liveId",liveid);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class,"liveOrder",params);
    }


    public final static RequestBuilder<AddressResult> getAddress(String parentId) {
        // Builds a PostRequestBuilder directly rather than through a Utils helper, so its
        // parameters are exactly those added here: parentId alone. The raw RequestBuilder variable
        // is returned as the typed builder through an unchecked conversion.
        RequestBuilder builder = new PostRequestBuilder<AddressResult>(AddressResult.class, "https://shop.example/api/V3.8/getAddress");
        builder.addParam("parentId", parentId);
        return builder;
    }

    /**
     * 商城广告
     */
    public final static RequestBuilder<ShopAdResult> getAdvList(Map<String, String> params) {
        // Advertisement list for the shop, parsed as ShopAdResult; keys come from the caller.
        return Utils.getPostMethodRequest(ShopAdResult.class, "adv/list", params);
    }

    /**
     * type is the only parameter and picks which share content the server returns.
     */
    public final static RequestBuilder<AppShareResult> getAppShareInfo(String type) {
        HashMap params=new HashMap();
        params.put("type",type);
        return Utils.getJavaPostMethodRequest(AppShareResult.class, "https://shop.example/api/V3.8/appShareInfo", params);
    }


    /**
     * 获取省市区
     */
    public final static RequestBuilder<AddressArea> getArea(Map<String, String> params) {
        // Province, city and district lookups share this one call; the caller's map chooses the
        // level.
        return Utils.getPostMethodRequest(AddressArea.class, "area", params);
    }


    /**
     * Shares the LiveInfoBean result with getLiveInfo, but posts to a separate bargain endpoint by
     * full URL rather than a short path.
     */
    public static RequestBuilder<LiveInfoBean> getBargainLiveInfo(String liveId) {
        HashMap params=new HashMap();
        params.put("liveId", liveId);
        return Utils.getJavaPostMethodRequest(LiveInfoBean.class, "https://shop.example/api/V3.8/getBargainLiveInfo", params);
    }

    /**
     * 获取订单礼品卡信息
     */
    public static RequestBuilder<OrderGiftBean> getCardMyData (Map<String,String> params) {
        // Posts to order/giftcard; the order identifier is expected in the caller's map.
        return Utils.getPostMethodRequest(OrderGiftBean.class, "order/giftcard", params);
    }

    /**
     * 根据购物车选项获取优惠券数据
     */
    public final static RequestBuilder<ProdCouponResultBean> getCartCouponUsable(Map<String, Object> params) {
        // Same helper, path and result type as getCouponUsable, so the two differ only in name.
        return Utils.getRequest(ProdCouponResultBean.class,"coupon/usable", params);
    }

    /**
     * 获取商品分类列表
     */
    public static RequestBuilder<CateResultBean> getCategoryLevelsData (Map<String,String> params) {
        // The three category calls use getPostRequestByUrl with a full store-host URL rather than
        // a short path, so a host change has to be made in all three.
        return Utils.getPostRequestByUrl(CateResultBean.class,"https://api.store.example/api/category/t_levels", params);
    }

    /**
     * 获取一级分类列表
     */
    public static RequestBuilder<CategoryResultData> getCategoryListData(Map<String,String> params) {
        return Utils.getPostRequestByUrl(CategoryResultData.class,"https://api.store.example/api/category/list", params);
    }


    /**
     * 根据一级分类获取二级分类
     */
    public static RequestBuilder<CategorySubResultData> getCategorySubclassData (Map<String,String> params) {
        return Utils.getPostRequestByUrl(CategorySubResultData.class,"https://api.store.example/api/category/subclass", params);
    }

    /**
     * 获取视频评论数量接口
     */
    public final static RequestBuilder<CommentNumResult> getCommentCount( String videoId) {
        // The video id is the only key; the count comes back in CommentNumResult.
        HashMap params=new HashMap();
        params.put("videoId",videoId);
        return Utils.getJavaPostMethodRequest(CommentNumResult.class,"getCommentCount",params);
    }

    /**
     * 获取评论
     * @param pageIndex 页码
     * @param parentId 评论id
     * @param videoId 视频id
     */
    public static RequestBuilder<CommentResult> getComments(int pageIndex, String parentId, String videoId) {
        // pageIndex goes in as a boxed Integer while pageSize is the String "10", so the map mixes
        // value types; getPersonalComment uses the same fixed size.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        params.put("pageSize","10");
        params.put("parentId",parentId);
        params.put("videoId",videoId);
        return Utils.getJavaPostMethodRequest(CommentResult.class,"https://shop.example/api/V3.8/getComments",params);
    }

    /**
     * 综合搜索
     */
    public static RequestBuilder<SearchComprehensiveInfo> getComprehensiveSearch(String word, String pageIndex) {
        // One of several search calls sent by GET to the separate search host through
        // getJavaGetMethodRequest; pageIndex arrives here as a String, unlike the int pages of the
        // feed calls.
        HashMap params=new HashMap();
        params.put("word",word);
        params.put("pageIndex",pageIndex);

        return Utils.getJavaGetMethodRequest(SearchComprehensiveInfo.class, "https://videosearch.shop.example/openSearch/indexSearchAll", params);

    }

    public static RequestBuilder<VideoArticleResult> getContentMoreList(String id, String videoType, String pageIndex) {
        // Adds the current user id from Utils.getUserId next to the content id, type and page, all
        // as Strings.
        HashMap params=new HashMap();
        params.put("id",id);
        params.put("videoType",videoType);
        params.put("pageIndex",pageIndex);
        params.put("userId",Utils.getUserId());
        return Utils.getJavaPostMethodRequest(VideoArticleResult.class,"https://shop.example/api/V3.8/contentMoreList",params);
    }

    /**
     * 获取优惠券的标题
     */
    public final static RequestBuilder<CouponTitleResult> getCouponCategory() {
        // Puts the token from Utils.getToken by hand under the key token; getStartpageAd, getTtadd
        // and getUserDetail build their maps the same way.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        return Utils.getPostMethodRequest(CouponTitleResult.class, "coupon/category", params);
    }

    /**
     * 兑换优惠券
     */
    public static RequestBuilder<ApiResponse2> getCouponExchangeData(Map<String, String> params) {
        // Exchange result is status only; the caller's map carries the exchange code.
        return Utils.getPostMethodRequest(ApiResponse2.class, "coupon/exchange", params);
    }


    /**
     * 获取优惠券列表
     */
    public final static RequestBuilder<CouponContentResult> getCouponList(Map<String, String> params) {
        // Posts to the same coupon/list path as getNewCouponList but parses CouponContentResult,
        // so the reply has to fit whichever class the caller picks.
        return Utils.getPostMethodRequest(CouponContentResult.class, "coupon/list", params);
    }

    /**
     * 领取优惠券
     */
    public final static RequestBuilder<GetCouponResult> getCouponReceive(Map<String, String> params) {
        // Receiving a coupon returns GetCouponResult; the coupon id is in the caller's map.
        return Utils.getPostMethodRequest(GetCouponResult.class, "coupon/receive", params);
    }

    /**
     * 优惠券可用列表
     */
    public final static RequestBuilder<ProdCouponResultBean> getCouponUsable(Map<String, Object> params) {
        // Uses getRequest with an Object map, like getCartCouponUsable, and parses
        // ProdCouponResultBean.
        return Utils.getRequest(ProdCouponResultBean.class,"coupon/usable", params);
    }

    public final static RequestBuilder<CouponsResult> getCouponsCount() {
        // The endpoint comes from ApiConfig rather than a literal, as for several user and feed
        // calls, so it is changed there; no parameters are sent.
        return Utils.getJavaPostMethodRequest(CouponsResult.class, ApiConfig.userCouponsCountApi,null);
    }

    /**
     * 获取视频充值免广告
     */
    public static RequestBuilder<VodProdInfo> getDeadLineBuyInfo(String contentId) {
        // The content id selects the item whose purchase offer is returned as VodProdInfo.
        HashMap params=new HashMap();
        params.put("contentId",contentId);
        return Utils.getJavaPostMethodRequest(VodProdInfo.class, "https://shop.example/api/V3.8/getDeadLineBuyInfo", params);
    }

    /* 获取限时购列表
     * pageIndex 页码
     */
    public final static RequestBuilder<PurchaseTabResult> getDeadLineBuyList( int pageIndex) {
        // Takes an int page number, boxed as Integer, and posts to a short path under home.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(PurchaseTabResult.class, "home/getDeadLineBuyList", params);
    }

    /**
     * 获取折扣卡信息
     * liveId 直播id
     * subId  选题Id
     */
    public static RequestBuilder<ResurrectCardBean> getDiscountInfo(String subId,String liveId) {
        // Arguments arrive as (subId, liveId) but each goes under its own key, so swapping them at
        // a call site sends the wrong ids without any error. The reply reuses ResurrectCardBean.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        params.put("subId",subId);
        return Utils.getJavaPostMethodRequest(ResurrectCardBean.class, "getDiscountInfo",params);
    }

    /**
     * 获取极速版任务列表
     */
    public static RequestBuilder<VideoTaskDataReuslt> getFastTaskData() {

        // Sends a null map to a full URL and parses VideoTaskDataReuslt.
        return Utils.getJavaPostMethodRequest(VideoTaskDataReuslt.class,"https://shop.example/api/V3.8/getFastTaskData",null);
    }

    /**
     * 获取首单优惠券
     */
    public static RequestBuilder<FirstPayData> getFirstPayData( Map<String, String> params) {
        // Posts to market/fristordercoupon, the path as spelled; the caller's map is passed
        // unchanged.
        return Utils.getPostMethodRequest(FirstPayData.class, "market/fristordercoupon", params);
    }


    /**
     * 获取足球直播
     */
    public final static RequestBuilder<ChannelTabResult> getGameLivePage( int pageIndex) {
        // int page number only; the reply shares ChannelTabResult with getHomeData,
        // getLivePlayBack and getVipVideoListInfo.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(ChannelTabResult.class, "getGameLivePage",params);
    }

    /**
     * 获取优质素材
     */
    public final static RequestBuilder<VideoDetailResult> getGoodVideoPlayList( String id ) {
        // Shares VideoDetailResult with getVideoDetail and its variants, but posts to its own
        // short path.
        HashMap params=new HashMap();
        params.put("id",id);
        return Utils.getJavaPostMethodRequest(VideoDetailResult.class, "goodVideoPlayList",params);
    }

    /**
     * 商品综合搜索
     */
    public static RequestBuilder<TbKProductSearchInfo> getGoodsAllSearchData(Map<String, String> params) {
        // Combined goods search with a caller-built String map; parses the same
        // TbKProductSearchInfo as the Tbk goods calls.
        return Utils.getPostMethodRequest(TbKProductSearchInfo.class, "goods/all_search", params);
    }

    /**
     * 关键词联想
     */
    public final static RequestBuilder<AutoProdData> getGoodsAutoWords (Map<String, String> params) {
        // Goes through getTbkPostMethodRequest, the helper shared by the Tbk goods, user and order
        // calls.
        return Utils.getTbkPostMethodRequest(AutoProdData.class, "goods/auto_words", params);
    }

    /**
     * 获取商品信息
     */
    public final static RequestBuilder<ProductDetailResult> getGoodsDetail(Map<String, Object> params) {
        // Object map, so the caller can include numeric ids without turning them into Strings.
        return Utils.getPostObjMethodRequest(ProductDetailResult.class, "goods/detail", params);
    }

    /**
     * 获取热门搜索词
     */
    public final static RequestBuilder<HomeHotSearchData> getGoodsHot(Map<String, String> params) {
        // Hot search words for the shop home, parsed as HomeHotSearchData.
        return Utils.getPostMethodRequest(HomeHotSearchData.class,  "goods/hot", params);
    }

    /**
     * 商品搜索
     */
    public static final RequestBuilder<ProductSearchInfo> getGoodsList(Map<String, String> params) {
        // goods/list is posted by three methods: this one through getPostMethodRequest,
        // getTbkGoodsList through getTbkPostMethodRequest, and taskCenterGoodsList through
        // getPostObjMethodRequest. Each parses a different type, so the same path string does not
        // mean the same request.
        return Utils.getPostMethodRequest(ProductSearchInfo.class, "goods/list", params);
    }

    /**
     * 获取商品规格信息
     */
    public final static RequestBuilder<ProductSpectInfo> getGoodsOption( Map<String, Object> params) {
        // Returns the specification options for one item as ProductSpectInfo; the item key is in
        // the caller's map.
        return Utils.getPostObjMethodRequest(ProductSpectInfo.class, "goods/option", params);
    }

    /**
     * 处理淘口令信息
     */
    public final static RequestBuilder<CopyTbkResult> getGoodsPwdConvert(Map<String, String> params) {
        // Conversion request through the Tbk helper; the text to convert is in the caller's map.
        return Utils.getTbkPostMethodRequest(CopyTbkResult.class, "goods/pwd_convert", params);
    }


    /**
     * 商品搜索
     */
    public static RequestBuilder<GoodsDataInfo> getGoodsSearch(String word, String pageIndex) {
        // Unlike the other search calls, which use GET on the search host, this one posts to the
        // main API by full URL and adds the current user id.
        HashMap params=new HashMap();
        params.put("word",word);
        params.put("userId", Utils.getUserId());
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(GoodsDataInfo.class, "https://shop.example/api/V3.8/goodsSearch", params);
    }

    /**
     * 查询用户购买彩球消耗的积分
     * subLiveId 选题Id
     */
    public static RequestBuilder<IntegralRecordInfo> getGuessBallIntegralRecord ( String subLiveId ) {
        // Sends subLiveId under its own name; getIntegralRecord sends the same key to a different
        // endpoint and parses the same IntegralRecordInfo.
        HashMap params=new HashMap();
        params.put("subLiveId",subLiveId);
        return Utils.getJavaPostMethodRequest(IntegralRecordInfo.class, "https://shop.example/api/V3.8/guessBallIntegralRecord",params);
    }

    /**
     *  为你精选
     */
    public static final RequestBuilder<GuessProdData> getGuessLike(Map<String, String> params){
        // Caller-built map posted to goods/guesslike and parsed as GuessProdData, the same type as
        // the home list calls.
        return Utils.getPostMethodRequest(GuessProdData.class,"goods/guesslike",params);

    }

    /**
     * 获取草本集合
     */
    public final static RequestBuilder<ArticleResult> getHerbageCollection(String articleId) {
        // The article id goes under articleId to the articleRelated path.
        HashMap params=new HashMap();
        params.put("articleId",articleId);
        return Utils.getJavaPostMethodRequest(ArticleResult.class,"articleRelated",params);
    }
    /**
     * 获取文章数据
     * pageIndex 页码
     */
    public static  RequestBuilder<VideoListCategoryResult> getHomeArticle(String categoryId,String pageIndex){
        // Same keys and result type as getHomeVideo, but posts to the article endpoint; both take
        // the page as a String.
        HashMap params=new HashMap();
        params.put("categoryId",categoryId);
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(VideoListCategoryResult.class,"https://shop.example/api/V3.8/homeArticle",params);
    }

    /**
     * 获取直播数据
     */
    public final static RequestBuilder<ChannelTabResult> getHomeData(int pageIndex, String categoryId) {
        // The page is an int and the category a String; both are put unchanged.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        params.put("categoryId",categoryId);
        return Utils.getJavaPostMethodRequest(ChannelTabResult.class, "home/live2",params);
    }

    /**
     * 获取积分商城首页商品
     */
    public final static RequestBuilder<ShopHomeInfo> getHomeIndex(Map<String, String> params) {
        // Points-shop home goods, parsed as ShopHomeInfo from a caller-built String map.
        return Utils.getPostMethodRequest(ShopHomeInfo.class, "home/index", params);
    }

    /**
     * 首页商品列表数据接口
     */
    public static final RequestBuilder<GuessProdData> getHomeList(Map<String, String> params){
        // home/list and home/sublist below both parse GuessProdData, so the two replies share one
        // shape.
        return Utils.getPostMethodRequest(GuessProdData.class,"home/list",params);

    }
    /**
     * 首页商品子列表数据接口
     */
    public static final RequestBuilder<GuessProdData> getHomeSublist(Map<String, String> params){
        return Utils.getPostMethodRequest(GuessProdData.class,"home/sublist",params);

    }
    /**
     * 获取首页顶部栏目
     */
    public static RequestBuilder<HomeTopBannerResult> getHomeTopBanner() {
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(HomeTopBannerResult.class, "https://shop.example/api/V3.8/homeTopBanner",null);
    }

    /**
     * 获取视频数据
     * pageIndex 页码
     */
    public static RequestBuilder<VideoListCategoryResult> getHomeVideo(String categoryId,String pageIndex) {
        // Mirror of getHomeArticle on the video endpoint, with the same two String keys.
        HashMap params=new HashMap();
        params.put("categoryId",categoryId);
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(VideoListCategoryResult.class,"https://shop.example/api/V3.8/homeVideo",params);
    }

    /**
     * 获取直播间优惠券接口
     */
    public static RequestBuilder<LiveInfoCouponBean> getHyCouponInfo() {
        // No parameters; the live room is not named in the request.
        return Utils.getJavaPostMethodRequest(LiveInfoCouponBean.class, "getHyCouponInfo", null);
    }

    /**
     * 查询用户消耗积分
     * subLiveId 选题Id
     */
    public static RequestBuilder<IntegralRecordInfo> getIntegralRecord ( String subLiveId ) {
        // Same subLiveId key as getGuessBallIntegralRecord but a different endpoint.
        HashMap params=new HashMap();
        params.put("subLiveId",subLiveId);
        return Utils.getJavaPostMethodRequest(IntegralRecordInfo.class, "https://shop.example/api/V3.8/integralRecord",params);
    }

    /**
     * 获取兴趣爱好列表
     */
    public static RequestBuilder<InterestDataInfo> getInteserting () {
        // Fetches the full list with a null map; pushInteserting saves a selection from it.
        return Utils.getJavaPostMethodRequest(InterestDataInfo.class, "getHobbyList",null);
    }

    /**
     * 获取生活视频数据
     */
    public final static RequestBuilder<LifeVideoTabResult> getLifeVideoData( int pageIndex) {
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        // int page number boxed as Integer; the endpoint comes from ApiConfig.lifeVideoDataApi.
        return Utils.getJavaPostMethodRequest(LifeVideoTabResult.class, ApiConfig.lifeVideoDataApi, params);
    }

    public static RequestBuilder<LiveBuyResultData> getLiveBuyDataInfo( Map<String, Object> params) {
        // Passes a caller-built Object map to getJavaPostMethodRequest, unlike the other calls on
        // that helper, which build their own maps.
        return Utils.getJavaPostMethodRequest(LiveBuyResultData.class, "https://shop.example/api/V3.8/getBigSmallLiveInfo", params);
    }



    /**
     * 获取直播播放轮询
     */
    public static RequestBuilder<CarouselInfo> getLiveCarousel(String contentId) {
        // Sends the content id under contentId; getLiveCarouselFirst posts to the same endpoint
        // with no parameters.
        HashMap params=new HashMap();
        params.put("contentId",contentId);
        return Utils.getJavaPostMethodRequest(CarouselInfo.class, "https://shop.example/api/V3.8/getLiveCarousel", params);
    }

    public static RequestBuilder<CarouselInfo> getLiveCarouselFirst() {
        // Same endpoint and result type as getLiveCarousel, but with a null map, so no contentId
        // is sent.
        return Utils.getJavaPostMethodRequest(CarouselInfo.class, "https://shop.example/api/V3.8/getLiveCarousel", null);
    }

    /**
     * 获取足球直播间信息
     */
    public static RequestBuilder<LiveGameBean> getLiveGameInfo(String liveId) {
        // getLiveGameInfo and getLiveInfo below post the same liveId to the same getLiveInfo path
        // and differ only in result class, LiveGameBean versus LiveInfoBean.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        return Utils.getJavaPostMethodRequest(LiveGameBean.class, "getLiveInfo", params);
    }

    /**
     * 获取直播间信息
     */
    public static RequestBuilder<LiveInfoBean> getLiveInfo(String liveId) {
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        return Utils.getJavaPostMethodRequest(LiveInfoBean.class, "getLiveInfo", params);
    }

    /**
     * 获取往期直播列表
     * liveType  直播类型
     */
    public static RequestBuilder<ChannelTabResult> getLivePlayBack(String liveType,String pageIndex) {
        // Both values are Strings; liveType selects the category of past streams.
        HashMap params=new HashMap();
        params.put("liveType",liveType);
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(ChannelTabResult.class, "https://shop.example/api/V3.8/livePlayBack", params);
    }

    /**
     * 获取直播间凭证数量
     * liveId 直播id
     */
    public static RequestBuilder<LiveProofBean> getLiveProofCount( String liveId) {
        // Sends only the liveId String.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        return Utils.getJavaPostMethodRequest(LiveProofBean.class, "getLiveProofCount", params);
    }

    /**
     * 获取直播分享信息
     */
    public static RequestBuilder<LiveInfoShareBean> getLiveShareInfo() {
        // No parameters; posts to getShareInfo, while getShareInfo below posts to a different
        // path, getShartInfo, as spelled.
        return Utils.getJavaPostMethodRequest(LiveInfoShareBean.class, "getShareInfo", null);
    }

    /**
     * 首页为你推荐接口
     */
    public static RequestBuilder<ProductFeaturedResult> getMallChoiceList(int pageIndex) {
        // int page number only; the reply is ProductFeaturedResult.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(ProductFeaturedResult.class, "mallChoiceList", params );
    }

    /**
     * 获取积分明细
     * @param page 页码
     */
    public final static RequestBuilder<PointDetail> getMemberDetail(int page) {
        // Sends the page number under the key page rather than pageIndex, to the
        // ApiConfig.pointsDetailApi endpoint.
        HashMap params=new HashMap();
        params.put("page",page);
        return Utils.getJavaPostMethodRequest(PointDetail.class, ApiConfig.pointsDetailApi,params);
    }

    /**
     * 我的可用优惠券
     */
    public final static RequestBuilder<CouponResultBean> getMyCoupon(Map<String, String> params) {
        // Caller-built String map posted to coupon/my.
        return Utils.getPostMethodRequest(CouponResultBean.class, "coupon/my", params);
    }

    /**
     * 新优惠券中心优惠券列表数据
     */
    public final static RequestBuilder<NewCouponResult> getNewCouponList(Map<String, String> params) {
        // Same coupon/list path as getCouponList but parsed as NewCouponResult.
        return Utils.getPostMethodRequest(NewCouponResult.class, "coupon/list", params);
    }
    /**
     * 获取新版任务列表
     */
    public static RequestBuilder<TaskDetailListResult> getNewTaskList(int pageIndex){
        // pageSize is the Integer 100, unlike the String "10" in the comment calls; getTaskList
        // sends the same pair to a different endpoint.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",100);
        return Utils.getJavaPostMethodRequest(TaskDetailListResult.class, "https://shop.example/api/V3.8/taskListPage", params);

    }
    /**
     * 获取福利领取显示
     */
    public static RequestBuilder<WelfareResult> getNewTwoWelfareInfo() {
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(WelfareResult.class, "https://shop.example/api/V3.8/showWelfareInfo",null);
    }

    /**
     * 不感兴趣，不感兴趣原因接口
     * @param contentId
     * @param moduleOrContent
     */
    public final static RequestBuilder<NoReasonResult> getNoReason(Integer contentId, String moduleOrContent) {
        // contentId is a boxed Integer, so a null id is put as a null value rather than failing
        // here. pushNoReason sends the same two keys plus typeFlag to a different ApiConfig
        // endpoint.
        HashMap params=new HashMap();
        params.put("contentId",contentId);
        params.put("moduleOrContent",moduleOrContent);
        return Utils.getJavaPostMethodRequest(NoReasonResult.class, ApiConfig.getNoInterestedApi,params);
    }

    /**
     * 获取视频推荐接口
     */
    public final static RequestBuilder<VideoDetailShowOneResult> getNormalPlayList(String id,int pageIndex) {
        // id is a String and pageIndex an int, both put unchanged.
        HashMap params=new HashMap();
        params.put("id",id);
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(VideoDetailShowOneResult.class, "normalPlayList",params);
    }

    /**
     * 微信/支付宝拉起支付
     */
    public static RequestBuilder<PayCenterRechargeResult> getPayData( Map<String, String> params) {
        // Posts to recharge/do; the payment channel and amount are up to the caller's map.
        return Utils.getPostMethodRequest(PayCenterRechargeResult.class, "recharge/do", params);
    }

    /**
     * 获取个人评论
     */
    public static RequestBuilder<CommentResult> getPersonalComment(int pageIndex) {
        // Same fixed String page size "10" as getComments, but with no video or parent id.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        params.put("pageSize","10");
        return Utils.getJavaPostMethodRequest(CommentResult.class, "https://shop.example/api/V3.8/getPersonalComment", params);
    }

    /**
     * 根据id获取题目信息
     * @param questionId
     */
    public static RequestBuilder<QuestionDetailResultData> getQuestionDetail(String questionId) {
        HashMap params=new HashMap();
        // Sends questionId alone to the getQuestionDetail path.
        params.put("questionId",questionId);
        return Utils.getJavaPostMethodRequest(QuestionDetailResultData.class, "getQuestionDetail", params);
    }

    /**
     * 获取视频底部相关商品接口
     */
    public final static RequestBuilder<VideoDetailPrudcutResult> getRelatedProductOfVideo( String id,int index) {
        // The int index and the id go out unchanged; getRelatedVideoOfVideo sends the same pair to
        // a separate path.
        HashMap params=new HashMap();
        params.put("id",id);
        params.put("index",index);
        return Utils.getJavaPostMethodRequest(VideoDetailPrudcutResult.class, "relatedProductOfVideo",params);
    }

    /**
     * 获取视频底部相关视频接口
     */
    public final static RequestBuilder<VideoDetailVideoResult> getRelatedVideoOfVideo(String id,int index) {
        // Same id and index pair as getRelatedProductOfVideo, parsed as VideoDetailVideoResult.
        HashMap params=new HashMap();
        params.put("id",id);
        params.put("index",index);
        return Utils.getJavaPostMethodRequest(VideoDetailVideoResult.class, "relatedVideoOfVideo",params);
    }

    /**
     * 获取复活卡
     * code 复活码
     */
    public static RequestBuilder<ResurrectCardBean> getResurrectCard(String code) {
        HashMap params=new HashMap();
        // The code is upper-cased with the default locale before sending, so "ab12" goes out as
        // "AB12". A null code throws NullPointerException here, before any builder exists.
        params.put("code",code.toUpperCase());
        return Utils.getJavaPostMethodRequest(ResurrectCardBean.class, "getResurrectCard", params);
    }

    /**
     * 搜索列表热词
     */
    public static RequestBuilder<SearchData> getSearchListInfo() {
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(SearchData.class, "searchPage",null);
    }

    /**
     * 获取搜索建议
     */
    public static RequestBuilder<SearchTipInfo> getSearchSuggestions (String word) {
        // pageIndex is fixed to the Integer 1, so suggestions always come from the first page;
        // sent by GET to the search host.
        HashMap params=new HashMap();
        params.put("word",word);
        params.put("pageIndex",1);
        return Utils.getJavaGetMethodRequest(SearchTipInfo.class, "https://videosearch.shop.example/openSearch/suggestSearch",params);
    }

    /**
     * 获取热搜词
     */
    public static RequestBuilder<HotSearchResult> getSearchWord() {
        // Adds the current user id and a fixed first page, sent by GET.
        HashMap params=new HashMap();
        params.put("userId", Utils.getUserId());
        params.put("pageIndex",1);
        return Utils.getJavaGetMethodRequest(HotSearchResult.class, "https://videosearch.shop.example/openSearch/getHotSearch",params);
    }

    /**
     * 秒杀刷新
     */
    public static RequestBuilder<SecKillRefreshData> getSecKillRefreshData (Map<String, String> params) {
        // Refreshes the timed-sale section; caller-built map posted to home/m_refresh.
        return Utils.getPostMethodRequest(SecKillRefreshData.class, "home/m_refresh", params);
    }

    /**
     * 获取挑战赛分享信息
     */
    public static RequestBuilder<GameLiveShareInfo> getShareInfo( String liveId) {
        // Posts to the getShartInfo path as spelled, not the getShareInfo path used by
        // getLiveShareInfo.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        return Utils.getJavaPostMethodRequest(GameLiveShareInfo.class, "getShartInfo", params);
    }

    /**
     * 获取短视频数据
     * pageIndex 页码
     */
    public final static RequestBuilder<SmallVideoTabResult> getSmallVideoData( int pageIndex) {
        // int page number only; the later variants below use ApiConfig endpoints and parse
        // NewSmaliVideoResult instead.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(SmallVideoTabResult.class, "home/smallVideo", params);
    }

    /**
     * 获取第三版短视频数据
     * pageIndex 页码
     */
    public final static RequestBuilder<NewSmaliVideoResult> getSmallVideoDataThree( int pageIndex) {
        // Same result type as getSmallVideoDataTwo, but posts to ApiConfig.smallVideoListNewApi
        // instead of smallVideoListApi.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(NewSmaliVideoResult.class, ApiConfig.smallVideoListNewApi, params);
    }

    /**
     * 获取短视频数据
     * pageIndex 页码
     */
    public final static RequestBuilder<NewSmaliVideoResult> getSmallVideoDataTwo( int pageIndex) {
        // Parses NewSmaliVideoResult from ApiConfig.smallVideoListApi.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(NewSmaliVideoResult.class, ApiConfig.smallVideoListApi, params);
    }

    /**
     * 获取新手任务数据
     */
    public static RequestBuilder<HtmlTaskListResult> getStartGetTaskData() {
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(HtmlTaskListResult.class, "https://shop.example/api/V3.8/startGetTaskData",null);
    }

    /**
     * 开屏广告
     */
    public final static RequestBuilder<StartpageAdResult> getStartpageAd() {
        // Puts only the token from Utils.getToken, by hand, under the key token.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        return Utils.getPostMethodRequest(StartpageAdResult.class, "adv/startpage", params);
    }

    /**
     * 获取时长任务状态
     */
    public final static RequestBuilder<TaskListInfo> getTaskDurationData() {
        // No parameters; shares TaskListInfo with getTaskListData.
        return Utils.getJavaPostMethodRequest(TaskListInfo.class, "durationTaskStatus", null);
    }

    /**
     * 获取任务列表
     * pageIndex 页码
     */
    public static RequestBuilder<TaskDetailListResult> getTaskList(int pageIndex) {
        // Same Integer page size 100 as getNewTaskList, sent to the getTaskList endpoint.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",100);
        return Utils.getJavaPostMethodRequest(TaskDetailListResult.class, "https://shop.example/api/V3.8/getTaskList", params);
    }

    /**
     * 获取任务列表
     */
    public final static RequestBuilder<TaskListInfo> getTaskListData() {
        // No parameters; posts to the short taskList path.
        return Utils.getJavaPostMethodRequest(TaskListInfo.class, "taskList", null);
    }

    /**
     * 获取任务中间幻灯片广告接口
     */
    public final static RequestBuilder<TaskAdData> getTaskSlideShowAdData() {
        // No parameters; the endpoint comes from ApiConfig.taskAdApi.
        return Utils.getJavaPostMethodRequest(TaskAdData.class, ApiConfig.taskAdApi, null);
    }

    /**
     * 获取任务状态
     */
    public final static RequestBuilder<TaskStatusResult> getTaskStatusData(String taskId) {
        // Sends taskId alone to the taskStatus path.
        HashMap params=new HashMap();
        params.put("taskId",taskId);
        return Utils.getJavaPostMethodRequest(TaskStatusResult.class, "taskStatus", params);
    }

    /**
     * 为你猜喜
     */
    public static final RequestBuilder<TbKProductSearchInfo> getTbkGoodsGuessLike(Map<String, String> params) {
        // The three Tbk goods lists each parse TbKProductSearchInfo and differ only in path.
        return Utils.getTbkPostMethodRequest(TbKProductSearchInfo.class, "goods/guess_like", params);
    }

    /**
     * 专属频道推荐优惠券商品
     */
    public final static RequestBuilder<TbKProductSearchInfo> getTbkGoodsList(Map<String, String> params) {
        return Utils.getTbkPostMethodRequest(TbKProductSearchInfo.class, "goods/list", params);
    }

    /**
     * 获取相似的推荐商品
     */
    public static final RequestBuilder<TbKProductSearchInfo> getTbkGoodsSimilar(Map<String, String> params) {
        return Utils.getTbkPostMethodRequest(TbKProductSearchInfo.class, "goods/similar_red", params);
    }

    /**
     * 头条SDK广告
     */
    public final static RequestBuilder<StartpageAdResult> getTtadd(String humesdkChannel) {
        // Same token key as getStartpageAd plus humesdk_channel, and the same StartpageAdResult
        // type.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("humesdk_channel",humesdkChannel);
        return Utils.getPostMethodRequest(StartpageAdResult.class, "adv/ttadd", params);
    }

    /**
     * 手机号与淘宝号的绑定关系是否存在
     */
    public final static RequestBuilder<CheckUserToken> getUserBind(Map<String, String> params) {
        // Tbk helper call; the account details to check come in the caller's map.
        return Utils.getTbkPostMethodRequest(CheckUserToken.class, "user/bind", params);
    }

    /**
     * 获取用户信息
     */
    public final static RequestBuilder<AccountUserDataResult> getUserDetail() {

        // Only the token is sent, under the key token.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        return Utils.getPostMethodRequest(AccountUserDataResult.class, "user/detail", params);
    }

    /**
     * 获取主播粉丝
     */
    public static final RequestBuilder<FansInfo> getUserFansInfo() {
        // publishUserId is set to the current user's own id, so the request asks for that user's
        // fans; getUserInterestInfo uses the same key for the follow list.
        HashMap params=new HashMap();
        params.put("publishUserId",Utils.getUserId());
        return Utils.getJavaPostMethodRequest(FansInfo.class, ApiConfig.fansOfUserApi,params);
    }

    /**
     * 获取用户推送兴趣爱好
     */
    public static RequestBuilder<UserPushDataInfo> getUserHobby () {
        // Current user id only; pushInteserting writes the hobbies back.
        HashMap params=new HashMap();
        params.put("userId", Utils.getUserId());
        return Utils.getJavaPostMethodRequest(UserPushDataInfo.class, "getUserHobby", params);
    }

    /**
     * 获取个人信息接口
     */
    public final static RequestBuilder<UserInfoResult> getUserInfo() {
        // No parameters; the endpoint comes from ApiConfig.userInfoApi.
        return Utils.getJavaPostMethodRequest(UserInfoResult.class, ApiConfig.userInfoApi, null);
    }

    /**
     * 获取主播已关注信息
     */
    public static final RequestBuilder<FollowInfo> getUserInterestInfo() {
        HashMap params=new HashMap();
        params.put("publishUserId",Utils.getUserId());
        // Same publishUserId as getUserFansInfo, sent to ApiConfig.usersOfInterestApi.
        return Utils.getJavaPostMethodRequest(FollowInfo.class, ApiConfig.usersOfInterestApi,params);
    }

    /**
     * 用户搜索
     */
    public static RequestBuilder<AccountDataInfo> getUserSearch(String word,String pageIndex) {
        // GET search on the search host; adds the current user id next to the word and page.
        HashMap params=new HashMap();
        params.put("word",word);
        params.put("pageIndex",pageIndex);
        params.put("userId",Utils.getUserId());
        return Utils.getJavaGetMethodRequest(AccountDataInfo.class, "https://videosearch.shop.example/openSearch/userSearch",params);
    }

    /**
     * 淘宝登陆绑定及校验淘手机
     */
    public final static RequestBuilder<CheckUserToken> getUserToken(Map<String, String> params) {
        // Tbk helper call; keys come from the caller.
        return Utils.getTbkPostMethodRequest(CheckUserToken.class, "user/token", params);

    }
    /**
     * 获取短信验证码
     */
    public final static RequestBuilder<ValidateCodeResult> getValidateCode(String mobile) {
        // Sends the mobile number alone to smsGetValidateCode; sendSms is a separate route with a
        // caller-built map.
        HashMap params=new HashMap();
        params.put("mobile",mobile);
        return Utils.getJavaPostMethodRequest(ValidateCodeResult.class, "smsGetValidateCode",params);
    }

    /**
     * 新版短视频详情数据接口
     * ids 短视频id
     */
    public final static RequestBuilder<VerticalVideoResult> getVerticalVideoDetailPage(String ids) {
        // ids is one String passed through unchanged.
        HashMap params=new HashMap();
        params.put("ids",ids);
        return Utils.getJavaPostMethodRequest(VerticalVideoResult.class, "verticalVideoDetailPage",params);
    }

    /**
     * 获取短视频详情接口
     * ids 短视频id
     */
    public final static RequestBuilder<VerticalVideoResult> getVerticalVideoDetailPageTwo(String ids,String type ) {
        HashMap params=new HashMap();
        // Posts ids to smallVideoDetail and shares VerticalVideoResult with
        // getVerticalVideoDetailPage.
        params.put("ids",ids);
        return Utils.getJavaPostMethodRequest(VerticalVideoResult.class, "smallVideoDetail",params);
    }

    /**
     * 获取视频弹幕
     */
    public static RequestBuilder<VideoBarrageReuslt> getVideoBarrage(String videoId) {
        // Adds the current user id next to the video id.
        HashMap params=new HashMap();
        params.put("userId",Utils.getUserId());
        params.put("videoId",videoId);
        return Utils.getJavaPostMethodRequest(VideoBarrageReuslt.class,"https://shop.example/api/V3.8/videoBarrage", params);
    }

    /**
     * 获取视频分类的数据接口
     */
    public static RequestBuilder<VideoCategoryTwoResult> getVideoCategory() {

        // Parses VideoCategoryTwoResult by full URL, while getVideoCategorys parses
        // VideoCategoryResult from a short path.
        return Utils.getJavaPostMethodRequest(VideoCategoryTwoResult.class,"https://shop.example/api/V3.8/getVideoCategory",null);
    }

    /**
     * 获取视频分类数据
     */
    public final static RequestBuilder<VideoCategoryResult> getVideoCategorys() {
        return Utils.getJavaPostMethodRequest(VideoCategoryResult.class, "videoCategorys",null);
    }

    /**
     * 获取视频收藏数据
     * videoType  视频类型
     * pageIndex 页码
     */
    public final static RequestBuilder<VideoCollectionResult> getVideoCollection(int videoType,int pageIndex ){
        // Both values are ints, boxed to Integer in the raw map.
        HashMap params=new HashMap();
        params.put("videoType",videoType);
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(VideoCollectionResult.class, "videoCollectPage",params);
    }


    /**
     * 获取视频详情接口
     * id 视频id
     */
    public final static RequestBuilder<VideoDetailResult> getVideoDetail(String id ) {
        // The video detail calls all send the video id under id; they differ in path and result
        // type.
        HashMap params=new HashMap();
        params.put("id",id);
        return Utils.getJavaPostMethodRequest(VideoDetailResult.class, "getVideoDetail",params);
    }
    /**
     * 获取生活视频详情数据接口
     * id 生活视频id
     */
    public final static RequestBuilder<VideoDetailShowOneResult> getVideoDetailOne(String id ,String categoryId) {

        HashMap params=new HashMap();
        params.put("id",id);
        params.put("categoryId",categoryId);
        // Adds categoryId next to the id; getVideoDetailShowMore sends the same pair to its own
        // path.
        return Utils.getJavaPostMethodRequest(VideoDetailShowOneResult.class, "getVideoDetailOne",params);
    }

    /**
     * 获取生活视频详情数据接口
     * id 生活视频id
     */
    public final static RequestBuilder<VideoDetailResult> getVideoDetailPage(String id ) {
        HashMap params=new HashMap();
        params.put("id",id);
        return Utils.getJavaPostMethodRequest(VideoDetailResult.class, "videoDetailPage",params);
    }

    /**
     * 获取生活视频详情数据接口
     * id 生活视频id
     */
    public final static RequestBuilder<VideoDetailShowOneResult> getVideoDetailShowMore(String id ,String categoryId) {

        HashMap params=new HashMap();
        params.put("id",id);
        params.put("categoryId",categoryId);
        return Utils.getJavaPostMethodRequest(VideoDetailShowOneResult.class, "getVideoDetailShowMore",params);
    }

    /**
     * 获取视频详情数据接口
     * id 短视频id
     */
    public final static RequestBuilder<VideoDetailShowOneResult> getVideoDetailShowOne(String id ,String categoryId) {
        HashMap params=new HashMap();
        // Posts only id to the getVideoDetailShowOne path.
        params.put("id",id);
        return Utils.getJavaPostMethodRequest(VideoDetailShowOneResult.class, "getVideoDetailShowOne",params);
    }

    /**
     * 获取视频详情
     */
    public final static RequestBuilder<VideoDetailResult> getVideoDetailTwo(String id ) {
        HashMap params=new HashMap();
        params.put("id",id);
        // Same id key as getVideoDetail, sent to getVideoDetailNew.
        return Utils.getJavaPostMethodRequest(VideoDetailResult.class, "getVideoDetailNew",params);
    }

    /**
     * 短视频搜索
     */
    public static RequestBuilder<SearchVideoInfo> getVideoSearch(String word,String pageIndex) {
        // Posts to the main API's videoSearch path; getVideoSearchTwo sends the same keys by GET
        // to the search host.
        HashMap params=new HashMap();
        params.put("word",word);
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(SearchVideoInfo.class, "videoSearch",params);
    }
    /**
     * 视频搜索
     */
    public static RequestBuilder<SearchVideoInfo> getVideoSearchTwo(String word,String pageIndex) {
        // GET on the search host, with the same two String keys as getVideoSearch.
        HashMap params=new HashMap();
        params.put("word",word);
        params.put("pageIndex",pageIndex);
        return Utils.getJavaGetMethodRequest(SearchVideoInfo.class, "https://videosearch.shop.example/openSearch/indexSearch",params);
    }

    /**
     * 获取观看人数
     * contentId 内容id
     */
    public static RequestBuilder<ViewNumBean> getViewNum(String contentId) {
        // Sends contentId alone and parses ViewNumBean.
        HashMap params=new HashMap();
        params.put("contentId",contentId);
        return Utils.getJavaPostMethodRequest(ViewNumBean.class, "https://shop.example/api/V3.8/getViewNum",params);
    }

    //付费视频列表
    public final static RequestBuilder<ChannelTabResult> getVipVideoListInfo(int pageIndex) {
        // tag is the fixed String "2" on every call; only the page varies.
        HashMap params=new HashMap();
        params.put("pageIndex",pageIndex);
        params.put("tag","2");
        return Utils.getJavaPostMethodRequest(ChannelTabResult.class, "https://shop.example/api/V3.8/listPayVideo",params);
    }

    /**
     * 获取第二个开屏广告
     */
    public static RequestBuilder<WelcomeAd2Result> getWelcomeAd2() {

        // No parameters; separate from getWelcomead, which posts to the short mallWelcomeAd path.
        return Utils.getJavaPostMethodRequest(WelcomeAd2Result.class, "https://shop.example/api/V3.8/welcomeAd2",null);
    }

    /**
     * 获取开屏广告
     */
    public final static RequestBuilder<WelcomeAdResult> getWelcomead() {
        return Utils.getJavaPostMethodRequest(WelcomeAdResult.class, "mallWelcomeAd",null);
    }

    /**
     * Uses a GetRequestBuilder on the bare API base with no path, so huanxin_id is the only
     * parameter it adds.
     */
    public final static RequestBuilder<ResponseHuanXinInfo> get_associator_infoByHuanXin(String huanxin_id){
        RequestBuilder builder = new GetRequestBuilder<ResponseHuanXinInfo>(ResponseHuanXinInfo.class, "https://shop.example/api/V3.8/");
        builder.addParam("huanxin_id", huanxin_id);
        return builder;
    };

    public static RequestBuilder<AbTest> getabTest () {
        // Built directly, so every device field is added here by hand; uploadHead adds the same
        // list, and the two have to be kept in step when a field is added or renamed.
        RequestBuilder builder = new PostRequestBuilder<AbTest>(AbTest.class, "https://video.shop.example:8880/abTest");
        builder.addParam("token", Utils.getToken());
        // appVersion is read through the live package's Utils class, written fully qualified to
        // avoid a clash with the imported Utils, while version below comes from the imported
        // Utils.getVersionCode.
        builder.addParam("appVersion", com.norlavio.cheersmall.utils.live.Utils.getVersion(MallApp.getContext()));
        builder.addParam("osVersion", android.os.Build.DISPLAY);
        // Brand and model are joined with a hyphen: a brand of Acme with model X1 gives "Acme-X1".
        builder.addParam("phoneBrand", android.os.Build.BRAND + "-" + android.os.Build.MODEL);
        builder.addParam("networkType", NetUtils.getNetworkType());
        builder.addParam("networkOperator", Utils.getSubscriptionOperatorType());
        builder.addParam("clientType", "android");
        builder.addParam("pushId", Utils.getPushId());
        builder.addParam("channel", Utils.getChannelName(MallApp.getContext()));
        builder.addParam("version", Utils.getVersionCode(MallApp.getContext()));
        // Four device identifiers go in side by side (alyimei, oaid, uuid from getImei, and udid).
        // None is checked for empty here, unlike requestTongjiWelcomeAdCount, which substitutes
        // placeholders.
        builder.addParam("alyimei", Utils.getAlyImei());
        builder.addParam("oaid", Utils.getOaidImei());
        builder.addParam("uuid", Utils.getImei());
        builder.addParam("udid", Utils.getUdid());
        return builder;
    }

    /**
     * 文章搜索
     */
    public static RequestBuilder<ArticleSearchDataBean> getarticleSearch(String word,String pageIndex) {
        // Posts to the main API's articleSearch path; getarticleSearchTwo uses GET on the search
        // host instead.
        HashMap params=new HashMap();
        params.put("word",word);
        params.put("pageIndex",pageIndex);
        return Utils.getJavaPostMethodRequest(ArticleSearchDataBean.class, "articleSearch",params);
    }

    /**
     * 作者搜索
     */
    public static RequestBuilder<ArticleSearchDataBean> getarticleSearchTwo(String word,String pageIndex) {
        // Same keys and result type as getarticleSearch, sent by GET to the author search on the
        // search host.
        HashMap params=new HashMap();
        params.put("word",word);
        params.put("pageIndex",pageIndex);
        return Utils.getJavaGetMethodRequest(ArticleSearchDataBean.class, "https://videosearch.shop.example/openSearch/authorSearch",params);
    }

    //漂浮广告
    public final static RequestBuilder<RecommendFloatAdResult> getrecommendFloatAd() {
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(RecommendFloatAdResult.class, "recommendFloatAd",null);
    }

    /**
     * 完成任务
     */
    public final static RequestBuilder<TaskResultData> goToDoTaskRequest(String taskId ) {
        // Sends taskId alone; the overload near the end of the class posts to the same recordTask
        // path and adds ordersn.
        HashMap params=new HashMap();
        params.put("taskId",taskId);
        return Utils.getJavaPostMethodRequest(TaskResultData.class, "recordTask",params);
    }


    /**
     * 晒买家接口
     */
    public static RequestBuilder<GoodsCommentData> goods_comment(Map<String, Object> params) {

        // The three buyer-show calls take caller-built Object maps and differ only in path and
        // result type.
        return Utils.getPostObjMethodRequest(GoodsCommentData.class, "goods/comment", params);
    }

    /**
     * 晒买家接口--评论统计
     */
    public static RequestBuilder<CommentStatisticsData> goods_comment_count(Map<String, Object> params) {

        return Utils.getPostObjMethodRequest(CommentStatisticsData.class, "goods/comment/count", params);
    }

    /**
     * 晒买家图片
     */
    public static RequestBuilder<GoodsCommentImagesData> goods_comment_image(Map<String, Object> params) {

        return Utils.getPostObjMethodRequest(GoodsCommentImagesData.class, "goods/comment/image", params);
    }

    /**
     * 提示用户登录
     */
    public static RequestBuilder<RecommentHintLoginResult> hintUserLogin() {
        // Built directly with three fields: token, the constant clientType "android", and uuid
        // from Utils.getImei.
        RequestBuilder builder = new PostRequestBuilder<RecommentHintLoginResult>(RecommentHintLoginResult.class, "https://shop.example/api/V3.8/hintUserLogin");
        builder.addParam("token", Utils.getToken());
        builder.addParam("clientType", "android");
        builder.addParam("uuid", Utils.getImei());
        return builder;
    }

    /**
     * 增加或者删除播单视频的接口
     * @param boDanId
     * @param operFlag 操作标识
     */
    public static RequestBuilder<ResponseCommon> insertOrdeleteVideoToBoDanInfo(String boDanId, String operFlag, String videoId){
        // videoId is sent under the key contentId. One endpoint handles both directions, chosen by
        // the operFlag value the caller passes.
        HashMap params=new HashMap();
        params.put("boDanId",boDanId);
        params.put("operFlag",operFlag);
        params.put("contentId",videoId);
        return Utils.getJavaPostMethodRequest(ResponseCommon.class, "modifyBoDanInfo",params);
    }

    /**
     * java 登出
     */
    public static RequestBuilder<PublicBaseResult> javalogOut() {
        // No parameters; phplogout is the separate short-path logout with a token and type.
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class, "https://shop.example/api/V3.8/logOut",null);
    }

    /**
     * 报名挑战赛
     * @param gameId
     */
    public static RequestBuilder<ApiResponse> joinGame(String gameId) {
        // Same path as JoinGame but parsed as the generic ApiResponse.
        HashMap params=new HashMap();
        params.put("gameId",gameId);
        return Utils.getJavaPostMethodRequest(ApiResponse.class, "joinGame",params);
    }

    /**
     * 报名直播间
     * @param liveId
     */
    public static RequestBuilder<ApiResponse> joinGameLive(String liveId) {
        // Sends liveId alone, without the type that JoinGameLive adds.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        return Utils.getJavaPostMethodRequest(ApiResponse.class, "joinGameLive",params);
    }

    /*点击彩球后*/
    public final static RequestBuilder<PlayLuckyCardInfo> joinGuessBall( String liveId ) {
        // Posts to joinGuessBallNew and shares PlayLuckyCardInfo with joinLuckyCard.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        return Utils.getJavaPostMethodRequest(PlayLuckyCardInfo.class,"joinGuessBallNew",params);
    }

    /**
     * 领取福袋
     */
    public final static RequestBuilder<PlayLuckyCardInfo> joinLuckyCard(String liveId ) {
        // Sends liveId alone to joinLuckyCard.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        return Utils.getJavaPostMethodRequest(PlayLuckyCardInfo.class,"joinLuckyCard", params);
    }



    /**
     * 判断用户是否领取了免费提问或者关注主播
     * @param liveId
     * @param gameId
     */
    public final static RequestBuilder<JudgeUserResult> judgeUserInfo( String liveId, String gameId) {
        // Both ids are Strings put unchanged.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        params.put("gameId",gameId);
        return Utils.getJavaPostMethodRequest(JudgeUserResult.class, "judgeUserInfo",params);
    }

    /**
     * 点赞评论
     */
    public static RequestBuilder<ContentBaseResult> likeComments(String commentId, String disabled) {
        // disabled is a String flag sent as given; like deleteComments, the user id and user token
        // are added explicitly.
        HashMap params=new HashMap();
        params.put("commentId",commentId);
        params.put("disabled",disabled);
        params.put("userId", Utils.getUserId());
        params.put("userToken",Utils.getUserToken());
        return Utils.getJavaPostMethodRequest(ContentBaseResult.class, "https://shop.example/api/V3.8/likeComment",params);

    }

    /**
     * 消息红点检查
     */
    public static RequestBuilder<MessageCenterRedPoint> messageCheck(Map<String, Object> params) {
        // The message calls each pass the caller's Object map unchanged and differ in path and
        // result type.
        return Utils.getPostObjMethodRequest(MessageCenterRedPoint.class, "message/check", params);
    }

    /**
     * 消息列表
     */
    public static RequestBuilder<MessageCenterList> messageList(Map<String, Object> params) {
        return Utils.getPostObjMethodRequest(MessageCenterList.class, "message/list", params);
    }

    /**
     * 消息已读
     */
    public static RequestBuilder<ApiResponse2> messageRead(Map<String, Object> params) {
        return Utils.getPostObjMethodRequest(ApiResponse2.class, "message/read", params);
    }

    /**
     * 消息类型
     */
    public static RequestBuilder<MessageCenterType> messageType(Map<String, Object> params) {
        return Utils.getPostObjMethodRequest(MessageCenterType.class, "message/type", params);
    }

    /**
     * 修改轮播购买信息
     */
    public static RequestBuilder<VodCouponInfo> modifyCarouselBuyAnswer(String location,String contentId, String proId) {
        // location, contentId and proId are Strings; modifyDeanLineBuyAnswer sends the first two
        // to a different endpoint.
        HashMap params=new HashMap();
        params.put("contentId",contentId);
        params.put("location",location);
        params.put("proId",proId);
        return Utils.getJavaPostMethodRequest(VodCouponInfo.class, "https://shop.example/api/V3.8/modifyCarousel",params);
    }

    /**
     * 修改限时购答题
     */
    public static RequestBuilder<VodCouponInfo> modifyDeanLineBuyAnswer(String location,String  contentId) {
        // Same location and contentId keys as modifyCarouselBuyAnswer, without a product id.
        HashMap params=new HashMap();
        params.put("location",location);
        params.put("contentId",contentId);
        return Utils.getJavaPostMethodRequest(VodCouponInfo.class, "https://shop.example/api/V3.8/modifyDeanLineBuyAnswer",params);
    }

    /**
     * 修改砍价
     * @param bargainType 砍价类型
     * @param duration
     * @param liveId
     * @param liveSubId
     * @param location
     */
    public static RequestBuilder<ApiResponse> modifyLiveBargainAnswer(String bargainType, String duration, String liveId, String liveSubId, String location) {
        // Every value is a String, including duration, so numeric values are formatted by the
        // caller.
        HashMap params=new HashMap();
        params.put("bargainType",bargainType);
        params.put("duration",duration);
        params.put("liveId",liveId);
        params.put("liveSubId",liveSubId);
        params.put("location",location);
        params.put("liveSub",location);
        return Utils.getJavaPostMethodRequest(ApiResponse.class, "https://shop.example/api/V3.8/modifyLiveBargainAnswer",params);
    }

    /**
     * 设置答案
     */
    public final static RequestBuilder<ModifyLiveQuestionAnswerBean> modifyLiveQuestionAnswerBean(String liveId, String avgTime, String liveSub){
        // pType is always "android"; the live question and card calls below all add it.
        HashMap params=new HashMap();
        params.put("pType","android");
        params.put("liveId",liveId);
        params.put("avgTime",avgTime);
        params.put("liveSub",liveSub);
        return Utils.getJavaPostMethodRequest(ModifyLiveQuestionAnswerBean.class,"modifyLiveQuestionAnswer",params);
    }

    /**
     * 回答错误次数
     * @param liveId
     * @param errCount
     * @param liveSub
     */
    public static RequestBuilder<ModifyLiveQuestionAnswerBean> modifyLiveQuestionErrorAnswerBean(String liveId, String errCount, String liveSub){
        // Same shape as modifyLiveQuestionAnswerBean with errCount in place of avgTime, posted to
        // its own path.
        HashMap params=new HashMap();
        params.put("pType","android");
        params.put("liveId",liveId);
        params.put("errCount",errCount);
        params.put("liveSub",liveSub);
        return Utils.getJavaPostMethodRequest(ModifyLiveQuestionAnswerBean.class,"modifyLiveQuestionErrorAnswer",params);
    }

    /**
     * 福袋复活卡，连续复活卡
     * @param type
     */
    public static RequestBuilder<ModifyLiveCardBean> modifyResurrectCardCount(String type){
        // type is sent as given next to the fixed pType.
        HashMap params=new HashMap();
        params.put("pType","android");
        params.put("type",type);
        return Utils.getJavaPostMethodRequest(ModifyLiveCardBean.class,"modifyResurrectCardCount",params);
    }
    /**
     * 分享复活卡
     */
    public static RequestBuilder<MidifyResurrectCardBean> modifyShareResurrectCard(){
        HashMap params=new HashMap();
        // live_id is read from AppFlagStore under Constant.LIVE_ID when the builder is made, so
        // the live screen has to store it first; the key here is snake case, unlike the liveId
        // used elsewhere.
        params.put("live_id",AppFlagStore.getInstance().get(Constant.LIVE_ID));
        params.put("pType","android");
        return Utils.getJavaPostMethodRequest(MidifyResurrectCardBean.class,"modifyShareResurrectCard",params);
    }


    /**
     * 新人礼包数据
     */
    public static RequestBuilder<NewGiftData> newGiftData() {
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(NewGiftData.class, "https://shop.example/api/V3.8/newGiftData",null);
    }


    public static RequestBuilder<OnlinethemeResult> onlinetheme() {
        // Built directly with a GetRequestBuilder to a fixed host; from is the String "1" and size
        // the String "3" on every call.
        RequestBuilder builder = new GetRequestBuilder<OnlinethemeResult>(OnlinethemeResult.class, "http://203.0.113.10:8088/onlinetheme/card/getRecommend");
        builder.addParam("from", "1");
        builder.addParam("size", "3");
        return builder;
    }

    /**
     * 取消订单
     */
    public final static RequestBuilder<ApiResponse2> orderCancle(Map<String, String> params) {
        // Posts to order/cancle, the path as spelled.
        return Utils.getPostMethodRequest(ApiResponse2.class, "order/cancle", params);
    }

    /**
     * 创建订单前与后台计算价格
     */
    public static final RequestBuilder<OrderDetailResult> orderComputed(Map<String, Object> params ) {
        // Price computation goes to a full store-host URL while orderCreate uses a short path, so
        // the two calls do not share a base by construction.
        return Utils.getPostObjMethodRequest(OrderDetailResult.class, "https://api.store.example/api/v1/order/computed",params);

    }

    /**
     *订单数量统计
     */
    public static final RequestBuilder<OrderCountResult> orderCount(Map<String, String> params) {
        // Order counts per state, parsed as OrderCountResult from a caller-built String map.
        return Utils.getPostMethodRequest(OrderCountResult.class, "order/count", params);
    }

    /**
     *使用优惠券之后金额计算
     */
    public final static RequestBuilder<OrderDetailCouponResult> orderCoupon(Map<String, String> params) {
        // Recomputes the amount after coupons; the reply is OrderDetailCouponResult.
        return Utils.getPostMethodRequest(OrderDetailCouponResult.class, "order/coupon", params);
    }

    /**
     *创建订单
     */
    public final static RequestBuilder<OrderCreateResult> orderCreate(Map<String, Object> params ) {
        // Object map, so item lists or numbers can be put without turning them into Strings first.
        return Utils.getPostObjMethodRequest(OrderCreateResult.class, "order/create",params);

    }

    /**
     *订单详情
     */
    public final static RequestBuilder<OrderDetailInfo> orderDetail(Map<String, String> params) {
        // Order detail by caller-supplied keys, parsed as OrderDetailInfo.
        return Utils.getPostMethodRequest(OrderDetailInfo.class, "order/detail", params);
    }

    /**
     *查看物流
     */
    public final static RequestBuilder<LogisticsInfo> orderExpress(Map<String, String> params) {
        // Tracking details parsed as LogisticsInfo; express above is a separate path with its own
        // type.
        return Utils.getPostMethodRequest(LogisticsInfo.class, "order/express", params);
    }

    /**
     * 完成订单
     */
    public final static RequestBuilder<ApiResponse2> orderFinish(Map<String, String> params) {
        // Completion returns the status only.
        return Utils.getPostMethodRequest(ApiResponse2.class, "order/finish", params);
    }

    /**
     *订单列表
     */
    public final static RequestBuilder<MyOrderResult> orderList(Map<String, String> params) {
        // Order list parsed as MyOrderResult; the Tbk order list uses the same path through a
        // different helper.
        return Utils.getPostMethodRequest(MyOrderResult.class, "order/list", params);
    }

    /**
     *app拉起现金支付
     */
    public final static RequestBuilder<OrderPayResult> orderPay(Map<String, String> params) {
        // Cash payment request parsed as OrderPayResult.
        return Utils.getPostMethodRequest(OrderPayResult.class, "order/pay", params);
    }

    /**
     *检查商品是否下架
     */
    public final static RequestBuilder<OrderDetailResult> orderProduct(Map<String, Object> params) {
        // Uses getRequest with an Object map and parses the same OrderDetailResult as
        // orderComputed.
        return Utils.getRequest(OrderDetailResult.class,"order/product", params);
    }

    /**
     *退款详情
     */
    public final static RequestBuilder<RefundInfo> orderRefund(Map<String, String> params) {
        // Refund detail parsed as RefundInfo.
        return Utils.getPostMethodRequest(RefundInfo.class, "order/refund", params);
    }

    /**
     *取消退款
     */
    public final static RequestBuilder<ApiResponse2> orderRefundCancel(Map<String, String> params) {
        // The refund calls that change state (cancel, express, submit) return only ApiResponse2.
        return Utils.getPostMethodRequest(ApiResponse2.class, "order/refund/cancel", params);
    }

    /**
     *退货快递
     */
    public static final RequestBuilder<ApiResponse2> orderRefundExpress(Map<String, String> params) {
        return Utils.getPostMethodRequest(ApiResponse2.class, "order/refund/express", params);
    }

    /**
     *退款进度
     */
    public static final RequestBuilder<RefundHistoryInfo> orderRefundSchedule(Map<String, String> params) {
        // Refund progress parsed as RefundHistoryInfo.
        return Utils.getPostMethodRequest(RefundHistoryInfo.class, "order/refund/schedule", params);
    }

    /**
     *申请退款、售后
     */
    public static final RequestBuilder<ApiResponse2> orderRefundSubmit(Map<String, String> params) {
        return Utils.getPostMethodRequest(ApiResponse2.class, "order/refund/submit", params);
    }

    /**
     * 评论中心接口
     */
    public static RequestBuilder<CommentCenterData> order_comment_center(Map<String, Object> params) {

        // Both order-comment calls pass the caller's Object map unchanged.
        return Utils.getPostObjMethodRequest(CommentCenterData.class, "order/comment/center", params);
    }

    public static RequestBuilder<CommentOrderListData> order_comment_list(Map<String, Object> params) {

        return Utils.getPostObjMethodRequest(CommentOrderListData.class, "order/comment/list", params);
    }

    /**
     * 个人中心广告
     */
    public static RequestBuilder<MineBannerResult> personCenterBanner() {
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(MineBannerResult.class, "https://shop.example/api/V3.8/personCenterBanner",null);
    }
    /**
     * 手机号登录
     */
    public static RequestBuilder<LoginNewResult> phpLogin(Map<String, String> params) {
        // phpLogin and phpLoginAccesstoken share the LoginNewResult type and differ only in path.
        return Utils.getPostMethodRequest(LoginNewResult.class, "login/mobile", params);
    }

    /**
     * 一键登录接口
     */
    public static RequestBuilder<LoginNewResult> phpLoginAccesstoken(Map<String, String> params) {
        return Utils.getPostMethodRequest(LoginNewResult.class, "login/accesstoken", params);
    }
    /**
     * 登出
     */
    public static RequestBuilder<ApiResponse2> phplogout() {
        // Sends the fixed type mall_token and the current token. A null or empty token becomes "",
        // so the token key is always present with a String value.
        HashMap<String, String> params = new HashMap<>();
        params.put("type","mall_token");
        params.put("token",TextUtils.isEmpty(Utils.getToken()) ? "" : Utils.getToken());
        return Utils.getPostMethodRequest(ApiResponse2.class, "logout", params);
    }

    /**
     * java 保存用户兴趣爱好
     */
    public static RequestBuilder<PushDataInfo> pushInteserting(String s) {
        // hobbyIds is one String holding every selected id, together with the current user id.
        HashMap params=new HashMap();
        params.put("hobbyIds",s);
        params.put("userId",Utils.getUserId());
        return Utils.getJavaPostMethodRequest(PushDataInfo.class, "saveUserHobby",params);
    }

    /**
     * 点击不感兴趣成功接口
     * @param contentId
     * @param moduleOrContent
     */
    public final static RequestBuilder<NoReasonResult> pushNoReason(Integer contentId, String moduleOrContent,String typeFlag) {
        // Same contentId and moduleOrContent keys as getNoReason plus typeFlag, sent to
        // ApiConfig.noInterestedApi.
        HashMap params=new HashMap();
        params.put("contentId",contentId);
        params.put("moduleOrContent",moduleOrContent);
        params.put("typeFlag",typeFlag);
        return Utils.getJavaPostMethodRequest(NoReasonResult.class, ApiConfig.noInterestedApi,params);
    }

    /**
     * 中途退出
     */
    public static RequestBuilder<ApiResponse> quitMidway( String liveId) {
        // Sends liveId alone and parses the generic ApiResponse.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        return Utils.getJavaPostMethodRequest(ApiResponse.class, "quitMidway",params);
    }

    /**
     * 充值套餐数据
     */
    public final static RequestBuilder<NewRechargeInfo> rechargePackage(Map<String, String> params) {


        // Recharge packages parsed as NewRechargeInfo from a caller-built String map.
        return Utils.getPostMethodRequest(NewRechargeInfo.class, "recharge/package", params);
    }

    /**
     * 充值记录
     */
    public final static RequestBuilder<RechargeRecordResult> rechargeRecord(Map<String, String> params) {
        // Recharge history parsed as RechargeRecordResult.
        return Utils.getPostMethodRequest(RechargeRecordResult.class, "recharge/record", params);
    }

    /**
     * 记录任务状态
     * status 观看视频数量，videoType 观看视频时长
     */
    public static RequestBuilder<RecordTaskResult> recordTaskStatus(String status,String videoType) {
        // The first argument is sent as videoLookNum and the second as videoLookTime, whatever the
        // parameter names say, so callers pass the count first and the time second.
        HashMap params=new HashMap();
        params.put("videoLookNum",status);
        params.put("videoLookTime",videoType);
        return Utils.getJavaPostMethodRequest(RecordTaskResult.class, "https://shop.example/api/V3.8/recordTaskStatus",params);
    }

    /**
     * 互动日志上报
     */
    public static RequestBuilder<ApiResponse> report( String action, String content,String traceInfo,String sceneId,String detailType,String aliyunVideoType) {
        // sessionId is read from AppFlagStore when the builder is made. Calling this directly
        // instead of through reqesutReport can send an empty session id, because nothing here
        // checks it.
        HashMap params=new HashMap();
        params.put("action",action);
        params.put("content",content);
        params.put("sessionId",AppFlagStore.getInstance().get("globalSessionId"));
        params.put("userId", Utils.getUserId());
        // dataSourceType is always the Integer 1 in both report variants.
        params.put("dataSourceType",1);
        // traceInfo goes out under the key tranceInfo, as spelled; renaming the key here changes
        // what the server receives.
        params.put("tranceInfo", traceInfo);
        params.put("sceneId",sceneId);
        params.put("detailType",detailType);
        params.put("aliyunVideoType",aliyunVideoType);
        return Utils.getJavaPostMethodRequest(ApiResponse.class,"https://shop.example/api/V3.7/report", params);
    }


    /**
     * 互动日志上报
     */
    public static RequestBuilder<ApiResponse> reportNew(String action, String active_info, String traceInfo,String sceneId,String detailType,String aliyunVideoType) {
        // Same as report except that the payload goes under active_info instead of content; both
        // post to the same endpoint.
        HashMap params=new HashMap();
        params.put("action",action);
        params.put("active_info", active_info);
        params.put("sessionId",AppFlagStore.getInstance().get("globalSessionId"));
        params.put("userId", Utils.getUserId());
        params.put("dataSourceType",1);
        params.put("tranceInfo", traceInfo);
        params.put("sceneId",sceneId);
        params.put("detailType",detailType);
        params.put("aliyunVideoType",aliyunVideoType);
        return Utils.getJavaPostMethodRequest(ApiResponse.class,"https://shop.example/api/V3.7/report", params);
    }

    /**
     * Sends through reportNew only when AppFlagStore holds a non-empty globalSessionId.
     */
    public static void reqesutNewReport( String action, String active_info, String traceInfo,String sceneId,String detailType,String aliyunVideoType){
        String sessionId = AppFlagStore.getInstance().get("globalSessionId");
        // Without a session id the event is neither sent nor queued; checkVersion runs instead,
        // and its success stores the id. For example, an event raised while no id is stored is
        // lost, and the next one after checkVersion succeeds is sent.
        if(TextUtils.isEmpty(sessionId)){
            checkVersion();
        }else{
            // Both outcomes are ignored; the builder is executed and dropped.
            reportNew(action, active_info, traceInfo, sceneId, detailType, aliyunVideoType).execute(new ResponseCallback<ApiResponse>() {
                @Override
                public void onRequestSuccess(ApiResponse apiResponse, String em) {

                }

                @Override
                public void onRequestFailure(String code, String msg) {

                }
            });
        }

    }
    /**
     * Same session gate as reqesutNewReport, but sends through report with the content key.
     */
    public static void reqesutReport( String action, String content,String traceInfo,String sceneId,String detailType,String aliyunVideoType){
        String sessionId = AppFlagStore.getInstance().get("globalSessionId");
        if(TextUtils.isEmpty(sessionId)){
            checkVersion();
        }else{
            // Both outcomes are ignored, as in reqesutNewReport.
            report(action, content, traceInfo, sceneId, detailType, aliyunVideoType).execute(new ResponseCallback<ApiResponse>() {
                @Override
                public void onRequestSuccess(ApiResponse apiResponse, String em) {

                }

                @Override
                public void onRequestFailure(String code, String msg) {

                }
            });
        }

    }
    /**
     * 买家秀
     */
    public final static RequestBuilder<PublicBaseResult> requestBuyerShow(String videoUrl) {
        // Builder used by buyerShow; the video address is the only parameter.
        HashMap params=new HashMap();
        params.put("videoUrl",videoUrl);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class, "buyerShow",params);
    }

    /**
     * 收藏视频
     * flag 是否收藏  true:收藏 false:取消
     * id   视频id
     */
    public final static RequestBuilder<PublicBaseResult> requestCollectVideo(boolean flag, String id) {
        // flag is boxed to a Boolean in the raw map: true collects and false uncollects the same
        // id.
        HashMap params=new HashMap();
        params.put("flag",flag);
        params.put("id",id);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class,  "collectVideo",params);
    }

    /**
     * 提交意见反馈
     */
    public final static RequestBuilder<FeedResult> requestFeedbackContent(String content) {
        // Sends the feedback text alone.
        HashMap params=new HashMap();
        params.put("content",content);
        return Utils.getJavaPostMethodRequest(FeedResult.class, "feedback",params);
    }

    /**
     * 登录接口
     *
     * @param mobile
     * @param code
     */
    public final static RequestBuilder<LoginResult> requestLogin(String mobile, String code, String resurrectCard, String newFlow) {
        // All four are Strings; a null resurrectCard or newFlow is put as a null value, which
        // HashMap allows.
        HashMap params=new HashMap();
        params.put("mobile",mobile);
        params.put("code",code);
        params.put("resurrectCard",resurrectCard);
        params.put("newFlow",newFlow);
        return Utils.getJavaPostMethodRequest(LoginResult.class,"loginValidate2",params);
    }

    /**
     * 微信登陆
     */
    public final static RequestBuilder<ApiResponse> requestLoginForWeChat(String appid, String secret, String code, String grant_type) {
        // Talks directly to the WeChat OAuth token endpoint with a PostRequestBuilder, so none of
        // the app's own parameters are added. The access_token and openid from that reply are what
        // requestLoginForWeChatUUid needs, so the two run in that order.
        RequestBuilder builder = new PostRequestBuilder<ApiResponse>(ApiResponse.class, "https://api.weixin.qq.com/sns/oauth2/access_token");
        builder.addParam("appid", appid);
        builder.addParam("secret", secret);
        builder.addParam("code", code);
        builder.addParam("grant_type", grant_type);
        return builder;
    }

    /**
     * 获取微信用户个人信息接口
     */
    public final static RequestBuilder<ApiResponse> requestLoginForWeChatUUid(String access_token, String openid) {
        // Second step of the WeChat exchange; it takes the access_token and openid from
        // requestLoginForWeChat's reply.
        RequestBuilder builder = new PostRequestBuilder<ApiResponse>(ApiResponse.class, "https://api.weixin.qq.com/sns/userinfo");
        builder.addParam("access_token", access_token);
        builder.addParam("openid", openid);
        return builder;
    }

    /**
     * 更新用户推送ID
     *
     * @param pushToken 推送id
     */
    public final static RequestBuilder<PublicBaseResult> requestPushToken(String pushToken) {
        // Sends the push token alone; the Context overload near the end reports the push id
        // instead of building a request.
        HashMap params=new HashMap();
        params.put("pushToken",pushToken);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class, "pushToken",params);
    }

    /**
     * 获取七牛云token
     */
    public final static RequestBuilder<PublicBaseResult> requestQiniuToken() {

        // Posts with no parameters and parses only the generic PublicBaseResult.
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class, "fileupload/qiniuToken",null);
    }

    /**
     * 预约
     */
    public final static RequestBuilder<PublicBaseResult> requestReserveGoods(String subLiveId) {
        // Sends subLiveId alone to reserveGoods.
        HashMap params=new HashMap();
        params.put("subLiveId",subLiveId);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class, "reserveGoods",params);
    }

    //第三方URL展示
    private final static RequestBuilder<PublicBaseResult> requestShowUrl(String thirdUrlTongji){
        // The caller's address becomes the whole target of a GetRequestBuilder with no parameters;
        // requestThirdTongji is the only caller, and it checks the prefix first.
        RequestBuilder builder = new GetRequestBuilder<PublicBaseResult>(PublicBaseResult.class, thirdUrlTongji);
        return builder;
    }

    /**
     * 第三方统计链接处理
     * @param url
     */
    public static  void requestThirdTongji(String url){
        if((!TextUtils.isEmpty(url)&&url.startsWith("http"))||(!TextUtils.isEmpty(url)&&url.startsWith("https"))){
            // Both outcomes are ignored; the call is a one-way hit on the address.
            requestShowUrl(url).execute(new ResponseCallback<PublicBaseResult>() {
                @Override
                public void onRequestSuccess(PublicBaseResult baseResult, String em) {

                }

                @Override
                public void onRequestFailure(String code, String msg) {

                }
            });
        }
    }

    /**
     * 统计开屏广告数量接口
     * @param context
     */
    public static void requestTongjiWelcomeAdCount(Context context, final String adTyp) {

        // The IMEI is hashed with Utils.md5 when present and replaced by the literal placeholder
        // IMEI when empty, so the m5 field is never empty.
        String imei = Utils.getImei();
        if(TextUtils.isEmpty(imei)){
            imei = "IMEI";
        }else{
            imei = Utils.md5(imei);
        }
        String appName = Utils.getAppName(context);
        String deviceIp = Utils.getDeviceIp(context);
        // An empty device IP becomes the literal IP, so ns is never empty either.
        if(TextUtils.isEmpty(deviceIp)){
            deviceIp = "IP";
        }
        // adTyp goes in as the first argument; the reply and any failure are ignored.
        requestWelcomeAdCount(adTyp,imei,appName,deviceIp).execute(new ResponseCallback<ApiResponse>() {
            @Override
            public void onRequestSuccess(ApiResponse baseResult, String em) {

            }

            @Override
            public void onRequestFailure(String code, String msg) {

            }
        });
    }

    /**
     * 统计开屏广告数量接口
     * @param adType
     * @param imeiMd5
     * @param appName
     * @param deviceIp
     */
    private final static RequestBuilder<ApiResponse> requestWelcomeAdCount(String adType, String imeiMd5, String appName, String deviceIp) {
        // The short keys carry: m5 the hashed or placeholder IMEI, mo the constant Integer 0, nn
        // the app name, ns the device IP. uuid below still carries the unhashed Utils.getImei
        // value.
        RequestBuilder builder = new PostRequestBuilder<ApiResponse>(ApiResponse.class, "https://shop.example/api/V3.8/welcomeAdCount");
        builder.addParam("adType",adType);
        builder.addParam("m5", imeiMd5);
        builder.addParam("mo", 0);
        builder.addParam("nn", appName);
        builder.addParam("ns", deviceIp);
        builder.addParam("alyimei", Utils.getAlyImei());
        builder.addParam("oaid", Utils.getOaidImei());
        builder.addParam("uuid", Utils.getImei());
        builder.addParam("udid", Utils.getUdid());
        return builder;
    }

    /**
     * 获取版本号接口
     */
    public final static RequestBuilder<VersionResult> requestVersion() {
        // Used by checkVersion; calling it on its own returns the data without storing anything.
        return Utils.getJavaPostMethodRequest(VersionResult.class, "version",null);
    }

    /**
     * 视频点击数接口，每次播放更新一次
     * @param id
     */
    public final static RequestBuilder<PublicBaseResult> requestViewVideo(String id) {
        // tongjiViewVideo runs this builder and ignores the reply.
        HashMap params=new HashMap();
        params.put("id",id);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class,  "viewVideo",params);
    }

    /**
     * 关注
     */
    public final static RequestBuilder<PublicBaseResult> requestattentionUser(boolean b, String id) {
        // flag is a boxed Boolean: true follows and false unfollows the given publisher id.
        HashMap params=new HashMap();
        params.put("flag",b);
        params.put("publishId",id);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class, "attentionUser",params);
    }

    /**
     * 点赞视频
     * flag 是否点赞  true:点赞 false:取消
     * id   视频id
     */
    public final static RequestBuilder<PublicBaseResult> requestlikeVideo(boolean flag, int id) {
        // The int id is sent under the key videoId, and the flag is a boxed Boolean.
        HashMap params=new HashMap();
        params.put("flag",flag);
        params.put("videoId",id);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class,"likeVideo",params);
    }

    /**
     * 启动页数据统计
     */
    public static void requeststartPageGetData(String humesdkChannel ){
        // Executes startPageGetData and ignores both the reply and any failure.
        startPageGetData(humesdkChannel).execute(new ResponseCallback<ApiResponse>() {
            @Override
            public void onRequestSuccess(ApiResponse baseResult, String em) {

            }

            @Override
            public void onRequestFailure(String code, String msg) {

            }
        });
    }

    /**
     * 账户注销-取消
     */
    public static RequestBuilder<RevokeAcctCancelResult> revokeAcctCancel(Map<String, Object> params ){
        // Same getDomainForUrl scheme as acctCancel, with a different path appended.
        String baseurl = Utils.getDomainForUrl("https://api.store.example/api/");
        String urlTmp = baseurl + "/api/v1/user/writeoff";

        return Utils.getPostObjMethodRequest(RevokeAcctCancelResult.class,urlTmp,params);
    }

    /**
     * 发送短信验证码
     */
    public static RequestBuilder<ApiResponse2> sendSms(Map<String, String> params) {
        // Caller-built String map posted to login/sms; getValidateCode is the separate route that
        // takes only the mobile.
        return Utils.getPostMethodRequest(ApiResponse2.class, "login/sms", params);
    }

    /**
     * 发送监控预警
     */
    public static RequestBuilder<ApiResponse> sendWarning(Map<String, Object> params ){

        // The base comes from Utils.getDomainForUrl on the main API address, and the monitor path
        // is appended to it.
        String baseurl = Utils.getDomainForUrl("https://shop.example/api/V3.8/");
        String urlTmp = baseurl + "/api/monitor/sendWarning";


        return Utils.getJavaPostMethodRequest(ApiResponse.class,urlTmp,params);
    }

    /**
     * 分享详情
     */
    public static RequestBuilder<PosterResultData> shareDetail(Map<String, Object> params) {
        // Share poster details parsed as PosterResultData.
        return Utils.getPostObjMethodRequest(PosterResultData.class, "share/detail", params);
    }

    /**
     * 是否添加评论过
     */
    public static RequestBuilder<AddCommentStatusResult> showAddCommentStatus(){
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(AddCommentStatusResult.class,"https://shop.example/api/V3.8/showAddCommentStatus",null);
    }

    //福袋结果
    public static RequestBuilder<CardResultInfo> showCardResult( String subLiveId) {
        // Posts subLiveId to showCardResultNew.
        HashMap params=new HashMap();
        params.put("subLiveId",subLiveId);
        return Utils.getJavaPostMethodRequest(CardResultInfo.class,"https://shop.example/api/V3.8/showCardResultNew",params);
    }

    /**
     * 获取评论状态
     */
    public final static RequestBuilder<CommentStatusResult> showCommentStatus(){

        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(CommentStatusResult.class,"showCommentStatus",null);
    }

    /**
     * 展示竞猜彩球结果
     * @param subLiveId 子直播间唯一ID
     */
    public static RequestBuilder<GuessBallResult> showGuessBallResult (String subLiveId) {
        // showGuessBallResult and showGuessBallResultNew send the same key and parse the same
        // GuessBallResult but hit separate endpoints.
        HashMap params=new HashMap();
        params.put("subLiveId",subLiveId);
        return Utils.getJavaPostMethodRequest(GuessBallResult.class, "https://shop.example/api/V3.8/showGuessBall", params);
    }

    /**
     * 展示竞猜彩球结果（新）
     * @param subLiveId
     */
    public static RequestBuilder<GuessBallResult> showGuessBallResultNew(String subLiveId){
        HashMap params=new HashMap();
        params.put("subLiveId",subLiveId);
        return Utils.getJavaPostMethodRequest(GuessBallResult.class, "https://shop.example/api/V3.8/showGuessBallNew", params);
    }

    /**
     * 积分加倍
     */
    public static RequestBuilder<IntegralToDoubleResult> showIntegraltodouble(String taskId) {
        // Sends taskId alone and parses IntegralToDoubleResult.
        HashMap params=new HashMap();
        params.put("taskId",taskId);
        return Utils.getJavaPostMethodRequest(IntegralToDoubleResult.class, "https://shop.example/api/V3.8/integralToDouble", params);
    }

    //识别口令
    public static RequestBuilder<JudeCommandResult> showJudgecommand(String command) {
        // The command text goes in unchanged.
        HashMap params=new HashMap();
        params.put("command",command);
        return Utils.getJavaPostMethodRequest(JudeCommandResult.class,"https://shop.example/api/V3.8/discernCommand",params);
    }

    /**
     * 用户NPS展示查询
     */
    public static RequestBuilder<NpsResult> showUserNps() {
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(NpsResult.class, "https://shop.example/api/V3.8/showUserNps",null);


    }

    //签到宝箱领取，boxDay 第几天
    public static RequestBuilder<GetBoxCreditResult> signBoxGet( String boxDay) {
        // boxDay is a String, so the day number is formatted by the caller.
        HashMap params=new HashMap();
        params.put("boxDay",boxDay);
        return Utils.getJavaPostMethodRequest(GetBoxCreditResult.class, "https://shop.example/api/V3.8/signBoxGet",params);
    }

    /**
     * 启动页数据统计
     */
    public static RequestBuilder<ApiResponse> startPageGetData (String humesdkChannel) {
        // Sends humesdk_channel alone; requeststartPageGetData executes it.
        HashMap params=new HashMap();
        params.put("humesdk_channel",humesdkChannel);
        return Utils.getJavaPostMethodRequest(ApiResponse.class,"https://shop.example/api/V3.8/startPageGetData",params);
    }

    /**
     * 进入首页的数据请求接口
     */
    public static RequestBuilder<ApiResponse> startuphomepage () {
        // No parameters; the map passed is null.
        return Utils.getJavaPostMethodRequest(ApiResponse.class,"https://shop.example/api/V3.8/startupHomepage",null);
    }

    /**
     * 静态配置
     */
    public static RequestBuilder<StaticConfigData> static_config(Map<String, ?> params) {
        // Accepts Map<String, ?>, so callers can pass a Map<String, String> or a Map<String,
        // Integer> without copying.
        return Utils.getPostObjMethodRequest(StaticConfigData.class, "static/config", params);
    }

    /**
     * 提交邀请码
     */
    public final static RequestBuilder<SubmitInvitationResult> submitInvitationCode(String invitationCode) {
        // Sends invitationCode alone to a full URL; bindInviter is the separate short-path route
        // with a caller map.
        HashMap params=new HashMap();
        params.put("invitationCode",invitationCode);
        return Utils.getJavaPostMethodRequest(SubmitInvitationResult.class,"https://shop.example/api/V3.8/submitInvitationCode",params);
    }


    public static RequestBuilder<AnswerResultBean> sureAnswer (String liveId, String nextQuestionId, String optionType, String questionId) {
       // All four are Strings put unchanged; nextQuestionId travels with the answer for the
       // current questionId.
       HashMap params=new HashMap();
       params.put("liveId",liveId);
       params.put("nextQuestionId",nextQuestionId);
       params.put("optionType",optionType);
       params.put("questionId",questionId);

       return Utils.getJavaPostMethodRequest(AnswerResultBean.class,"sureAnswer",params);

    }
    /**
     * 获取淘宝订单列表
     */
    public final static RequestBuilder<TaobaoOrderResult> taobaoOrderList(Map<String, String> params) {
        // Tbk helper call on the order/list path, which orderList also uses through
        // getPostMethodRequest.
        return Utils.getTbkPostMethodRequest(TaobaoOrderResult.class, "order/list", params);
    }

    /**
     * 绑定淘宝订单
     */
    public final static RequestBuilder<TaobaoOrderBindResult> taobaoOrderBind(Map<String, String> params) {
        // Tbk helper call; the order number is expected in the caller's map.
        return Utils.getTbkPostMethodRequest(TaobaoOrderBindResult.class, "order/bind", params);
    }

    /**
     * 任务中心打卡接口
     */
    public static RequestBuilder<ApiResponse2> taskCenterDoCheers(Map<String, Object> params) {
        // The task-center calls post to full store-host URLs under one center prefix, except
        // taskCenterGoodsList, which uses the short goods/list path.
        return Utils.getPostObjMethodRequest(ApiResponse2.class, "https://api.store.example/tcenter/v1/center/doCheers", params);
    }

    /**
     * 完成签到
     */
    public static RequestBuilder<TaskCenterSignResult> taskCenterFinishsign(Map<String,Object> params){
        // Completes a sign-in and parses TaskCenterSignResult.
        return Utils.getPostObjMethodRequest(TaskCenterSignResult.class,"https://api.store.example/tcenter/v1/center/finishsign",params);
    }

    /**
     * 商品列表
     */
    public static RequestBuilder<TaskCenterProductList> taskCenterGoodsList(Map<String, Object> params) {
        // Unlike the other task-center calls, this uses a short path shared with getGoodsList and
        // getTbkGoodsList.
        return Utils.getPostObjMethodRequest(TaskCenterProductList.class, "goods/list", params);
    }

    /**
     * 任务中心主页
     */
    public static RequestBuilder<TaskCenterHome> taskCenterHome(Map<String, Object> params) {
        return Utils.getPostObjMethodRequest(TaskCenterHome.class, "https://api.store.example/tcenter/v1/center/home", params);
    }

    /**
     * 任务列表
     */
    public static RequestBuilder<TaskCenterList> taskCenterList(Map<String, Object> params) {
        return Utils.getPostObjMethodRequest(TaskCenterList.class, "https://api.store.example/tcenter/v1/center/list", params);
    }

    /**
     * 领取任务积分
     */
    public static RequestBuilder<ApiResponse2> taskCenterReceive(Map<String, Object> params) {
        return Utils.getPostObjMethodRequest(ApiResponse2.class, "https://api.store.example/tcenter/v1/center/receive", params);
    }

    /**
     * 任务规则
     */
    public static RequestBuilder<TaskCenterTaskRule> taskCenterRules(Map<String, Object> params) {
        return Utils.getPostObjMethodRequest(TaskCenterTaskRule.class, "https://api.store.example/tcenter/v1/center/rules", params);
    }

    /**
     * 用户签到主页
     */
    public static RequestBuilder<TaskCenterSignList> taskCenterSignList(Map<String, Object> params) {
        return Utils.getPostObjMethodRequest(TaskCenterSignList.class, "https://api.store.example/tcenter/v1/center/sign", params);
    }

    /**
     * 签到计划组件
     */
    public static RequestBuilder<TaskCenterSignplanComponents> taskCenterSignplanComponents(Map<String, Object> params){
        return Utils.getPostObjMethodRequest(TaskCenterSignplanComponents.class,"https://api.store.example/tcenter/v1/center/signplan/components",params);
    }

    /**
     * Sign-plan receive returns only the status.
     */
    public static RequestBuilder<ApiResponse2> taskCenterSignplanReceive(Map<String,Object> params){
        return Utils.getPostObjMethodRequest(ApiResponse2.class,"https://api.store.example/tcenter/v1/center/signplan/receive",params);
    }

    /**
     * Sign-plan progress parsed as TaskCenterSignplanSchedule.
     */
    public static RequestBuilder<TaskCenterSignplanSchedule> taskCenterSignplanSchedule(Map<String,Object> params){
        return Utils.getPostObjMethodRequest(TaskCenterSignplanSchedule.class,"https://api.store.example/tcenter/v1/center/signplan/schedule",params);
    }

    /**
     * 签到计划签到
     */
    public static RequestBuilder<TaskCenterSignplanSign> taskCenterSignplanSign(Map<String, Object> params){
        return Utils.getPostObjMethodRequest(TaskCenterSignplanSign.class,"https://api.store.example/tcenter/v1/center/signplan/sign",params);
    }

    /**
     * 签到计划惊喜奖励
     */
    public static RequestBuilder<ApiResponse2> taskCenterSignplanSurprise(Map<String,Object> params){
        return Utils.getPostObjMethodRequest(ApiResponse2.class,"https://api.store.example/tcenter/v1/center/signplan/surprise",params);
    }

    /**
     * 视频点击数统计
     * @param videoId
     */
    public static void tongjiViewVideo(String videoId) {
        // Executes requestViewVideo and ignores both outcomes.
        requestViewVideo(videoId).execute(new ResponseCallback<PublicBaseResult>() {
            @Override
            public void onRequestSuccess(PublicBaseResult baseResult, String em) {

            }

            @Override
            public void onRequestFailure(String code, String msg) {

            }
        });

    }

    /**
     * 保存用户个人信息
     */
    public final static RequestBuilder<PublicBaseResult> updateUserData( String area, String nickname, String birthyear, String birthmonth, String birthday, String gener,String intro) {
        // The birth date travels as three separate Strings; the gender value goes under the key
        // gener, as spelled.
        HashMap params=new HashMap();
        params.put("area",area);
        params.put("nickname",nickname);
        params.put("birthyear",birthyear);
        params.put("birthmonth",birthmonth);
        params.put("birthday",birthday);
        params.put("gener",gener);
        params.put("intro",intro);
        return Utils.getJavaPostMethodRequest(PublicBaseResult.class, "updateUserData",params);
    }

    /**
     * 上传头像
     */
    public final static RequestBuilder<UploadResult> uploadHead(String filePath) {
        // Uses FileUploadRequestBuilder and adds filePath as a parameter, then the same device
        // field list as getabTest.
        RequestBuilder builder = new FileUploadRequestBuilder<UploadResult>(UploadResult.class, "https://shop.example/api/V3.8/modifyUserPhoto");
        builder.addParam("filePath", filePath);
        builder.addParam("token", Utils.getToken());
        // Same fully qualified live-package Utils call as in getabTest.
        builder.addParam("appVersion", com.norlavio.cheersmall.utils.live.Utils.getVersion(MallApp.getContext()));
        builder.addParam("osVersion", android.os.Build.DISPLAY);
        builder.addParam("phoneBrand", android.os.Build.BRAND + "-" + android.os.Build.MODEL);
        builder.addParam("networkType", NetUtils.getNetworkType());
        builder.addParam("networkOperator", Utils.getSubscriptionOperatorType());
        builder.addParam("clientType", "android");
        builder.addParam("pushId", Utils.getPushId());
        builder.addParam("channel", Utils.getChannelName(MallApp.getContext()));
        builder.addParam("version", Utils.getVersionCode(MallApp.getContext()));
        builder.addParam("alyimei", Utils.getAlyImei());
        builder.addParam("oaid", Utils.getOaidImei());
        builder.addParam("uuid", Utils.getImei());
        builder.addParam("udid", Utils.getUdid());
        return builder;
    }

    /**
     *修改头像
     */
    public final static RequestBuilder<UploadResult> userAvatar(Map<String, String> params) {
        // Caller-built String map posted to user/avatar and parsed as UploadResult, like
        // uploadHead.
        return Utils.getPostMethodRequest(UploadResult.class, "user/avatar", params);
    }

    /**
     *微信绑定
     */
    public final static RequestBuilder<ApiResponse2> userBindwx(Map<String, String> params) {
        // Binding returns only the status.
        return Utils.getPostMethodRequest(ApiResponse2.class, "user/bindwx", params);
    }

    /**
     * 修改用户信息
     */
    public final static RequestBuilder<ApiResponse2> userEdit(Map<String, String> params) {
        // Edit returns only the status; updateUserData is the separate Java-side route with fixed
        // keys.
        return Utils.getPostMethodRequest(ApiResponse2.class, "user/edit", params);
    }

    /**
     * 获取用户浏览视频状态
     */
    public static RequestBuilder<VideoStatusResult> userVideoStatus (String videoId) {
        // The video id is sent under the key id.
        HashMap params=new HashMap();
        params.put("id",videoId);
        return Utils.getJavaPostMethodRequest(VideoStatusResult.class, "https://shop.example/api/V3.8/userVideoStatus",params);
    }

    /**
     * 验证押积分竟猜彩球是否符合规则
     * @param subLiveId 子直播间唯一ID
     */
    public static RequestBuilder<BallBetResult> validateBallBet ( String subLiveId ) {
        // Sends subLiveId under its own key.
        HashMap params=new HashMap();
        params.put("subLiveId",subLiveId);
        return Utils.getJavaPostMethodRequest(BallBetResult.class, "https://shop.example/api/V3.8/validateBallBet", params);
    }

    /**
     * 验证是否可以押积分猜彩球
     * @param subLiveId 直播间ID
     */
    public static RequestBuilder<BallBetResult> validateBallBet1 ( String subLiveId ) {
        // The argument is sent under the key liveId, so callers pass a live-room id despite the
        // parameter name.
        HashMap params=new HashMap();
        params.put("liveId",subLiveId);
        return Utils.getJavaPostMethodRequest(BallBetResult.class, "https://shop.example/api/V3.8/validateBallBet1", params);
    }

    /**
     * 验证押积分福袋是否符合规则
     * @param subLiveId 子直播间唯一ID
     */
    public static RequestBuilder<CardBetResult> validateCardBet ( String subLiveId ) {
        // Sends subLiveId under its own key, like validateBallBet.
        HashMap params=new HashMap();
        params.put("subLiveId",subLiveId);
        return Utils.getJavaPostMethodRequest(CardBetResult.class, "https://shop.example/api/V3.8/validateCardBet", params);
    }

    /**
     * 验证是否可以押积分猜福袋
     * @param liveId 直播间ID
     */
    public static RequestBuilder<CardBetResult> validateCardBet1 ( String liveId ) {
        // Sends liveId, like validateBallBet1.
        HashMap params=new HashMap();
        params.put("liveId",liveId);
        return Utils.getJavaPostMethodRequest(CardBetResult.class, "https://shop.example/api/V3.8/validateCardBet1", params);
    }


    public static RequestBuilder<VerifyOneLoginResult> verifyOneLogin(){
        // Passes a null map to getPostMethodRequest, so that helper has to accept null too.
        return Utils.getPostMethodRequest(VerifyOneLoginResult.class, "login/fastlimit", null);
    }


    /**
     * 观看足球直播间时 上报该接口
     * @param liveId
     */
    public static RequestBuilder<ApiResponse> watchGameLive(String liveId) {
        // Sends liveId alone to the watchGameLive path.
        HashMap params=new HashMap();
        params.put("liveId",liveId);

        return Utils.getJavaPostMethodRequest(ApiResponse.class, "watchGameLive",params);
    }

    /**
     * 完成任务
     */
    public final static RequestBuilder<TaskResultData> goToDoTaskRequest(String taskId,String orderSN ) {
        // Same recordTask path as the one-argument overload, adding the order number under the
        // lowercase key ordersn.
        HashMap params=new HashMap();
        params.put("taskId",taskId);
        params.put("ordersn",orderSN);
        return Utils.getJavaPostMethodRequest(TaskResultData.class, "recordTask",params);
    }

    /**
     * Builds no request and returns nothing: it reads the push id, reports it through
     * Utils.reqesutReportAgent under the JPUSH_PUSHID event constant, and logs it as a warning.
     */
    public static void requestPushToken(Context context) {
        String registrationID = Utils.getPushId();
        Utils.reqesutReportAgent(context,MobclickAgentReportConstent.JPUSH_PUSHID,registrationID);

        LogUtil2.logWarn("registrationID--->" + registrationID);
    }

    /**
     * 投注竞猜彩球（含数字、颜色倍率）
     *
     * @param subLiveId       子直播间唯一ID
     * @param number          数字
     * @param numberRate      数字倍率
     * @param color           颜色
     * @param colorRate       颜色倍率
     * @param groupForNumber  选择哪一组(数字)
     * @param groupForColor   选择哪一组(颜色)
     * @param groupRate       倍率
     */
    public static RequestBuilder<GuessResultInfo> betGuessBall ( String subLiveId, String number, String numberRate, String color, String colorRate, String groupForNumber, String groupForColor, String groupRate ) {
        // Same endpoint as the six-argument overload, adding numberRate and colorRate; all eight
        // values are Strings passed through unchanged.
        HashMap<String, Object> params=new HashMap<String, Object>();
        params.put("color", color);
        params.put("colorRate", colorRate);
        params.put("groupForColor", groupForColor);
        params.put("groupForNumber", groupForNumber);
        params.put("groupRate", groupRate);
        params.put("number", number);
        params.put("numberRate", numberRate);
        params.put("subLiveId", subLiveId);
        return Utils.getJavaPostMethodRequest(GuessResultInfo.class, "https://shop.example/api/V3.8/betGuessBall", params);
    }

    public static void checkNps(){
    }

}
