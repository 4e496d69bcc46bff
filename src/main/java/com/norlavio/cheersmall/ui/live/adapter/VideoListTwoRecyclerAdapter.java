/*
 * Feeds a RecyclerView whose first row is a header and whose remaining rows are video items, held
 * in a list that addNewData appends to and refresh replaces. Position 0 always binds the header.
 * The header reads most of its text and images from the hosting Activity's Intent extras, but
 * prefers the entity passed to refresh once one exists. With an empty list, position 1 becomes a
 * placeholder: a no-network row or an empty row, chosen when its view type is asked. Video rows
 * map adapter position p to list index p - 1, and taps, long presses and retries are forwarded to
 * the listener given to setClick.
 */
package com.norlavio.cheersmall.ui.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.bean.BoDanInfoBean;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.live.Utils;
import com.norlavio.cheersmall.view.live.AspectRatioEmptyCardView;
import com.norlavio.cheersmall.view.live.VideoPlayBottomRelativeLayout;
import com.norlavio.cheersmall.view.videolist.VideoItemData;
import com.norlavio.cheersmall.view.videolist.VideoListData;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VideoListTwoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private onClick click;
    /**
     * Holds only the video rows; the header is not stored here, which is why every row position is
     * one more than its index in this list.
     */
    private List<VideoItemData> list = new ArrayList<>();

    /**
     * Read once from the Intent's "type" extra, defaulting to "descover". It decides where the
     * header's author name and avatar come from, whether the play-count row shows, and whether
     * video rows accept long presses.
     */
    private final String type;

    public VideoListTwoRecyclerAdapter(Context context) {
        this.context = context;
        // The context must be an Activity whose Intent carries extras, because getExtras() is
        // dereferenced directly; the header later reads more extras from the same Intent on every
        // bind.
        type = ((Activity) context).getIntent().getExtras().getString("type", "descover");

        // Empty unless the caller passes "coming_type"; EmptyHolder reads it to choose which empty
        // layout to show.
        coming_type_organizationcenter = ((Activity) context).getIntent().getExtras().getString("coming_type", "");
    }

    /**
     * Appends after the existing rows and leaves entity alone, so the header keeps whatever the
     * last refresh set.
     */
    public void addNewData(VideoListData.VideoPlayInfoEntity entityList) {
        this.list.addAll(entityList.getEntityList());
        notifyDataSetChanged();
    }

    // 头部一项；列表为空时再加一项空/无网提示
    @Override
    public int getItemCount() {
        // For example 0 videos gives 2 rows (header and placeholder), while 3 videos gives 4 rows
        // (header plus list indexes 0 to 2).
        return list.size() == 0 ? 2 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Constant.VIDEOTYPE_HEAD;
        } else if (list.size() == 0 && position == 1) {
            // Connectivity is checked each time the type is asked, so a later notifyDataSetChanged
            // can switch the placeholder between the no-network and empty layouts without any
            // change to the data.
            if (!NetUtils.isNetworkConnected()) {
                return Constant.VIDEOTYPE_NONET;
            } else {
                return Constant.VIDEOTYPE_EMPTY;
            }
        } else {
            // Every other position, including position 1 once the list has items, is a video row.
            return Constant.VIDEOTYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's concrete class rather than the view type. Each update reads
        // adapter state at bind time, so a rebind after notifyDataSetChanged shows the current
        // data.
        if (holder instanceof AdvertHolder) {
            ((AdvertHolder) holder).update(position);
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).update(position);
        } else if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).update(position);
        } else if (holder instanceof NoNetHolder) {
            ((NoNetHolder) holder).update(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates its layout without attaching it to parent, since RecyclerView
        // attaches the row itself, and stores the holder as the view's tag. A view type outside
        // the four constants falls through to the final branch.
        if (viewType == Constant.VIDEOTYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
            VideoViewHolder vh = new VideoViewHolder(view);
            view.setTag(vh);
            return vh;
        } else if (viewType == Constant.VIDEOTYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_head, parent, false);
            AdvertHolder vh = new AdvertHolder(view);
            view.setTag(vh);
            return vh;
        } else if (viewType == Constant.VIDEOTYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videolist_empty, parent, false);
            EmptyHolder vh = new EmptyHolder(view);
            view.setTag(vh);
            return vh;
        } else if (viewType == Constant.VIDEOTYPE_NONET) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videolist_nonet, parent, false);
            NoNetHolder vh = new NoNetHolder(view);
            view.setTag(vh);
            return vh;
        } else {
            return null;
        }
    }

    /**
     * Null until the first refresh call. While it is null, the header falls back to Intent extras
     * for cover, description, play count, author and tags.
     */
    private VideoListData.VideoPlayInfoEntity entity;

    /**
     * Unlike addNewData, this clears the previous rows first and also swaps in the entity the
     * header reads from, so one call resets both. entity must be non-null because its list is read
     * directly.
     */
    public void refresh(VideoListData.VideoPlayInfoEntity entity, boolean isNoNet, String cause) {
        this.entity = entity;
        list.clear();
        list.addAll(entity.getEntityList());
        notifyDataSetChanged();
    }

    /**
     * Header row showing a blurred background, a cover, a round avatar, the author name, a play
     * count, a description and up to four tags.
     */
    public class AdvertHolder extends RecyclerView.ViewHolder {
        private final ImageView image_bg;
        private final ImageView id_image_cover;
        private final ImageView id_image_head;
        private final TextView id_name;
        private final TextView id_tv_bofang;
        private final TextView id_tv_description;
        private final LinearLayout id_tag_ll;
        private final TextView id_tv_tag_one;
        private final TextView id_tv_tag_two;
        private final TextView id_tv_tag_three;
        private final TextView id_tv_tag_four;
        private final LinearLayout id_ll_bofang_count;

        public AdvertHolder(View itemView) {
            super(itemView);
            image_bg = (ImageView) itemView.findViewById(R.id.id_image_bg);
            id_image_cover = (ImageView) itemView.findViewById(R.id.id_image_cover);
            id_image_head = (ImageView) itemView.findViewById(R.id.id_image_head);
            id_name = (TextView) itemView.findViewById(R.id.id_name);
            id_tv_bofang = (TextView) itemView.findViewById(R.id.id_tv_bofang);
            id_tv_description = (TextView) itemView.findViewById(R.id.id_tv_description);

            id_tv_tag_one = (TextView) itemView.findViewById(R.id.id_tv_tag_one);
            id_tv_tag_two = (TextView) itemView.findViewById(R.id.id_tv_tag_two);
            id_tv_tag_three = (TextView) itemView.findViewById(R.id.id_tv_tag_three);
            id_tv_tag_four = (TextView) itemView.findViewById(R.id.id_tv_tag_four);

            id_tag_ll = (LinearLayout) itemView.findViewById(R.id.id_tag_ll);

            id_ll_bofang_count = (LinearLayout) itemView.findViewById(R.id.id_ll_bofang_count);
        }

        public void update(int position) {
            // All header inputs are re-read from the Intent on every bind; the code below lets
            // entity override most of them once it is set.
            String entryType = ((Activity) context).getIntent().getExtras().getString("flag", "0");
            String image_cover_url = ((Activity) context).getIntent().getStringExtra("image_cover_url");
            String title = ((Activity) context).getIntent().getStringExtra("title");
            String tv_name = ((Activity) context).getIntent().getStringExtra("tv_name");
            String image_head_name = ((Activity) context).getIntent().getStringExtra("image_head_name");
            String description = ((Activity) context).getIntent().getStringExtra("description");
            String tv_bofang_num = ((Activity) context).getIntent().getStringExtra("TV_BOFANG_NUMBER");

            // Unchecked cast of the "extra_biaoji_tag" serializable extra; these tags are used
            // only while entity is null.
            List<BoDanInfoBean.BoDanInfo.Tags> tags = (List<BoDanInfoBean.BoDanInfo.Tags>) ((Activity) context).getIntent().getSerializableExtra("extra_biaoji_tag");

            // Outside "descover", the play-count row is hidden, the name is clamped to one line of
            // at most 15 ems, and the avatar always comes from the "image_head_name" extra, even
            // after refresh.
            if (!TextUtils.equals("descover", type)) {
                // 非发现列表

                //设置生效行数
                id_ll_bofang_count.setVisibility(View.GONE);
                id_name.setMaxLines(1);
                id_name.setMaxEms(15);
                id_name.setSingleLine(true);

                // The avatar is cropped to a circle by GlideCircleTransform; the same drawable
                // serves as placeholder while loading and as the error image.
                DrawableTypeRequest<String> construct_head = Glide.with(context).load(image_head_name);
                construct_head.crossFade();
                construct_head.placeholder(R.drawable.bodan_head_bg);
                construct_head.error(context.getResources().getDrawable(R.drawable.bodan_head_bg));
                construct_head.transform(new GlideCircleTransform(context));

                construct_head.into(id_image_head);


            } else {
                // 发现列表

                id_ll_bofang_count.setVisibility(View.VISIBLE);

                //发现列表的作者头像URl接口返回获取
                DrawableTypeRequest<String> construct_head = Glide.with(context).load(entity != null ? entity.getAuthorImg() : image_head_name);
                // The avatar URL here is entity's author image once refresh has run, else the
                // "image_head_name" extra; the loading options match the other branch.
                construct_head.crossFade();
                construct_head.placeholder(R.drawable.bodan_head_bg);
                construct_head.error(context.getResources().getDrawable(R.drawable.bodan_head_bg));
                construct_head.transform(new GlideCircleTransform(context));
                construct_head.into(id_image_head);

            }


            // Only matters while entity is null, because the loads below use entity's cover
            // directly whenever entity exists. Without an entity, a missing or empty cover extra
            // becomes "".
            if (TextUtils.isEmpty(image_cover_url)) {
                if (entity == null) {
                    image_cover_url = "";
                } else {
                    image_cover_url = entity.getCover();
                }
            }

            // Flag "1" shows the bundled drawable as both background and cover instead of any URL.
            // The background copy is center-cropped and blurred with radius 14 and sampling 3.
            if (TextUtils.equals(entryType, "1")) {//喜欢
                DrawableTypeRequest<Integer> construct = Glide.with(context).load(R.drawable.bodan_xihuan);
                // The background loads without animation, while the cover below cross-fades in
                // over its placeholder.
                construct.dontAnimate();
                construct.centerCrop();
                construct.bitmapTransform(new BlurTransformation(context, 14, 3));
                construct.into(image_bg);

                DrawableTypeRequest<Integer> coverRequest = Glide.with(context).load(R.drawable.bodan_xihuan);
                coverRequest.crossFade();
                coverRequest.placeholder(R.drawable.bodan_fengmian_defalt);
                coverRequest.error(context.getResources().getDrawable(R.drawable.bodan_fengmian_defalt));
                coverRequest.into(id_image_cover);

            } else {//取图片
                // Both loads prefer entity's cover; without an entity they use the Intent URL
                // prepared above.
                DrawableTypeRequest<String> construct = Glide.with(context).load(entity == null ? image_cover_url : entity.getCover());
                construct.dontAnimate();
                construct.centerCrop();
                construct.bitmapTransform(new BlurTransformation(context, 14, 3));
                construct.into(image_bg);

                DrawableTypeRequest<String> coverRequest = Glide.with(context).load(entity != null ? entity.getCover() : image_cover_url);
                coverRequest.crossFade();
                coverRequest.placeholder(R.drawable.bodan_fengmian_defalt);
                coverRequest.error(context.getResources().getDrawable(R.drawable.bodan_fengmian_defalt));
                coverRequest.into(id_image_cover);

            }
            // Play count comes from entity's clicks, turned into a string, when entity exists,
            // otherwise from the "TV_BOFANG_NUMBER" extra. Both pass through Utils.getPlayTimes,
            // and a missing extra gives an empty label.
            id_tv_bofang.setText(entity == null ? (tv_bofang_num != null ? Utils.getPlayTimes(tv_bofang_num) : "") : Utils.getPlayTimes("" + entity.getClicks()));
            // Description likewise prefers entity and falls back to the "description" extra.
            id_tv_description.setText(entity == null ? description : entity.getDescription());


            // In "descover" the name follows entity's author when it is available; elsewhere it is
            // always the "tv_name" extra.
            if (TextUtils.equals("descover", type)) {
                //发现列表
                //作者 从接口抓取
                id_name.setText(entity != null ? entity.getAuthor() : tv_name);
            } else {
                id_name.setText(tv_name);
            }
            //标签
            if (entity == null) {
                //标签来自 Intent
                if (tags != null && tags.size() > 0) {
                    // Only the first four tags are shown. Unused slots become INVISIBLE rather
                    // than GONE, so the row keeps its width; for example 2 tags fill slots one and
                    // two and blank slots three and four.
                    if (tags.size() >= 4) {


                        id_tv_tag_one.setText(tags.get(0).getName());
                        id_tv_tag_two.setText(tags.get(1).getName());
                        id_tv_tag_three.setText(tags.get(2).getName());
                        id_tv_tag_four.setText(tags.get(3).getName());

                        id_tv_tag_one.setVisibility(View.VISIBLE);
                        id_tv_tag_two.setVisibility(View.VISIBLE);
                        id_tv_tag_three.setVisibility(View.VISIBLE);
                        id_tv_tag_four.setVisibility(View.VISIBLE);
                    } else if (tags.size() == 1) {
                        id_tv_tag_one.setText(tags.get(0).getName());

                        id_tv_tag_one.setVisibility(View.VISIBLE);
                        id_tv_tag_two.setVisibility(View.INVISIBLE);
                        id_tv_tag_three.setVisibility(View.INVISIBLE);
                        id_tv_tag_four.setVisibility(View.INVISIBLE);
                    } else if (tags.size() == 2) {
                        id_tv_tag_one.setText(tags.get(0).getName());
                        id_tv_tag_two.setText(tags.get(1).getName());

                        id_tv_tag_one.setVisibility(View.VISIBLE);
                        id_tv_tag_two.setVisibility(View.VISIBLE);
                        id_tv_tag_three.setVisibility(View.INVISIBLE);
                        id_tv_tag_four.setVisibility(View.INVISIBLE);
                    } else if (tags.size() == 3) {
                        id_tv_tag_one.setText(tags.get(0).getName());
                        id_tv_tag_two.setText(tags.get(1).getName());
                        id_tv_tag_three.setText(tags.get(2).getName());

                        id_tv_tag_one.setVisibility(View.VISIBLE);
                        id_tv_tag_two.setVisibility(View.VISIBLE);
                        id_tv_tag_three.setVisibility(View.VISIBLE);
                        id_tv_tag_four.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // With no tags, the whole tag row is hidden instead of the individual slots.
                    id_tag_ll.setVisibility(View.INVISIBLE);
                }
            } else {
                //发现列表
                String canshu = entity.getTags();
                // Here tags arrive as one comma-separated string. For example "a,b,c" fills three
                // slots and hides the fourth, while "a,b,c,d,e" shows only the first four.
                if (!TextUtils.isEmpty(canshu)) {
                    id_tag_ll.setVisibility(View.VISIBLE);
                    if (canshu.contains(",")) {
                        String[] aa = canshu.split(",");
                        int len = aa.length;
                        if (len >= 4) {
                            id_tv_tag_one.setText(aa[0]);

                            id_tv_tag_two.setText(aa[1]);

                            id_tv_tag_three.setText(aa[2]);

                            id_tv_tag_four.setText(aa[3]);


                            id_tv_tag_one.setVisibility(View.VISIBLE);
                            id_tv_tag_two.setVisibility(View.VISIBLE);
                            id_tv_tag_three.setVisibility(View.VISIBLE);
                            id_tv_tag_four.setVisibility(View.VISIBLE);

                        } else if (len <= 1) {
                            // Reached because split drops trailing empty strings: "a," yields one
                            // element and "," yields none. With none, slot one is blanked and
                            // hidden while the row itself stays visible.
                            id_tv_tag_one.setText(len == 1 ? aa[0] : "");

                            id_tv_tag_one.setVisibility(len == 1 ? View.VISIBLE : View.INVISIBLE);
                            id_tv_tag_two.setVisibility(View.INVISIBLE);
                            id_tv_tag_three.setVisibility(View.INVISIBLE);
                            id_tv_tag_four.setVisibility(View.INVISIBLE);

                        } else if (len == 2) {
                            id_tv_tag_one.setText(aa[0]);

                            id_tv_tag_two.setText(aa[1]);

                            id_tv_tag_one.setVisibility(View.VISIBLE);
                            id_tv_tag_two.setVisibility(View.VISIBLE);
                            id_tv_tag_three.setVisibility(View.INVISIBLE);
                            id_tv_tag_four.setVisibility(View.INVISIBLE);

                        } else if (len == 3) {
                            id_tv_tag_one.setText(aa[0]);

                            id_tv_tag_two.setText(aa[1]);

                            id_tv_tag_three.setText(aa[2]);


                            id_tv_tag_one.setVisibility(View.VISIBLE);
                            id_tv_tag_two.setVisibility(View.VISIBLE);
                            id_tv_tag_three.setVisibility(View.VISIBLE);
                            id_tv_tag_four.setVisibility(View.INVISIBLE);
                        }


                    } else {
                        //标签 ：唯一显示
                        id_tv_tag_one.setText(canshu);

                        // A value without a comma is shown whole in slot one.
                        id_tv_tag_one.setVisibility(View.VISIBLE);
                        id_tv_tag_two.setVisibility(View.INVISIBLE);
                        id_tv_tag_three.setVisibility(View.INVISIBLE);
                        id_tv_tag_four.setVisibility(View.INVISIBLE);


                    }
                } else {
                    // An empty or null tag string hides the whole tag row, as the Intent branch
                    // does.
                    id_tag_ll.setVisibility(View.INVISIBLE);
                }
            }


        }
    }

    /**
     * Set from the "coming_type" extra in the constructor; declared here beside EmptyHolder, which
     * is the only code that reads it.
     */
    private final String coming_type_organizationcenter;

    public class EmptyHolder extends RecyclerView.ViewHolder {
        private final AspectRatioEmptyCardView id_asp_rl;
        private final LinearLayout id_ll_empty_bottom;
        private final LinearLayout id_org_no_result_ll;

        /**
         * Placeholder bound only at position 1 when the list is empty and the device is connected.
         */
        public EmptyHolder(View itemView) {
            super(itemView);
            // Passes the inflated row to AutoUtils for sizing before child views are looked up, as
            // NoNetHolder and VideoViewHolder also do.
            AutoUtils.auto(itemView);
            id_asp_rl = (AspectRatioEmptyCardView) itemView.findViewById(R.id.id_asp_rl);
            id_ll_empty_bottom = (LinearLayout) itemView.findViewById(R.id.id_ll_empty_bottom);
            id_org_no_result_ll = (LinearLayout) itemView.findViewById(R.id.id_org_no_result_ll);
        }

        public void update(int position) {
            // An empty value shows the default empty card and bottom bar. The exact value
            // "organizationcenteractivity" swaps them for the organization no-result view. Any
            // other value changes no visibility, so the layout's own defaults remain.
            if (TextUtils.isEmpty(coming_type_organizationcenter)) {
                id_asp_rl.setVisibility(View.VISIBLE);
                id_ll_empty_bottom.setVisibility(View.VISIBLE);
                id_org_no_result_ll.setVisibility(View.GONE);
            } else if (TextUtils.equals(coming_type_organizationcenter, "organizationcenteractivity")) {
                //来自机构中心 当前播单为空
                id_asp_rl.setVisibility(View.GONE);
                id_ll_empty_bottom.setVisibility(View.GONE);
                id_org_no_result_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Placeholder bound only at position 1 when the list is empty and the device is offline at
     * bind time.
     */
    public class NoNetHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout category_retry_view;

        public NoNetHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            category_retry_view = (RelativeLayout) itemView.findViewById(R.id.category_retry_view);
        }

        public void update(int position) {
            // Tapping the retry view asks the listener to reload through onRestDataClick. The
            // listener is dereferenced here without a null check, so setClick must run before this
            // row can be tapped.
            category_retry_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onRestDataClick();
                }
            });
        }
    }

    /**
     * Row for one video, showing its title, category, length and cover, with click and, outside
     * "descover", long-press handling.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image_bg;
        private final TextView id_tv_category;
        private final TextView id_tv_length;
        private final VideoPlayBottomRelativeLayout videoPlayBottomRelativeLayout;

        private FrameLayout videoLayout;
        private RelativeLayout showView;

        private TextView id_tv_title;
        private int position;

        public VideoViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            videoLayout = (FrameLayout) itemView.findViewById(R.id.layout_video);
            showView = (RelativeLayout) itemView.findViewById(R.id.showview);


            videoPlayBottomRelativeLayout = (VideoPlayBottomRelativeLayout) itemView.findViewById(R.id.id_rl_bottom);

            image_bg = (ImageView) itemView.findViewById(R.id.image_bg);

            id_tv_title = (TextView) itemView.findViewById(R.id.id_tv_title);
            id_tv_category = (TextView) itemView.findViewById(R.id.id_tv_category);
            id_tv_length = (TextView) itemView.findViewById(R.id.id_tv_length);

        }

        public void update(final int position) {
            this.position = position;
            // Adapter position 1 maps to list index 0 because the header occupies position 0; for
            // example position 3 binds list item 2.
            id_tv_title.setText(list.get(position - 1).getVideoTitle());

            id_tv_category.setText(list.get(position - 1).getCategory());
            id_tv_length.setText(list.get(position - 1).getVideoLength());
            // The cover loads with Glide's defaults, without the placeholder, blur or crop used in
            // the header.
            Glide.with(context).load(list.get(position - 1).getCover())
                    .into(image_bg);

            // Listeners are reassigned on every bind so they capture this bind's position. The
            // adapter position (list index plus one) is passed to the listener, not the list
            // index.
            showView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing when no listener has been set.
                    if (null != click) {
                        Map<String, Object> statistical = new HashMap<>();

                        statistical.put("description", "播单-" + list.get(position - 1).getVideoTitle());

                        click.onclick(showView, position);
                    }
                }
            });

            // Only outside "descover" do rows get a long-press listener. Returning true consumes
            // the event, so no click fires after a long press, and the listener must already be
            // set.
            if (!TextUtils.equals("descover", type)) {
                // 非发现列表支持长按

                showView.setOnLongClickListener(new View.OnLongClickListener() {


                    @Override
                    public boolean onLongClick(View v) {
                        click.onLongClick(position);
                        return true;
                    }
                });

            }
        }
    }

    /**
     * Callbacks the host implements. onclick and onLongClick receive adapter positions counted
     * with the header at 0, and onRestDataClick is the retry from the no-network row.
     */
    public interface onClick {

        /**
         * 点击
         *
         * @param view
         * @param position
         */
        void onclick(RelativeLayout view, int position);

        /**
         * 重置
         */
        void onRestDataClick();

        /***
         * 长按
         *
         */
        void onLongClick(int position);
    }

    /**
     * The listener is read inside each handler when it fires, so setting or replacing it after
     * rows are bound still takes effect.
     */
    public void setClick(onClick click) {
        this.click = click;
    }
}
