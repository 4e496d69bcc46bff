/*
 * Shows an image full screen, either alone or as a swipeable set, driven entirely by Intent
 * extras. When "isSlide" is true, the list in "imgArray" feeds an ImageBigAdapter on the
 * ViewPager. The page holding "imgUrl" opens first, and a page listener keeps the "n/total"
 * counter and the title from "titleArray" in step with the visible page. Otherwise the single
 * "imgUrl" is loaded into the PhotoView with Glide. The activity finishes itself when there is
 * nothing to show, and a tap on the image or the root layout closes it.
 */
package com.norlavio.cheersmall.ui.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.product.adapter.ImageBigAdapter;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.view.PhotoView;

import java.util.ArrayList;

/**
 * <p>描述：大图浏览界面 </p>
 */
public class ImageBigActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager imageVp;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.count)
    TextView countTv;
    @BindView(R.id.image)
    PhotoView image;
    private ImageBigAdapter imageBigAdapter;

    @Override
    public void setView() {
        isEnableBaseStatusBarColor = false;
        Eyes.translucentStatusBar(this, true);
        setContentView(R.layout.activity_big_image_layout);
    }


    @Override
    public void initView() {
        // Window.setNavigationBarColor exists only from API 21, so older devices keep their
        // default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //设置虚拟按钮条的颜色为黑色
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        titleTv.setText(title);
        String imageUrl = intent.getStringExtra("imgUrl");
        // A missing "isSlide" extra reads as false, which selects the single-image branch.
        boolean isSlide = intent.getBooleanExtra("isSlide", false);
        // 是否是左右滑动的大图浏览
        if (isSlide) {
            imageVp.setVisibility(View.VISIBLE);
            countTv.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            // "titleArray" may be absent or shorter than "imgArray". Every lookup below checks it
            // first, so a page without a title keeps whatever title is already shown.
            final ArrayList<String> titleArray = intent.getStringArrayListExtra("titleArray");
            final ArrayList<String> imgArray = intent.getStringArrayListExtra("imgArray");
            if (imgArray != null && imgArray.size() > 0) {
                // indexOf yields -1 when "imgUrl" is null or not in the list. With ["a","b","c"]
                // and "b" it gives 1, so page 1 opens and the counter reads "2/3".
                int position = imgArray.indexOf(imageUrl);
                imageBigAdapter = new ImageBigAdapter(ImageBigActivity.this, imgArray);
                imageVp.setAdapter(imageBigAdapter);
                if (position > 0) {
                    imageVp.setCurrentItem(position);
                    // 改变标题
                    if (titleArray != null && position < titleArray.size()) {
                        titleTv.setText(titleArray.get(position));
                    }
                    countTv.setText((position + 1) + "/" + imgArray.size());

                } else {
                    // This branch covers both index 0 and the not-found -1: the pager stays on its
                    // first page and shows the first title, if there is one.
                    if (titleArray != null && !titleArray.isEmpty()) {
                        titleTv.setText(titleArray.get(0));
                    }
                    countTv.setText("1/" + imgArray.size());
                }
                // The listener is registered after the initial page is set, so the labels for that
                // first page are written by hand above. Every later page change goes through
                // onPageSelected.
                imageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // 改变标题
                        if (titleArray != null && position < titleArray.size()) {
                            titleTv.setText(titleArray.get(position));
                        }
                        countTv.setText((position + 1) + "/" + imgArray.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                // With no image list there is nothing to page through, so the screen closes at
                // once.
                finish();
            }


        } else {
            image.enable();
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(this).load(imageUrl)
                        .asBitmap()
                        .into(image);
            } else {
                // An empty or missing URL likewise closes the single-image view.
                finish();
            }

        }


    }


    @Override
    public void initLabel() {

    }

    /**
     * Both ids fall through to the same finish, so tapping the picture or the background dismisses
     * the viewer.
     */
    @OnClick({R.id.root_layout, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
            case R.id.root_layout:
                finish();
                break;
        }
    }
}
