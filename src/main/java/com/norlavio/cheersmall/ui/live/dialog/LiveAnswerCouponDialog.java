/*
 * Shows the result of a live quiz question as a bottom sheet for the product tied to the SEI sub
 * id. An empty result string means no coupon was won; in that case, when the question's subtitle
 * is not empty, the dialog shows a normal purchase option that links to that subtitle. Otherwise
 * the string carries a coupon code, discount, beaten percentage and link. These are displayed,
 * passed to Utils.EMsendMsg and the code is copied to the clipboard. Purchase taps post a
 * LiveToWebViewBean with the link on RxBus, and dismissing resets the stored average answer time.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.live.bean.LiveToWebViewBean;
import com.norlavio.cheersmall.ui.live.liveanswer.bean.SeiInfo;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.notify.entity.HxExpandBean;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.LiveUtils;
import com.norlavio.cheersmall.utils.ThtBigDecimal;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.RxBus;

import java.util.HashMap;

public class LiveAnswerCouponDialog extends Dialog implements View.OnClickListener {

  private Button dialog_confim;
  private Button dialog_cancal;
  private Context mParentContext;
  private TextView dialog_title;
  private TextView id_tv_goumai;
  private TextView id_tv_huode;
  private TextView id_tv_product_title;
  private TextView id_tv_coupon;
  private TextView id_tv_zhegou;
  private ImageView id_im_product;
  private LinearLayout id_ll_card;
  private LinearLayout id_ll_cope;
  private TextView id_tv_putong_goumai;
  /**
   * Link posted on purchase taps; stays null when product data is missing or the no-coupon branch
   * finds an empty subtitle.
   */
  private String string_url;
  /**
   * Parts of the result string after the underscore: discount, beaten percentage, link.
   */
  private String[] strings;
  private OnClickListener listener;

  public LiveAnswerCouponDialog(Context context, SeiInfo seiInfo,String string,OnClickListener listener) {
    super(context, R.style.AppDialogTheme);
    mParentContext = context;
    setContentView(R.layout.dialog_live_answer_coupon);
    Window window = getWindow();
    window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
    WindowManager.LayoutParams params = window.getAttributes();
    Display d = window.getWindowManager().getDefaultDisplay();
    // Full display width, anchored to the bottom edge by the gravity below.
    params.width = d.getWidth();
    params.gravity = Gravity.BOTTOM;
    window.setAttributes(params);
    this.listener=listener;
    // Views must be bound before the branches below fill them.
    initViews();

    // subId must parse as an int, or the constructor throws NumberFormatException; a null product
    // skips all content setup, leaving only the dismiss listener.
    LiveInfoBean.Data.ProductBean data = LiveUtils.getCurrentProductInfoBySubId(Integer.parseInt(seiInfo.subId));

    if (data != null) {
      DrawableTypeRequest<String> ir = Glide.with(context).load(data.getCover());
      ir.crossFade();
      ir.placeholder(R.drawable.live_coupon_notify);
      ir.error(context.getResources().getDrawable(R.drawable.live_coupon_notify));
      ir.transform(new GlideCircleTransform(context));
      ir.into(id_im_product);
      // A null or empty string selects the no-coupon branch.
      if (TextUtils.isEmpty(string)) {
        // When the subtitle is empty nothing is changed, so the layout's default texts remain and
        // the purchase text gets no click listener.
        String subTitile = LiveUtils.getCurrentQuestionBySubId(Integer.parseInt(seiInfo.subId)).getSubTitile();
        if (!TextUtils.isEmpty(subTitile)) {
          String s = subTitile;
          string_url = s;
          dialog_title.setText("很遗憾");
          id_tv_goumai.setText("优惠购买资格");
          id_tv_huode.setText("没有获得");
          id_tv_zhegou.setVisibility(View.GONE);
          id_tv_product_title.setText(data.getTitle());
          id_ll_card.setVisibility(View.GONE);
          id_tv_putong_goumai.setVisibility(View.VISIBLE);
          id_tv_putong_goumai.setText(Html.fromHtml("点击 <font color='#ff1e58'> 立即购买</font>，领取其他奖励 "));
          id_tv_putong_goumai.setOnClickListener(this);
        }
      }else {
        id_ll_cope.setOnClickListener(this);
        id_tv_zhegou.setVisibility(View.VISIBLE);
        id_ll_card.setVisibility(View.VISIBLE);
        id_tv_putong_goumai.setVisibility(View.GONE);
        // The string must hold an underscore and at least two dollar separators after it; e.g.
        // AB12_8$90$link gives coupon AB12 and strings {8, 90, link}, showing 8 with the discount
        // suffix and 90%.
        int indexOf = string.indexOf("_");
        String string_coupon = string.substring(0, indexOf);
        // split takes a regex, so the dollar sign is escaped; unescaped, it would match the end of
        // input and not split the text.
        strings = string.substring(indexOf + 1, string.length()).split("\\$");

        id_tv_coupon.setText(string_coupon);
        id_tv_zhegou.setText(strings[0] + "折");
        id_tv_product_title.setText(data.getTitle());
        int averageTime = AppFlagStore.getInstance().getInt(Constant.LIVE_QUESTION_TIME_AVERAGE, 0);
        ThtBigDecimal.div(averageTime, 1000, 3);
        dialog_title.setText(Html.fromHtml("恭喜您,打败了 <font color='#ff1e58'>" + strings[1] + "%</font>的人"));
        string_url = strings[2];
        //发送环信消息
        HxExpandBean expandBean=new HxExpandBean();
        expandBean.setFrom_author_hy_id("");
        expandBean.setFrom_author_head_url("");
        expandBean.setFrom_author_name("");
        expandBean.setVideo_id("");
        expandBean.setHuanxin_id("");
        expandBean.setUuid("");
        expandBean.setOrgType(0);
        expandBean.setType(3);
        expandBean.setName(data.getTitle());
        expandBean.setDiscount(strings[0]);
        expandBean.setPromoCode(string_coupon);
        expandBean.setUrl(string_url);
        String userName = "";
        AccountUserDataResult cacheUserData = (AccountUserDataResult) CacheHelper.getInstance().getObject("user_info_data");
        // The nickname is used only when the user is logged in and cached user data exists;
        // otherwise the message goes out with an empty name.
        if (Utils.isLogined(context) && cacheUserData != null && cacheUserData.getData() != null) {
          AccountUserDataResult.Data.Result.User user = cacheUserData.getData().getResult().getUser();
          if (user != null) {
            String nickName = user.getNickname();
            if (!TextUtils.isEmpty(nickName)) {
              userName = nickName;
            }
          }
        }
        Utils.EMsendMsg(expandBean,string_coupon,userName);
        // The code is also copied right away, so the user has it without tapping the copy area.
        copeCoupon();
      }
    }
    setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // Resets the stored average so a later read does not pick up this question's value.
        AppFlagStore.getInstance().putInt(Constant.LIVE_QUESTION_TIME_AVERAGE, 0);
      }
    });
  }

  private void copeCoupon() {
    new HashMap<>().put("cope", "优惠码复制" + id_tv_coupon.getText().toString());
    // API levels above 11 use ClipData with the content ClipboardManager; older ones use the
    // text-based ClipboardManager.
    if (Build.VERSION.SDK_INT > 11) {
      android.content.ClipboardManager cmb = (android.content.ClipboardManager) mParentContext.getSystemService(Context.CLIPBOARD_SERVICE);
      cmb.setPrimaryClip(ClipData.newPlainText("", id_tv_coupon.getText().toString()));

    } else {
      android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) mParentContext.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboardManager.setText(id_tv_coupon.getText().toString());
    }
    // A toast confirms the copy on both paths.
    ToastUtils.showToast(mParentContext.getResources().getString(R.string.cope_sucess));
  }

  public interface OnClickListener {
    void OnAnswerClick();
  }

  private void initViews() {
    dialog_confim = (Button) findViewById(R.id.dialog_confim);
    dialog_confim.setOnClickListener(this);
    dialog_cancal = (Button) findViewById(R.id.dialog_cancal);
    dialog_cancal.setOnClickListener(this);
    id_ll_cope= (LinearLayout) findViewById(R.id.id_ll_cope);
    id_im_product = (ImageView) findViewById(R.id.id_im_product);
    id_tv_coupon = (TextView) findViewById(R.id.id_tv_coupon);
    id_tv_zhegou = (TextView) findViewById(R.id.id_tv_zhegou);
    id_tv_product_title = (TextView) findViewById(R.id.id_tv_product_title);
    dialog_title = (TextView) findViewById(R.id.dialog_title);
    id_tv_goumai = (TextView) findViewById(R.id.id_tv_goumai);
    id_tv_huode = (TextView) findViewById(R.id.id_tv_huode);
    id_ll_card = (LinearLayout) findViewById(R.id.id_ll_card);
    id_tv_putong_goumai = (TextView) findViewById(R.id.id_tv_putong_goumai);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Both purchase entries post the same event and leave the dialog open; only the cancel
      // button dismisses it here.
      case R.id.dialog_confim:
        new HashMap<>().put("product_coupon","优惠券立即购买" + string_url);
        LiveToWebViewBean event = new LiveToWebViewBean();
        event.setUrl(string_url);
        RxBus.getInstance().post(event);
        break;
      case R.id.dialog_cancal:
        new HashMap<>().put("product_cancal", "稍后购买");
        dismiss();
        break;
      case R.id.id_tv_putong_goumai:
        new HashMap<>().put("product_coupon","优惠券立即购买" + string_url);
        LiveToWebViewBean eventToweb = new LiveToWebViewBean();
        eventToweb.setUrl(string_url);
        RxBus.getInstance().post(eventToweb);
        break;
      // Lets the user copy the code again; this listener is attached only in the coupon branch.
      case R.id.id_ll_cope:
        copeCoupon();
    }
  }
}
