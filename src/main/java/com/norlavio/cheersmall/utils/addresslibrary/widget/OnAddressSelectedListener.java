/*
 * Receives the four picked levels once a selection ends; levels past where the area tree stopped
 * arrive as null.
 */
package com.norlavio.cheersmall.utils.addresslibrary.widget;

import com.norlavio.cheersmall.ui.address.entity.AddressArea;

/**
 * 选完地区时回调；没有下一级时，后面的级别为 null
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(AddressArea.Data.Result province, AddressArea.Data.Result city,
                           AddressArea.Data.Result county, AddressArea.Data.Result street);
}
