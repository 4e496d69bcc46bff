/*
 * One screen handles both adding a new delivery address and editing an existing one, and initdata
 * reads the starting values from the host activity's intent extras. Text watchers mark the form as
 * modified and strip emoji or overlong input as the user types. The bottom area picker fills the
 * region fields through onAddressSelected. Submit validates the form, sends an add or edit request
 * depending on whether an address id is set, then broadcasts the saved address and closes the
 * activity. Leaving a modified form or deleting goes through an EditAddressDialog confirmation.
 */
package com.norlavio.cheersmall.ui.address.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.address.dialog.EditAddressDialog;
import com.norlavio.cheersmall.ui.address.entity.AddressArea;
import com.norlavio.cheersmall.ui.address.entity.AddressSubmitResult;
import com.norlavio.cheersmall.ui.orderdetail.entity.AddressBean;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.addresslibrary.widget.AddressSelector;
import com.norlavio.cheersmall.utils.addresslibrary.widget.BottomDialog;
import com.norlavio.cheersmall.utils.addresslibrary.widget.OnAddressSelectedListener;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;

import java.util.HashMap;

public class AddAddressFragment  extends BaseFragment implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener{
    private final String TAG = AddAddressFragment.class.getSimpleName();
    /**
     * 用户名
     */
    @BindView(R.id.address_user_name_et)
    EditText mAddressUserNameEt;
    /**
     * 用户联系电话
     */
    @BindView(R.id.address_user_tel_num_et)
    EditText mAddressUserTelNumEt;
    /**
     * 用户所在地区
     */
    @BindView(R.id.address_user_in_area_tv)
    TextView mAddressUserInAreatv;
    /**
     * 用户详细地址
     */
    @BindView(R.id.address_user_detail_address_et)
    EditText mAddressUserDetailAddressEt;
    /**
     * 默认选中类型
     */
    @BindView(R.id.id_check_type_im)
    ImageView mid_check_type_im;

    /**
     * The delete button is shown only when an existing address is being edited (type "modify");
     * initdata hides it in every other case.
     */
    @BindView(R.id.id_delete_tv)
    TextView id_delete_tv;

    @Override
    public int setContentView() {
        return R.layout.fragment_add_address_layout;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {

    }


    /**
     * The area picker is created on the first tap of the area field and reused afterwards, so each
     * later tap reopens the same instance. It is dismissed by dialogclose and after every
     * selection.
     */
    BottomDialog dialog;

    @Override
    public void dialogclose() {
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * The picker's index callback is ignored; only the selected entries delivered to
     * onAddressSelected are kept.
     */
    @Override
    public void selectorAreaPosition(int provinceIndex, int cityIndex, int areaIndex, int streetIndex) {

    }

    /**
     * Any edit to the four fields or a toggle of the default box sets this, and nothing here
     * clears it again. Once it is true, exit and the back button ask for confirmation before
     * leaving.
     */
    private boolean isModify = false; //默认编辑框没有数据更新

    /**
     * The region names and ids start as empty strings so they can go straight into the request
     * params. A non-empty id selects edit over add on submit and is also what the delete action
     * sends. In edit mode the names and pids come from the intent, but the three region ids stay
     * empty until the user picks a region again.
     */
    private String id = "", province = "", provinceId = "", city = "", cityId = "", area = "", areaId = "", street = "", pids = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected void initListener() {
        mAddressUserNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change counts as a modification, even one that leaves the text as it was.
                isModify = true;
                String content =s.toString();
                // When emoji are found, the text is replaced with the filtered version. That
                // setText re-enters this watcher, which now finds no emoji and stops. The cursor
                // is then moved to the end instead of staying where setText left it.
                if(Utils.containsEmoji(content)) {
                   ToastUtils.showToast(mAddressUserNameEt, "不支持输入Emoji表情符号");
                    mAddressUserNameEt.setText(Utils.filterCharToNormal(content));
                    Editable editable = mAddressUserNameEt.getText();
                    if (editable instanceof Spannable) {
                        Selection.setSelection(editable, editable.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAddressUserTelNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isModify = true;
                // The warning hides only at exactly 11 characters; any other length, including
                // empty, shows it. The watcher checks no characters, so any 11 characters hide it.
                if(s.length()==11){
                    id_warnning_tv.setVisibility(View.GONE);
                }else{
                    id_warnning_tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAddressUserInAreatv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The area text changes only through setText from the picker or initdata, so
                // setting a region marks the form modified.
                isModify = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAddressUserDetailAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isModify = true;
                String content =s.toString();
                if(Utils.containsEmoji(content)) {
                    ToastUtils.showToast("不支持输入Emoji表情符号");
                    mAddressUserDetailAddressEt.setText(Utils.filterCharToNormal(content));
                    Editable editable = mAddressUserDetailAddressEt.getText();
                    if (editable instanceof Spannable) {
                        Selection.setSelection(editable, editable.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This enforces a 50-character cap. For 53 characters, delete(50, 53) leaves 50,
                // the text is set back and the cursor moves to the end. The resulting re-entry
                // into the watcher finds 50 characters and stops.
                if(s.length()>=51){
                    ToastUtils.showToast(mAddressUserDetailAddressEt, "最多只能输入50位!");
                    s.delete(50, s.length());
                    mAddressUserDetailAddressEt.setText(s);
                    mAddressUserDetailAddressEt.setSelection(s.length());
                }
            }
        });
    }


    private Bundle extras;
    @BindView(R.id.id_warnning_tv)
    TextView id_warnning_tv;

    @BindView(R.id.id_title_tv)
    TextView id_title_tv;
    @Override
    public void initdata() {
        // Extras are null when the activity was started without any, which falls to the last
        // branch: an empty add form with the default box unchecked and no delete button.
        extras = getActivity().getIntent().getExtras();
        if(extras!=null){
            String type = getActivity().getIntent().getExtras().getString("type", "");
            boolean isChecked = getActivity().getIntent().getExtras().getBoolean("isChecked", false);
            // Only type "modify" fills the form; any other or missing type is treated as adding a
            // new address.
            if (TextUtils.equals(type, "modify")) {  // 编辑已有地址
                id_title_tv.setText("编辑地址");
                String name = getActivity().getIntent().getExtras().getString("name", "");
                String mobile = getActivity().getIntent().getExtras().getString("mobile", "");
                province = getActivity().getIntent().getExtras().getString("province", "");
                city = getActivity().getIntent().getExtras().getString("city", "");
                area = getActivity().getIntent().getExtras().getString("area", "");
                street = getActivity().getIntent().getExtras().getString("street", "");
                pids = getActivity().getIntent().getExtras().getString("pids", "");
                String address = getActivity().getIntent().getExtras().getString("address", "");

                // A missing value defaults to "0", which means not default; any other string shows
                // the box as checked.
                String isdefault = getActivity().getIntent().getExtras().getString("isdefault", "0");

                id = getActivity().getIntent().getExtras().getString("id", "");
                mAddressUserNameEt.setText(name);
                mAddressUserTelNumEt.setText(mobile);
                // The area field shows the names joined with no separator, so the names A, B, C
                // and D display as "ABCD".
                mAddressUserInAreatv.setText(province + city + area + street);
                mAddressUserDetailAddressEt.setText(address);
                if (TextUtils.equals(isdefault, "0")) {
                    mid_check_type_im.setImageResource(R.drawable.address_unchecked_icon);
                    // Submit and the toggle read the tag, not the image, to learn the checkbox
                    // state, so every image change must set the matching tag.
                    mid_check_type_im.setTag("unchecked");
                } else {
                    mid_check_type_im.setImageResource(R.drawable.address_checked_icon);
                    mid_check_type_im.setTag("checked");
                }
                id_delete_tv.setVisibility(View.VISIBLE);
            } else {
                id_title_tv.setText("添加新地址");
                // When adding, the caller's isChecked flag decides whether the new address starts
                // as the default.
                if (isChecked) { // 添加使用默认地址
                    mid_check_type_im.setImageResource(R.drawable.address_checked_icon);
                    mid_check_type_im.setTag("checked");
                } else {
                    mid_check_type_im.setImageResource(R.drawable.address_unchecked_icon);
                    mid_check_type_im.setTag("unchecked");
                }
                id_delete_tv.setVisibility(View.GONE);
            }
        }else{
            mid_check_type_im.setImageResource(R.drawable.address_unchecked_icon);
            mid_check_type_im.setTag("unchecked");
            id_delete_tv.setVisibility(View.GONE);
        }


    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onAddressSelected(AddressArea.Data.Result province, AddressArea.Data.Result city, AddressArea.Data.Result county, AddressArea.Data.Result street) {
        // A null level contributes nothing. A pick that ends at the city level gives province plus
        // city and leaves area and street empty. The street's id is not kept.
        String areaStr = ((province == null ? "" : province.getName()) + (city == null ? "" : city.getName()) + (county == null ? "" : county.getName()) + (street == null ? "" : street.getName()));
        this.province = province == null ? "" : province.getName();
        this.provinceId = province == null ? "" : province.getId();
        this.city = city == null ? "" : city.getName();
        this.cityId = city == null ? "" : city.getId();
        this.area = county == null ? "" : county.getName();
        this.areaId = county == null ? "" : county.getId();
        this.street = street == null ? "" : street.getName();
        // pids is rebuilt only when all three ids exist. Province "1", city "2" and area "3" give
        // "1,2,3". Otherwise pids is cleared, so no earlier value is sent with the new names.
        if (!TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(areaId)) {
            pids = provinceId + "," + cityId + "," + areaId;
        } else {
            pids = "";
        }
        mAddressUserInAreatv.setText(areaStr);
        // Only the picker window closes here; the instance is kept for reuse.
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * A modified form reuses the existing confirmation dialog when it is not already showing and
     * otherwise builds one. An unmodified form finishes the activity at once.
     */
    public void exit() {
        if (isModify) {
            if (editAddressDialog != null && !editAddressDialog.isShowing()) {
                editAddressDialog.show();
            } else {
                showEditAddressDialog();
            }
        } else {
            mActivity.finish();
        }
    }

    private EditAddressDialog editAddressDialog;

    /**
     * Each call builds a new dialog and stores it for exit to reuse. Confirm finishes the activity
     * and drops the edits. Cancel does nothing itself, because the dialog dismisses itself after
     * either callback, so the form stays open.
     */
    private void showEditAddressDialog() {
        editAddressDialog = new EditAddressDialog(getActivity(), new EditAddressDialog.onClickListener() {
            @Override
            public void onClickTag() {
                mActivity.finish();
            }

            @Override
            public void onClickCancel() {
            }
        });
        editAddressDialog.setCanceledOnTouchOutside(true);
        editAddressDialog.show();
    }


    @OnClick({R.id.address_user_in_area_tv, R.id.delivery_add_address_layout, R.id.title_back_img, R.id.id_default_check_ll, R.id.id_address_ll, R.id.id_delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_user_in_area_tv:
                // The keyboard is hidden first so it does not cover the bottom picker.
                InputMethodUtils.hideSoftInput(getActivity());
                if(dialog!=null){
                    dialog.show();
                    return;
                }
                dialog = new BottomDialog(getActivity());
                dialog.setOnAddressSelectedListener(AddAddressFragment.this);
                dialog.setDialogDismisListener(this);
                dialog.setTextSize(14);
                dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                dialog.setSelectorAreaPositionListener(this);
                dialog.show();
                break;
            case R.id.delivery_add_address_layout:
                // The checks run in this order and stop at the first failure: name, phone, area,
                // detail, then name length and detail length. An empty phone only shows the inline
                // warning and no toast. The 11-character rule is not rechecked here.
                if (TextUtils.isEmpty(mAddressUserNameEt.getText().toString().trim())) {
                    ToastUtils.showToast(mAddressUserNameEt, "请输入收货人名称");
                    return;
                }
                if (TextUtils.isEmpty(mAddressUserTelNumEt.getText().toString().trim())) {
                    id_warnning_tv.setVisibility(View.VISIBLE);
                    return;
                }
                if (TextUtils.isEmpty(mAddressUserInAreatv.getText().toString().trim())) {
                    ToastUtils.showToast(mAddressUserNameEt, "请输入所在地区");
                    return;
                }
                if (TextUtils.isEmpty(mAddressUserDetailAddressEt.getText().toString().trim())) {
                    ToastUtils.showToast(mAddressUserNameEt, "请输入详细地址");
                    return;
                }
                final int finalType;
                // The default flag is read from the tag: "checked" sends 1 and anything else sends
                // 0.
                if (TextUtils.equals((String) mid_check_type_im.getTag(), "checked")) {
                    finalType = 1;
                } else {
                    finalType = 0;
                }
                // Length is counted after trimming, so " A " has length 1 and fails.
                if(mAddressUserNameEt.getText().toString().trim().length()<2){
                    ToastUtils.showToast(mAddressUserNameEt, "姓名长度不合法!");
                    return;
                }

                if(mAddressUserDetailAddressEt.getText().toString().trim().length()>=51){
                    ToastUtils.showToast(mAddressUserDetailAddressEt, "收货地址最多只能输入50位!");
                    return;
                }

                // The progress dialog is not cancelable, and both request callbacks dismiss it
                // first.
                PromptUtils.showProgressDialog(getActivity(), "", false);
                HashMap<String, String> params = new HashMap<>();
                params.put("token", Utils.getToken());
                params.put("realname", mAddressUserNameEt.getText().toString().trim());
                params.put("mobile", mAddressUserTelNumEt.getText().toString().trim());
                // The region values come from the fields that initdata or the picker set, not from
                // the area text view.
                params.put("province", province);
                params.put("city", city);
                params.put("area", area);
                params.put("street", street);
                params.put("address", mAddressUserDetailAddressEt.getText().toString().trim());
                params.put("isdefault", String.valueOf(finalType));
                params.put("pids", pids);
                RequestBuilder<AddressSubmitResult> request;
                // A non-empty id adds addressid and sends an edit; an empty id sends an add.
                if (id != null && id.length() > 0) {
                    params.put("addressid", id);
                    request = ParamsApi.addressEdit(params);
                } else{
                    request = ParamsApi.addressAdd(params);
                }
                request.execute(new ResponseCallback<AddressSubmitResult>() {
                    @Override
                    public void onRequestFailure(String errorMsg, String code) {

                        PromptUtils.dismissProgressDialog();
                        // The failure toast depends on connectivity when the callback runs: no
                        // network gives the network error string, otherwise the server error
                        // string.
                        if(!NetUtils.isNetworkConnected()){
                            ToastUtils.showToast(mAddressUserNameEt, R.string.str_net_error);
                        }else{
                            ToastUtils.showToast(mAddressUserNameEt, R.string.str_server_error);
                        }

                    }

                    @Override
                    public void onRequestSuccess(AddressSubmitResult response, String requestId) {
                        PromptUtils.dismissProgressDialog();
                        if (response.isSuccess()) {
                            // The id is replaced only when the response carries one; otherwise, as
                            // for an edit whose response omits it, the existing id stays.
                            if(response.getData()!=null && response.getData().getResult()!=null && response.getData().getResult().getAddressid()!=null){
                                id = response.getData().getResult().getAddressid();
                            }

                            AddressBean bean = new AddressBean();
                            bean.setAddressid(id);
                            bean.setIsdefault("" + finalType);
                            bean.setCity(city);
                            bean.setProvince(province);
                            bean.setArea(area);
                            bean.setStreet(street);
                            bean.setAddress(mAddressUserDetailAddressEt.getText().toString().trim());
                            bean.setMobile(mAddressUserTelNumEt.getText().toString().trim());
                            bean.setRealname(mAddressUserNameEt.getText().toString().trim());
                            // Listeners on this key receive the saved address before the activity
                            // closes. The bean carries the region names but no pids or region ids.
                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_ORDER_DETAIL_ADDRESS, bean);
                            getActivity().finish();
                        } else {
                            if (response != null) {
                                ToastUtils.showToast(mAddressUserNameEt, response.getMsg());
                            } else {
                                ToastUtils.showToast(mAddressUserNameEt, R.string.str_server_error);
                            }
                        }
                    }
                });
                break;
            case R.id.title_back_img:
                InputMethodUtils.hideSoftInput(getActivity());
                // Confirmation is asked only for a modified form. Unlike exit, this path always
                // builds a new dialog.
                if (mActivity != null && isModify) {
                    showEditAddressDialog();
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.id_default_check_ll:
                // Toggling the default box counts as a modification and flips the image and tag
                // together.
                isModify = true;
                if (TextUtils.equals((String) mid_check_type_im.getTag(), "checked")) {
                    mid_check_type_im.setImageResource(R.drawable.address_unchecked_icon);
                    mid_check_type_im.setTag("unchecked");
                } else {
                    mid_check_type_im.setImageResource(R.drawable.address_checked_icon);
                    mid_check_type_im.setTag("checked");
                }
                break;
            case R.id.id_address_ll:
                // Tapping the detail row moves the cursor to the end of the text, focuses the
                // field and toggles the keyboard.
                mAddressUserDetailAddressEt.setSelection(mAddressUserDetailAddressEt.getText().toString().length());
                mAddressUserDetailAddressEt.requestFocus();
                InputMethodUtils.toggleSoftInput(mAddressUserDetailAddressEt);
                break;
            case R.id.id_delete_tv:

                // The delete click is reported to the analytics helper before the confirmation is
                // shown.
                Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.MYADDRESS_CLICK_DELETE_BUTTON,"");
                // Inside this case, this local dialog shadows the picker field of the same name.
                EditAddressDialog dialog = new EditAddressDialog(getActivity(), new EditAddressDialog.onClickListener() {
                    @Override
                    public void onClickTag() {
                        // Without an id, confirming sends no request and only closes the dialog.
                        if (TextUtils.isEmpty(id)) {
                            return;
                        }
                        PromptUtils.showProgressDialog(getActivity(), "", false);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("token", Utils.getToken());
                        params.put("addressid", id);
                        ParamsApi.addressDel(params).execute(new ResponseCallback<ApiResponse2>() {

                            @Override
                            public void onRequestFailure(String errorMsg, String code) {
                                PromptUtils.dismissProgressDialog();
                                if(!NetUtils.isNetworkConnected()){
                                    ToastUtils.showToast(mAddressUserNameEt, R.string.str_net_error);
                                }else{
                                    ToastUtils.showToast(mAddressUserNameEt, R.string.str_server_error);
                                }
                            }

                            @Override
                            public void onRequestSuccess(ApiResponse2 response, String requestId) {
                                PromptUtils.dismissProgressDialog();
                                // Success is judged by code 200 alone; the activity then finishes
                                // without broadcasting any change.
                                if (response != null && response.getCode() == 200) {
                                    getActivity().finish();
                                } else {
                                    ToastUtils.showToast(mAddressUserNameEt, "异常");
                                }
                            }
                        });

                    }

                    @Override
                    public void onClickCancel() {

                    }

                });
                // This exact text also switches the dialog's buttons to the bold delete style.
                dialog.setContent("是否确定删除该地址？");
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden both through the activity and through the detail field.
        InputMethodUtils.hideSoftInput(getActivity());
        InputMethodUtils.hideSoftInput(mAddressUserDetailAddressEt);
    }

}
