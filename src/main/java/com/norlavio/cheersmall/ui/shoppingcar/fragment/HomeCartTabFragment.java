/*
 * Shows the logged-in user's shopping cart as an expandable list of shops and their goods, with a
 * bottom bar for select-all, total price, checkout and delete, and a paged recommendation grid
 * when the cart is empty. The cart is fetched by initloadData when the fragment resumes or is
 * shown again. Successful cart answers from loading, selection, quantity change and deletion all
 * pass through refreshCartData, which stores the valid and invalid shop lists, picks the visible
 * pane and hands the data to ShoppingCarAdapter. The adapter reports checkbox, swipe-delete, count
 * and emptiness events back through listeners registered in initListener. Recommendations are
 * fetched ten at a time by requestCheerGuessLike, with recPageIndex, recSumPageCnt and isLoading
 * shared between the first load and the adapter's load-more callback.
 */
package com.norlavio.cheersmall.ui.shoppingcar.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.productsearch.adapter.SearchResultContentAdapter;
import com.norlavio.cheersmall.ui.productsearch.entity.SearchResultData;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.ThridJumpUtil;
import com.norlavio.cheersmall.ui.shop.WebViewJsUtil;
import com.norlavio.cheersmall.ui.shop.entity.GuessProdData;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.shoppingcar.adapter.ShoppingCarAdapter;
import com.norlavio.cheersmall.ui.shoppingcar.dialog.ProductDeleteDialog;
import com.norlavio.cheersmall.ui.shoppingcar.entity.ShoppingCarResult;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.addresslibrary.utils.LogUtil;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.SwipeExpandableListView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****
 * 首页购物车tab
 */
public class HomeCartTabFragment extends BaseFragment{

    
    /**
     * Expandable list fed by shoppingCarAdapter; refreshDelete expands every group and blocks
     * group clicks, so shops always show their goods.
     */
    @BindView(R.id.elv_shopping_car)
    SwipeExpandableListView elvShoppingCar;
    /**
     * Shows either the discount amount or the shipping note, chosen in refreshCartData from
     * discountPrice.
     */
    @BindView(R.id.tv_cart_price_desc)
    TextView tv_cart_price_desc;
    /**
     * Toggles between normal and edit (delete) mode; its tag, "edit_all" or "complete", holds the
     * current mode and is read in Click.
     */
    @BindView(R.id.id_edit_all_tv)
    TextView id_edit_all_tv;

    @BindView(R.id.id_car_count_price_tv)
    TextView id_car_count_price_tv;
    @BindView(R.id.id_balance_order_bt)
    Button id_balance_order_bt;
    @BindView(R.id.id_delete_product_bt)
    Button id_delete_product_bt;
    @BindView(R.id.id_select_al_im)
    ImageView id_select_al_im;
    @BindView(R.id.id_select_all_ll)
    LinearLayout id_select_all_ll;
    @BindView(R.id.id_shop_car_bottom_ll)
    LinearLayout id_shop_car_bottom_ll;
    @BindView(R.id.id_empty_ll)
    RelativeLayout id_empty_ll;
    @BindView(R.id.id_net_error_ll_parent)
    RelativeLayout id_net_error_ll_parent;
    @BindView(R.id.id_server_error_ll_parent)
    RelativeLayout id_server_error_ll_parent;

    /**
     * Valid cart groups from the last successful cart answer, one entry per shop with its goods
     * list; refreshCartData replaces a null list with an empty one.
     */
    private List<ShoppingCarResult.Data.Result.CartItem> cardata;
    /**
     * Cart groups the server marks invalid; refreshDelete still shows the list when these are
     * present, even if no valid goods remain.
     */
    private List<ShoppingCarResult.Data.Result.CartItem> cardataInvalid;
    @BindView(R.id.id_recommend_rv)
    RecyclerView id_recommend_rv;

    private boolean isStop=false;

    private ShoppingCarAdapter shoppingCarAdapter;
    @BindView(R.id.id_product_count_ll)
    LinearLayout id_product_count_ll;

    @BindView(R.id.id_price_mark_tv)
    TextView id_price_mark_tv;

    /**
     * When set, the next successful refreshCartData resets the select-all icon to unchecked and
     * clears the flag, so the reset happens only once.
     */
    public static boolean isExceptionBack = false;

    /**
     * Set in onStop when the app has gone to the background; the next onResume or
     * onHiddenChanged(false) skips one reload and clears it.
     */
    private  boolean isFromBG=false;

    /**
     * Coupon number from the last cart answer; together with coupondataid it picks the checkout
     * button label and is passed to the adapter.
     */
    private String couponno;
    private String coupondataid;
    // 推荐
    private int recPageIndex = 1;
    /**
     * Total recommendation pages, taken only from a page-1 answer; load-more stops asking once
     * recPageIndex passes it.
     */
    private int recSumPageCnt = 1;
    /**
     * Guards against overlapping recommendation requests; set before each request and cleared when
     * the request answers, successfully or not.
     */
    private boolean isLoading = false;
    /**
     * Fixed non-product rows (empty cart, empty item, title) kept as objects so a page-1 answer
     * can put the same instances back after clearing prods.
     */
    private SearchResultData noData;
    private SearchResultData itemEmptyData;
    private SearchResultData rmdTitle;
    /**
     * Footer row; it is removed before new items are appended and added back last, so it always
     * stays at the end of prods.
     */
    private SearchResultData footProduct;
    /**
     * Rows shown by the recommendation adapter; requestCheerGuessLike edits it in place and then
     * calls notifyDataSetChanged.
     */
    private List<SearchResultData> prods = new ArrayList<>();
    private SearchResultContentAdapter myOrderEmptyAdapter;

    @Override
    public int setContentView() {
        return R.layout.home_shoppingcar_fragment_layout;
    }

    @Override
    public void initdata() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isFromBG){
            if(Utils.isLogined(mActivity)) {
                initloadData();
            }
        }else{
           LogUtil.w(TAG,"后台回到前台，不触发请求");
            isFromBG=false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(!MallApp.getInstance().isForeground){
            isFromBG=true;
        }
    }

    @Override
    protected void initListener() {


        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initloadData();
            }
        });

        /*****删除侧滑监听**/
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String storeid, String cartid) {
                showDeleteSideslipDialog(storeid,cartid);
            }
        });

        shoppingCarAdapter.setOnCheckSeletedListener(new ShoppingCarAdapter.OnCheckSeletedListener() {
            @Override
            public void OnCheckSeleted(boolean isCheck,String[] strArray) {
                cartSelect(strArray,isCheck ? "1" : "0");
                initDeleteBt();
            }
        });
        shoppingCarAdapter.setOnCheckSeletedAllListener(new ShoppingCarAdapter.OnCheckSeletedAllListener() {
            @Override
            public void OnCheckSeletedAll(boolean isCheckAll,String[] strArray) {
                cartSelect(strArray,isCheckAll ? "1" : "0");
                initDeleteButton(isCheckAll);
                initbalanceOrderButton(isCheckAll);

            }
        });
        shoppingCarAdapter.setNumChangeListener(new ShoppingCarAdapter.OnNumChangeListener() {
            @Override
            public void onNumChange(ShoppingCarResult result) {
                refreshCartData(result);
            }
        });
        shoppingCarAdapter.setOnEmptyDataListener(new ShoppingCarAdapter.OnEmptyDataListener() {
            @Override
            public void onEmptyData() {
                refreshEmpty();
            }
        });

    }


    /**
     * Posts the checked state of the given cart ids; on success the whole cart is redrawn from the
     * returned answer, and on failure the list is hidden behind the network or server error pane,
     * chosen by current connectivity.
     */
    private  void   cartSelect(String[] cartid,String isCheck){
        Map<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("cartid",cartid);
        params.put("status",isCheck);
        RequestBuilder<ShoppingCarResult> requestBuilder = ParamsApi.cartSelect(params);
        requestBuilder.execute(new ResponseCallback<ShoppingCarResult>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                if(!NetUtils.isNetworkConnected()){
                    id_net_error_ll_parent.setVisibility(View.VISIBLE);
                    id_server_error_ll_parent.setVisibility(View.GONE);
                    id_empty_ll.setVisibility(View.GONE);
                    elvShoppingCar.setVisibility(View.GONE);
                }else{
                    id_net_error_ll_parent.setVisibility(View.GONE);
                    id_empty_ll.setVisibility(View.GONE);
                    elvShoppingCar.setVisibility(View.GONE);
                    id_server_error_ll_parent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(ShoppingCarResult data, String msg) {
                refreshCartData(data);

            }
        });

    }

    /**
     * Returns true when any shop is flagged select_shop or any goods entry in any shop has
     * selected == 1; e.g. shops [A: goods selected 0,0] and [B: goods selected 0,1] give true
     * through B. An empty or all-unselected cart gives false. cardata must be non-null here.
     */
    private boolean initCheckSeleted(){
        List<ShoppingCarResult.Data.Result.CartItem> cardataTemp = new ArrayList<>();
        boolean flag = false;
        for(int i = 0; i< cardata.size(); i++){
            List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = cardata.get(i).getGoodslist();
            //商家级别全选
            if(cardata.get(i).isSelect_shop()){
                flag = true;
            }else {
                //商家选中商品
                    cardataTemp.add(cardata.get(i).clone());
                    cardataTemp.get(cardataTemp.size()-1).setGoodslist(new ArrayList<ShoppingCarResult.Data.Result.CartItem.Goods>());
                    for (int j = 0;j < goodslist.size();j++){
                        ShoppingCarResult.Data.Result.CartItem.Goods goods =  goodslist.get(j);
                        if (goods.getSelected() == 1){
                            flag = true;
                        }else {
                            cardataTemp.get(cardataTemp.size()-1).getGoodslist().add(goods);
                        }

                    }
            }
        }
        return flag;
    }



    /**
     * Enables or disables both delete and checkout from the current selection in cardata.
     */
    private void initDeleteBt() {
        boolean flag = initCheckSeleted();
        initDeleteButton(flag);
        initbalanceOrderButton(flag);
    }

    /**
     * Enabled and disabled states differ only by background drawable, and the disabled one is
     * shared with the checkout button.
     */
    private void initDeleteButton(boolean flag) {
        if(flag){

            id_delete_product_bt.setEnabled(true);
            id_delete_product_bt.setClickable(true);
            id_delete_product_bt.setBackgroundResource(R.drawable.shopp_car_delete_all_enble_bg);
            id_delete_product_bt.setTextColor(getResources().getColor(R.color.white_color));
        }else{
            id_delete_product_bt.setEnabled(false);
            id_delete_product_bt.setClickable(false);
            id_delete_product_bt.setBackgroundResource(R.drawable.balance_order_enable_bt_bg);
            id_delete_product_bt.setTextColor(getResources().getColor(R.color.white_color));
        }

    }

    /**
     * Besides the button, greys out or reddens the price sign and total so an empty selection
     * looks inactive.
     */
    private void initbalanceOrderButton(boolean flag) {
        if(flag){
            id_balance_order_bt.setEnabled(true);
            id_balance_order_bt.setClickable(true);
            id_balance_order_bt.setBackgroundResource(R.drawable.login_bt_bg);
            id_price_mark_tv.setTextColor(getResources().getColor(R.color.color_fd4d4d));
            id_car_count_price_tv.setTextColor(getResources().getColor(R.color.color_fd4d4d));
        }else{
            id_balance_order_bt.setEnabled(false);
            id_balance_order_bt.setClickable(false);
            id_balance_order_bt.setBackgroundResource(R.drawable.balance_order_enable_bt_bg);
            id_price_mark_tv.setTextColor(getResources().getColor(R.color.color_c4c4c4));
            id_car_count_price_tv.setTextColor(getResources().getColor(R.color.color_c4c4c4));
        }
    }

    /**
     * Shows the loading state, then fetches the cart with the user's token; a failure picks the
     * network pane (with retry) or the server pane from current connectivity.
     */
    private void initloadData() {
        mStateView.showLoading();
        Map<String,String> params=new HashMap<>();
        params.put("token",Utils.getToken());
        RequestBuilder<ShoppingCarResult> requestBuilder = ParamsApi.cartList(params);
        requestBuilder.execute(new ResponseCallback<ShoppingCarResult>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                mStateView.showContent();
                if(!NetUtils.isNetworkConnected()){
                    mStateView.showRetry();
                    id_net_error_ll_parent.setVisibility(View.VISIBLE);
                    id_server_error_ll_parent.setVisibility(View.GONE);
                    id_empty_ll.setVisibility(View.GONE);
                    elvShoppingCar.setVisibility(View.GONE);
                }else{
                    id_net_error_ll_parent.setVisibility(View.GONE);
                    id_empty_ll.setVisibility(View.GONE);
                    elvShoppingCar.setVisibility(View.GONE);
                    id_server_error_ll_parent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(ShoppingCarResult data, String msg) {
                mStateView.showContent();
                // Code 204 leaves the cart screen for the mall home page through ShopUtil and
                // skips refreshCartData entirely.
                if ( data != null  && data.getCode() == 204 )
                {
                    ShopUtil.shopJumpByUrl(getActivity(),"yxcheersmall://yuexiang/mallHomePage");
                    return;
                }
                refreshCartData(data);
            }
        });
    }


    /**
     * Only code 200 with a non-null data body counts as a cart; anything else, including null,
     * shows the empty pane with recommendations and clears the adapter.
     */
    private void refreshCartData(ShoppingCarResult data) {
        if(data != null && data.getCode() == 200 && data.getData() != null ){
            id_shop_car_bottom_ll.setVisibility(View.VISIBLE);
            id_empty_ll.setVisibility(View.GONE);
            id_net_error_ll_parent.setVisibility(View.GONE);
            id_server_error_ll_parent.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            cardata = data.getData().getResult().getValid();
            cardataInvalid = data.getData().getResult().getInvalid();

            /****底部全选数据*****/
            if(cardata == null || cardata.size()==0){
                id_shop_car_bottom_ll.setVisibility(View.GONE);
            }

            // Nulls become empty lists here so refreshDelete, the adapter and later loops over
            // cardata never see null.
            if (null == cardata) {
                cardata = new ArrayList<>();
            }

            if (null == cardataInvalid) {
                cardataInvalid = new ArrayList<>();
            }

        if(isExceptionBack){
            isExceptionBack=false;
            id_select_al_im.setImageResource(R.drawable.task_item_unfinish_state);
        }

            // The adapter receives the new lists before the price and buttons are set, so the
            // group expansion matches the new data.
            refreshDelete(cardata,cardataInvalid);
            String price = data.getData().getResult().getPrice();
            String discountPrice = data.getData().getResult().getDiscountPrice();
            couponno =data.getData().getResult().getCouponno();
            coupondataid =data.getData().getResult().getCoupondataid();
            shoppingCarAdapter.setCoupondata(coupondataid,couponno);
            id_car_count_price_tv.setText(Utils.changTVsize(price));

            // Zero written as "0", "0.0" or "0.00", or no value, counts as no discount; e.g.
            // "5.50" shows "已优惠: ￥5.50".
            if (TextUtils.isEmpty(discountPrice)
                    || "0.0".equals(discountPrice)
                    || "0".equals(discountPrice)
                    || "0.00".equals(discountPrice)) {
                tv_cart_price_desc.setText("不含运费，以结算页面价格为准");
            } else {
                tv_cart_price_desc.setText("已优惠: ￥" + discountPrice);
            }

            // The label "领券结算" appears only when a coupon number exists but has no coupondataid;
            // no coupon, or a coupon with its id, keeps "结算".
            if (TextUtils.isEmpty(couponno)) {
                id_balance_order_bt.setText("结算");
            } else {
                if (TextUtils.isEmpty(coupondataid)) {
                    id_balance_order_bt.setText("领券结算");
                } else {
                    id_balance_order_bt.setText("结算");
                }
            }

            // Runs last so the buttons reflect the selection flags of the freshly stored cardata.
            initDeleteBt();
        }else{
            id_shop_car_bottom_ll.setVisibility(View.GONE);
            id_empty_ll.setVisibility(View.VISIBLE);
            recommend();
            elvShoppingCar.setVisibility(View.GONE);
            id_net_error_ll_parent.setVisibility(View.GONE);
            // Passing empty lists makes refreshDelete reset the bottom bar through refreshEmpty
            // and clear the adapter.
            refreshDelete(new ArrayList<>(), new ArrayList<>());
        }
    }

    /**
     * Chooses between the empty pane and the bottom bar from the valid list, lets invalid items
     * force the list visible, then loads both lists into the adapter and expands each group.
     */
    private void refreshDelete(List<ShoppingCarResult.Data.Result.CartItem> cardatatemp,List<ShoppingCarResult.Data.Result.CartItem> cardataInvalidtemp) {
        if ( null == cardatatemp
                || 0 == cardatatemp.size() )
        {
            refreshEmpty();
        }
        else
        {
            id_shop_car_bottom_ll.setVisibility(View.VISIBLE);
            id_edit_all_tv.setVisibility(View.VISIBLE);
        }

        if ( null != cardataInvalidtemp
                && cardataInvalidtemp.size() > 0 )
        {
            id_empty_ll.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
        }

        shoppingCarAdapter.setData(cardatatemp, cardataInvalidtemp);
        LogUtil2.logWarn("---->"+shoppingCarAdapter.getGroupCount());
       // Expansion is done after setData because the group count comes from the adapter's new
       // data.
       for(int i=0; i < shoppingCarAdapter.getGroupCount(); i++) {
            elvShoppingCar.expandGroup(i);
        }
        elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so a tapped group header never collapses.
                return true;
            }
        });
    }

    /**
     * 删除选中的商品
     */
    private void initDelete() {
        // Collects the cart ids of all selected goods into a comma-terminated string and builds
        // the list the cart would hold afterwards. A select_shop shop contributes the ids of its
        // goods whose selected == 1 and is left out of cardataTemp; other shops become clones
        // holding only their unselected goods. Example: A (select_shop, goods 1 and 2 selected)
        // and B (goods 3 selected, 4 not) give "1,2,3," and a cardataTemp of [B with goods 4].
        boolean flag = false;
        List<ShoppingCarResult.Data.Result.CartItem> cardataTemp =new ArrayList<>();
        String  cartSelectId="";
        for(int i = 0; i< cardata.size(); i++){
            List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = cardata.get(i).getGoodslist();
            //商家级别全选
            if(cardata.get(i).isSelect_shop()){

                for(int k=0; k<goodslist.size();k++){
                    ShoppingCarResult.Data.Result.CartItem.Goods goods =  goodslist.get(k);
                    if(goods.getSelected()==1){
                        cartSelectId=cartSelectId + goods.getCartid() + ",";
                    }
                }
                flag=true;
            }else{
                //商家选中商品
                cardataTemp.add(cardata.get(i).clone());
                cardataTemp.get(cardataTemp.size()-1).setGoodslist(new ArrayList<ShoppingCarResult.Data.Result.CartItem.Goods>());
                for (int k = 0; k < goodslist.size();k++){
                    ShoppingCarResult.Data.Result.CartItem.Goods goods =  goodslist.get(k);
                    if (goods.getSelected() == 1){
                        cartSelectId = cartSelectId +goods.getCartid()+",";
                        flag = true;
                    }else {
                        cardataTemp.get(cardataTemp.size()-1).getGoodslist().add(goods);
                    }

                }
            }
        }

        // Shops left with no goods would show as empty headers, so they are removed before the
        // list is passed to the dialog.
        if(flag){
            // 清理cardataTemp中商品为空的商家
            if (cardataTemp.size() > 0)
            {
                List<ShoppingCarResult.Data.Result.CartItem> cardataTemp_clear = new ArrayList<>();

                for (ShoppingCarResult.Data.Result.CartItem item : cardataTemp)
                {
                    if (null != item)
                    {
                        List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = item.getGoodslist();
                        if (null == goodslist || 0 == goodslist.size())
                        {
                            cardataTemp_clear.add(item);
                        }
                    }
                }

                if (cardataTemp_clear.size() > 0)
                {
                    cardataTemp.removeAll(cardataTemp_clear);
                }
            }

           showDeleteDialog(cardataTemp,cartSelectId);

        }else{
            // No shop flag and no selected goods means there is nothing to delete, so only a hint
            // is shown.
            ToastUtils.showToast(id_product_count_ll,"请选择要删除的商品");
        }
    }

    @Override
    public void initView() {
        // The adapter gets the bottom-bar views so it can update select-all, total and checkout
        // itself; it starts with two empty lists until the first cart answer.
        shoppingCarAdapter =new ShoppingCarAdapter(mActivity,id_select_all_ll,id_select_al_im,id_car_count_price_tv,id_balance_order_bt,new ArrayList<ShoppingCarResult.Data.Result.CartItem>(),new ArrayList<ShoppingCarResult.Data.Result.CartItem>());
        elvShoppingCar.setAdapter(shoppingCarAdapter);
    }

    public void cartTabMenuSelected()
    {
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(!isFromBG){
                if(Utils.isLogined(mActivity)) {
                    initloadData();
                }
            }else{
                LogUtil.w(TAG,"后台回到前台，不触发请求");
                isFromBG=false;
            }
        }
    }

    @Override
    protected void loadData()
    {

    }

    @Override
    public void initBefore()
    {

    }

    @OnClick({R.id.id_delete_product_bt,R.id.id_edit_all_tv,R.id.id_server_error_ll_parent,R.id.id_net_error_ll_parent})
    public void Click(View v)
    {
        switch(v.getId())
        {
            case R.id.id_delete_product_bt:
                Utils.reqesutReportAgent(mActivity,
                        MobclickAgentReportConstent.BUY_CART_CLICK_DELETE_BUTTON, "");
                initDelete();
                break;
            case R.id.id_edit_all_tv:
                // Edit mode is entered only from the "edit_all" tag and only with a non-empty
                // cart; any other tag falls into the branch that restores normal mode.
                if(TextUtils.equals("edit_all",(String) id_edit_all_tv.getTag())){
                    if ( null == cardata
                            || cardata.size() <= 0 )
                    {
                        return;
                    }

                    // Edit mode swaps checkout and the price area for the delete button and
                    // recomputes its enabled state from the selection.
                    id_edit_all_tv.setTag("complete");
                    id_edit_all_tv.setText("完成");
                    id_balance_order_bt.setVisibility(View.GONE);
                    id_product_count_ll.setVisibility(View.GONE);
                    id_delete_product_bt.setVisibility(View.VISIBLE);
                    initDeleteBt();
                    Utils.reqesutReportAgent(mActivity,
                            MobclickAgentReportConstent.BUY_CART_CLICK_EDIT_BUTTON, "");
                }else{
                    id_edit_all_tv.setTag("edit_all");
                    id_edit_all_tv.setText("管理");
                    id_balance_order_bt.setVisibility(View.VISIBLE);
                    id_product_count_ll.setVisibility(View.VISIBLE);
                    id_delete_product_bt.setVisibility(View.GONE);
                }

                break;


            case R.id.id_net_error_ll_parent:
            case R.id.id_server_error_ll_parent:

                initloadData();

                break;
            default:
                break;
        }
    }


    /**
         * 侧滑删除
         **/
    private void initsideslipDelete(String storeId, String goodsId) {
        // Builds the cart as it would look after the delete: shops other than storeId are kept as
        // they are, and a matching shop holding a single item is left out.
        List<ShoppingCarResult.Data.Result.CartItem> datasTemp = new ArrayList<>();
        for(int i=0; i< cardata.size(); i++){
            if(TextUtils.equals(cardata.get(i).getMerchant().getMerchno()+"",storeId+"")){
                if(cardata.get(i).getGoodslist().size()==1){
                    if(TextUtils.equals(cardata.get(i).getGoodslist().get(0).getCartid()+"",goodsId+"")){

                    }
                }else{
                    // Otherwise the shop is kept as a copy with its own goods list, from which
                    // the matching item is removed; cardata keeps it until the server confirms.
                    int m = -1;
                    for(int j=0; j<cardata.get(i).getGoodslist().size(); j++){
                        if(TextUtils.equals(cardata.get(i).getGoodslist().get(j).getCartid()+"",goodsId+"")){
                            m = j;
                            break;
                        }
                    }
                    datasTemp.add(cardata.get(i).clone());
                    datasTemp.get(datasTemp.size()-1).setGoodslist(new ArrayList<>(cardata.get(i).getGoodslist()));
                    if(m != -1){
                        datasTemp.get(datasTemp.size()-1).getGoodslist().remove(m);
                    }
                }
            }else{
                datasTemp.add(cardata.get(i));
            }
        }

        // Sends a single-element id array, matching the array form used by the multi-delete
        // request.
        PromptUtils.showProgressDialog(mActivity,"",false);
        Map<String, Object> params=new HashMap<>();
        params.put("token",Utils.getToken());
        String[] cartids = new String[1];
        cartids[0] = goodsId;
        params.put("cartid",cartids);
        RequestBuilder<ShoppingCarResult> requestBuilder = ParamsApi.cartDel(params);
        requestBuilder.execute(new ResponseCallback<ShoppingCarResult>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                PromptUtils.dismissProgressDialog();
                if(!NetUtils.isNetworkConnected()){
                    ToastUtils.showToast(id_delete_product_bt,R.string.str_net_error);
                }else{
                    ToastUtils.showToast(id_delete_product_bt,R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(ShoppingCarResult data, String msg) {
                PromptUtils.dismissProgressDialog();
                // On success the local list is drawn first with its own total, then
                // refreshCartData redraws from the server answer whenever it carries data.
                if(data != null && data.getCode() == 200){
                    cardata = datasTemp;
                    if(null == cardata){
                        cardata = new ArrayList<>();
                    }
                    if(null == cardataInvalid){
                        cardataInvalid = new ArrayList<>();
                    }
                    refreshDelete(cardata,cardataInvalid);
                    String price = Utils.getCartTotalValue(datasTemp);
                    id_car_count_price_tv.setText(Utils.changTVsize(price));


                    refreshCartData(data);
                }else if (data != null){
                    // A non-200 answer keeps the current cart and only shows the server message; a
                    // null answer does nothing beyond closing the progress dialog.
                    ToastUtils.showToast(id_delete_product_bt,data.getMsg());
                }
            }
        });
    }

    /****删除Dialog**/
    private void showDeleteSideslipDialog(String store_id,String goods_id) {
        // Confirmation dialog for a swipe delete; cancelling or tapping outside closes it without
        // a request.
        Dialog dialog = new ProductDeleteDialog(mActivity, new ProductDeleteDialog.onClickListener() {
            @Override
            public void onClickTag() {
                initsideslipDelete(store_id,goods_id);
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

      /****删除Dialog**/
      private void showDeleteDialog(final List<ShoppingCarResult.Data.Result.CartItem> datasTemp,final String cartid) {
        // Confirmation dialog for deleting the selection; the request is sent only after
        // confirming.
        Dialog dialog = new ProductDeleteDialog(mActivity, new ProductDeleteDialog.onClickListener() {
            @Override
            public void onClickTag() {
                PromptUtils.showProgressDialog(mActivity,"",false);
                Map<String, Object> params=new HashMap<>();
                params.put("token",Utils.getToken());
                // Drops the trailing comma added by initDelete and splits the rest; e.g. "11,12,"
                // becomes "11,12" and then ["11","12"].
                params.put("cartid",cartid.substring(0,cartid.length()-1).split(","));
                RequestBuilder<ShoppingCarResult> requestBuilder = ParamsApi.cartDel(params);
                requestBuilder.execute(new ResponseCallback<ShoppingCarResult>() {
                    @Override
                    public void onRequestFailure(String code, String msg) {
                        PromptUtils.dismissProgressDialog();
                        if(!NetUtils.isNetworkConnected()){
                            ToastUtils.showToast(id_delete_product_bt,R.string.str_net_error);
                        }else{
                            ToastUtils.showToast(id_delete_product_bt,R.string.str_server_error);
                        }
                    }

                    @Override
                    public void onRequestSuccess(ShoppingCarResult data, String msg) {
                        PromptUtils.dismissProgressDialog();
                        if(data != null && data.getCode() == 200 ){
                            if(null == cardata){
                                cardata = new ArrayList<>();
                            }
                            if(null == cardataInvalid){
                                cardataInvalid = new ArrayList<>();
                            }
                            // Shows the locally computed remaining cart and its total before
                            // refreshCartData applies the server answer.
                            refreshDelete(datasTemp,cardataInvalid);
                            String price = Utils.getCartTotalValue(datasTemp);
                            id_car_count_price_tv.setText(Utils.changTVsize(price));

                            refreshCartData(data);
                        }else if (data != null){
                            ToastUtils.showToast(id_delete_product_bt,data.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Resets the bottom bar to its non-edit state with checkout disabled and select-all unchecked,
     * shows the empty pane, restarts recommendations at page 1 and scrolls the grid to the top.
     */
    private void refreshEmpty() {
        id_shop_car_bottom_ll.setVisibility(View.GONE);
        id_empty_ll.setVisibility(View.VISIBLE);
        recommend();
        elvShoppingCar.setVisibility(View.GONE);
        id_edit_all_tv.setVisibility(View.GONE);
        id_balance_order_bt.setVisibility(View.VISIBLE);
        id_product_count_ll.setVisibility(View.VISIBLE);
        id_delete_product_bt.setVisibility(View.GONE);
        id_select_al_im.setImageResource(R.drawable.task_item_unfinish_state);
        initbalanceOrderButton(false);
        id_recommend_rv.scrollToPosition(0);

        //管理恢复默认
        id_edit_all_tv.setTag("edit_all");
        id_edit_all_tv.setText("管理");

    }

    /**
     * Always reports false.
     */
    public boolean clearUiData(){
        return false;
    }

    /**
     * 推荐商品
     */
    private void recommend() {

        // After the first call the adapter is reused and the pages start again from page 1, whose
        // answer rebuilds the list.
        if(myOrderEmptyAdapter!=null){
            recPageIndex = 1;
            // Set before the request so a load-more callback cannot start a second one while page
            // 1 is in flight.
            isLoading = true;
            footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
            myOrderEmptyAdapter.setSearched(false);
            requestCheerGuessLike();
            return;
        }

        prods.clear();
        myOrderEmptyAdapter = new SearchResultContentAdapter(getActivity(), SearchResultContentAdapter.STYLE_ITEM_GRID);
        myOrderEmptyAdapter.setShopWebviewDataFetchListenr(new SearchResultContentAdapter.ShopWebviewDataFetchListenr() {
            @Override
            public WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView webview) {
                return getWebviewJavascriptFunction(webview);
            }

            @Override
            public void webviewLoadUrl(String url) {
                webviewLoadThirdUrl(url);
            }

        });

        myOrderEmptyAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener()
        {
            @Override
            public void updateRefresh()
            {
                // Load-more advances the page only when no request is running and asks the server
                // only while the page does not exceed recSumPageCnt.
                if (!isLoading)
                {
                    isLoading = true;
                    recPageIndex++;
                    if (recPageIndex <= recSumPageCnt)
                    {
                        requestCheerGuessLike();
                    }
                }
            }
        });

        myOrderEmptyAdapter.setPayResultClickListener(new SearchResultContentAdapter.PayResultClickListener() {
            @Override
            public void backHomeClick() {
                Utils.reqesutReportAgent(HomeCartTabFragment.this.getActivity(),
                        MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_BACKHOME_BUTTON, "");

                // Returns to the home activity with the mall tab requested through the
                // "IntentType" extra.
                Intent intent = new Intent(HomeCartTabFragment.this.getActivity(), HomeActivity.class);
                intent.putExtra("IntentType", "homeMall");
                HomeCartTabFragment.this.startActivity(intent);
            }

            @Override
            public void lookOrderListClick() {
                Utils.reqesutReportAgent(HomeCartTabFragment.this.getActivity(),
                        MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_VIEWORDERLIST_BUTTON, "");

            }
        });

        // 空数据，只用做展示
        noData = new SearchResultData();
        noData.setType(SearchResultContentAdapter.CART_EMPTY);
        prods.add(noData);

        itemEmptyData = new SearchResultData();
        itemEmptyData.setType(SearchResultContentAdapter.ITEM_EMPTY);
        prods.add(itemEmptyData);

        rmdTitle = new SearchResultData();
        rmdTitle.setType(SearchResultContentAdapter.RMD_TITLE_TYPE);
        prods.add(rmdTitle);

        footProduct = new SearchResultData();
        footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
        prods.add(footProduct);

        // Two-column vertical grid for the recommendation rows.
        GridLayoutManager mLayoutManage = new GridLayoutManager(getActivity(), 2);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        id_recommend_rv.setLayoutManager(mLayoutManage);
        myOrderEmptyAdapter.setGridFootviewFullRow(id_recommend_rv);

        myOrderEmptyAdapter.setDatas(prods);
        myOrderEmptyAdapter.setCanLoadMore(true);
        id_recommend_rv.setAdapter(myOrderEmptyAdapter);
        // Views of this type are never kept in the recycled pool, so each one is created anew.
        id_recommend_rv.getRecycledViewPool().setMaxRecycledViews(SearchResultContentAdapter.SEARCH_NO_DATA_HINT_TYPE,0);

        // Marks the first page as loading before it is requested, as the reset path also does.
        isLoading = true;
        requestCheerGuessLike();
    }

    public WebViewJavaScriptFunction getWebviewJavascriptFunction(NativeWebView webview)
    {
        return WebViewJsUtil.getWebviewJavascriptInterface(getActivity(),webview);
    }

    /**
     * 猜你喜欢
     */
    private void requestCheerGuessLike()
    {
        // Requests one page of ten recommendations for the cart context, with page taken from
        // recPageIndex.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(recPageIndex));
        params.put("limit", "10");
        params.put("token", Utils.getToken());
        params.put("type", "cart");
        RequestBuilder<GuessProdData> requestBuilder = ParamsApi.getGuessLike(params);
        if ( null != requestBuilder )
        {
            // myOrderEmptyAdapter is always created before any call reaches this point, since only
            // recommend and its load-more listener call it.
            requestBuilder.execute(new ResponseCallback<GuessProdData>() {
                @Override
                public void onRequestFailure(String code, String msg)
                {
                    isLoading = false;

                    if ( null != myOrderEmptyAdapter )
                    {
                        myOrderEmptyAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onRequestSuccess(GuessProdData resultBody, String msg) {
                    if ( null != resultBody )
                    {
                        if (resultBody.isSuccess())
                        {
                            // The footer is taken out first so new items are appended before it
                            // and it can be re-added as the last row.
                            if (prods.contains(footProduct))
                            {
                                prods.remove(footProduct);
                            }

                            // Page 1 starts a fresh list, puts the fixed rows back ahead of the
                            // items and re-enables load-more.
                            if (recPageIndex == 1)
                            {
                                prods.clear();
                                myOrderEmptyAdapter.setCanLoadMore(true);
                                prods.add(noData);
                                prods.add(rmdTitle);
                                prods.add(itemEmptyData);
                            }

                            if(resultBody.getData()!=null &&
                                    resultBody.getData().getResult().getGuesslike()!=null
                                     &&  resultBody.getData().getResult().getGuesslike().getData().size()>0){
                                if (recPageIndex == 1)
                                {
                                    // The total page count is read only from page 1, so later
                                    // pages cannot change where paging stops.
                                    recSumPageCnt = resultBody.getData().getResult().getTotalpage();
                                }
                                LogUtil2.logInfoWithTag(TAG,"总页数："+recSumPageCnt);
                                LogUtil2.logInfoWithTag(TAG,"推荐数据返回个数："+resultBody.getData().getResult().getGuesslike().getData().size());
                                for (TBKProductData item : resultBody.getData().getResult().getGuesslike().getData())
                                {
                                    SearchResultData prod = new SearchResultData();
                                    String flag_type = item.getFlag_type();
                                    // Only "tbk_goods" and "proprietary" items become rows, as two
                                    // different item types; any other flag_type is skipped.
                                    if ( TextUtils.equals(flag_type, "tbk_goods") )
                                    {
                                        prod.setType(SearchResultContentAdapter.TYPE_ITEM);
                                        prod.setTbkProductData(item);
                                        prods.add(prod);
                                    }
                                    else if ( TextUtils.equals(flag_type, "proprietary") )
                                    {
                                        prod.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                        prod.setTbkProductData(item);
                                        prods.add(prod);

                                    }
                                }
                            }

                            // Reaching the last page swaps the footer to its final style and stops
                            // load-more; e.g. with 3 total pages this happens when page 3 arrives.
                            if (recPageIndex >= recSumPageCnt)
                            {
                                footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                myOrderEmptyAdapter.setCanLoadMore(false);
                            }

                            prods.add(footProduct);

                            myOrderEmptyAdapter.notifyDataSetChanged();

                        }
                    }

                    // Cleared whether or not the answer was usable, so the next load-more can
                    // proceed; an unsuccessful answer leaves prods unchanged.
                    isLoading = false;

                }
            });
        }
    }

    public void webviewLoadThirdUrl(String url)
    {
        ThridJumpUtil.handleThridJump(getActivity(),url);
    }

}
