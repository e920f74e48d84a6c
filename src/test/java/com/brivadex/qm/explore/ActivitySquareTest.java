/*
 * Drives the activity square and the create-activity form through Robolectric with a signed-in
 * user set up before each test. It then checks each outcome both on screen and in the JSON state
 * read through BusinessTestSupport.state(). detailOf opens the square, waits for a real row and
 * follows its join action into the detail screen, where most tests start. joined scans the state's
 * activityJoins for user 1001, and activities counts the stored activities, which start at two.
 * createForm fills every field but the place, so each creation test either picks a place or leaves
 * it out.
 */
package com.brivadex.qm.explore;

import static com.brivadex.qm.business.BusinessTestSupport.click;
import static com.brivadex.qm.business.BusinessTestSupport.showedToast;
import static com.brivadex.qm.business.BusinessTestSupport.next;
import static com.brivadex.qm.business.BusinessTestSupport.open;
import static com.brivadex.qm.business.BusinessTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.business.BusinessTestSupport;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.model.entity.LocationInfoBean;
import com.brivadex.qm.explore.ui.ActiviDesActivity;
import com.brivadex.qm.explore.ui.ActivitiesMomentsActivity;
import com.brivadex.qm.explore.ui.ConfirmActiOrderActivity;
import com.brivadex.qm.explore.ui.CreateActiActivity;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.preference.util.SaveAppConfigUtil;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The activity square (browse, join free and paid) and creating an activity. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySquareTest {

    @Before
    public void setUp() {
        BusinessTestSupport.user();
    }

    /**
     * Opens a fresh square on each call, so one test can take two detail screens in turn;
     * positions 0 and 1 follow the list order. next(square) returns the intent the click started,
     * and that intent is opened as the detail screen. The half-second idle lets the detail load
     * before the caller touches it.
     */
    private ActiviDesActivity detailOf(int position) {
        ActivitiesMomentsActivity square = open(ActivitiesMomentsActivity.class, new Intent());
        RecyclerView list = square.findViewById(R.id.recyclerview_activity_moments);
        // until the answer arrives the list may hold its "no content" row
        Loop.until(() -> row(list, position).findViewById(R.id.tv_acti_moments_join_action) != null, 5000);
        click(row(list, position).findViewById(R.id.tv_acti_moments_join_action));
        ActiviDesActivity detail = open(ActiviDesActivity.class, next(square));
        Loop.idleFor(500);
        return detail;
    }

    /**
     * True only when one join matches the activity, user 1001 and the exact status string; an
     * empty activityJoins array gives false.
     */
    private static boolean joined(String activityId, String status) {
        JsonArray joins = BusinessTestSupport.state().getAsJsonArray("activityJoins");
        for (int i = 0; i < joins.size(); i++) {
            JsonObject j = joins.get(i).getAsJsonObject();
            if (activityId.equals(j.get("activityId").getAsString()) && "1001".equals(j.get("userId").getAsString())
                    && status.equals(j.get("status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void freeActivityIsJoined() {
        ActiviDesActivity detail = detailOf(0);      // a2 09:00 comes before a1 19:00
        // Waiting below on both the join entry and a started activity keeps next(detail) from
        // reading before the order screen has been launched.
        click(detail.findViewById(R.id.tv_acti_des_goto_join));
        Loop.until(() -> joined("a2", "0") && shadowOf(detail).peekNextStartedActivity() != null, 5000);   // a2 is paid: joined once paid
        Intent pay = next(detail);
        assertEquals(ConfirmActiOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertNotNull(pay.getSerializableExtra("PayActivityOrderInfo"));

        // The second detail comes from a new square, where position 1 is the free a1, which is
        // expected with status "1" and the success toast.
        ActiviDesActivity free = detailOf(1);
        click(free.findViewById(R.id.tv_acti_des_goto_join));
        Loop.until(() -> joined("a1", "1") && showedToast(free.getString(R.string.registration_successful)), 5000);
        assertTrue(showedToast(free.getString(R.string.registration_successful)));
    }

    @Test
    public void joiningTwiceIsRefused() {
        ActiviDesActivity free = detailOf(1);
        click(free.findViewById(R.id.tv_acti_des_goto_join));
        // The first join must be stored before the second click, so the refusal comes from an
        // existing join and not from a request still in flight.
        Loop.until(() -> joined("a1", "1"), 5000);
        click(free.findViewById(R.id.tv_acti_des_goto_join));
        Loop.until(() -> showedToast("already joined"), 5000);
    }

    @Test
    public void squareIsFilteredByCategoryAndDay() {
        ActivitiesMomentsActivity square = open(ActivitiesMomentsActivity.class, new Intent());
        RecyclerView list = square.findViewById(R.id.recyclerview_activity_moments);
        row(list, 1);
        click(square.findViewById(R.id.layout_acit_moments_select_menu));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row(menu.findViewById(R.id.recyclerview_wind_select_menu), 2));       // all, Badminton, Tennis
        click(menu.findViewById(R.id.tv_wind_acti_menu_sure));
        // After the third menu entry is confirmed only one activity remains, and the wait also
        // needs its join action view, so the click below hits a real row.
        Loop.until(() -> list.getAdapter().getItemCount() == 1
                && row(list, 0).findViewById(R.id.tv_acti_moments_join_action) != null, 5000);
        click(row(list, 0).findViewById(R.id.tv_acti_moments_join_action));
        // The ActivityInfo extra carries the bean of the one remaining row, which must be a2.
        assertEquals("a2", ((ActivityBean) next(square).getSerializableExtra("ActivityInfo")).getId());

        // tomorrow has no activity: only the empty-list row
        click(((ViewGroup) square.findViewById(R.id.layout_activities_moments_seven_day)).getChildAt(1));
        Loop.until(() -> row(list, 0).findViewById(R.id.tv_item_no_content_tip) != null, 5000);
    }

    @Test
    public void activityIsReported() {
        ActiviDesActivity detail = detailOf(0);
        click(detail.findViewById(R.id.img_title_menu));
        click(detail.findViewById(R.id.tv_acti_detail_report));
        // The report is only sent through the confirm button of the dialog that the report item
        // opens; the stored report must then name the shown a2 as rId and user 1001.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure));
        Loop.until(() -> BusinessTestSupport.state().getAsJsonArray("reports").size() == 1, 5000);
        JsonObject report = BusinessTestSupport.state().getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("a2", report.get("rId").getAsString());
        assertEquals("1001", report.get("userId").getAsString());
    }

    @Test
    public void aSharedActivityLinkCarriesNoToken() throws Exception {
        // Loads the app config through the client API with the current token and saves it before
        // any screen opens, so the detail screen runs with the saved config in place.
        new SaveAppConfigUtil().saveAppConfig(RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadAppConfig().execute().body().getData());   // as the start does
        ActiviDesActivity detail = detailOf(0);
        click(detail.findViewById(R.id.img_title_menu));
        click(detail.findViewById(R.id.tv_acti_detail_share));
        String url = next(detail).getStringExtra("ActivityUrl");
        assertTrue(url, url.contains("activityId=a2"));
        // The "Bearer " prefix is stripped, so the bare token value is searched and is caught in
        // the link whether or not the prefix is there.
        assertFalse(url, url.contains(DemoCache.getToken().replace("Bearer ", "")));
    }

    /**
     * Menu position 0 is passed in as MenuSelectPosition; the count 4 and a description are filled
     * after the idle, while the place stays empty.
     */
    private CreateActiActivity createForm() {
        CreateActiActivity create = open(CreateActiActivity.class, new Intent().putExtra("MenuSelectPosition", 0));
        Loop.idleFor(800);   // menu and pay info
        ((EditText) create.findViewById(R.id.etv_create_acti_count)).setText("4");
        ((EditText) create.findViewById(R.id.etv_create_acti_acdetail)).setText("Evening doubles, bring water.");
        return create;
    }

    private static int activities() {
        return BusinessTestSupport.state().getAsJsonArray("activities").size();
    }

    @Test
    public void activityIsCreated() {
        CreateActiActivity create = createForm();
        LocationInfoBean place = new LocationInfoBean();
        place.setProvince("Zhejiang");
        place.setCity("Hangzhou");
        place.setArea("Xihu");
        place.setAddress("Wensan Road 90");
        place.setDes("Riverside Sports Hall");
        place.setLat(30.2781);
        place.setLon(120.1324);
        click(create.findViewById(R.id.tv_crate_acti_location));
        Intent pick = next(create);
        // The place comes back to the intent that the location click started, as RESULT_OK with
        // the bean under LocationInfo, without any picker screen running.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("LocationInfo", place));

        click(create.findViewById(R.id.btn_create_acti_publish));
        // Two activities exist beforehand, so a count of 3 means the publish was stored, with the
        // new entry at index 2. Its initiator must be user 1001, its total must come from the
        // count field, and its tollFlag must read "1".
        Loop.until(() -> activities() == 3, 5000);
        JsonObject made = BusinessTestSupport.state().getAsJsonArray("activities").get(2).getAsJsonObject();
        assertEquals("1001", made.get("initiatorUserId").getAsString());
        assertEquals(4, made.get("totalNumber").getAsInt());
        assertEquals("1", made.get("tollFlag").getAsString());
    }

    @Test
    public void missingFieldsAreRefused() {
        CreateActiActivity create = createForm();
        ((EditText) create.findViewById(R.id.etv_create_acti_count)).setText("");
        // The empty count is refused at once, so the toast is asserted without any wait.
        click(create.findViewById(R.id.btn_create_acti_publish));
        assertTrue(showedToast(create.getString(R.string.please_input_acti_people_count)));

        // no place picked: the form asks for one and sends nothing
        ((EditText) create.findViewById(R.id.etv_create_acti_count)).setText("4");
        click(create.findViewById(R.id.btn_create_acti_publish));
        assertTrue(showedToast(create.getString(R.string.please_select_acti_location)));
        // Both refusals must leave the stored activities at the starting two.
        assertEquals(2, activities());
    }
}
