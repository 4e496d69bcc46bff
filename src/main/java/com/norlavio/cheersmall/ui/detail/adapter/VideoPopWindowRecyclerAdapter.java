/*
 * Binds a list of RelatedVideos into rows of a pop-up list, each showing a rounded cover, title,
 * category name, play count and duration. The adapter keeps the caller's list by reference and
 * changes it through appendData, addNewData and updateData, each followed by a change
 * notification. onCreateViewHolder inflates the pop-up row layout into a
 * VideoHorizontalViewHolder, and onBindViewHolder calls update, which fills the views and sets a
 * click listener. A click posts a VideoDetialHorizonClickData on RxBus and reports it under an
 * event key different from the one used by VideoListHorizontalRecyclerAdapter.
 */
package com.norlavio.cheersmall.ui.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.RelatedVideos;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetialHorizonClickData;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.net.util.RxBus;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class VideoPopWindowRecyclerAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/** 没有item项被选中 */
    private static final int UNSELECTED  = -1;
    /** RecyclerView 中 选中项的索引*/
    private       int        selectedItem = UNSELECTED;
	private Context context;

	private OnVideoItemClickListener mListener;

	private List<RelatedVideos> channeltablist;

	public VideoPopWindowRecyclerAdapter(Context context,
										 List<RelatedVideos> channeltablist) {
		// The list is shared, not copied; with a null list getItemCount returns zero, but the data
		// methods throw.
		this.channeltablist = channeltablist;
		this.context = context;
	}

	public void appendData(List<RelatedVideos> list) {
		// The old size is where the new range starts: 4 items plus 3 new ones announces rows 4 to
		// 6 as inserted.
		int position = channeltablist.size();
		channeltablist.addAll(list);
		notifyItemRangeInserted(position, list.size());
	}

	public void addNewData(List<RelatedVideos> list) {
		// Appends but then redraws every row, unlike appendData, which announces only the new
		// range.
		channeltablist.addAll(list);
		notifyDataSetChanged();
	}
	public void updateData(List<RelatedVideos> list) {
		// Clearing then refilling keeps the same list object; if the argument is this same list,
		// it ends up empty.
		channeltablist.clear();
		channeltablist.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return channeltablist == null ? 0 : channeltablist.size();
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof VideoHorizontalViewHolder) {
			final VideoHorizontalViewHolder vh = (VideoHorizontalViewHolder) holder;
			// The position passed here is captured by the click listener set in update.
			vh.update(position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			final int viewType) {
		final View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.related_video_pop_item_view, parent, false);
		final RecyclerView.ViewHolder vh = new VideoHorizontalViewHolder(v);
		// The tag lets code that has only the row view get back its holder.
		v.setTag(vh);
		return vh;
	}

	public class VideoHorizontalViewHolder extends RecyclerView.ViewHolder {
		private View view;
		private final ImageView id_relate_cover_im;
		private final TextView id_relate_video_title;
		private final TextView id_relate_video_type_tv;
		private final TextView id_relate_video_play_num_tv;
		private final TextView id_video_size_tv;

		public VideoHorizontalViewHolder(View view) {
			super(view);
			// Sizing runs once when the row is created, before the child views are looked up.
			AutoUtils.auto(view);
			this.view = view;
			id_relate_cover_im = view.findViewById(R.id.id_relate_cover_im);
			id_relate_video_title = view.findViewById(R.id.id_relate_video_title);
			id_relate_video_type_tv = view.findViewById(R.id.id_relate_video_type_tv);
			id_relate_video_play_num_tv = view.findViewById(R.id.id_relate_video_play_num_tv);
			id_video_size_tv = view.findViewById(R.id.id_video_size_tv);
		}

		public void update(final int position) {
            // Every bind sets a fresh listener, so a recycled row reports its current item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					RxBus.getInstance().post(new VideoDetialHorizonClickData(channeltablist.get(position).getId(),channeltablist.get(position).getTranceInfo(),channeltablist.get(position).getSceneId(),channeltablist.get(position).getAliyunVideoType(),channeltablist.get(position).getIsVertical()));
					// The id reported here is read from the list at click time at the captured
					// position.
					Utils.reqesutReportAgent(context,"videodetail_relateVideo_After_expansion_video_click",channeltablist.get(position).getId());
                }
            });
			// No placeholder is set here, unlike in the horizontal list; the cover still fades in
			// with corners of radius 5.
			DrawableTypeRequest<String> request = Glide.with(context).load(channeltablist.get(position).getCover());
			request.crossFade();
			request.transform(new GlideRoundTransform(context, 5));
			request.into(id_relate_cover_im);
			// Empty or null title and category become empty strings, so recycled rows do not show
			// stale text.
			id_relate_video_title.setText(TextUtils.isEmpty(channeltablist.get(position).getTitle())?"":channeltablist.get(position).getTitle());
			id_relate_video_type_tv.setText(TextUtils.isEmpty(channeltablist.get(position).getCategoryName())?"":channeltablist.get(position).getCategoryName());
			// The play count is added with no empty check and follows a separator so it reads
			// after the category text.
			id_relate_video_play_num_tv.setText(" | 播放"+channeltablist.get(position).getViewCount()+"次");
			// A missing duration is shown as an empty string instead of being left over from an
			// earlier item.
			id_video_size_tv.setText(!TextUtils.isEmpty(channeltablist.get(position).getDuration())?channeltablist.get(position).getDuration():"");
		}
	}

	public interface OnVideoItemClickListener {
		void onClick(int type, String url);
	}

	/**
	 * Only stores the listener; clicks in update are sent through RxBus and the report call.
	 */
	public void setOnVideoItemClickListener(OnVideoItemClickListener listener) {
		this.mListener = listener;
	}
}
