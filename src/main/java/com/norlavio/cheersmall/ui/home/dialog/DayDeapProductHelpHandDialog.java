/*
 * Shows a product help-request dialog built from a JudeCommandResult. The constructor binds the
 * views, then parses the JSON string in the data's transfer field to fill the product image,
 * prices and title. It always shows the data's message. The open button launches
 * MallWebViewActivity on the share-and-help URL only when the status is 1, and both buttons then
 * dismiss. The context must be an Activity, because the button handler casts it to one.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.home.entity.JudeCommandResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品助力弹窗
 *
 */
public class DayDeapProductHelpHandDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private onClickListener listener;
    private JudeCommandResult dataResult;
    private final ImageView help_hand_close_img;
    private final TextView id_default_price_tv;
    private final TextView id_market_price_tv;
    private final ImageView id_daycheaphelp_im;
    private Button id_open_help_hand_bu;
    private TextView id_product_title_tv;
    private final TextView id_help_hand_des_tv;

    public DayDeapProductHelpHandDialog(Context context, JudeCommandResult dataResult) {
        super(context, R.layout.day_deap_product_help_hand_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.dataResult=dataResult;
        help_hand_close_img = findViewById(R.id.help_hand_close_img);
        id_product_title_tv = findViewById(R.id.id_product_title_tv);
        id_open_help_hand_bu = findViewById(R.id.id_open_help_hand_bu);
        id_daycheaphelp_im = findViewById(R.id.id_daycheaphelp_im);
        id_market_price_tv = findViewById(R.id.id_market_price_tv);
        id_default_price_tv = findViewById(R.id.id_default_price_tv);
        id_help_hand_des_tv = findViewById(R.id.id_help_hand_des_tv);
        help_hand_close_img.setOnClickListener(this);
        id_open_help_hand_bu.setOnClickListener(this);

        //现有数据
        if (!TextUtils.isEmpty(dataResult.getData().getTransferData())) {
            try {
                JSONObject jsonObj = new JSONObject(dataResult.getData().getTransferData());
                // getString throws JSONException when a key is missing. All four keys are read
                // before any view changes, so one missing key leaves the image, prices and title
                // untouched and only prints the stack trace.
                String thumb = jsonObj.getString("thumb");
                String marketprice = jsonObj.getString("productprice");
                String productprice = jsonObj.getString("marketprice");
                String title = jsonObj.getString("title");

                //产品图片
                Glide.with(MallApp.getContext()).load(thumb).into(id_daycheaphelp_im);
                // The value under the JSON key marketprice goes to id_market_price_tv. The value
                // under productprice is the one shown after 原价 in id_default_price_tv.
                id_market_price_tv.setText(productprice);
                id_default_price_tv.setText("原价 "+marketprice);
                // Draws the 原价 text with a strike-through line.
                id_default_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                id_product_title_tv.setText(title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        id_help_hand_des_tv.setText(dataResult.getData().getMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_hand_close_img:
                dismiss();
                break;
            case R.id.id_open_help_hand_bu: //去助力
                // Any status other than 1 skips the page and only closes the dialog.
                if (dataResult.getData().getStatus()==1){
                    Intent intent=new Intent(context, MallWebViewActivity.class);
                    // When the host activity's class name contains WebViewActivity, SINGLE_TOP
                    // lets Android reuse a MallWebViewActivity already on top instead of stacking
                    // another one.
                    if (((Activity)context).getClass().getSimpleName().contains("WebViewActivity")) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    // Sends an empty title, so the page gets its content only from web_url.
                    intent.putExtra("web_title","");
                    intent.putExtra("web_url",dataResult.getData().getShareAndHelpUrl());
                    context.startActivity(intent);
                }
                dismiss();
                break;
        }
    }

    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }
}
