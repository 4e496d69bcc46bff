/*
 * Presents a wheel picker over a list of strings and reports the chosen index to an
 * OnItemSelectedListener. The list is given to the constructor. onCreate(), which runs on the
 * first show(), inflates the layout, builds the wheel adapter, and attaches listeners that track
 * the centred index in postion and enlarge the centred label. setTitle() and setVisibleCnt() have
 * to be called before show() to take effect. Pressing sure reports postion, which indexes the
 * caller's own list, and every click closes the dialog.
 */
package com.norlavio.cheersmall.ui.myorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.mine.adapters.AbstractWheelTextAdapter;
import com.norlavio.cheersmall.ui.mine.view.OnWheelChangedListener;
import com.norlavio.cheersmall.ui.mine.view.OnWheelScrollListener;
import com.norlavio.cheersmall.ui.mine.view.WheelView;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class StringWheelViewSelectedDialog extends Dialog implements View.OnClickListener {
  private Context context;

  private WheelView wvProvince;
  private TextView btnSure;
  private TextView btnCancel;
  private OnItemSelectedListener onAddressCListener;
  private List<String> arrProvinces = new ArrayList<>();

  private TextView titleTv;
  private String title;

  private AddressTextAdapter provinceAdapter;

  private int maxsize = 24;
  private int minsize = 14;
  private int visibleCnt = 3; //选项数

  /**
   * Centred wheel index, updated on each change; e.g. with three items, scrolling to the last sets
   * it to 2, and sure then reports 2.
   */
  int postion = 0; //选中位置

  public StringWheelViewSelectedDialog(Context context, List<String> arrProvinces) {
    super(context);
    this.context = context;
    this.arrProvinces = arrProvinces;
  }

  @Override
  public void onClick(View v) {
    if (v == btnSure) {
      // With no listener set, sure just closes the dialog without reporting.
      if (null != onAddressCListener) {
        if (arrProvinces != null && wvProvince != null) {
          onAddressCListener.onItemSelected(postion);
        } else {
          ToastUtils.showToast(btnSure, "数据异常，请重新选择！");
        }
      }
    } else if (v == btnCancel) {

    } else {
      dismiss();
    }

    // Reached for every click, so each button closes the dialog after its branch runs.
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_express_select_layout);
    // Outside touches and the back key do not close the picker; only its buttons do.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    wvProvince = findViewById(R.id.wv_address_province);
    titleTv = findViewById(R.id.tv_title);
    // The title is applied only here, so setTitle() after the first show has no visible effect.
    if (!TextUtils.isEmpty(title)) {
      titleTv.setText(title);
    }
    btnSure = findViewById(R.id.btn_myinfo_sure);
    btnCancel = findViewById(R.id.btn_myinfo_cancel);
    btnSure.setOnClickListener(this);
    btnCancel.setOnClickListener(this);

    provinceAdapter = new StringWheelViewSelectedDialog.AddressTextAdapter(context, arrProvinces, 0, maxsize, minsize);
    wvProvince.setVisibleItems(visibleCnt);
    wvProvince.setViewAdapter(provinceAdapter);
    wvProvince.setCurrentItem(0);
    wvProvince.addChangingListener(new OnWheelChangedListener() {
      @Override
      public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Both on change and at scroll end, the label under the centre is enlarged and the rest
        // shrunk.
        String currentText = provinceAdapter.getItemText(wheel.getCurrentItem());
        setTextviewSize(currentText, provinceAdapter);
        postion = wheel.getCurrentItem();
        LogUtil2.logInfoWithTag("ExpressSelectedDialog", "当前位置："+postion);
      }
    });

    wvProvince.addScrollingListener(new OnWheelScrollListener() {
      @Override
      public void onScrollingStarted(WheelView wheel) {
      }

      @Override
      public void onScrollingFinished(WheelView wheel) {
        String currentText = provinceAdapter.getItemText(wheel.getCurrentItem());
        setTextviewSize(currentText, provinceAdapter);
      }
    });
  }

  //监听事件
  public interface OnItemSelectedListener {
    void onItemSelected(int itemPos);
  }

  public void setOnItemSelectedener(OnItemSelectedListener l) {
    onAddressCListener = l;
  }

  /**
   * Adapter组件
   */

  private class AddressTextAdapter extends AbstractWheelTextAdapter {

    List<String> list;

    protected AddressTextAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
      super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
      this.list = list;
      setItemTextResource(R.id.tempValue);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
      View view = super.getItem(index, cachedView, parent);
      return view;
    }

    @Override
    public int getItemsCount() {
      return list.size();
    }

    @Override
    protected String getItemText(int index) {
      // An empty list yields an empty label instead of failing on get().
      if (list.size() > 0) {
        return list.get(index);
      }
      return "";
    }
  }

  /**
   * 设置字体大小
   */

  public void setTextviewSize(String currentItemText, AddressTextAdapter adapter) {
    // Compares each cached label's text to the centred text: matches get maxsize (24) and the
    // others get minsize (14), so duplicate strings are all enlarged together.
    ArrayList<View> arrayList = adapter.getTestViews();
    int size = arrayList.size();
    String currentText;
    for (int i = 0; i < size; i++) {
      TextView textvew = (TextView) arrayList.get(i);
      currentText = textvew.getText().toString();
      if (currentItemText.equals(currentText)) {
        textvew.setTextSize(maxsize);
      } else {
        textvew.setTextSize(minsize);
      }
    }
  }

  public void setTitle(String title) {
    // Null or empty titles are ignored, keeping any earlier title.
    if (!TextUtils.isEmpty(title)) {
      this.title = title;
    }
  }

  public void setVisibleCnt(int cnt) {
    visibleCnt = cnt;
  }

  @Override
  public void show() {
    super.show();
    // super.show() runs onCreate() on the first call, so wvProvince is set by here. The adapter is
    // then rebuilt so the wheel shows the list and visible count as they are now, starting at the
    // first item. An empty list skips this.
    if (wvProvince != null && arrProvinces.size() > 0) {
      provinceAdapter = new StringWheelViewSelectedDialog.AddressTextAdapter(context, arrProvinces, 0, maxsize, minsize);
      wvProvince.setVisibleItems(visibleCnt);
      wvProvince.setViewAdapter(provinceAdapter);
      wvProvince.setCurrentItem(0);
    }
  }
}
