/*
 * Base adapter for text wheels. getItem asks the subclass for the text of an index, and fillItem
 * inflates or reuses a row and sets its text and size. The row at currentItem gets maxsize and
 * every other row gets minsize. Rows inflated for the first time are recorded in a list that
 * callers can read. Subclasses supply getItemText, and the WheelViewAdapter members not defined
 * here, such as getItemsCount.
 */
package com.norlavio.cheersmall.ui.mine.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮的适配器：每项由 itemResource 布局生成，文字写进其中 id 为 itemTextResource 的 TextView
 * （为 0 时布局本身就是 TextView）。与 currentItem 同位置的项用 maxsize 字号，其余用 minsize。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private Context context;
    private LayoutInflater inflater;
    private int itemResourceId;
    private int itemTextResourceId;
    /**
     * Fixed in the constructor and used only to pick the larger text size; changing the wheel
     * selection later does not move it.
     */
    private int currentItem;
    private int maxsize;
    private int minsize;

    /** 生成过的文字视图，供调用方按文字调整字号 */
    private ArrayList<View> arrayList = new ArrayList<>();
    /**
     * Holds observers added through the register and unregister methods.
     */
    private List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    /**
     * Text for an index the wheel asks for; the subclass must accept any index below its item
     * count.
     */
    protected abstract String getItemText(int index);

    /**
     * Can be called after construction, but it only affects rows built afterwards; views already
     * created keep whatever getTextView found for them.
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * Returns the live list, not a copy, so the caller sees every text view added later.
     */
    public ArrayList<View> getTestViews() {
        return arrayList;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Example: with currentItem 0, maxsize 24 and minsize 14, index 0 is drawn at 24 and
        // indexes 1, 2 and so on at 14.
        return fillItem(convertView, parent, getItemText(index), index == currentItem ? maxsize : minsize);
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Padding rows have empty text and always the small size.
        return fillItem(convertView, parent, "", minsize);
    }

    private View fillItem(View convertView, ViewGroup parent, String text, int size) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
            // Only freshly inflated rows are added, so the list grows with the number of inflated
            // views, not with calls; reused rows are not added again.
            arrayList.add(getTextView(convertView));
        }
        TextView textView = getTextView(convertView);
        textView.setText(text);
        // setTextSize with a plain number uses scaled-pixel units, so 24 means 24sp.
        textView.setTextSize(size);
        return convertView;
    }

    private TextView getTextView(View view) {
        // 0 means the inflated root is itself the TextView. Any other id must exist in the layout,
        // or findViewById returns null and setText fails.
        return itemTextResourceId == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResourceId);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
