/*
 * Shows a list of cards, each with an image, its card number on two corners and a selected state,
 * and reports taps through CardSelectListener. Binding reads the card's image URL, selection flag
 * and number. A tap passes the position and the opposite of the current flag. The adapter never
 * changes selection itself, so the listener's owner must update the CardInfo and refresh the row
 * for the change to show.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.entity.CardInfo;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ProductViewHolder> {
    private final String TAG = CardListAdapter.class.getSimpleName();
    private Context context;
    private List<CardInfo> dataLists;
    private CardSelectListener cardSelectListener;

    public CardListAdapter(Context context, List<CardInfo> data) {
        this.context = context;
        this.dataLists = data;
    }

    @Override
    public int getItemCount() {
        // Null or empty data both count as zero rows, so no row is bound for a missing list.
        if (null != dataLists && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    public void setCardSelectListener(CardSelectListener cardSelectListener) {
        this.cardSelectListener = cardSelectListener;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        final CardInfo liveCard = dataLists.get(position);
        if (holder != null && liveCard != null) {
            String cardImgUrl = liveCard.getCardImg();

            // the layout's tag remembers the last loaded url so the image is not reloaded
            if (!TextUtils.isEmpty(cardImgUrl) && !TextUtils.equals((String) holder.cardItemSumLayout.getTag(), cardImgUrl)) {
                // Reached only for a non-empty URL that differs from the tag; the request is set
                // up with a cross-fade and the default image as placeholder and error image, then
                // into starts the load into productImg.
                DrawableTypeRequest<String> request = Glide.with(context).load(cardImgUrl);
                request.crossFade();
                request.placeholder(R.drawable.default_stand_bg);
                request.error(R.drawable.default_stand_bg);
                request.into(holder.productImg);
                holder.cardItemSumLayout.setTag(cardImgUrl);
            } else if (TextUtils.isEmpty(cardImgUrl)) {
                holder.productImg.setImageResource(R.drawable.default_stand_bg);
                holder.cardItemSumLayout.setTag("");
            }
            // Selection drives two views together, and both states are set on every bind because
            // holders are reused and may carry another card's visibility.
            if (liveCard.isSelected()) {
                holder.cardItemSumLayout.setVisibility(View.VISIBLE);
                holder.selectedImg.setVisibility(View.VISIBLE);
            }else {
                holder.cardItemSumLayout.setVisibility(View.GONE);
                holder.selectedImg.setVisibility(View.GONE);
            }
            // Both corner labels show the same card number, converted with String.valueOf so it is
            // shown as text.
            holder.leftTopText.setText(String.valueOf(liveCard.getCardNum()));
            holder.bottomText.setText(String.valueOf(liveCard.getCardNum()));


            // Each bind installs a new listener that captures this bind's position and card; e.g.
            // tapping a selected card at position 3 calls onCardSelected(3, false), and nothing
            // happens if no listener was set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cardSelectListener != null) {
                        cardSelectListener.onCardSelected(position, !liveCard.isSelected());
                    }
                }
            });
        }
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated without attaching to parent, leaving the RecyclerView to add the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_layout, parent, false);
        ProductViewHolder viewHolder = new ProductViewHolder(itemView);
        return viewHolder;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImg;
        private TextView bottomText;
        private TextView leftTopText;
        private RelativeLayout cardItemLayout;
        private RelativeLayout cardItemSumLayout;
        private ImageView selectedImg;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImg = itemView.findViewById(R.id.card_item_icon);
            leftTopText = itemView.findViewById(R.id.play_card_top_left_text);
            bottomText = itemView.findViewById(R.id.play_card_bottom_right_text);
            cardItemLayout = itemView.findViewById(R.id.card_item_layout);
            cardItemSumLayout = itemView.findViewById(R.id.card_item_sum_layout);
            // The starting tag is empty, which matches the no-image state, so the first bind with
            // any non-empty URL loads it.
            cardItemSumLayout.setTag("");
            selectedImg = itemView.findViewById(R.id.card_item_selected_img);
        }
    }

    /**
     * Receives the tapped row's position and the selection state being asked for, not the current
     * one.
     */
    public interface CardSelectListener {
        void onCardSelected(int position_, boolean sele);
    }
}
