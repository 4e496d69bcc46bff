/*
 * Runs the product page: a two-page pager holds an info fragment and a detail fragment, and a
 * bottom bar offers cart, add-to-cart, buy-now, customer service and share. The product id comes
 * from the launching intent's extras, and a deep-link URI's product_id query value overrides it.
 * Bar buttons pass through onClick into checkLoginStatus with a type code, which either starts
 * login or performs the action; onActivityResult repeats the action for those same codes once
 * login returns. Public setters and NotifyGoodsChangeListener callbacks let other classes adjust
 * the bar, the title bar and the purchase gates. onResume refreshes the cart badge and starts a
 * timer, and onStop reports the time spent on the page.
 */
package com.norlavio.cheersmall.ui.product;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.dialog.SharePortraitProductDialog;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderDetailActivity;
import com.norlavio.cheersmall.ui.poster.dialog.PosterDetailDialog;
import com.norlavio.cheersmall.ui.product.adapter.ItemTitlePagerAdapter;
import com.norlavio.cheersmall.ui.product.entity.CartCount;
import com.norlavio.cheersmall.ui.product.entity.ProductDetailResult;
import com.norlavio.cheersmall.ui.product.fragment.ProductDetailFragment;
import com.norlavio.cheersmall.ui.product.fragment.ProductInfoFragment;
import com.norlavio.cheersmall.ui.productsearch.utils.AddCartAnim;
import com.norlavio.cheersmall.ui.productsearch.view.AddToCart;
import com.norlavio.cheersmall.ui.shoppingcar.activity.ShoppingCarActivity;
import com.norlavio.cheersmall.ui.shoppingcar.entity.CarAddResult;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.cheersmall.view.SlideDetailsLayout;
import com.norlavio.cheersmall.view.viewpager.LazyViewPager;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description：商品详情页面
 */
public class ProductDetailActivity extends BaseActivity implements NotifyGoodsChangeListener {

    @BindView(R.id.prod_info_shop_cart_tv)
    ImageView mProdInfoShopCart;//购物车
    @BindView(R.id.prod_info_add_shop_cart_tv)
    TextView mProdInfoAddShopCartTv;//加入购物车
    @BindView(R.id.prod_info_shop_cart_num_tc)
    TextView mProdInfoShopCartNumTv;//商品数量
    @BindView(R.id.prod_info_add_shop_cart_layout)
    RelativeLayout prodInfoAddShopCartLayout;//加入购物车布局
    @BindView(R.id.prod_status_bar_view)
    View prodStatusBarview;//状态栏
    @BindView(R.id.prod_detail_buy_layout)
    LinearLayout prod_detail_buy_layout;//底部购买布局
    @BindView(R.id.prod_info_go_to_buy_layout)
    RelativeLayout prod_info_go_to_buy_layout;//直接购买布局
    @BindView(R.id.prod_info_go_to_buy_tv)
    TextView prodInfoGoToBuyTv;//直接购买
    /**
     * Spec option ids taken from the launching intent's "optionid" string array; onCreate replaces
     * null with an empty array before handing them to addToCart.
     */
    public String[] optionIds;
    @BindView(R.id.prod_no_good_layout)
    RelativeLayout prodNoGoodLayout;//无货提示布局
    @BindView(R.id.prod_no_good_tv)
    TextView prodNoGoodTv;//无货提示文字
    /**
     * Shared spec-picker helper created in onCreate; its listener is pointed at goodsInfoFragment
     * before each show and cleared again in onDestroy.
     */
    private AddToCart addToCart;
    public TextView goodsInfoTitleTv;
    public LazyViewPager goodsInfoViewPagers;
    /**
     * Starts as CLOSE and is not read or written anywhere else in this class.
     */
    private SlideDetailsLayout.Status mainStatus = SlideDetailsLayout.Status.CLOSE;
    private ProductInfoFragment goodsInfoFragment;//商品
    private ProductDetailFragment goodsDetailFragment;//商品详情
    private RelativeLayout prodTitleLayout;
    private RelativeLayout prod_back_layout;
    private RelativeLayout prod_info_share_layout;
    private View prodInfoLineView;
    private View prodDetailLineView;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the pager page last selected, updated by onPageSelected.
     */
    private int currentIndex = 0;
    /**
     * Last title-bar alpha set by onScrollChange (0..255); onPageSelected reuses it when the user
     * returns to page 0, so the bar looks the same as it did before switching tabs.
     */
    private int baseAlpha = 0;
    /**
     * Cleared from outside to block add-to-cart; onClick then shows a toast instead of starting
     * the add flow.
     */
    public boolean isAddToCart = true;
    /**
     * True while the share dialog is open, so repeated share taps do not stack dialogs; the
     * dialog's dismiss listener resets it.
     */
    private boolean isShowShareProduct = false;
    /**
     * Whether the product has specs to choose, defaulting to true; getHasOption refreshes it from
     * the loaded product data, and setHasOption sets it directly.
     */
    private boolean hasOption = true;
    /**
     * Master gate for cart, service, buy-now and add-to-cart taps; hideRightToBuy and showNoGoods
     * clear it and nothing in this class sets it back.
     */
    private boolean canGoBuy = true;
    private TextView imgDetailInfoTv;
    /**
     * Set from outside once product data has loaded; service, buy-now, add-to-cart and share taps
     * do nothing until it is true.
     */
    public boolean isDataSuccess = false;
    /**
     * Tab currently underlined; changeTitle keeps it current, and the tab clicks in onClick
     * compare against it to skip redundant switches.
     */
    private TitleStyle currentTitleStyle = TitleStyle.BASE;
    public String productId;
    private String push_task;
    private String proImg;
    /**
     * These four codes name the action handed to checkLoginStatus and are also the request codes
     * that onActivityResult matches when the login screen returns.
     */
    private int CANCAT_TO_SELLER_TYPE = 9932;//联系客服
    private int GO_TO_CART_TYPE = 9933;//去购物车
    private int ADD_TO_CART_TYPE = 9934;//加入购物车
    private int RIGHT_TO_BUY_TYPE = 9935;//立即购买
    /**
     * Value of the "task_tehui" extra, passed on to the order screen when it is not empty.
     */
    private String tehui;
    /**
     * Activity type set by setParamActivity; it is passed to addToCart before each show and
     * overrides the order intent's "activity" extra when above zero.
     */
    private int activity;


    @Override
    public void setView() {
        setContentView(R.layout.activity_product_detail_layout);
    }

    @Override
    public void initData() {
        // Extras are read first, so a deep-link URI handled below can replace productId.
        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("productId");
            tehui = intent.getStringExtra("task_tehui");
            LogUtil2.logInfoWithTag(TAG, "商品id为：" + productId);
            // The analytics payload is built by string concatenation, giving {"productId":"<id>"}
            // from the extra value, which can be null here; it is sent before any URI override
            // takes effect.
            String dataStr = "{\"productId\":\"" + productId + "\"}";
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.MALL_ENTER_PRODUCT_DETAILS_PAGE_CLICK, dataStr);
            Bundle extras = intent.getExtras();
            if (null != extras) {
                optionIds = extras.getStringArray("optionid");
            }
        }

        // For a deep link such as one whose query holds product_id=123&push_task=x, productId
        // becomes "123" even when an extra was also present; if the query lacks product_id,
        // productId becomes null.
        Uri uri = getIntent().getData();
        if (uri != null) {

            String queryUrl = uri.toString();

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

            productId = uri.getQueryParameter("product_id");
            push_task = uri.getQueryParameter("push_task");
            LogUtil2.logInfoWithTag(TAG, "goodsId: " + productId);
        }

    }

    @Override
    public void initView() {
        // A white navigation bar is only available from Lollipop on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.WHITE);
        }
        goodsInfoViewPagers = (LazyViewPager) findViewById(R.id.vp_content);
        prodTitleLayout = (RelativeLayout) findViewById(R.id.prod_title_layout);
        prod_back_layout = (RelativeLayout) findViewById(R.id.prod_back_layout);
        prod_info_share_layout = (RelativeLayout) findViewById(R.id.prod_info_share_layout);
        prodInfoLineView = (View) findViewById(R.id.prod_info_line_view);
        prodDetailLineView = (View) findViewById(R.id.prod_detail_line_view);
        // Tab titles are matched by position to the two fragments added below: index 0 is the info
        // page and index 1 is the detail page.
        String[] Titles = {"商品", "详情"};
        goodsInfoFragment = new ProductInfoFragment();
        goodsDetailFragment = new ProductDetailFragment();
        fragmentList.add(goodsInfoFragment);
        fragmentList.add(goodsDetailFragment);
        // Swiping is turned off at first; notifyChangeTitle later switches it on or off depending
        // on the slide state.
        goodsInfoViewPagers.setNoScroll(true);
        goodsInfoViewPagers.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, Titles));
        // A limit of 3 is above the two pages, so neither fragment is destroyed when the other is
        // shown.
        goodsInfoViewPagers.setOffscreenPageLimit(3);
        goodsInfoViewPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                currentIndex = position;
                // The detail page always gets a fully opaque white title bar, while the info page
                // restores the scroll-based alpha and hides the bar entirely when that alpha is 0.
                if (position == 1) {
                    prodInfoLineView.setVisibility(View.INVISIBLE);
                    prodDetailLineView.setVisibility(View.VISIBLE);
                    prodTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    prodTitleLayout.setVisibility(View.VISIBLE);
                } else {
                    prodInfoLineView.setVisibility(View.VISIBLE);
                    prodDetailLineView.setVisibility(View.INVISIBLE);
                    if (baseAlpha > 0) {
                        prodTitleLayout.setBackgroundColor(Color.argb(baseAlpha, 255, 255, 255));
                        prodTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        prodTitleLayout.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    /**
     * Compared against resultCode, not requestCode, in onActivityResult.
     */
    private int GO_TO_LOGIN_REQUEST_CODE = 8978;

    /**
     * The type argument is not used; the login screen is started with CLEAR_TOP through LoginUtils
     * and no request code is set here.
     */
    private void goToLogin(int type) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LoginUtils.getInstance().startLoginActivity(this, intent);
    }

    /**
     * Central dispatcher for gated actions. If the user is logged out, every type leads to login.
     * Otherwise service delegates to the fragment and cart opens the cart screen. Add-to-cart and
     * buy-now first refresh hasOption: products with specs open the spec picker, and products
     * without specs add option "0" directly or go straight to the order screen.
     */
    public void checkLoginStatus(int type) {
        if (!Utils.isLogined(this)) {
            goToLogin(type);
        } else {
            if (type == CANCAT_TO_SELLER_TYPE) {
                cancatToSeller();
            } else if (type == GO_TO_CART_TYPE) {
                startActivity(new Intent(this, ShoppingCarActivity.class));
            } else if (type == ADD_TO_CART_TYPE) {
                getHasOption();
                if (hasOption) {
                    if (!TextUtils.isEmpty(productId)) {
                        if (null != goodsInfoFragment) {
                            // The fragment is registered as the spec-selection listener before
                            // showing, so the picker reports its choice back to the page that owns
                            // it.
                            addToCart.setProductSkuSelectedListener(goodsInfoFragment);
                        }
                        // The animation listener must be set before show, because the picker hands
                        // back the product drawable that doAddCartAnim flies to the cart icon.
                        doAddCartAnim();
                        addToCart.setActivityType(activity);
                        addToCart.show(this, productId);

                    }
                } else {
                    addToShopCart("0");
                }
            } else if (type == RIGHT_TO_BUY_TYPE) {
                // Buy-now is reported to analytics before the login and spec checks, so the event
                // is counted even when the picker is then cancelled.
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.GOODS_DETAIL_CLICK_BUY_BUTTON, productId);
                getHasOption();
                if (hasOption) {
                    if (!TextUtils.isEmpty(productId)) {
                        if (null != goodsInfoFragment) {
                            addToCart.setProductSkuSelectedListener(goodsInfoFragment);
                        }
                        addToCart.setActivityType(activity);
                        addToCart.show(this, productId, AddToCart.SHOW_RIGHT_BUY);
                    }
                } else {
                    rightToBuy();
                }
            }
        }
    }

    /**
     * 初始化购物车商品数量
     */
    private void queryCartCount() {
        HashMap<String, String> addParam = new HashMap<>();
        addParam.put("token", Utils.getToken());
        ParamsApi.cartCount(addParam).execute(new ResponseCallback<CartCount>() {
            @Override
            public void onRequestSuccess(CartCount cartCount, String requestId) {
                if (null != cartCount) {
                    CartCount.Data data = cartCount.getData();
                    if (null != data) {
                        // Only the response and its data object are null-checked; getResult is
                        // dereferenced directly.
                        String cartNum = data.getResult().getCount();//购物车数量
                        if (TextUtils.isEmpty(cartNum)
                                || TextUtils.equals("0", cartNum)) {
                            mProdInfoShopCartNumTv.setVisibility(View.INVISIBLE);
                        } else {
                            updateShopCartNum(cartNum);
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(final String code, final String error) {
                LogUtil2.logInfoWithTag(TAG, "error = " + error);

            }
        });
    }

    //立即购买界面
    private void rightToBuy() {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        Intent call = getIntent();
        String liveId = call.getStringExtra("liveId");
        if (!TextUtils.isEmpty(liveId)) {
            intent.putExtra("liveId", liveId);
            // The "activity" value set here can be replaced below: with a liveId present and
            // activity = 3, the final extra is "3"; with activity = 0, it stays "5".
            intent.putExtra("activity", "5");
        }
        String stringExtra = call.getStringExtra("roomid");
        if (!TextUtils.isEmpty(stringExtra)) {
            intent.putExtra("roomid", stringExtra);
        }
        intent.putExtra("goodsid", productId);
        intent.putExtra("optionid", "0");
        intent.putExtra("total", "1");
        intent.putExtra("giftid", "");

        if (activity > 0) {
            intent.putExtra("activity", String.valueOf(activity));
        }
        if (!TextUtils.isEmpty(tehui)) {
            intent.putExtra("task_tehui", tehui);
        }
        startActivity(intent);
    }


    /**
     * 分享产品
     */
    private void shareProduct() {

        final ProductDetailResult.DataBean product = goodsInfoFragment.getProductResultBean();
        if (product == null) {
            return;
        }
        if (isShowShareProduct) {
            return;
        }
        Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.GOODS_DETAIL_CLICK_SHARE_BUTTON, "");
        final SharePortraitProductDialog mSharePortraitDialog = new SharePortraitProductDialog(this);
        mSharePortraitDialog.setCancelable(true);
        mSharePortraitDialog.setCanceledOnTouchOutside(true);
        mSharePortraitDialog.show();

        mSharePortraitDialog.setOnClickListener(new SharePortraitProductDialog.OnClickListener() {
            @Override
            public void OnCope() {
                // API levels above 11 use the content ClipboardManager with a plain-text clip;
                // older levels fall back to the deprecated text ClipboardManager, and both copy
                // the product's detail URL.
                if (Build.VERSION.SDK_INT > 11) {
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("", product.getResult().getDetailUrl()));
                } else {
                    android.text.ClipboardManager clip = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setText(product.getResult().getDetailUrl());
                }
                ToastUtils.showToast("已复制到剪切板！");
                mSharePortraitDialog.dismiss();
            }

            @Override
            public void OnPoster() {
                PosterDetailDialog posterDetailDialog = new PosterDetailDialog(ProductDetailActivity.this, productId);
                posterDetailDialog.show();
                mSharePortraitDialog.dismiss();
            }

            @Override
            public void OnWeChatClick() {
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.GOODS_DETAIL_CLICK_SHAREWECHAT_BUTTON, product.getResult().getProductid());
                Utils.mobclickAgent(MallApp.getContext(), "video_detail_share_wechat_friend", "分享微信小程序", "30");
                // The sheet is dismissed from the WeChat send callback rather than right away, so
                // it stays open until the share request has been handed off.
                WXUtils.shareWXMini(BaseActivity.context, product.getResult().getTitle(), product.getResult().getMarketPrice(), product.getResult().getShareImg(), product.getResult().getProductid(), new WXUtils.WXSendReqListener() {
                    @Override
                    public void onSendReq() {
                        mSharePortraitDialog.dismiss();
                    }
                });
            }
        });
        // The flag is raised after show() and cleared by the dismiss listener, which keeps at most
        // one sheet open per activity.
        isShowShareProduct = true;
        mSharePortraitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowShareProduct = false;
            }
        });
    }


    /**
     * The dismiss listener is attached after the dialog is shown, and it is what resets
     * isShowShareProduct.
     */
    @OnClick({R.id.prod_info_add_shop_cart_tv, R.id.prod_info_go_to_buy_tv, R.id.prod_tab1_layout, R.id.prod_tab2_layout, R.id.prod_concat_customer_tv, R.id.prod_info_shop_cart_layout, R.id.goods_back_iv, R.id.goods_back_sum_layout, R.id.prod_info_share_layout, R.id.prod_back_layout, R.id.prod_info_top_share_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_back_iv://返回键
            case R.id.goods_back_sum_layout:
            case R.id.prod_back_layout:
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.GOODS_DETAILCLICK_BACK_BUTTON, "");
                finish();
                break;
            case R.id.prod_info_shop_cart_layout://购物车
                if (!canGoBuy) {
                    return;
                }
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.GOODS_DETAILCLICK_CART_BUTTON, "");
                checkLoginStatus(GO_TO_CART_TYPE);
                break;
            case R.id.prod_concat_customer_tv://联系客服
                if (!canGoBuy) {
                    return;
                }
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.GOODS_DETAILCLICK_SERVICE_BUTTON, "");
                if (isDataSuccess) {
                    checkLoginStatus(CANCAT_TO_SELLER_TYPE);
                }
                break;
            case R.id.prod_info_go_to_buy_tv://直接购买
                if (!canGoBuy) {
                    return;
                }
                if (isDataSuccess) {
                    checkLoginStatus(RIGHT_TO_BUY_TYPE);
                }

                break;
            case R.id.prod_info_add_shop_cart_tv:
                if (!canGoBuy) {
                    return;
                }
                if (!isAddToCart) {
                    ToastUtils.showToast("本商品不可加入购物车");
                    return;
                }

                if (isDataSuccess) {
                    checkLoginStatus(ADD_TO_CART_TYPE);
                }
                break;
            case R.id.prod_info_share_layout://分享
            case R.id.prod_info_top_share_iv://分享
                if (isDataSuccess) {
                    shareProduct();
                }
                break;
            // Tab taps do not move the pager themselves; they ask the info fragment to switch, and
            // nothing happens when that tab is already the current style.
            case R.id.prod_tab1_layout://tab导航
                if (null != goodsInfoFragment) {
                    if (currentTitleStyle != TitleStyle.BASE) {
                        goodsInfoFragment.prodTabClick(TitleStyle.BASE);
                    }
                }
                break;
            case R.id.prod_tab2_layout://tab导航

                if (null != goodsInfoFragment) {
                    if (currentTitleStyle != TitleStyle.DETAIL) {
                        goodsInfoFragment.prodTabClick(TitleStyle.DETAIL);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 联系商家
     */
    private void cancatToSeller() {
        if (null != goodsInfoFragment) {
            goodsInfoFragment.cancatToSeller();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops the spec helper from holding a reference to the fragment
        // after this activity is gone.
        addToCart.setProductSkuSelectedListener(null);
    }

    /**
     * Wall-clock milliseconds recorded in onResume; onStop subtracts it to get the stay time.
     */
    long isForeground_time;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created after super.onCreate and receives whatever option ids are in
        // optionIds at this point, or an empty array when there are none.
        addToCart = new AddToCart();
        if (optionIds == null) optionIds = new String[]{};
        addToCart.setOptionid(optionIds);
        Eyes.setStatusBarLightModeTwo(this, Color.WHITE);
        // From API 21, the inset listener below lets the layout extend under a transparent status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            final Window window = getWindow();
            final View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @SuppressLint("NewApi")
                @Override
                public WindowInsets onApplyWindowInsets(final View view, final WindowInsets insets) {
                    WindowInsets defaultInsets = view.onApplyWindowInsets(insets);
                    // Drop the top inset so content draws under the status bar, keeping left, right and bottom insets
                    return defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(), 0, defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
                }
            });
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is fetched only when logged in, so the badge keeps its previous state for
        // guests, and it is refreshed on each return to the page.
        if (Utils.isLogined(this)) {
            queryCartCount();
        }
        isForeground_time = System.currentTimeMillis();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onScrollChange(final View v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        int titleHeight = prodTitleLayout.getMeasuredHeight() + 20;
        LogUtil2.logInfoWithTag(TAG, "滑动：" + scrollY + "高度：" + titleHeight);
        if (scrollY <= 0) {
            prodTitleLayout.setVisibility(View.GONE);
            prod_back_layout.setVisibility(View.VISIBLE);
            prod_info_share_layout.setVisibility(View.VISIBLE);
            baseAlpha = 0;
            prodTitleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            prodStatusBarview.setVisibility(View.GONE);
            prodStatusBarview.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY > 0 && scrollY <= titleHeight) {
            prod_back_layout.setVisibility(View.GONE);
            prod_info_share_layout.setVisibility(View.GONE);
            prodTitleLayout.setVisibility(View.VISIBLE);
            float scale = (float) scrollY / titleHeight;
            int alpha = (int) (255 * scale);
            // Stored so onPageSelected can restore the same alpha after the detail tab forced the
            // bar to opaque.
            baseAlpha = alpha;
            prodTitleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            prodStatusBarview.setVisibility(View.VISIBLE);
            prodStatusBarview.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        } else {
            prodTitleLayout.setVisibility(View.VISIBLE);
            prod_back_layout.setVisibility(View.GONE);
            prod_info_share_layout.setVisibility(View.GONE);
            baseAlpha = 255;
            prodTitleLayout.setBackgroundColor(Color.argb(baseAlpha, 255, 255, 255));
            prodStatusBarview.setVisibility(View.VISIBLE);
            prodStatusBarview.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * 界面样式
     */
    public enum TitleStyle {
        /**
         * 商品基本信息
         */
        BASE,

        /**
         * 详情
         */
        DETAIL,

        /**
         * Selecting this style in changeTitle only records it and leaves both underline views as
         * they were.
         */
        ART,
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PromptUtils.dismissProgressDialog();
        if (requestCode == CANCAT_TO_SELLER_TYPE && resultCode == GO_TO_LOGIN_REQUEST_CODE) {
            cancatToSeller();
        } else if (requestCode == GO_TO_CART_TYPE && resultCode == GO_TO_LOGIN_REQUEST_CODE) {
            startActivity(new Intent(this, ShoppingCarActivity.class));
        } else if (requestCode == ADD_TO_CART_TYPE && resultCode == GO_TO_LOGIN_REQUEST_CODE) {
            if (hasOption) {
                if (!TextUtils.isEmpty(productId)) {
                    if (null != goodsInfoFragment) {
                        addToCart.setProductSkuSelectedListener(goodsInfoFragment);
                    }
                    doAddCartAnim();
                    addToCart.setActivityType(activity);
                    addToCart.show(this, productId);
                }
            } else {
                addToShopCart("0");
            }
        } else if (requestCode == RIGHT_TO_BUY_TYPE && resultCode == GO_TO_LOGIN_REQUEST_CODE) {
            if (hasOption) {
                if (!TextUtils.isEmpty(productId)) {
                    if (null != goodsInfoFragment) {
                        addToCart.setProductSkuSelectedListener(goodsInfoFragment);
                    }
                    doAddCartAnim();
                    addToCart.setActivityType(activity);
                    addToCart.show(this, productId, AddToCart.SHOW_RIGHT_BUY);
                }
            } else {
                rightToBuy();
            }
        }


    }

    /**
     * Shows the badge with the given text as-is; the null check covers calls made before views are
     * bound.
     */
    public void updateShopCartNum(String cartNum) {
        if (null != mProdInfoShopCartNumTv) {
            mProdInfoShopCartNumTv.setVisibility(View.VISIBLE);
            mProdInfoShopCartNumTv.setText(cartNum);
        }
    }

    @Override
    public void setAddCartVisible(boolean isAddToCart) {

    }

    @Override
    public void setRightBuyEnable(boolean enable) {

    }

    @Override
    public void setAddShopCartEnable(boolean enable) {

    }

    /**
     * Hides only the add-to-cart layout and leaves canGoBuy unchanged.
     */
    public void hideAddToShopCart() {
        prodInfoAddShopCartLayout.setVisibility(View.GONE);
    }//隐藏加入购物车按钮

    /**
     * Clearing canGoBuy also disables cart, service and add-to-cart taps in onClick, not just the
     * buy button.
     */
    public void hideRightToBuy() {
        canGoBuy = false;
        prodInfoGoToBuyTv.setVisibility(View.GONE);
    }//隐藏直接购买按钮

    /**
     * 设置直接购买按钮文字
     */
    public void setRightToBuy(String rightToBuy) {
        if (prodInfoGoToBuyTv != null) {
            prodInfoGoToBuyTv.setText(rightToBuy);
        }
    }

    @Override
    public void changeRightBuyText(String rightText) {

    }

    /**
     * true hides the whole bottom purchase bar and false shows it.
     */
    public void hideBottomLayout(boolean isLayout) {
        if (isLayout) {
            prod_detail_buy_layout.setVisibility(View.GONE);
        } else {
            prod_detail_buy_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeViewPager(int index) {

    }

    /**
     * Adds one unit of the current product with the given option id. On code 200 it shows a toast,
     * plays the fly-to-cart animation and updates the badge when the server returns a count. On
     * any other code it shows the server message, when there is one, followed by a generic failure
     * toast, so two toasts can appear.
     */
    private void addToShopCart(String optionId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", Utils.getToken());
        param.put("productid", productId);
        param.put("cartnum", String.valueOf(1));
        param.put("optionid", optionId);
        ParamsApi.cartAdd(param).execute(new ResponseCallback<CarAddResult>() {
            @Override
            public void onRequestSuccess(CarAddResult carAddResult, String requestId) {
                if (null != carAddResult) {
                    int code = carAddResult.getCode();
                    if (200 == code) {
                        ToastUtils.showToast("已成功加入购物车！");
                        exeAinm();
                        String count = carAddResult.getData().getResult().getCount();
                        if (!TextUtils.isEmpty(count)) {
                            updateShopCartNum(count);
                        }
                    } else {
                        String msg = carAddResult.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(msg);
                        }
                        ToastUtils.showToast("加入购物车失败！");
                    }
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String msg) {
                ToastUtils.showToast("加入购物车失败！");
            }
        });
    }

    /**
     * Registers a callback on the spec helper that, when it delivers a non-null product drawable,
     * places a 150x150 copy over the add-to-cart button and animates it toward the cart icon.
     */
    private void doAddCartAnim() {
        addToCart.setProductImageListerenr(new AddToCart.ProductImageListerenr() {
            @Override
            public void backDrawble(final Drawable drawable) {
                if (drawable != null) {
                    int[] attachStartCoord = new int[2];
                    mProdInfoAddShopCartTv.getLocationOnScreen(attachStartCoord);
                    //获取浮动框显示的位置
                    final FrameLayout contentView = (FrameLayout) findViewById(android.R.id.content);
                    int[] contentViewCoord = new int[2];
                    contentView.getLocationOnScreen(contentViewCoord);
                    // Coordinates are converted to content-frame space and centered on the button.
                    // For example, a button at screen (600, 1800) sized 300x120, with the content
                    // frame starting at y = 75, gives x = 600 + 75 = 675 and y = 1800 + (-15) - 75
                    // = 1710.
                    int animatX = attachStartCoord[0] + (mProdInfoAddShopCartTv.getMeasuredWidth() - 150) / 2;
                    int animatY = attachStartCoord[1] + (mProdInfoAddShopCartTv.getMeasuredHeight() - 150) / 2 - contentViewCoord[1];
                    final ImageView imageView = new ImageView(ProductDetailActivity.this);
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(150, 150);
                    layoutParams.setMargins(animatX, animatY, 0, 0);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageDrawable(drawable);
                    contentView.addView(imageView);
                    // The animation starts 200 ms after the view is added, and the overlay is
                    // removed from the content frame only in the doShake callback.
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AddCartAnim addCartAnim = new AddCartAnim();
                                addCartAnim.doAnims(imageView, mProdInfoShopCart);
                                addCartAnim.setDoAnimationListener(new AddCartAnim.DoAnimationListener() {
                                    @Override
                                    public void doShake() {
                                        contentView.removeView(imageView);
                                    }

                                    @Override
                                    public void doMove() {

                                    }

                                    @Override
                                    public void doScale() {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Same overlay animation as doAddCartAnim, but triggered after a direct add. It shows the
     * default placeholder until Glide loads proImg (set by updateImg) and starts after 300 ms.
     */
    private void exeAinm() {
        int[] attachStartCoord = new int[2];
        mProdInfoAddShopCartTv.getLocationOnScreen(attachStartCoord);
        //获取浮动框显示的位置
        final FrameLayout contentView = (FrameLayout) findViewById(android.R.id.content);
        int[] contentViewCoord = new int[2];
        contentView.getLocationOnScreen(contentViewCoord);
        int animatX = attachStartCoord[0] + (mProdInfoAddShopCartTv.getMeasuredWidth() - 150) / 2;
        int animatY = attachStartCoord[1] + (mProdInfoAddShopCartTv.getMeasuredHeight() - 150) / 2 - contentViewCoord[1];

        final ImageView shopCartProdIv = new ImageView(ProductDetailActivity.this);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(150, 150);
        layoutParams.setMargins(animatX, animatY, 0, 0);
        shopCartProdIv.setLayoutParams(layoutParams);
        shopCartProdIv.setImageResource(R.drawable.product_search_list_default_pic);
        // When proImg has not been set through updateImg, it is null here and the placeholder
        // drawable set just above is the image shown.
        Glide.with(ProductDetailActivity.this).load(proImg).into(shopCartProdIv);
        contentView.addView(shopCartProdIv);
        shopCartProdIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    AddCartAnim addCartAnim = new AddCartAnim();
                    addCartAnim.doAnims(shopCartProdIv, mProdInfoShopCart);
                    addCartAnim.setDoAnimationListener(new AddCartAnim.DoAnimationListener() {
                        @Override
                        public void doShake() {
                            contentView.removeView(shopCartProdIv);
                        }

                        @Override
                        public void doMove() {

                        }

                        @Override
                        public void doScale() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }

    /**
     * Swaps the buy and add-to-cart buttons for a pre-sale button built from messageBean. When
     * buying is enabled, the button is purple and takes the buy-now path; when disabled, it is
     * grey and not clickable. The time and explanation lines show only when non-empty.
     */
    public void showPreSaleBtn(ProductDetailResult.DataBean.MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        rl_pre_sale_btn.setVisibility(View.VISIBLE);
        prod_info_go_to_buy_layout.setVisibility(View.GONE);
        prodInfoAddShopCartLayout.setVisibility(View.GONE);
        if (!messageBean.isBuyButtonDisable()) {
            rl_pre_sale_btn.setClickable(true);
            rl_pre_sale_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canGoBuy) {
                        return;
                    }
                    if (isDataSuccess) {
                        checkLoginStatus(RIGHT_TO_BUY_TYPE);
                    }
                }
            });
            rl_pre_sale_btn.setBackgroundResource(R.drawable.product_add_cart_shape_right_round_purple_bg);
        } else {
            rl_pre_sale_btn.setClickable(false);
            rl_pre_sale_btn.setBackgroundResource(R.drawable.product_add_cart_shape_right_round_grey_bg);
        }

        if (!TextUtils.isEmpty(messageBean.getTimeText())) {
            tv_time_text.setVisibility(View.VISIBLE);
            tv_time_text.setText(messageBean.getTimeText());
        } else {
            tv_time_text.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(messageBean.getExplainText())) {
            tv_explain_text.setVisibility(View.VISIBLE);
            tv_explain_text.setText(messageBean.getExplainText());
        } else {
            tv_explain_text.setVisibility(View.GONE);
        }

        // Exactly one of the three layouts below applies. With a time or explanation line and a
        // price, the left label and price are used. With a time or explanation line and no price,
        // the right label is used. With neither line, the centered label shows the button text,
        // followed by two spaces and the price when there is one.
        if ((tv_time_text.getVisibility() == View.VISIBLE || tv_explain_text.getVisibility() == View.VISIBLE)
                && !TextUtils.isEmpty(messageBean.getPriceText())) { //有时间有价钱
            tv_price_text.setVisibility(View.VISIBLE);
            tv_buy_Button_Str.setVisibility(View.VISIBLE);
            tv_buy_Button_Str_center.setVisibility(View.GONE);
            tv_buy_Button_Str_right.setVisibility(View.GONE);
            tv_buy_Button_Str.setText(messageBean.getBuyButtonStr());
            tv_price_text.setText(messageBean.getPriceText());
        }
        if ((tv_time_text.getVisibility() == View.VISIBLE || tv_explain_text.getVisibility() == View.VISIBLE)
                && TextUtils.isEmpty(messageBean.getPriceText())) { //有时间无价钱
            tv_price_text.setVisibility(View.GONE);
            tv_buy_Button_Str.setVisibility(View.GONE);
            tv_buy_Button_Str_center.setVisibility(View.GONE);
            tv_buy_Button_Str_right.setVisibility(View.VISIBLE);
            tv_buy_Button_Str_right.setText(messageBean.getBuyButtonStr());

        }
        if (tv_time_text.getVisibility() == View.GONE
                && tv_explain_text.getVisibility() == View.GONE) {  //无时间无说明
            tv_price_text.setVisibility(View.GONE);
            tv_buy_Button_Str.setVisibility(View.GONE);
            tv_buy_Button_Str_center.setVisibility(View.VISIBLE);
            tv_buy_Button_Str_right.setVisibility(View.GONE);
            if (TextUtils.isEmpty(messageBean.getPriceText())) { //无价钱
                tv_buy_Button_Str_center.setText(messageBean.getBuyButtonStr());
            } else {  //有价钱
                tv_buy_Button_Str_center.setText(messageBean.getBuyButtonStr() + "  " + messageBean.getPriceText());
            }
        }
    }

    /**
     * 显示无货提示
     */
    public void showNoGoods(String message) {
        if (prodNoGoodLayout != null) {
            canGoBuy = false;
            prodNoGoodLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(message)) {
                prodNoGoodTv.setText(message);
            }
        }
    }


    @Override
    public void showGoodsDiverDivider(boolean isDivider) {
    }

    @Override
    public void showGoodsNoShelves(boolean isShow, boolean isImg, String message) {

    }


    /**
     * Description : 弹出规格选择框
     */
    public void showSkuSelected(boolean whetherhaveHiddenBtn) {
        if (null != addToCart) {
            if (null != goodsInfoFragment) {
                addToCart.setProductSkuSelectedListener(goodsInfoFragment);
                if (!whetherhaveHiddenBtn) {
                    addToCart.setActivityType(activity);
                    addToCart.show(ProductDetailActivity.this, productId, AddToCart.SHOW_RIGHT_BUY);
                } else {
                    addToCart.setActivityType(activity);
                    addToCart.show(ProductDetailActivity.this, productId, AddToCart.SHOW_BOTH);

                }
            }
        }
    }


    @Override
    public void updateShoppingCartNum() {
    }


    //获取是否查询规格
    private void getHasOption() {
        if (goodsInfoFragment != null && goodsInfoFragment.getProductResultBean() != null && goodsInfoFragment.getProductResultBean().getResult() != null &&
                goodsInfoFragment.getProductResultBean().getResult().getHasOption() != null) {
            hasOption = "1".equals(goodsInfoFragment.getProductResultBean().getResult().getHasOption());
        }
    }


    public void setHasOption(boolean hasOption) {
        this.hasOption = hasOption;
    }

    public void setParamActivity(int activity) {
        this.activity = activity;
    }

    public void updateImg(String proImg) {
        this.proImg = proImg;
    }

    /**
     * 获取顶部导航的高度
     */
    public int getTitleHeight() {
        // Title height plus 10 pixels, or a fixed 150 when the title layout has not been found
        // yet; before layout, the measured height can be 0, giving 10.
        return prodTitleLayout != null ? (prodTitleLayout.getMeasuredHeight() + 10) : 150;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Reports the stay time in whole seconds since the last onResume. For example, 65400 ms
     * becomes "65", sent as productId + "-65"; errors are only printed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            long inBackGround_time = System.currentTimeMillis();
            long ms = inBackGround_time - isForeground_time;
            String duration = String.valueOf(ms / 1000);
            if (!TextUtils.isEmpty(duration)) {
                LogUtil2.logInfoWithTag(TAG, "商品详停留：" + duration);
                Utils.reqesutReportAgent(this, MobclickAgentReportConstent.MALL_ENTER_PRODUCT_DETAILS_PAGE_RESIDENCE_TIME, productId + "-" + duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the underline to match the style and records it; repeated calls with the current style
     * return without touching views.
     */
    public void changeTitle(TitleStyle titleStyle) {
        if (currentTitleStyle == titleStyle) {
            return;
        }
        switch (titleStyle) {
            case BASE:
                prodInfoLineView.setVisibility(View.VISIBLE);
                prodDetailLineView.setVisibility(View.INVISIBLE);
                currentTitleStyle = TitleStyle.BASE;
                break;
            case DETAIL:
                prodInfoLineView.setVisibility(View.INVISIBLE);
                prodDetailLineView.setVisibility(View.VISIBLE);
                currentTitleStyle = TitleStyle.DETAIL;
                break;
            case ART:
                currentTitleStyle = TitleStyle.ART;
                break;
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initLabel() {
    }

    @Override
    public void notifyChangeTitle(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {             // 打开状态显示图文详情
            prodInfoLineView.setVisibility(View.INVISIBLE);
            prodDetailLineView.setVisibility(View.VISIBLE);
            goodsInfoViewPagers.setNoScroll(true);
        } else {                                                    // 关闭状态显示基本信息
            prodInfoLineView.setVisibility(View.VISIBLE);
            prodDetailLineView.setVisibility(View.INVISIBLE);
            goodsInfoViewPagers.setNoScroll(false);
        }
    }

    @BindView(R.id.tv_time_text)
    TextView tv_time_text; //【限时】
    @BindView(R.id.tv_explain_text)
    TextView tv_explain_text;  //【需要说明文字】
    @BindView(R.id.tv_price_text)
    TextView tv_price_text;  //【需要价钱】
    /**
     * Pre-sale button and the labels inside it, all configured only by showPreSaleBtn.
     */
    @BindView(R.id.rl_pre_sale_btn)
    RelativeLayout rl_pre_sale_btn;
    @BindView(R.id.tv_buy_Button_Str)
    TextView tv_buy_Button_Str;
    @BindView(R.id.tv_buy_Button_Str_center)
    TextView tv_buy_Button_Str_center;
    @BindView(R.id.tv_buy_Button_Str_right)
    TextView tv_buy_Button_Str_right;

}
