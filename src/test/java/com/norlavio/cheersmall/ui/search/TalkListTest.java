/*
 * Checks that TalkSearchAdapter.appendData announces the added videos as a single inserted range
 * placed after the existing rows. An observer records every onItemRangeInserted call it receives.
 */
package com.norlavio.cheersmall.ui.search;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.norlavio.cheersmall.ui.search.adapter.TalkSearchAdapter;
import com.norlavio.cheersmall.ui.search.entity.SearchVideoInfo.DataBean.VideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The talk list's videos (TalkSearchAdapter): a later page appended to the rows. */
@RunWith(RobolectricTestRunner.class)
public class TalkListTest {

    @Test
    public void aPageAppendedIsAnnouncedAsThatManyRows() {
        // Arrays.asList alone gives a fixed-size list, so it is wrapped in an ArrayList in case
        // appendData grows it. With one row already present, the appended rows are expected to
        // start at position 1.
        List<VideoBean> rows = new ArrayList<>(Arrays.asList(new VideoBean()));
        TalkSearchAdapter adapter = new TalkSearchAdapter(RuntimeEnvironment.getApplication(), rows, null);
        List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Each notice is recorded as start+count. The expected "[1+2]" therefore means
                // exactly one notice: two rows inserted at position 1. A notifyDataSetChanged, or
                // one notice per row, would record something else and fail.
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        adapter.appendData(Arrays.asList(new VideoBean(), new VideoBean()));
        assertEquals("[1+2]", inserted.toString());
    }
}
