/*
 * Shows article search results in two row layouts chosen per item: a three-image row when the
 * item's image-show type is "three" and a single-image row otherwise. getItemViewType maps the
 * type string to 9 or 10, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder passes the position to that holder's update, which reads the item straight from
 * the shared list. Both holders render a highlighted HTML title, a publisher name stripped to
 * plain text by Html2Text, an optional coloured tag and Glide-loaded covers. Article id, trace
 * info and scene id are kept as view tags.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.search.entity.ArticleBean;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.aspect.AspectRatioDivImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.regex.Pattern;

public class ArticalSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = ArticalSearchAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference from the constructor and indexed directly by every bind.
     */
    private List<ArticleBean> channeltablist;
    public String mword;
    public void SetWord(String word ){

        mword = word;
    }

    public ArticalSearchAdapter(Context contexts, List<ArticleBean> list) {

        context = contexts;
        channeltablist = list;

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getItemViewType and the binds are never asked for a
        // position.
        if (channeltablist != null && channeltablist.size() > 0) {

            return channeltablist.size();

        }
        return 0;
    }


    /**
     * Type string and view-type code for the three-image layout: "three" maps to 9.
     */
    public String THREE = "three";
    public int HERBAGE_COLLECTION_INT = 9;//三个图片


    /**
     * Type string and view-type code for the single-image layout: "one" maps to 10, which is also
     * the fallback for every other value.
     */
    public String ONE = "one";
    public int HERBAGE_COLLECTIONTWO_INT = 10;//一个图片

    @Override
    public int getItemViewType(int position) {
        // Only "three" selects 9. Null, empty, "one" or any other string such as "two" gives 10.
        if (!TextUtils.isEmpty(channeltablist.get(position).getArticleImgShowType())) {
            if (channeltablist.get(position).getArticleImgShowType().equals(THREE)) {
                return HERBAGE_COLLECTION_INT;
            } else if (channeltablist.get(position).getArticleImgShowType().equals(ONE)) {
                return HERBAGE_COLLECTIONTWO_INT;
            } else {
                return HERBAGE_COLLECTIONTWO_INT;
            }
        } else {
            return HERBAGE_COLLECTIONTWO_INT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder class, fixed by onCreateViewHolder from the view type, decides which update
        // runs.
        if (holder instanceof Herbage_Collection_ViewHolder) {
            ((Herbage_Collection_ViewHolder) holder).update(position);
        } else if (holder instanceof Herbage_CollectionTwo_ViewHolder) {
            ((Herbage_CollectionTwo_ViewHolder) holder).update(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType returns only 9 or 10, so one of these branches always matches for this
        // adapter's own types. Tagging the row with its holder lets code that has only the view
        // get the holder back.
        if (viewType == HERBAGE_COLLECTION_INT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comprehensive_multiple_graphs, parent, false);
            RecyclerView.ViewHolder viewHolder = new Herbage_Collection_ViewHolder(view);
            view.setTag(viewHolder);

            return (Herbage_Collection_ViewHolder) viewHolder;
        } else if (viewType == HERBAGE_COLLECTIONTWO_INT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comprehensive_angle_picture, parent, false);
            RecyclerView.ViewHolder viewHolder = new Herbage_CollectionTwo_ViewHolder(view);
            view.setTag(viewHolder);
            return (Herbage_CollectionTwo_ViewHolder) viewHolder;
        }

        return null;
    }


    public class Herbage_Collection_ViewHolder extends RecyclerView.ViewHolder {
        private AspectRatioDivImageView mHCimgone;//第一张图片
        private AspectRatioDivImageView mHCimgtwo;//第二张图片
        private AspectRatioDivImageView mHCimgthree;//第三张图片
        private TextView herbage_collection_title_TvId;//标题
        private TextView herbage_collection_type_TvId;//类型标签
        private TextView herbage_conection_subtitle_TvId;//副标题-谁发布的
        private TextView herbage_conection_time_TvId;//发布时间-（如：3小时前发布）
        private RelativeLayout tab_herbagecollection_llid;//详情
        private TextView id_airtcle_tv;
        private TextView id_airtcle_trans_tv;
        private TextView id_airtcle_scene_title;

        public Herbage_Collection_ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Applies autolayout's screen scaling to the inflated row before its views are looked
            // up.
            AutoUtils.auto(itemView);
            this.mHCimgone = (AspectRatioDivImageView) itemView.findViewById(R.id.hcimgone);
            this.mHCimgtwo = itemView.findViewById(R.id.hcimgtwo);
            this.mHCimgthree = itemView.findViewById(R.id.hcimgthree);
            this.herbage_collection_title_TvId = itemView.findViewById(R.id.herbage_collection_title_tvid);//标题
            this.herbage_collection_type_TvId = itemView.findViewById(R.id.herbage_collection_type_tvid);//类型
            this.herbage_conection_subtitle_TvId = itemView.findViewById(R.id.herbage_conection_subtitle_tvid);//谁发布的
            this.tab_herbagecollection_llid = itemView.findViewById(R.id.tab_herbagecollection_llid);
            this.id_airtcle_tv  = itemView.findViewById(R.id.id_airtcle_tv);
            this.id_airtcle_trans_tv  = itemView.findViewById(R.id.id_airtcle_trans_tv);
            this.id_airtcle_scene_title  = itemView.findViewById(R.id.id_airtcle_scene_title);
        }


        public void update(final int position) {
            // Article id and trace info are stored as strings, so a null becomes "null". The scene
            // id is stored as returned.
            id_airtcle_tv.setTag(""+ channeltablist.get(position).getArticleId());
            id_airtcle_trans_tv.setTag(""+ channeltablist.get(position).getTranceInfo());
            id_airtcle_scene_title.setTag(channeltablist.get(position).getSceneId());
            //设置三张图片，如果没有数据，则默认占位
            if (channeltablist.get(position).getCoverList() != null && channeltablist.get(position).getCoverList().size() >= 3) {

                // Each of the first three covers goes into its own view, rounded through
                // GlideRoundTransform(context, 5), with the default background as placeholder and
                // error. Covers past the third are ignored.
                DrawableTypeRequest<String> builder = Glide.with(context)
                        .load(channeltablist.get(position).getCoverList().get(0));
                builder.crossFade();
                builder.placeholder(R.drawable.default_stand_bg);
                builder.error(R.drawable.default_stand_bg);
                builder.transform(new GlideRoundTransform(context, 5));
                builder.into(mHCimgone);

                DrawableTypeRequest<String> buildertwo = Glide.with(context)
                        .load(channeltablist.get(position).getCoverList().get(1));
                buildertwo.crossFade();
                buildertwo.placeholder(R.drawable.default_stand_bg);
                buildertwo.error(R.drawable.default_stand_bg);
                buildertwo.transform(new GlideRoundTransform(context, 5));
                buildertwo.into(mHCimgtwo);

                DrawableTypeRequest<String> builderthree = Glide.with(context)
                        .load(channeltablist.get(position).getCoverList().get(2));
                builderthree.crossFade();
                builderthree.placeholder(R.drawable.default_stand_bg);
                builderthree.error(R.drawable.default_stand_bg);
                builderthree.transform(new GlideRoundTransform(context, 5));
                builderthree.into(mHCimgthree);


            } else {
                // With fewer than three covers, for example two, all three slots are blanked.
                // Glide.clear cancels any pending load from a recycled row so it cannot overwrite
                // the default image set next.
                Glide.clear(mHCimgone);
                Glide.clear(mHCimgtwo);
                Glide.clear(mHCimgthree);
                mHCimgone.setImageResource(R.drawable.default_stand_bg);
                mHCimgtwo.setImageResource(R.drawable.default_stand_bg);
                mHCimgthree.setImageResource(R.drawable.default_stand_bg);
            }
            if (!TextUtils.isEmpty(channeltablist.get(position).getTitle())) //标题
            {

                String data= channeltablist.get(position).getTitle();
                // Rewrites the server's closing tag to a plain "</font>" so Html.fromHtml renders
                // the highlight colour.
                data = data.replaceAll("</font color='#638FF8'>","</font>");
                herbage_collection_title_TvId.setText(Html.fromHtml(data));
            } else {
                herbage_collection_title_TvId.setText("");
            }

            if (channeltablist.get(position).getPublishUser() != null) {
                // The publisher name is stripped of tags rather than rendered, so any markup in it
                // shows as plain text. A null name gives an empty string through Html2Text.
                String data = Html2Text(channeltablist.get(position).getPublishUser().getName());
                herbage_conection_subtitle_TvId.setText(data);
            } else {
                herbage_conection_subtitle_TvId.setText("");
            }
            // The tag shows only when both its text and colour are present. The colour must be a
            // string Color.parseColor accepts, such as "#FF0000", and the background must be a
            // GradientDrawable for the cast. Its 1-pixel stroke and the text take that colour.
            if (!TextUtils.isEmpty(channeltablist.get(position).getArticleTag()) && !TextUtils.isEmpty(channeltablist.get(position).getTagColor())) {
                herbage_collection_type_TvId.setVisibility(View.VISIBLE);
                GradientDrawable myGrad = (GradientDrawable) herbage_collection_type_TvId.getBackground();
                myGrad.setStroke(1, Color.parseColor(channeltablist.get(position).getTagColor()));
                herbage_collection_type_TvId.setTextColor(Color.parseColor(channeltablist.get(position).getTagColor()));
                herbage_collection_type_TvId.setText(channeltablist.get(position).getArticleTag());
            } else {
                herbage_collection_type_TvId.setVisibility(View.GONE);
            }

            tab_herbagecollection_llid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    public class Herbage_CollectionTwo_ViewHolder extends RecyclerView.ViewHolder {
        private AspectRatioDivImageView only_ondimgid;//一张图片
        private TextView herbage_collection_title_TvId;//标题
        private TextView herbage_collection_type_TvId;//类型标签
        private TextView herbage_conection_subtitle_TvId;//副标题-谁发布的
        private TextView herbage_conection_time_TvId;//发布时间-（如：3小时前发布）
        private View view;
        private TextView id_airtcle_tv;
        private TextView id_airtcle_trans_tv;
        private TextView id_airtcle_scene_title;

        public Herbage_CollectionTwo_ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            AutoUtils.auto(itemView);
            this.only_ondimgid = (AspectRatioDivImageView) itemView.findViewById(R.id.only_ondimgid);
            this.herbage_collection_title_TvId = itemView.findViewById(R.id.herbage_collection_title_tvid);//标题
            this.herbage_collection_type_TvId = itemView.findViewById(R.id.herbage_collection_type_tvid);//类型
            this.herbage_conection_subtitle_TvId = itemView.findViewById(R.id.herbage_conection_subtitle_tvid);//谁发布的
            this.id_airtcle_tv  = itemView.findViewById(R.id.id_airtcle_tv);
            this.id_airtcle_trans_tv  = itemView.findViewById(R.id.id_airtcle_trans_tv);
            this.id_airtcle_scene_title  = itemView.findViewById(R.id.id_airtcle_scene_title);
        }

        /**
         * Binds like the three-image update, but with one cover and no rounding transform.
         */
        public void update(final int position) {
            id_airtcle_tv.setTag(""+ channeltablist.get(position).getArticleId());
            // Trace info is tagged as its raw value here, unlike the string form used in the
            // three-image row.
            id_airtcle_trans_tv.setTag(channeltablist.get(position).getTranceInfo());
            id_airtcle_scene_title.setTag(channeltablist.get(position).getSceneId());
            //默认一张图片显示
            if (channeltablist.get(position).getCoverList() != null && channeltablist.get(position).getCoverList().size() >= 1) {

                // Only the first cover is shown. A null or empty list takes the clear-and-default
                // path so a recycled image does not remain.
                DrawableTypeRequest<String> builder = Glide.with(context)
                        .load(channeltablist.get(position).getCoverList().get(0));//绑定数据(第一张封面图片)
                builder.crossFade();
                builder.placeholder(R.drawable.default_stand_bg);
                builder.error(R.drawable.default_stand_bg);
                builder.into(only_ondimgid);
            } else {
                Glide.clear(only_ondimgid);
                only_ondimgid.setImageResource(R.drawable.default_stand_bg);
            }
            if (!TextUtils.isEmpty(channeltablist.get(position).getTitle())) //标题
            {
                String data= channeltablist.get(position).getTitle();
                data = data.replaceAll("</font color='#638FF8'>","</font>");
                herbage_collection_title_TvId.setText(Html.fromHtml(data));
            } else {
                herbage_collection_title_TvId.setText("");
            }

            if (channeltablist.get(position).getPublishUser() != null) {//谁发布的
                String data = Html2Text(channeltablist.get(position).getPublishUser().getName());
                herbage_conection_subtitle_TvId.setText(data);
            } else {
                herbage_conection_subtitle_TvId.setText("");
            }

            // Same rule as the three-image row: both tag text and colour are needed, and the
            // background must be a GradientDrawable.
            if (!TextUtils.isEmpty(channeltablist.get(position).getArticleTag()) && !TextUtils.isEmpty(channeltablist.get(position).getTagColor())) {
                herbage_collection_type_TvId.setVisibility(View.VISIBLE);
                GradientDrawable myGrad = (GradientDrawable) herbage_collection_type_TvId.getBackground();
                myGrad.setStroke(1, Color.parseColor(channeltablist.get(position).getTagColor()));
                herbage_collection_type_TvId.setTextColor(Color.parseColor(channeltablist.get(position).getTagColor()));
                herbage_collection_type_TvId.setText(channeltablist.get(position).getArticleTag());
            } else {
                herbage_collection_type_TvId.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Strips markup in three passes: whole script blocks with their content, then whole style
     * blocks, then any remaining tag. It then removes double spaces, newlines and tabs and trims.
     * For example "<b>Ann</b>  Lee" becomes "AnnLee", because the two spaces are removed. Any
     * exception, including the one a null input causes in Pattern.matcher, yields an empty string.
     */
    public static String Html2Text(String inputString) {
        String htmlStr = inputString; // 含html标签的字符串
        String textStr = "";
        java.util.regex.Pattern p_script;
        java.util.regex.Matcher m_script;
        java.util.regex.Pattern p_style;
        java.util.regex.Matcher m_style;
        java.util.regex.Pattern p_html;
        java.util.regex.Matcher m_html;
        try {
            // The lazy [\s\S]*? stops at the first closing tag. With two script blocks, each is
            // removed on its own and the text between them is kept.
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; //定义script的正则表达式
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; //定义style的正则表达式
            // Matches any run from "<" to the next ">", so a lone "<" followed later by ">" in
            // plain text is also removed.
            String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式
            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll(""); //过滤script标签

            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            m_style = p_style.matcher(htmlStr);
            htmlStr = m_style.replaceAll(""); //过滤style标签

            p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            m_html = p_html.matcher(htmlStr);
            htmlStr = m_html.replaceAll(""); //过滤html标签

            // Only pairs of spaces are removed: three spaces leave one, and a single space between
            // words stays.
            textStr = htmlStr.replace("  ", "").replace("\n", "").replace("\t", "");
            textStr = textStr.trim();
        } catch (Exception e) {
            textStr = "";
        }
        return textStr;//返回文本字符串
    }

    private ShareOnClickListener shareOnClickListener;//分享点击监听

    /**
     * 绘制View为位图
     *
     * @param v
     * @return
     */
    private static Bitmap convertViewToBitmap(View v) {
        // Measures with UNSPECIFIED in both directions so the view takes its natural size, then
        // lays it out at that size. It returns the drawing cache, which stays null if that size is
        // zero.
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * 绘制带样式视图
     */
    private void setTextStyle(String time, Drawable drawable, TextView textView) {
        // Three leading spaces reserve a slot for the icon, and the ImageSpan covers only the
        // first one. For example, "   3h" shows the icon, two spaces, then "3h".
        SpannableString ss = new SpannableString("   " + time);
        //添加Icon图片
        if (drawable != null) {
            ImageSpan span = new ImageSpan(drawable);
            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(ss);

    }


    /**
     * Callback taking an int position or index, stored by setShareOnClickListener.
     */
    public interface ShareOnClickListener {
        void shareOnClick(int i);
    }

    public void setShareOnClickListener(ShareOnClickListener shareOnClickListener) {
        this.shareOnClickListener = shareOnClickListener;
    }
}
