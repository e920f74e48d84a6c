package com.brivadex.qm.business;

import static com.brivadex.qm.business.BusinessTestSupport.click;
import static com.brivadex.qm.business.BusinessTestSupport.field;
import static com.brivadex.qm.business.BusinessTestSupport.showedToast;
import static com.brivadex.qm.business.BusinessTestSupport.next;
import static com.brivadex.qm.business.BusinessTestSupport.open;
import static com.brivadex.qm.business.BusinessTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.business.ui.ManaProjectActivity;
import com.brivadex.qm.business.ui.OrderNotifySetActivity;
import com.brivadex.qm.business.ui.PlaceCreateActivity;
import com.brivadex.qm.business.ui.SceneManaActivity;
import com.brivadex.qm.business.ui.SceneManaDoAllActivity;
import com.brivadex.qm.business.ui.SceneSchduleEditActivity;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 6-8: sites of a venue category, bulk open/close/delete, day schedule edits, order-alert settings. */
@RunWith(RobolectricTestRunner.class)
public class VenueManagementTest {

    @Before
    public void setUp() {
        BusinessTestSupport.merchant();
    }

    private ManaProjectActivity project() {
        ManaProjectActivity activity = open(ManaProjectActivity.class, new Intent().putExtra("MerchantId", "m1"));
        row(activity.findViewById(R.id.recyclerview_scene_mana_con), 1);
        return activity;
    }

    @Test
    public void siteIsEdited() {
        ManaProjectActivity activity = project();
        View court1 = row(activity.findViewById(R.id.recyclerview_scene_mana_con), 0);
        click(court1.findViewById(R.id.tv_scene_mana_project_edit));
        Intent edit = next(activity);
        assertEquals("s1", edit.getStringExtra("EditPlaceId"));

        PlaceCreateActivity place = open(PlaceCreateActivity.class, edit);
        EditText name = place.findViewById(R.id.tv_scene_place_create_name);
        assertEquals("Court 1", name.getText().toString());
        name.setText("Court 1 (new floor)");
        ((EditText) place.findViewById(R.id.etv_scene_place_create_price)).setText("65");
        ((RadioButton) place.findViewById(R.id.radiob_scene_place_create_close)).setChecked(true);
        click(place.findViewById(R.id.tv_scene_place_create_save));

        Loop.until(() -> "65".equals(field("venueSites", "s1", "price")), 5000);
        assertEquals("Court 1 (new floor)", field("venueSites", "s1", "name"));
        assertEquals("1", field("venueSites", "s1", "status"));
    }

    @Test
    public void sitesAreClosedAndDeletedInBulk() {
        ManaProjectActivity activity = project();
        click(activity.findViewById(R.id.tvc_scene_mana_schdule));
        SceneManaDoAllActivity all = open(SceneManaDoAllActivity.class, next(activity));
        RecyclerView list = all.findViewById(R.id.recyclerview_scene_mana_doall);
        row(list, 1);

        click(all.findViewById(R.id.chb_schdule_mana_doall_all));
        click(all.findViewById(R.id.tv_shcdule_mana_doall_close));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure));
        Loop.until(() -> "1".equals(field("venueSites", "s1", "status")), 5000);
        assertEquals("1", field("venueSites", "s2", "status"));

        click(all.findViewById(R.id.tv_shcdule_mana_doall_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure));
        Loop.until(() -> BusinessTestSupport.find("venueSites", "s1") == null, 5000);
        assertTrue(BusinessTestSupport.find("venueSites", "s2") == null);
        assertNotNull(BusinessTestSupport.find("venueSites", "s3"));
    }

    @Test
    public void nothingSelectedSendsNothing() {
        ManaProjectActivity activity = project();
        click(activity.findViewById(R.id.tvc_scene_mana_schdule));
        SceneManaDoAllActivity all = open(SceneManaDoAllActivity.class, next(activity));
        row(all.findViewById(R.id.recyclerview_scene_mana_doall), 1);
        click(all.findViewById(R.id.tv_shcdule_mana_doall_close));
        Loop.idleFor(300);
        assertEquals("0", field("venueSites", "s1", "status"));
    }

    @Test
    public void slotPriceAndStateAreEdited() {
        SceneManaActivity scene = open(SceneManaActivity.class, new Intent().putExtra("MerchantId", "m1")
                .putExtra("CategoryId", "c_badminton").putExtra("VenueSiteId", "s1"));
        RecyclerView slots = scene.findViewById(R.id.recyclerview_scene_mana_con);
        View first = row(slots, 3);
        assertEquals(4, slots.getAdapter().getItemCount());          // 08:00 - 12:00, hourly
        first = row(slots, 0);
        click(first.findViewById(R.id.tv_scene_mana_edit));

        SceneSchduleEditActivity edit = open(SceneSchduleEditActivity.class, next(scene));
        ((EditText) edit.findViewById(R.id.etv_scene_schdule_eidt_price)).setText("72.5");
        ((RadioButton) edit.findViewById(R.id.radiob_scene_schdule_edit_close)).setChecked(true);
        click(edit.findViewById(R.id.tv_scene_schdule_edit_save));
        Loop.until(edit::isFinishing, 5000);

        JsonArray schedules = BusinessTestSupport.state().getAsJsonArray("schedules");
        JsonObject eight = null;
        for (int i = 0; i < schedules.size(); i++) {
            JsonObject x = schedules.get(i).getAsJsonObject();
            if ("s1".equals(x.get("venueSiteId").getAsString()) && "08:00:00".equals(x.get("startTime").getAsString())) {
                eight = x;
            }
        }
        assertNotNull(eight);
        assertEquals(72.5, eight.get("price").getAsDouble(), 0.001);
        assertEquals("1", eight.get("status").getAsString());
    }

    @Test
    public void slotWithoutPriceIsRefused() {
        SceneManaActivity scene = open(SceneManaActivity.class, new Intent().putExtra("MerchantId", "m1")
                .putExtra("CategoryId", "c_badminton").putExtra("VenueSiteId", "s1"));
        click(row(scene.findViewById(R.id.recyclerview_scene_mana_con), 0).findViewById(R.id.tv_scene_mana_edit));
        SceneSchduleEditActivity edit = open(SceneSchduleEditActivity.class, next(scene));
        ((EditText) edit.findViewById(R.id.etv_scene_schdule_eidt_price)).setText("");
        click(edit.findViewById(R.id.tv_scene_schdule_edit_save));
        Loop.idleFor(300);
        assertTrue(showedToast(edit.getString(R.string.please_inpute_price)));
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void orderAlertSettingsAskToBeLeftRunning() {
        OrderNotifySetActivity activity = open(OrderNotifySetActivity.class, new Intent());
        assertEquals(activity.getString(R.string.do_set),
                ((android.widget.TextView) activity.findViewById(R.id.tv_order_set_battery)).getText().toString());
        click(activity.findViewById(R.id.rlayout_order_set_battery));
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next(activity).getAction());
    }
}
