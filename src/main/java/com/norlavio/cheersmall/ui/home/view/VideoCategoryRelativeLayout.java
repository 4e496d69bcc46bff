/*
 * Fetches the video category list through ParamsApi and shows it in a four-column grid, or shows a
 * no-data panel when nothing comes back. onFinishInflate looks up the grid, a bottom line and the
 * no-data panel, then attaches an empty adapter. Each setData call sends a new request, and the
 * success callback chooses which views are visible and hands the items, together with the given
 * id, to the adapter.
 */
package com.norlavio.cheersmall.ui.home.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.adapter.GridVideoCategorysRecyclerAdapter;
import com.norlavio.cheersmall.ui.home.entity.VideoCategoryResult;
import com.norlavio.net.request.builder.ResponseCallback;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class VideoCategoryRelativeLayout extends AutoRelativeLayout {
    private Context context;
    private RecyclerView mRecyclerview;
    private GridVideoCategorysRecyclerAdapter mRecyclerAdapter;
    private View id_bottom_line_view;
    private RelativeLayout id_video_no_data_rl;

    public VideoCategoryRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoCategoryRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCategoryRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview_video_category);
        id_bottom_line_view = findViewById(R.id.id_bottom_line_view);
        id_video_no_data_rl = (RelativeLayout) findViewById(R.id.id_video_no_data_rl);
        // Four columns. The adapter starts empty, so the grid stays blank until a request succeeds
        // with items.
        mRecyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerAdapter = new GridVideoCategorysRecyclerAdapter(context, new ArrayList<>());
        mRecyclerview.setAdapter(mRecyclerAdapter);
    }

    /**
     * The id is not sent with the request; it is only passed along with the items to updateData.
     */
    public void setData(final int id) {
        ParamsApi.getVideoCategorys().execute(new ResponseCallback<VideoCategoryResult>() {
            @Override
            public void onRequestSuccess(VideoCategoryResult dataResult, String message) {
                // A null result, null data, null content or an empty list all take the no-data
                // branch, which hides the grid and the bottom line and shows the no-data panel.
                // Only a list of at least one item fills the grid.
                if (dataResult != null && dataResult.getData() != null && dataResult.getData().getContent() != null && dataResult.getData().getContent().size() > 0) {
                    mRecyclerview.setVisibility(VISIBLE);
                    id_bottom_line_view.setVisibility(VISIBLE);
                    id_video_no_data_rl.setVisibility(GONE);
                    mRecyclerAdapter.updateData(dataResult.getData().getContent(), id);
                } else {
                    mRecyclerview.setVisibility(GONE);
                    id_bottom_line_view.setVisibility(GONE);
                    id_video_no_data_rl.setVisibility(VISIBLE);
                }
            }

            // A failed request changes no views, so whatever the last successful or empty response
            // set up stays on screen.
            @Override
            public void onRequestFailure(String errorCode, String message) {

            }
        });
    }
}
