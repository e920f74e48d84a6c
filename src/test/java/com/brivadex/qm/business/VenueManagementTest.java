/*
 * Exercises the merchant's venue screens: editing a site, bulk closing and deleting of sites and
 * categories, editing the price and state of hourly slots, and the order-alert setting. Each test
 * opens a screen, drives it with click and the confirm dialogs it shows, follows the started
 * intent with next to open the next screen, and then reads the result back from the backend's
 * business state through field, find or slot. setUp resets the backend and logs in as merchant
 * before every test, so sites s1, s2 and s3 and their schedules start out the same in every test.
 */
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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.business.ui.ManaProjectActivity;
import com.brivadex.qm.business.ui.ManaProjectSceneActivity;
import com.brivadex.qm.business.ui.OrderNotifySetActivity;
import com.brivadex.qm.business.ui.PlaceCreateActivity;
import com.brivadex.qm.business.ui.SceneManaActivity;
import com.brivadex.qm.business.ui.SceneManaDoAllActivity;
import com.brivadex.qm.business.ui.SceneSchduleEditActivity;
import com.brivadex.qm.business.ui.SchduleManDoAllActivity;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.widget.PickerScrollView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sites of a venue category, bulk open/close/delete, day schedule edits, order-alert settings. */
@RunWith(RobolectricTestRunner.class)
public class VenueManagementTest {

    @Before
    public void setUp() {
        // The reset gives each test fresh sites and slots, so the bulk deletes in one test do not
        // empty the lists of another.
        BusinessTestSupport.merchant();
    }

    /**
     * Opens m1's project screen and waits until its site list has at least two rows, so later taps
     * land on rows that are laid out.
     */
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
        // The edit button starts PlaceCreateActivity with the site id in EditPlaceId, and that
        // same intent is then opened so the form loads s1.
        assertEquals("s1", edit.getStringExtra("EditPlaceId"));

        PlaceCreateActivity place = open(PlaceCreateActivity.class, edit);
        EditText name = place.findViewById(R.id.tv_scene_place_create_name);
        // The form comes up filled with s1's stored name.
        assertEquals("Court 1", name.getText().toString());
        name.setText("Court 1 (new floor)");
        ((EditText) place.findViewById(R.id.etv_scene_place_create_price)).setText("65");
        ((RadioButton) place.findViewById(R.id.radiob_scene_place_create_close)).setChecked(true);
        // One save carries the new name, the price of 65 and the closed choice, which the backend
        // stores as status 1.
        click(place.findViewById(R.id.tv_scene_place_create_save));

        // The price is polled because the save is sent after the tap; once it reads 65, the name
        // and status from the same save are checked directly.
        Loop.until(() -> "65".equals(field("venueSites", "s1", "price")), 5000);
        assertEquals("Court 1 (new floor)", field("venueSites", "s1", "name"));
        assertEquals("1", field("venueSites", "s1", "status"));
    }

    @Test
    public void refusedSiteEditKeepsTheForm() {
        ManaProjectActivity activity = project();
        click(row(activity.findViewById(R.id.recyclerview_scene_mana_con), 0).findViewById(R.id.tv_scene_mana_project_edit));
        PlaceCreateActivity place = open(PlaceCreateActivity.class, next(activity));
        ((EditText) place.findViewById(R.id.etv_scene_place_create_price)).setText(".");
        click(place.findViewById(R.id.tv_scene_place_create_save));
        Loop.until(() -> showedToast("bad price"), 5000);
        assertTrue(!place.isFinishing());
        assertTrue(!showedToast(place.getString(R.string.change_venue_success)));
    }

    @Test
    public void sitesAreClosedAndDeletedInBulk() {
        ManaProjectActivity activity = project();
        // The schedule tab of the project screen leads to the bulk screen for sites.
        click(activity.findViewById(R.id.tvc_scene_mana_schdule));
        SceneManaDoAllActivity all = open(SceneManaDoAllActivity.class, next(activity));
        RecyclerView list = all.findViewById(R.id.recyclerview_scene_mana_doall);
        // Waiting for two rows makes sure select-all covers both s1 and s2.
        row(list, 1);

        click(all.findViewById(R.id.chb_schdule_mana_doall_all));
        click(all.findViewById(R.id.tv_shcdule_mana_doall_close));
        // Closing asks for confirmation; after it, both selected sites read status 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure));
        Loop.until(() -> "1".equals(field("venueSites", "s1", "status")), 5000);
        assertEquals("1", field("venueSites", "s2", "status"));

        click(all.findViewById(R.id.tv_shcdule_mana_doall_del));
        // Delete uses the same confirm dialog. The selection from select-all is still in place, so
        // s1 and s2 are removed while s3 remains.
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
        // Close is pressed with no site checked.
        click(all.findViewById(R.id.tv_shcdule_mana_doall_close));
        Loop.idleFor(300);
        // After idling, s1 keeps its seeded status 0.
        assertEquals("0", field("venueSites", "s1", "status"));
    }

    @Test
    public void slotPriceAndStateAreEdited() {
        SceneManaActivity scene = open(SceneManaActivity.class, new Intent().putExtra("MerchantId", "m1")
                .putExtra("CategoryId", "c_badminton").putExtra("VenueSiteId", "s1"));
        RecyclerView slots = scene.findViewById(R.id.recyclerview_scene_mana_con);
        // row(slots, 3) waits until four rows exist, one for each hourly slot starting at 8, 9, 10
        // and 11.
        View first = row(slots, 3);
        assertEquals(4, slots.getAdapter().getItemCount());          // 08:00 - 12:00, hourly
        // The first row is fetched again after the layout so that the tap goes to the 08:00 slot.
        first = row(slots, 0);
        click(first.findViewById(R.id.tv_scene_mana_edit));

        SceneSchduleEditActivity edit = open(SceneSchduleEditActivity.class, next(scene));
        ((EditText) edit.findViewById(R.id.etv_scene_schdule_eidt_price)).setText("72.5");
        ((RadioButton) edit.findViewById(R.id.radiob_scene_schdule_edit_close)).setChecked(true);
        click(edit.findViewById(R.id.tv_scene_schdule_edit_save));
        // The edit screen finishes itself after a successful save, which tells the test the
        // backend now has the new values.
        Loop.until(edit::isFinishing, 5000);

        JsonObject eight = slot("s1", "08:00:00");
        // The price comes back as a double, so 72.5 is compared with a 0.001 tolerance.
        assertEquals(72.5, eight.get("price").getAsDouble(), 0.001);
        assertEquals("1", eight.get("status").getAsString());
    }

    /**
     * Returns the schedule row whose venueSiteId is site and whose startTime is start, such as s1
     * at 08:00:00; if there is no such row the test fails with the site and time in the message
     * instead of getting null.
     */
    private static JsonObject slot(String site, String start) {
        JsonArray schedules = BusinessTestSupport.state().getAsJsonArray("schedules");
        for (int i = 0; i < schedules.size(); i++) {
            JsonObject x = schedules.get(i).getAsJsonObject();
            if (site.equals(x.get("venueSiteId").getAsString()) && start.equals(x.get("startTime").getAsString())) {
                return x;
            }
        }
        throw new AssertionError("no slot " + site + " " + start);
    }

    @Test
    public void slotsArePricedAndClosedInBulk() {
        SceneManaActivity scene = open(SceneManaActivity.class, new Intent().putExtra("MerchantId", "m1")
                .putExtra("CategoryId", "c_badminton").putExtra("VenueSiteId", "s1"));
        row(scene.findViewById(R.id.recyclerview_scene_mana_con), 3);
        // The bulk button opens SchduleManDoAllActivity for the same site.
        click(scene.findViewById(R.id.tvc_scene_mana_schdule_all_do));
        SchduleManDoAllActivity all = open(SchduleManDoAllActivity.class, next(scene));
        RecyclerView slots = all.findViewById(R.id.recyclerview_scene_schdule_mana_con);
        // Rows 1 and 2 are the 09:00 and 10:00 slots, and only these two are checked before the
        // bulk edit.
        click(row(slots, 1).findViewById(R.id.chb_scene_mana_schdule_do));
        click(row(slots, 2).findViewById(R.id.chb_scene_mana_schdule_do));
        // Bulk edit opens the same edit screen that is used for a single slot, this time for the
        // checked slots.
        click(all.findViewById(R.id.tv_shcdule_mana_do_doall));

        SceneSchduleEditActivity edit = open(SceneSchduleEditActivity.class, next(all));
        ((EditText) edit.findViewById(R.id.etv_scene_schdule_eidt_price)).setText("55");
        ((RadioButton) edit.findViewById(R.id.radiob_scene_schdule_edit_close)).setChecked(true);
        click(edit.findViewById(R.id.tv_scene_schdule_edit_save));
        Loop.until(edit::isFinishing, 5000);
        // Both checked slots take price 55 and status 1.
        for (String start : new String[]{"09:00:00", "10:00:00"}) {
            assertEquals(55, slot("s1", start).get("price").getAsDouble(), 0.001);
            assertEquals("1", slot("s1", start).get("status").getAsString());
        }
        // The unchecked 08:00 slot keeps status 0, so the bulk edit changed only the checked rows.
        assertEquals("0", slot("s1", "08:00:00").get("status").getAsString());
    }

    private static int categories() {
        // Size of venueCategories in the business state, read fresh on each call so it can be
        // polled.
        return BusinessTestSupport.state().getAsJsonArray("venueCategories").size();
    }

    @Test
    public void categoryIsDeletedAndAddedBack() {
        ManaProjectActivity activity = project();
        click(activity.findViewById(R.id.tvc_scene_mana_project));
        ManaProjectSceneActivity manage = open(ManaProjectSceneActivity.class, next(activity));
        // Row 1 is the second category, and its check box marks it for deletion.
        click(row(manage.findViewById(R.id.recyclerview_scene_mana_pro), 1).findViewById(R.id.chb_scene_mana_select));
        click(manage.findViewById(R.id.tv_shcdule_mana_doall_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure));
        // Deleting the category also removes its sites, so s3 is gone once only one category is
        // left.
        Loop.until(() -> categories() == 1, 5000);
        assertTrue(BusinessTestSupport.find("venueSites", "s3") == null);     // tennis and its court are gone

        // Adding a category shows a picker in a popup window; picker index 1 is added back as the
        // second category.
        click(activity.findViewById(R.id.tv_scene_mana_add_project));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((PickerScrollView) picker.findViewById(R.id.pickerscroll_select)).setSelected(1);      // Tennis
        click(picker.findViewById(R.id.tv_picker_select_sure));
        Loop.until(() -> categories() == 2, 5000);
        // The re-added category is placed last, at index 1.
        assertEquals("c_tennis", BusinessTestSupport.state().getAsJsonArray("venueCategories").get(1)
                .getAsJsonObject().get("categoryId").getAsString());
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
    public void slotWithUnreadablePriceIsRefused() {
        SceneManaActivity scene = open(SceneManaActivity.class, new Intent().putExtra("MerchantId", "m1")
                .putExtra("CategoryId", "c_badminton").putExtra("VenueSiteId", "s1"));
        click(row(scene.findViewById(R.id.recyclerview_scene_mana_con), 0).findViewById(R.id.tv_scene_mana_edit));
        SceneSchduleEditActivity edit = open(SceneSchduleEditActivity.class, next(scene));
        ((EditText) edit.findViewById(R.id.etv_scene_schdule_eidt_price)).setText(".");
        click(edit.findViewById(R.id.tv_scene_schdule_edit_save));
        assertTrue(showedToast(edit.getString(R.string.please_inpute_price)));
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void orderAlertSettingsAskToBeLeftRunning() {
        OrderNotifySetActivity activity = open(OrderNotifySetActivity.class, new Intent());
        // Until the setting is done, the battery row reads do_set.
        assertEquals(activity.getString(R.string.do_set),
                ((android.widget.TextView) activity.findViewById(R.id.tv_order_set_battery)).getText().toString());
        click(activity.findViewById(R.id.rlayout_order_set_battery));
        // Tapping the row starts the system request to ignore battery optimizations, which is read
        // back from the action of the next started intent.
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next(activity).getAction());
    }
}
