/*
 * Shows the coin shop list. initBefore fills a list with two fixed sample products. initdata wraps
 * that list in a CoinShopAdapter and attaches it to the bound RecyclerView with a vertical linear
 * layout and dividers. A tap on the back layout finishes the host activity. initdata needs the
 * list from initBefore and the bound views to exist first; without the list the adapter shows zero
 * rows.
 */
package com.norlavio.cheersmall.ui.coin.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.coin.adapter.CoinShopAdapter;
import com.norlavio.cheersmall.ui.coin.entity.CoinProd;
import com.norlavio.cheersmall.view.RecyclerViewDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class CoinShopFragment extends BaseFragment {
    @BindView(R.id.coin_cnt_tv)
    TextView mCoinCntTv;
    @BindView(R.id.coin_shop_prod_content_rv)
    RecyclerView mCoinShopProdContentRv;

    /**
     * The adapter holds this same list object, so later edits need a notify call on the adapter to
     * appear.
     */
    private List<CoinProd> addressInfos;
    private CoinShopAdapter mDeliveryAddressAdapter;
    private final String TAG = CoinShopFragment.class.getSimpleName();

    @Override
    protected void loadData() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_coin_shop_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initBefore() {
        addressInfos = new ArrayList<>();
        CoinProd coinProd = new CoinProd();
        coinProd.setProdCat("虚拟特惠");
        coinProd.setProdName("好杯子");
        coinProd.setProdBreif("一生情，一杯子");
        // Prices are given as strings, matching CoinProd, and the adapter shows them as they are.
        coinProd.setProdPrice("299");
        addressInfos.add(coinProd);

        CoinProd coinProdI = new CoinProd();
        coinProdI.setProdCat("实体商品");
        coinProdI.setProdName("好杯子1");
        coinProdI.setProdBreif("1一生情，一杯子");
        coinProdI.setProdPrice("599");
        addressInfos.add(coinProdI);
    }

    @Override
    public void initdata() {
        // The host activity serves as context for the adapter, the layout manager and the divider.
        mDeliveryAddressAdapter = new CoinShopAdapter(mActivity, addressInfos);
        mCoinShopProdContentRv.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false));
        // addItemDecoration adds rather than replaces, so running initdata again would stack a
        // second divider.
        mCoinShopProdContentRv.addItemDecoration(new RecyclerViewDividerDecoration(mActivity,
                LinearLayoutManager.VERTICAL));
        mCoinShopProdContentRv.setAdapter(mDeliveryAddressAdapter);
    }

    @OnClick(R.id.coin_shop_back_layout)
    public void onClick() {
        // Does nothing when mActivity is null.
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
