/*
 * Lists live-stream coupons, each parsed from its coupon info string into a code, a title, a link
 * and an expiry time. The row shows the code formatted by Utils.getSplitForFour, the title, a
 * month/day date and a time. Tapping a row copies the raw code to the clipboard, shows a toast,
 * posts the link on RxBus and then calls onDismiss on the registered listener, in that order.
 * Items are appended with addNewData or replaced with refresh, and both copy into the adapter's
 * own list.
 */
package com.norlavio.cheersmall.ui.live.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.view.NoLineCllikcSpan;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoCouponBean;
import com.norlavio.cheersmall.ui.live.bean.LiveToWebViewBean;
import com.norlavio.cheersmall.utils.Base64Utils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.net.util.RxBus;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCouponRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list: addNewData appends without removing duplicates, and refresh clears
     * it and then copies.
     */
    private ArrayList<LiveInfoCouponBean.Data.CouponBean> productlist = new ArrayList<>();
    private onClick click;

    public LiveCouponRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 添加新的数据
     */
    public void addNewData(List<LiveInfoCouponBean.Data.CouponBean> list) {

        productlist.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always the default type, so every row uses item_coupon_live.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CommentViewHolder is ever created, so the cast holds.
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        viewHolder.update(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_live, parent, false);
        RecyclerView.ViewHolder viewHolder = new CommentViewHolder(view);
        view.setTag(viewHolder);
        return viewHolder;
    }

    public void refresh(List<LiveInfoCouponBean.Data.CouponBean> list) {
        productlist.clear();
        productlist.addAll(list);
        notifyDataSetChanged();
    }

    private String getBase64toString(String content) {
        // Decoding is left entirely to Base64Utils.
        String result = Base64Utils.getFromBASE64(content);
        return result;
    }

    // Makes the given range clickable without underline; the click does nothing.
    private void setClickSpan(TextView textView, String text, int start, int end, String value) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new NoLineCllikcSpan() {
            @Override
            public void onClick(View view) {
            }
        }, start, end, 33);
        textView.setText(spannableString);
        // Without LinkMovementMethod, clickable spans in a TextView receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setClick(onClick click) {
        this.click = click;
    }

    public interface onClick {
        void onDismiss();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView id_im_product;
        private final TextView id_tv_title;
        private final TextView id_tv_coupon_ma;
        private final TextView id_tv_time_one;
        private final TextView id_tv_time_two;
        private final RelativeLayout id_rl_cope_and_shop;
        private final RelativeLayout id_rl_item;

        public CommentViewHolder(View view) {
            super(view);

            AutoUtils.auto(view);
            id_im_product = (ImageView) view.findViewById(R.id.id_im_product);
            id_tv_title = (TextView) view.findViewById(R.id.id_tv_title);
            id_tv_coupon_ma = (TextView) view.findViewById(R.id.id_tv_coupon_ma);
            id_tv_time_one = (TextView) view.findViewById(R.id.id_tv_time_one);
            id_tv_time_two = (TextView) view.findViewById(R.id.id_tv_time_two);
            id_rl_cope_and_shop = (RelativeLayout) view.findViewById(R.id.id_rl_cope_and_shop);
            id_rl_item = (RelativeLayout) view.findViewById(R.id.id_rl_item);
        }

        public void update(final int position) {
            // Coupon info: "<code>_<title>$...$<url>$<time>..."
            int findex = productlist.get(position).getHyCouponInfo().indexOf("_");
            final String substring = productlist.get(position).getHyCouponInfo().substring(0, findex);
            // The formatted code is only for display; the tap copies the raw substring.
            id_tv_coupon_ma.setText(Utils.getSplitForFour(substring));

            // Everything after the first underscore, so any later underscores stay in the title
            // part.
            String string = productlist.get(position).getHyCouponInfo().substring(findex + 1, productlist.get(position).getHyCouponInfo().length());

            // Split on a literal "$" (escaped because split takes a regex). split[0] is the title,
            // split[2] the link the tap opens, and split[3] the expiry text.
            final String[] split = string.split("\\$");
            id_tv_title.setText(split[0]);
            // Expects split[3] laid out as yyyy-MM-dd HH:mm, so chars 5–6 are the month, 8–9 the
            // day and 11–15 the time, giving "MM月dd日" and "HH:mm过期". A missing part or a shorter
            // string blanks both fields, so no text remains from a recycled row.
            try {
                String s = split[3];
                id_tv_time_one.setText(s.substring(5, 7) + "月" + s.substring(8, 10) + "日");
                id_tv_time_two.setText(s.substring(11, 16) + "过期");
            } catch (Exception e) {
                e.printStackTrace();
                id_tv_time_one.setText("");
                id_tv_time_two.setText("");
            }

            id_rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // API levels above 11 use android.content.ClipboardManager with a ClipData;
                    // older ones use the android.text clipboard.
                    if (Build.VERSION.SDK_INT > 11) {
                        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip label is empty; only the raw code is copied.
                        ClipData mClipData = ClipData.newPlainText("", substring);
                        manager.setPrimaryClip(mClipData);
                    } else {
                        android.text.ClipboardManager cmbclipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmbclipboard.setText(substring);
                    }
                    ToastUtils.showToast(context.getResources().getString(R.string.cope_sucess));
                    try {
                        Map<String, String> params = new HashMap<>();
                        params.put("product_coupon", "优惠券立即购买" + split[2]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Hands the link to RxBus subscribers instead of opening anything here.
                    LiveToWebViewBean liveToWebViewBean = new LiveToWebViewBean();
                    liveToWebViewBean.setUrl(split[2]);
                    RxBus.getInstance().post(liveToWebViewBean);

                    // The listener is optional, and onDismiss runs only after the copy, the toast
                    // and the post.
                    if (click != null) {
                        click.onDismiss();
                    }
                }
            });
            // Glide center-crops the cover, shows zwt_banner while loading and on error, and
            // rounds it with GlideRoundTransform given 10.
            DrawableTypeRequest<String> request = Glide.with(context).load(productlist.get(position).getCover());
            request.centerCrop();
            request.placeholder(R.drawable.zwt_banner);
            request.error(context.getResources().getDrawable(R.drawable.zwt_banner));

            request.transform(new GlideRoundTransform(context, 10));
            request.into(id_im_product);
        }
    }

}
