/*
 * Announces earned points and a share bonus, and sends the user to the share-and-help page. The
 * constructor binds the views and fills the bonus line from fixed HTML, while setContext fills the
 * points line. The help button opens MallWebViewActivity only when AppFlagStore or CacheHelper
 * holds a non-empty "share_andhelp_url", and it dismisses the dialog either way. The close image
 * only dismisses.
 */
package com.norlavio.cheersmall.ui.task.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

/**
 * @describe 任务提示
 */
public class TaskHintNewDialog extends BaseDialog implements View.OnClickListener {

    private Context context;

    private onClickListener listener;

    public TaskHintNewDialog(Context context) {
        super(context, R.layout.task_hint_new_dialog);
        this.context = context;
        //style动画
        getWindow().setWindowAnimations(R.style.AppDialogTheme);

        help_tesk_close_img = (ImageView) findViewById(R.id.help_tesk_close_img);

        id_open_help_bu = (Button) findViewById(R.id.id_open_help_bu);

        help_tesk_close_img.setOnClickListener(this);
        id_open_help_bu.setOnClickListener(this);


        id_criedit_count_tv = (TextView) findViewById(R.id.id_criedit_count_tv);

        id_task_double_tv = (TextView) findViewById(R.id.id_task_double_tv);

        // Padding is cleared so the label uses the whole button area.
        id_open_help_bu.setPadding(0, 0, 0, 0);

        // Html.fromHtml renders the font tag, so only "三倍" is drawn in the given colour while the
        // rest of the line keeps the view's own colour.
        id_task_double_tv.setText(Html.fromHtml("现在分享积分翻<font color='#FE6F5B'>三倍</font>哦～"));

    }

    public interface onClickListener {
        void onClickCancel();

        void onClickTag();
    }

    /**
     * 取消按钮
     */
    private final ImageView help_tesk_close_img;

    /**
     * 去帮忙按钮
     */
    private final Button id_open_help_bu;

    private final TextView id_criedit_count_tv;

    private final TextView id_task_double_tv;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_tesk_close_img:
                dismiss();
                break;
            case R.id.id_open_help_bu:
                // 直接去帮好
                if(!TextUtils.isEmpty(AppFlagStore.getInstance().getString("share_andhelp_url", null)) || !TextUtils.isEmpty((String) CacheHelper.getInstance().getValue("share_andhelp_url", null))){
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    //当前页面是WebViewActivity
                    if (((Activity)context).getClass().getSimpleName().contains("WebViewActivity")){
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    //标题
                    intent.putExtra("web_title", "");
                    // This uses the same preference as the check: the AppFlagStore value first,
                    // and the cached value only when that one is empty.
                    intent.putExtra("web_url",TextUtils.isEmpty(AppFlagStore.getInstance().getString("share_andhelp_url", null)) ?
                            (String) CacheHelper.getInstance().getValue("share_andhelp_url", null) :
                            AppFlagStore.getInstance().getString("share_andhelp_url", null));
                    context.startActivity(intent);
                }

                dismiss();
                break;
        }
    }

    public void setContext(String mContent){
        // Null or empty content leaves the line unchanged. For example, "50" becomes "+50积分".
        if(mContent != null && !TextUtils.isEmpty(mContent)){
            id_criedit_count_tv.setText("+"+mContent+"积分");
        }
    }
}
