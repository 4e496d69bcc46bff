/*
 * A row showing one scheduled live broadcast, inflated from view_prelive_note: date, time, a
 * status label and an icon for its live type. setData fills the row from a LiveOrderData and
 * records its live id. refreshSate then recolors the row. When the given id matches, it uses
 * color_6a90f1 with the blue or checked icon; otherwise it uses color_444444 with the black or
 * unchecked icon. refreshSate needs setData to have run first, and before that it hides the row.
 */
package com.norlavio.cheersmall.ui.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.utils.DataUtils;

public class PreliveNoteView extends LinearLayout {

    private OnSelectListener mListener;
    private TextView mDateTv, mTimeTv,id_type_tv;
   private ImageView id_live_type_im;
    private TextView mNoteTv;

    /**
     * The id refreshSate compares against. It is set by setData or setLiveId and stays 0 until
     * then.
     */
    int liveid = 0;
    /**
     * Null until setData runs. refreshSate treats null as having no data and hides the row.
     */
    ChannelTabResult.Data.LiveOrderData liveOrderData;

    private View id_view_vertical_line;
    private Context context;

    public PreliveNoteView(Context context) {
        this(context, null);
    }

    public PreliveNoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with this view as the root, so the child views are looked up directly on it.
     */
    public PreliveNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.view_prelive_note, this);
        mDateTv = findViewById(R.id.date_tv);
        mTimeTv =  findViewById(R.id.time_tv);
        id_live_type_im =  findViewById(R.id.id_live_type_im);
        id_view_vertical_line = findViewById(R.id.id_view_vertical_line);
        id_type_tv = findViewById(R.id.id_type_tv);
    }

    public int getliveid() {
        return liveid;
    }

    /**
     * Icon by live type string: "0" and any unknown value give duo, "1" cut, "5" yang, "6" shi,
     * "7" cheer_eat. For example, with stored liveid 12, type "1" and liveId 12 passed in, it
     * shows live_cut_blue and blue text; with liveId 13 it shows live_cut_black and dark text.
     * Date, time and label text are not changed here. Once hidden by this method, the row is not
     * made visible again by it.
     */
    public void refreshSate(int liveId) {
        if (liveOrderData != null) {
            if (liveId == liveid) {
                if (TextUtils.equals(liveOrderData.getLiveType(),"0")){
                    id_live_type_im.setImageResource(R.drawable.live_duo_blue);
                }else if(TextUtils.equals(liveOrderData.getLiveType(),"1")){
                    id_live_type_im.setImageResource(R.drawable.live_cut_blue);
                } else if (TextUtils.equals(liveOrderData.getLiveType(), "5")){
                    id_live_type_im.setImageResource(R.drawable.live_yang_checked);
                } else if (TextUtils.equals(liveOrderData.getLiveType(), "6")){
                    id_live_type_im.setImageResource(R.drawable.live_shi_checked);
                } else if (TextUtils.equals(liveOrderData.getLiveType(), "7")){
                    id_live_type_im.setImageResource(R.drawable.live_cheer_eat_checked);
                }else{
                    id_live_type_im.setImageResource(R.drawable.live_duo_blue);
                }
                mDateTv.setTextColor(getResources().getColor(R.color.color_6a90f1));
                mTimeTv.setTextColor(getResources().getColor(R.color.color_6a90f1));
                id_view_vertical_line.setBackgroundColor(getResources().getColor(R.color.color_6a90f1));
                id_type_tv.setTextColor(getResources().getColor(R.color.color_6a90f1));
            } else {
                if (TextUtils.equals(liveOrderData.getLiveType(),"0")){
                    id_live_type_im.setImageResource(R.drawable.live_duo_black);
                }else if(TextUtils.equals(liveOrderData.getLiveType(),"1")){
                    id_live_type_im.setImageResource(R.drawable.live_cut_black);
                }else if (TextUtils.equals(this.liveOrderData.getLiveType(), "5")){
                    id_live_type_im.setImageResource(R.drawable.live_yang_uncheck);
                } else if (TextUtils.equals(this.liveOrderData.getLiveType(), "6")){
                    id_live_type_im.setImageResource(R.drawable.live_shi_uncheck);
                } else if (TextUtils.equals(this.liveOrderData.getLiveType(), "7")){
                    id_live_type_im.setImageResource(R.drawable.live_cheer_eat_uncheck);
                }else{id_live_type_im.setImageResource(R.drawable.live_duo_black);}
                mDateTv.setTextColor(getResources().getColor(R.color.color_444444));
                mTimeTv.setTextColor(getResources().getColor(R.color.color_444444));
                id_view_vertical_line.setBackgroundColor(getResources().getColor(R.color.color_444444));
                id_type_tv.setTextColor(getResources().getColor(R.color.color_444444));
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * data must be non-null, since it is read at once. The icon is always the black or unchecked
     * variant, matching refreshSate's non-matching branch. Text colors aren't set here, so they
     * stay as they were until refreshSate runs.
     */
    public void setData(ChannelTabResult.Data.LiveOrderData data) {
        liveOrderData = data;
        liveid = data.getLiveId();
        mDateTv.setText(DataUtils.getDataFormatMd(data.getStartTime()));
        mTimeTv.setText(DataUtils.getDataFormatHm(data.getStartTime()));

        if (TextUtils.equals(data.getLiveType(),"0")){
            id_live_type_im.setImageResource(R.drawable.live_duo_black);
        }else if(TextUtils.equals(data.getLiveType(),"1")){
            id_live_type_im.setImageResource(R.drawable.live_cut_black);
        } else if  (TextUtils.equals(data.getLiveType(), "5")){
            id_live_type_im.setImageResource(R.drawable.live_yang_uncheck);
        } else if  (TextUtils.equals(data.getLiveType(), "6")){
            id_live_type_im.setImageResource(R.drawable.live_shi_uncheck);
        } else if  (TextUtils.equals(data.getLiveType(), "7")){
            id_live_type_im.setImageResource(R.drawable.live_cheer_eat_uncheck);
        }else{
            id_live_type_im.setImageResource(R.drawable.live_duo_black);
        }

        // Types 0, 1 and 2 give the not-started, live-now and ended labels. Any other value leaves
        // the previous label text.
        if (data.getType()==0){
            id_type_tv.setText("未开始");
        }else if(data.getType()==1){
            id_type_tv.setText("正在直播");
        }else if(data.getType()==2){
            id_type_tv.setText("已结束");
        }


    }

    /**
     * Changes only the id refreshSate compares against. The displayed data and colors stay until
     * the next refreshSate.
     */
    public void setLiveId(int liveId) {
        this.liveid = liveId;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int liveId);
    }
}
