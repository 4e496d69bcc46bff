/*
 * Bottom sheet for picking a province and city, built from two wheels. The province list is fixed
 * at construction. Each province change reports the new province id to the listener, which is
 * expected to load that province's cities and hand them back through setCityAddress. Confirm
 * reports the selected province and city (null when no cities are loaded), and any click closes
 * the dialog.
 */
package com.norlavio.cheersmall.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.address.entity.AddressArea;
import com.norlavio.cheersmall.ui.mine.adapters.AbstractWheelTextAdapter;
import com.norlavio.cheersmall.ui.mine.view.OnWheelChangedListener;
import com.norlavio.cheersmall.ui.mine.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ChangeAddressDialog
 * @Description 修改地区：省、市两个滚轮。换省时通知 onProvinceSelected，城市由调用方通过 setCityAddress 给出
 */
public class ChangeAddressDialog extends Dialog implements View.OnClickListener {

    /**
     * Text sizes in sp: 24 for the row matching the adapter's currentItem, 14 for all other rows.
     */
    private static final int maxsize = 24;
    private static final int minsize = 14;

    private WheelView wvProvince;
    private WheelView wvCity;
    private List<AddressArea.Data.Result> mProvinces;
    /**
     * Starts empty, so the city wheel is blank and confirm passes a null city until setCityAddress
     * is called.
     */
    private List<AddressArea.Data.Result> mCitys = new ArrayList<>();
    private OnAddressCListener onAddressCListener;

    public ChangeAddressDialog(Context context, List<AddressArea.Data.Result> provinces) {
        super(context, R.style.AppDialogTheme);
        this.mProvinces = provinces;
        setContentView(R.layout.dialog_myinfo_changeaddress);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window stretched to the display width and pinned to the bottom, with the portrait
        // animation style, to open as a sheet.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        wvProvince = (WheelView) findViewById(R.id.wv_address_province);
        wvCity = (WheelView) findViewById(R.id.wv_address_city);
        findViewById(R.id.btn_myinfo_sure).setOnClickListener(this);
        findViewById(R.id.btn_myinfo_cancel).setOnClickListener(this);
        wvProvince.setVisibleItems(5);
        wvCity.setVisibleItems(5);
        wvProvince.setViewAdapter(new AddressTextAdapter(context, mProvinces));
        wvCity.setViewAdapter(new AddressTextAdapter(context, mCitys));
        // Fires only on a change. The province shown at open never triggers a city load, so the
        // caller has to load cities for the first province itself.
        wvProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (onAddressCListener != null) {
                    // The province id is a string parsed as an int here, so an id that isn't
                    // numeric throws NumberFormatException inside the wheel callback.
                    onAddressCListener.onProvinceSelected(Integer.parseInt(mProvinces.get(newValue).getId()));
                }
            }
        });
    }

    /**
     * 换上当前省份的城市，选中第一个
     */
    public void setCityAddress(List<AddressArea.Data.Result> citys) {
        // Copies the given list so later changes to the caller's list don't affect the wheel, then
        // swaps in a fresh adapter built on the copy.
        mCitys = new ArrayList<>(citys);
        wvCity.setViewAdapter(new AddressTextAdapter(getContext(), mCitys));
    }

    @Override
    public void onClick(View v) {
        // Only confirm with a listener and at least one province reports a choice. Cancel, or
        // confirm without either, just closes the dialog.
        if (v.getId() == R.id.btn_myinfo_sure && onAddressCListener != null && mProvinces.size() > 0) {
            // A null city tells the listener that no cities are loaded for the current province.
            AddressArea.Data.Result city = mCitys.isEmpty() ? null : mCitys.get(wvCity.getCurrentItem());
            onAddressCListener.onClick(mProvinces.get(wvProvince.getCurrentItem()), city);
        }
        // Runs for both buttons, so the dialog closes whether or not a choice was reported.
        dismiss();
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    public interface OnAddressCListener {
        void onClick(AddressArea.Data.Result province, AddressArea.Data.Result city);

        /**
         * Called with the numeric id of the newly chosen province so the listener can fetch that
         * province's cities.
         */
        void onProvinceSelected(int id);
    }

    /**
     * Inner class, so it reads the dialog's maxsize and minsize constants directly.
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter {
        private List<AddressArea.Data.Result> list;

        AddressTextAdapter(Context context, List<AddressArea.Data.Result> list) {
            // currentItem is 0, so the first row is drawn large whatever the wheel selects. The
            // text id is passed as 0 and then set right away, before any row is inflated.
            super(context, R.layout.item_birth_year, 0, 0, maxsize, minsize);
            setItemTextResource(R.id.tempValue);
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            // Reads the list the adapter was built with; setCityAddress replaces the whole adapter
            // rather than changing this list.
            return list.size();
        }

        @Override
        protected String getItemText(int index) {
            return list.get(index).getName();
        }
    }
}
