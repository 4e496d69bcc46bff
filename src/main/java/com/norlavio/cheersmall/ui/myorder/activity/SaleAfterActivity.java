/*
 * Runs the after-sales or refund application page for one order. Refund options arrive either as a
 * serialized RefundInfo in the launching intent or from the orderRefund request, and
 * updateSaleAfterView stores them in fields and shapes the form. An empty handling-type list
 * selects a plain refund without images, and a non-empty one shows the handling-type row and the
 * image picker. Images come from the album or camera and are re-encoded into files whose paths
 * collect in imgPaths, a list shared with the adapter. The submit button validates the reason and
 * type, then sends the form, with files in the after-sales case, and on success opens the
 * negotiation history.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.mine.dialog.PictureAndCameraDialog;
import com.norlavio.cheersmall.ui.mine.entity.UploadResult;
import com.norlavio.cheersmall.ui.myorder.adapter.UploadImgAdapter;
import com.norlavio.cheersmall.ui.myorder.dialog.RefundCauseSelectDialog;
import com.norlavio.cheersmall.ui.myorder.dialog.StringWheelViewSelectedDialog;
import com.norlavio.cheersmall.ui.myorder.entity.RefundInfo;
import com.norlavio.cheersmall.utils.FileUtil;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Fields are filled in a fixed order: initView binds the list, initData loads the refund info, and
 * only then can the dialogs and submit use reason, rtype, orderId and refundprice.
 */
public class SaleAfterActivity extends BaseActivity {
    @BindView(R.id.upload_img_rv)
    RecyclerView uploadImgRv;
    @BindView(R.id.sale_after_add_iv)
    ImageView mSaleAfterAddIv;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.order_refund_btn_tv)
    TextView orderRefundBtnTv;
    @BindView(R.id.sale_after_style_layout)
    LinearLayout saleAfterStyleLayout;
    @BindView(R.id.refund_value_tv)
    TextView mRefundValueTv;
    @BindView(R.id.refund_cause_tv)
    TextView mRefundCauseTv;
    @BindView(R.id.sale_after_style_tv)
    TextView mSaleAfterStyleTv;
    @BindView(R.id.refund_bak_tv)
    EditText mRefundBakTv;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.sale_after_bottom_line)
    View saleAfterBottomLine;
    @BindView(R.id.sale_after_hint_tv)
    TextView saleAfterHintTv;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * The adapter holds this same list instance, so entries are added here and then
     * notifyDataSetChanged is called; at most three are offered through the add button.
     */
    private List<String> imgPaths = new ArrayList<>();
    private UploadImgAdapter uploadImgAdapter;
    private PictureAndCameraDialog pictureAndCameraDialog;
    /**
     * Pixel size from the account_iv_width dimension, set in initData and used by clipPhoto for
     * both crop output sides.
     */
    private int mImgWidth;
    /**
     * Target file for the current camera capture and crop; it is set in requestPermiss and read
     * back in onActivityResult, so it must survive between the two.
     */
    private File mFile;
    /**
     * Set to true only when the server returns no handling types; it picks the submit branch that
     * sends no images.
     */
    private boolean isRefund = false;// 是否是申请退款，默认不是
    /**
     * Status code of the chosen handling type as text, for example status 2 gives "2"; it stays
     * "0" when no type applies and is sent as rtype.
     */
    private String currRtype = "0";
    private List<String> saleAfterStyles;
    /**
     * Server-provided reasons, given to the cause dialog; null until the refund info has loaded.
     */
    RefundInfo.Data.Result.Reason reason;
    /**
     * Handling types from the server; the wheel dialog lists their names in this same order, so a
     * picked position indexes straight back into this list.
     */
    List<RefundInfo.Data.Result.Rtype> rtype;
    String orderId;
    String refundprice;

    /**
     * 从相册获取
     **/
    private final int ALBUM_OK = 1001;
    /**
     * 拍照
     **/
    private final int CAMERA_OK = 1002;
    /**
     * 裁剪后
     **/
    private final int CUT_OK = 1003;

    /**
     * The request sends currRtype, not the rtype argument; the argument is only checked for
     * emptiness by the caller. On success both branches open the negotiation history, return
     * REFRESH_RESULT_CODE to the caller and close this page.
     */
    private void commitRefundRequest(String reason, String rtype) {
        // Every value is taken from fields set by updateSaleAfterView, so a submit before the info
        // has loaded would send null ordersn and applyprice.
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("token", Utils.getToken());
        stringHashMap.put("ordersn", orderId);
        stringHashMap.put("rtype", currRtype);
        stringHashMap.put("applyprice", refundprice);
        stringHashMap.put("reason", reason);
        // The free-text remark goes out unchanged; the 50-character warning in setListener does
        // not truncate it.
        String s = mRefundBakTv.getText().toString();
        stringHashMap.put("content", s);

        // Plain refunds send only the form fields, while after-sales requests attach the picked
        // images as files.
        if (isRefund) {
            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.REFUND_PAGE_REFUND_BUTTON_CLICK, reason+","+s);
            ParamsApi.orderRefundSubmit(stringHashMap).enqueue(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestFailure(String errorCode, String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onRequestSuccess(ApiResponse2 data, String reponseString) {
                    LogUtil2.logInfoWithTag(TAG, "提交返回结果：" + reponseString);
                    // A response that is not successful leaves the page open, and this branch
                    // shows no message for it.
                    if (data != null && data.isSuccess()) {

                        if (data.getMsg() != null)
                            ToastUtils.showToast(data.getMsg());

                        // 跳转到协商历史界面
                        Intent intent = new Intent(SaleAfterActivity.this, NegotiatedHistoryActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        setResult(OrderDetailActivity.REFRESH_RESULT_CODE);
                        finish();
                    }
                }
            });
        } else {
            // Each stored path becomes a File in list order; with no images the empty list is
            // still passed.
            List<File> files = new ArrayList<>();
            if (imgPaths != null && imgPaths.size() > 0) {
                for (String path : imgPaths) {
                    files.add(new File(path));
                }
            }
            // 售后分类由用户选择，后台返回并且不为空
            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.AFTER_SALE_PAGE_DETERMINE_CLICK, currRtype+","+reason+","+s);
            ParamsApi.orderRefundSubmit(stringHashMap).enqueue(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestFailure(String errorCode, String response) {
                    LogUtil2.logInfoWithTag(TAG, "收到带照片的请求失败：" + response);
                    ToastUtils.showToast(response);
                }

                @Override
                public void onRequestSuccess(ApiResponse2 data, String reponseString) {
                    LogUtil2.logInfoWithTag(TAG, "收到带照片的请求结果：" + reponseString);
                    if (data != null && data.isSuccess()) {
                        if (data.getMsg() != null) {
                            ToastUtils.showToast(data.getMsg());
                        }

                        // 跳转到协商历史界面
                        Intent intent = new Intent(SaleAfterActivity.this, NegotiatedHistoryActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        setResult(OrderDetailActivity.REFRESH_RESULT_CODE);
                        finish();
                    } else {
                        // Unlike the plain refund branch, a rejected after-sales request shows the
                        // server message so the user can correct the form.
                        if (data != null && data.getMsg() != null) {
                            ToastUtils.showToast(data.getMsg());
                        }
                    }
                }
            }, files);
        }
    }

    /**
     * The layout and its right arrow share one action in each pair, so tapping either part of a
     * row opens the same dialog.
     */
    @OnClick({R.id.order_refund_btn_tv, R.id.sale_after_add_iv, R.id.coupon_back_layout, R.id.sale_after_cause_layout, R.id.title_back_img, R.id.refund_right_arrow_layout, R.id.sale_style_right_arrow_layout, R.id.sale_after_style_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sale_after_cause_layout:
            case R.id.refund_right_arrow_layout:// 退款原因右边的箭头
                showRefundCauseDialog();
                break;
            case R.id.coupon_back_layout:
            case R.id.title_back_img:
                // The keyboard is hidden by decor view, by activity and by focused view before
                // finishing, so it does not linger over the previous screen.
                InputMethodUtils.hideSoftInput(getWindow().getDecorView());
                InputMethodUtils.hideSoftInput(this);
                InputMethodUtils.hideSoftInput(getCurrentFocus());
                finish();
                break;
            case R.id.sale_after_style_layout:
            case R.id.sale_style_right_arrow_layout:// 售后类型右边的箭头
                showStyleDialog();
                break;
            case R.id.sale_after_add_iv:
                showSelectPopup();
                break;
            case R.id.order_refund_btn_tv:
                orderRefundBtnClick();
                break;
            default:
                break;
        }
    }

    /**
     * The reason is read from the label that the cause dialog fills, so an empty label means
     * nothing has been picked yet.
     */
    private void orderRefundBtnClick() {
        String cause = mRefundCauseTv.getText().toString();
        if (TextUtils.isEmpty(cause)) {
            ToastUtils.showToast("请选择退款原因");
            return;
        }

        String rtype = "";
        // The handling type is checked only while its row is visible, which happens only when the
        // server sent a non-empty rtype list.
        if (saleAfterStyleLayout.getVisibility() == View.VISIBLE) {
            rtype = mSaleAfterStyleTv.getText().toString();
            if (TextUtils.isEmpty(rtype)) {
                ToastUtils.showToast("请选择处理方式");
                return;
            }
        }

        commitRefundRequest(cause, rtype);
    }

    /**
     * Type "0" opens the album picker and "1" the camera. The callback gets one Boolean, true only
     * when all three permissions are granted, and otherwise the app-permission dialog is shown.
     */
    private void requestPermiss(final String type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // 从相册选取
                    if (TextUtils.equals(type, "0")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, ALBUM_OK);
                    } else if (TextUtils.equals(type, "1")) {// 拍照
                        // A unique name per shot comes from the nanosecond clock, for example
                        // .../saleafter/refund123456789.jpg, so captures never overwrite earlier
                        // images.
                        String path = "/Android/data/" + getPackageName() + "/saleafter/refund" + System.nanoTime() + ".jpg";

                        mFile = new File(Environment.getExternalStorageDirectory().getPath() + path);
                        // mkdirs also creates a directory at the file path itself; deleting it
                        // right after leaves only the parent folders, so the camera can write a
                        // plain file there.
                        mFile.mkdirs();
                        mFile.delete();
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        // Installing a VmPolicy built from a fresh builder replaces the process
                        // policy with one that has no detections, so handing a file Uri to the
                        // camera app is not penalized.
                        StrictMode.setVmPolicy(builder.build());
                        builder.detectFileUriExposure();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(mFile));
                        startActivityForResult(intent, CAMERA_OK);
                    } else {
                        if (!aBoolean) {
                            Utils.showOpenAppPermisDialog(SaleAfterActivity.this);
                        }
                    }
                } else {
                    Utils.showOpenAppPermisDialog(SaleAfterActivity.this);
                }
            }
        });
    }

    /**
     * Fallback when the intent carries no RefundInfo; it needs orderId to be set already. A
     * failure closes the page, since the form cannot work without this data.
     */
    private void requestSaleAfterInfo() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("token", Utils.getToken());
        stringHashMap.put("ordersn", orderId);
        ParamsApi.orderRefund(stringHashMap).enqueue(new ResponseCallback<RefundInfo>() {
            @Override
            public void onRequestSuccess(RefundInfo data, String reponseString) {
                LogUtil2.logInfoWithTag(TAG, "请求售后信息成功：" + reponseString);
                updateSaleAfterView(data);
            }

            @Override
            public void onRequestFailure(String errCode, String msg) {
                ToastUtils.showToast(msg);
                finish();
            }
        });
    }

    /**
     * The dialog maps the camera button to "1" and the picture button to "0", matching the type
     * codes in requestPermiss.
     */
    private void showSelectPopup() {
        pictureAndCameraDialog = new PictureAndCameraDialog(this,
                new PictureAndCameraDialog.OnClickListener() {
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

    /**
     * Does nothing until rtype has entries. The name list is rebuilt on each open, and clearing it
     * first keeps names from doubling on a second open.
     */
    private void showStyleDialog() {
        if (rtype != null && rtype.size() > 0) {
            if (saleAfterStyles == null) {
                saleAfterStyles = new ArrayList<>();
            } else {
                saleAfterStyles.clear();
            }

            for (RefundInfo.Data.Result.Rtype itemRtype : rtype) {
                saleAfterStyles.add(itemRtype.getName());
            }

            StringWheelViewSelectedDialog styleDialog = new StringWheelViewSelectedDialog(this, saleAfterStyles);
            styleDialog.setTitle("处理方式");
            styleDialog.setOnItemSelectedener(new StringWheelViewSelectedDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // The position indexes rtype directly, since the names were added in rtype
                    // order; the shown label and currRtype change together.
                    RefundInfo.Data.Result.Rtype type = rtype.get(position);
                    if (type != null) {
                        currRtype = String.valueOf(type.getStatus());
                        mSaleAfterStyleTv.setText(type.getName());
                    }
                }
            });
            styleDialog.show();
        }
    }

    /**
     * Nothing happens when the data, its payload or its result is null. A non-200 code shows the
     * message and closes the page; with code 200 the fields and views are filled from the result.
     */
    private void updateSaleAfterView(RefundInfo data) {
        if (data != null) {
            RefundInfo.Data datas = data.getData();
            if (datas != null && datas.getResult() != null) {
                if (data.getCode() == 200) {
                    rtype = datas.getResult().getRtype();
                    // With types present the type row, add button, divider and hint appear.
                    // Otherwise the request becomes a plain refund with rtype "0", and those views
                    // keep their layout visibility.
                    if (rtype != null && rtype.size() > 0) {
                        saleAfterStyleLayout.setVisibility(View.VISIBLE);
                        mSaleAfterAddIv.setVisibility(View.VISIBLE);
                        saleAfterBottomLine.setVisibility(View.VISIBLE);
                        saleAfterHintTv.setVisibility(View.VISIBLE);
                    } else {
                        currRtype = "0";
                        isRefund = true;
                    }

                    // The server's order number replaces the one from the intent, so later submits
                    // use the id that this refund info belongs to.
                    orderId = datas.getResult().getOrdersn();
                    reason = datas.getResult().getReason();
                    refundprice = datas.getResult().getRefundprice();
                    // The amount is shown with a yen sign, for example "¥12.50"; a missing price
                    // shows "¥null".
                    mRefundValueTv.setText("¥" + refundprice);
                    String refundText = datas.getResult().getTitle();
                    titleTv.setText(refundText);
                    orderRefundBtnTv.setText(refundText);
                    // 申请退款时不显示图片区域
                    if (refundText != null && refundText.equals("申请退款")){
                        ll_img.setVisibility(View.GONE);
                    }else {
                        ll_img.setVisibility(View.VISIBLE);
                    }
                    String remind = datas.getResult().getReminder();
                    // The reminder box is shown only for non-empty text, prefixed with a tips
                    // heading and a line break.
                    if (!TextUtils.isEmpty(remind)) {
                        tv_tips.setVisibility(View.VISIBLE);
                        tv_tips.setText("温馨提示：\n" + datas.getResult().getReminder());
                    } else {
                        tv_tips.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(data.getMsg());
                    finish();
                }
            }
        }
    }

    /**
     * The file goes to the userAvatar endpoint with only the token as a field. An expired login
     * sends the user to the login screen and closes this page; other results only show a toast on
     * failure.
     */
    private void uploadAccountPhoto(String newImageUrl, File file) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("token", Utils.getToken());
        ParamsApi.userAvatar(stringHashMap).
                enqueue(new ResponseCallback<UploadResult>() {
                    @Override
                    public void onRequestFailure(String errorCode, String
                            errorMsg) {
                        ToastUtils.showToast("Failure" + errorMsg);
                        LogUtil2.logWarn("Failure" + errorMsg);
                    }

                    @Override
                    public void onRequestSuccess(UploadResult
                                                         uploadResult, String response) {
                        // 登录令牌失效
                        if (uploadResult != null && !TextUtils.isEmpty(uploadResult.getTokenFail())) {
                            ToastUtils.showToast("请重新登录!");
                            LoginUtils.getInstance().startLoginActivity(SaleAfterActivity.this, new Intent());
                            finish();
                        } else {
                            // A missing payload is reported as a failure, and the code check below
                            // runs only when data exists; a 200 result gives no message.
                            if (uploadResult == null || uploadResult.getData() == null) {
                                ToastUtils.showToast("修改失败!");
                                return;
                            }

                            if (uploadResult.getCode() != 200) {
                                ToastUtils.showToast("修改失败!");
                            }
                        }
                    }
                }, file);
    }

    /**
     * The crop is square, with both output sides equal to mImgWidth, and return-data is false, so
     * the result is read from a file rather than from the intent.
     */
    public void clipPhoto(Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //下列这些字段是用来控制裁剪框的主要参数
        intent.putExtra("crop", "true");
        //裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出图片大小
        intent.putExtra("outputX", mImgWidth);
        intent.putExtra("outputY", mImgWidth);
        intent.putExtra("output", uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // This second "output" extra overwrites the one set above: a camera crop writes back to
        // the given uri, and any other source writes into mFile, which the CUT_OK handler reads.
        if (requestCode == CAMERA_OK) {
            intent.putExtra("output", uri);
        } else {
            intent.putExtra("output", Uri.fromFile(mFile));
        }
        startActivityForResult(intent, CUT_OK);
    }

    /**
     * Y position of the last finger-down, used to tell a tap from a scroll.
     */
    private float lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取当前Touch事件的动作
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A tap is an up within 10 pixels of the down on Y. For example, down at 200 and up at
            // 205 counts as a tap and goes to the double-click check, while up at 230 does not.
            lastY = ev.getY();
            LogUtil2.logInfoWithTag(TAG, "down" + ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            LogUtil2.logInfoWithTag(TAG, "move" + ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(ev.getY() - lastY) < 10) {
                LogUtil2.logInfoWithTag(TAG, "点击");// 手指的Y轴移动距离非常小才算点击
                boolean fastDoubleClick = isFastDoubleClick();
                // Consuming the up event keeps views from getting the second of two quick taps, so
                // a submit or dialog is not triggered twice.
                if (fastDoubleClick) {// 防止重复点击
                    return true;
                }
            }
            LogUtil2.logInfoWithTag(TAG, "up" + ev.getY());
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while reading the album image is caught and logged, so a failed pick just
        // adds nothing.
        if (requestCode == ALBUM_OK) {// 相册
            try {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The picked Uri is resolved to a file path, and the image is re-encoded
                        // into a new file in the app's saleafter folder; the copy's path is
                        // stored, not the original.
                        String imgUrl = FileUtil.getFilePathByUri(this, uri);

                        String path = "/Android/data/" + getPackageName() + "/saleafter/";
                        File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + path);// 保存目录

                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }

                        File dirName = new File(dirFile, "refund" + System.nanoTime() + ".jpg");

                        try {
                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                            StrictMode.setVmPolicy(builder.build());
                            builder.detectFileUriExposure();

                            com.norlavio.cheersmall.utils.live.Utils.saveBitmap(com.norlavio.cheersmall.utils.live.Utils.getimage(imgUrl), dirName.toString());
                            String path1 = dirName.getAbsolutePath();
                            if (!TextUtils.isEmpty(path1)) {
                                imgPaths.add(path1);
                                // When the third image arrives the add button hides, so no more
                                // than three can be picked this way; deleting one in the adapter
                                // shows it again.
                                if (imgPaths.size() >= 3) {// 限制只能最多传3张
                                    mSaleAfterAddIv.setVisibility(View.GONE);
                                }
                                if (uploadImgAdapter != null) {
                                    uploadImgAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_OK) {// 拍照

            try {
                if (resultCode == Activity.RESULT_OK && mFile != null) {

                    String path = mFile.getAbsolutePath();

                    if (!TextUtils.isEmpty(path)) {
                        // The captured photo is re-encoded over the same file before its path is
                        // stored, so the upload sends the processed image.
                        com.norlavio.cheersmall.utils.live.Utils.saveBitmap(com.norlavio.cheersmall.utils.live.Utils.getimage(path), mFile.toString());
                        imgPaths.add(path);
                        if (imgPaths.size() >= 3) {// 限制只能最多传3张
                            mSaleAfterAddIv.setVisibility(View.GONE);
                        }
                        if (uploadImgAdapter != null) {
                            uploadImgAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CUT_OK) {// 裁剪完成后
            try {

                // mFile must still hold the crop target; without data or mFile nothing is uploaded
                // and only a warning is logged.
                if (data != null && mFile != null) {
                    com.norlavio.cheersmall.utils.live.Utils.saveBitmap(com.norlavio.cheersmall.utils.live.Utils.getimage(mFile.getAbsolutePath()), mFile.toString());
                    uploadAccountPhoto(mFile.getAbsolutePath(), mFile);
                } else {
                    LogUtil2.logWarn("data is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_order_sale_after_layout);
    }

    @Override
    public void initLabel() {

    }

    private long lastClickTime;

    /**
     * A touch within 100 ms of the last accepted one counts as a repeat, and a blocked touch does
     * not move lastClickTime. For example, with last at 1000, a tap at 1050 gives 50 and returns
     * true, and a tap at 1150 gives 150, returns false and stores 1150. An interval of 0 ms is not
     * treated as a repeat.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        if (0 < interval && interval < 100) {
            return true;
        }
        lastClickTime = time;
        return false;

    }

    @Override
    public void initView() {
        // The picked images scroll horizontally, and the adapter shares imgPaths, so a change to
        // the list shows after a notify.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        uploadImgRv.setLayoutManager(layoutManager);
        uploadImgAdapter = new UploadImgAdapter(this, imgPaths);
        uploadImgAdapter.setImageDeleteListener(new UploadImgAdapter.ImageDeleteListener() {
            @Override
            public void onImageDelete(int position) {
                // Any deletion drops the count below three, so the add button is shown again.
                mSaleAfterAddIv.setVisibility(View.VISIBLE);
            }
        });
        uploadImgRv.setAdapter(uploadImgAdapter);
    }

    @Override
    public void initData() {
        // The intent's orderId must be read before choosing a source, because requestSaleAfterInfo
        // sends it; a serialized RefundInfo skips the network request.
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            RefundInfo data = (RefundInfo) intent.getSerializableExtra("data");
            if (data != null) {
                updateSaleAfterView(data);
            } else {
                requestSaleAfterInfo();
            }
        }

        mImgWidth = getResources().getDimensionPixelSize(R.dimen.account_iv_width);
    }

    @Override
    public void setListener() {
        mRefundBakTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit counts trimmed characters and only warns; for example, typing a 51st
                // character shows the toast again on each further change.
                if (s.toString().trim().length() > 50) {
                    ToastUtils.showToast("您最多能输入50个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden from all three angles after the back handling, as on the title
        // back button.
        super.onBackPressed();
        InputMethodUtils.hideSoftInput(getWindow().getDecorView());
        InputMethodUtils.hideSoftInput(this);
        InputMethodUtils.hideSoftInput(getCurrentFocus());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the keyboard on pause keeps it from staying up when another activity, such as the
        // camera or album, takes over.
        InputMethodUtils.hideSoftInput(getWindow().getDecorView());
        InputMethodUtils.hideSoftInput(this);
        InputMethodUtils.hideSoftInput(getCurrentFocus());
    }

    public void showRefundCauseDialog() {
        RefundCauseSelectDialog refundCauseSelectDialog = new RefundCauseSelectDialog(this);
        // The server reasons are given to the dialog; before the refund info loads this is null.
        refundCauseSelectDialog.setReason(reason);
        refundCauseSelectDialog.setItemSelectedListener(new RefundCauseSelectDialog.ItemSelectedListener() {
            @Override
            public void selectItem(String cause) {
                // An empty selection keeps the previous cause, and the label is what the submit
                // check reads.
                if (!TextUtils.isEmpty(cause)) {
                    mRefundCauseTv.setText(cause);
                }
            }
        });
        refundCauseSelectDialog.show();
    }
}
