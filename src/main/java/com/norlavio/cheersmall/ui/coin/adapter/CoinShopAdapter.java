/*
 * Feeds a list of CoinProd items to a RecyclerView. Each row inflates the coin item layout, and
 * the view holder looks up its child views once. onBindViewHolder then copies the category, brief,
 * name and price strings into those views. The list is kept by reference, so changes the owner
 * makes show up only after it notifies the adapter.
 */
package com.norlavio.cheersmall.ui.coin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.coin.entity.CoinProd;

import java.util.List;

public class CoinShopAdapter extends RecyclerView.Adapter<CoinShopAdapter.CoinViewHolder> {
    private Context context;
    private List<CoinProd> dataLists;
    private final String TAG = CoinShopAdapter.class.getSimpleName();

    public CoinShopAdapter(Context context, List<CoinProd> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public CoinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coin_item_layout, parent, false);
        CoinViewHolder coinViewHolder = new CoinViewHolder(currentView);
        return coinViewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return dataLists != null && dataLists.size() > 0 ? dataLists.size() : 0;
    }

    @Override
    public void onBindViewHolder(CoinViewHolder holder, final int position) {
        // get(position) runs before the null checks, so position must lie inside the list. A null
        // element leaves the recycled row showing its previous text.
        CoinProd coinProd = dataLists.get(position);
        if (holder != null && coinProd != null) {
            holder.coinProdCatTv.setText(coinProd.getProdCat());
            holder.coinProdBriefTv.setText(coinProd.getProdBreif());
            holder.coinProdNameTv.setText(coinProd.getProdName());
            // Price is a String, so setText shows it as written; an int here would be read as a
            // resource id.
            holder.coinProdPriceTv.setText(coinProd.getProdPrice());
            // position is captured when the row is bound, so if items move without a rebind, the
            // logged index can be stale.
            holder.coinLookMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "点击查看更多"+position);
                }
            });
        }
    }

    /**
     * Resolves each child view once in the constructor, so binding needs no further lookups.
     */
    class CoinViewHolder extends RecyclerView.ViewHolder {

        private TextView coinProdCatTv;
        private TextView coinLookMoreTv;
        private ImageView coinProdImg;
        private TextView coinProdNameTv;
        private TextView coinProdBriefTv;
        private TextView coinProdPriceTv;

        public CoinViewHolder(View itemView) {
            super(itemView);
            coinProdCatTv = itemView.findViewById(R.id.coin_cat_name_tv);
            coinLookMoreTv = itemView.findViewById(R.id.coin_look_more_tv);
            coinProdImg = itemView.findViewById(R.id.coin_prod_pic_img);
            coinProdNameTv = itemView.findViewById(R.id.coin_prod_name_tv);
            coinProdBriefTv = itemView.findViewById(R.id.coin_prod_brief_tv);
            coinProdPriceTv = itemView.findViewById(R.id.coin_item_price_tv);
        }

    }
}
