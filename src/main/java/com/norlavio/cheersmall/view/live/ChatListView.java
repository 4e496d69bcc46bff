/*
 * Layout that hosts the live chat list. When inflation finishes, it registers itself with
 * DataChangeNotification for KEY_NEW_CHAT_DATA and wires the inflated RecyclerView to a vertical
 * LinearLayoutManager and a LiveChatRecyclerAdapter. Each later notification under that key hands
 * one LiveChatBean to the adapter together with the RecyclerView.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.adapter.LiveChatRecyclerAdapter;
import com.norlavio.cheersmall.ui.live.bean.LiveChatBean;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;

public class ChatListView extends LinearLayout implements OnDataChangeObserver {
    private Context context;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private LiveChatRecyclerAdapter adapter;
    private ObserverGroup observerGroup;


    public ChatListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    public ChatListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public ChatListView(Context context) {
        super(context);
        this.context=context;
    }



    /**
     * The adapter and RecyclerView are only assigned in onFinishInflate, so this handler depends
     * on inflation having completed.
     */
    @Override
    public void onDataChanged(IssueKey key,final Object data) {
        // Only new-chat notifications are handled, and their payload must be a LiveChatBean or the
        // cast throws.
        if(key.equals(IssueKey.KEY_NEW_CHAT_DATA)){
            adapter.addNewData((LiveChatBean)data,recyclerView);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Registration passes whatever observerGroup holds at this moment. setObserverGroup must
        // therefore be called before inflation finishes for the registration to use that group.
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_NEW_CHAT_DATA,this,observerGroup);

        // The inflated children must include a RecyclerView with id info_comment_list.
        recyclerView = (RecyclerView) findViewById(R.id.info_comment_list);
        mLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new LiveChatRecyclerAdapter(context);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Only affects the registration in onFinishInflate, not a registration already made.
     */
    public void setObserverGroup(ObserverGroup observerGroup) {
        this.observerGroup = observerGroup;
    }


}
