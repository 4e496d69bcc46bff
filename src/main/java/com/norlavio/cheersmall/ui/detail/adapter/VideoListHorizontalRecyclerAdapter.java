/*
 * Binds a list of RelatedVideos into RecyclerView rows, each showing a cover image loaded by Glide
 * with rounded corners, a duration and a title. The adapter keeps the caller's list by reference
 * and changes it in place through appendData, addNewData and updateData, each followed by its
 * matching change notification. onCreateViewHolder inflates a row and wraps it in
 * VideoHorizontalViewHolder; onBindViewHolder passes the position to update, which fills the views
 * and sets a click listener that posts a VideoDetialHorizonClickData on RxBus and reports the
 * click with the item id.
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

public class VideoListHorizontalRecyclerAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/** 没有item项被选中 */
    private static final int UNSELECTED  = -1;
    /** RecyclerView 中 选中项的索引*/
    private       int        selectedItem = UNSELECTED;
	private Context context;

	private OnVideoItemClickListener mListener;

	private List<RelatedVideos> channeltablist;

	public VideoListHorizontalRecyclerAdapter(Context context,
											  List<RelatedVideos> channeltablist) {
		// The list is not copied, so the data methods below change the caller's list too; a null
		// list gives a count of zero but makes those methods throw.
		this.channeltablist = channeltablist;
		this.context = context;
	}

	public void appendData(List<RelatedVideos> list) {
		// The old size is the index of the first new row: with 10 items and 5 appended, rows 10 to
		// 14 are announced as inserted.
		int position = channeltablist.size();
		channeltablist.addAll(list);
		notifyItemRangeInserted(position, list.size());
	}

	public void addNewData(List<RelatedVideos> list) {
		// Adds at the end like appendData but redraws every row instead of announcing only the
		// inserted range.
		channeltablist.addAll(list);
		notifyDataSetChanged();
	}
	public void updateData(List<RelatedVideos> list) {
		// Refills the same list object so the shared reference stays valid; passing the adapter's
		// own list here leaves it empty, since it is cleared before the copy.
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
			// The row is filled from the position given at this bind, and the click listener set
			// inside update keeps that same position.
			vh.update(position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			final int viewType) {
		final View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.video_detail_horizontal_item_view, parent, false);
		final RecyclerView.ViewHolder vh = new VideoHorizontalViewHolder(v);
		// Stores the holder on the row view so code holding only the view can get its holder back.
		v.setTag(vh);
		return vh;
	}

	public class VideoHorizontalViewHolder extends RecyclerView.ViewHolder {
		private View view;
		private ImageView id_im_cover;
		private TextView id_video_size_tv;
		private TextView id_video_title;

		public VideoHorizontalViewHolder(View view) {
			super(view);
			// Sizing is applied once per row when it is created, not on every bind.
			AutoUtils.auto(view);
			this.view = view;
			id_im_cover = (ImageView) view.findViewById(R.id.id_im_cover);
			id_video_size_tv = (TextView) view.findViewById(R.id.id_video_size_tv);
			id_video_title = (TextView) view.findViewById(R.id.id_video_title);
		}

		public void update(final int position) {
            // Each bind replaces the previous listener, so a recycled row reports the item it now
            // shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					// The item is read from the list at click time, using the position captured
					// when the row was bound.
					RxBus.getInstance().post(new VideoDetialHorizonClickData(channeltablist.get(position).getId(),channeltablist.get(position).getTranceInfo(),channeltablist.get(position).getSceneId(),channeltablist.get(position).getAliyunVideoType(),channeltablist.get(position).getIsVertical()));
					Utils.reqesutReportAgent(context,"videodetail_relateVideo_more_Before_unfolding_video_click",channeltablist.get(position).getId());
                }
            });
			// Shows the placeholder while loading, fades in the cover and rounds its corners with
			// a radius of 5.
			DrawableTypeRequest<String> request = Glide.with(context).load(channeltablist.get(position).getCover());
			request.crossFade();
			request.placeholder(R.drawable.default_stand_bg);
			request.transform(new GlideRoundTransform(context, 5));
			request.into(id_im_cover);
			// A missing duration becomes an empty string, so a recycled row never keeps text from
			// its earlier item.
			id_video_size_tv.setText(TextUtils.isEmpty(channeltablist.get(position).getDuration())?"":channeltablist.get(position).getDuration());
			id_video_title.setText(!TextUtils.isEmpty(channeltablist.get(position).getTitle())?channeltablist.get(position).getTitle():"");
		}
	}

	public interface OnVideoItemClickListener {
		void onClick(int type, String url);
	}

	/**
	 * Only stores the listener; row clicks in update go through RxBus and the report call.
	 */
	public void setOnVideoItemClickListener(OnVideoItemClickListener listener) {
		this.mListener = listener;
	}
}
