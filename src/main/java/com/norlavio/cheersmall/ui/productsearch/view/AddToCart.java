/*
 * Shows a bottom-sheet dialog where the shopper picks a product's specification options and a
 * quantity, then adds the product to the cart, hands it to a list callback, or opens the order
 * page. show sets the button mode and calls showDialog, which builds one AddToCartView per
 * AddToCart instance. The view's constructor enqueues a spec request; on success loadData fills in
 * prices, quantity limits and one FloatLayout row per specification level. Each pick is stored in
 * selectedSpectsItems, and onSelectItem resolves the matching option once every level is chosen.
 * That option, stock, minNum, maxNum and productsNum are the shared state that the quantity
 * buttons and the three actions check before acting.
 */
package com.norlavio.cheersmall.ui.productsearch.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderDetailActivity;
import com.norlavio.cheersmall.ui.product.ImageBigActivity;
import com.norlavio.cheersmall.ui.productsearch.entity.ProductSpectInfo;
import com.norlavio.cheersmall.ui.productsearch.utils.DensityUtil;
import com.norlavio.cheersmall.ui.shoppingcar.entity.CarAddResult;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddToCart {
    /**
     * Log tag used by the out-of-stock lookups inside the view.
     */
    private final String TAG = AddToCart.class.getSimpleName();
    /**
     * Read by displayButtons. show(Activity, String) resets it to SHOW_ADD_CART, while the
     * three-argument show sets any value.
     */
    private int showType = SHOW_ADD_CART;// 默认显示放入购物车
    /**
     * Button modes compared in displayButtons. SHOW_PRE_BUY has no branch there, so that mode
     * leaves the button visibility as it was.
     */
    public static final int SHOW_ADD_CART = 33569; // 默认显示加入购物车
    public static final int SHOW_RIGHT_BUY = 33570; // 点击立即购买
    public static final int SHOW_BOTH = 33571; // 两个按钮都显示
    public static final int SHOW_ADD_LIST = 33572; // 点击加入清单
    public static final int SHOW_PRE_BUY = 33573; // 点击预售立即购买

    /**
     * Created in showDialog while the view has no parent, and reused afterwards. The close button
     * and the actions inside the view dismiss it.
     */
    private AddToCartDialog dialog;
    private Context context;
    // view
    private AddToCartView view;
    /**
     * Copied into AddToCartView when the view is built, so a later setActivityType does not reach
     * rightToBuy.
     */
    private int activityType;
    /**
     * Set by showDialog before the view is built. initData sends it as productid, and the cart,
     * list and order actions send it as well.
     */
    private String goodsid;
    /**
     * Tracks the last thumbnail loaded into iv_product. Tapping the image opens this url full
     * size.
     */
    private String goodImgUrl;
    /**
     * Title handed to the big image page and to the list listener. onSelectItem overwrites it with
     * the joined titles of the picks or with the matched option title.
     */
    private String goodTitle;
    /**
     * Option ids sent with the spec request. They are read only when the view is built, so set
     * them before the first show. A null value is sent as an empty array.
     */
    String[] optionid;
    private addToListResultListener addToListListener;
    private ProductImageListerenr productImageListerenr;
    private ProductSkuSelectedListener productSkuSelectedListener;

    /**
     * A null id is ignored. The view, and with it the spec request, is created only once per
     * instance; later calls reuse it, refresh the buttons for the current showType and show the
     * dialog again. A new dialog is made only while the view has no parent, because the first
     * dialog keeps the view as its content.
     */
    private void showDialog(Activity context,String productid) {
        if (productid == null) {
            return;
        }
        // Stored for isLogin, which casts it back to Activity to open the login screen.
        this.context= context;
        this.goodsid=productid;
        if(view==null){
            view = new AddToCartView(context, activityType);
        }
        view.displayButtons();
        if (view.getParent()==null) {
            dialog = new AddToCartDialog(context, view);
        }
        if(dialog!=null){
            dialog.show();
        }
    }

    /**
     * Receives the drawable shown in iv_product after a successful cart add.
     */
    public interface ProductImageListerenr {
        void backDrawble(Drawable Drawable);
    }
    /**
     * 判断是否需要登录
     */
    public boolean isLogin() {
        // Returns true when the user is logged in. Otherwise it starts the login screen through
        // LoginUtils with a fresh Intent and returns false, so each action stops before it sends
        // anything.
        boolean isLogin = Utils.isLogined(context);
        if (!isLogin) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LoginUtils.getInstance().startLoginActivity((Activity)context, new Intent());
            return false;
        }
        return true;
    }

    /**
     * Both callbacks are optional. productSkuSelected gets the chosen titles, joined by two
     * spaces, on every pick. productAddToCart gets the count string from a successful cart-add
     * response.
     */
    public interface ProductSkuSelectedListener {
        /**选中的规格*/
        void productSkuSelected(String optionSum);
        /**购物车的商品数量*/
        void productAddToCart(String count);
    }

    public void setProductSkuSelectedListener(ProductSkuSelectedListener productSkuSelectedListener) {
        this.productSkuSelectedListener = productSkuSelectedListener;
    }

    /**
     * Hosts the AddToCartView at the bottom of the screen. The back key or a touch outside closes
     * it.
     */
    class AddToCartDialog extends Dialog {

        public AddToCartDialog(Context context, View view) {
            super(context, R.style.AppDialogTheme);
            setContentView(view);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            // The display width makes the sheet span the full screen width.
            params.width = window.getWindowManager().getDefaultDisplay().getWidth();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setProductImageListerenr(ProductImageListerenr productImageListerenr) {
        this.productImageListerenr = productImageListerenr;
    }

    /**
     * Called by addToList instead of a network request. It receives the product id, the matched
     * option id, the option's market price, the quantity text and goodTitle.
     */
    public interface addToListResultListener {

        void addToListResult(String goodsid, String optionid, String currentMoney, String num, String name);
    }

    public void setAddToListListener(addToListResultListener addToListListener) {
        this.addToListListener = addToListListener;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * 选购框
     */
    public class AddToCartView extends RelativeLayout {

        // 商品属性
        LinearLayout ll_product_attributes;
        // 关闭按钮
        ImageView iv_close;
        // 商品图片
        ImageView iv_product;
        // 商品金额显示
        AppCompatTextView tv_money;
        // 已选择规格显示
        TextView tv_selected;
        // 添加到购物车按钮
        Button btn_add_to_cart;
        // 数量加号
        ImageView iv_add_product_num;
        // 数量减号
        ImageView iv_minus_product_num;
        // 商品数量
        TextView tv_product_num;
        //限时秒杀文本提示
        TextView tv_seckill_price_tip;
        // 立即购买按钮
        Button btn_go_to_buy;
        // 加入清单按钮
        Button btn_add_list;
        // 商品min限制
        private int minNum = 1;
        // 商品max限制
        private int maxNum = Integer.MAX_VALUE;
        // 商品库存
        private int stock = 0;

        /**
         * Half-width buttons inside ll_btn_layout, shown when showType is SHOW_BOTH.
         */
        Button btn_small_add_to_cart;

        Button btn_small_go_to_buy;

        LinearLayout ll_btn_layout;

        /**
         * Current quantity. It starts at 1 because minNum is still 1 when the fields initialise,
         * and onSelectItem resets it to the server minimum once an option matches. The plus and
         * minus handlers keep it equal to the text of tv_product_num, and the actions send that
         * text.
         */
        int productsNum = minNum;

        private final String TIP = "请选择商品规格";

        /**
         * Toasted by checkStock when stock is zero or below the requested count.
         */
        private final String TIP_STOCK = "商品库存不足，请重新选择商品规格!";

        /**
         * Set only by a successful spec response. It stays null until then, and the click handlers
         * check for that.
         */
        ProductSpectInfo productSpectInfo;

        /**
         * Option matched from the full selection, or null while any level is still unpicked. The
         * quantity buttons and every action require it.
         */
        private ProductSpectInfo.DataBean.Options option;

        /**
         * Selected titles joined by two spaces. It is rebuilt on each pick and passed to
         * productSkuSelected.
         */
        StringBuilder selectedOption;
        //预售价格以及时间布局
        LinearLayout ll_pre_sale_info;
        //预售类型商品时间
        String preSaleTimeText;
        //预售价以及时间布局提示
        TextView tv_pre_sale_tip;
        //预售价格
        TextView tv_deposit_price;
        //尾款价格
        TextView tv_tail_price;
        //预售时间
        TextView tv_pre_sale_time;
        //立即支付
        Button btn_go_to_pre_buy;
        //会员价格显示
        RelativeLayout vip_price;
        TextView tv_vip_price;
        /**
         * Maximum price string of the goods. showLowPriceTip compares the low price with it to
         * decide whether to add the 起 suffix.
         */
        private String maxPrice = "";

        /**
         * One slot per specification level, indexed by the FloatLayout tag. A slot stays null
         * until its level is picked.
         */
        ProductSpectInfo.DataBean.Spects.SpectsItem[] selectedSpectsItems;
        /**
         * Same Activity as the outer context; this field shadows it inside the view.
         */
        Context context;

        /**
         * Own copy of the outer activityType, which it shadows. rightToBuy reads this copy.
         */
        private int activityType;

        /**
         * initData enqueues the spec request before init inflates the layout. loadData in the
         * callback uses the views, so this order relies on the response arriving after init()
         * returns.
         */
        public AddToCartView(Context context, int activityType) {
            super(context);
            this.context = context;
            this.activityType = activityType;
            initData();
            init();
        }

        private void init() {
            initView();
            setEvent();
        }

        private void initData() {
            // An empty id only shows a toast and dismisses an existing dialog; the method then
            // goes on to build and send the request.
            if (goodsid == null || goodsid.length() == 0) {
                ToastUtils.showToast("商品id不存在！");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            HashMap<String, Object> paramsmap = new HashMap<>();
            // A null optionid becomes an empty array and is stored back in the outer field.
            if(optionid==null){
                optionid=new String[]{};
            }
            paramsmap.put("optionid", optionid);
            paramsmap.put("productid", goodsid);
            paramsmap.put("token", Utils.getToken());
            ParamsApi.getGoodsOption(paramsmap).enqueue(new ResponseCallback<ProductSpectInfo>() {
                @Override
                public void onRequestFailure(String code, String message) {
                    ToastUtils.showToast("商品数据获取失败！");
                }

                @Override
                public void onRequestSuccess(ProductSpectInfo productSpectInfo, String message) {
                    // Only a successful body is stored and rendered. An unsuccessful body shows
                    // its message if it has one, and a null body does nothing.
                    if (productSpectInfo != null && productSpectInfo.isSuccess()) {
                        AddToCartView.this.productSpectInfo = productSpectInfo;
                        loadData();
                    }
                    if (productSpectInfo != null && !productSpectInfo.isSuccess()) {
                        String msg = productSpectInfo.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(msg);
                        }
                    }
                }
            });
        }

        private void initView() {
            // Inflates with this view as the root, so the layout's views become children of
            // AddToCartView.
            View view = LayoutInflater.from(context).inflate(R.layout.product_add_cart, this);
            ll_product_attributes = (LinearLayout) view.findViewById(R.id.ll_product_attributes);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
            iv_product = (ImageView) view.findViewById(R.id.iv_product);
            tv_money = (AppCompatTextView) view.findViewById(R.id.tv_money);
            tv_selected = (TextView) view.findViewById(R.id.tv_selected);
            btn_add_to_cart = (Button) view.findViewById(R.id.btn_add_to_cart);
            iv_add_product_num = (ImageView) view.findViewById(R.id.iv_add_product_num);
            iv_minus_product_num = (ImageView) view.findViewById(R.id.iv_minus_product_num);
            tv_product_num = (TextView) view.findViewById(R.id.tv_product_num);
            tv_seckill_price_tip = (TextView) view.findViewById(R.id.tv_seckill_price_tip);
            vip_price = (RelativeLayout) view.findViewById(R.id.vip_price);
            tv_vip_price = (TextView) view.findViewById(R.id.tv_vip_price);
            btn_go_to_buy = (Button) view.findViewById(R.id.btn_go_to_buy);
            btn_add_list = (Button) view.findViewById(R.id.btn_add_list);

            btn_small_add_to_cart = (Button) view.findViewById(R.id.btn_small_add_to_cart);

            btn_small_go_to_buy = (Button) view.findViewById(R.id.btn_small_go_to_buy);

            ll_btn_layout = (LinearLayout) view.findViewById(R.id.btn_both_layout);

            tv_pre_sale_tip = (TextView) view.findViewById(R.id.tv_pre_sale_tip);

            ll_pre_sale_info = (LinearLayout) view.findViewById(R.id.ll_pre_sale_info);

            tv_deposit_price = (TextView) view.findViewById(R.id.tv_deposit_price);

            tv_tail_price = (TextView) view.findViewById(R.id.tv_tail_price);

            tv_pre_sale_time = (TextView) view.findViewById(R.id.tv_pre_sale_time);

            btn_go_to_pre_buy = (Button) view.findViewById(R.id.btn_go_to_pre_buy);



            // Opens the big image page only after spec data has arrived and an image url is known.
            // The title and image lists are sent empty, with sliding turned off.
            iv_product.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(context!=null){
                        if(productSpectInfo!=null&&productSpectInfo.getData()!=null){
                            Intent intent;
                            final ArrayList<String> titleArray = new ArrayList<>();
                            final ArrayList<String> imgArray = new ArrayList<>();
                            if (!TextUtils.isEmpty(goodImgUrl)) {
                                intent = new Intent(context, ImageBigActivity.class);
                                intent.putExtra("imgUrl", goodImgUrl);
                                intent.putExtra("isSlide", false);
                                intent.putExtra("title", goodTitle);
                                intent.putStringArrayListExtra("titleArray", titleArray);
                                intent.putStringArrayListExtra("imgArray", imgArray);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            });

            // Sets the buttons for the current showType. showDialog calls this again on every
            // show.
            displayButtons();

        }

        private void loadData() {
            // Runs on the response. The order is: quantity limits, then prices and tips, then the
            // specification rows.
            if (productSpectInfo == null || productSpectInfo.getData() == null) return;

            ProductSpectInfo.DataBean.Product goods = productSpectInfo.getData().getResult().getGoods();

            if (goods == null) return;
            if (goods.getThumb() != null) {
                Glide.with(context).load(goods.getThumb()).into(iv_product);
                goodImgUrl = goods.getThumb();
            }
            // Saved for showLowPriceTip.
            maxPrice = goods.getMaxprice();
            //提取需要的信息并展示
            getNumLimitsAndDisplay(goods);
            diaplayPriceAndTip(goods);
            displaySpects();


        }

        /**
         * 根据显示类型切换按钮
         */
        public void displayButtons() {
            // Each mode makes one single button or the two-button row visible and hides the rest.
            // showType values that match no branch leave visibility unchanged. The pre-sale pay
            // button is not touched here; onSelectItem shows it for pre-sale options.
            if (showType == SHOW_ADD_CART) {
                btn_add_to_cart.setVisibility(VISIBLE);
                btn_go_to_buy.setVisibility(GONE);
                btn_add_list.setVisibility(GONE);
                ll_btn_layout.setVisibility(GONE);
            } else if (showType == SHOW_ADD_LIST) {
                btn_add_to_cart.setVisibility(GONE);
                btn_add_list.setVisibility(VISIBLE);
                btn_go_to_buy.setVisibility(GONE);
                ll_btn_layout.setVisibility(GONE);
            } else if (showType == SHOW_RIGHT_BUY) {
                btn_add_to_cart.setVisibility(GONE);
                btn_go_to_buy.setVisibility(VISIBLE);
                btn_add_list.setVisibility(GONE);
                ll_btn_layout.setVisibility(GONE);
            } else if (showType == SHOW_BOTH) {
                btn_add_to_cart.setVisibility(GONE);
                btn_go_to_buy.setVisibility(GONE);
                btn_add_list.setVisibility(GONE);
                ll_btn_layout.setVisibility(VISIBLE);
            }
        }

        /**
         * 提取购买数量限制并展示
         */
        private void getNumLimitsAndDisplay(ProductSpectInfo.DataBean.Product goods) {
            // Both limits must be present, or the defaults stay: 1 and unlimited.
            if (goods.getMinbuy() == null || goods.getMaxbuy() == null) return;
            try {
                minNum = Integer.parseInt(goods.getMinbuy());
                maxNum = Integer.parseInt(goods.getMaxbuy());

                // A zero minimum becomes 1 and a zero maximum becomes Integer.MAX_VALUE. A minimum
                // above the maximum is clamped: minbuy "5" with maxbuy "3" gives minNum 3 and
                // maxNum 3.
                if (minNum == 0) {
                    minNum = 1;
                }
                if (maxNum == 0) {
                    maxNum = Integer.MAX_VALUE;
                }
                if (minNum > maxNum) {
                    minNum = maxNum;
                }
                // Shows minNum as the starting count. productsNum keeps its old value until
                // onSelectItem resets it.
                changeAddMinusImage(minNum);
                tv_product_num.setText(String.valueOf(minNum));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 商品价格和提示
         */
        private void diaplayPriceAndTip(ProductSpectInfo.DataBean.Product goods) {
            if (goods == null) return;
            try {
                // Until an option is matched, tv_selected shows the prompt to choose a
                // specification.
                tv_selected.setText(TIP);
                tv_selected.setVisibility(VISIBLE);
                if (goods.getTotal() != null && goods.getTotal().length() > 0) {
                    // Stock at the goods level is used until an option with its own stock is
                    // matched.
                    stock = Integer.parseInt(goods.getTotal());
                }
                // Equal strings show one price; otherwise a range is shown, e.g. "9.90" and
                // "19.90" show "9.90-19.90".
                if (TextUtils.equals(goods.getMinprice(), goods.getMaxprice())) {
                    tv_money.setText(goods.getMaxprice());
                } else {
                    tv_money.setText(goods.getMinprice() + "-" + goods.getMaxprice());
                }
                // Only shows the vip price and never hides it. The selection listener hides it
                // before deciding again.
                if(goods.getIsvipgoods()==1&&goods.getVipprice()!=null){
                    vip_price.setVisibility(VISIBLE);
                    tv_vip_price.setText(goods.getVipprice());
                }
                /**
                 * 秒杀提示
                 */
                String seckillprice = goods.getSeckillminprice();
                String postfix="";
                // Range pricing adds the 起 suffix after the seckill price. A single price adds
                // nothing.
                if (!TextUtils.equals(goods.getMinprice(), goods.getMaxprice())) {
                    postfix="起";
                }
                showSeckillPriceTip(!TextUtils.isEmpty(seckillprice), seckillprice,postfix);

                /**
                 * 预售提示
                 */
                String presaleminprice = goods.getPresaleminprice();
                preSaleTimeText = goods.getPresaletimetext();

                // Only sets the text. The visibility of the pre-sale views is set per option in
                // onSelectItem.
                if (!TextUtils.isEmpty(presaleminprice)) {
                    tv_pre_sale_tip.setText("限时预售¥" + presaleminprice);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * 展示规格属性
         */
        private void displaySpects() {

            if (productSpectInfo.getData()==null||productSpectInfo.getData().getResult().getSpec() == null) return;

            try {
                final List<FloatLayout> prodFloats = new ArrayList<>();
                // With one level, items are greyed from option stock alone. With two levels, a
                // pick in one row greys items in the other row.
                final int prodSkuSize = productSpectInfo.getData().getResult().getSpec().size();  // 规格属性个数,第1,2层有无库存的标识要一致的逻辑(count=2)要用

                final List<ProductSpectInfo.DataBean.Options> options = productSpectInfo.getData().getResult().getOption();

                // Sized to the level count, so slot i belongs to the row tagged i.
                selectedSpectsItems = new ProductSpectInfo.DataBean.Spects.SpectsItem[productSpectInfo.getData().getResult().getSpec().size()];

                for (int i = 0; i < productSpectInfo.getData().getResult().getSpec().size(); i++) {

                    final ProductSpectInfo.DataBean.Spects spects = (ProductSpectInfo.DataBean.Spects) productSpectInfo.getData().getResult().getSpec().get(i);

                     final FloatLayout floatLayout = new FloatLayout(context);

                    // The tag carries the level index into the listener below.
                    floatLayout.setTag(i);

                    floatLayout.setData(spects.getTitle(), spects.getItem());

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params.setMargins(0, DensityUtil.dp2px(12), 0, 0);

                    floatLayout.setLayoutParams(params);

                    ll_product_attributes.addView(floatLayout);

                    prodFloats.add(floatLayout);

                    //若只有一层规格属性，初始化可操作属性
                    if (prodSkuSize == 1) {
                        // With one level, each option sum is a single item id, so ids whose stock
                        // is "0" can go straight to the row to be greyed.
                        List<String> noOptionSums = getOneSelectState();
                        for (FloatLayout prodFloat : prodFloats) {
                            prodFloat.updateNoStockItem(noOptionSums);
                        }
                    }

                    floatLayout.setOnSelectedItemListener(new FloatLayout.OnSelectedItemListener() {

                        @Override
                        public void onSelectedItem(ProductSpectInfo.DataBean.Spects.SpectsItem item) {
                            // Records the pick for this level before onSelectItem, which reads
                            // every slot.
                            int index = (Integer) floatLayout.getTag();

                            selectedSpectsItems[index] = item;
                            //首先展示相关数据
                            onSelectItem(item);
                            // Hides the vip price, then shows it again only if an option matching
                            // this pick, or the full selection, is a vip option with a price.
                            vip_price.setVisibility(INVISIBLE);
                            String looptrySum = item.getItemid();
                            for (ProductSpectInfo.DataBean.Options option : options) {

                                // Exact equality matches single-level options, whose sum is the
                                // one item id.
                                if (option.getSum().equals(looptrySum)) {
                                    if(option.getIsvipgoods()==1&&option.getVipprice()!=null){
                                        vip_price.setVisibility(VISIBLE);
                                        tv_vip_price.setText(option.getVipprice());
                                    }
                                }
                                //多条规格都已经选择了
                                if(selectedSpectsItems.length>=2){
                                    boolean isAllSelected = true;
                                    for (int j = 0; j < selectedSpectsItems.length; j++) {
                                        if (selectedSpectsItems[j] == null
                                                || TextUtils.isEmpty(selectedSpectsItems[j].getItemid())
                                                || !Arrays.asList(option.getSum().split("_")).contains(selectedSpectsItems[j].getItemid())) {
                                            isAllSelected = false;
                                            break;
                                        }
                                    }
                                    if (isAllSelected) {
                                        if(option.getIsvipgoods()==1&&option.getVipprice()!=null){
                                            vip_price.setVisibility(VISIBLE);
                                            tv_vip_price.setText(option.getVipprice());
                                        }
                                    }
                                }
                            }
                            List<String> noOptionSumsList;
                            //若有两层规格属性，更新其他层规格属性选项的无库存状态
                            if (prodSkuSize == 2 && prodFloats != null && prodFloats.size() > 1) {

                                String currentId = item.getItemid();

                                if (!TextUtils.isEmpty(currentId)) {

                                    noOptionSumsList = getSelectState(currentId);

                                    for (FloatLayout prodFloat : prodFloats) {

                                        if (prodFloat != floatLayout) {

                                            prodFloat.updateNoStockItem(noOptionSumsList);
                                        }
                                    }
                                }
                            }
                            // Reports the pick to analytics with an empty payload.
                            Utils.reqesutReportAgent(context,MobclickAgentReportConstent.GOODS_DETAIL_CLICK_COUNTRANGE,"");

                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 展示商品规格属性选项
         * 获取选中的商品属性图
         */
        private void onSelectItem(ProductSpectInfo.DataBean.Spects.SpectsItem item) {
            // Any exception, such as a non-numeric stock, is swallowed and leaves the views not
            // yet updated as they were.
            try {
                if (item != null && !TextUtils.isEmpty(item.getThumb())) {
                    Glide.with(context).load(item.getThumb()).into(iv_product);
                    goodImgUrl = item.getThumb();
                }

                if (item != null) {
                    // Replaced further down by the joined titles or the option title.
                    goodTitle= item.getTitle();
                }

                List<String> itemIds=new ArrayList<>();

                final StringBuilder builder1 = new StringBuilder("已选：");

                selectedOption= new StringBuilder();

                // Builds the label from the filled slots in level order. The two-space gap goes
                // before every slot after the first, even when earlier slots are empty, so a
                // single pick "L" in level 2 of 2 gives "已选：  L".
                for (int i = 0; i < selectedSpectsItems.length; i++) {
                    if (selectedSpectsItems[i] != null) {
                        if (i != 0) {
                            builder1.append("  ");
                            selectedOption.append("  ");
                        }
                        builder1.append(selectedSpectsItems[i].getTitle());
                        selectedOption.append(selectedSpectsItems[i].getTitle());
                        itemIds.add(selectedSpectsItems[i].getItemid());
                    }
                }

                tv_selected.setText(builder1.toString());
                // builder1 always starts with the prefix, so this check always passes and
                // goodTitle becomes the joined titles.
                if(!TextUtils.isEmpty(builder1)){
                    goodTitle=builder1.toString().replace("已选：","");
                }

                if(selectedOption!=null&&productSkuSelectedListener!=null){
                    productSkuSelectedListener.productSkuSelected(selectedOption.toString());
                }


                // Null until every level is picked. Assigning null clears the previous match, so
                // the quantity buttons and the actions refuse until a full selection is made
                // again.
                option = getOptionBySpectsIds(itemIds);

                if (option != null) {
                    String title = option.getTitle();

                    // A non-empty option title replaces the joined titles in both the label and
                    // goodTitle.
                    if (title != null && title.length() > 0) {
                        tv_selected.setText("已选：" + title);
                        goodTitle=title;
                    }

                    // Option stock replaces the goods total for checkStock.
                    if (option.getStock() != null && option.getStock().length() > 0) {
                        stock = Integer.parseInt(option.getStock());
                    }

                    if (option.getThumb() != null && option.getThumb().length() > 0) {
                        Glide.with(context).load(option.getThumb()).into(iv_product);
                        goodImgUrl = option.getThumb();
                    }
                    // The seckill tip shows only when isseckill is the string "1" and a price is
                    // present.
                    if (option.isIsseckill() != null && option.isIsseckill().equals("1") && !TextUtils.isEmpty(option.getSeckillprice())) {
                        showSeckillPriceTip(true, option.getSeckillprice(),"");
                    } else {
                        showSeckillPriceTip(false, "","");
                    }

                    // Both tips write to tv_seckill_price_tip, and this call runs last, so it sets
                    // what stays shown. A false here hides the seckill tip set just above.
                    if (option.getIslowprice() == 1 && !TextUtils.isEmpty(option.getLowprice())) {
                        showLowPriceTip(true, option.getLowprice());
                    } else {
                        showLowPriceTip(false, "");
                    }


                    //价格和数字重新还原
                    productsNum = minNum;
                    // Each new option resets the count to minNum and greys the minus icon, since
                    // the count cannot go below the minimum.
                    tv_product_num.setText(String.valueOf(minNum));
                    iv_minus_product_num.setImageResource(R.drawable.product_add_cart_minus_grey);

                    // The market price replaces the range price when present. After that, the
                    // count is checked against stock with the toast enabled, so an option without
                    // stock warns at once.
                    String marketprice_str = option.getMarketprice();

                    if (marketprice_str != null && marketprice_str.length() > 0) {
                        tv_money.setText(marketprice_str);
                    }
                    //价格等规格信息展示完毕,检测剩余库存
                    checkStock(productsNum, false);

                    //如果是预售商品
                    if (option.getIspresale() == 1) {
                        tv_pre_sale_tip.setVisibility(VISIBLE);
                        ll_pre_sale_info.setVisibility(VISIBLE);
                        btn_go_to_pre_buy.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(option.getDepositprice())) {
                            btn_go_to_pre_buy.setText("立即支付 定金¥" + option.getDepositprice());
                            tv_deposit_price.setText("定金¥" + option.getDepositprice());
                        } else {
                            btn_go_to_pre_buy.setText("");
                            tv_deposit_price.setText("");
                        }

                        if (!TextUtils.isEmpty(option.getTailprice())) {
                            tv_tail_price.setText("尾款¥" + option.getTailprice());
                        } else {
                            tv_tail_price.setText("");
                        }

                        if (!TextUtils.isEmpty(this.preSaleTimeText)) {
                            tv_pre_sale_time.setText("(" + preSaleTimeText + ")");
                        } else {
                            tv_pre_sale_time.setText("");
                        }
                    } else {
                        tv_pre_sale_tip.setVisibility(GONE);
                        ll_pre_sale_info.setVisibility(GONE);
                        btn_go_to_pre_buy.setVisibility(GONE);
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * 根据选中的规格id获取对应的规格选项
         */
        private ProductSpectInfo.DataBean.Options getOptionBySpectsIds(List<String> spectsItemIds){
            // Returns null until at least as many ids as spec levels are given. After that it
            // returns the first option whose sum string contains every id. Matching compares each id
            // with the parts of the sum split on "_", so sum "12_34" matches ids "12" and "34" in
            // either order.
            List<ProductSpectInfo.DataBean.Spects> spectsList = productSpectInfo.getData().getResult().getSpec();

            if(spectsList.size() > spectsItemIds.size()) return null;

            List<ProductSpectInfo.DataBean.Options> options = productSpectInfo.getData().getResult().getOption();

            for (int i = 0 ; i < options.size(); i++) {

                boolean isThisOption = true;

                // A null sum throws here; the only caller, onSelectItem, catches it.
                List<String> option_sums = Arrays.asList(options.get(i).getSum().split("_"));

                for (int j = 0 ; j < spectsItemIds.size() ; j ++) {
                    if(!option_sums.contains(spectsItemIds.get(j))){
                        isThisOption = false;
                        break;
                    }
                }
                if(isThisOption){
                    return options.get(i);
                }
            }

            return null;
        }
        /**
         * 选中规格后，返回无库存的规格属性选项id
         */
        private List<String> getSelectState(String currentSpecId) {
            // For each option whose "_" parts include currentSpecId and whose stock parses to zero
            // or below, collects every other non-empty part. Clicking 12 with options "12_34" at
            // stock "0" and "12_56" at stock "3" returns ["34"]. Ids may repeat, and sums without
            // "_" are skipped.
            List<String> noOptionsIds = new ArrayList<>();
            List<ProductSpectInfo.DataBean.Options> options = productSpectInfo.getData().getResult().getOption();
            for (int i = 0; i < options.size(); i++) {
                ProductSpectInfo.DataBean.Options option = options.get(i);
                if (option == null) {
                    continue;
                }
                String sums = option.getSum();
                if (!TextUtils.isEmpty(sums) && sums.contains("_") && Arrays.asList(sums.split("_")).contains(currentSpecId)) {
                    String stock = option.getStock();
                    // An empty stock counts as available. A non-numeric stock throws
                    // NumberFormatException from this method.
                    if (!TextUtils.isEmpty(stock) && Integer.parseInt(stock) <= 0) {
                        String[] s_ids = sums.split("_");
                        if (s_ids == null || s_ids.length <= 0) continue;
                        for (int j = 0; j < s_ids.length; j++) {
                            String ids = s_ids[j];
                            if (!TextUtils.equals(ids,currentSpecId) && !TextUtils.isEmpty(ids)) {
                                noOptionsIds.add(ids);
                                LogUtil2.logInfoWithTag(TAG,"没有库存的id:" + ids);
                            }
                        }
                    }
                }
            }
            LogUtil2.logInfoWithTag(TAG,"点击：" + currentSpecId + "后，没有库存的id集合：" + noOptionsIds);
            return noOptionsIds;
        }
        /**
         * 获取只有一层规格属性时无库存的规格属性选项集合
         */
        private List<String> getOneSelectState() {
            // Adds the sum of each option whose stock string is exactly "0". Values such as "-1"
            // are not counted here, unlike in getSelectState.
            List<String> noOptionsIds = new ArrayList<>();
            List<ProductSpectInfo.DataBean.Options> options = productSpectInfo.getData().getResult().getOption();
            for (int i = 0; i < options.size(); i++) {
                ProductSpectInfo.DataBean.Options option = options.get(i);
                if (option == null) {
                    continue;
                }
                String stock = option.getStock();
                if (!TextUtils.isEmpty(stock) && TextUtils.equals(stock, "0")) {
                    noOptionsIds.add(option.getSum());
                }
            }
            return noOptionsIds;
        }

        /**
         * Repaints the plus icon and reports whether productNum fits the stock. Passing true
         * suppresses the toasts; false lets them show. With stock 5 and maxNum above 4: 4 gives a
         * black plus and true, 5 gives a grey plus and true, and 6 gives a grey plus, a toast and
         * false. Zero stock always greys plus and returns false.
         */
        private boolean checkStock(int productNum, boolean showToast) {
            if (stock <= 0) {
                iv_add_product_num.setImageResource(R.drawable.product_add_cart_add_grey);
                if (!showToast)
                    ToastUtils.showToast(TIP_STOCK);
                return false;
            }

            if (productNum < stock && productNum < maxNum) {
                iv_add_product_num.setImageResource(R.drawable.product_add_cart_add_black);
            } else {
                iv_add_product_num.setImageResource(R.drawable.product_add_cart_add_grey);
            }

            if (productNum > stock) {
                if (!showToast)
                    ToastUtils.showToast(TIP_STOCK);
                return false;
            }
            return true;
        }

        private void setEvent() {
            // Reports the close tap, then dismisses the dialog.
            iv_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.GOODS_DETAIL_CLICK_COUNTRANGECLOSE_BUTTON,"");
                    dialog.dismiss();
                }
            });
            btn_add_to_cart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToShoppingCart();
                }
            });

            // Icons are repainted for the next count before the option check, so they change even
            // without a selection. The count grows only while it stays within maxNum and stock.
            // With min 1, max 3 and count 3, the icons show count 4 with plus grey, the maximum
            // toast appears, and the count stays 3.
            iv_add_product_num.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.GOODS_DETAIL_CLICK_COUNTRANGEPLUS_BUTTON,"");
                    changeAddMinusImage(productsNum + 1);
                    if (option == null) {
                        ToastUtils.showToast("请选择商品规格！");
                        return;
                    }

                    showSelectedNumTip(productsNum + 1);

                    if (productsNum + 1 <= maxNum && checkStock(productsNum + 1, false)) {
                        productsNum++;
                        tv_product_num.setText(String.valueOf(productsNum));
                        return;
                    }
                    // Reached when the increase was refused. A count still at the minimum keeps
                    // the minus icon grey.
                    if (productsNum == minNum) {
                        iv_minus_product_num.setImageResource(R.drawable.product_add_cart_minus_grey);
                    }
                }

            });
            // Decrements only when the result stays at or above minNum. It then rechecks stock
            // with toasts suppressed, only to repaint the plus icon. A count of 1 with min 1 shows
            // the minimum toast and stays 1.
            iv_minus_product_num.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.GOODS_DETAIL_CLICK_COUNTRANGEMINUS_BUTTON,"");
                    changeAddMinusImage(productsNum - 1);
                    if (option == null) {
                        ToastUtils.showToast("请选择商品规格！");
                        return;
                    }
                    showSelectedNumTip(productsNum - 1);
                    if (productsNum - 1 >= minNum) {
                        productsNum--;
                        tv_product_num.setText(String.valueOf(productsNum));
                    }
                    checkStock(productsNum, true);
                }
            });
            // The buy, pre-sale pay and small buy buttons all lead to rightToBuy. The small add
            // button behaves like btn_add_to_cart.
            btn_go_to_buy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightToBuy();
                }
            });

            btn_go_to_pre_buy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightToBuy();
                }
            });

            btn_add_list.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToList();
                }
            });
            btn_small_add_to_cart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToShoppingCart();
                }
            });
            btn_small_go_to_buy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightToBuy();
                }
            });
        }

        /**
         * 提示信息
         */
        private void showSelectedNumTip(int productNum) {
            // Only shows toasts; the caller decides whether the count changes.
            if (productNum < minNum) {
                ToastUtils.showToast("最少购买" + minNum + "件哦！");
            }
            if (productNum > maxNum) {
                ToastUtils.showToast("最多购买" + maxNum + "件哦！");
            }
        }

        /**
         * 更改加减的样式
         */
        private void changeAddMinusImage(int productNum) {
            // With a fixed quantity, both icons go grey, and minus turns black only when
            // productNum is above that quantity, e.g. min and max 2 with productNum 3.
            if (maxNum == minNum) {
                iv_minus_product_num.setImageResource(R.drawable.product_add_cart_minus_grey);
                iv_add_product_num.setImageResource(R.drawable.product_add_cart_add_grey);

                if (productNum <= minNum) {
                    iv_minus_product_num.setImageResource(R.drawable.product_add_cart_minus_grey);
                } else {
                    iv_minus_product_num.setImageResource(R.drawable.product_add_cart_minus_black);
                }
            } else {
                // Otherwise minus is grey at or below minNum and plus is grey at or above maxNum.
                // checkStock may grey plus afterwards because of stock.
                if (productNum <= minNum) {
                    iv_minus_product_num.setImageResource(R.drawable.product_add_cart_minus_grey);
                } else {
                    iv_minus_product_num.setImageResource(R.drawable.product_add_cart_minus_black);
                }

                if (productNum >= maxNum) {
                    iv_add_product_num.setImageResource(R.drawable.product_add_cart_add_grey);
                } else {
                    iv_add_product_num.setImageResource(R.drawable.product_add_cart_add_black);
                }
            }
        }

        private void addToShoppingCart() {

            // Checks run in this order: login, loaded goods, matched option, stock. Any failure
            // returns before the request is sent.
            if(!isLogin()) return;

            if (productSpectInfo == null || productSpectInfo.getData() == null || productSpectInfo.getData().getResult().getGoods() == null)
                return;
            try {
                if(option==null){
                    ToastUtils.showToast("请选择商品规格！");
                    return;
                }

                String select_optionid = option.getOptionid();

                // 检查库存
                if (!checkStock(productsNum, false)) {
                    return;
                }

                // The quantity is read from the label, which the plus and minus handlers keep
                // equal to productsNum.
                String num = tv_product_num.getText().toString().trim();

                HashMap<String, String> params = new HashMap<>();
                params.put("token", Utils.getToken());
                params.put("productid", goodsid);
                params.put("cartnum", num);
                params.put("optionid", select_optionid);

                ParamsApi.cartAdd(params).enqueue(new ResponseCallback<CarAddResult>() {
                    @Override
                    public void onRequestFailure(String code, String message) {
                        ToastUtils.showToast("加入购物车失败！");
                    }

                    @Override
                    public void onRequestSuccess(CarAddResult result, String message) {

                        if (result != null) {
                            // Only code 200 counts as success. Other codes show the server message
                            // if there is one, then a generic failure toast.
                            if(result.getCode()==200){
                                ToastUtils.showToast("已成功加入购物车！");
                                // The report payload is a JSON string with goodsid under the
                                // ordersn key.
                                String builder = "{\"ordersn\":\"" + goodsid + "\"}";
                                Utils.reqesutReportAgent(context,MobclickAgentReportConstent.PRODUCT_DETAILS_PAGE_ADDED_TO_SHOPPING_CART_SUCCESSFULLY,builder);

                                // The listeners run only when the response carries data.
                                if(productSkuSelectedListener!=null&&result.getData()!=null){
                                    productSkuSelectedListener.productAddToCart(result.getData().getResult().getCount());
                                }
                                // 加入购物车成功,回传商品图片
                                if (productImageListerenr != null&&result.getData()!=null) {
                                    // Passes the image currently shown, which is the option or
                                    // item thumbnail once one has loaded.
                                    productImageListerenr.backDrawble(AddToCartView.this.iv_product.getDrawable());
                                }
                            }else {
                                String msg = result.getMsg();
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showToast(msg);
                                }
                                ToastUtils.showToast("加入购物车失败！");
                            }
                        }
                        // Every response closes the dialog, including an error code or a null
                        // body. A request failure leaves the dialog open.
                        AddToCart.this.dialog.dismiss();
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Makes the same checks as addToShoppingCart but sends nothing. The result goes to
         * addToListListener with the option's market price and goodTitle, and then the dialog
         * closes. Without a listener, the dialog only closes.
         */
        private void addToList() {

            if(!isLogin()) return;

            if (productSpectInfo == null || productSpectInfo.getData() == null || productSpectInfo.getData().getResult().getGoods() == null)
                return;
            try {
                if(option==null){
                    ToastUtils.showToast("请选择商品规格！");
                    return;
                }

                String select_optionid = option.getOptionid();

                // 检查库存
                if (!checkStock(productsNum, false)) {
                    return;
                }
                String num = tv_product_num.getText().toString().trim();
                String currentMoney = option.getMarketprice();

                if (addToListListener != null) {
                    addToListListener.addToListResult(goodsid, select_optionid, currentMoney, num, goodTitle);
                }

                if(dialog != null) dialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Makes the same checks as addToShoppingCart, then opens OrderDetailActivity with the
         * product, the option, the quantity and an empty gift id. The dialog stays open.
         */
        private void rightToBuy() {
            if(!isLogin()) return;
            if (productSpectInfo == null || productSpectInfo.getData() == null || productSpectInfo.getData().getResult().getGoods() == null)
                return;
            try {
                if(option==null){
                    ToastUtils.showToast("请选择商品规格！");
                    return;
                }
                String select_optionid = option.getOptionid();

                // 检查库存
                if (!checkStock(productsNum, false)) {
                    return;
                }

                String num = tv_product_num.getText().toString().trim();

                // The report payload is the product id and the quantity joined by a comma, e.g.
                // "1001,2".
                String builder = productSpectInfo.getData().getResult().getGoods().getProductid() + "," +  num;
                Utils.reqesutReportAgent(context,MobclickAgentReportConstent.GOODS_DETAIL_CLICK_COUNTRANGEBUY_BUTTON,builder);
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // When the host activity was opened with a liveId, it is forwarded with activity
                // "5". Any roomid is forwarded as well.
                if (context instanceof Activity) {
                    Intent intentData = ((Activity) context).getIntent();
                    String liveId = intentData.getStringExtra("liveId");
                    if (!TextUtils.isEmpty(liveId)) {
                        intent.putExtra("liveId", liveId);
                        intent.putExtra("activity", "5");
                    }
                    String roomid = intentData.getStringExtra("roomid");
                    if (!TextUtils.isEmpty(roomid)) {
                        intent.putExtra("roomid", roomid);
                    }
                }
                // A positive activityType is written after the live check and replaces that value.
                // A liveId together with activityType 3 sends activity "3".
                if (activityType > 0) {
                    intent.putExtra("activity", String.valueOf(activityType));
                }
                intent.putExtra("goodsid", goodsid);
                intent.putExtra("optionid", select_optionid);
                intent.putExtra("total", num);
                intent.putExtra("giftid", "");
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 秒杀提示
         */
        private void showSeckillPriceTip(boolean isSeckillGood, String tip_price,String postfix) {
            // A false flag only hides the tip.
            if (!isSeckillGood) {
                tv_seckill_price_tip.setVisibility(GONE);
                return;
            }

            tv_seckill_price_tip.setVisibility(VISIBLE);

            StringBuilder str = new StringBuilder("限时秒杀￥");
            str.append(tip_price);
            str.append(postfix);
            SpannableString ss = new SpannableString(str.toString());
            // Shrinks the label and the currency sign to 80%. The sign is at index 4, so the span
            // covers 0 to 5. From the decimal point to the end, postfix included, the text is
            // shrunk too, or only the postfix when there is no point. Price 19.90 with 起 shrinks
            // ".90起".
            ss.setSpan(new RelativeSizeSpan(0.8f), 0, str.indexOf("￥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(str.indexOf(".")>-1){
                ss.setSpan(new RelativeSizeSpan(0.8f), str.indexOf("."),str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(!TextUtils.isEmpty(postfix)){
                ss.setSpan(new RelativeSizeSpan(0.8f), str.indexOf(postfix),str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_seckill_price_tip.setText(ss);
        }
        /**
         * 限时特价提示
         */
        private void showLowPriceTip(boolean isLowGood, String tip_price) {
            // When false, hides the same view that the seckill tip uses.
            if (!isLowGood) {
                tv_seckill_price_tip.setVisibility(GONE);
                return;
            }
            String postfix="";
            // 起 is appended when the low price string differs from the goods maximum price, e.g.
            // "9.90" against "19.90".
            if(!TextUtils.equals(tip_price, maxPrice)){
                postfix="起";
            }
            tv_seckill_price_tip.setVisibility(VISIBLE);
            // The text size set here is never reset, so later seckill tips in this view keep 12dp.
            tv_seckill_price_tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            StringBuilder str = new StringBuilder("限时特价¥");
            str.append(tip_price);
            str.append(postfix);
            tv_seckill_price_tip.setText(str);
        }
    }

    /**
     * Shows the dialog in the default add-to-cart mode.
     */
    public void show(Activity context, String goodsid) {
        show(context, goodsid, SHOW_ADD_CART);
    }

    /**
     * Sets the mode before showDialog, so that its displayButtons call uses it.
     */
    public void show(Activity context,String goodsid, int showType) {
        this.showType = showType;
        showDialog(context,goodsid);
    }

    public void setOptionid(String[] optionid) {
        this.optionid = optionid;
    }
}
