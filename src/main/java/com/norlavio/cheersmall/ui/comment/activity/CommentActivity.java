/*
 * Screen for writing a product review for one order item or, when opened with pageType 1, an
 * appended follow-up review whose earlier level and thumbnail are fetched first. The user picks a
 * star score, types text and attaches pictures from the gallery or camera. Each picked image goes
 * through getImage, which samples it down, rotates it by the angle ImageCompressUtils reads, and
 * writes a quality-50 JPEG into the app's private files directory; only that copy's path is kept
 * in pictures. postComment sends score, text and order identifiers, as a multipart upload when
 * pictures exist or a plain request otherwise, guarded by isRequesting. On an accepted result the
 * copies are deleted and the success screen replaces this one.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.comment.adapter.CommentPictureAdapter;
import com.norlavio.cheersmall.ui.comment.dialog.CommentDialog;
import com.norlavio.cheersmall.ui.comment.entity.CommentAddData;
import com.norlavio.cheersmall.ui.comment.entity.CommentDetailData;
import com.norlavio.cheersmall.ui.comment.utils.ImageCompressUtils;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.mine.dialog.PictureAndCameraDialog;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.layoutmanager.FitStaggeredGridLayoutManager;
import com.norlavio.net.request.builder.ResponseCallback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Views are injected through ButterKnife's BindView, and setView, initView, initData, setListener
 * and initLabel are BaseActivity overrides that split up the screen's setup.
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_picture_add)
    RelativeLayout rl_picture_add;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    /**
     * Grid adapter for attached pictures; it is handed the pictures list after every add and
     * remove, so its positions match the indexes that onClose removes.
     */
    private CommentPictureAdapter adapter;
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;

    @BindView(R.id.rb_score)
    RatingBar rb_score;
    @BindView(R.id.tv_score_desc)
    TextView tv_score_desc;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_font_count)
    TextView tv_font_count;

    @BindView(R.id.tv_post)
    TextView tv_post;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    private PictureAndCameraDialog pictureAndCameraDialog;
    /**
     * ordersn and productId are both required by postComment, which returns silently if either is
     * empty; with operation they identify the item in both the detail and the add request.
     */
    private String ordersn;
    private String productId;
    private String operation;
    /**
     * 0 selects the first-review layout and 1 the appended-review layout; the value is also sent
     * as the request's type field.
     */
    private int pageType = 0;

    /**
     * Absolute paths of the compressed picture copies in display order; its size decides whether
     * the grid or the add placeholder is visible.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * Set at the start of postComment and cleared on every early return and in every callback, so
     * further taps on post are ignored while a request is pending.
     */
    private boolean isRequesting;

    @BindView(R.id.rl_append)
    RelativeLayout rl_append;

    @BindView(R.id.qiv_avatar)
    QMUIRadiusImageView qiv_avatar;
    @BindView(R.id.qiv_avatar_append)
    QMUIRadiusImageView qiv_avatar_append;
    @BindView(R.id.tv_score_append)
    TextView tv_score_append;

    @BindView(R.id.rl_normal)
    RelativeLayout rl_normal;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Request codes matched in onActivityResult: ALBUM_OK for the gallery pick and CAMERA_OK for
     * the capture.
     */
    private final int ALBUM_OK = 1001;
    private final int CAMERA_OK = 1002;
    private final int CUT_OK = 1003;

    /**
     * Target file and FileProvider URI for a camera capture; initPath sets both right before
     * openCamera, and onActivityResult reads them back, so each capture gets a fresh timestamped
     * file.
     */
    private File mPublicFile;
    private Uri mPublicUri;

    /**
     * Loads the existing review for the append screen. A successful response with a non-null
     * result replaces the append header's thumbnail and level text; a failed or unsuccessful
     * response only shows the server message, when there is one.
     */
    private void commentDetail() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productid", productId);
        hashMap.put("optionid", operation);
        hashMap.put("ordersn", ordersn);
        hashMap.put("token", Utils.getToken());

        ParamsApi.comment_detail(hashMap).execute(new ResponseCallback<CommentDetailData>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToast(errorMsg);
                }
            }

            @Override
            public void onRequestSuccess(CommentDetailData result, String message) {
                if (null != result) {
                    if (result.isSuccess() && result.getData() != null && result.getData().getResult() != null) {

                        if (!TextUtils.isEmpty(result.getData().getResult().getThumb())) {
                            Glide.with(CommentActivity.this).load(result.getData().getResult().getThumb()).into(qiv_avatar_append);
                        }
                        if (!TextUtils.isEmpty(result.getData().getResult().getComment_level())) {
                            tv_score_append.setText(result.getData().getResult().getComment_level());
                        }

                    } else {
                        if (!TextUtils.isEmpty(result.getMsg())) {
                            ToastUtils.showToast(result.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes bmp as a JPEG at quality 50 and returns the file, or null if anything throws.
     * openFileOutput with the bare name writes into getFilesDir(), the same place storeFile points
     * at, so the returned File names the bytes just written. The millisecond prefix, giving names
     * like 12345compress.jpg, keeps successive picks from overwriting each other.
     */
    private File compress(Bitmap bmp) {
        FileOutputStream fos = null;
        File storeFile = null;

        try {
            String fileName = System.currentTimeMillis() + "compress.jpg";
            storeFile = new File(getFilesDir(), fileName);

            if (!storeFile.exists()) {
                storeFile.getParentFile().mkdirs();
            }
            fos = this.openFileOutput(fileName, this.MODE_PRIVATE);

            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();
            return storeFile;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;

    }

    /**
     * Creates the capture destination in the app's private files directory and exposes it through
     * the FileProvider whose authority is the package name plus .fileProvider; getUriForFile
     * throws if no provider with that authority is declared.
     */
    private void initPath() {
        mPublicFile = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
        mPublicUri = FileProvider.getUriForFile(getApplicationContext(), MallApp.getContext().getPackageName() + ".fileProvider", mPublicFile);
    }

    /**
     * Launches the system camera so it writes the full photo to mPublicUri; initPath must run
     * first so the URI points at a fresh file.
     */
    private void openCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);//action is capture
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPublicUri);//设置保存路径
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时访问许可
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//临时访问许可
        startActivityForResult(intent, CAMERA_OK);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // Reads the launch extras; operation falls back to an empty string so the optionid
        // parameter is never null in later requests. The thumb extra is drawn into both avatars up
        // front, and in append mode commentDetail may later overwrite the append avatar with the
        // server's thumbnail.
        Intent intent = getIntent();
        ordersn = intent.getStringExtra("ordersn");
        productId = intent.getStringExtra("productId");
        operation = intent.getStringExtra("operation");
        if (operation == null) {
            operation = "";
        }
        pageType = intent.getIntExtra("pageType", 0);

        String thumb = intent.getStringExtra("thumb");
        if (!TextUtils.isEmpty(thumb)) {
            Glide.with(this).load(thumb).into(qiv_avatar);
            Glide.with(this).load(thumb).into(qiv_avatar_append);
        }

        // pageType 1 shows only the append block, retitles the screen and fetches the earlier
        // review; any other value, including a missing extra, shows the normal block.
        if (pageType == 1) {
            rl_append.setVisibility(View.VISIBLE);
            rl_normal.setVisibility(View.GONE);
            tv_title.setText("发表追评");
            commentDetail();
        } else {
            rl_append.setVisibility(View.GONE);
            rl_normal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        // Three-column vertical staggered grid for the picture thumbnails.
        rv_img.setLayoutManager(new FitStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        adapter = new CommentPictureAdapter(this);
        // onAdd opens the same gallery-or-camera chooser as the rl_add placeholder, and onClose
        // asks before removing a picture.
        adapter.setListener(new CommentPictureAdapter.CommentPicturListener() {
            @Override
            public void onAdd() {
                showSelectPopup();
            }

            @Override
            public void onClose(final int position) {
                // The bounds check skips the dialog for a position no longer in pictures; the
                // captured position is then used unchanged when the user confirms.
                if (pictures != null && pictures.size() > position) {
                    final CommentDialog dialog = new CommentDialog(CommentActivity.this);
                    dialog.setContent("确认删除图片吗？");
                    dialog.setCancel("取消");
                    dialog.setEnsure("删除");
                    dialog.setOnEnsureClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            pictures.remove(position);
                            adapter.setData(pictures);
                            // When the last picture is removed the grid is hidden and the add
                            // placeholder shown again, the reverse of what showSelectedPictures
                            // does on the first add.
                            if (pictures.size() == 0) {
                                rv_img.setVisibility(View.GONE);
                                rl_picture_add.setVisibility(View.VISIBLE);
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        rv_img.setAdapter(adapter);
    }

    /**
     * Validates, then sends the review. Checks run in order: pending request, login, order
     * identifiers, then text or at least one picture. Each early exit clears isRequesting;
     * otherwise the post button would stay dead for the rest of the screen's life.
     */
    private void postComment() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        if (!Utils.isLogined(this)) {
            isRequesting = false;
            return;
        }
        if (TextUtils.isEmpty(ordersn) || TextUtils.isEmpty(productId)) {
            isRequesting = false;
            return;
        }

        if (pictures.size() == 0 && et_content.getText().toString().trim().length() == 0) {
            ToastUtils.showToast("您还未填写评价");
            isRequesting = false;
            return;
        }

        // With pictures, each path becomes a File part of a multipart upload; the button text is
        // blanked and the progress bar shown until either callback restores them.
        if (pictures != null && pictures.size() > 0) {
            List<File> bodyParts = new ArrayList<>();
            for (String picPath : pictures) {
                bodyParts.add(new File(picPath));
            }
            pb_loading.setVisibility(View.VISIBLE);
            tv_post.setText("");

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("productid", productId);
            hashMap.put("optionid", operation);
            hashMap.put("ordersn", ordersn);
            // level is the star rating cast to int, e.g. 4.0 becomes 4; the rating listener resets
            // values other than 1 to 5 back to 1. uid and token both carry Utils.getToken().
            hashMap.put("level", (int) rb_score.getRating());
            hashMap.put("type", String.valueOf(pageType));
            hashMap.put("uid", Utils.getToken());
            hashMap.put("token", Utils.getToken());
            hashMap.put("content", et_content.getText().toString().trim());

            ParamsApi.comment_add(hashMap).upload(new ResponseCallback<CommentAddData>() {
                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    isRequesting = false;
                    pb_loading.setVisibility(View.GONE);
                    tv_post.setText("提交评价");
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showToast(errorMsg);
                    }

                }

                @Override
                public void onRequestSuccess(CommentAddData result, String message) {
                    isRequesting = false;
                    pb_loading.setVisibility(View.GONE);
                    tv_post.setText("提交评价");
                    if (null != result) {
                        if (result.isSuccess() && result.getData() != null && result.getData().getResult() != null) {
                            // Only a status of true counts as accepted; a false status leaves the
                            // screen open with no message.
                            if (result.getData().getResult().isStatus()) {
                                // The listed files are the compressed copies made by compress(), so
                                // they are deleted once the comment is accepted.
                                for (String picPath : pictures) {
                                    File file = new File(picPath);
                                    file.delete();
                                }
                                // The server's tips and message are forwarded to
                                // CommentSuccessActivity, and finish removes this screen so back
                                // does not return to the filled form.
                                Intent intent = new Intent(CommentActivity.this, CommentSuccessActivity.class);
                                intent.putExtra("tips", result.getData().getResult().getTips());
                                intent.putExtra("message", result.getData().getResult().getMessage());
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToast(result.getMsg());
                            }
                        }
                    }
                }
            }, bodyParts);
        } else {
            // Without pictures the same parameters go through a plain execute, with no progress
            // bar or button text change.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("productid", productId);
            hashMap.put("optionid", operation);
            hashMap.put("ordersn", ordersn);
            hashMap.put("level", (int) rb_score.getRating());
            hashMap.put("type", String.valueOf(pageType));
            hashMap.put("uid", Utils.getToken());
            hashMap.put("token", Utils.getToken());
            hashMap.put("content", et_content.getText().toString().trim());

            ParamsApi.comment_add(hashMap).execute(new ResponseCallback<CommentAddData>() {
                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    isRequesting = false;
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showToast(errorMsg);
                    }
                }

                @Override
                public void onRequestSuccess(CommentAddData result, String message) {
                    isRequesting = false;
                    if (null != result) {
                        if (result.isSuccess() && result.getData() != null && result.getData().getResult() != null) {
                            if (result.getData().getResult().isStatus()) {
                                Intent intent = new Intent(CommentActivity.this, CommentSuccessActivity.class);
                                intent.putExtra("tips", result.getData().getResult().getTips());
                                intent.putExtra("message", result.getData().getResult().getMessage());
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToast(result.getMsg());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests storage and camera permissions together. When granted, type "0" opens the gallery
     * picker and type "1" prepares a new capture file and opens the camera; when not granted, the
     * dialog that points the user to the app's permission settings is shown.
     */
    private void requestPermiss(final String type) {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    if (TextUtils.equals(type, "0")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, ALBUM_OK);

                    } else if (TextUtils.equals(type, "1")) {
                        initPath();
                        openCamera();
                    } else {
                        if (!aBoolean) {
                            Utils.showOpenAppPermisDialog(CommentActivity.this);
                        }
                    }
                } else {
                    Utils.showOpenAppPermisDialog(CommentActivity.this);
                }
            }
        });
    }

    /**
     * Builds a new chooser each time; camera maps to requestPermiss("1") and gallery to
     * requestPermiss("0").
     */
    private void showSelectPopup() {
        pictureAndCameraDialog = new PictureAndCameraDialog(CommentActivity.this, new PictureAndCameraDialog.OnClickListener() {
            @Override
            public void OnCameraClick() {
                requestPermiss("1");
            }

            @Override
            public void OnPicturesClick() {
                requestPermiss("0");
            }
        });

        pictureAndCameraDialog.show();
    }

    @Override
    public void setListener() {

        iv_back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Leaves at once when the trimmed text is empty and no picture is attached;
                // otherwise asks for confirmation so a draft is not dropped by one tap.
                if (et_content.getText().toString().trim().length() <= 0 && (pictures == null || pictures.size() <= 0)) {
                    finish();
                } else {
                    final CommentDialog dialog = new CommentDialog(CommentActivity.this);
                    dialog.setContent("确定退出评价吗？");
                    dialog.setCancel("继续评价");
                    dialog.setEnsure("退出评价");
                    dialog.setOnEnsureClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                }
            }
        });
        rl_add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSelectPopup();

            }
        });
        // Maps whole ratings 1 to 5 to their labels. Any other value, such as 0 or a fraction, is
        // reset to 1 with the lowest label, so the score shown starts at 1.
        rb_score.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 1) {
                    rb_score.setRating(1);
                    tv_score_desc.setText("非常差");
                } else if (rating == 2) {
                    tv_score_desc.setText("差");
                } else if (rating == 3) {
                    tv_score_desc.setText("一般");
                } else if (rating == 4) {
                    tv_score_desc.setText("好");
                } else if (rating == 5) {
                    tv_score_desc.setText("非常好");
                } else {
                    rb_score.setRating(1);
                    tv_score_desc.setText("非常差");
                }
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, including spaces that postComment trims, e.g. "  ok " shows
                // 5/500 but sends "ok".
                tv_font_count.setText(s.toString().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_post.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                postComment();
            }
        });
    }

    @Override
    public void setView() {
        // Inflates activity_comment; every BindView field refers to an id in that layout.
        setContentView(R.layout.activity_comment);
    }

    @Override
    public void initLabel() {

    }

    /**
     * Routes picker results. The gallery branch takes the content URI from data; the camera branch
     * ignores data and reads the photo back from mPublicUri, where EXTRA_OUTPUT told the camera to
     * write it. Both run through getImage, and any exception is only logged, so a failed image
     * adds nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_OK) {
            try {
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    try {
                        File file = getImage(data.getData());
                        if (file != null) {
                            showSelectedPictures(file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_OK) {
            if (resultCode == RESULT_OK) {
                try {
                    File file = getImage(mPublicUri, mPublicFile);
                    if (file != null) {
                        showSelectedPictures(file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends a path and swaps the add placeholder for the grid; empty paths are dropped. adapter
     * is assigned only in initView, hence the null check.
     */
    private void showSelectedPictures(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pictures.add(url);
        if (pictures.size() > 0) {
            rv_img.setVisibility(View.VISIBLE);
            rl_picture_add.setVisibility(View.GONE);
        }
        if (null != adapter) {
            adapter.setData(pictures);
        }
    }


    /**
     * Two-pass decode of a gallery image. The bounds-only pass consumes the stream, so a second
     * stream is opened for the real decode. The sample factor follows the longer side: 3000x2000
     * gives 3000/480 = 6.25, so be = 6; 1080x1920 gives 1920/800 = 2.4, so be = 2; a square or
     * 400x300 image keeps be = 1.
     */
    public File getImage(Uri selectedImage) throws Exception {
        if (selectedImage == null) return null;
        InputStream is = getContentResolver().openInputStream(selectedImage);

        BitmapFactory.Options newOp = new BitmapFactory.Options();
        newOp.inJustDecodeBounds = true;
        newOp.inDither = true;
        newOp.inPreferredConfig = Bitmap.Config.ARGB_8888;

        BitmapFactory.decodeStream(is, null, newOp);
        is.close();
        int be = 1;
        int w = newOp.outWidth;
        int h = newOp.outHeight;
        // BitmapFactory reports -1 for the size when the stream cannot be decoded, so such input
        // returns null and no picture is added.
        if (w == -1 || h == -1) return null;

        float hh = 800f;
        float ww = 480f;
        // 图片高度和宽度超过指定值。进行压缩
        if (w > h && w > ww) {
            be = (int) (newOp.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOp.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOp = new BitmapFactory.Options();
        newOp.inSampleSize = be;
        newOp.inDither = true;
        newOp.inPreferredConfig = Bitmap.Config.ARGB_8888;

        is = getContentResolver().openInputStream(selectedImage);

        Bitmap bitmap = BitmapFactory.decodeStream(is, null, newOp);
        is.close();

        // The angle is read from the file behind the media URI and applied before compress writes
        // the quality-50 copy; exceptions here propagate to onActivityResult.
        return compress(ImageCompressUtils.rotateBitmap(bitmap, ImageCompressUtils.readPictureDegree(ImageCompressUtils
                .getFileFromMediaUri(this, selectedImage).getAbsolutePath())));
    }

    /**
     * Same sampling as the gallery variant, used for camera captures: the URI is the FileProvider
     * URI the camera wrote to, and file is that capture on disk, whose angle is applied only when
     * it exists; otherwise the bitmap is compressed as decoded.
     */
    public File getImage(Uri selectedImage, File file) throws Exception {
        if (selectedImage == null) return null;
        InputStream is = getContentResolver().openInputStream(selectedImage);

        BitmapFactory.Options newOp = new BitmapFactory.Options();
        newOp.inJustDecodeBounds = true;
        newOp.inDither = true;
        newOp.inPreferredConfig = Bitmap.Config.ARGB_8888;

        BitmapFactory.decodeStream(is, null, newOp);
        is.close();
        int be = 1;
        int w = newOp.outWidth;
        int h = newOp.outHeight;
        if (w == -1 || h == -1) return null;

        float hh = 800f;
        float ww = 480f;
        // 图片高度和宽度超过指定值。进行压缩
        if (w > h && w > ww) {
            be = (int) (newOp.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOp.outHeight / hh);
        }
        if (be <= 0) be = 1;

        newOp = new BitmapFactory.Options();
        newOp.inSampleSize = be;
        newOp.inDither = true;
        newOp.inPreferredConfig = Bitmap.Config.ARGB_8888;

        is = getContentResolver().openInputStream(selectedImage);

        Bitmap bitmap = BitmapFactory.decodeStream(is, null, newOp);
        is.close();
        if (file != null && file.exists()) {
            int angle = ImageCompressUtils.readPictureDegree(file.getAbsolutePath());
            bitmap = ImageCompressUtils.rotateBitmap(bitmap, angle);
        }
        return compress(bitmap);
    }

    /**
     * Renders an exception's stack trace into a string framed by CRLF line breaks; if that
     * rendering throws, it returns a short text with the secondary exception's message instead.
     */
    public String getErrorInfoFromException(Exception e) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            sw.close();
            pw.close();
            return "\r\n" + sw.toString() + "\r\n";
        } catch (Exception e2) {
            return "ErrorInfoFromException : " + e2.getMessage();
        }
    }
}
