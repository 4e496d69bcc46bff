/*
 * Shows review images full screen, with optional nickname, option text and comment shown under
 * them. initData reads these from the intent; each text view is shown only when its extra is
 * non-empty. With "isSlide" set, a swipeable pager over imgArray opens on imgUrl and keeps an
 * "n/total" counter in the title. Otherwise a single zoomable PhotoView loads imgUrl. The activity
 * closes itself when there is nothing to show. setView switches to a translucent status bar before
 * setting the layout.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.comment.adapter.CommentImageBigAdapter;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.view.PhotoView;

import java.util.ArrayList;

public class CommentImageBigActivity extends BaseActivity {

  @BindView(R.id.view_pager)
  ViewPager imageVp;
  @BindView(R.id.image)
  PhotoView image;

  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.iv_all)
  ImageView iv_all;

  @BindView(R.id.tv_nick)
  TextView tv_nick;
  @BindView(R.id.tv_option)
  TextView tv_option;
  @BindView(R.id.tv_comment)
  TextView tv_comment;

  /**
   * Pager adapter over the image URL list; it is created only in swipe mode.
   */
  private CommentImageBigAdapter imageBigAdapter;

  @Override
  public void initLabel() {
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    String imgUrl = intent.getStringExtra("imgUrl");
    String nick = intent.getStringExtra("nick");
    String option = intent.getStringExtra("option");
    String comment = intent.getStringExtra("comment");
    if (!TextUtils.isEmpty(nick)) {
      tv_nick.setText(nick);
      tv_nick.setVisibility(View.VISIBLE);
    } else {
      tv_nick.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(option)) {
      tv_option.setText(option);
      tv_option.setVisibility(View.VISIBLE);
    } else {
      tv_option.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(comment)) {
      tv_comment.setText(comment);
      tv_comment.setVisibility(View.VISIBLE);
    } else {
      tv_comment.setVisibility(View.GONE);
    }

    // Only one of the pager and the single PhotoView is visible at a time; this flag decides
    // which.
    if (intent.getBooleanExtra("isSlide", false)){//是否适配滑动
      imageVp.setVisibility(View.VISIBLE);
      image.setVisibility(View.GONE);
      ArrayList<String> imgArray = intent.getStringArrayListExtra("imgArray");
      // A missing or empty list closes the screen at once, before any adapter is set.
      if (imgArray == null || imgArray.size() <= 0){
        finish();
        return;
      }
      // indexOf gives -1 when imgUrl is null or not in the list. Both -1 and 0 take the else
      // branch, so the pager stays on the first page. With five images and imgUrl at index 2, the
      // pager opens on page 3 and the title reads "3/5".
      int index = imgArray.indexOf(imgUrl);

      imageBigAdapter = new CommentImageBigAdapter(this, imgArray);
      imageVp.setAdapter(imageBigAdapter);
      if(index > 0){
        imageVp.setCurrentItem(index);
        tv_title.setText((index + 1) + "/" + imgArray.size());
      }else {
        tv_title.setText("1/" + imgArray.size());
      }

      imageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          // Positions start at 0, hence the +1: the last of five pages shows "5/5".
          tv_title.setText((position + 1) + "/" + imgArray.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
      });
    }else{
      // Zooming is turned on before the load; an empty URL then closes the screen without loading.
      image.enable();
      if (TextUtils.isEmpty(imgUrl)){
        finish();
        return;
      }
      Glide.with(this).load(imgUrl).asBitmap().into(image);
    }
  }

  @Override
  public void initView() {
    // setNavigationBarColor exists only from Lollipop (API 21), so older devices keep the default
    // navigation bar colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // 设置底部虚拟按键颜色
      getWindow().setNavigationBarColor(Color.BLACK);
    }
  }

  @Override
  public void setListener() {
    iv_back.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void setView() {
    // Turning off the base status bar colour and making the status bar translucent both happen
    // before setContentView, so the image can draw behind the status bar.
    this.isEnableBaseStatusBarColor = false;
    Eyes.translucentStatusBar(this, true);
    setContentView(R.layout.activity_comment_image_big);
  }
}
