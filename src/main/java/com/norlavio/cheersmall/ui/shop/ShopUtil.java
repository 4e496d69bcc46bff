/*
 * Static helpers that style price text and route in-app links to screens. One formatter colors
 * digits and currency marks through an HTML font tag. The others shrink a leading yen sign, a
 * trailing 元 or 折, or a dot-led string with AbsoluteSizeSpan. shopJumpByUrl is the router: it
 * sends web URLs to MallWebViewActivity and matches app-scheme links by substring against native
 * screens, using the private handle methods. Some paths first register a self-clearing
 * LoginResultListener on the LoginUtils singleton and start login, so the context must then be an
 * Activity.
 */
package com.norlavio.cheersmall.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.ui.commodity.util.CommodityUtil;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.message.activity.MessageCenterActivity;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.productsearch.activity.ProductSearchActivity;
import com.norlavio.cheersmall.ui.search.activity.CateSearchResultActivity;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderActivity;
import com.norlavio.cheersmall.ui.taskcenter.activity.SignInCalendarActivity;
import com.norlavio.cheersmall.ui.taskcenter.activity.SignInCenterActivity;
import com.norlavio.cheersmall.ui.taskcenter.activity.TaskCenterActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.HashMap;
import java.util.Map;

public class ShopUtil {

    public final static String TAG = "ShopUtil";

    /**
     * 将数字、￥、¥、元 改成红色字体显示
     */
    public static Spanned getFormatColorStr(String goodsPrice) {
        // Each character is tested on its own against digits, dot, both yen signs and 元. A match
        // is wrapped in its own font tag with the fixed color, and anything else is copied as is.
        // For "约12元", 约 stays plain and the next three characters are tagged, then Html.fromHtml
        // turns the tags into color spans. goodsPrice must not be null.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < goodsPrice.length(); i++) {
            char val = goodsPrice.charAt(i);
            if ("0123456789.￥¥元".contains(String.valueOf(val))) {
                sb.append("<font color='#FD4D4D'>" + String.valueOf(val) + "</font>");
            } else {
                sb.append(String.valueOf(val));
            }
        }
        return Html.fromHtml(sb.toString());
    }

    /**
     * 将￥、¥、元、折的字改小
     */
    public static Spannable getFormatSizeStr(String goodsPrice) {
        // An empty string comes back unstyled. A leading ¥ or ￥ and a trailing 元 or 折 are set to
        // 12 dip: for "¥9.9折" the first and last characters shrink while the digits keep the
        // view's size.
        Spannable WordtoSpan = new SpannableString(goodsPrice);

        if (!TextUtils.isEmpty(goodsPrice)) {
            if (goodsPrice.startsWith("￥") || goodsPrice.startsWith("¥")) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (goodsPrice.endsWith("元")) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), goodsPrice.length() - 1, goodsPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (goodsPrice.endsWith("折")) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), goodsPrice.length() - 1, goodsPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return WordtoSpan;
    }


    public static Spannable getFormatSizeStr(String goodsPrice, int dp) {
        // Same rules as the overload above, but with the caller's size, read as dip because the
        // span's second argument is true.
        Spannable WordtoSpan = new SpannableString(goodsPrice);

        if (!TextUtils.isEmpty(goodsPrice)) {
            if (goodsPrice.startsWith("￥") || goodsPrice.startsWith("¥")) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(dp, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (goodsPrice.endsWith("元")) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(dp, true), goodsPrice.length() - 1, goodsPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (goodsPrice.endsWith("折")) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(dp, true), goodsPrice.length() - 1, goodsPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return WordtoSpan;
    }


    /**
     * 将点开头的字改小
     */
    public static Spannable getFormatSizeStrByDot(String goodsStr) {
        Spannable WordtoSpan = new SpannableString(goodsStr);

        // Applies only when the string starts with a dot, so indexOf gives 0 and the whole string
        // shrinks: ".99" is all small, "9.99" is unchanged.
        if (!TextUtils.isEmpty(goodsStr) && goodsStr.startsWith(".")) {
            WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), goodsStr.indexOf("."), goodsStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return WordtoSpan;
    }


    /**
     * 分类
     */
    private static void handleCategory(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("IntentType", "productCategory");
        context.startActivity(intent);
    }

    /**
     * 商品列表
     */
    private static void handleCommodityList(Context context, String url) {

        // Only actid is passed on; a link without it hands null to searchEnoughDiscount.
        Map<String, String> paramMap = Utils.getUrlParams(url);
        CommodityUtil.searchEnoughDiscount(context, paramMap.get("actid"));

    }

    public static boolean handleH5Pay(Context context, String payInfo) {
        // Only the two payment-app schemes checked here are launched. A null payInfo or a failed
        // launch, such as no app able to view the link, is caught and gives false, as does any
        // other scheme.
        try {
            if (payInfo.startsWith("weixin://") || payInfo.startsWith("alipays://")) {
                LogUtil2.logInfoWithTag(TAG, "handleH5Pay " + payInfo);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(payInfo));
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    //首页-跳转商城
    public static void handleHomeMall(Context context) {
        Log.i("handleHomeMall", "handleHomeMall .....");
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("IntentType", "homeMall");
        context.startActivity(intent);
    }

    //底栏-跳转我的
    private static void handleHomeMine(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("IntentType", "homeMine");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The second setFlags replaces the first, leaving new-task plus clear-top, which clears
        // activities stacked above an existing HomeActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    //底栏 打开消息中心
    private static void handleMyMessageCenter(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }


    /**
     * 处理类目的
     */
    public static void handleNewCatePage(Context context, String url) {
        Map<String, String> urlParams = Utils.getUrlParams(url);
        String cateId = urlParams.get("cate_id");
        // Nothing opens when cate_id is missing or empty, though shopJumpByUrl still returns true
        // for this branch.
        if (!TextUtils.isEmpty(cateId)) {
            Intent intent = new Intent(context, CateSearchResultActivity.class);
            intent.putExtra("currId", cateId);
            intent.putExtra("formType", 1);
            context.startActivity(intent);
        }

    }


    /**
     * 商城列表页-原生
     */
    private static void handleProductList(Context context, String url) {

        Map<String, String> urlParams = Utils.getUrlParams(url);
        String cateId = urlParams.get("cate_id");
        String groupId = urlParams.get("group_id");
        Intent intent = new Intent(context, ProductSearchActivity.class);
        // cate_id wins when both are present. Only the group_id path reports an event first, with
        // a body like {"pageClass":"12"} for group_id=12. With neither, the search screen opens
        // unfiltered.
        if (!TextUtils.isEmpty(cateId)) {
            intent.putExtra("cate", cateId);
        } else if (!TextUtils.isEmpty(groupId)) {
            Map<String, String> reportParam = new HashMap<>();
            reportParam.put("pageClass", groupId);
            Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(reportParam));
            intent.putExtra("groupId", groupId);
        }
        context.startActivity(intent);
    }

    /**
     * 打开签到日历
     */
    public static void handleSignInCalendar(Context context) {
        context.startActivity(new Intent(context, SignInCalendarActivity.class));
    }


    /**
     * 打开签到中心
     */
    public static void handleSignInCenter(Context context) {
        context.startActivity(new Intent(context, SignInCenterActivity.class));
    }


    public static void handleTaskCenter(Context context) {
        context.startActivity(new Intent(context, TaskCenterActivity.class));
    }

    /**
     * 领取第三方优惠券
     */
    private static void handleThirdH5Coupon(final Context activity, final String url) {

        // When logged out, the listener clears itself on the first result and opens the page only
        // on LOGIN_SUCC_RESULT; the cast requires an Activity context.
        if (!Utils.isLogined(activity)) {

            LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                @Override
                public void loginResult(int code) {
                    LoginUtils.getInstance().setLoginResultListener(null);
                    if (code == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {

                        jumpThirdH5Page(activity, url);
                    }
                }
            });

            LoginUtils.getInstance().startLoginActivity((Activity) activity, new Intent());
        } else {

            jumpThirdH5Page(activity, url);
        }

    }

    /**
     * 商城详情
     */
    public static void jumpCheerProdDetail(Context activity, String productId) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        activity.startActivity(intent);
    }

    private static void jumpThirdH5Page(Context activity, String url) {

        // The link is rewritten by Utils.getThridUrlStr, and the page always gets the same fixed
        // title.
        String targetUrl = Utils.getThridUrlStr(url);

        Intent linkIntent = new Intent(activity, MallWebViewActivity.class);
        linkIntent.putExtra("web_title", "悦享生活权益");
        linkIntent.putExtra("web_url", targetUrl);
        activity.startActivity(linkIntent);
    }

    /**
     * 按 url 跳转到对应页面
     *
     * @param activity
     * @param targetUrl
     */
    public static boolean shopJumpByUrl(final Context activity, String targetUrl) {

        // A tap inside the fast-click window is dropped before any other check.
        if (Utils.isFastDoubleClick()) {
            return false;
        }

        if (TextUtils.isEmpty(targetUrl) || null == activity) {
            return false;
        }
        // Anything not starting with the app's own scheme prefix is treated as a web page.
        if (TextUtils.isEmpty(targetUrl)
                || !targetUrl.startsWith("yxcheersmall://yuexiang")) {

            // These two paths need a logged-in user; the original URL opens only after a
            // successful login.
            if (!Utils.isLogined(activity)
                    && (targetUrl.contains("outsourcing/invitationrebate") || targetUrl.contains("outsourcing/member"))) {

                LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                    @Override
                    public void loginResult(int code) {
                        LoginUtils.getInstance().setLoginResultListener(null);
                        if (code == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {

                            Intent intent = new Intent(activity, MallWebViewActivity.class);
                            intent.putExtra("web_title", "");
                            intent.putExtra("web_url", targetUrl);
                            activity.startActivity(intent);
                        }
                    }
                });

                LoginUtils.getInstance().startLoginActivity((Activity) activity, new Intent());
            } else {


                // Links on this one host go through the coupon flow, which also requires login.
                if (targetUrl.startsWith("https://tq.jfshou.cn/")) {

                    handleThirdH5Coupon(activity, targetUrl);
                } else {


                    // A URL containing webView is a wrapper: "...?url=X" loads X, and a missing
                    // url parameter passes null as web_url.
                    if (targetUrl.contains("webView")) {

                        Uri uri = Uri.parse(targetUrl);

                        if (null != uri) {

                            String url = uri.getQueryParameter("url");
                            Intent intent = new Intent(activity, MallWebViewActivity.class);
                            intent.putExtra("web_title", "");
                            intent.putExtra("web_url", url);
                            activity.startActivity(intent);

                        }

                    } else {

                        Intent intent = new Intent(activity, MallWebViewActivity.class);
                        intent.putExtra("web_title", "");
                        intent.putExtra("web_url", targetUrl);
                        activity.startActivity(intent);
                    }

                }
            }
        } else {

            // App-scheme links are matched by substring and the first match wins, so order
            // matters: productList?newcatepage must come before productList?, which it contains.
            // The order screen opens at once when logged in, otherwise only after a successful
            // login.
            if (targetUrl.contains("yuexiang/tborder")) {

                if (Utils.isLogined(activity)) {
                    activity.startActivity(new Intent(activity, MallTaobaoOrderActivity.class));
                } else {

                    LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                        @Override
                        public void loginResult(int code) {
                            LoginUtils.getInstance().setLoginResultListener(null);
                            if (code == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {

                                Intent intent = new Intent(activity, MallTaobaoOrderActivity.class);
                                activity.startActivity(intent);
                            }
                        }
                    });
                    LoginUtils.getInstance().startLoginActivity((Activity) activity, new Intent());
                }


            } else if (targetUrl.contains("taobao?item=")) {

                // This branch and the message center, new category page and product list branches
                // return true; every other path ends in false.
                ThridJumpUtil.handleTaoBaoDeatil(targetUrl, activity);
                return true;
            } else if (targetUrl.contains("mallHomePage")) {
                handleHomeMall(activity);
            } else if (targetUrl.contains("minePage")) {
                handleHomeMine(activity);
            } else if (targetUrl.contains("taskcenter")) {
                handleTaskCenter(activity);
            } else if (targetUrl.contains("commodityList")) {//商品列表
                handleCommodityList(activity, targetUrl);
            } else if (targetUrl.contains("myMessageCenter")) {  //消息中心
                handleMyMessageCenter(activity);
                return true;
            } else if (targetUrl.contains("productCategory")) {//分类

                handleCategory(activity);

            } else if (targetUrl.contains("productList?newcatepage")) {

                handleNewCatePage(activity, targetUrl);

                return true;
            } else if (targetUrl.contains("productList?")) {//商城列表页-原生
                handleProductList(activity, targetUrl);
                return true;
            } else {

                // Unmatched app-scheme links open as web pages. For a logged-out user, links
                // naming one of these six pages wait for a successful login.
                if (!Utils.isLogined(activity) && (targetUrl.contains("CouponCenter")
                        || targetUrl.contains("RechargeCenter")
                        || targetUrl.contains("myorder")
                        || targetUrl.contains("addresslist")
                        || targetUrl.contains("mycoupon")
                        || targetUrl.contains("floatinglayer"))) {
                    LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                        @Override
                        public void loginResult(int code) {
                            LoginUtils.getInstance().setLoginResultListener(null);
                            if (code == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {
                                Intent intent = new Intent(activity, MallWebViewActivity.class);
                                intent.putExtra("web_title", "");
                                intent.putExtra("web_url", targetUrl);
                                activity.startActivity(intent);
                            }
                        }
                    });

                    LoginUtils.getInstance().startLoginActivity((Activity) activity, new Intent());

                } else {
                    Intent intent = new Intent(activity, MallWebViewActivity.class);
                    intent.putExtra("web_title", "");
                    intent.putExtra("web_url", targetUrl);
                    activity.startActivity(intent);
                }

            }

        }

        return false;
    }
}
