/*
 * Shows a video's publisher header: avatar, a name cut to its first line, a category label and a
 * follow button. onFinishInflate binds the child views and attaches click handlers, and setData
 * supplies the VideoDetailResult those handlers read at click time. The follow button toggles: it
 * reads attentionPublish, sends a follow or unfollow request for the publisher id, and on a
 * success result of 1 writes the new flag back into that same result object and relabels the
 * button, so the next tap sends the opposite request.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * @describle 视频作者信息
 */

public class VideoDetailAutorRelativeLayout extends AutoRelativeLayout {
    private ImageView id_author_im;
    private TextView id_author_tv;
    private TextView id_look_number_tv;
    private Button id_bu_guanz;
    /**
     * Null until setData runs. Until then a tap on the avatar, or a logged-in user's tap on follow,
     * does nothing.
     */
    VideoDetailResult dataResult;
    /**
     * Constructor context, used for Glide, analytics calls and the login check.
     */
    private Context context;
    private String video_id;


    public VideoDetailAutorRelativeLayout(Context context) {
        this(context, null);
    }



    public VideoDetailAutorRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailAutorRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // Listeners are attached once per inflation and read the dataResult field when clicked, so
        // they act on whatever setData stored last.
        super.onFinishInflate();
        id_author_im = (ImageView) findViewById(R.id.id_author_im);//作者头像
        id_author_tv = (TextView) findViewById(R.id.id_author_tv);//作者名字
        id_look_number_tv = (TextView) findViewById(R.id.id_look_number_tv);//类型名字
        id_bu_guanz = (Button) findViewById(R.id.id_bu_guanz);//关注按钮
        //作者头像
        id_author_im.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataResult == null || dataResult.getData() == null){
                    return;
                }
                // Reports the avatar click with the publisher id; with no publisher an error toast
                // is shown instead and nothing is reported.
                if (dataResult.getData().getPublishUser() != null){
                    Utils.reqesutReportAgent(context, "videodetail_Author_avatar_name_click", dataResult.getData().getPublishUser().getId());
                }else {
                    ToastUtils.showToast(R.string.publish_user_error);
                }

            }
        });
        //关注按钮的点击
        id_bu_guanz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check comes before the data check, so a logged-out user is sent to
                // login even if setData never ran.
                if (!Utils.isLogined(context)) {
                    //打开登录页面
                    LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    return;
                }
                if (dataResult == null || dataResult.getData() == null){
                    return;
                }
                // Reported once per tap for both follow and unfollow; when a publisher is present
                // the request below is always sent.
                if (dataResult.getData().getPublishUser() != null){
                    Utils.reqesutReportAgent(context, "videodetail_follow_Button_click", dataResult.getData().getPublishUser().getId());
                }
                // 1 means already following, so this branch unfollows; any other value takes the
                // follow branch.
                if (dataResult.getData().getAttentionPublish() == 1) {
                    //取消关注
                    if (dataResult.getData().getPublishUser() == null){
                        ToastUtils.showToast(R.string.publish_user_error);
                        return;
                    }
                    // false asks the server to remove the follow for this publisher id.
                    ParamsApi.requestattentionUser(false, dataResult.getData().getPublishUser().getId()).execute(new ResponseCallback<PublicBaseResult>() {
                        @Override
                        public void onRequestFailure(String msg, String err_code) {
                            // The failure message depends only on current connectivity, not on msg
                            // or err_code.
                            if (!NetUtils.isNetworkConnected()) {
                                ToastUtils.showToast(id_bu_guanz, "请检查网络!");
                            } else {
                                ToastUtils.showToast(id_bu_guanz, "服务异常,请稍后再试!");
                            }
                        }

                        @Override
                        public void onRequestSuccess(PublicBaseResult response, String requestId) {
                            if (response != null && response.getData() != null) {
                                // Only result 1 changes state; any other result, or a null body or
                                // data, leaves flag and label as they were and shows no toast.
                                if (response.getData().getResult() == 1) {
                                    // Writing 0 back makes the next tap take the follow branch
                                    // without reloading the detail data.
                                    dataResult.getData().setAttentionPublish(0);
                                    ToastUtils.showToast(id_bu_guanz, "取消关注成功!");
                                    id_bu_guanz.setText("关注");
                                    Utils.mobclickAgent(context, "video_detail_cancel_attenttion", "视频详情_取消关注", "30");
                                }
                            }
                        }
                    });
                } else {
                    if (dataResult.getData().getPublishUser() == null){
                        ToastUtils.showToast(R.string.publish_user_error);
                        return;
                    }
                    //添加关注
                    ParamsApi.requestattentionUser(true, dataResult.getData().getPublishUser().getId()).execute(new ResponseCallback<PublicBaseResult>() {
                        @Override
                        public void onRequestFailure(String msg, String err_code) {
                            if (!NetUtils.isNetworkConnected()) {
                                ToastUtils.showToast(id_bu_guanz, "请检查网络!");
                            } else {
                                ToastUtils.showToast(id_bu_guanz, "服务异常,请稍后再试!");
                            }
                        }

                        @Override
                        public void onRequestSuccess(PublicBaseResult response, String requestId) {
                            if (response != null && response.getData() != null) {
                                if (response.getData().getResult() == 1) {
                                    // Mirrors the unfollow case: flag 1 routes the next tap to the
                                    // unfollow branch.
                                    dataResult.getData().setAttentionPublish(1);
                                    ToastUtils.showToast(id_bu_guanz, "关注成功!");
                                    id_bu_guanz.setText("已关注");
                                    Utils.mobclickAgent(context, "video_detail_attenttion", "视频详情_关注", "30");
                                }
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * dataResult and its getData() must be non-null, since getData() is dereferenced without a
     * check. It may be called again with new data: the button label is always rewritten, while
     * avatar, name and category change only when a publisher is present.
     */
    public void setData(final VideoDetailResult dataResult, String video_id) {
        this.dataResult = dataResult;
        this.video_id = video_id;
        if (dataResult.getData().getPublishUser() != null){
            // A null or empty thumbnail URL is turned into an empty string before it is handed to
            // Glide.
            DrawableTypeRequest<String> request=Glide.with(context).load((TextUtils.isEmpty(dataResult.getData().getPublishUser().getThumbHeadImg())?"":dataResult.getData().getPublishUser().getThumbHeadImg()));
            request.crossFade();
            request.placeholder(com.norlavio.cheersmall.R.drawable.head_default);
            request.error(context.getResources().getDrawable(com.norlavio.cheersmall.R.drawable.head_default));
            request.transform(new GlideCircleTransform(context));
            request.into(id_author_im);
        }
        // With no publisher, name and category label are not touched, so text from an earlier call
        // stays.
        if (dataResult.getData().getPublishUser() != null) {
            id_author_tv.setText(TextUtils.isEmpty(dataResult.getData().getPublishUser().getName()) ? "" : dataResult.getData().getPublishUser().getName());
            id_look_number_tv.setText(!TextUtils.isEmpty(dataResult.getData().getCategoryText())?dataResult.getData().getCategoryText():"");
            if (!TextUtils.isEmpty(dataResult.getData().getPublishUser().getName())){
                // Posted so it runs after the TextView has been laid out; before that getLayout()
                // returns null and line ends cannot be read.
                id_author_tv.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = id_author_tv.getLayout();
                        int lines = id_author_tv.getLineCount();
                        String text = id_author_tv.getText().toString();
                        String line0 = "";
                        String line1 = "";
                        // Walks the layout lines, taking each line as the text between the
                        // previous line end and getLineEnd(i); line0 keeps the first line's text.
                        for(int i = 0, start = 0;i < lines;i++) {
                            int end = layout.getLineEnd(i);
                            String line = text.substring(start, end);
                            if(i == 0){
                                line0 = line;
                            }
                            if(lines > 1) {
                                if(i != 1) {
                                    line = line1 + line;
                                }
                                line1 = line;
                            }
                            start = end;
                        }
                        //只显示第一行，超过15个字截断
                        if(line0.length() > 15){
                            id_author_tv.setText(line0.substring(0, 15) + "...");
                        }else{
                            id_author_tv.setText(line0);
                        }
                    }
                });

            }

        }


        // Initial label from the server flag; 1 shows the followed label and any other value the
        // follow label, matching the branch the click handler takes.
        if (dataResult.getData().getAttentionPublish() == 1) {
            id_bu_guanz.setText("已关注");
        } else {
            id_bu_guanz.setText("关注");
        }


    }
}
