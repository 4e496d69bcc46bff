/*
 * Bottom action bar for the vertical video detail screen, with collection, download and share
 * buttons. A click does not act by itself: it posts an IssueKey through the DataChangeNotification
 * singleton for whatever listener handles it. onFinishInflate binds the child views, wires the
 * three button containers and hides and disables the comment row and the search text.
 * setVideoData, which needs those bound views, sets the collection and download icons and labels
 * from the login state, the favourite flag and whether DownloadManager holds a record for the
 * video id.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.util.download.core.task.manager.DownloadManager;
import com.zhy.autolayout.AutoLinearLayout;

public class VideoDetailNewVerticalChatBotoomLayout extends AutoLinearLayout implements  View.OnClickListener{
    private Context context;
    private LinearLayout id_video_detail_vertical_bottom_collection_ll, id_video_detail_vertical_bottom_down_ll, id_video_detail_vertical_bottom_share_ll;
    private ImageView id_video_detail_vertical_bottom_collection_im, id_vertial_bottom_down_im;
    private TextView id_video_detail_vertical_bottom_collection_tv, id_video_detail_vertical_bottom_down_tv;
    private RelativeLayout id_video_detail_vertical_bottom_rl_comment, id_video_detail_vertical_bottom_comment_rl;
    private TextView video_detail_vertical_bottom_serch_edit;

    public VideoDetailNewVerticalChatBotoomLayout(Context context) {
        this(context, null);
    }

    public VideoDetailNewVerticalChatBotoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailNewVerticalChatBotoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only the three containers wired in onFinishInflate send clicks here, and each maps to
        // one notification key.
        switch (v.getId()) {
            case R.id.id_video_detail_vertical_bottom_collection_ll: {
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_VIDEO_DEITAL_NEW_COLLECTION_KEY);
            }
            break;
            case R.id.id_video_detail_vertical_bottom_down_ll: {
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_VIDEO_DEITAL_NEW_DOWN_KEY);
            }
            break;
            case R.id.id_video_detail_vertical_bottom_share_ll: {
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_VIDEO_DEITAL_SHARE);
            }
            break;
            // No other view registers this listener, so nothing else can reach this branch.
            default:
                break;
        }
    }


    protected void onFinishInflate() {
        super.onFinishInflate();
        id_video_detail_vertical_bottom_collection_ll = findViewById(R.id.id_video_detail_vertical_bottom_collection_ll);
        id_video_detail_vertical_bottom_collection_im = findViewById(R.id.id_video_detail_vertical_bottom_collection_im);
        id_video_detail_vertical_bottom_collection_tv = findViewById(R.id.id_video_detail_vertical_bottom_collection_tv);
        id_vertial_bottom_down_im = findViewById(R.id.id_vertial_bottom_down_im);
        id_video_detail_vertical_bottom_down_tv = findViewById(R.id.id_video_detail_vertical_bottom_down_tv);
        id_video_detail_vertical_bottom_down_ll = findViewById(R.id.id_video_detail_vertical_bottom_down_ll);
        id_video_detail_vertical_bottom_share_ll = findViewById(R.id.id_video_detail_vertical_bottom_share_ll);
        // The collection and share containers are wired here. The download container is wired at
        // the end, after the comment views are set up.
        id_video_detail_vertical_bottom_collection_ll.setOnClickListener(this);
        id_video_detail_vertical_bottom_share_ll.setOnClickListener(this);
        id_video_detail_vertical_bottom_rl_comment = findViewById(R.id.id_video_detail_vertical_bottom_rl_comment);
        video_detail_vertical_bottom_serch_edit = findViewById(R.id.video_detail_vertical_bottom_serch_edit);
        id_video_detail_vertical_bottom_comment_rl = findViewById(R.id.id_video_detail_vertical_bottom_comment_rl);
        // INVISIBLE keeps the comment views' space in the layout while hiding them. Turning off
        // clickable and enabled as well stops them from taking touches.
        id_video_detail_vertical_bottom_rl_comment.setVisibility(INVISIBLE);
        video_detail_vertical_bottom_serch_edit.setVisibility(INVISIBLE);
        id_video_detail_vertical_bottom_comment_rl.setVisibility(INVISIBLE);
        id_video_detail_vertical_bottom_rl_comment.setClickable(false);
        id_video_detail_vertical_bottom_rl_comment.setEnabled(false);
        video_detail_vertical_bottom_serch_edit.setClickable(false);
        video_detail_vertical_bottom_serch_edit.setEnabled(false);
        id_video_detail_vertical_bottom_comment_rl.setClickable(false);
        id_video_detail_vertical_bottom_comment_rl.setEnabled(false);
        id_video_detail_vertical_bottom_down_ll.setOnClickListener(this);
    }

    //默认没有登陆的情况
    public void setVideoData(VideoDetailResult result, String videoid) {
        // When logged out, the default labels 收藏 and 下载 are shown whatever the result says.
        boolean logined = Utils.isLogined(context);
        if (!logined) {
            id_video_detail_vertical_bottom_collection_im.setImageResource(R.drawable.video_detail_two_collection_icon);
            id_video_detail_vertical_bottom_collection_tv.setText("收藏");
            id_vertial_bottom_down_im.setImageResource(R.drawable.video_detail_two_down_icon);
            id_video_detail_vertical_bottom_down_tv.setText("下载");
        } else {
            // When logged in but the result or its data is null, the icons and labels keep
            // whatever they showed before.
            if (result != null && result.getData() != null) {
                // The favourite flag 1 shows the highlighted icon and 已收藏. A flag of 0, or any
                // other value, shows the plain collection state.
                if (result.getData().getInFavoritePlaylist() == 0) {
                    id_video_detail_vertical_bottom_collection_im.setImageResource(R.drawable.video_detail_two_collection_icon);
                    id_video_detail_vertical_bottom_collection_tv.setText("收藏");

                } else if (result.getData().getInFavoritePlaylist() == 1) {
                    id_video_detail_vertical_bottom_collection_im.setImageResource(R.drawable.video_horizontalscreen_collection_icon_pre);
                    id_video_detail_vertical_bottom_collection_tv.setText("已收藏");

                } else {
                    id_video_detail_vertical_bottom_collection_im.setImageResource(R.drawable.video_detail_two_collection_icon);
                    id_video_detail_vertical_bottom_collection_tv.setText("收藏");

                }
                // The label depends only on whether a download record exists for this video id.
                // Any non-null record shows the highlighted icon and 已下载.
                if (DownloadManager.getInstance().getDownloadInfo(videoid) == null) {
                    id_vertial_bottom_down_im.setImageResource(R.drawable.video_detail_two_down_icon);
                    id_video_detail_vertical_bottom_down_tv.setText("下载");

                } else {
                    id_vertial_bottom_down_im.setImageResource(R.drawable.video_detail_one_down_icon_pre);
                    id_video_detail_vertical_bottom_down_tv.setText("已下载");
                }
            }
        }
    }

}
