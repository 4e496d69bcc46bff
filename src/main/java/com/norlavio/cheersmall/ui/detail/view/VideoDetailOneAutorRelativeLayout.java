/*
 * Shows the author strip of the video detail screen: the publisher's round avatar, a name cut down
 * to its first laid-out line, and a follow toggle. onFinishInflate looks up the views and wires
 * the click listeners. Those listeners read the VideoDetailResult that setData stores, so taps
 * only act after setData has run. The follow button reads the stored attentionPublish flag to pick
 * an unfollow or a follow request through ParamsApi. A successful reply writes the new flag back
 * into that same result object and restyles the button, so the model and the button stay in step
 * for the next tap.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.PublicBaseResult;
import com.norlavio.cheersmall.ui.detail.entity.PublishUser;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoDetailOneAutorRelativeLayout extends AutoRelativeLayout {
    private ImageView id_author_im;
    private TextView id_author_tv;
    private Button id_bu_guanz;
    /**
     * Set only by setData. Both click listeners read it, and a successful follow or unfollow
     * changes its attentionPublish value in place.
     */
    VideoDetailResult dataResult;
    private Context context;
    private String video_id;

    public VideoDetailOneAutorRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoDetailOneAutorRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailOneAutorRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for Glide, resources, reporting and the login screen. The login path casts it to
        // Activity, so this view must be built with an Activity context.
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        id_author_im = (ImageView) findViewById(R.id.id_author_im);
        id_author_tv = (TextView) findViewById(R.id.id_author_tv);
        id_bu_guanz = (Button) findViewById(R.id.id_bu_guanz);
        // A tap on the avatar only gives feedback when a result is loaded but has no publisher; in
        // every other case it does nothing.
        id_author_im.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dataResult && null != dataResult.getData()) {
                    if (null == dataResult.getData().getPublishUser()) {
                        ToastUtils.showToast(R.string.publish_user_error);
                    }
                }
            }
        });

        id_bu_guanz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the tap opens the login screen and sends no report or request.
                if (Utils.isLogined(context)) {
                    if (null != dataResult && null != dataResult.getData()) {
                        if (null != dataResult.getData().getPublishUser()) {
                            // The click report goes out before the request and regardless of its
                            // outcome, but only when a publisher is present.
                            Utils.reqesutReportAgent(context, "videodetail_follow_Button_click", dataResult.getData().getPublishUser().getId());
                        }
                        // A flag of 1 means already followed, so the tap unfollows by passing
                        // false. Any other value takes the follow branch and passes true.
                        if (dataResult.getData().getAttentionPublish() == 1) {
                            if (null != dataResult.getData().getPublishUser()) {
                                ParamsApi.requestattentionUser(false, dataResult.getData().getPublishUser().getId()).enqueue(new ResponseCallback<PublicBaseResult>() {
                                    @Override
                                    public void onRequestFailure(String code, String msg) {
                                        // The failure message depends on the connectivity at that
                                        // moment, not on the code or msg returned.
                                        if (!NetUtils.isNetworkConnected()) {
                                            ToastUtils.showToast(id_bu_guanz, "请检查网络!");
                                        } else {
                                            ToastUtils.showToast(id_bu_guanz, "服务异常,请稍后再试!");
                                        }

                                    }

                                    // A reply of result 1 stores the unfollowed state and shows the
                                    // follow button, so the next tap sends a follow.
                                    @Override
                                    public void onRequestSuccess(PublicBaseResult data, String callBack) {
                                        if (data != null && data.getData() != null && data.getData().getResult() == 1) {
                                            dataResult.getData().setAttentionPublish(0);
                                            id_bu_guanz.setText("关注");
                                            id_bu_guanz.setBackgroundResource(R.drawable.video_detail_follow_bt_bule_bg);
                                            id_bu_guanz.setTextColor(context.getResources().getColor(R.color.white_color));
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.showToast(R.string.publish_user_error);
                            }
                        } else {
                            if (null != dataResult.getData().getPublishUser()) {
                                ParamsApi.requestattentionUser(true, dataResult.getData().getPublishUser().getId()).enqueue(new ResponseCallback<PublicBaseResult>() {
                                    @Override
                                    public void onRequestFailure(String code, String msg) {
                                        if (!NetUtils.isNetworkConnected()) {
                                            ToastUtils.showToast(id_bu_guanz, "请检查网络!");
                                        } else {
                                            ToastUtils.showToast(id_bu_guanz, "服务异常,请稍后再试!");
                                        }
                                    }

                                    // This mirrors the unfollow reply: result 1 stores the
                                    // followed state (1) and applies the followed style. Any other
                                    // reply leaves both untouched, so the button keeps its old
                                    // label.
                                    @Override
                                    public void onRequestSuccess(PublicBaseResult data, String callBack) {
                                        if (data != null && data.getData() != null && data.getData().getResult() == 1) {
                                            dataResult.getData().setAttentionPublish(1);
                                            id_bu_guanz.setText("已关注");
                                            id_bu_guanz.setBackgroundResource(R.drawable.video_detail_follow_bt_bule_bg_pre);
                                            id_bu_guanz.setTextColor(context.getResources().getColor(R.color.color_638ff8));
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.showToast(R.string.publish_user_error);
                            }
                        }
                    }
                } else {
                    // The cast throws ClassCastException if the view was built with a non-Activity
                    // context.
                    LoginUtils.getInstance().startLoginActivity((Activity) context,null);
                }
            }
        });
    }

    /**
     * Expects data and data.getData() to be non-null, since both are dereferenced at once. A
     * missing publisher leaves the avatar and name as they were, but the button is still restyled.
     */
    public void setData(VideoDetailResult data, String videoId) {
        this.dataResult = data;
        this.video_id = videoId;
        PublishUser user =data.getData().getPublishUser();
        if (user !=null) {
            // A missing thumbnail becomes an empty string, so the load still runs, with the
            // default head drawable set as both placeholder and error image.
            String imgUrl = TextUtils.isEmpty(data.getData().getPublishUser().getThumbHeadImg()) ? "" : data.getData().getPublishUser().getThumbHeadImg();

            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(imgUrl);
            imageRequest.dontAnimate();
            imageRequest.placeholder(R.drawable.head_default_three);
            imageRequest.error(context.getResources().getDrawable(R.drawable.head_default_three));
            imageRequest.transform(new GlideCircleTransform(context));
            imageRequest.into(id_author_im);
        }
        if(data.getData().getPublishUser()!=null) {
            String tvStr = "";
            id_author_tv.setText(!TextUtils.isEmpty(data.getData().getPublishUser().getName()) ? data.getData().getPublishUser().getName() : tvStr);
            if (!TextUtils.isEmpty(data.getData().getPublishUser().getName())) {
                // 只显示第一行文字，超过15个字符时截断
                id_author_tv.post(new Runnable() {
                    @Override
                    public void run() {
                        int mLineCount = id_author_tv.getLineCount(); // 通过布局文件获取lineCount的个数
                        Layout layout = id_author_tv.getLayout();
                        String str = id_author_tv.getText().toString();
                        int m = 0;
                        String substr1 = "";
                        String substr2 = "";
                        for (int i = 0; i < mLineCount; i++) { // 第几行起始位置
                            // Line ends are offsets into str, and m carries the previous end
                            // forward, so each substring is exactly one laid-out line.
                            int end = layout.getLineEnd(i); // 第i行的结束位置，也就等于i+1行的起始位置
                            String substr = str.substring(m, end);
                            if (i == 0) {
                                substr1 = substr;
                            }
                            m = end;
                            if (mLineCount > 1) {
                                if (i != 1) {
                                    substr = substr2 + substr;
                                }
                                substr2 = substr;

                            }
                        }
                         if (substr1.length() > 15) {
                            substr1 = substr1.substring(0, 15);
                            id_author_tv.setText(substr1 + "...");
                        } else {
                            id_author_tv.setText(substr1);
                        }

                    }

                });
            }
        }

        // Runs whether or not a publisher exists, so the button style always reflects the stored
        // flag. These are the same two styles the request callbacks apply.
        if (data.getData().getAttentionPublish() == 1) {
            id_bu_guanz.setText("已关注");
            id_bu_guanz.setBackgroundResource(R.drawable.video_detail_follow_bt_bule_bg_pre);
            id_bu_guanz.setTextColor(context.getResources().getColor(R.color.color_638ff8));
        } else {
            id_bu_guanz.setText("关注");
            id_bu_guanz.setBackgroundResource(R.drawable.video_detail_follow_bt_bule_bg);
            id_bu_guanz.setTextColor(context.getResources().getColor(R.color.white_color));
        }
    }

}
