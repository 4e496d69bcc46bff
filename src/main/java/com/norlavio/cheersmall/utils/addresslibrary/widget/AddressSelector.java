/*
 * Builds a four-level area picker in code: a title bar with a close button, a row of four tabs
 * with underline indicators, a divider, and a ListView. Each level's list comes from the area
 * request, keyed by the parent's id, with "0" for the top level. A row click records the pick,
 * clears every deeper level and requests the next one. The walk ends when a deeper request returns
 * no rows or the fourth level is picked; the picks and their row positions then go to the
 * registered listeners. The arrays lists, picked and positions are indexed by level, and level
 * marks which list the ListView shows.
 */
package com.norlavio.cheersmall.utils.addresslibrary.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.address.entity.AddressArea;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省、市、区、街道逐级选择。每级的列表由 area 接口按上一级的 id（pid，省份为 "0"）取得；
 * 点选一项后取下一级，下一级为空或已到街道时，把选中的各级回调给 OnAddressSelectedListener。
 * 上方的标签显示已选各级，点标签回到那一级重新选择。
 */
public class AddressSelector implements AdapterView.OnItemClickListener {
    private static final String TAG = "AddressSelector";
    /**
     * Fixes the sizes of every per-level array and the tab row; finish always reports exactly four
     * values.
     */
    private static final int LEVELS = 4;

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }

    private final Context context;
    private final LinearLayout view;
    private final TextView titleTv;
    private final TextView[] tabs = new TextView[LEVELS];
    private final View[] indicators = new View[LEVELS];
    private final View line;
    private final ListView listView;
    private final AreaAdapter adapter;

    @SuppressWarnings("unchecked")
    private final List<AddressArea.Data.Result>[] lists = new List[LEVELS];
    /**
     * The chosen row per level; a null entry hides the tab of the level below it and is passed as
     * null to the address listener.
     */
    private final AddressArea.Data.Result[] picked = new AddressArea.Data.Result[LEVELS];
    /**
     * Row index chosen per level, -1 when none; used to scroll back to the pick, to colour the
     * picked row and for the position callback.
     */
    private final int[] positions = {-1, -1, -1, -1};
    /** 正在显示的级别 */
    private int level;
    /** 最近一次地区请求的序号，只处理最新请求的结果 */
    private int requestSeq;

    private int selectedColor = Color.parseColor("#FF6B00");
    private int unSelectedColor = Color.parseColor("#333333");
    private ColorStateList tabColor;
    private float textSize = 14;

    private OnAddressSelectedListener onAddressSelectedListener;
    private OnDialogCloseListener onDialogCloseListener;
    private onSelectorAreaPositionListener onSelectorAreaPositionListener;

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleTv = new TextView(context);
        titleTv.setText("所在地区");
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(16);
        titleBar.addView(titleTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.ic_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogCloseListener != null) {
                    onDialogCloseListener.dialogclose();
                }
            }
        });
        titleBar.addView(close, new LinearLayout.LayoutParams(dp(44), dp(44)));
        view.addView(titleBar);

        LinearLayout tabBar = new LinearLayout(context);
        for (int i = 0; i < LEVELS; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tabs[i] = new TextView(context);
            tabs[i].setPadding(dp(10), dp(8), dp(10), dp(8));
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(index);
                }
            });
            tab.addView(tabs[i]);
            indicators[i] = new View(context);
            tab.addView(indicators[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tabBar.addView(tab);
        }
        view.addView(tabBar);
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        adapter = new AreaAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setIndicatorColor(selectedColor);
        updateTabs();
        // Loading starts at construction, so the province list is requested before any listener or
        // style setter can run.
        getArea(0, "0");
    }

    public View getView() {
        return view;
    }

    /** 取 pid 下的地区作为第 index 级的列表 */
    private void getArea(final int index, String pid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("token", Utils.getToken());
        // When no request builder comes back, nothing is requested and the level stays empty.
        RequestBuilder<AddressArea> area = ParamsApi.getArea(map);
        if (area == null) {
            return;
        }
        // Each call takes a new sequence number. A reply whose number is no longer the latest is
        // dropped, so a slow answer for an old parent cannot overwrite the list the user moved on
        // to.
        final int seq = ++requestSeq;
        area.execute(new ResponseCallback<AddressArea>() {
            @Override
            public void onRequestSuccess(AddressArea responseData, String responseString) {
                if (seq != requestSeq) {
                    return;
                }
                List<AddressArea.Data.Result> result = responseData == null || responseData.getData() == null
                        ? null : responseData.getData().getResult();
                // An empty reply for a deeper level means the chosen parent has no children, so
                // the selection is complete. For example, picking a county with no streets reports
                // province, city and county with a null street. An empty top-level reply leaves
                // the picker blank.
                if (result != null && result.size() > 0) {
                    lists[index] = result;
                    showLevel(index);
                } else if (index > 0) {
                    // 没有下一级：已选的就是完整地区
                    finish();
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                // Failure is only logged; the picker stays on its current level and the user can
                // click the row again to retry.
                LogUtil2.logWarnWithTag(TAG, "地区获取失败：" + errorMessage);
            }
        });
    }

    /**
     * Called both after a load and from tab clicks; a tab whose list was never loaded does
     * nothing.
     */
    private void showLevel(int index) {
        if (lists[index] == null) {
            return;
        }
        level = index;
        adapter.clear();
        for (AddressArea.Data.Result result : lists[index]) {
            adapter.add(result.getName());
        }
        // Scrolls to the previously picked row when returning to a level, or to the top when
        // positions holds -1.
        listView.setSelection(Math.max(positions[index], 0));
        updateTabs();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // level is still the list being shown, so position indexes that same list.
        AddressArea.Data.Result result = lists[level].get(position);
        picked[level] = result;
        positions[level] = position;
        // 上一级改了，下面各级重新选
        for (int i = level + 1; i < LEVELS; i++) {
            picked[i] = null;
            positions[i] = -1;
            lists[i] = null;
        }
        // Redraws rows so the newly picked one takes the selected colour before the next level
        // arrives.
        adapter.notifyDataSetChanged();
        // The fourth level has no children to fetch, so picking there finishes directly.
        if (level == LEVELS - 1) {
            finish();
        } else {
            updateTabs();
            getArea(level + 1, result.getId());
        }
    }

    /**
     * Can run more than once, for example if the user goes back through a tab and picks again, and
     * each run reports to the listeners again.
     */
    private void finish() {
        updateTabs();
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(picked[0], picked[1], picked[2], picked[3]);
        }
        if (onSelectorAreaPositionListener != null) {
            onSelectorAreaPositionListener.selectorAreaPosition(positions[0], positions[1], positions[2], positions[3]);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < LEVELS; i++) {
            // A tab is shown only when the level above it has a pick. For example, after only a
            // province is chosen, tabs 0 and 1 show, and tab 1 reads "请选择".
            boolean shown = i == 0 || picked[i - 1] != null;
            tabs[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            indicators[i].setVisibility(i == level ? View.VISIBLE : View.INVISIBLE);
            tabs[i].setText(picked[i] != null ? picked[i].getName() : "请选择");
            tabs[i].setSelected(i == level);
            tabs[i].setTextSize(textSize);
            // A colour state list, when set, wins over the two plain colours and relies on
            // setSelected to mark the current tab.
            if (tabColor != null) {
                tabs[i].setTextColor(tabColor);
            } else {
                tabs[i].setTextColor(i == level ? selectedColor : unSelectedColor);
            }
        }
    }

    private void setIndicatorColor(int color) {
        for (View indicator : indicators) {
            indicator.setBackgroundColor(color);
        }
    }

    /**
     * Converts dp to pixels by truncation, not rounding; for example, 10dp at density 2.75 gives
     * 27.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        onAddressSelectedListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        onDialogCloseListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        onSelectorAreaPositionListener = listener;
    }

    public void setTextSize(float dp) {
        textSize = dp;
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        setIndicatorColor(ContextCompat.getColor(context, colorRes));
    }

    public void setIndicatorBackgroundColor(String color) {
        setIndicatorColor(Color.parseColor(color));
    }

    public void setTextSelectedColor(int colorRes) {
        selectedColor = ContextCompat.getColor(context, colorRes);
        updateTabs();
    }

    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = ContextCompat.getColor(context, colorRes);
        updateTabs();
    }

    /** 标签文字用颜色状态表（选中的级别为 selected） */
    public void setTabColor(int colorRes) {
        tabColor = ContextCompat.getColorStateList(context, colorRes);
        updateTabs();
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void hideLine() {
        line.setVisibility(View.GONE);
    }

    /** 白色、上方两角圆角的背景 */
    public void setRoundBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float r = dp(10);
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the two top corners are rounded.
        background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        view.setBackground(background);
    }

    /** 列表项：当前级别已选中的一项用选中颜色 */
    private class AreaAdapter extends ArrayAdapter<String> {
        AreaAdapter() {
            super(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = (TextView) super.getView(position, convertView, parent);
            item.setTextSize(textSize);
            // The row whose index equals the current level's picked position uses the selected
            // colour. For example, picking the second province sets positions[0] to 1, so row 1 is
            // coloured.
            item.setTextColor(position == positions[level] ? selectedColor : unSelectedColor);
            return item;
        }
    }
}
