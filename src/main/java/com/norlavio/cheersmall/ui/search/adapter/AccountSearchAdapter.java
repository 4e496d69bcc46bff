/*
 * Shows account search results as rows with a name, description, avatar and follow button, and
 * lets the user follow or unfollow from the row. onCreateViewHolder inflates each row and
 * NotifyViewHolder finds its views once. onBindViewHolder fills them from the list given to the
 * constructor and attaches the click handlers. The keyword from SetWord is read only when a row is
 * clicked, so it should be set before rows can be tapped. A successful follow request writes the
 * new attention flag into the item and calls notifyDataSetChanged, so the next bind redraws the
 * button from that flag.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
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
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.PublicBaseResult;
import com.norlavio.cheersmall.ui.search.entity.AccountDataInfo;
import com.norlavio.cheersmall.ui.search.view.KeywordUtil;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

public class AccountSearchAdapter extends RecyclerView.Adapter<AccountSearchAdapter.NotifyViewHolder> {
    private final String    TAG = AccountSearchAdapter.class.getSimpleName();
    private Context         context;
    /**
     * Held by reference from the constructor, so the caller's later changes show after a notify
     * call; follow results also write into these items.
     */
    private List<AccountDataInfo.DataBean.AccountInfo>dataLists;

    /**
     * Current search keyword. Row clicks send it joined with the account id as "word-id" to
     * Utils.reqesutReportAgent.
     */
    public String mword;
    public void SetWord(String word ){

        mword = word;
    }
    public AccountSearchAdapter(Context context , List<AccountDataInfo.DataBean.AccountInfo> dataLists){
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any results arrive.
        if (dataLists != null && dataLists.size() > 0){
            return dataLists.size();
        }
        return 0;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(NotifyViewHolder holder, int pos) {
        final AccountDataInfo.DataBean.AccountInfo pointDetail = dataLists.get(pos);
        if (holder == null || pointDetail == null) {
            return;
        }
        if (!TextUtils.isEmpty(pointDetail.getName())) { //用户名字
            String name =pointDetail.getName();
            // With a highlight array, the plain name is set first and then replaced by a coloured
            // span. With no array at all, the name is treated as HTML instead.
            if(pointDetail.getHighLightWord()!=null) {
                String[] mhighLietWord =pointDetail.getHighLightWord() ;
                if(mhighLietWord.length>0){
                    holder.userName.setText(name);
                    // Each time any word is found in the name, the span is rebuilt from the whole
                    // array, not just that word. If no word matches, the plain name set above
                    // stays.
                    for(int i=0;i<mhighLietWord.length;i++){
                        if(name.contains(mhighLietWord[i])){
                            SpannableString spannableString = KeywordUtil.matcherSearchTitle(Color.parseColor("#638FF8"), name, mhighLietWord);
                            holder.userName.setText(spannableString);
                        }
                    }
                }else{
                    holder.userName.setText(pointDetail.getName());
                }
            }else{
                // The name may carry a closing tag written as "</font color='#638FF8'>". It is
                // rewritten to a plain "</font>" before Html.fromHtml so the markup parses.
                name = name.replaceAll("</font color='#638FF8'>","</font>");
                holder.userName.setText(Html.fromHtml(name));
            }
        }
        // Captured once per bind, and the click handler branches on this copy. It is refreshed
        // only when notifyDataSetChanged rebinds the row after a successful request.
        final int follow = pointDetail.getAttentionPublish();//关注状态
        holder.followerCntTv.setTag(TextUtils.isEmpty(String.valueOf(dataLists.get(pos).getId())) ? "": String.valueOf(dataLists.get(pos).getId()));
        holder.followerCntTv.setText(dataLists.get(pos).getDescription());
        // Any positive attention value counts as followed. Zero or a negative value shows the
        // follow style.
        if(follow>0){
            holder.followtv.setText("已关注");
            holder.followtv.setBackgroundResource(R.drawable.bg_search_unattention);
            holder.followtv.setTextColor(holder.followtv.getResources().getColor(R.color.color_638ff8));
        }else{
            holder.followtv.setText("关注");
            holder.followtv.setBackgroundResource(R.drawable.bg_search_account);
            holder.followtv.setTextColor(holder.followtv.getResources().getColor(R.color.white_color));
        }

        String userHead = pointDetail.getAvatar();
        if (!TextUtils.isEmpty(userHead)) { //用户头像
            // A non-empty avatar URL loads the user's picture.
            DrawableTypeRequest<String> builder = Glide.with(context)
                    .load(userHead);
            builder.crossFade();
            builder.placeholder(R.drawable.head_default_two);
            builder.error(R.drawable.head_default_two);
            builder.transform(new GlideCircleTransform(context));
            builder.into(holder.userHeadImg);
        } else {
            // With no avatar, the request still goes through Glide with the default head as
            // placeholder and error image. This replaces whatever a recycled row showed, but no
            // circle transform is applied.
            DrawableTypeRequest<String> emptyBuilder = Glide.with(context)
                    .load(userHead);
            emptyBuilder.placeholder(R.drawable.head_default_two);
            emptyBuilder.error(R.drawable.head_default_two);
            emptyBuilder.into(holder.userHeadImg);
        }
        // Row taps only send a report event; they open nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.reqesutReportAgent(context,"searchlist_author_list_click",mword+"-"+String.valueOf(pointDetail.getId()));
            }
        });
        holder.followImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead of making a request. The cast needs
                // the adapter to be built with an Activity context.
                if (!Utils.isLogined(context)) {
                    LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    return;
                }
                // Followed rows send an unfollow request (false), other rows a follow request
                // (true), each with the account id as a string.
                if(follow>0){
                    ParamsApi.requestattentionUser(false,String.valueOf(pointDetail.getId())).enqueue(new ResponseCallback<PublicBaseResult>() {
                        @Override
                        public void onRequestFailure(String code, String message) {
                            // On failure, an offline device gets a network message and any other
                            // case a service message. The flag and button stay unchanged.
                            if (!NetUtils.isNetworkConnected()){
                                ToastUtils.showToast(holder.followtv, "网络异常!");
                            }else{
                                ToastUtils.showToast(holder.followtv, "服务异常,稍后再试");
                            }
                        }

                        @Override
                        public void onRequestSuccess(PublicBaseResult result, String mResponse) {
                            if(result != null && result.getData() != null){
                                // Only a result of 1 counts as success. Any other value leaves the
                                // flag as it was and shows no toast.
                                if(result.getData().getResult() == 1){//成功--》刷新
                                    pointDetail.setAttentionPublish(0);//取消关注
                                    // Rebinds every row, which re-reads the flag and re-captures
                                    // follow for the next click.
                                    notifyDataSetChanged();
                                    ToastUtils.showToast(holder.followtv, "取消关注成功!");
                                }
                            }
                        }
                    });
                }else{
                    ParamsApi.requestattentionUser(true,String.valueOf(pointDetail.getId())).enqueue(new ResponseCallback<PublicBaseResult>() {
                        @Override
                        public void onRequestFailure(String code, String message) {
                            if (!NetUtils.isNetworkConnected()){
                                ToastUtils.showToast(holder.followtv, "网络异常!");
                            }else{
                                ToastUtils.showToast(holder.followtv, "服务异常,稍后再试");
                            }
                        }

                        @Override
                        public void onRequestSuccess(PublicBaseResult result, String mResponse) {
                            LogUtil2.logWarn("关注结果=="+mResponse);
                            if(result != null && result.getData() != null){
                                if(result.getData().getResult() == 1){//成功--》刷新
                                    pointDetail.setAttentionPublish(1);//关注
                                    notifyDataSetChanged();
                                    ToastUtils.showToast(holder.followtv, "关注成功!");
                                }
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_search_item_layout,
                parent,
                false);
        return new NotifyViewHolder(view);
    }

    /**
     * Caches the row's view lookups so binding does no findViewById calls.
     */
    class NotifyViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout followImgLayout;
        RelativeLayout followSumLayout;
        private ImageView userHeadImg;      //头像
        private TextView userName;          //用户名
        private TextView followerCntTv;
        private TextView followtv;            //关注
        private View itemView;
        public NotifyViewHolder(View itemView) {
            super(itemView);
            this.itemView =itemView;
            followImgLayout = itemView.findViewById(R.id.follow_img_layout);
            userHeadImg = itemView.findViewById(R.id.follow_user_head_img);
            userName = itemView.findViewById(R.id.follow_user_name_tv);
            followerCntTv = itemView.findViewById(R.id.follow_follower_cnt_tv);
            followtv = itemView.findViewById(R.id.follow_tvId);


        }
    }

}
