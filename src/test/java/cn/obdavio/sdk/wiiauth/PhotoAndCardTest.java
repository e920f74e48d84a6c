/*
 * Exercises the mode-66 photo screen, the card-and-photo screen, the card decode screen and the
 * backend calls they lead to, each test on a fresh WaTestSupport whose backend state is read back
 * afterwards. Screen tests start the activity with the APPL JSON or with a Bundle holding an
 * AuthRequestContent. They drive it with clicks and camera results, then wait for the dialog or
 * toast that marks the outcome. API tests call WiiAuthApiClient directly and poll a one-slot int
 * array until the callback overwrites its -2 marker. The badge post needs its cert token applied
 * for first, so applyFor runs before it, and screens that bind BleNfcDeviceService are offered a
 * set-up service instance before they are built.
 */
package cn.obdavio.sdk.wiiauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;

import com.brivadex.qm.testing.Loop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.obdavio.sdk.wiiauth.activities.Auth66DecAndPhotoActivity;
import cn.obdavio.sdk.wiiauth.activities.Auth66PhotoActivity;
import cn.obdavio.sdk.wiiauth.activities.DecodeActivity;
import cn.obdavio.sdk.wiiauth.entities.AuthRequestContent;
import cn.obdavio.sdk.wiiauth.net.WiiAuthApiClient;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthApplResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthBadgeResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDInfoCheckResp;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.IdInfoEntity;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.SdkVerifyInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.UploadingIDInfoRequestBean;
import cn.obdavio.sdk.wiiauth.net.callback.ApiCallback;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.WaUtils;
import cn.obdavio.sdk.wiiauth.util.dkble.BleNfcDeviceService;

import com.google.gson.Gson;

/**
 * The camera photo flow (the photo without a face is turned back; a camera answer without extras asks for
 * another photo; a photo goes to idauthbadge) and the ID card decode over the BLE badge (no badge around: the
 * connection fails; a decoded card goes to readcard).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAndCardTest {
    /**
     * A successful application answer with retCode 0, the cert token and its signature, the ID
     * data the badge check sends, and mode 66. Screens get it as the raw JSON string, while the
     * badge test parses it with Gson.
     */
    private static final String APPL = "{\"retCode\":0,\"authorizInfo\":{\"certToken\":\"wa-cert-66\",\"certTokenSignature\":\"sig\"},"
            + "\"idInfo\":{\"fullName\":\"张三\",\"idNum\":\"11010519491231002X\",\"idStartDate\":\"20200101\",\"idEndDate\":\"20400101\"},"
            + "\"authData\":{\"mode\":66}}";

    @Test
    public void aPhotoWithoutAFaceIsTurnedBack() {
        WaTestSupport wa = new WaTestSupport();
        wa.grantCameraAndStorage();
        Intent start = new Intent(wa.app, Auth66PhotoActivity.class);
        start.putExtra("idAuthAppResp", APPL);
        Auth66PhotoActivity activity = Robolectric.buildActivity(Auth66PhotoActivity.class, start).setup().get();
        WaTestSupport.advance(1000);
        // Taking a picture starts the system camera for a result, and the test answers in the
        // camera's place.
        activity.findViewById(R.id.btn_take_picture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent photo = new Intent();
        // A blank 60x80 bitmap under the "data" extra gives the screen a photo with no face in it.
        photo.putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        WaTestSupport.awaitDialog("无法识别出人脸，请重新拍照", 10000);
        // The backend holds no badge request, so the faceless photo was never sent.
        assertEquals(0, wa.state().getAsJsonArray("badges").size());
    }

    @Test
    public void aPhotoGoesToTheBadgeCheckWithTheAppliedIdData() {
        WaTestSupport wa = new WaTestSupport();
        // The badge check goes out under the token wa-cert-66, so the backend is given an
        // application for that token first.
        applyFor(wa, "wa-cert-66");
        IDAuthApplResp appl = new Gson().fromJson(APPL, IDAuthApplResp.class);
        // The callback writes the result code into this one-slot array, and -2 marks that no
        // answer has come yet.
        int[] code = {-2};
        WiiAuthApiClient.postIdAuthBadgeFromInfo(this, appl, Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888),
                new ApiCallback<IDAuthBadgeResp>() {
                    @Override
                    public void onResponse(IDAuthBadgeResp data, String raw, int retCode) {
                        code[0] = retCode;
                    }
                });
        // Waits up to 10 seconds of real time for the callback, and the checks that follow read
        // only backend state.
        Loop.until(() -> code[0] != -2, 10000);
        assertEquals(1, wa.state().getAsJsonArray("badges").size());
        // The badge carries the ID number from the application's idInfo.
        assertEquals("11010519491231002X", wa.state().getAsJsonArray("badges").get(0).getAsJsonObject().get("idNum").getAsString());
    }

    /**
     * Sends a mode-66 application for the token and blocks until its callback has run, whatever
     * code it brings.
     */
    private void applyFor(WaTestSupport wa, String token) {
        AuthRequestContent request = new AuthRequestContent();
        request.setCertToken(token);
        request.setMode(66);
        int[] code = {-2};
        WiiAuthApiClient.postIdAuthAppl(this, request, new ApiCallback<IDAuthApplResp>() {
            @Override
            public void onResponse(IDAuthApplResp data, String raw, int retCode) {
                code[0] = retCode;
            }
        });
        Loop.until(() -> code[0] != -2, 10000);
    }

    @Test
    public void withNoBadgeAroundTheDecodeReportsTheFailedConnection() {
        WaTestSupport wa = new WaTestSupport();
        // Location permissions, a location mode other than off and an enabled adapter are all
        // given, so the test expects only the connection to fail.
        shadowOf(wa.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(wa.app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        BluetoothAdapter.getDefaultAdapter().enable();
        Intent bind = new Intent(wa.app, BleNfcDeviceService.class);
        BleNfcDeviceService service = Robolectric.setupService(BleNfcDeviceService.class);
        // With this, bindService for this intent connects to the set-up service's own binder.
        shadowOf(wa.app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(wa.app, BleNfcDeviceService.class), service.onBind(bind));

        AuthRequestContent request = new AuthRequestContent();
        request.setBusinessToken("biz-1");
        request.setDecodeModeEnable(true);
        Bundle data = new Bundle();
        // This screen takes the request as a parcelable in a Bundle under "data", not as a JSON
        // string.
        data.putParcelable(WaUtils.getKeyRequest(), request);
        Intent start = new Intent(wa.app, DecodeActivity.class);
        start.putExtra("data", data);
        DecodeActivity activity = Robolectric.buildActivity(DecodeActivity.class, start).setup().get();
        WaTestSupport.advance(500);
        activity.findViewById(R.id.btn_read_idcard).performClick();
        // The connection attempt runs in real time, so the wait allows up to 20 seconds.
        WaTestSupport.awaitDialog("连接星卫徽章失败", 20000);
    }

    @Test
    public void withoutBluetoothTheCardAndPhotoFlowEndsUnfinished() {
        WaTestSupport wa = new WaTestSupport();
        // With the adapter reported unsupported, the screen shows its no-Bluetooth hint after
        // setup.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        offerDeviceService(wa);
        Intent start = new Intent(wa.app, Auth66DecAndPhotoActivity.class);
        start.putExtra("idAuthAppResp", APPL);
        Auth66DecAndPhotoActivity activity = Robolectric.buildActivity(Auth66DecAndPhotoActivity.class, start).setup().get();
        WaTestSupport.awaitDialog(activity.getString(R.string.wa_hint_no_ble_yct), 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        // Confirming the hint finishes the screen and broadcasts result code 10005.
        assertEquals(10005, wa.lastResult(WaUtils.ACTION_AUTH).getRetCode());
    }

    @Test
    public void aCameraAnswerWithoutExtrasOnTheCardAndPhotoScreenAsksForAnotherPhoto() {
        WaTestSupport wa = new WaTestSupport();
        offerDeviceService(wa);
        Intent start = new Intent(wa.app, Auth66DecAndPhotoActivity.class).putExtra("idAuthAppResp", APPL);
        Auth66DecAndPhotoActivity activity = Robolectric.buildActivity(Auth66DecAndPhotoActivity.class, start).setup().get();
        // 10086: the screen's camera request code (its camera page follows a decoded card).
        shadowOf(activity).callOnActivityResult(10086, Activity.RESULT_OK, new Intent());
        // An OK answer without a bitmap extra gives the toast asking for the portrait to be
        // captured again.
        assertEquals("人像采集失败，请重新采集。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCardScreensUnbindTheDeviceServiceWhenDestroyed() {
        WaTestSupport wa = new WaTestSupport();
        offerDeviceService(wa);
        Bundle data = new Bundle();
        data.putParcelable(WaUtils.getKeyRequest(), new AuthRequestContent());
        Intent decode = new Intent(wa.app, DecodeActivity.class).putExtra("data", data);
        // Each screen is taken through pause, stop and destroy, with the device service offered
        // for binding above.
        Robolectric.buildActivity(DecodeActivity.class, decode).setup().pause().stop().destroy();
        Intent photo = new Intent(wa.app, Auth66DecAndPhotoActivity.class).putExtra("idAuthAppResp", APPL);
        Robolectric.buildActivity(Auth66DecAndPhotoActivity.class, photo).setup().pause().stop().destroy();
        WaTestSupport.advance(500);
        // After both screens are destroyed and the looper has run, no service connection is left
        // bound.
        assertTrue(shadowOf(wa.app).getBoundServiceConnections().isEmpty());
    }

    /**
     * Makes bindService for BleNfcDeviceService connect to a set-up instance, so it has to run
     * before the screen that binds is built.
     */
    private static void offerDeviceService(WaTestSupport wa) {
        Intent bind = new Intent(wa.app, BleNfcDeviceService.class);
        BleNfcDeviceService service = Robolectric.setupService(BleNfcDeviceService.class);
        shadowOf(wa.app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(wa.app, BleNfcDeviceService.class), service.onBind(bind));
    }

    @Test
    public void aDecodedCardIsUploaded() {
        WaTestSupport wa = new WaTestSupport();
        IdInfoEntity card = new IdInfoEntity();
        card.setIdNum("11010519491231002X");
        card.setFullName("张三");
        UploadingIDInfoRequestBean bean = new UploadingIDInfoRequestBean();
        bean.setBusinessToken("biz-1");
        // The verify info names the platform and this app's package.
        bean.setSdkVerifyInfo(new SdkVerifyInfoBean("android", AuthUtils.getAppPackageName(wa.app)));
        bean.setAuthData(card);
        int[] code = {-2};
        // This callback overrides onSuccess rather than onResponse.
        WiiAuthApiClient.postReadCard(this, bean, new ApiCallback<IDInfoCheckResp>() {
            @Override
            public void onSuccess(IDInfoCheckResp data, String raw, int retCode) {
                code[0] = retCode;
            }
        });
        Loop.until(() -> code[0] != -2, 10000);
        // Code 0 is expected, and the backend keeps the uploaded card as its first cards entry.
        assertEquals(0, code[0]);
        assertTrue(wa.state().getAsJsonArray("cards").get(0).getAsJsonObject().get("fullName").getAsString().equals("张三"));
    }
}
