/*
 * Checks DataChangeNotification's key-and-group registry. An observer added for one key under a
 * group hears only that key's notifications, and removing the group stops delivery. Of the three
 * notifications sent, only the first is heard.
 */
package com.norlavio.cheersmall.utils.notify;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DataChangeNotificationTest {

    @Test
    public void observersHearTheirKeyUntilTheirGroupIsRemoved() {
        final List<Object> heard = new ArrayList<>();
        OnDataChangeObserver observer = new OnDataChangeObserver() {
            @Override
            public void onDataChanged(IssueKey key, Object value) {
                heard.add(value);
            }
        };
        ObserverGroup group = ObserverGroup.createOrderDetailActivityGroup();
        DataChangeNotification notification = DataChangeNotification.getInstance();
        notification.addObserver(IssueKey.KEY_ORDER_DETAIL_ADDRESS, observer, group);

        notification.notifyDataChanged(IssueKey.KEY_ORDER_DETAIL_ADDRESS, "address");
        notification.notifyDataChanged(IssueKey.LOGOUT_KEY, "other key");
        // Removal goes by group, not by observer, and it also leaves the shared instance without
        // this observer after the test.
        notification.removeObserver(group);
        notification.notifyDataChanged(IssueKey.KEY_ORDER_DETAIL_ADDRESS, "after removal");

        assertEquals(1, heard.size());
        assertEquals("address", heard.get(0));
    }
}
