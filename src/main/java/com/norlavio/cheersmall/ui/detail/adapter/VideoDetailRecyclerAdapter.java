/*
 * Lays out a video detail page as a fixed sequence of up to five rows: title with an expandable
 * description, view count and share buttons, related videos, related products, and comments.
 * getItemCount and getItemViewType both read the "show_comment_status" flag and check whether the
 * related product list is non-empty, so the row count and the type at each position change
 * together. onCreateViewHolder inflates one layout per type, and onBindViewHolder dispatches to
 * each holder's update. Every holder reads the shared videoDetailResult and the ids stored by
 * setVideoId. The comment row's holder stores its layout in id_comment_layout, and dismissPoP,
 * loadMoreComment and refreshPopCommentData forward to it once that row exists.
 */
package com.norlavio.cheersmall.ui.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.ui.detail.view.CommentVideoRelativeLayout;
import com.norlavio.cheersmall.ui.detail.view.ExpandableLayout;
import com.norlavio.cheersmall.ui.detail.view.ProductHorizontalLayout;
import com.norlavio.cheersmall.ui.detail.view.VideoDetailAutorRelativeLayout;
import com.norlavio.cheersmall.ui.detail.view.VideoHorizontalLayout;
import com.norlavio.cheersmall.ui.detail.view.expandable.ExpandableViewHoldersUtil;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.LogUtil2;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 视频详情适配
 */
public class VideoDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sentinel for selectedItem meaning no row's description is open.
     */
    private static final int UNSELECTED = -1;

    private VideoDetailResult videoDetailResult;

    /**
     * Not used for display here; handed to the comment layout on each bind of the comment row.
     */
    private VideoDetailAutorRelativeLayout id_video_detail_ll;

    private OnRelateVideoMoreListener mListener;

    private Context context;

    private String video_id;

    /**
     * transinfo and sceneid start empty and are replaced by setVideoId; both are sent with the two
     * share click reports.
     */
    private String transinfo = "";

    private String sceneid = "";

    ExpandableViewHoldersUtil.KeepOneH<VideoDesViewHolder> keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();

    // save the currently selected item ( open it )
    private int selectedItem = UNSELECTED;

    /**
     * Receives the adapter position on every EXPANDING update of the description, so it may be
     * called many times per expansion.
     */
    private OnExpansionUpdateListener mExpandListener;

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener mExpandListener) {
        this.mExpandListener = mExpandListener;
    }

    public void setOnRelateVideoMoreListener(OnRelateVideoMoreListener mListener) {
        this.mListener = mListener;
    }

    public String VIDEO_DETAIL_TILE_TYPE = "video_type";

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct or a row would inflate the wrong layout.
     */
    public int VIDEO_DETAIL_TILT_TYPE_INT = 0;

    public int VIDEO_DETAIL_SHARE_TYPE_INT = 1;

    public int VIDEO_LIST_TYPE_INT = 2;

    public int PRODUCT_LIST_TYPE_INT = 3;

    public int VIDEO_CHAT_LIST_TYPE_INT = 4;

    /**
     * Shared by the adapter rather than kept per holder; both start true so the first EXPANDED or
     * COLLAPSED state runs the arrow animation.
     */
    private boolean isExpand = true;

    private boolean isClose = true;

    /**
     * Null until ChatListViewHolder is constructed, which assigns it; the forwarding methods check
     * for null and do nothing before then.
     */
    private CommentVideoRelativeLayout id_comment_layout;

    /**
     * videoDetailResult may be null, in which case getItemCount returns 0 and no rows are built.
     */
    public VideoDetailRecyclerAdapter(Context context, VideoDetailResult videoDetailResult, VideoDetailAutorRelativeLayout id_video_detail_ll) {
        this.videoDetailResult = videoDetailResult;
        this.context = context;
        this.id_video_detail_ll = id_video_detail_ll;
    }

    /**
     * Replaces the data without notifying the RecyclerView, so the new result only appears when
     * rows are next bound; updateData is the variant that triggers a rebind.
     */
    public void appendData(VideoDetailResult videoDetailResult) {
        this.videoDetailResult = videoDetailResult;
    }

    /**
     * Returns the comment layout's own dismissPop result, or false when the comment row has not
     * been created yet.
     */
    public boolean dismissPoP() {
        if (id_comment_layout != null)
            return id_comment_layout.dismissPop();
        return false;
    }

    @Override
    public int getItemCount() {
        // The default of 1 means comments are shown when the flag has never been stored.
        int isShowComment = AppFlagStore.getInstance().getInt("show_comment_status", 1);
        // Row counts: products and comments give 5, products without comments 4, comments without
        // products 4, neither 3, and a null result 0. For example, an empty product list with the
        // flag at 1 yields 4 rows: title, share, videos, comments.
        if (videoDetailResult != null && videoDetailResult.getData().getRelatedProductList() != null && videoDetailResult.getData().getRelatedProductList().size() > 0) {
            //  视频标题，点赞和分享。视频相关列表，商品相关列表，评论列表
            if (isShowComment == 1) {
                return 5;
            }
            return 4;
        } else {
            if (isShowComment == 1) {
                return videoDetailResult != null ? 4 : 0;
            }
            return videoDetailResult != null ? 3 : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 are fixed. Position 3 is products when the list is non-empty, otherwise
        // comments. Position 4 exists only when both products and comments are present.
        if (position == 0) {
            return VIDEO_DETAIL_TILT_TYPE_INT;
        } else if (position == 1) {
            return VIDEO_DETAIL_SHARE_TYPE_INT;
        } else if (position == 2) {
            return VIDEO_LIST_TYPE_INT;
        } else if (position == 3) {
            if (videoDetailResult != null && videoDetailResult.getData().getRelatedProductList() != null && videoDetailResult.getData().getRelatedProductList().size() > 0) {
                return PRODUCT_LIST_TYPE_INT;
            } else {
                // With no products, a count of 4 can only come from the comment flag being 1. When
                // the count is 3, position 3 is never requested.
                if (getItemCount() == 4) {
                    return VIDEO_CHAT_LIST_TYPE_INT;
                }
            }
        } else if (position == 4) {
            return VIDEO_CHAT_LIST_TYPE_INT;
        }
        // Reached only for positions outside the cases above; the base class returns 0.
        return super.getItemViewType(position);
    }

    /**
     * Forwards the refresh layout so the comment view can page in more comments; this is a no-op
     * before the comment row exists.
     */
    public void loadMoreComment(SmoothRefreshLayout layout) {
        if (id_comment_layout != null)
            id_comment_layout.loadMoreComment(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type, and passes the bound
        // position to each holder's update.
        if (holder instanceof VideoDesViewHolder) {
            VideoDesViewHolder viewHolder = (VideoDesViewHolder) holder;
            viewHolder.update(position);
        } else if (holder instanceof VideoDesShareViewHolder) {
            VideoDesShareViewHolder viewHolder = (VideoDesShareViewHolder) holder;
            viewHolder.update(position);
        } else if (holder instanceof VideoListViewHolder) {
            VideoListViewHolder viewHolder = (VideoListViewHolder) holder;
            viewHolder.update(position);
        } else if (holder instanceof ProductListViewHolder) {
            ProductListViewHolder viewHolder = (ProductListViewHolder) holder;
            viewHolder.update(position);
        } else if (holder instanceof ChatListViewHolder) {
            ChatListViewHolder viewHolder = (ChatListViewHolder) holder;
            viewHolder.update(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoDesViewHolder videoDesViewHolder;
        VideoDesShareViewHolder videoDesShareViewHolder;
        ProductListViewHolder mProductListViewHolder;
        VideoListViewHolder videoListViewHolder;
        ChatListViewHolder chatListViewHolder;
        View view;
        // Each type inflates its own layout and stores the holder as the view's tag. An unknown
        // type falls through and returns null.
        if (viewType == VIDEO_DETAIL_TILT_TYPE_INT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_detail_title_video, parent, false);
            videoDesViewHolder = new VideoDesViewHolder(view);
            view.setTag(videoDesViewHolder);
            return videoDesViewHolder;
        } else if (viewType == VIDEO_DETAIL_SHARE_TYPE_INT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_detail_share_video, parent, false);
            videoDesShareViewHolder = new VideoDesShareViewHolder(view);
            view.setTag(videoDesShareViewHolder);
            return videoDesShareViewHolder;
        } else if (viewType == VIDEO_LIST_TYPE_INT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_detail_list_view, parent, false);
            videoListViewHolder = new VideoListViewHolder(view);
            view.setTag(videoListViewHolder);
            return videoListViewHolder;
        } else if (viewType == PRODUCT_LIST_TYPE_INT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_list_view, parent, false);
            mProductListViewHolder = new ProductListViewHolder(view);
            view.setTag(mProductListViewHolder);
            return mProductListViewHolder;
        } else if (viewType == VIDEO_CHAT_LIST_TYPE_INT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_video_list_view, parent, false);
            chatListViewHolder = new ChatListViewHolder(view);
            view.setTag(chatListViewHolder);
            return chatListViewHolder;
        }
        return null;
    }

    /**
     * Lets the caller reload the comment popup's data through the comment layout, if the comment
     * row has been built.
     */
    public void refreshPopCommentData() {
        if (id_comment_layout != null)
            id_comment_layout.refreshPopCommentData();
    }

    /**
     * Holder for the title row. It shows the first line of the title and hides the remaining
     * lines, date, category and description in an ExpandableLayout toggled by tapping the title
     * area. Whether it is open is stored in the adapter's selectedItem.
     */
    public class VideoDesViewHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {

        private final TextView id_expand_des_tv;

        private LinearLayout id_ll_expand;

        private ExpandableLayout expandable_layout;

        private TextView id_title_tv;

        private TextView id_expand_title_tv;

        private TextView id_expand_date_tv;

        private ImageView id_im_expand;

        private RelativeLayout id_rl_title_parent;

        public VideoDesViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            id_title_tv = (TextView) itemView.findViewById(R.id.id_title_tv);
            id_expand_title_tv = (TextView) itemView.findViewById(R.id.id_expand_title_tv);
            id_expand_date_tv = (TextView) itemView.findViewById(R.id.id_expand_date_tv);
            id_expand_des_tv = (TextView) itemView.findViewById(R.id.id_expand_des_tv);
            id_ll_expand = (LinearLayout) itemView.findViewById(R.id.id_ll_expand);

            id_im_expand = (ImageView) itemView.findViewById(R.id.id_im_expand);
            id_rl_title_parent = (RelativeLayout) itemView.findViewById(R.id.id_rl_title_parent);
            // The handler uses expandable_layout, which is assigned a few lines below. This works
            // because clicks only arrive after the constructor finishes.
            id_rl_title_parent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Collapses first, then reopens only if this row was not already selected.
                    // From UNSELECTED, a tap on position 0 expands and sets selectedItem to 0; a
                    // second tap collapses and resets it to UNSELECTED.
                    expandable_layout.collapse();
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == selectedItem) {
                        selectedItem = UNSELECTED;
                    } else { // open selected
                        expandable_layout.expand();
                        selectedItem = adapterPosition;
                        // The expansion report is sent only when a publishing user exists and
                        // carries that user's id.
                        if (videoDetailResult.getData().getPublishUser() != null) {
                            Utils.reqesutReportAgent(context, "videodetail_Description_expansion_click", videoDetailResult.getData().getPublishUser().getId());
                        }
                    }
                }
            });
            expandable_layout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            expandable_layout.setInterpolator(new OvershootInterpolator());
            // Drives the arrow image from the layout's state and relays expansion progress to
            // mExpandListener.
            expandable_layout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(boolean isChange, float expansionFraction, int state) {
                    if (state == ExpandableLayout.EXPANDED) {
                        // isExpand and isClose alternate, so the arrow animation runs once per
                        // change between EXPANDED and COLLAPSED rather than on every update callback.
                        if (isExpand) {
                            isClose = true;
                            isExpand = false;
                            ExpandableViewHoldersUtil.startAnimation(id_im_expand, false);
                        }
                    } else if (state == ExpandableLayout.COLLAPSED) {
                        if (isClose) {
                            isExpand = true;
                            isClose = false;
                            ExpandableViewHoldersUtil.startAnimation(id_im_expand, true);
                        }
                    }
                    // Every EXPANDING update notifies the listener with the
                    // current adapter position. It can fire several times during one animation.
                    if (state == ExpandableLayout.EXPANDING) {
                        if (mExpandListener != null) {
                            LogUtil2.logWarn("onExpansionUpdate-->EXPANDING");
                            mExpandListener.onExpansionUpdate(getAdapterPosition());
                        }
                    }
                }
            });
        }

        @Override
        public View getExpandView() {
            return id_ll_expand;
        }

        /**
         * Restores the open or closed state from selectedItem without animation, so a rebind after
         * updateData keeps the description as the user left it.
         */
        public void update(int position) {
            final boolean isSelected = getAdapterPosition() == selectedItem;
            expandable_layout.setExpanded(isSelected, false);
            if (!TextUtils.isEmpty(videoDetailResult.getData().getTitle())) {
                // The view is made INVISIBLE rather than GONE, so it is still laid out with the
                // full title; the posted runnable then reads the line breaks once layout has run.
                id_title_tv.setVisibility(View.INVISIBLE);
                id_title_tv.setText(videoDetailResult.getData().getTitle());
                id_title_tv.post(new Runnable() {
                    @Override
                    public void run() {
                        int lineCount = id_title_tv.getLineCount();
                        Layout layout = id_title_tv.getLayout();
                        String vlue = id_title_tv.getText().toString();
                        int start = 0, end = 0;
                        String title = "";
                        String expand_title = "";

                        for (int i = 0; i < lineCount; i++) {
                            end = layout.getLineEnd(i);
                            String m_value = vlue.substring(start, end);
                            if (i == 0) {
                                title = m_value;
                            }
                            if (lineCount > 1) {
                                if (i == 1) {
                                    expand_title = m_value;
                                } else {
                                    expand_title = expand_title + m_value;
                                }
                            }
                            start = end;
                        }
                        id_title_tv.setVisibility(View.VISIBLE);
                        id_title_tv.setText(title);
                        if (lineCount > 1) {
                            id_expand_title_tv.setVisibility(View.VISIBLE);
                            id_expand_title_tv.setText(expand_title);
                        } else {
                            id_expand_title_tv.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // Formats the publish date with DataUtils.getday and joins it with the category text
            // as "date | category".
            id_expand_date_tv.setText(DataUtils.getday(videoDetailResult.getData().getPublishDate()) + " | " + videoDetailResult.getData().getCategoryText());
            // An empty description leaves whatever text the view already holds.
            if (!TextUtils.isEmpty(videoDetailResult.getData().getDescription())) {
                id_expand_des_tv.setText(videoDetailResult.getData().getDescription());
            }
        }

    }

    /**
     * Holder for the row with the play count, an optional source label and the two WeChat share
     * buttons.
     */
    public class VideoDesShareViewHolder extends RecyclerView.ViewHolder {

        private TextView id_view_count;
        private View id_soure_view;
        private TextView id_soure_tv;
        private LinearLayout id_share_weixin_pengyouquan_ll;
        private LinearLayout id_share_weixin_ll;
        private ImageView id_play_number_im;

        public VideoDesShareViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            id_view_count = (TextView) itemView.findViewById(R.id.id_view_count);
            id_soure_view = (View) itemView.findViewById(R.id.id_soure_view);
            id_soure_tv = (TextView) itemView.findViewById(R.id.id_soure_tv);
            id_share_weixin_pengyouquan_ll = (LinearLayout) itemView.findViewById(R.id.id_share_weixin_pengyouquan_ll);
            id_share_weixin_ll = (LinearLayout) itemView.findViewById(R.id.id_share_weixin_ll);
            id_play_number_im = (ImageView) itemView.findViewById(R.id.id_play_number_im);
        }

        public void update(final int position) {
            // Reads the same flag as getItemCount, so hiding comments also hides the play count
            // and its icon.
            int isShowComment = AppFlagStore.getInstance().getInt("show_comment_status", 1);
            if (isShowComment == 1) {
                id_play_number_im.setVisibility(View.VISIBLE);
                id_view_count.setVisibility(View.VISIBLE);
                // The numeric count is turned into a string before Utils.getVideoPlayNumber
                // formats it for display.
                id_view_count.setText(Utils.getVideoPlayNumber("" + videoDetailResult.getData().getViewCount()));
            } else {
                id_play_number_im.setVisibility(View.GONE);
                id_view_count.setVisibility(View.GONE);
            }
            // The source divider and text are shown or hidden together, depending only on whether
            // the source is empty.
            if (TextUtils.isEmpty(videoDetailResult.getData().getSource())) {
                id_soure_view.setVisibility(View.GONE);
                id_soure_tv.setVisibility(View.GONE);
            } else {
                id_soure_view.setVisibility(View.VISIBLE);
                id_soure_tv.setVisibility(View.VISIBLE);
                id_soure_tv.setText(videoDetailResult.getData().getSource());
            }
            // Listeners are recreated on every bind and capture the bound position. The report is
            // sent only when a share listener is set and a publishing user exists, but it carries
            // video_id, transinfo and sceneid rather than the user id.
            id_share_weixin_pengyouquan_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.OnWeiChatFriends(position);
                        if (videoDetailResult.getData().getPublishUser() != null) {
                            Utils.reqesutReportAgent(context, "videodetail_share_friends_Button_click_cont", video_id, transinfo, sceneid);
                        }
                    }
                }
            });
            id_share_weixin_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.OnWeiChat(position);
                        if (videoDetailResult.getData().getPublishUser() != null) {
                            Utils.reqesutReportAgent(context, "videodetail_share_wechat_Button_click_cont", video_id, transinfo, sceneid);
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for the related video strip and its "more" link.
     */
    public class VideoListViewHolder extends RecyclerView.ViewHolder {

        private VideoHorizontalLayout id_video_horizon_ll;

        private final LinearLayout id_ralate_video_more_ll;

        public VideoListViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            id_video_horizon_ll = (VideoHorizontalLayout) itemView.findViewById(R.id.id_video_horizon_ll);
            id_ralate_video_more_ll = (LinearLayout) itemView.findViewById(R.id.id_ralate_video_more_ll);
        }

        /**
         * Passes the whole result and the current video_id to the horizontal layout, so setVideoId
         * must be called before binding for the id to reach it.
         */
        public void update(int position) {
            id_video_horizon_ll.setData(videoDetailResult);
            id_video_horizon_ll.setVideoId(video_id);
            id_ralate_video_more_ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The analytics event fires on every tap, even with no listener. The report
                    // call only runs when mListener is set and a publishing user exists.
                    Utils.mobclickAgent(MallApp.getContext(), "video_detail_video_look_more", "视频详情_查看更多", "30");
                    if (mListener != null) {
                        mListener.onRelateVideoMore();
                        if (videoDetailResult.getData().getPublishUser() != null) {
                            Utils.reqesutReportAgent(context, "videodetail_relateVideo_more_Button_click", videoDetailResult.getData().getPublishUser().getId());
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for the related product strip, which is only created when getItemViewType finds a
     * non-empty product list.
     */
    public class ProductListViewHolder extends RecyclerView.ViewHolder {

        private ProductHorizontalLayout id_bu_product_horizon_ll;

        private final LinearLayout id_product_xiangguan_ll;

        private View view;


        public ProductListViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            AutoUtils.auto(itemView);
            id_bu_product_horizon_ll = (ProductHorizontalLayout) itemView.findViewById(R.id.id_bu_product_horizon_ll);
            id_product_xiangguan_ll = (LinearLayout) itemView.findViewById(R.id.id_product_xiangguan_ll);
        }

        /**
         * Like the video strip, this reads video_id at bind time, so a later setVideoId takes
         * effect only after a rebind.
         */
        public void update(int position) {
            id_bu_product_horizon_ll.setData(videoDetailResult);
            id_bu_product_horizon_ll.setVideoId(video_id);
        }
    }

    /**
     * Holder for the comment row. Its constructor publishes the comment layout to the adapter
     * field used by the forwarding methods; if another holder is created, the field points to the
     * newest one.
     */
    public class ChatListViewHolder extends RecyclerView.ViewHolder {

        public ChatListViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            id_comment_layout = (CommentVideoRelativeLayout) itemView.findViewById(R.id.id_comment_layout);
        }

        public void update(int position) {
            // Each bind hands the comment layout the current video id and the author layout passed
            // to the adapter's constructor.
            id_comment_layout.refreshVideoId(video_id, id_video_detail_ll);
        }
    }

    public interface OnRelateVideoMoreListener {
        void onRelateVideoMore();
    }

    /**
     * Shared by both share buttons; when it is null, taps do nothing and send no report.
     */
    private OnWeiXinShareListener shareListener;

    /**
     * Click handlers read these fields when tapped, so later calls change what the share reports
     * send. Bound strips and comments keep the old id until they are rebound.
     */
    public void setVideoId(String vidoe_id, String transinfo, String sceneid) {
        this.video_id = vidoe_id;
        this.transinfo = transinfo;
        this.sceneid = sceneid;
    }

    public void setWeiXinShareListener(OnWeiXinShareListener mlistener) {
        this.shareListener = mlistener;
    }

    /**
     * Replaces the result and rebinds every row. The row count may change, for example from 3 to 5
     * when products appear and comments are enabled.
     */
    public void updateData(VideoDetailResult videoDetailResult) {
        this.videoDetailResult = videoDetailResult;
        notifyDataSetChanged();
    }

    /**
     * Both methods receive the position captured when the share row was bound.
     */
    public interface OnWeiXinShareListener {
        void OnWeiChat(int position);

        void OnWeiChatFriends(int position);
    }

    /**
     * Called with the title row's adapter position while its description is expanding.
     */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(int position);
    }
}
