/*
 * Binds live-sale product rows for a RecyclerView: each ProductBean in the list fills one inflated
 * row with its thumbnail, labels, prices and an HTML title that may begin with an inline status
 * tag image. The liveStatus string picks the button label, the tag image and whether the row is
 * drawn in normal or grey colours. The isMulList flag, set by the owner before binding, hides the
 * market price and turns the button into an add-to-list action. Clicks are passed by position to a
 * BtnClickListener that the owner registers; with none registered, clicks do nothing.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyResultData;

import java.util.List;

public class LiveBuyProdListAdapter extends RecyclerView.Adapter<LiveBuyProdListAdapter.ProductViewHolder> {

    private final String TAG = LiveBuyProdListAdapter.class.getSimpleName();
    private Context context;
    /**
     * Kept by reference as given, so the owner's later changes to this list appear after a notify
     * call, and getItemCount reads its size directly.
     */
    private List<LiveBuyResultData.ProductBean> dataLists;
    /**
     * Called for row and button clicks; set it directly or through setBtnClickListener.
     */
    public BtnClickListener btnClickListener;
    /**
     * Read on every bind: when true, the market price is hidden and the button label and action
     * are switched to adding to a list.
     */
    private boolean isMulList=false;
    private boolean hasLive=false;

    public LiveBuyProdListAdapter(Context context, List<LiveBuyResultData.ProductBean> dataLists){
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder, which indexes the list with
        // no null check, is never reached for it.
        if(dataLists!=null&&dataLists.size()>0){
            return dataLists.size();
        }

        return 0;
    }

    public void setBtnClickListener(BtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public void setHasLive(boolean flag){
        this.hasLive=flag;
    }

    /**
     * Only stores the flag; rows already on screen change only when they are bound again.
     */
    public void setMulList(boolean flag){
        this.isMulList=flag;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        LiveBuyResultData.ProductBean product = dataLists.get(position);
        // A null bean skips binding entirely.
        if(holder==null||product==null){
            return;
        }

        String cover=product.getThumb();
        // An empty or null thumb URL skips the Glide request; otherwise the image crossfades in,
        // and default_stand_bg is shown both while loading and on failure.
        if(!TextUtils.isEmpty(cover)){
            DrawableTypeRequest<String> request= Glide.with(context).load(cover);
            request.crossFade();
            request.placeholder(R.drawable.default_stand_bg);
            request.error(R.drawable.default_stand_bg);
            request.into(holder.productImg);
        }

        // The frame is reset before the status branches because the fallback branch sets no frame,
        // and a recycled row could otherwise keep the grey frame from status "3".
        holder.live_buy_out_frame_iv.setBackgroundResource(R.drawable.live_single_frame);

        holder.prod_label_tv.setText(product.getOptionTitle());
        holder.prod_num_tv.setText(product.getSort());
        holder.productPriceTv.setText(product.getPrice());
        holder.productPriceSymbolsTv.setText(product.getPriceSymbols());
        // The symbol is put in front of the market price, so a symbol "¥" and market price "129"
        // show as "¥129".
        holder.price_distance_tv.setText(product.getPriceSymbols()+product.getMarketPrice());

        if(isMulList){
            holder.price_distance_tv.setVisibility(View.GONE);
        }else{
            holder.price_distance_tv.setVisibility(View.VISIBLE);
        }

        holder.prod_add_list_tv.setVisibility(View.VISIBLE);
        String liveStatus=product.getLiveStatus();
        // Statuses "1" and "2" get the first label and every other value, null included, gets the
        // second; both labels call btnClick with the bound position.
        if(TextUtils.equals(liveStatus,"1")||TextUtils.equals(liveStatus,"2")){
            holder.prod_add_list_tv.setText("马上抢");
            holder.prod_add_list_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(btnClickListener!=null){
                        btnClickListener.btnClick(position);
                    }
                }
            });
        }else{
            holder.prod_add_list_tv.setText("去看看");
            holder.prod_add_list_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(btnClickListener!=null){
                        btnClickListener.btnClick(position);
                    }
                }
            });
        }


        // Runs after the status branch, so in multi-list mode it replaces both the label and the
        // listener set above for every status, and the button calls addToList instead of btnClick.
        if(isMulList){
            holder.prod_add_list_tv.setText("加入清单");
            holder.prod_add_list_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(btnClickListener!=null){
                        btnClickListener.addToList(position);
                    }
                }
            });
        }

        // A missing title becomes "" so the concatenations below do not add the literal text
        // "null" after the tag, as "<img .../>  " + null would.
        if(TextUtils.isEmpty(product.getGoodsTitle())){
            product.setGoodsTitle("");
        }
        String goodTitle="";
        // the img sources are drawable resource ids, resolved by the ImageGetter below
        if (TextUtils.equals("0", liveStatus)) {

            // Statuses "0", "1" and "2" differ only in their tag image; the colours, button
            // background and frame are the same for all three.
            goodTitle = "<img src='" + R.drawable.live_prod_tag_status0 + "' style='vertical-align:middle' />  "+product.getGoodsTitle();
            holder.productName.setTextColor(Color.parseColor("#333333"));
            holder.prod_label_tv.setTextColor(Color.parseColor("#FF9055"));
            holder.productPriceTv.setTextColor(Color.parseColor("#FE4B05"));
            holder.prod_add_list_tv.setBackgroundResource(R.drawable.live_buy_list_add_bg);
            holder.live_buy_out_frame_iv.setBackgroundResource(R.drawable.live_single_frame);

        } else if (TextUtils.equals("1", liveStatus)) {

            goodTitle = "<img src='" + R.drawable.live_prod_tag_status1 + "' style='vertical-align:middle' />  "+product.getGoodsTitle();
            holder.productName.setTextColor(Color.parseColor("#333333"));
            holder.prod_label_tv.setTextColor(Color.parseColor("#FF9055"));
            holder.productPriceTv.setTextColor(Color.parseColor("#FE4B05"));
            holder.prod_add_list_tv.setBackgroundResource(R.drawable.live_buy_list_add_bg);
            holder.live_buy_out_frame_iv.setBackgroundResource(R.drawable.live_single_frame);

        } else if (TextUtils.equals("2", liveStatus)) {

            goodTitle = "<img src='" + R.drawable.live_prod_tag_status2 + "' style='vertical-align:middle' />  "+product.getGoodsTitle();
            holder.productName.setTextColor(Color.parseColor("#333333"));
            holder.prod_label_tv.setTextColor(Color.parseColor("#FF9055"));
            holder.productPriceTv.setTextColor(Color.parseColor("#FE4B05"));
            holder.prod_add_list_tv.setBackgroundResource(R.drawable.live_buy_list_add_bg);
            holder.live_buy_out_frame_iv.setBackgroundResource(R.drawable.live_single_frame);

        } else if (TextUtils.equals("3", liveStatus)) {

            // Status "3" greys the name, label and price, and switches the button background and
            // the frame to their grey forms.
            goodTitle = "<img src='" + R.drawable.live_prod_tag_status3 + "' style='vertical-align:middle' />  "+product.getGoodsTitle();
            holder.productName.setTextColor(Color.parseColor("#B3B3B3"));
            holder.prod_label_tv.setTextColor(Color.parseColor("#B3B3B3"));
            holder.productPriceTv.setTextColor(Color.parseColor("#B3B3B3"));
            holder.prod_add_list_tv.setBackgroundResource(R.drawable.live_buy_list_add_grey_bg);
            holder.live_buy_out_frame_iv.setBackgroundResource(R.drawable.live_buy_out_frame_grey_layout);

        } else {

            // Any other status, null included, shows the plain title with no tag and the normal
            // colours; the frame stays as it was set before the branches.
            goodTitle = product.getGoodsTitle();
            holder.productName.setTextColor(Color.parseColor("#333333"));
            holder.prod_label_tv.setTextColor(Color.parseColor("#FF9055"));
            holder.productPriceTv.setTextColor(Color.parseColor("#FE4B05"));
            holder.prod_add_list_tv.setBackgroundResource(R.drawable.live_buy_list_add_bg);

        }

        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Turns the src text back into an int resource id. The bounds are set to the
                // drawable's own size because the span draws it within its bounds, and a
                // drawable's bounds start at zero size.
                int id = Integer.parseInt(source);
                Drawable drawable = context.getResources().getDrawable(id);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };
        // No tag handler is passed, so only the tags Html knows are applied; the two spaces after
        // the img tag separate the tag image from the title text.
        Spanned textSpanned = Html.fromHtml(goodTitle, imgGetter, null);
        holder.productName.setText(textSpanned);


        // A click anywhere on the row also calls btnClick, whether or not multi-list mode is on.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnClickListener!=null){
                    btnClickListener.btnClick(position);
                }
            }
        });

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so the layout params come from the RecyclerView; attachToRoot
        // is false because the RecyclerView attaches the view itself.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.live_buy_prod_item_layout,parent,false);
      return new ProductViewHolder(view);
    }



    /**
     * Looks up the child views once for each created row so binding does not search the layout
     * again.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder{

        private ImageView productImg;
        private ImageView live_buy_out_frame_iv;
        private TextView prod_num_tv;
        private TextView productName;
        private TextView prod_label_tv;
        private TextView productPriceTv;
        private TextView productPriceSymbolsTv;
        private LinearLayout prod_add_num_layout;
        private ImageView prod_des_iv;
        private ImageView prod_add_iv;
        private TextView prod_add_num_tv;
        private TextView prod_add_list_tv;
        private TextView price_distance_tv;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImg = (ImageView)itemView.findViewById(R.id.product_img);
            live_buy_out_frame_iv = (ImageView)itemView.findViewById(R.id.live_buy_out_frame_iv);
            prod_num_tv = (TextView)itemView.findViewById(R.id.prod_num_tv);
            productName = (TextView)itemView.findViewById(R.id.product_name);
            prod_label_tv = (TextView)itemView.findViewById(R.id.prod_label_tv);
            productPriceTv = (TextView)itemView.findViewById(R.id.product_price_text);
            productPriceSymbolsTv = (TextView)itemView.findViewById(R.id.product_price_symbols_text);
            prod_add_num_layout = (LinearLayout)itemView.findViewById(R.id.prod_add_num_layout);
            prod_des_iv = (ImageView)itemView.findViewById(R.id.prod_des_iv);
            prod_add_iv = (ImageView)itemView.findViewById(R.id.prod_add_iv);
            prod_add_num_tv = (TextView)itemView.findViewById(R.id.prod_add_num_tv);
            prod_add_list_tv = (TextView)itemView.findViewById(R.id.prod_add_list_tv);
            price_distance_tv = (TextView)itemView.findViewById(R.id.price_distance_tv);
        }
    }

    /**
     * btnClick comes from row clicks and from the button outside multi-list mode; addToList comes
     * only from the button in multi-list mode.
     */
    public interface  BtnClickListener{
        void btnClick(int position);
        void addToList(int position);
    }


}
