/*
 * Shows and edits the signed-in user's mall profile: avatar, nickname, signature, sex, birthday
 * and province/city area. initData loads the profile through getUserData and the province list
 * through getAddress("0"), which then requests the first province's cities; city lists are cached
 * by province id in mCityMap and pushed into the address dialog by updateCitys. Each picker and
 * each ReviseUserInfoActivity result writes its value into a label and calls plusUserInfo, which
 * reads the labels back, posts the whole profile, and on success goes through requestUserData back
 * to getUserData to repaint. Avatar changes pass through a permission request and the album or
 * camera into a JPEG under the app's external data folder, which uploadAccountPhoto posts and then
 * deletes.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.address.entity.AddressArea;
import com.norlavio.cheersmall.ui.detail.entity.PublicBaseResult;
import com.norlavio.cheersmall.ui.mine.dialog.ChangeAddressDialog;
import com.norlavio.cheersmall.ui.mine.dialog.ChangeBirthDialog;
import com.norlavio.cheersmall.ui.mine.dialog.ChangeSexDialog;
import com.norlavio.cheersmall.ui.mine.dialog.PictureAndCameraDialog;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.mine.entity.UploadResult;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.FileUtil;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.CheersActionBar;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * 商城-我的账号信息
 */
public class MallAccountActivity extends BaseActivity implements CheersActionBar.CheersActionBarListener {
    @BindView(R.id.account_iv)
    ImageView account_iv;
    @BindView(R.id.account_name_et)
    EditText account_name_et;
    @BindView(R.id.account_action_bar)
    CheersActionBar account_action_bar;
    @BindView(R.id.account_save_btn)
    Button account_save_btn;
    @BindView(R.id.account_sex_group)
    RadioGroup account_sex_group;
    /*当前显示年月日*/
    String currentYear = "";
    String currentMonth = "";
    String currentDay = "";
    /**
     * The signature as last loaded from the server or returned by the signature editor;
     * plusUserInfo sends this field as "sign", while the signature label is only used for its
     * empty check.
     */
    private String signaturtwe;
    /*更改地址*/
    @BindView(R.id.account_province_tv)
    TextView account_province_tv;
    /**
     * Gender code sent to the server, "1" or "2"; plusUserInfo and the save button each recompute
     * it before sending, so the value set by the sex dialog is overwritten from the label.
     */
    private String sex;
    @BindView(R.id.input_edit_description)
    EditText input_edit_description;
    @BindView(R.id.account_address_rl)
    RelativeLayout account_address_rl;
    @BindView(R.id.account_birthday_tv)
    TextView account_birthday_tv;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.id_birthday_rl)
    RelativeLayout id_birthday_rl;
    /*地址*/
    private List<AddressArea.Data.Result> mProvinces;
    /**
     * Cities currently shown. The same instance is handed to the address dialog and refilled in
     * place by updateCitys, and its emptiness tells getAddress whether any city list has been
     * loaded yet.
     */
    private List<AddressArea.Data.Result> mCurCityList;
    /**
     * City lists cached by province id, filled by getAddress and read by onProvinceSelected before
     * it asks the server.
     */
    private SparseArray<List<AddressArea.Data.Result>> mCityMap;
    /*性别*/
    private ChangeSexDialog mChangeSexDailog;
    private PictureAndCameraDialog pictureAndCameraDialog;
    private ChangeAddressDialog mChangeAddressDialog;
    /**
     * Request codes for the album picker, the camera and the crop screen, matched in
     * onActivityResult.
     */
    private final int ALBUM_OK = 1001;
    private final int CAMERA_OK = 1002;
    private final int CUT_OK = 1003;
    /**
     * Province last chosen in the address dialog; getAddress shows this province's cached cities
     * when a city reply arrives after the first load.
     */
    private int mProvinceId;
    /**
     * Temporary image file, reassigned for each camera shot or album pick and removed by
     * uploadAccountPhoto after the server replies.
     */
    private File mFile;
    /**
     * Crop output width and height in pixels, read from a dimension resource in initData.
     */
    private int mImgWidth;
    /**
     * Request codes for ReviseUserInfoActivity when editing the nickname or the signature.
     */
    private final int NICKNAME = 1004;
    private final int SIGNATURE = 1005;
    @BindView(R.id.account_nickname_rlid)
    RelativeLayout account_nickname_rlid;
    @BindView(R.id.account_name_tv)
    TextView account_name_tv;

    @BindView(R.id.account_signature_tv)
    TextView account_signature_tv;
    @BindView(R.id.sandian)
    TextView sandian;
    @BindView(R.id.id_address_ll)
    LinearLayout id_address_ll;
    @BindView(R.id.account_sex_tv)
    TextView account_sex_tv;
    @BindView(R.id.account_sxe_rlid)
    RelativeLayout account_sxe_rlid;
    @BindView(R.id.account_signature_rlid)
    RelativeLayout account_signature_rlid;
    /**
     * Result code set by requestUserData for the screen that started this one.
     */
    public static final int SAVE_INFO_SUCCESS = 39297;

    /**
     * 根据pid，就能获取到对应的地址
     * 默认pid为0的时候是获取省份
     * 获取指定id的地址的子节点地址
     *
     * @param parentId
     */
    private void getAddress(final String parentId) {
        // The request is asynchronous; an exception while building it is swallowed and a failed
        // reply does nothing, so the lists keep their previous contents.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("pid", parentId);
            map.put("token", Utils.getToken());
            RequestBuilder<AddressArea> area = ParamsApi.getArea(map);
            if (area != null) {
                area.execute(new ResponseCallback<AddressArea>() {
                    @Override
                    public void onRequestSuccess(AddressArea responseData, String responseString) {
                        LogUtil2.logInfoWithTag(TAG,"请求成功：" + responseData.isSuccess());
                        LogUtil2.logInfoWithTag(TAG,"收到地址信息：" + responseString);
                        // Replies without results are not cached, so a province whose cities come
                        // back empty is requested again each time it is selected.
                        if (responseData != null && responseData.getData() != null && responseData.getData().getResult() != null
                                && responseData.getData().getResult().size() > 0) {
                            /*如果是pid为0的话，只是获取省份列表*/
                            if (parentId.equals("0")) {
                                mProvinces = responseData.getData().getResult();
                                // Only on the first load does the province reply trigger a city
                                // request, for the first province; for example provinces with ids
                                // 11 and 12 lead to getAddress("11").
                                if (mCurCityList == null || mCurCityList.size() == 0) {
                                    /*软件首次加载的时候，初始化列表数据*/
                                    getAddress(String.valueOf(responseData.getData().getResult().get(0).getId()));
                                }
                            } else {
                                /*解析出对应的pid下的城市列表数据*/
                                List<AddressArea.Data.Result> addrs = responseData.getData().getResult();
                                // The cities are cached under their province's id, which is
                                // what onProvinceSelected looks them up by.
                                int pid = Integer.parseInt(parentId);
                                mCityMap.put(pid, addrs);
                                // The first city reply fills the shown list directly.
                                if (mCurCityList == null || mCurCityList.size() == 0) {
                                    updateCitys(responseData.getData().getResult());
                                } else {
                                    // Later replies show the cached list of the province currently
                                    // selected rather than the one just received, so a late reply
                                    // for a province the user has scrolled past does not replace
                                    // the visible cities.
                                    List<AddressArea.Data.Result> result = mCityMap.get(mProvinceId);
                                    if (result != null && result.size() > 0) {
                                        updateCitys(result);
                                    } else {
                                        LogUtil2.logInfoWithTag(TAG,"城市数据为空：" + result);
                                        // When the selected province is not cached yet it is
                                        // requested, and that reply comes back through this same
                                        // branch.
                                        getAddress(String.valueOf(mProvinceId));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String errorCode, String errorMessage) {

                    }
                });
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 从服务器返回账号信息
     */
    private void getUserData() {
        // Loads the profile and fills every view; called from initData and again at the end of
        // requestUserData after a save.
        ParamsApi.getUserDetail().execute(new ResponseCallback<AccountUserDataResult>() {
            @Override
            public void onRequestSuccess(AccountUserDataResult responseData, String responseString) {
                // A reply coded 204 passes the mall home link to ShopUtil.shopJumpByUrl and skips
                // everything else, including the caching below.
                if (null != responseData && 204 == responseData.getCode()) {
                    ShopUtil.shopJumpByUrl(MallAccountActivity.this, "yxcheersmall://yuexiang/mallHomePage");
                    return;
                }
                // The reply is kept in memory and as JSON under "user_info_data";
                // uploadAccountPhoto reads the in-memory copy.
                CacheHelper.getInstance().put("user_info_data", responseData);
                AppFlagStore.getInstance().put("user_info_data", GsonUtil.toJson2(responseData));
                /*账号失效，需要重新登录*/
                if (responseData != null && !TextUtils.isEmpty(responseData.getTokenFail())) {
                    // When the token has failed, the toast is shown and 1500 ms later the login
                    // screen is opened and this activity finishes.
                    ToastUtils.showToast(account_iv, "登录状态失效,请重新登录!");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoginUtils.getInstance().startLoginActivity(MallAccountActivity.this, new Intent());
                            finish();
                        }
                    }, 1500);

                } else if (responseData != null && responseData.getData() != null
                        && responseData.getData().getResult() != null && responseData.getData().getResult().getUser() != null) {
                    // The avatar is centre-cropped and drawn as a circle, with the same default
                    // drawable as placeholder and error image.
                    DrawableTypeRequest<String> mGlideRequest =
                            Glide.with(MallAccountActivity.this).load(responseData.getData().getResult().getUser().getAvatar());
                    mGlideRequest.centerCrop();
                    mGlideRequest.placeholder(R.drawable.weidenglu_zhao);
                    mGlideRequest.error(MallAccountActivity.context.getResources().getDrawable(R.drawable.weidenglu_zhao));
                    mGlideRequest.transform(new GlideCircleTransform(MallAccountActivity.context));
                    mGlideRequest.into(account_iv);
                    // 名字
                    account_name_et.setText(responseData.getData().getResult().getUser().getNickname());
                    if (TextUtils.isEmpty(responseData.getData().getResult().getUser().getNickname())) {
                        account_name_tv.setText("去编辑");
                    } else {
                        account_name_tv.setText(responseData.getData().getResult().getUser().getNickname());
                    }
                    // 签名
                    if (!TextUtils.isEmpty(responseData.getData().getResult().getUser().getSign())) {
                        // The ellipsis marker appears for signatures of five or more characters:
                        // "abcd" hides it, "abcde" shows it.
                        if (responseData.getData().getResult().getUser().getSign().length() < 5) {
                            sandian.setVisibility(View.GONE);
                        } else {
                            sandian.setVisibility(View.VISIBLE);
                        }
                        account_signature_tv.setText(responseData.getData().getResult().getUser().getSign());
                        // signaturtwe changes only for a non-empty server signature, so an empty
                        // one keeps whatever value it held before.
                        signaturtwe = responseData.getData().getResult().getUser().getSign();
                    } else {
                        account_signature_tv.setText("去编辑");
                    }
                    // 性别
                    if (TextUtils.equals(responseData.getData().getResult().getUser().getGender(), "1")) {
                        account_sex_group.check(account_sex_group.getChildAt(0).getId());
                        account_sex_tv.setText("男");
                    } else if (TextUtils.equals(responseData.getData().getResult().getUser().getGender(), "2")) {
                        account_sex_group.check(account_sex_group.getChildAt(1).getId());
                        account_sex_tv.setText("女");
                    } else {
                        account_sex_tv.setText("男");
                    }
                    // Missing birth parts become "", and an empty year shows "去编辑", the same test
                    // plusUserInfo uses to refuse a save; year 1990, month 5, day 3 shows
                    // "1990.5.3".
                    currentYear = TextUtils.isEmpty(responseData.getData().getResult().getUser().getBirthyear()) ? "" :
                            responseData.getData().getResult().getUser().getBirthyear();
                    currentMonth = TextUtils.isEmpty(responseData.getData().getResult().getUser().getBirthmonth()) ? "" :
                            responseData.getData().getResult().getUser().getBirthmonth();
                    currentDay = TextUtils.isEmpty(responseData.getData().getResult().getUser().getBirthday()) ? "" :
                            responseData.getData().getResult().getUser().getBirthday();
                    if (TextUtils.isEmpty(currentYear)) {
                        account_birthday_tv.setText("去编辑");
                    } else {
                        account_birthday_tv.setText(currentYear + "." + currentMonth + "." + currentDay);
                    }
                    String sign = responseData.getData().getResult().getUser().getSign();
                    //简介
                    if (!TextUtils.isEmpty(sign)) {
                        // The area set here is overwritten by the address block below in every
                        // case.
                        input_edit_description.setText(sign);
                        account_province_tv.setText(responseData.getData().getResult().getUser().getArea());
                    }
                    //地址
                    if (!TextUtils.isEmpty(responseData.getData().getResult().getUser().getArea())) {
                        account_province_tv.setText(responseData.getData().getResult().getUser().getArea());
                    } else {
                        account_province_tv.setText("去编辑");
                    }

                    // The server values first loaded for this user are kept under user-id-prefixed
                    // keys, and later loads leave them. uploadAccountPhoto and requestUserData
                    // compare against these to decide whether the profile task is finished.
                    if (TextUtils.isEmpty(AppFlagStore.getInstance().get(Utils.getUserId() + "nice_name"))) {
                        AppFlagStore.getInstance().put(Utils.getUserId() + "nice_name", responseData.getData().getResult().getUser().getNickname());
                        AppFlagStore.getInstance().put(Utils.getUserId() + "brief_user", sign);
                        AppFlagStore.getInstance().put(Utils.getUserId() + "area_in",
                                responseData.getData().getResult().getUser().getArea());
                        AppFlagStore.getInstance().put(Utils.getUserId() + "head_img",
                                responseData.getData().getResult().getUser().getAvatar());
                    }
                }
                // Runs after every non-204 reply, including token failure and missing data; edits
                // to the name, the sex buttons and the description enable the button again.
                account_save_btn.setEnabled(false);
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Set by the nickname and signature editor results so that plusUserInfo skips some checks for
     * that one save; they are cleared only when validation passes, so a check that fails leaves
     * them set for the next call.
     */
    private boolean isModifyName = false;
    private boolean isModifySign = false;

    /**
     * 更新用户信息
     */
    private void plusUserInfo() {
        // Every field is read from the labels rather than the edit fields, and spaces are removed
        // from the area, so "广东  深圳" is sent as "广东深圳".
        String address = TextUtils.isEmpty(account_province_tv.getText()) ? "" : account_province_tv.getText().toString().replace(" ", "");
        String name = account_name_tv.getText().toString();// 昵称
        // With isModifySign set, the name and birthday are not checked; with isModifyName set, the
        // birthday and signature are not checked. After a nickname edit, for example, only the
        // name is validated.
        if (!isModifySign) {
            name = (TextUtils.isEmpty(name) ? name : name.trim().replace(" ", ""));
            if (TextUtils.isEmpty(name) || TextUtils.equals(name, "去编辑")) {
                ToastUtils.showToast(account_name_tv, "用户名不能为空!");
                return;
            }
            if (!isModifyName) {
                if (TextUtils.isEmpty(currentYear)) {
                    ToastUtils.showToast(account_save_btn, "生日不能为空!");
                    return;
                }
            }
        }
        // Gender is taken from the label text; any text other than 女 gives "1".
        sex = "1";
        if (account_sex_tv.getText().toString().trim().equals("男")) {
            sex = "1";
        } else if (account_sex_tv.getText().toString().trim().equals("女")) {
            sex = "2";
        }
        String signature = account_signature_tv.getText().toString().trim();
        if (!isModifyName) {
            if (TextUtils.isEmpty(signature) || TextUtils.equals(account_signature_tv.getText().toString(), "去编辑")) {
                ToastUtils.showToast(account_signature_tv, "简介不能什么都没有哦～");
                return;
            }
        }
        isModifySign = false;
        isModifyName = false;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("area", address);
        // The signature comes from signaturtwe, not from the label.
        params.put("sign", signaturtwe);
        params.put("gender", sex);
        params.put("nickname", name);
        params.put("birthyear", currentYear);
        params.put("birthmonth", currentMonth);
        params.put("birthday", currentDay);
        ParamsApi.userEdit(params).execute(new ResponseCallback<ApiResponse2>() {
            @Override
            public void onRequestSuccess(ApiResponse2 responseData, String responseString) {
                // Code 200 reloads the profile through requestUserData; any other code or a null
                // reply shows a failure toast and keeps the edited labels on screen.
                if (responseData != null && responseData.getCode() == 200) {
                    ToastUtils.showToast(account_name_et, "操作成功");
                    requestUserData();
                } else {
                    ToastUtils.showToast(account_name_et, "操作失败");
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                // The failure toast tells a missing network apart from other errors.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast(account_name_et, R.string.str_net_error);
                } else {
                    ToastUtils.showToast(account_name_et, "修改失败!");
                }
            }
        });
    }

    /**
     * 动态请求权限
     *
     * @param type
     */
    private void requestPermiss(final String type) {
        // Storage and camera permissions are requested together, and RxPermissions emits a single
        // true only when all are granted. Type "0" opens the album and "1" the camera; any other
        // type, such as the "" passed from initData, only asks for the permissions. A denial opens
        // the app-permission dialog.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    if (TextUtils.equals(type, "0")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, ALBUM_OK);
                    } else if (TextUtils.equals(type, "1")) {
                        // Each shot gets a file named temp plus System.nanoTime() under
                        // headpiccache in the app's external data folder; a failure to create it
                        // is only logged.
                        String pathDir = MallAccountActivity.this.getPackageName() + "/headpiccache/";
                        String filePath = "/Android/data/" + pathDir + "temp" + System.nanoTime() + ".jpg";
                        mFile = new File(Environment.getExternalStorageDirectory().getPath() + filePath);
                        try {
                            mFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (mFile != null) {
                            Uri fileUri;
                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                            StrictMode.setVmPolicy(builder.build());
                            builder.detectFileUriExposure();
                            // 跳转到系统照相机
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // From API 24 the file is shared through FileProvider with authority
                            // package name plus ".fileProvider" and a write grant, which needs a
                            // provider declared with that authority; older versions pass a file
                            // Uri.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fileUri = FileProvider.getUriForFile(getApplicationContext(), MallApp.getContext().getPackageName() + ".fileProvider",
                                        mFile);
                                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            } else {
                                fileUri = Uri.fromFile(mFile);
                            }
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    fileUri);
                            // The camera writes the photo into mFile through EXTRA_OUTPUT, and
                            // onActivityResult picks it up under CAMERA_OK.
                            MallAccountActivity.this.startActivityForResult(cameraIntent, CAMERA_OK);
                        }
                    } else if (!granted) {
                        // 用户拒绝开启权限
                        Utils.showOpenAppPermisDialog(MallAccountActivity.this);
                    }
                } else {
                    // 用户拒绝开启权限
                    Utils.showOpenAppPermisDialog(MallAccountActivity.this);
                }
            }
        });
    }

    /**
     * Butter Knife routes taps on all listed views here, and several views share a branch.
     */
    @OnClick({R.id.account_address_rl, R.id.account_birthday_tv, R.id.account_change_tv,
            R.id.account_iv, R.id.title_back_img, R.id.account_sxe_rlid,
            R.id.account_save_btn, R.id.account_sex_tv, R.id.id_birthday_rl,
            R.id.account_nickname_rlid, R.id.account_signature_rlid, R.id.id_address_ll})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            //地址
            case R.id.account_address_rl:
                // Each branch that opens a screen or dialog first drops rapid repeat taps through
                // Utils.isFastDoubleClick and then passes an event name to
                // Utils.reqesutReportAgent.
                if (Utils.isFastDoubleClick()) return;
                Utils.reqesutReportAgent(this, "PersonalInfoCenterPage_Region_click", "");
                if (mProvinces == null || mProvinces.size() == 0) {
                    return;
                }
                mChangeAddressDialog = new ChangeAddressDialog(this, mProvinces);
                mChangeAddressDialog.show();
                // When cities are already loaded, the first province's cities are requested again
                // and the current list goes to the dialog; the copy, clear and addAll leave the
                // same instance with the same contents, so the dialog holds the list that
                // updateCitys later refills.
                if (mCurCityList != null && mCurCityList.size() > 0) {
                    getAddress(mProvinces.get(0).getId());
                    List<AddressArea.Data.Result> curCitys = new ArrayList<>(mCurCityList);
                    mCurCityList.clear();
                    mCurCityList.addAll(curCitys);
                    mChangeAddressDialog.setCityAddress(mCurCityList);
                }
                mChangeAddressDialog.setAddresskListener(new ChangeAddressDialog.OnAddressCListener() {

                    @Override
                    public void onClick(AddressArea.Data.Result province,
                                        AddressArea.Data.Result city) {
                        // The picked names are joined by two spaces, for example "广东" and "深圳"
                        // give "广东  深圳", and the profile is saved right away; plusUserInfo strips
                        // the spaces before sending.
                        mProvinceAddress = province;
                        mCityAddress = city;
                        String changeAddress = "";
                        if (mProvinceAddress != null) {
                            changeAddress = mProvinceAddress.getName();
                        }
                        if (mCityAddress != null) {
                            changeAddress = changeAddress + "  ";
                            changeAddress += mCityAddress.getName();
                        }
                        account_province_tv.setText(changeAddress);
                        plusUserInfo();
                    }

                    @Override
                    public void onProvinceSelected(int id) {
                        // Recording the selection lets getAddress show this province's cities if
                        // the reply arrives later.
                        mProvinceId = id;
                        List<AddressArea.Data.Result> citysTemp = mCityMap.get(id);
                        if (null != citysTemp && citysTemp.size() != 0) {
                            LogUtil2.logInfoWithTag(TAG,"滑动地址不为空：");
                            updateCitys(citysTemp);
                        } else {
                            LogUtil2.logInfoWithTag(TAG,"滑动地址为空：");
                            getAddress(String.valueOf(id));
                        }
                    }
                });
                break;
            //生日
            case R.id.account_birthday_tv:
            case R.id.id_birthday_rl:
                if (Utils.isFastDoubleClick()) return;
                Utils.reqesutReportAgent(this, "PersonalInfoCenterPage_Brithday_click", "");
                account_save_btn.setEnabled(true);
                ChangeBirthDialog changeBirthDialog = new ChangeBirthDialog(this);
                // The dialog opens on today's date from DataUtils, not on the stored birthday.
                changeBirthDialog.setDate(Integer.parseInt(DataUtils.getCurrentYear(System.currentTimeMillis())),
                        Integer.parseInt(DataUtils.getCurrentMonth(System.currentTimeMillis())),
                        Integer.parseInt(DataUtils.getCurrentDay(System.currentTimeMillis())));
                changeBirthDialog.show();
                changeBirthDialog.setBirthdayListener(new ChangeBirthDialog.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        // Qushuzi keeps the first run of digits of each picker string, so "1990年"
                        // becomes 1990 and "05月" becomes 5 because parsing drops the leading zero;
                        // the label then reads "1990.5.3" and the profile is saved.
                        currentYear = String.valueOf(Qushuzi(year));
                        currentMonth = String.valueOf(Qushuzi(month));
                        currentDay = String.valueOf(Qushuzi(day));
                        String tempBirthday = currentYear + "." + currentMonth + "." + currentDay;
                        account_birthday_tv.setText(tempBirthday);
                        plusUserInfo();
                    }
                });
                break;
            //更改头像
            case R.id.account_change_tv:
            case R.id.account_iv:
                if (Utils.isFastDoubleClick()) return;
                showSelectPopup();
                Utils.reqesutReportAgent(this, "PersonalInfoCenterPage_Avatar_click", "");
                break;
            //性别
            case R.id.account_sex_tv:
            case R.id.account_sxe_rlid:
                if (Utils.isFastDoubleClick()) return;
                showSelectSex();
                Utils.reqesutReportAgent(this, "PersonalInfoCenterPage_Sex_click", "");
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.account_save_btn:
                // The save button uses a different request from plusUserInfo and reads the name
                // edit field, the radio group and the description field instead of the labels. It
                // checks the name, then the birth year, then the description, and stops at the
                // first empty one.
                String province = TextUtils.isEmpty(account_province_tv.getText()) ? "" : account_province_tv.getText().toString().replace(" ", "");
                String name = account_name_et.getText().toString();

                name = (TextUtils.isEmpty(name) ? name : name.trim().replace(" ", ""));
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(account_name_et, "用户名不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(currentYear)) {
                    ToastUtils.showToast(account_save_btn, "生日不能为空!");
                    return;
                }
                sex = "1";
                // With no radio button checked the gender stays "1".
                if (account_sex_group.getCheckedRadioButtonId() == account_sex_group.getChildAt(0).getId()) {
                    sex = "1";
                } else if (account_sex_group.getCheckedRadioButtonId() == account_sex_group.getChildAt(1).getId()) {
                    sex = "2";
                }
                if (TextUtils.isEmpty(input_edit_description.getText().toString().trim())) {
                    ToastUtils.showToast(input_edit_description, "简介不能什么都没有哦～");
                    return;
                }
                ParamsApi.updateUserData(province, name, currentYear, currentMonth, currentDay, sex,
                        input_edit_description.getText().toString().trim()).execute(new ResponseCallback<PublicBaseResult>() {
                    @Override
                    public void onRequestSuccess(PublicBaseResult responseData, String responseString) {
                        // Result 1 shows the server's text and reloads the profile, result 0 shows
                        // the server's text only, and anything else shows a generic failure.
                        if (responseData != null && responseData.getData() != null && responseData.getData().getResult() == 1) {
                            ToastUtils.showToast(account_name_et, responseData.getData().getText());
                            requestUserData();
                        } else if (responseData != null && responseData.getData() != null && responseData.getData().getResult() == 0) {
                            ToastUtils.showToast(account_name_et, responseData.getData().getText());
                        } else {
                            ToastUtils.showToast(account_name_et, "修改失败!");
                        }
                    }

                    @Override
                    public void onRequestFailure(String errorCode, String errorMessage) {
                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast(account_name_et, R.string.str_net_error);
                        } else {
                            ToastUtils.showToast(account_name_et, "修改失败!");
                        }
                    }
                });
                break;
            case R.id.account_nickname_rlid:
                if (Utils.isFastDoubleClick()) return;
                // The editor receives the current label text, which may be the "去编辑" placeholder;
                // its answer returns under NICKNAME.
                intent = new Intent(this, ReviseUserInfoActivity.class);
                intent.putExtra("nickname", account_name_tv.getText().toString().trim());
                intent.putExtra("isNickName", true);
                startActivityForResult(intent, NICKNAME);
                Utils.reqesutReportAgent(this, "PersonalInfoCenterPage_NickName_click", "");
                break;
            case R.id.account_signature_rlid:
                if (Utils.isFastDoubleClick()) return;
                intent = new Intent(this, ReviseUserInfoActivity.class);
                // The signature editor receives signaturtwe; its answer returns under SIGNATURE.
                intent.putExtra("signature", signaturtwe);
                startActivityForResult(intent, SIGNATURE);
                Utils.reqesutReportAgent(this, "PersonalInfoCenterPage_Signature_click", "");
                break;
            default:
                break;
        }
    }

    /**
     * Album and camera choices from the avatar dialog map to the types "0" and "1" of
     * requestPermiss.
     */
    private PictureAndCameraDialog.OnClickListener mListener =
            new PictureAndCameraDialog.OnClickListener() {
                @Override
                public void OnPicturesClick() {
                    requestPermiss("0");
                }

                @Override
                public void OnCameraClick() {
                    requestPermiss("1");
                }

            };

    /**
     * 展示头像来源（相册/拍照）选择页面
     */
    private void showSelectPopup() {
        pictureAndCameraDialog = new PictureAndCameraDialog(this, mListener);
        pictureAndCameraDialog.show();
    }

    /**
     * 展示性别选择页面
     */
    private void showSelectSex() {
        // Each choice sets the label and saves at once; plusUserInfo then derives the gender from
        // that label.
        ChangeSexDialog.OnClickListener mListener = new ChangeSexDialog.OnClickListener() {
            @Override
            public void OnManClick() {
                sex = "1";
                account_sex_tv.setText("男");
                plusUserInfo();
            }

            @Override
            public void OnWomanClick() {
                sex = "2";
                account_sex_tv.setText("女");
                plusUserInfo();
            }

        };
        // A new dialog is built on every tap; it closes on back or on a touch outside.
        mChangeSexDailog = new ChangeSexDialog(this, mListener);
        mChangeSexDailog.setCancelable(true);
        mChangeSexDailog.setCanceledOnTouchOutside(true);
        mChangeSexDailog.show();
    }


    /**
     * 根据所选的省份，拿到对应的城市数据
     *
     * @param citys
     */
    private void updateCitys(List<AddressArea.Data.Result> citys) {
        // Copying the cities into mCurCityList instead of reassigning it means a later clear()
        // cannot empty a list cached in mCityMap, and the dialog keeps the same instance it was
        // given.
        mCurCityList.clear();
        mCurCityList.addAll(citys);
        if (null != mChangeAddressDialog) {
            mChangeAddressDialog.setCityAddress(mCurCityList);
        }
    }

    /**
     * Last province and city chosen in the address dialog.
     */
    AddressArea.Data.Result mCityAddress;
    AddressArea.Data.Result mProvinceAddress;


    /**
     * Reload after a save. The result is set only when the nickname, area, sign and avatar all
     * differ from the values stored under the user-id-prefixed keys (the profile as first loaded).
     * The refresh notification is sent on every non-204 reply.
     */
    private void requestUserData() {
        ParamsApi.getUserDetail().execute(new ResponseCallback<AccountUserDataResult>() {
            @Override
            public void onRequestSuccess(AccountUserDataResult responseData, String responseString) {
                // A reply coded 204 leads to the same home link as in getUserData and skips the
                // notification and reload.
                if (null != responseData && 204 == responseData.getCode()) {
                    ShopUtil.shopJumpByUrl(MallAccountActivity.this, "yxcheersmall://yuexiang/mallHomePage");
                    return;
                }
                CacheHelper.getInstance().put("user_info_data", responseData);
                if (responseData != null && responseData.getData() != null) {
                    if (responseData.getData().getResult().getUser() != null) {
                        String siNiceName = responseData.getData().getResult().getUser().getNickname();
                        String siAddr = responseData.getData().getResult().getUser().getArea();
                        String signNick = responseData.getData().getResult().getUser().getSign();
                        String siPicPath = responseData.getData().getResult().getUser().getAvatar();
                        // All four values must differ from the stored first-load values; changing
                        // only the nickname leaves the area equal to the stored one, so no result
                        // is set.
                        if (!TextUtils.equals(siNiceName, AppFlagStore.getInstance().get(Utils.getUserId() + "nice_name")) &&
                                !TextUtils.equals(siAddr, AppFlagStore.getInstance().get(Utils.getUserId() + "area_in")) &&
                                !TextUtils.equals(signNick, AppFlagStore.getInstance().get(Utils.getUserId() + "brief_user")) &&
                                !TextUtils.equals(siPicPath, AppFlagStore.getInstance().get(Utils.getUserId() + "head_img"))) {
                            MallAccountActivity.this.setResult(SAVE_INFO_SUCCESS);
                        }
                    }
                }
                // Other screens listening for this key are told the account changed.
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_MODIFY_ACCOUNT_REFRESH);
                // Shows the saved profile in every view (name field, sex buttons, labels).
                getUserData();
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public void initData() {
        // getUserData runs first and does not use the address collections, so creating them
        // afterwards is enough for its reply.
        account_action_bar.setTitle("修改资料");
        getUserData();
        // The lists and the map must exist before getAddress("0") because its reply clears, fills
        // and caches into them.
        mProvinces = new ArrayList<>();
        mCurCityList = new ArrayList<>();
        mCityMap = new SparseArray<>();
        /*地址的初始化*/
        getAddress("0");
        account_save_btn.setEnabled(false);
        //图片截取
        String tempPath = "/Android/data/" + Utils.getPackageName(this) + "/headpiccache/temp.jpg";
        // mkdirs creates the whole path, including a folder named temp.jpg, and delete removes
        // only that last empty folder, leaving headpiccache in place for later images.
        mFile = new File(Environment.getExternalStorageDirectory().getPath() + tempPath);
        mFile.mkdirs();
        mFile.delete();
        mImgWidth = getResources().getDimensionPixelSize(R.dimen.account_iv_width);
        // Asks for storage and camera permissions up front without opening a picker.
        requestPermiss("");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void initLabel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case NICKNAME:
                // An editor closed without an answer returns no Intent and nothing changes.
                if (data == null) {
                    break;
                }
                // The "result" extra becomes the nickname label and is saved with isModifyName
                // set.
                String result = data.getExtras().getString("result");
                account_name_tv.setText(result);
                isModifyName = true;
                plusUserInfo();
                break;
            case SIGNATURE:
                if (null == data) {
                    break;
                }
                // The flag is set before plusUserInfo runs, so the name and birthday checks are
                // skipped for this save.
                isModifySign = true;
                signaturtwe = data.getExtras().getString("result");
                account_signature_tv.setText(signaturtwe);
                plusUserInfo();
                break;
            case ALBUM_OK:
                // The album result is used only with RESULT_OK and a non-null Uri, which FileUtil
                // turns into a file path.
                if (null != data && resultCode == RESULT_OK) {
                    Uri originalUri = data.getData();
                    if (originalUri == null) {
                        break;
                    }
                    //得到图片的全路径
                    String filePath = FileUtil.getFilePathByUri(MallAccountActivity.this, originalUri);
                    // The cache folder is created if missing, and a new nanoTime-based JPEG path
                    // is built from it.
                    String tempPath = "/Android/data/" + context.getPackageName() + "/headpiccache/";
                    mFile = new File(Environment.getExternalStorageDirectory().getPath() + tempPath);
                    if (!mFile.exists()){
                        mFile.mkdirs();
                    }
                    mFile = new File(mFile.getAbsolutePath() + "temp" + System.nanoTime() + ".jpg");
                    if (mFile != null) {
                        try {
                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                            StrictMode.setVmPolicy(builder.build());
                            builder.detectFileUriExposure();
                            // The picked image is read through getimage, written into mFile
                            // through saveBitmap, and that copy is uploaded; an exception is only
                            // logged.
                            com.norlavio.cheersmall.utils.live.Utils.saveBitmap(com.norlavio.cheersmall.utils.live.Utils.getimage(filePath), mFile.toString());
                            uploadAccountPhoto(mFile.getAbsolutePath(), mFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            //拍照过程
            case CAMERA_OK:
                try {
                    // The camera result carries no image data because the photo is already in
                    // mFile; it is rewritten in place and uploaded.
                    if (resultCode == RESULT_OK && mFile != null) {
                        String filePath = mFile.getAbsolutePath();
                        if (!TextUtils.isEmpty(filePath)) {
                            com.norlavio.cheersmall.utils.live.Utils.saveBitmap(com.norlavio.cheersmall.utils.live.Utils.getimage(filePath), mFile.toString());
                            uploadAccountPhoto(mFile.getAbsolutePath(), mFile);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Crop results come from clipPhoto, whose output goes into mFile; OutOfMemoryError is
            // caught separately because it is an Error, not an Exception.
            case CUT_OK:
                try {
                    if (data != null) {
                        //个人头像文件上传
                        com.norlavio.cheersmall.utils.live.Utils.saveBitmap(com.norlavio.cheersmall.utils.live.Utils.getimage(mFile.getAbsolutePath()), mFile.toString());
                        uploadAccountPhoto(mFile.getAbsolutePath(), mFile);
                    } else {
                        LogUtil2.logWarn("data is null");
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传头像到服务器
     *
     * @param imagePath
     * @param file
     */
    private void uploadAccountPhoto(String imagePath, final File file) {
        // The image travels as the file argument of executeWithFile; the map carries only the
        // token.
        final HashMap<String, String> params1 = new HashMap<>();
        params1.put("token", Utils.getToken());
        ParamsApi.userAvatar(params1).executeWithFile(new ResponseCallback<UploadResult>() {
            @Override
            public void onRequestSuccess(UploadResult responseData, String responseString) {
                // A failed token opens the login screen at once, without the delay used in
                // getUserData.
                if (responseData != null && !TextUtils.isEmpty(responseData.getTokenFail())) {
                    ToastUtils.showToast(account_iv, "请重新登录!");
                    LoginUtils.getInstance().startLoginActivity(MallAccountActivity.this, new Intent());
                    finish();
                } else if (responseData != null && responseData.getData() != null && responseData.getCode() == 200) {
                    ToastUtils.showToast(account_iv, "修改成功!");
                    DrawableTypeRequest<String> mGlideUrl =
                            Glide.with(MallAccountActivity.this).load(responseData.getData().getResult().getAvatar());
                    mGlideUrl.centerCrop();
                    mGlideUrl.placeholder(R.drawable.weidenglu_zhao);
                    mGlideUrl.error(MallAccountActivity.context.getResources().getDrawable(R.drawable.weidenglu_zhao));
                    mGlideUrl.transform(new GlideCircleTransform(MallAccountActivity.context));
                    mGlideUrl.into(account_iv);
                    // The cached profile saved by getUserData. The profile task is finished only
                    // when the cached nickname, area and sign each differ from the user-id-keyed
                    // values (the profile as first loaded) and the user is logged in.
                    AccountUserDataResult userDataResult = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
                    if (null != userDataResult) {
                        if (responseData != null && responseData.getData() != null) {
                            if (userDataResult.getData().getResult().getUser() != null) {
                                String siNiceName = userDataResult.getData().getResult().getUser().getNickname();
                                String siAddr = userDataResult.getData().getResult().getUser().getArea();
                                String signNick = userDataResult.getData().getResult().getUser().getSign();
                                if (!TextUtils.equals(siNiceName, AppFlagStore.getInstance().get(Utils.getUserId() + "nice_name")) &&
                                        !TextUtils.equals(siAddr, AppFlagStore.getInstance().get(Utils.getUserId() + "area_in")) &&
                                        !TextUtils.equals(signNick, AppFlagStore.getInstance().get(Utils.getUserId() + "brief_user"))
                                        && Utils.isLogined(MallAccountActivity.this)) {
                                    // The "profile" task is passed to FinishTaskUtil only when all
                                    // conditions above hold.
                                    FinishTaskUtil.finishTaskById("profile", MallAccountActivity.this);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(account_iv, "修改失败!");
                }
                // After any server reply the temporary image is removed; when the request fails it
                // stays on disk.
                mFile.mkdirs();
                mFile.delete();
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                // The error message from the request library is shown to the user and logged.
                ToastUtils.showToast(account_iv, "Failure" + errorMessage);
                LogUtil2.logWarn("Failure" + errorMessage);
            }
        }, file);
    }

    /**
     * 提取字符串中的数字
     *
     * @param str
     * @return
     */
    public int Qushuzi(String str) {
        // Parses the first run of digits, so "12月" gives 12; a string with no digit makes find()
        // fail and group() throw IllegalStateException, and a run too long for an int makes
        // valueOf throw NumberFormatException.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(str);
        matcher.find();
        return Integer.valueOf(matcher.group());
    }

    /**
     * 剪切图片
     *
     * @param uri
     * @param requestCode
     */
    public void clipPhoto(Uri uri, int requestCode) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Asks the system crop screen for a square crop of mImgWidth pixels; return-data false
        // makes it write the result to the output Uri instead of returning a bitmap in the Intent.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", mImgWidth);
        intent.putExtra("outputY", mImgWidth);
        intent.putExtra("output", uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 图片格式
        // The camera case keeps the given Uri as output, while other callers crop into mFile; the
        // result returns under CUT_OK.
        switch (requestCode) {
            case CAMERA_OK:
                intent.putExtra("output", uri);
                break;
            default:
                intent.putExtra("output", Uri.fromFile(mFile));
                break;
        }
        startActivityForResult(intent, CUT_OK);
    }

    @Override
    public void initView() {
        // The base status bar colouring is turned off so this screen can use a white bar in light
        // mode.
        isEnableBaseStatusBarColor = false;
        Eyes.setStatusBarLightModeTwo(this, getResources().getColor(R.color.white_color));
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_new_account);
    }

    @Override
    public void setListener() {
        // Changing the sex radio group enables the save button.
        account_action_bar.setCheersActionBarListener(this);
        account_sex_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                account_save_btn.setEnabled(true);
            }
        });
        account_name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emoji are filtered out and the cursor is moved to the end; setText calls this
                // listener again with the filtered text, which no longer contains emoji, so the
                // filtering happens once.
                if (Utils.containsEmoji(s.toString())) {
                    ToastUtils.showToast(account_name_et, "暂不支持该表情当昵称");
                    account_name_et.setText(Utils.filterCharToNormal(s.toString()));
                    Editable etChar = account_name_et.getText();
                    if (etChar instanceof Spannable) {
                        Selection.setSelection(etChar, etChar.length());
                    }
                }
                account_save_btn.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        input_edit_description.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes an editor action that comes with an Enter key event;
                // other actions get default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//判断是否按下的是enter键码
                    return true;
                }
                return false;
            }
        });

        /**
         * 简介文本输入
         */
        input_edit_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utils.containsEmoji(s.toString())) {
                    // The description uses the same emoji filter as the name field, including the
                    // same toast text.
                    ToastUtils.showToast(input_edit_description, "暂不支持该表情当昵称");
                    input_edit_description.setText(Utils.filterCharToNormal(s.toString()));
                    Editable etChar = input_edit_description.getText();
                    if (etChar instanceof Spannable) {
                        Selection.setSelection(etChar, etChar.length());
                    }
                }
                // Only non-blank text enables the save button; clearing the field leaves it as it
                // was.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    account_save_btn.setEnabled(true);
                }

                // Over 60 characters, sum counts the characters just typed or pasted, and the tail
                // is cut by that amount. For 58 characters plus a 5-character paste at the end,
                // the length is 63, start is 58, sum is 5 and newLength is 58, so the whole paste
                // is removed rather than just the 3 extra.
                if (s.length() > 60) {
                    int sum = 0;
                    if (start == 0 && count > before) {
                        sum = count - before;
                    }
                    if (start > 0) {
                        sum = count;
                    }
                    if (sum > 0 && s.length() > sum) {
                        ToastUtils.showToast(input_edit_description, "最多输入60个字符");
                        int newLength = s.length() - sum;
                        input_edit_description.setText(s.subSequence(0, newLength));
                        input_edit_description.setSelection(newLength);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClickBackIv() {
        // The soft keyboard is hidden before the screen closes from the action bar's back icon.
        InputMethodUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void onClickEditTv() {
    }
}
