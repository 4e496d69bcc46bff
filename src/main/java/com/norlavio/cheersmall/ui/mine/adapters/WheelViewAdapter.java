/*
 * Supplies item views and an item count to a wheel-style picker, and lets the picker register
 * observers that are told when the data set changes.
 */
package com.norlavio.cheersmall.ui.mine.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

  View getEmptyItem(View convertView, ViewGroup parent);

  View getItem(int index, View convertView, ViewGroup parent);

  int getItemsCount();

  void registerDataSetObserver(DataSetObserver observer);

  void unregisterDataSetObserver(DataSetObserver observer);
}
