/*
 * Binds live chat messages: each LiveChatBean becomes one row whose text is an HTML string with
 * the sender name in a colour chosen by row position, followed by the message content, plus an
 * optional image given as a drawable resource id. When the bean has no name, a generated member
 * label is shown instead.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.bean.LiveChatBean;

import java.util.List;

public class LiveCommentAdapter extends RecyclerView.Adapter<LiveCommentAdapter.LiveCommentHolder> {

    private final String TAG = LiveCommentAdapter.class.getSimpleName();
    private Context context;
    private List<LiveChatBean> dataLists;

    public LiveCommentAdapter(Context context, List<LiveChatBean> dataLists){
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if(dataLists!=null&&dataLists.size()>0){
            return dataLists.size();
        }

        return 0;
    }

    /**
     * Cycles through five colours by position, so row 7 gives 7 % 5 = 2 and "#F9BDD2", and row 5
     * repeats row 0; the final return is reached only for a negative position.
     */
    private  String getColorStrByPosition(int position) {

        switch (position % 5) {

            case 0:
                return "#84DBE3";
            case 1:
                return "#BDD7F9";
            case 2:
                return "#F9BDD2";
            case 3:
                return "#BDF9BD";
            case 4:
                return "#F3F9BD";

        }

        return "#84DBE3";
    }

    @Override
    public void onBindViewHolder(LiveCommentHolder holder, final int position) {
        LiveChatBean product = dataLists.get(position);
        if(holder==null||product==null){
            return;
        }
        String conentStr="";
        String userName=product.getName();
        if(TextUtils.isEmpty(userName)){
           // Math.random() is in [0, 1), so (r*9+1)*100000 lies in [100000, 1000000) and the int
           // cast gives a six-digit number from 100000 to 999999.
           userName="会员"+(int)((Math.random()*(9-1+1)+1)*100000);
        }
        // The content is placed after the closing font tag so it keeps the view's default colour;
        // Html.fromHtml parses it as well, so markup in the message content is applied.
        conentStr="<font color='"+getColorStrByPosition(position)+"'>"+userName+"  </font>"+product.getContent();

        // A zero image id hides the image view.
        if (product.getImage() != 0) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(product.getImage());
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.conent.setText(Html.fromHtml(conentStr));



    }

    @Override
    public LiveCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_layout,parent,false);
      return new LiveCommentHolder(view);
    }



    class LiveCommentHolder extends RecyclerView.ViewHolder{

        private ImageView image;
        private TextView userName;
        private TextView conent;

        public LiveCommentHolder(View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.live_item_user_image);
            userName = (TextView)itemView.findViewById(R.id.live_item_user_name);
            conent = (TextView)itemView.findViewById(R.id.live_item_content);
        }
    }



}
