/*
 * Lays out a horizontal strip of text tabs. Each tab's width is a fraction of the screen width,
 * and each tab's background marks whether it is selected and whether it sits at the start, the end
 * or the middle of the strip. The owner sets selectPosition and registers a TabItemClickListener.
 * A click only reports the position; the highlight moves when the owner stores a new selection and
 * the rows are bound again.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.productsearch.utils.DensityUtil;

import java.util.List;

public class TabItemAdapter extends RecyclerView.Adapter<TabItemAdapter.TabViewHolder> {

    private final String TAG = TabItemAdapter.class.getSimpleName();
    private Context context;
    private List<String> dataLists;
    private TabItemClickListener categoryItemClickListener;
    /**
     * The first tab is selected until setSelectPosition is called.
     */
    int selectPosition = 0;

    public TabItemAdapter(Context context, List<String> dataLists){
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
     * Only stores the index; backgrounds change once the rows are rebound, and an index outside
     * the list highlights no tab.
     */
    public void setSelectPosition(int position){
        this.selectPosition = position;
    }

    public void setTabItemClickListener(TabItemClickListener listener) {
        this.categoryItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder,final int position) {

        // With fewer than five tabs they share the screen width equally; for example, 3 tabs on a
        // 1080 px screen are 360 px each. With five or more, each tab is a quarter of the screen
        // (270 px on that screen), so four fit and the rest scroll. Binding only happens when the
        // count is above zero, so the division never gets zero.
        if(getItemCount()<5){
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.width = DensityUtil.getScreenWidth()/getItemCount();
            holder.itemView.setLayoutParams(lp);
        }else{
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.width = DensityUtil.getScreenWidth()/4;
            holder.itemView.setLayoutParams(lp);
        }


        // The background is picked from six drawables: selected or normal, by start, end or center
        // position. A single tab is both first and last and gets the start form, because position
        // 0 is checked first.
        if(position == selectPosition){
            if(position ==0){
                holder.categoryItemLayout.setBackgroundResource(R.drawable.tab_item_selected_start_bg);
            }else if(position== (getItemCount()-1)){
                holder.categoryItemLayout.setBackgroundResource(R.drawable.tab_item_selected_end_bg);
            }else{
                holder.categoryItemLayout.setBackgroundResource(R.drawable.tab_item_selected_center_bg);
            }
        }else{
            if(position ==0){
                holder.categoryItemLayout.setBackgroundResource(R.drawable.tab_item_normal_start_bg);
            }else if(position== (getItemCount()-1)){
                holder.categoryItemLayout.setBackgroundResource(R.drawable.tab_item_normal_end_bg);
            }else{
                holder.categoryItemLayout.setBackgroundResource(R.drawable.tab_item_normal_center_bg);
            }

        }

        holder.item_name.setText(dataLists.get(position));

        // The listener is set on the inner layout, not the item view, and reports the position
        // captured at bind time.
        holder.categoryItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(categoryItemClickListener!=null){
                    categoryItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_item_layout,parent,false);
      return new TabViewHolder(view);
    }


    class TabViewHolder extends RecyclerView.ViewHolder{


        private RelativeLayout categoryItemLayout;
        private TextView item_name;

        public TabViewHolder(View itemView) {
            super(itemView);

            categoryItemLayout = (RelativeLayout)itemView.findViewById(R.id.category_sum_layout);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
        }
    }

    public interface TabItemClickListener{
        void onItemClick(int position);
    }



}
