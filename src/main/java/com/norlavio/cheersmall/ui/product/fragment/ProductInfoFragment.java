package com.norlavio.cheersmall.ui.product.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.address.dialog.EditAddressDialog;
import com.norlavio.cheersmall.ui.comment.activity.GoodsCommentListActivity;
import com.norlavio.cheersmall.ui.comment.adapter.GoodsInfoCommentListAdapter;
import com.norlavio.cheersmall.ui.comment.entity.CommentStatisticsData;
import com.norlavio.cheersmall.ui.comment.entity.GoodsCommentData;
import com.norlavio.cheersmall.ui.comment.utils.NetworkUtils;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.coupon.entity.GetCouponResult;
import com.norlavio.cheersmall.ui.couponnew.util.StatusbarUtils;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.product.ImageBigActivity;
import com.norlavio.cheersmall.ui.product.NotifyGoodsChangeListener;
import com.norlavio.cheersmall.ui.product.ProdDetailBannerNormal;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.product.activity.StoreProductActivity;
import com.norlavio.cheersmall.ui.product.adapter.GridRmdProdAdapter;
import com.norlavio.cheersmall.ui.product.dialog.ProdGetCouponShowDialog;
import com.norlavio.cheersmall.ui.product.entity.ProductDetailResult;
import com.norlavio.cheersmall.ui.product.util.ValueAnimatorUtil;
import com.norlavio.cheersmall.ui.productsearch.view.AddToCart;
import com.norlavio.cheersmall.ui.shop.LoginResultListener;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.GuessProdData;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.layoutmanager.FitLinearLayoutManager;
import com.norlavio.cheersmall.view.FlowLayout;
import com.norlavio.cheersmall.view.NoScrollWebView;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Receives SKU choices and cart totals through AddToCart.ProductSkuSelectedListener
 * (productSkuSelected, productAddToCart). Receives retry taps from the state view through
 * StateView.OnRetryClickListener, which re-runs only the detail request.
 */
public class ProductInfoFragment extends BaseFragment implements AddToCart.ProductSkuSelectedListener,
        StateView.OnRetryClickListener {
    private final String TAG = ProductInfoFragment.class.getSimpleName();
    @BindView(R.id.prod_info_sub_name_tv)
    TextView mProdInfoSubNameTv;
    @BindView(R.id.prod_info_price_unit_tv)
    TextView prodInfoPriceUnitTv;
    @BindView(R.id.prod_store_logo_img)
    ImageView prodStoreLogoImg;
    @BindView(R.id.prod_info_price_tv)
    TextView mProdInfoPriceTv;
    @BindView(R.id.prod_info_store_layout)
    RelativeLayout mProdInfoStoreLayout;
    @BindView(R.id.prod_info_store_name_tv)
    TextView mProdInfoStoreNameTv;
    @BindView(R.id.prod_info_name_tv)
    TextView mProdInfoNameTv;
    @BindView(R.id.prod_info_sku_layout)
    RelativeLayout mProdInfoSkuLayout;
    @BindView(R.id.prod_info_sku_state_tv)
    TextView mProdInfoSkuStateTv;
    @BindView(R.id.prod_info_sku_tv1)
    TextView mProdInfoSkuTv1;
    @BindView(R.id.prod_info_sku_tv2)
    TextView mProdInfoSkuTv2;
    @BindView(R.id.prod_info_sku_tv3)
    TextView mProdInfoSkuTv3;
    @BindView(R.id.prod_info_delivery_tv)
    TextView mProdInfoDeliveryTv;
    @BindView(R.id.banner_sum_tv)
    TextView banner_sum_tv;
    @BindView(R.id.banner_cur_tv)
    TextView banner_cur_tv;
    @BindView(R.id.banner_one_img)
    ImageView banner_one_img;
    /**
     * Carousel used only when the product has more than one non-empty image URL. A single image
     * goes to banner_one_img instead, and the banner is made INVISIBLE so it keeps its space.
     */
    private ProdDetailBannerNormal banner;
    /**
     * Configured once in initView and loaded with the response's detailUrl in updateBaseInfoShow;
     * nothing is loaded when that URL is empty.
     */
    private NoScrollWebView nativeWebView;//webView控制  原生控制 H5正文
    @BindView(R.id.rmd_prod_sum_layout)
    LinearLayout rmdProdSumLayout;
    /**
     * Non-empty carousel URLs from the last detail response, in server order. The banner click
     * handler also passes the whole list as imgArray, so the full-screen viewer can page through
     * every image.
     */
    ArrayList<String> list;
    /**
     * Data from the last successful detail response, or null before one arrives. cancatToSeller
     * reads it to decide whether to attach a product card, and the open-members click reads it for
     * its jump URL.
     */
    private ProductDetailResult.DataBean productResultBean;
    @BindView(R.id.prod_coupon_layout)
    RelativeLayout prod_coupon_layout;
    @BindView(R.id.prod_promise_layout)
    RelativeLayout prod_promise_layout;
    @BindView(R.id.prod_promise_sum_layout)
    RelativeLayout prod_promise_sum_layout;
    @BindView(R.id.anim_text1)
    TextView animText1;
    @BindView(R.id.anim_text2)
    TextView animText2;
    @BindView(R.id.activity_sum_layout)
    LinearLayout activity_sum_layout;
    @BindView(R.id.delivery_fee_layout)
    LinearLayout delivery_fee_layout;
    @BindView(R.id.address_info_tv)
    TextView address_info_tv;
    @BindView(R.id.return_text)
    TextView return_text;
    @BindView(R.id.return_sum_layout)
    LinearLayout returnSumLayout;
    @BindView(R.id.activity_item_layout)
    FlowLayout activity_item_layout;
    /**
     * Read only by changePriceStyle: 1 makes the price and unit red, 2 and 3 make them white, and
     * any other value leaves the colours unchanged.
     */
    private int style = 3;//价格展示样式
    /**
     * Scroll offset at which the H5 detail begins. It stays -1 until first needed, then becomes
     * the Y of detailTopLineView minus the host title height. Both the scroll listener and
     * prodTabClick recompute it while it is zero or negative, because the line can report 0 before
     * layout.
     */
    private float detailTopLineHeight = -1;//详情所在顶部距离
    /**
     * Once true, it stays true for the life of this fragment, so the exposure event for the
     * recommendation grid is sent at most once.
     */
    private boolean isReqesutNewReportAgent = false;//是否请求新版本友盟--未访问数据友盟
    /**
     * Starts as "" and is replaced first by the intent or deep-link value, then by the id in the
     * detail response. Requests started before the response arrives use the earlier value.
     */
    private String productId = "";//商品id标识
    @BindView(R.id.discount_right_layout)
    FrameLayout discountRightLayout;
    @BindView(R.id.rmd_prod_rv)
    GridView rmdProdRv;
    @BindView(R.id.point_sum_layout)
    LinearLayout point_sum_layout;
    @BindView(R.id.point_activity_sum_layout)
    LinearLayout point_activity_sum_layout;
    @BindView(R.id.coupon_item_type_tv)
    ImageView coupon_item_type_tv;
    @BindView(R.id.coupon_tag_tv)
    TextView tag;
    @BindView(R.id.point_line_view)
    View point_line_view;
    @BindView(R.id.coupon_date_tv)
    TextView coupon_date_tv;
    @BindView(R.id.coupon_get_tv)
    TextView coupon_get_tv;
    @BindView(R.id.coupon_rule_tv)
    TextView coupon_rule_tv;
    @BindView(R.id.prod_promise_text_layout)
    LinearLayout prod_promise_text_layout;
    @BindView(R.id.coupon_value_tv)
    TextView coupon_value_tv;
    @BindView(R.id.discount_item_name)
    TextView discount_item_name;
    @BindView(R.id.vip_price)
    RelativeLayout vip_price;
    @BindView(R.id.tv_vip_price)
    TextView tv_vip_price;
    @BindView(R.id.vip_text)
    TextView vip_text;
    private View detailTopLineView;
    private ScrollView prodInfoScrollView;
    @BindView(R.id.pro_comment_layout)
    RelativeLayout pro_comment_layout;
    @BindView(R.id.prod_comment_num_tv)
    TextView prod_comment_num_tv;
    @BindView(R.id.vip_open_tv)
    TextView vip_open_tv;
    /**
     * Backing list shared with rmdProdAdapter. The tab handlers clear it and refill it with either
     * similar or guess-like items, so the adapter must always be refreshed after it changes.
     */
    private List<TBKProductData> rmdProdList;
    /**
     * Filled only by requestTbkRmdProduct, with at most six items whose flag_type is not "adv".
     * The grid shows these items only after the guess tab is tapped.
     */
    private List<TBKProductData> likeDatas = new ArrayList<>();//猜你喜欢
    /**
     * Stays null until a detail response carries similar products. The adapter is created in the
     * same step, so whenever this list is non-empty, rmdProdAdapter exists.
     */
    private List<TBKProductData> similatDatas;//相似
    private GridRmdProdAdapter rmdProdAdapter;
    @BindView(R.id.silmlater_tab_tv)
    TextView simllaterTabTv;
    @BindView(R.id.guess_love_tv)
    TextView guessLoveTabTv;
    @BindView(R.id.slmlater_tab_flag)
    View slmlaterTabFlag;
    @BindView(R.id.guess_love_flag)
    View guessLoveFlag;
    @BindView(R.id.prod_price_sum_layout)
    LinearLayout prod_price_sum_layout;
    @BindView(R.id.coupon_tag_tv1)
    TextView coupon_value_tv1;
    @BindView(R.id.prod_promise_line)
    View prodPromiseLine;
    @BindView(R.id.point_to_money_value)
    TextView point_to_money_value;
    @BindView(R.id.iv_pre_sale)
    ImageView iv_pre_sale;
    @BindView(R.id.tv_pre_sale_tip)
    TextView tv_pre_sale_tip;
    @BindView(R.id.ll_pre_sale_tip)
    LinearLayout ll_pre_sale_tip;
    @BindView(R.id.tv_deposit_price)
    TextView tv_deposit_price;
    @BindView(R.id.tv_tail_price)
    TextView tv_tail_price;
    @BindView(R.id.tv_tail_time)
    TextView tv_tail_time;
    @BindView(R.id.tv_deposit_time)
    TextView tv_deposit_time;
    @BindView(R.id.tv_explain_text)
    TextView tv_explain_text;
    @BindView(R.id.rl_pre_price)
    RelativeLayout rl_pre_price;
    @BindView(R.id.rv_comment_data)
    RecyclerView rv_comment_data;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.tv_favourable_comment)
    TextView tv_favourable_comment;
    /**
     * 评论适配器
     */
    private GoodsInfoCommentListAdapter commentListAdapter;
    /**
     * Comment statistics from goods_comment_count, or null until that request succeeds. While it
     * is null, taps that should open the full comment list do nothing.
     */
    private CommentStatisticsData.Result commentStatisticsData;

    @Override
    public int setContentView() {
        return R.layout.fragment_prod_info_layout;
    }

    /**
     * Comment summary from the detail response. The look_up_comment_tv click reads its jump URL.
     */
    ProductDetailResult.DataBean.Comment comment;
    /**
     * Coupon mode from the detail response. Only the value "1" switches the coupon area to the
     * multi-coupon dialog; any other value, including null, keeps the single-coupon receive/use
     * flow.
     */
    String moreCoupons;
    List<ProductDetailResult.DataBean.CouponListLabesBean> couponListLabes;
    /**
     * Store from the detail response. The store row click needs both a non-empty merchno and this
     * object.
     */
    ProductDetailResult.DataBean.MerchBean storeBean;
    String marketprice;
    @BindView(R.id.sec_kill_time_layout)
    LinearLayout sec_kill_time_layout;
    @BindView(R.id.sec_kill_hour_tv)
    TextView sec_kill_hour_tv;
    @BindView(R.id.sec_kill_min_tv)
    TextView sec_kill_min_tv;
    @BindView(R.id.sec_kill_sec_tv)
    TextView sec_kill_sec_tv;
    @BindView(R.id.sec_kill_origin_price_tv)
    TextView sec_kill_origin_price_tv;
    @BindView(R.id.sec_kill_price_tv)
    TextView sec_kill_price_tv;
    @BindView(R.id.sec_kill_hint_tv)
    TextView sec_kill_hint_tv;
    @BindView(R.id.sec_kill_sum_layout)
    LinearLayout sec_kill_sum_layout;
    @BindView(R.id.live_origin_price_tv)
    TextView live_origin_price_tv;
    @BindView(R.id.live_price_tv)
    TextView live_price_tv;
    @BindView(R.id.live_sum_layout)
    LinearLayout live_sum_layout;
    /*** 低价商品 **/
    @BindView(R.id.low_price_goods_layout)
    RelativeLayout low_price_goods_layout;
    @BindView(R.id.tv_lp_activity_price)
    TextView tv_lp_activity_price;
    @BindView(R.id.tv_lp_product_price)
    TextView tv_lp_product_price;
    @BindView(R.id.tv_lp_text)
    TextView tv_lp_text;
    @BindView(R.id.tv_lp_end_time)
    TextView tv_lp_end_time;
    @BindView(R.id.tv_open_members)
    TextView tv_open_members;
    @BindView(R.id.rl_open_members)
    RelativeLayout rl_open_members;
    /**
     * VIP link from the commission block, used by openVip both right away and after a successful
     * login.
     */
    String vipJumpUrl;
    @BindView(R.id.vip_sum_layout)
    RelativeLayout vipSumLayout;

    /**
     * 切换相似商品视图展示
     */
    private boolean changeSimlaterRmd() {
        if (similatDatas != null && similatDatas.size() > 0) {
            rmdProdList.clear();
            rmdProdList.addAll(similatDatas);
            rmdProdAdapter.notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }


    /**
     * 切换猜你喜欢视图展示
     */
    private boolean changeLikeRmd() {
        if (likeDatas != null && likeDatas.size() > 0) {
            rmdProdList.clear();
            rmdProdList.addAll(likeDatas);
            rmdProdAdapter.notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据价格展示样式切换价格文字颜色
     */
    private void changePriceStyle() {
        if (1 == style) {
            prodInfoPriceUnitTv.setTextColor(Color.RED);
            mProdInfoPriceTv.setTextColor(Color.RED);
        } else if (2 == style) {
            prodInfoPriceUnitTv.setTextColor(Color.WHITE);
            mProdInfoPriceTv.setTextColor(Color.WHITE);
        } else if (3 == style) {
            prodInfoPriceUnitTv.setTextColor(Color.WHITE);
            mProdInfoPriceTv.setTextColor(Color.WHITE);
        }
    }


    /**
     * Looks up the views that are not bound by annotation, then prepares the WebView for the H5
     * detail page: JavaScript and DOM storage on, database and app cache off, no caching, and a
     * single-column overview layout. It then pushes the banner area below the status bar.
     */
    @Override
    public void initView() {
        banner = (ProdDetailBannerNormal) rootView.findViewById(R.id.banner);
        //获取原生的WDB控件
        nativeWebView = (NoScrollWebView) rootView.findViewById(R.id.webview);
        //设置支持Javascript脚本
        WebSettings webSettings = nativeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置缓存模式，不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT > 21) {
            //在android5.0之后的webview中HTTPS请求中不能加载image.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //允许在WebView中加载网络图片
        webSettings.setBlockNetworkImage(false);
        prodInfoScrollView = (ScrollView) rootView.findViewById(R.id.sv_goods_info);
        detailTopLineView = rootView.findViewById(R.id.prod_info_webview_top_line);

        // The cast requires banner_layout's parent to be a LinearLayout. Its top margin is set to
        // the status bar height, so the banner starts just under the status bar instead of behind
        // it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((RelativeLayout) rootView.findViewById(R.id.banner_layout)).getLayoutParams();
        layoutParams.setMargins(0, StatusbarUtils.getStatusBarHeight(getActivity()), 0, 0);

    }

    /**
     * Must run before any callback uses list or rmdProdList, because both are created here.
     * Requests start only when the host has an intent. A typical case is the "productId" extra; if
     * that is empty, the deep link's query product_id=123 yields "123". The other URI parts are
     * only logged.
     */
    @Override
    public void initdata() {
        mStateView.setOnRetryClickListener(this);
        list = new ArrayList<>();
        rmdProdList = new ArrayList<>();
        Intent intent = mActivity.getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("productId");
            LogUtil2.logInfoWithTag(TAG, "商品基本信息Id为：" + productId);
            if (TextUtils.isEmpty(productId)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String uriStr = uri.toString();

                    LogUtil2.logInfoWithTag(TAG, "url: " + uri);

                    String scheme = uri.getScheme();
                    LogUtil2.logInfoWithTag(TAG, "scheme: " + scheme);

                    String host = uri.getHost();
                    LogUtil2.logInfoWithTag(TAG, "host: " + host);

                    int port = uri.getPort();
                    LogUtil2.logInfoWithTag(TAG, "host: " + port);

                    String path = uri.getPath();
                    LogUtil2.logInfoWithTag(TAG, "path: " + path);

                    List<String> pathSegments = uri.getPathSegments();

                    String query = uri.getQuery();
                    LogUtil2.logInfoWithTag(TAG, "query: " + query);

                    // When the URI has no product_id parameter, productId becomes null here and
                    // the requests run with that value.
                    String goodsId = uri.getQueryParameter("product_id");
                    productId = goodsId;
                    LogUtil2.logInfoWithTag(TAG, "goodsId: " + goodsId);

                }
            }
            // The loading view stays until the detail request answers: success switches to
            // content, and failure switches to the retry view or the closing dialog.
            mStateView.showLoading();
            requestProductDetailInfo();
            requestTbkRmdProduct();
            getProductComment();
        }

    }

    /**
     * 获取商品评论信息
     */
    private void getProductComment() {
        //设置rv显示
        //1.创建LayoutManager
        RecyclerView.LayoutManager layoutManager = new FitLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rv_comment_data.setLayoutManager(layoutManager);
        //2.创建适配器，组装LayouManager和适配器即可；
        commentListAdapter = new GoodsInfoCommentListAdapter(getActivity());
        commentListAdapter.setHasFooter(false);
        commentListAdapter.setHasShade(true);
        commentListAdapter.setHasAppendAndReplay(false);
        commentListAdapter.setCommentTextExpand(false);
        rv_comment_data.setAdapter(commentListAdapter);

        // Two independent requests whose answers can arrive in either order. The count fills the
        // header and commentStatisticsData, and the content fills the adapter.
        goods_comment_count();
        comment_content_info();
        tv_favourable_comment.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                toGoodsCommentListActivity();
            }
        });
        commentListAdapter.setToCommentListener(new GoodsInfoCommentListAdapter.OnToCommentListener() {
            @Override
            public void toComments() {
                toGoodsCommentListActivity();
            }
        });

    }

    /**
     * 去评论列表页面
     */
    private void toGoodsCommentListActivity() {
        if (commentStatisticsData == null) {
            return;
        }
        //去评论列表Activity
        Intent intent = new Intent(getActivity(), GoodsCommentListActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("image_nums", commentStatisticsData.getImage_nums());
        intent.putExtra("reply_nums", commentStatisticsData.getReply_nums());
        intent.putExtra("good_nums", commentStatisticsData.getGood_nums());
        intent.putExtra("poor_nums", commentStatisticsData.getPoor_nums());
        startActivity(intent);
    }

    /**
     * 获取商品评论统计信息
     */
    private void goods_comment_count() {
        if (TextUtils.isEmpty(productId)) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("productid", productId);

        RequestBuilder<CommentStatisticsData> requestBuilder = ParamsApi.goods_comment_count(params);
        requestBuilder.execute(new ResponseCallback<CommentStatisticsData>() {
            @Override
            public void onRequestSuccess(CommentStatisticsData data, String response) {
                if (null != data && data.isSuccess() && null != data.getData() &&
                        null != data.getData().getResult()) {
                    CommentStatisticsData.Result result = data.getData().getResult();
                    commentStatisticsData = result;
                    if (result.getTotal() > 0) {
                        //添加评论
                        rl_comment.setVisibility(View.VISIBLE);
                        tv_comment_title.setText("商品评论（" + result.getTotal() + "条）");
                        tv_favourable_comment.setText("好评度 " + result.getGood_rate());
                    } else {
                        rl_comment.setVisibility(View.GONE);
                    }
                } else {
                    if (null != data && null != data.getMsg()) {
                        ToastUtils.showToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onRequestFailure(String response, String msg) {
                if (null != msg) {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * 获取商品评论内容接口
     */
    private List<GoodsCommentData.Comment> comments = new ArrayList<>();

    /**
     * Requests page 1 in "default" order with an empty type and the user token. The list is
     * cleared first, so a repeated success replaces the preview instead of growing it. If 5
     * comments come back, subList(0, 2) keeps items 0 and 1; with 1 comment, that single item is
     * shown.
     */
    private void comment_content_info() {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("productid", productId);
        params.put("type", "");
        params.put("page", 1);
        params.put("by", "default");

        RequestBuilder<GoodsCommentData> requestBuilder = ParamsApi.goods_comment(params);
        requestBuilder.execute(new ResponseCallback<GoodsCommentData>() {
            @Override
            public void onRequestSuccess(GoodsCommentData data, String response) {
                if (null != data && data.isSuccess() && null != data.getData() &&
                        null != data.getData().getResult() &&
                        null != data.getData().getResult().getList()) {

                    comments.clear();
                    //展示前两个
                    if (data.getData().getResult().getList().size() > 2) {
                        comments.addAll(data.getData().getResult().getList().subList(0, 2));
                    } else {
                        comments.addAll(data.getData().getResult().getList());
                    }
                    commentListAdapter.setData(comments);
                } else {
                    if (null != data && null != data.getMsg()) {
                        ToastUtils.showToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onRequestFailure(String response, String msg) {
                if (null != msg) {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /*** 优惠券码 **/
    private String couponno;

    /*** 获取商品详情 **/
    private void requestProductDetailInfo() {
        Map<String, Object> params = new HashMap<>();
        if (null != mActivity) {
            Intent intent = mActivity.getIntent();
            if (null != intent) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String[] optionids = extras
                            .getStringArray("optionid");
                    if (optionids != null && optionids.length > 0) {
                        params.put("optionid", optionids);
                    }

                    String roomid = extras
                            .getString("roomid");
                    if (roomid != null && roomid.length() > 0) {
                        params.put("roomid", roomid);
                    }
                }
            }
        }

        params.put("productid", productId);
        params.put("token", Utils.getToken());

        RequestBuilder<ProductDetailResult> requestBuilder = ParamsApi.getGoodsDetail(params);
        if (null != requestBuilder) {
            requestBuilder.execute(new ResponseCallback<ProductDetailResult>() {

                // Offline, it shows retry and hides the host's bottom bar. Online, a raw body
                // containing "\"status\":0" shows result.message in a dialog whose buttons and
                // dismissal all finish the host; any other failure shows retry. needFinish is set
                // before parsing, so a status-0 body that cannot be parsed still opens the dialog,
                // with an empty message.
                @Override
                public void onRequestFailure(String response, String msg) {
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                        if (mActivity instanceof ProductDetailActivity) {
                            ((ProductDetailActivity) mActivity).hideBottomLayout(true);
                        }
                    } else {
                        String message = "";
                        boolean needFinish = false;
                        try {
                            if(!TextUtils.isEmpty(response)&&response.contains(  "\"status\":0")) {
                                needFinish = true;
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject result = jsonObject.getJSONObject("result");
                                message = result.getString("message");
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(needFinish){
                            final EditAddressDialog mEditAddressDialog = new EditAddressDialog(getActivity(), new EditAddressDialog.onClickListener() {
                                @Override
                                public void onClickCancel() {
                                    getActivity().finish();
                                }

                                @Override
                                public void onClickTag() {
                                    getActivity().finish();
                                }
                            });
                            mEditAddressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mEditAddressDialog.dismiss();
                                    getActivity().finish();

                                }
                            });
                            mEditAddressDialog.setContent(message);
                            mEditAddressDialog.show();
                        }else{
                            mStateView.showRetry();
                        }

                    }
                }

                // Shows the bottom bar and the content before looking at the result. A successful
                // result with data marks the host as loaded, takes the server's product id, fills
                // the views and may start the promise animation. An unsuccessful result with a
                // message shows a toast and closes the screen; without a message, the empty
                // content stays.
                @Override
                public void onRequestSuccess(ProductDetailResult productDetailResult, String response) {
                    if (mActivity instanceof ProductDetailActivity) {
                        ((ProductDetailActivity) mActivity).hideBottomLayout(false);
                    }
                    mStateView.showContent();
                    if (null != productDetailResult) {
                        if (productDetailResult.isSuccess()) {
                            ProductDetailResult.DataBean data = productDetailResult.getData();
                            if (null != data) {
                                ((ProductDetailActivity) mActivity).isDataSuccess = true;
                                ((ProductDetailActivity) mActivity).productId = data.getResult().getProductid();
                                // Adopting the server id here means later actions such as the
                                // coupon dialog, customer service and the comment list use it, not
                                // the intent value.
                                productId = data.getResult().getProductid();
                                productResultBean = data;
                                updateBaseInfoShow(data);
                                boolean isShow = updateAnimText(data);
                                if (isShow) {
                                    // initProdAnim runs on the UI thread 600 ms later, and only
                                    // when updateAnimText found at least one quality line to show.
                                    rootView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            initProdAnim();
                                        }
                                    }, 600);
                                }
                            }
                        } else {
                            String msg = productDetailResult.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showToast(msg);
                                mActivity.finish();
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * 根据网络获取到的数据刷新界面
     *
     * @param data
     */
    private void updateBaseInfoShow(ProductDetailResult.DataBean data) {
        if (null != data) {
            // Kept because single-spec products pass this thumbnail to the host's updateImg, a few
            // steps further down.
            firstProdImgUrl = data.getResult().getThumb();
            List<String> carousel = data.getResult().getCarousel();
            if (null != carousel && carousel.size() > 0) {
                list.clear();
                for (String s : carousel) {
                    if (!TextUtils.isEmpty(s)) {
                        list.add(s);
                    }
                }
                // One valid image: Glide loads it into the static view, with the default product
                // image as both placeholder and error image.
                if (list.size() == 1) {
                    //只有一张图片
                    banner_one_img.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.INVISIBLE);
                    DrawableTypeRequest<String> imageRequest = Glide.with(mActivity).load(list.get(0));
                    imageRequest.placeholder(R.drawable.img_product_default);
                    imageRequest.error(R.drawable.img_product_default);
                    imageRequest.into(banner_one_img);
                } else {
                    //多张图片
                    banner.clearData();
                    // Banner positions are 0-based, so position 0 shows "1"; with three images the
                    // counter reads "1" and "/3".
                    banner.setBannerSelectedListener(new RecyclerViewBannerBase.BannerSelectedListener() {
                        @Override
                        public void bannerSelected(int position) {
                            banner_cur_tv.setText(String.valueOf(position + 1));
                        }
                    });
                    // Opens the full-screen viewer on the tapped image, with sliding enabled and
                    // the whole carousel list.
                    banner.initPreBannerImageView(list, new RecyclerViewBannerBase.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            Intent intent = new Intent(mActivity, ImageBigActivity.class);
                            intent.putExtra("isSlide", true);
                            intent.putExtra("title", "");
                            intent.putExtra("imgUrl", list.get(pos));
                            intent.putStringArrayListExtra("imgArray", list);
                            startActivity(intent);
                        }
                    });
                    banner_sum_tv.setText("/" + list.size());
                    banner.setAutoPlayingAtRight(true);
                }


            }

            // The return row appears when commissionNum is non-empty. The VIP block appears when
            // either commission value is non-empty and is hidden when both are empty. The open
            // button is hidden only when SVIP equals "1".
            ProductDetailResult.DataBean.CommissionBean commission = data.getResult().getCommission();
            if (null != commission) {
                String commissionNum = commission.getCommissionNum();
                if (!TextUtils.isEmpty(commissionNum)) {
                    return_text.setText(ShopUtil.getFormatColorStr(commissionNum));
                    returnSumLayout.setVisibility(View.VISIBLE);
                }

                String viPcommissionNum = commission.getVIPcommissionNum();
                String commissionNum1 = commission.getCommissionNum();
                vipJumpUrl = commission.getJumpUrl();
                if (TextUtils.isEmpty(viPcommissionNum) && TextUtils.isEmpty(commissionNum1)) {
                    vipSumLayout.setVisibility(View.GONE);
                } else {
                    vipSumLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(viPcommissionNum)) {
                        vip_text.setText(ShopUtil.getFormatColorStr(viPcommissionNum));
                    }

                    if (TextUtils.equals(commission.getSVIP(), "1")) {
                        //已开通VIP
                        vip_open_tv.setVisibility(View.GONE);
                    } else {
                        vip_open_tv.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Any hasOption other than "1", including null, is treated as single-spec. The host is
            // told so and gets the thumbnail, and the SKU row and its divider are hidden.
            if (!TextUtils.equals("1", data.getResult().getHasOption())) {
                //没有多规格
                ((ProductDetailActivity) mActivity).setHasOption(false);
                ((ProductDetailActivity) mActivity).updateImg(firstProdImgUrl);
                mProdInfoSkuLayout.setVisibility(View.GONE);
                prodPromiseLine.setVisibility(View.GONE);

            } else {
                mProdInfoSkuLayout.setVisibility(View.VISIBLE);
                prodPromiseLine.setVisibility(View.VISIBLE);
            }

            String title = data.getResult().getTitle();

            int isPreSaleGoods = data.getResult().getIsPreSaleGoods();
            ProductDetailResult.DataBean.PreSaleGoods preSaleGoods = data.getResult().getPreSaleGoods();
            // A presale needs both the flag 1 and the presale object. Multi-spec products get "起"
            // after each price. The VIP price row is hidden, and the title gets eight leading
            // spaces while iv_pre_sale is shown.
            if (isPreSaleGoods == 1 && preSaleGoods != null) {
                ll_pre_sale_tip.setVisibility(View.VISIBLE);
                vip_price.setVisibility(View.GONE);
                if (data.getResult().getHasOption().equals("1")) {
                    tv_pre_sale_tip.setText("限时预售¥" + preSaleGoods.getActivityPrice() + "起");
                    tv_deposit_price.setText("¥" + preSaleGoods.getDepositPrice() + "起");
                    tv_tail_price.setText("¥" + preSaleGoods.getTailPrice() + "起");
                } else {
                    tv_pre_sale_tip.setText("限时预售¥" + preSaleGoods.getActivityPrice());
                    tv_deposit_price.setText("¥" + preSaleGoods.getDepositPrice());
                    tv_tail_price.setText("¥" + preSaleGoods.getTailPrice());
                }
                iv_pre_sale.setVisibility(View.VISIBLE);
                rl_pre_price.setVisibility(View.VISIBLE);

                tv_deposit_time.setText(preSaleGoods.getDepositTime());
                tv_tail_time.setText(preSaleGoods.getTailTime());
                tv_explain_text.setText(preSaleGoods.getExplainText());

                title = "        " + title;
            } else {

                ll_pre_sale_tip.setVisibility(View.GONE);
                rl_pre_price.setVisibility(View.GONE);
                iv_pre_sale.setVisibility(View.GONE);
            }

            // For level "1", the tag image is inlined with Html.fromHtml. Its src holds the
            // drawable resource id as a decimal string, which the ImageGetter turns back into an
            // int and draws at the drawable's own size. An empty title at this level leaves the
            // name view as it was.
            if (TextUtils.equals(data.getResult().getLevel(), "1")) {
                if (!TextUtils.isEmpty(title)) {
                    Spanned spanned = Html.fromHtml("<img src='" + R.drawable.level_one_tag_detail + "' style='vertical-align:middle' /> " + title,
                            new Html.ImageGetter() {
                                @Override
                                public Drawable getDrawable(String source) {
                                    int res = Integer.parseInt(source);
                                    Drawable drawable = mActivity.getResources().getDrawable(res);
                                    //这里设置图片的大小 显示原图大小
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                            drawable.getIntrinsicHeight());
                                    return drawable;
                                }
                            }, null);
                    //设置到TextView上
                    mProdInfoNameTv.setText(spanned);
                }
            } else {

                mProdInfoNameTv.setText(title);
            }

            String subtitle = data.getResult().getSubtitle();
            if (!TextUtils.isEmpty(subtitle)) {
                mProdInfoSubNameTv.setText(subtitle);
                mProdInfoSubNameTv.setVisibility(View.VISIBLE);
            } else {
                mProdInfoSubNameTv.setVisibility(View.GONE);
            }

            // The market price is shown first; a distinct min-max range below replaces it.
            marketprice = data.getResult().getMarketPrice();
            if (!TextUtils.isEmpty(marketprice)) {
                mProdInfoPriceTv.setText(Utils.changTVsize(marketprice));
            }

            String minPrice = data.getResult().getMinPrice();
            String maxPrice = data.getResult().getMaxPrice();
            // Equal min and max keep the market price. For "12.50-19.90", the first span covers
            // ".50-" (indices 2 to 5) and the second covers ".90" (8 to 10), both at 0.6 size. For
            // "12-19.90", the first '.' comes after '-', so only ".90" is shrunk.
            if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                if (!minPrice.equals(maxPrice)) {
                    String priceStr = minPrice + "-" + maxPrice;
                    SpannableString spannableString =
                            new SpannableString(priceStr);
                    if (priceStr.contains(".")) {
                        if (priceStr.indexOf(".") < priceStr.indexOf("-")) {
                            spannableString.setSpan(new RelativeSizeSpan(0.6f), priceStr.indexOf("."), priceStr.indexOf("-") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        spannableString.setSpan(new RelativeSizeSpan(0.6f), priceStr.lastIndexOf("."), priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mProdInfoPriceTv.setText(spannableString);

                }
            }


            // VIP price is shown when either seckill or live promotion is "0", isvipgoods is "1"
            // and vipprice is non-null, but never for presale goods. Appending "" turns isvipgoods
            // into a string whatever its type.
            String isSeckill = data.getResult().getIsSeckill();
            String isLivePromotion = data.getResult().getIsLivePromotion();
            String isvipgoods = data.getResult().getIsvipgoods() + "";
            String vipprice = data.getResult().getVipprice();
            if ((TextUtils.equals(isSeckill, "0") || TextUtils.equals(isLivePromotion, "0")) && isvipgoods.equals("1") && vipprice != null) {
                if (isPreSaleGoods != 1) {
                    vip_price.setVisibility(View.VISIBLE);
                    tv_vip_price.setText(data.getResult().getVipprice());
                }
            }
            // isShow "1" keeps the comment row and shows the count in full-width brackets, except
            // for an empty or "0" count, which hides just the count. Any other isShow hides the
            // whole row, and a null comment leaves it untouched.
            comment = data.getResult().getComment();
            if (comment != null) {
                String isShow = comment.getIsShow();
                if (TextUtils.equals(isShow, "1")) {
                    String num = comment.getNum();
                    if (TextUtils.isEmpty(num) || TextUtils.equals(num, "0")) {
                        prod_comment_num_tv.setVisibility(View.GONE);
                    } else {
                        prod_comment_num_tv.setText("（" + num + "）");
                    }
                } else {
                    pro_comment_layout.setVisibility(View.GONE);
                }
            }

            // The coupon row is hidden unless both couponno and coupon name are non-empty. A
            // getstatus of "3", or multi-coupon mode, skips the badge. Any other status shows the
            // badge and sets isGetCouponSuccess, so the next tap on coupon_get_tv opens the
            // coupon's product list instead of sending a receive request.
            moreCoupons = data.getResult().getMoreCoupons();
            CouponBean coupon = data.getResult().getCoupon();
            if (coupon != null) {
                couponno = coupon.getCouponno();
                if (TextUtils.isEmpty(couponno) || TextUtils.isEmpty(coupon.getCouponname())) {
                    prod_coupon_layout.setVisibility(View.GONE);
                } else {
                    coupon_rule_tv.setText(coupon.getCouponname());
                    if (!TextUtils.isEmpty(couponno)) {
                        prod_coupon_layout.setVisibility(View.VISIBLE);
                    }

                    coupon_value_tv.setText(ShopUtil.getFormatSizeStr(coupon.getDeduct()));
                    coupon_date_tv.setText(coupon.getTimestr());
                    coupon_value_tv1.setText(coupon.getEnough());
                    coupon_get_tv.setText(coupon.getGettypestr());

                    if (TextUtils.equals(coupon.getGetstatus(), "3") || TextUtils.equals("1", moreCoupons)) {
                        //不展示
                    } else {
                        coupon_item_type_tv.setImageResource(R.drawable.coupon_center_has_get_img);
                        coupon_item_type_tv.setVisibility(View.VISIBLE);
                        isGetCouponSuccess = true;
                    }
                }
            }

            if (!TextUtils.isEmpty(moreCoupons) && TextUtils.equals("1", moreCoupons)) {
                prod_coupon_layout.setBackgroundResource(R.drawable.prod_more_coupon_bg);
            }


            String productPrice = data.getResult().getProductPrice();
            if (!TextUtils.isEmpty(productPrice)) {
            }

            // Each similar item is copied into a new object carrying only id, thumb, market price
            // and title, with flag_type "proprietary". The grid section appears only here, so a
            // product without similar items never shows the recommendation grid.
            List<TBKProductData> similar = data.getResult().getSimilar();
            if (null != similar && similar.size() > 0) {
                similatDatas = new ArrayList<>();
                for (TBKProductData tbkProductData : similar) {
                    TBKProductData tbkProduct = new TBKProductData();
                    tbkProduct.setProductid(tbkProductData.getProductid());
                    tbkProduct.setThumb(tbkProductData.getThumb());
                    tbkProduct.setMarketprice(tbkProductData.getMarketprice());
                    tbkProduct.setTitle(tbkProductData.getTitle());
                    tbkProduct.setFlag_type("proprietary");
                    similatDatas.add(tbkProduct);
                }
                rmdProdList.addAll(similatDatas);
                rmdProdAdapter = new GridRmdProdAdapter(mActivity, rmdProdList);
                rmdProdRv.setAdapter(rmdProdAdapter);
                rmdProdAdapter.notifyDataSetChanged();
                rmdProdSumLayout.setVisibility(View.VISIBLE);
            }

            ProductDetailResult.DiscountData discount =
                    data.getResult().getDiscount();

            if (discount != null) {
                // These margins are raw pixel values, since setMargins takes pixels; every coupon
                // tag added below shares this one params object.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int left = 10;
                int top = 15;
                int right = 10;
                int bottom = 15;
                layoutParams.setMargins(left, top, right,
                        bottom);
                boolean hasCouponsShow = false;
                List<String> couponList = discount.getCoupon();
                // Each non-empty coupon string inflates one tag into the flow layout and reveals
                // the activity sections. When the coupon list is missing or empty, the discount
                // title is shown instead.
                if (couponList != null && couponList.size() > 0) {
                    for (String str : couponList) {
                        if (!TextUtils.isEmpty(str)) {
                            activity_sum_layout.setVisibility(View.VISIBLE);
                            point_activity_sum_layout.setVisibility(View.VISIBLE);
                            hasCouponsShow = true;
                            TextView textView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.prod_copoun_item_layout, null);
                            textView.setLayoutParams(layoutParams);
                            textView.setText(str);
                            activity_item_layout.addView(textView);
                        }
                    }
                } else {
                    discount_item_name.setVisibility(View.VISIBLE);
                }

                // A non-empty credit shows the points row. It shows the discount title only when
                // no coupon tag was added above, so the title does not repeat next to tags.
                String credit = discount.getCredit();
                if (!TextUtils.isEmpty(credit)) {
                    if (!hasCouponsShow) {
                        discount_item_name.setVisibility(View.VISIBLE);
                    }
                    point_to_money_value.setText(ShopUtil.getFormatColorStr(credit));
                    point_sum_layout.setVisibility(View.VISIBLE);
                    point_activity_sum_layout.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(moreCoupons) && TextUtils.equals("1", moreCoupons)) {
                    discountRightLayout.setVisibility(View.VISIBLE);
                }
            }
            // The store row is shown whenever merch is present, even when its name or logo is
            // empty; the logo falls back to the round default image.
            storeBean = data.getResult().getMerch();
            if (null != storeBean) {
                String merchName = storeBean.getMerchname();
                if (!TextUtils.isEmpty(merchName)) {
                    mProdInfoStoreNameTv.setText(merchName);
                }

                String logo = storeBean.getLogo();
                if (!TextUtils.isEmpty(logo)) {
                    DrawableTypeRequest<String> imageRequest = Glide.with(mActivity).load(logo);
                    imageRequest.crossFade();
                    imageRequest.placeholder(R.drawable.default_stand_round_bg);
                    imageRequest.error(R.drawable.default_stand_round_bg);
                    imageRequest.into(prodStoreLogoImg);
                }
                mProdInfoStoreLayout.setVisibility(View.VISIBLE);
            }


            // Without spec titles, the row prompts the user to choose a spec.
            String specTitles = data.getResult().getSpecTitles();
            if (!TextUtils.isEmpty(specTitles)) {
                mProdInfoSkuTv1.setVisibility(View.VISIBLE);
                mProdInfoSkuTv1.setText(specTitles);
            } else {
                mProdInfoSkuTv1.setVisibility(View.VISIBLE);
                mProdInfoSkuTv1.setText("请选择商品规格");
            }

            String dispatch = data.getResult().getDispatch();
            if (!TextUtils.isEmpty(dispatch)) {
                delivery_fee_layout.setVisibility(View.VISIBLE);
                mProdInfoDeliveryTv.setText(dispatch);
            }
            // canBuy false hides the buy button, shows err through the host and blocks the SKU row
            // through canGoBuy. A non-empty buyButtonStr relabels the buy button. canCanAddCart
            // false hides the cart button; the value is stored both on the host and in
            // isAddToShopCart for the SKU dialog. Presale goods get the host's presale buttons.
            ProductDetailResult.DataBean.MessageBean message = data.getResult().getMessage();
            if (message != null) {
                canGoBuy = message.isCanBuy();
                if (!canGoBuy) {
                    //不让购买
                    ((ProductDetailActivity) mActivity).hideRightToBuy();
                    String err = message.getErr();
                    if (!TextUtils.isEmpty(err)) {
                        if (mActivity instanceof ProductDetailActivity) {
                            ((ProductDetailActivity) mActivity).showNoGoods(err);
                        }
                    }
                }
                String buyButtonStr = message.getBuyButtonStr();
                if (!TextUtils.isEmpty(buyButtonStr)) {
                    if (mActivity instanceof ProductDetailActivity) {
                        ((ProductDetailActivity) mActivity).setRightToBuy(buyButtonStr);
                    }
                }

                boolean isCanAddCart = message.isCanAddCart();
                if (!isCanAddCart) {
                    //不让加入购物车
                    ((ProductDetailActivity) mActivity).hideAddToShopCart();
                }
                ((ProductDetailActivity) mActivity).isAddToCart = isCanAddCart;
                isAddToShopCart = isCanAddCart;
                if (data.getResult().getIsPreSaleGoods() == 1) {
                    ((ProductDetailActivity) mActivity).showPreSaleBtn(message);
                }
            }

            // Flash-sale pricing: showPrice "0" hides the normal price block. Multi-spec products
            // get "起" after the price, and the original price is struck through.
            String isseckill = data.getResult().getIsSeckill();
            if (TextUtils.equals(isseckill, "1")) {
                seckillinfo = data.getResult().getSeckill();
                if (seckillinfo != null) {
                    String showPrice = seckillinfo.getShowPrice();
                    if (TextUtils.equals(showPrice, "0")) {
                        prod_price_sum_layout.setVisibility(View.GONE);
                    }

                    String nPrice = "";
                    if (data.getResult().getHasOption() != null && data.getResult().getHasOption().equals("1")) {
                        nPrice = "起";
                    }
                    sec_kill_price_tv.setText(Utils.changTVsize("¥" + seckillinfo.getSeckillprice() + nPrice));
                    sec_kill_origin_price_tv.setText(Utils.changTVsize("¥" + seckillinfo.getSeckillProductprice()));
                    sec_kill_origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    sec_kill_sum_layout.setVisibility(View.VISIBLE);
                    String now = seckillinfo.getNow();
                    String seckilltime = seckillinfo.getSeckilltime();
                    // now and seckilltime are parsed as whole seconds. With now 1000 and
                    // seckilltime 4600, the timer runs 3,600,000 ms and starts at 01:00:00. A
                    // start time at or before now, or a value that is null or not a number, hides
                    // the countdown.
                    try {
                        int nowInt = Integer.parseInt(now);
                        int secKillInt = Integer.parseInt(seckilltime);
                        if (secKillInt <= nowInt) {
                            sec_kill_time_layout.setVisibility(View.GONE);
                        } else {
                            sec_kill_time_layout.setVisibility(View.VISIBLE);

                            // The 1000L makes the multiplication long, so a large second gap does
                            // not overflow int before becoming milliseconds.
                            secKillCountDownTimer = new SecKillCountDownTimer((secKillInt - nowInt) * 1000L, 1000);
                            secKillCountDownTimer.start();

                            sec_kill_hint_tv.setText(seckillinfo.getSeckillMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sec_kill_time_layout.setVisibility(View.GONE);
                    }
                }

            }

            // Any value other than "0", including null, shows the live block. Its original price
            // is copied from the text already in mProdInfoPriceTv, so a range shown as
            // "12.50-19.90" becomes "¥12.50-19.90".
            String isLivePromotion1 = data.getResult().getIsLivePromotion();
            if (!TextUtils.equals(isLivePromotion1,"0")) {
                //直播提示数据
                ProductDetailResult.DataBean.LivePromotion livePromotion = data.getResult().getLivePromotion();
                if (livePromotion != null) {
                    live_price_tv.setText(Utils.changTVsize("¥" + livePromotion.getPrice()));
                }
                live_origin_price_tv.setText(Utils.changTVsize("¥" + mProdInfoPriceTv.getText().toString()));
                live_origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                live_sum_layout.setVisibility(View.VISIBLE);


            }
            int activityType = data.getResult().getActivityType();
            ((ProductDetailActivity) mActivity).setParamActivity(activityType);

            // Shown only when the flag is present and not "0" and both prices exist; the cart
            // button is then hidden. Both paint flags are passed together, so the struck-through
            // price keeps anti-aliasing.
            if (data.getResult().getIsLowPriceGoods() != null && !data.getResult().getIsLowPriceGoods().equals("0")) {
                ProductDetailResult.DataBean.LowPriceGoods lowPriceGoods = data.getResult().getLowPriceGoods();
                if (lowPriceGoods != null && lowPriceGoods.getProductPrice() != null && lowPriceGoods.getActivityPrice() != null) {
                    ((ProductDetailActivity) mActivity).hideAddToShopCart();
                    low_price_goods_layout.setVisibility(View.VISIBLE);
                    String isAdd = "";
                    if (data.getResult().getHasOption() != null && data.getResult().getHasOption().equals("1")) {
                        isAdd = "起";
                    }
                    tv_lp_activity_price.setText(Utils.changTVsize(lowPriceGoods.getActivityPrice() + isAdd));
                    tv_lp_product_price.setText("¥" + lowPriceGoods.getProductPrice());
                    tv_lp_product_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_lp_text.setText(lowPriceGoods.getText());
                    tv_lp_end_time.setText(lowPriceGoods.getEndTime());
                }
            }

            String detailUrl = data.getResult().getDetailUrl();
            if (!TextUtils.isEmpty(detailUrl)) {
                nativeWebView.loadUrl(detailUrl);
            }

            // The open-members row appears only when isShow is 1; its click handler in
            // initListener reads the jump URL from productResultBean.
            if (data.getResult().getOpenMembers() != null && data.getResult().getOpenMembers().getIsShow() == 1) {
                rl_open_members.setVisibility(View.VISIBLE);
                tv_open_members.setText(data.getResult().getOpenMembers().getButtonText());
            } else {
                rl_open_members.setVisibility(View.GONE);
            }
        }


    }

    /**
     * When the user is logged in, a non-empty vipJumpUrl opens in the in-app web view. Otherwise
     * the login screen opens first and, after a successful login, the link goes through
     * ShopUtil.shopJumpByUrl.
     */
    private void openVip() {
        if (!Utils.isLogined(mActivity)) {
            // The listener removes itself on the first callback, so it runs once per login
            // attempt. Only LOGIN_SUCC_RESULT continues to the VIP link.
            LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                @Override
                public void loginResult(int resultCode) {
                    LoginUtils.getInstance().setLoginResultListener(null);
                    if (resultCode == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {
                        if (!TextUtils.isEmpty(vipJumpUrl)) {
                            ShopUtil.shopJumpByUrl(mActivity, vipJumpUrl);
                        }
                    }
                }
            });
            LoginUtils.getInstance().startLoginActivity(mActivity, new Intent());
        } else {
            if (!TextUtils.isEmpty(vipJumpUrl)) {
                Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                intent.putExtra("web_url", vipJumpUrl);
                startActivity(intent);
            }
        }
    }

    /**
     * 联系客服
     */
    public void cancatToSeller() {
        String url = "mallapp://mall.example/productDetail?product_id=" + productId;
        ConsultSource source = new ConsultSource(url, "Android客户端" + productId, "Android" + productId);
        Unicorn.updateOptions(Utils.getConfigOptions());
        if (productResultBean != null) {
            List tags = new ArrayList<>();
            ProductDetail.Tag detailTag = new ProductDetail.Tag();
            detailTag.setLabel("商品详情");
            detailTag.setFocusIframe("商品详情");
            com.alibaba.fastjson.JSONObject tagData = new com.alibaba.fastjson.JSONObject();
            tagData.put("productId", productId);
            detailTag.setData(tagData.toJSONString());
            tags.add(detailTag);
            // The price text on screen is preferred over the raw market price, so a range
            // "12.50-19.90" is sent as the note "¥12.50-19.90".
            String marketPrice = productResultBean.getResult().getMarketPrice();
            if (mProdInfoPriceTv != null) {
                CharSequence priceText = mProdInfoPriceTv.getText();
                if (priceText != null) {
                    marketPrice = priceText.toString();
                }
            }
            source.productDetail = new ProductDetail.Builder()
                    .setSendByUser(false)
                    .setAlwaysSend(true)
                    .setShow(1)
                    .setNote("¥" + marketPrice)
                    .setPicture(productResultBean.getResult().getThumb())
                    .setDesc(productResultBean.getResult().getSubtitle())
                    .setTitle(productResultBean.getResult().getTitle())
                    .setUrl(url)
                    .setTags(tags)
                    .build();
            LogUtil2.logInfoWithTag(TAG, "商品图片地址：" + productResultBean.getResult().getThumb());
            LogUtil2.logInfoWithTag(TAG, "商品价格：" + marketPrice);
        }
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = Utils.getUserId();
        JSONArray userData = new JSONArray();
        com.alibaba.fastjson.JSONObject nameItem = new com.alibaba.fastjson.JSONObject();
        nameItem.put("key", "real_name");
        nameItem.put("value", Utils.getNickName());
        userData.add(nameItem);
        com.alibaba.fastjson.JSONObject avatarItem = new com.alibaba.fastjson.JSONObject();
        avatarItem.put("key", "avatar");
        avatarItem.put("value", Utils.getAvatarUrl());
        userData.add(avatarItem);
        com.alibaba.fastjson.JSONObject phoneItem = new com.alibaba.fastjson.JSONObject();
        phoneItem.put("key", "mobile_phone");
        phoneItem.put("value", "");
        phoneItem.put("hidden", false);
        userData.add(phoneItem);
        userInfo.data = userData.toJSONString();
        LogUtil2.logInfoWithTag(TAG, "用户数据：" + userData.toJSONString());
        Unicorn.setUserInfo(userInfo);
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("pageClass", "联系客服");
        Utils.reqesutNewReportAgent(getActivity(), MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(attributes));
        if (mActivity != null) {
            Unicorn.openServiceActivity(mActivity, "商城客服", source);
        }
    }

    /**
     * 商品状态标识
     */
    private boolean canGoBuy = true;

    /**
     * 点击重试，重新请求商品详情
     */
    @Override
    public void onRetryClick() {
        requestProductDetailInfo();
    }

    /**
     * 推荐商品
     */
    private void requestTbkRmdProduct() {

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        params.put("limit", "10");
        String token = Utils.getToken();
        params.put("token", token);
        // 请求参数
        params.put("type", "gdetail");

        RequestBuilder<GuessProdData> requestBuilder = ParamsApi.getGuessLike(params);
        if (requestBuilder != null) {
            requestBuilder.execute(new ResponseCallback<GuessProdData>() {
                @Override
                public void onRequestFailure(String response, String msg) {

                }

                @Override
                public void onRequestSuccess(GuessProdData guessProdData, String response) {
                    if (null != guessProdData && guessProdData.isSuccess() &&
                            null != guessProdData.getData() &&
                            null != guessProdData.getData().getResult() &&
                            null != guessProdData.getData().getResult().getGuesslike()) {
                        GuessProdData.DataBeanX.ResultBean.GuesslikeBean guesslike = guessProdData.getData().getResult().getGuesslike();

                        List<TBKProductData> datas = guesslike.getData();
                        if (null != datas && datas.size() > 0) {
                            likeDatas.clear();
                            int i = 0;
                            for (TBKProductData data : datas) {

                                String flag_type = data.getFlag_type();
                                if (!TextUtils.equals(flag_type, "adv")) {
                                    likeDatas.add(data);
                                    i++;
                                }

                                if (i == 6) {
                                    break;
                                }


                            }
                        }
                    }
                }
            });
        }
    }

    private String prodSaleUrl = "";
    /**
     * 秒杀信息
     */
    ProductDetailResult.DataBean.SeckillBean seckillinfo = null;

    @SuppressLint("NewApi")
    @Override
    protected void initListener() {
        rl_open_members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productResultBean != null && productResultBean.getResult() != null) {
                    if (productResultBean.getResult().getOpenMembers() != null && !TextUtils.isEmpty(productResultBean.getResult().getOpenMembers().getJumpUrl())) {
                        ShopUtil.shopJumpByUrl(getContext(), productResultBean.getResult().getOpenMembers().getJumpUrl());
                    }
                }
            }
        });
        /**
         * 滑动监听---控制隐藏和显示条件
         */
        prodInfoScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The raw scroll values go to the host first, whatever the title logic does next.
                if (notifyGoodsChangeListener != null) {
                    notifyGoodsChangeListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                }

                if (detailTopLineHeight == -1 || detailTopLineHeight <= 0) {
                    detailTopLineHeight = detailTopLineView.getY();
                    if (mActivity instanceof ProductDetailActivity) {
                        detailTopLineHeight -= ((ProductDetailActivity) mActivity).getTitleHeight();
                        LogUtil2.logInfoWithTag(TAG, "第一次进行高度赋值：" + detailTopLineHeight
                                + ",titleHeight:" + ((ProductDetailActivity) mActivity).getTitleHeight());
                    }
                }
                LogUtil2.logInfoWithTag(TAG, "已经滚动高度：" + scrollY);

                // With a height of 800, scrollY 799 selects BASE and 801 selects DETAIL; exactly
                // 800 changes nothing. That is why prodTabClick scrolls to height + 1.
                if (scrollY < detailTopLineHeight) {
                    ((ProductDetailActivity) getActivity()).changeTitle(ProductDetailActivity.TitleStyle.BASE);
                } else {
                    if (scrollY > detailTopLineHeight) {
                        ((ProductDetailActivity) getActivity()).changeTitle(ProductDetailActivity.TitleStyle.DETAIL);
                    }
                }

                //判断小平台曝光
                if (!isReqesutNewReportAgent) {
                    boolean visibleLocal = isVisibleLocal(rmdProdRv, false);
                    if (visibleLocal) {
                        LogUtil2.logInfoWithTag("TestScrollChanged-->", "列表出现了...");
                        isReqesutNewReportAgent = true;
                        try {

                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < rmdProdList.size(); i++) {
                                TBKProductData tbkProductData = rmdProdList.get(i);
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(tbkProductData.getProductid());

                            }
                            if (stringBuilder.length() > 0) {
                                Map<String, Object> attributes = new HashMap<>();
                                attributes.put("active_info", stringBuilder);
                                attributes.put("pageClass", BaseActivity.getClassChineseName(getActivity().getClass().getSimpleName()));
                                String objectsStr = JSON.toJSONString(attributes);
                                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL, objectsStr);
                                LogUtil2.logInfoWithTag("TestScrollChanged-->", JSON.toJSONString(attributes));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取View是否可见
     *
     * @param view
     * @param needCallbacks 为true时要求View顶部恰好处于可见区域顶部
     * @return 是否可见
     */
    public boolean isVisibleLocal(View view, boolean needCallbacks) {
        try {
            Rect rect = new Rect();
            view.getLocalVisibleRect(rect);
            if (needCallbacks) {
                return rect.top == 0;
            } else {
                return rect.top >= 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    private String firstProdImgUrl;//首张图片url

    /*** 判断是否支持加入购物车 **/
    private boolean isAddToShopCart = true;

    /**
     * sku 选择回调
     *
     * @param skuInfo
     */
    @Override
    public void productSkuSelected(String skuInfo) {
        if (!TextUtils.isEmpty(skuInfo)) {
            mProdInfoSkuStateTv.setText("已选");
            mProdInfoSkuTv1.setVisibility(View.VISIBLE);
            mProdInfoSkuTv1.setText(skuInfo);
        } else {
            mProdInfoSkuStateTv.setText("选择");
            mProdInfoSkuTv1.setVisibility(View.INVISIBLE);
            mProdInfoSkuTv1.setText("");
        }
    }

    private boolean isHasStart = false;
    private boolean isFristTimer = false;

    private long secKillEndTime = -1;
    private long secKillStartTime = -1;


    /**
     * 通知加入购物车结果监听
     *
     * @param totalProdNum
     */
    @Override
    public void productAddToCart(String totalProdNum) {
        if (!TextUtils.isEmpty(totalProdNum)) {
            if (mActivity instanceof ProductDetailActivity) {
                ((ProductDetailActivity) mActivity).updateShopCartNum(totalProdNum);
            }
        }
    }

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;


    @Override
    public void initBefore() {

    }

    private void jumpActivityByUrl(String url) {
    }

    private void updateShowLayout() {
    }

    @Override
    protected void loadData() {

    }

    /**
     * Last successful detail data, or null before the first response.
     */
    public ProductDetailResult.DataBean getProductResultBean() {
        return productResultBean;
    }


    /**
     * 初始化动画商品
     */
    private void initProdAnim() {
        prod_promise_layout.setVisibility(View.VISIBLE);
        prod_promise_sum_layout.setVisibility(View.VISIBLE);

        LogUtil2.logInfoWithTag(TAG, "translationX" + prod_promise_layout.getTranslationX());
        ObjectAnimator translationX = ObjectAnimator.ofFloat(prod_promise_layout, "translationX", Utils.dip2px(130));
        translationX.setDuration(500);
        translationX.setInterpolator(new LinearInterpolator());
        translationX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogUtil2.logInfoWithTag(TAG, "动画值：" + animation.getAnimatedValue());
            }
        });
        translationX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Animation animation1 = AnimationUtils.loadAnimation(mActivity, R.anim.prod_alpa_anim);
                prod_promise_text_layout.setVisibility(View.VISIBLE);
                prod_promise_text_layout.clearAnimation();
                prod_promise_text_layout.startAnimation(animation1);
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }
        });
        ValueAnimatorUtil.resetDurationScale();
        translationX.start();
    }

    private boolean updateAnimText(ProductDetailResult.DataBean dataBeanX) {
        if (null != dataBeanX) {
            ProductDetailResult.DataBean.Result result = dataBeanX.getResult();
            if (null != result) {
                List<String> qualityG = result.getQualityG();
                if (null != qualityG && qualityG.size() > 0) {

                    String content1 = qualityG.get(0);
                    if (!TextUtils.isEmpty(content1)) {
                        animText1.setText(content1);
                    }

                    if (null != qualityG && qualityG.size() > 1) {
                        String content2 = qualityG.get(1);
                        if (!TextUtils.isEmpty(content2)) {
                            animText2.setText(content2);
                            return true;
                        }
                    }
                    if (!TextUtils.isEmpty(content1)) {
                        return true;
                    }


                }
            }
        }
        return false;
    }

    /**
     * Opens the sale info page in the web view with an empty title, and does nothing while
     * prodSaleUrl is empty.
     */
    private void jumpSaleInfoPage() {
        if (!TextUtils.isEmpty(prodSaleUrl)) {
            Intent intent = new Intent(mActivity, MallWebViewActivity.class);
            intent.putExtra("web_title", "");
            intent.putExtra("web_url", prodSaleUrl);
            startActivity(intent);
        }
    }


    /**
     * 商品详情-tab切换状态
     *
     * @param titleStyle
     */
    public void prodTabClick(ProductDetailActivity.TitleStyle titleStyle) {
        if (titleStyle == ProductDetailActivity.TitleStyle.BASE) {
            prodInfoScrollView.smoothScrollTo(0, 0);
        } else {
            if (titleStyle == ProductDetailActivity.TitleStyle.DETAIL) {
                if (detailTopLineHeight == -1 || detailTopLineHeight <= 0) {
                    detailTopLineHeight = detailTopLineView.getY();
                    if (mActivity instanceof ProductDetailActivity) {
                        detailTopLineHeight -= (((ProductDetailActivity) mActivity).getTitleHeight());
                        LogUtil2.logInfoWithTag(TAG, "第一次进行高度赋值：" + detailTopLineHeight
                                + ",titleHeight:" + ((ProductDetailActivity) mActivity).getTitleHeight());
                    }
                }
                prodInfoScrollView.smoothScrollTo(0, (int) detailTopLineHeight + 1);
            }
        }
    }

    /**
     * The host, cast in onAttach; it receives every scroll change of the info ScrollView.
     */
    private NotifyGoodsChangeListener notifyGoodsChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        notifyGoodsChangeListener = (NotifyGoodsChangeListener) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PromptUtils.dismissProgressDialog();
        // Only request code GO_TO_COUPON_TYPE with LOGIN_SUCC_RESULT reopens the coupon dialog. The
        // progress dialog is dismissed for any result.
        if (requestCode == GO_TO_COUPON_TYPE && resultCode == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {
            //去领取优惠券
            showGetCouponDialog();
        }
    }

    /**
     * Request code given to the login screen by goToLogin and matched in onActivityResult, so a
     * login that starts from the coupon area reopens the coupon dialog.
     */
    private int GO_TO_COUPON_TYPE = 8935;

    /**
     * ButterKnife routes every listed view here, and the view id picks the branch.
     */
    @OnClick({R.id.vip_open_tv, R.id.coupon_get_tv, R.id.guess_love_layout, R.id.look_up_comment_tv, R.id.simlater_layout,
            R.id.prod_info_sku_layout, R.id.coupon_info_sum_layout, R.id.activity_sum_layout, R.id.prod_coupon_layout, R.id.prod_info_store_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_open_tv:
                openVip();
                break;
            // Logged in with multi-coupon mode "1", it opens the dialog. With a single coupon, an
            // already received one opens its product list and any other is received by request; an
            // empty couponno does nothing. A logged-out user is sent to login without a request
            // code, so nothing resumes after login.
            case R.id.coupon_get_tv:
                //领取优惠券
                boolean loginResult = Utils.isLogined(mActivity);
                if (loginResult) {
                    if (!TextUtils.isEmpty(moreCoupons) && TextUtils.equals("1", moreCoupons)) {
                        showGetCouponDialog();
                    } else {
                        if (isGetCouponSuccess) {
                            if (!TextUtils.isEmpty(couponno)) {
                                Intent intent = new Intent(mActivity, CouponProductActivity.class);
                                intent.putExtra("couponId", couponno);
                                startActivity(intent);
                            }
                        } else {
                            if (!TextUtils.isEmpty(couponno)) {
                                getCouponRequest(couponno);
                            }
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LoginUtils.getInstance().startLoginActivity(mActivity, intent);
                }
                break;
            // Moves the highlight colour #fd4d4d and the underline to the guess tab only when the
            // grid really switched. Otherwise the similar tab stays highlighted.
            case R.id.guess_love_layout:

                //猜你喜欢被点击
                boolean changeLikeRmdState = changeLikeRmd();
                if (changeLikeRmdState) {
                    guessLoveTabTv.setTextColor(Color.parseColor("#fd4d4d"));
                    simllaterTabTv.setTextColor(Color.parseColor("#333333"));
                    guessLoveFlag.setVisibility(View.VISIBLE);
                    slmlaterTabFlag.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.look_up_comment_tv:
                if (comment != null) {
                    String jumpUrl = comment.getJumpUrl();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                        intent.putExtra("web_title", "商品评论");
                        intent.putExtra("web_url", jumpUrl);
                        startActivity(intent);
                    }
                }
                break;
            // Blocked while the product cannot be bought. Otherwise, given a product id, the
            // host's SKU dialog opens, with the add-to-cart option allowed only when
            // isAddToShopCart is true.
            case R.id.prod_info_sku_layout:
                //弹出sku选择布局
                if (!canGoBuy) {
                    //没有库存无法操作
                    return;
                }
                if (!TextUtils.isEmpty(productId)) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ProductDetailActivity) {
                        ((ProductDetailActivity) activity).showSkuSelected(isAddToShopCart);
                    }
                }
                break;

            // Opens the store's product page titled with its name and reports the enter-shop
            // click; it needs a store with a non-empty merchno.
            case R.id.prod_info_store_layout:
                //商铺
                if (storeBean != null && !TextUtils.isEmpty(storeBean.getMerchno())) {
                    Intent intent = new Intent(mActivity, StoreProductActivity.class);//跳转到店铺中商品页面
                    intent.putExtra("title",storeBean.getMerchname());
                    intent.putExtra("id", storeBean.getMerchno());
                    LogUtil2.logInfoWithTag(TAG, "id == "+storeBean.getMerchno());
                    startActivity(intent);
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.GOODS_DETAILCLICK_ENTERSHOP_BUTTON, "");
                }
                break;
            case R.id.simlater_layout:
                //相似商品被点击
                boolean changeSimlaterState = changeSimlaterRmd();
                if (changeSimlaterState) {
                    guessLoveTabTv.setTextColor(Color.parseColor("#333333"));
                    simllaterTabTv.setTextColor(Color.parseColor("#fd4d4d"));
                    guessLoveFlag.setVisibility(View.INVISIBLE);
                    slmlaterTabFlag.setVisibility(View.VISIBLE);
                }
                break;
            // These three coupon areas react only in multi-coupon mode "1"; the login check then
            // either opens the dialog or goes to login with GO_TO_COUPON_TYPE.
            case R.id.coupon_info_sum_layout:
            case R.id.activity_sum_layout:
            case R.id.prod_coupon_layout:
                //优惠券被点击 展示优惠券详情
                if (!TextUtils.isEmpty(moreCoupons) && !TextUtils.isEmpty(moreCoupons) && TextUtils.equals("1", moreCoupons)) {
                    checkLoginStatus(GO_TO_COUPON_TYPE);
                }
                break;
        }

    }

    ProdGetCouponShowDialog prodGetCouponShowDialog;

    /**
     * The parameter hides the field of the same name, so the comparison uses
     * this.GO_TO_COUPON_TYPE. Logged in, a matching type in multi-coupon mode opens the dialog.
     * Logged out, login starts with the given type, which comes back as the request code.
     */
    public void checkLoginStatus(int GO_TO_COUPON_TYPE) {
        boolean loginResult = Utils.isLogined(mActivity);
        if (loginResult) {
            if (GO_TO_COUPON_TYPE == this.GO_TO_COUPON_TYPE) {
                if (!TextUtils.isEmpty(moreCoupons) && !TextUtils.isEmpty(moreCoupons) && TextUtils.equals("1", moreCoupons)) {
                    showGetCouponDialog();
                }
            }
        } else {
            goToLogin(GO_TO_COUPON_TYPE);
        }
    }

    /**
     * @param type 来自类型 优惠券被点击
     */
    private void goToLogin(int type) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LoginUtils.getInstance().startLoginActivity(mActivity, intent, type);
    }

    /**
     * 展示优惠券弹框
     */
    private void showGetCouponDialog() {
        if (null == prodGetCouponShowDialog) {
            prodGetCouponShowDialog = new ProdGetCouponShowDialog(mActivity);
        }
        prodGetCouponShowDialog.setProductId(productId);
        prodGetCouponShowDialog.setNotifyCouponGetListener(new ProdGetCouponShowDialog.NotifyCouponGetListener() {
            @Override
            public void nofityCouponGet(String recviceCoupoNo) {
                if (TextUtils.equals(recviceCoupoNo, couponno)) {

                }
            }
        });
        prodGetCouponShowDialog.show();
        Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.GOODS_DETAILCLICK_COUPONRANGE, "");
    }

    /**
     * 是否已领取优惠券标识
     **/
    private boolean isGetCouponSuccess = false;

    /**
     * 请求优惠券
     *
     * @param couponno
     */
    private void getCouponRequest(String couponno) {
        HashMap<String, String> params = new HashMap<>();
        params.put("couponno", couponno);
        params.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "领取优惠券：" + couponno);

        RequestBuilder<GetCouponResult> requestBuilder = ParamsApi.getCouponReceive(params);
        if (null != requestBuilder) {
            requestBuilder.execute(new ResponseCallback<GetCouponResult>() {
                @Override
                public void onRequestSuccess(GetCouponResult couponResult, String response) {
                    LogUtil2.logInfoWithTag(TAG, "领取优惠券结果：" + response);
                    if (null != couponResult) {
                        if (couponResult.isSuccess()) {
                            isGetCouponSuccess = true;
                            coupon_get_tv.setText("去使用");
                            coupon_item_type_tv.setVisibility(View.VISIBLE);
                            ToastUtils.showToast("领取成功");
                        } else {
                            String msg = couponResult.getMsg();
                            if (null != msg && !TextUtils.isEmpty(msg)) {
                                ToastUtils.showToast(msg);
                            }
                        }
                    }
                }

                @Override
                public void onRequestFailure(String response, String msg) {

                }
            });
        }
    }


    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the device's default
     * locale and time zone, with a new formatter for each call.
     */
    public static String getDate2String(long currentTimeMillis, String pattern) {
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Active flash-sale countdown, or null; onDestroy cancels it.
     */
    private SecKillCountDownTimer secKillCountDownTimer;

    /**
     * Cancelling before super.onDestroy stops further ticks from writing into views of a destroyed
     * fragment; setting null marks that no timer is running.
     */
    @Override
    public void onDestroy() {
        if (secKillCountDownTimer != null) {
            secKillCountDownTimer.cancel();
            secKillCountDownTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Counts down to the flash-sale start, ticking each second. CountDownTimer delivers onTick and
     * onFinish on the thread that created it, here the UI thread of the detail callback, so the
     * views can be updated directly.
     */
    private class SecKillCountDownTimer extends CountDownTimer {
        public SecKillCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Only the countdown row is hidden at the end; the flash-sale price block stays
            // visible.
            sec_kill_time_layout.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil2.logInfoWithTag(TAG, "剩余秒数：" + millisUntilFinished);
            // Splits the remainder into hours, minutes and seconds. 3,725,400 ms gives 3725 s, so
            // minute 62, hour 1, minute 2, sec 5, shown as "01", "02", "05". Hours are not wrapped
            // at 24, so 100 hours shows "100".
            long tempTime = millisUntilFinished / 1000;
            long hour = 0;
            long minute = 0;
            long sec = 0;
            minute = tempTime / 60;

            hour = minute / 60;
            minute = minute % 60;
            sec = tempTime % 60;

            sec_kill_sum_layout.setVisibility(View.VISIBLE);

            // Values below 10 get a leading zero, so each field has at least two digits.
            if (hour < 10) {
                sec_kill_hour_tv.setText(0 + "" + hour);
            } else {
                sec_kill_hour_tv.setText(hour + "");
            }

            if (minute < 10) {
                sec_kill_min_tv.setText(0 + "" + minute);
            } else {
                sec_kill_min_tv.setText(minute + "");
            }

            if (sec < 10) {
                sec_kill_sec_tv.setText(0 + "" + sec);
            } else {
                sec_kill_sec_tv.setText(sec + "");
            }


            Log.i(TAG, "倒计时：" + "");
        }
    }


}
