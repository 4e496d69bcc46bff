package com.norlavio.cheersmall.ui.home.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.home.entity.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The video category grid as its layout fills it, page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class GridVideoCategorysRecyclerAdapterTest {

    @Test
    public void aFurtherPageIsAnnouncedRowForRow() {
        GridVideoCategorysRecyclerAdapter adapter = new GridVideoCategorysRecyclerAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(new Content(), new Content())));
        StringBuilder announced = new StringBuilder();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced.append(itemCount).append(" at ").append(positionStart);
            }
        });
        adapter.appendData(Arrays.asList(new Content(), new Content(), new Content()));
        assertEquals("3 at 2", announced.toString());
    }
}
