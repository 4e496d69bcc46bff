/*
 * Horizontal share-and-actions panel for a video screen. Once inflated, it finds its child views
 * and routes all their clicks through one listener, which turns each click into a broadcast on the
 * DataChangeNotification singleton instead of acting itself. Share targets post a
 * ShareHroizontalEvent with a target code under one key, while the follow and favorite controls
 * post bare notifications under their own keys. setVideoData must run after inflation, because it
 * sets the icons and labels of the views found then from login state and the video's favorite and
 * follow flags. Tapping the panel's background hides it.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.ShareHroizontalEvent;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Must be inflated from a layout that contains every id looked up in onFinishInflate; if one is
 * absent, findViewById returns null and the setOnClickListener call on it throws.
 */
public class ShareHorizontalRelativeLayout extends AutoRelativeLayout implements View.OnClickListener {

    /**
     * Kept only for the login check in setVideoData.
     */
    private Context context;
    /**
     * Static, so the latest video passed to setVideoData is shared by all instances of this panel
     * rather than held per view.
     */
    private static VideoDetailResult mCurrentData;
    private LinearLayout id_wechat_horizontal_ll;
    private LinearLayout id_wechat_friends_horizontal_ll;
    private LinearLayout id_weibo_horizontal_ll;
    private LinearLayout id_qq_friends_horizontal_ll;
    private LinearLayout id_qq_zone_horizontal_ll;
    private LinearLayout id_horizontal_full_attention_ll;
    private ImageView id_attention_im;
    private ImageView id_horizontal_collectioin_im;
    private TextView id_attention_tv;
    private TextView id_horizontal_collection_tv;

    /**
     * Each constructor chains into the three-argument one, so context is stored however the view
     * is created.
     */
    public ShareHorizontalRelativeLayout(Context context) {
        this(context, null);
    }

    public ShareHorizontalRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareHorizontalRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // share target codes: 1 wechat, 2 wechat friends, 3 weibo, 4 qq friends, 5 qq zone
        switch (v.getId()){
            case R.id.id_wechat_horizontal_ll:
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.SHAREHORIZONTALRELATIVELAYOUT_SHARE_KEY,new ShareHroizontalEvent(1));
                break;
            case R.id.id_wechat_friends_horizontal_ll:
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.SHAREHORIZONTALRELATIVELAYOUT_SHARE_KEY,new ShareHroizontalEvent(2));
                break;
            case R.id.id_weibo_horizontal_ll:
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.SHAREHORIZONTALRELATIVELAYOUT_SHARE_KEY,new ShareHroizontalEvent(3));
                break;
            case R.id.id_qq_friends_horizontal_ll:
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.SHAREHORIZONTALRELATIVELAYOUT_SHARE_KEY,new ShareHroizontalEvent(4));
                break;
            case R.id.id_qq_zone_horizontal_ll:
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.SHAREHORIZONTALRELATIVELAYOUT_SHARE_KEY,new ShareHroizontalEvent(5));
                break;
            // The follow row and its icon fall through to the same notification, which carries no
            // payload.
            case R.id.id_horizontal_full_attention_ll:
            case R.id.id_attention_im:
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_VIDEO_DEITAL_NEW_FULLSCREEN_ATTION_AUTHOR_KEY);
                break;
            case R.id.id_horizontal_collectioin_im:
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_VIDEO_DEITAL_NEW_COLLECTION_KEY);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        // Called first so the inflated children are attached before findViewById looks them up.
        super.onFinishInflate();
        id_wechat_horizontal_ll = (LinearLayout) findViewById(R.id.id_wechat_horizontal_ll);
        id_wechat_friends_horizontal_ll = (LinearLayout) findViewById(R.id.id_wechat_friends_horizontal_ll);
        id_weibo_horizontal_ll = (LinearLayout) findViewById(R.id.id_weibo_horizontal_ll);
        id_qq_friends_horizontal_ll = (LinearLayout) findViewById(R.id.id_qq_friends_horizontal_ll);
        id_qq_zone_horizontal_ll = (LinearLayout) findViewById(R.id.id_qq_zone_horizontal_ll);
        id_attention_im = (ImageView) findViewById(R.id.id_attention_im);
        id_horizontal_collectioin_im = (ImageView) findViewById(R.id.id_horizontal_collectioin_im);
        id_attention_tv = (TextView) findViewById(R.id.id_attention_tv);
        id_horizontal_collection_tv = (TextView) findViewById(R.id.id_horizontal_collection_tv);
        id_horizontal_full_attention_ll = (LinearLayout) findViewById(R.id.id_horizontal_full_attention_ll);

        id_wechat_horizontal_ll.setOnClickListener(this);
        id_wechat_friends_horizontal_ll.setOnClickListener(this);
        id_weibo_horizontal_ll.setOnClickListener(this);
        id_qq_friends_horizontal_ll.setOnClickListener(this);
        id_qq_zone_horizontal_ll.setOnClickListener(this);
        id_horizontal_full_attention_ll.setOnClickListener(this);
        id_attention_im.setOnClickListener(this);
        id_horizontal_collectioin_im.setOnClickListener(this);
        // Set on the panel itself; children with their own listeners take their clicks, so only
        // taps on the rest of the panel reach this and hide it.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHorizontalRelativeLayout.this.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stores the data, then updates the favorite and follow icons and labels; the views must
     * already be found, so call this only after onFinishInflate.
     */
    public void setVideoData(VideoDetailResult currentData){
        mCurrentData= currentData;
        // Logged-out users always get the unselected icons and default labels, whatever the data
        // holds.
        if(!Utils.isLogined(context)){
            id_horizontal_collectioin_im.setImageResource(R.drawable.video_horizontalscreen_collection_icon);
            id_horizontal_collection_tv.setText("\u6536\u85cf");
            id_attention_im.setImageResource(R.drawable.video_horizontalscreen_attention_author);
            id_attention_tv.setText("\u5173\u6ce8\u4f5c\u8005");
        }else{
            // If the user is logged in but the data or its getData() is null, the views keep
            // whatever they last showed.
            if(mCurrentData!=null&&mCurrentData.getData()!=null){
                // Only flag values 0 and 1 change the favorite views; a value such as 2 matches
                // neither branch and leaves them as they were.
                if(mCurrentData.getData().getInFavoritePlaylist()==0){
                    id_horizontal_collectioin_im.setImageResource(R.drawable.video_horizontalscreen_collectioin_icon);
                    id_horizontal_collection_tv.setText("\u6536\u85cf");
                }else if(mCurrentData.getData().getInFavoritePlaylist()==1){
                    id_horizontal_collectioin_im.setImageResource(R.drawable.video_horizontalscreen_collectioin_icon_pre);
                    id_horizontal_collection_tv.setText("\u5df2\u6536\u85cf");
                }
                // With no publisher, the follow control is reset to its default, and
                // getAttentionPublish is not read.
                if(mCurrentData.getData().getPublishUser() == null){
                    id_attention_im.setImageResource(R.drawable.video_horizontalscreen_attention_author);
                    id_attention_tv.setText("\u5173\u6ce8\u4f5c\u8005");

                }else{
                    // A value of 1 selects the highlighted icon and the alternate label; a value
                    // other than 0 or 1 leaves both unchanged.
                    if(mCurrentData.getData().getAttentionPublish()== 1){
                        id_attention_im.setImageResource(R.drawable.video_horizontalscreen_attention_author_pre);
                        id_attention_tv.setText("\u53d6\u6d88\u5173\u6ce8");
                    }else if(mCurrentData.getData().getAttentionPublish()== 0){
                        id_attention_im.setImageResource(R.drawable.video_horizontalscreen_attention_author);
                        id_attention_tv.setText("\u5173\u6ce8\u4f5c\u8005");
                    }
                }
            }
        }
    }
}
