/*
 * Shows a titled list of unsupported sites in a vertical RecyclerView, with a single confirm
 * button. The constructor builds an empty list and hands that same list object to
 * NoSupportAdapter. updateNoSupport later refills the list in place and notifies the adapter.
 * Tapping confirm calls the supplied listener's onClickOk and then closes the dialog.
 */
package com.norlavio.cheersmall.ui.shop.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.shop.adapter.NoSupportAdapter;
import com.norlavio.cheersmall.ui.shop.entity.NoSupportData;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 不支持的站点列表
 */
public class NoSupportDialog extends BaseDialog implements View.OnClickListener {
    private TextView title;
    private RecyclerView hintContentTv;
    private Button okBtn;
    private Context context;
    private onClickListener listener;

    private NoSupportAdapter noSupportAdapter;
    /**
     * Shared with the adapter, so it must be changed in place rather than replaced, or the adapter
     * would keep showing the old rows.
     */
    private List<NoSupportData> noSupportDataList;

    public NoSupportDialog(Context context, onClickListener listener) {
        super(context, R.layout.no_support_list_dialog);
        this.context = context;
        // 设置对话框动画
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;
        title = (TextView) findViewById(R.id.title);
        hintContentTv = (RecyclerView) findViewById(R.id.no_support_list_rv);
        okBtn = (Button) findViewById(R.id.dialog_ok);
        okBtn.setOnClickListener(this);
        noSupportDataList=new ArrayList<>();
        noSupportAdapter=new NoSupportAdapter(context,noSupportDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hintContentTv.setLayoutManager(layoutManager);
        hintContentTv.setAdapter(noSupportAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                // With a null listener the tap does nothing and the dialog stays open.
                if (listener!=null){
                    listener.onClickOk();
                    dismiss();
                }
                break;
        }
    }

    public void setConfirmContent(String confirmContent) {
        okBtn.setText(confirmContent);
    }


    /**
     * Empty or null text is ignored, leaving the title from the layout.
     */
    public void setTitleName(String text) {
        if (!TextUtils.isEmpty(text)) {
            title.setText(text);
        }
    }

    /**
     * A null or empty list is ignored, so the previous rows stay visible instead of being cleared.
     */
    public void updateNoSupport(List<NoSupportData> datas){
        if (datas!=null&&datas.size()>0){
            noSupportDataList.clear();
            noSupportDataList.addAll(datas);
            noSupportAdapter.notifyDataSetChanged();
        }
    }

    public interface onClickListener {
        void onClickOk();

        void onClickCancel();
    }
}
