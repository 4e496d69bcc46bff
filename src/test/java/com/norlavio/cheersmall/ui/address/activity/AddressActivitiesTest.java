package com.norlavio.cheersmall.ui.address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.myorder.Views;
import com.norlavio.cheersmall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Delivery addresses: the list, editing and deleting an address from it, and adding one with its
 * area picked level by level from the areas the server gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h1200dp")
public class AddressActivitiesTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Each test runs as a logged-in user with this token.
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static void click(View view) {
        // settle follows, so a request the click starts is answered and shown before the caller
        // asserts.
        view.performClick();
        StandIn.settle();
    }

    private static ActivityController<MallDeliveryAddressActivity> openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallDeliveryAddressActivity.class);
        intent.putExtra("come_source", "mine");
        // The controller is returned rather than the activity so the list can later be paused and
        // resumed.
        ActivityController<MallDeliveryAddressActivity> list = Robolectric.buildActivity(MallDeliveryAddressActivity.class, intent).setup();
        StandIn.settle();
        return list;
    }

    private static AddAddressActivity openForm(Intent intent) {
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        StandIn.settle();
        return form;
    }

    private static void backTo(ActivityController<MallDeliveryAddressActivity> list) {
        // Stands in for returning from the form, then waits for whatever the list loads.
        list.pause().resume();
        StandIn.settle();
    }

    @Test
    public void listEditsAndDeletesAnAddress() {
        ActivityController<MallDeliveryAddressActivity> list = openList();
        View rows = list.get().findViewById(R.id.user_address_list_rv);
        Views.first(rows, "张三");
        Views.first(rows, "北京市北京市东城区长安街1号");

        // findViewById returns the first match, so this is the first row's edit button, and its
        // intent carries type "modify".
        click(rows.findViewById(R.id.id_modify_address_ll));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("modify", edit.getStringExtra("type"));
        AddAddressActivity form = openForm(edit);
        // The form shows the area as province, city and district joined with no separator, with
        // the street in its own field. After saving, the row reads 北京市北京市东城区 plus 长安街2号.
        assertEquals("北京市北京市东城区", ((TextView) form.findViewById(R.id.address_user_in_area_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.address_user_detail_address_et)).setText("长安街2号");
        click(form.findViewById(R.id.delivery_add_address_layout));
        // A successful save finishes the form. Robolectric does not return to the list by itself,
        // hence backTo.
        assertTrue(form.isFinishing());
        backTo(list);
        Views.first(rows, "北京市北京市东城区长安街2号");

        // The edited address is still the first row, so the next edit intent opens it for
        // deletion.
        form = openForm(shadowOfNextEdit(list));
        click(form.findViewById(R.id.id_delete_tv));
        // Deleting asks for confirmation in a dialog, and clicking R.id.dialog_tag there carries
        // the deletion through.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tag));
        assertTrue(form.isFinishing());
        backTo(list);
        // With its only address gone, the list shows its empty view.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.id_empty_ll).getVisibility());
    }

    private static Intent shadowOfNextEdit(ActivityController<MallDeliveryAddressActivity> list) {
        // Clicks the first row's edit button and returns the intent that the click started.
        click(list.get().findViewById(R.id.user_address_list_rv).findViewById(R.id.id_modify_address_ll));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void addsAnAddressWithAnAreaPickedLevelByLevel() {
        ActivityController<MallDeliveryAddressActivity> list = openList();
        click(list.get().findViewById(R.id.delivery_add_new_address_tv));
        AddAddressActivity form = openForm(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The empty form fails its checks in order: first the name as a toast, then the phone as
        // an inline warning, then the area. Each field filled moves the failure on to the next
        // check.
        click(form.findViewById(R.id.delivery_add_address_layout));
        assertEquals("请输入收货人名称", Views.toastText());
        ((EditText) form.findViewById(R.id.address_user_name_et)).setText("李四");
        click(form.findViewById(R.id.delivery_add_address_layout));
        assertEquals("an empty phone shows its warning", View.VISIBLE, form.findViewById(R.id.id_warnning_tv).getVisibility());
        ((EditText) form.findViewById(R.id.address_user_tel_num_et)).setText("13900000000");
        // The warning hides as soon as a phone is typed, before any save.
        assertEquals(View.GONE, form.findViewById(R.id.id_warnning_tv).getVisibility());
        ((EditText) form.findViewById(R.id.address_user_detail_address_et)).setText("南京路8号");
        click(form.findViewById(R.id.delivery_add_address_layout));
        assertEquals("请输入所在地区", Views.toastText());

        click(form.findViewById(R.id.address_user_in_area_tv));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is one dialog that moves level by level: province, city, district. For
        // Shanghai the province and the city share a name, so 上海市 is picked twice.
        pick(picker, "上海市");
        pick(picker, "上海市");
        pick(picker, "黄浦区");
        // Choosing the district completes the area, which closes the picker and fills the field
        // with the three names joined.
        assertFalse("the picker closes once the area is complete", picker.isShowing());
        assertEquals("上海市上海市黄浦区", ((TextView) form.findViewById(R.id.address_user_in_area_tv)).getText().toString());

        // Marks the new address as the default before saving.
        click(form.findViewById(R.id.id_default_check_ll));
        click(form.findViewById(R.id.delivery_add_address_layout));
        assertTrue(form.isFinishing());
        backTo(list);
        View rows = list.get().findViewById(R.id.user_address_list_rv);
        Views.first(rows, "上海市上海市黄浦区南京路8号");
        // The sample address is still listed, yet after the new address becomes default exactly
        // one row shows the default label.
        assertEquals("the new default is the only one", 1, Views.withText(rows, "默认").size());
    }

    /** Picks an area by name from the picker's list (not its tabs) and waits for the next level. */
    private static void pick(Dialog picker, String name) {
        // The picker's tabs also show area names, so the item is looked for only inside the
        // ListView of the current level.
        ListView areas = Views.find(picker.getWindow().getDecorView(), ListView.class);
        TextView item = Views.first(areas, name);
        // Goes through the list's item-click listener as a tap would, with the position taken from
        // the item view.
        areas.performItemClick(item, areas.getPositionForView(item), 0);
        StandIn.settle();
    }
}
