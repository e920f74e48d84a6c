/*
 * Exercises the address screens under Robolectric against the test backend's booking state. That
 * state begins with one address, and each test reads its addresses array back to see what the
 * screens sent. Tests fill forms, click through confirmation dialogs and hand results from the map
 * picker in directly, then wait for backend state to change before asserting. defaultFlag "0"
 * marks the default address and "1" any other; the checks show that making one address default
 * clears the flag on the other.
 */
package com.brivadex.qm.booking;

import static com.brivadex.qm.booking.BookingTestSupport.inRow;
import static com.brivadex.qm.booking.BookingTestSupport.next;
import static com.brivadex.qm.booking.BookingTestSupport.open;
import static com.brivadex.qm.booking.BookingTestSupport.state;
import static com.brivadex.qm.booking.BookingTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.AMapException;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.AddAddressActivity;
import com.brivadex.qm.booking.ui.AddNesAddressActivity;
import com.brivadex.qm.booking.ui.LocationActivity;
import com.brivadex.qm.booking.ui.SelectAddressActivity;
import com.brivadex.qm.explore.model.entity.LocationInfoBean;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Delivery addresses: list, add with a place picked on the map, edit, set default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        BookingTestSupport.user();
    }

    /**
     * Reads the backend's current list on every call, so polling it sees updates.
     */
    private static JsonArray addresses() {
        return state("booking").getAsJsonArray("addresses");
    }

    private static JsonObject address(int i) {
        return addresses().get(i).getAsJsonObject();
    }

    @Test
    public void addressIsAddedWithAPlacePickedOnTheMap() {
        AddNesAddressActivity add = open(AddNesAddressActivity.class, new Intent());
        add.findViewById(R.id.tv_add_address_select_location).performClick();
        Intent map = next(add);
        assertEquals(SelectAddressActivity.class.getName(), map.getComponent().getClassName());

        LocationInfoBean place = new LocationInfoBean();
        place.setProvince("Zhejiang");
        place.setCity("Hangzhou");
        place.setArea("Xihu");
        place.setAddress("Wener Road 1");
        place.setDes(" Block B");
        place.setLat(30.28);
        place.setLon(120.13);
        // Delivers the map screen's result directly; the form fills itself from the LocationInfo
        // extra.
        shadowOf(add).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("LocationInfo", place));

        // the form now holds the place picked on the map
        assertEquals("ZhejiangHangzhouXihu", ((android.widget.TextView) add.findViewById(R.id.tv_add_address_info)).getText().toString());
        // Province, city and area are joined with no separator; the detail is address plus des,
        // and the leading space in des gives "Wener Road 1 Block B".
        assertEquals("Wener Road 1 Block B", ((EditText) add.findViewById(R.id.etv_add_address_detail)).getText().toString());

        ((EditText) add.findViewById(R.id.etv_add_address_name)).setText("Chen Walker");
        ((EditText) add.findViewById(R.id.etv_add_address_phone)).setText("13800000009");
        ((android.widget.Switch) add.findViewById(R.id.switch_add_new_address_default)).setChecked(true);
        // Lets pending UI work from the text and switch changes settle before saving.
        Loop.idleFor(300);
        add.findViewById(R.id.btn_add_address_save).performClick();
        // The saved address is appended after the existing one, at index 1.
        BookingTestSupport.until(() -> addresses().size() == 2, 8000);
        assertEquals("Wener Road 1 Block B", address(1).get("address").getAsString());
        assertEquals("0", address(1).get("defaultFlag").getAsString());          // the new default
        assertEquals("1", address(0).get("defaultFlag").getAsString());
    }

    @Test
    public void addressIsMadeDefaultThenDeleted() throws Exception {
        // Adds a second, non-default address through the API so the list has a row to act on.
        BookingTestSupport.api().addNewAddress(newAddress()).execute();
        LocationActivity list = open(LocationActivity.class, new Intent());
        View rows = list.findViewById(R.id.recyclerview_address_mamage);
        waitForText(rows, "Office");

        // Changing the default asks for confirmation in a tip dialog before anything is sent.
        inRow(rows, "Office", R.id.chb_item_address_manage_default).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        BookingTestSupport.until(() -> "0".equals(address(1).get("defaultFlag").getAsString()), 8000);
        assertEquals("1", address(0).get("defaultFlag").getAsString());     // only one default

        inRow(rows, "Office", R.id.tv_item_address_manage_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        BookingTestSupport.until(() -> addresses().size() == 1, 8000);
        // Only the original ad1 address is left after the delete.
        assertEquals("ad1", address(0).get("id").getAsString());
    }

    @Test
    public void addressIsEditedFromTheList() {
        LocationActivity list = open(LocationActivity.class, new Intent());
        View rows = list.findViewById(R.id.recyclerview_address_mamage);
        waitForText(rows, "Wensan Road 7");
        inRow(rows, "Wensan Road 7", R.id.tv_item_address_manage_edit).performClick();
        // Editing also goes through a confirmation dialog before the edit screen opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();

        AddAddressActivity edit = BookingTestSupport.follow(AddAddressActivity.class, next(list));
        EditText name = edit.findViewById(R.id.etv_add_address_name);
        assertEquals("Chen Runner", name.getText().toString());
        name.setText("Chen Walker");
        edit.findViewById(R.id.btn_add_address_save).performClick();
        // Only the name changes; the address text must be sent back unchanged.
        BookingTestSupport.until(() -> "Chen Walker".equals(address(0).get("name").getAsString()), 8000);
        assertEquals("Wensan Road 7, flat 302", address(0).get("address").getAsString());
        BookingTestSupport.until(edit::isFinishing, 8000);
    }

    @Test
    public void mapStaysOpenWhenThePlaceLookupAfterAPanFails() {
        SelectAddressActivity map = open(SelectAddressActivity.class, new Intent());
        // A null result with a network error code must be ignored rather than close the map.
        map.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);   // no network while panning
        Loop.idleFor(300);
        assertFalse(map.isFinishing());
    }

    /**
     * Builds a complete address named "Office" with defaultFlag "1", so it starts out as a
     * non-default entry.
     */
    private static com.brivadex.qm.booking.model.entity.AddressPostBean newAddress() {
        com.brivadex.qm.booking.model.entity.AddressPostBean bean = new com.brivadex.qm.booking.model.entity.AddressPostBean();
        bean.setName("Chen Runner");
        bean.setPhone("13800000001");
        bean.setProvince("Zhejiang");
        bean.setCity("Hangzhou");
        bean.setArea("Xihu");
        bean.setStreet(" ");
        bean.setAddress("Office");
        bean.setLat(30.28);
        bean.setLon(120.14);
        bean.setDefaultFlag("1");
        return bean;
    }
}
