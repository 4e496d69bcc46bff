/*
 * Shows a list of image strings as thumbnails loaded with Glide, each with a close area that
 * removes its entry. The adapter keeps the caller's list, so a tap on the close area removes the
 * item from that same list. It then redraws all rows and reports the removed index to the
 * ImageDeleteListener.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;

import java.util.List;

public class UploadImgAdapter extends RecyclerView.Adapter<UploadImgAdapter.CategoryViewHolder> {
    private final String TAG = UploadImgAdapter.class.getSimpleName();

    private List<String> dataLists;
    private Context context;

    public UploadImgAdapter(Context context, List<String> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if (null == dataLists || dataLists.size() <= 0) {
            return 0;
        }
        return dataLists.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        String info = dataLists.get(position);
        // Null entries, and empty strings through TextUtils.isEmpty, skip both the image load and
        // the close listener. Such a row keeps whatever a reused holder last showed.
        if (null == info) return;
        if (holder != null && !TextUtils.isEmpty(info)) {
            Glide.with(context).load(info).into(holder.contentIv);
            holder.closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal comes before notifyDataSetChanged so the redraw sees the shorter
                    // list. For example, with three images, closing index 1 leaves two rows and
                    // then reports 1.
                    dataLists.remove(position);
                    notifyDataSetChanged();
                    if(imageDeleteListener!=null){
                        imageDeleteListener.onImageDelete(position);
                    }
                }
            });
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upload_image_item_layout, viewGroup, false);
        return new CategoryViewHolder(view);
    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView closeIv;
        private ImageView contentIv;
        private FrameLayout closeLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            closeIv = itemView.findViewById(R.id.upload_img_close);
            contentIv = itemView.findViewById(R.id.upload_img_content);
            closeLayout = itemView.findViewById(R.id.upload_img_layout);
        }
    }

    /**
     * Optional. When it is null, deletion still updates the list and the rows; only the report is
     * skipped.
     */
    private ImageDeleteListener imageDeleteListener;
    public void setImageDeleteListener(ImageDeleteListener imageDeleteListener){
        this.imageDeleteListener = imageDeleteListener;
    }
    public interface ImageDeleteListener {
        public void onImageDelete(int position);
    }
}
