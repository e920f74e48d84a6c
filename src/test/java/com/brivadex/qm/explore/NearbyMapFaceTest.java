/*
 * Robolectric tests that drive the nearby-people list, the marker map and the face check through
 * the BusinessTestSupport helpers. Each test first sets the login with user() or merchant(), then
 * builds a screen with open(), reads rows and text with row() and text(), and takes the next
 * started intent with next(). With exactly one navigation package installed, the map shows only
 * that app's button, and tapping it hands the destination coordinates on. Failed or null location
 * callbacks must leave a panned camera where it is. A refused liveness licence cancels the
 * capture, and the verify screen then ends without sending its broadcast.
 */
package com.brivadex.qm.explore;

import static com.brivadex.qm.business.BusinessTestSupport.click;
import static com.brivadex.qm.business.BusinessTestSupport.next;
import static com.brivadex.qm.business.BusinessTestSupport.open;
import static com.brivadex.qm.business.BusinessTestSupport.row;
import static com.brivadex.qm.business.BusinessTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.brivadex.qm.R;
import com.brivadex.qm.business.BusinessTestSupport;
import com.brivadex.qm.business.face.ui.FaceOnlineVerifyActivity;
import com.brivadex.qm.business.face.ui.OfflineFaceLivenessActivity;
import com.brivadex.qm.explore.ui.AroundPeopleActivity;
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nearby people, a place on the map handed to a navigation app, face liveness check. */
@RunWith(RobolectricTestRunner.class)
public class NearbyMapFaceTest {

    @Test
    public void nearbyPeopleNearestFirst() {
        // The login has to be set before open(), because open() builds the activity and the screen
        // loads under whatever session is current at that moment.
        BusinessTestSupport.user();
        AroundPeopleActivity activity = open(AroundPeopleActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerview_around_people);
        row(list, 1);
        View nearest = row(list, 0);
        // The values 327m and 1.8km check two things at once: the nearest merchant comes first,
        // and the distance is shown in metres below one kilometre and in kilometres with one
        // decimal above it.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("示例商家", text(nearest, R.id.tv_arount_per_name));     // merchant 1002
        assertEquals("327m", text(nearest, R.id.tv_arount_per_distance));
        assertEquals("1.8km", text(row(list, 1), R.id.tv_arount_per_distance));
    }

    @Test
    public void placeIsHandedToTheMapApp() {
        BusinessTestSupport.user();
        // Registering a PackageInfo with the shadow package manager makes the app see this package
        // as installed. No other navigation package is registered, so the test expects the second
        // button to be hidden.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);

        // start() needs a context, so a bare host activity supplies one. next(caller) then returns
        // the intent that start() fired.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DisplayMarkerMapActivity.start(caller, 30.2781, 120.1324, "Riverside Sports Hall", "Wensan Road 90");
        Intent started = next(caller);
        // The real map screen is built from the captured intent, so it reads exactly the extras
        // that start() packed.
        DisplayMarkerMapActivity map = open(DisplayMarkerMapActivity.class, started);
        assertEquals("Riverside Sports Hall", text(map.getWindow().getDecorView(), R.id.tv_display_marker_address));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_display_marker_map_gaode).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.tv_display_marker_map_baidu).getVisibility());

        // Tapping the visible button must start an intent aimed at that package. Its data URI has
        // to carry the same latitude and longitude that were passed to start().
        click(map.findViewById(R.id.tv_display_marker_map_gaode));
        Intent navi = next(map);
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString().contains("dlat=30.2781"));
        assertTrue(navi.getDataString().contains("dlon=120.1324"));
    }

    @Test
    public void failedLocationCallbacksLeaveThePannedMapAlone() {
        BusinessTestSupport.user();
        // This test opens the screen directly with raw Lat and Lon extras instead of going through
        // start().
        DisplayMarkerMapActivity map = open(DisplayMarkerMapActivity.class, new Intent()
                .putExtra("Lat", 30.2781).putExtra("Lon", 120.1324));
        AMap aMap = ((MapView) map.findViewById(R.id.mapview_display_map)).getMap();
        // The camera is moved off the marker point. If a callback recentred the map, the longitude
        // would change back to 120.1324.
        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.30, 120.20)));   // the user pans away
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        // Two bad inputs are fed in one after the other: a location carrying a failure error code,
        // and then null.
        map.onLocationChanged(failed);
        map.onLocationChanged(null);
        // The longitude is still 120.20 within 0.001, which shows that neither callback moved the
        // camera.
        assertEquals(120.20, aMap.getCameraPosition().target.longitude, 0.001);
    }

    @Test
    public void livenessEndsAtItsLicenceRefusal() {
        BusinessTestSupport.merchant();
        // The verify screen is built with a name and an ID number. On setup it starts the capture
        // screen at once, and next() picks that intent up.
        FaceOnlineVerifyActivity verify = Robolectric.buildActivity(FaceOnlineVerifyActivity.class,
                new Intent().putExtra("username", "Lin").putExtra("idnumber", "330100199001010011")).setup().get();
        Intent capture = next(verify);
        assertEquals(OfflineFaceLivenessActivity.class.getName(), capture.getComponent().getClassName());

        // the SDK's licence is refused: the capture screen says so and ends without an image
        OfflineFaceLivenessActivity liveness = Robolectric.buildActivity(OfflineFaceLivenessActivity.class, capture).setup().get();
        // The refusal message is read from the first child of the content view.
        android.view.ViewGroup content = liveness.findViewById(android.R.id.content);
        assertEquals("活体检测授权失败", ((android.widget.TextView) content.getChildAt(0)).getText().toString());
        assertTrue(liveness.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(liveness).getResultCode());
        // Robolectric does not pass results between activities by itself, so the capture screen's
        // result is handed back to the verify screen by hand.
        shadowOf(verify).receiveResult(capture, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        assertTrue(verify.isFinishing());
        // No intent with this action may have been broadcast, so a cancelled capture reports no
        // verification.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .noneMatch(i -> "com.brivadex.faceOnlineVerify".equals(i.getAction())));
    }
}
