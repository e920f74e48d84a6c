/*
 * Drives an identity check in three steps: reading an ID card through a Bluetooth NFC reader,
 * taking a face photo with the system camera, and posting both to an auth API. Control passes from
 * the read page's button through permission, Bluetooth and location checks into a scan-and-connect
 * task. It then finds and activates the card and runs a relay loop that trades APDUs between the
 * card and a remote secure channel until decoded text and a photo arrive. Background work runs on
 * a cached thread pool and reports back by numbered messages to the handler, whose onHandleMessage
 * switch retries, shows dialogs or moves to the next page. The fields authSuccess, authFailed,
 * defaultErrorCode and tipMessage decide which result code is broadcast when the flow ends.
 */
package cn.obdavio.sdk.wiiauth.activities;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.sdk.wiiauth.base.BasePage;
import cn.obdavio.sdk.wiiauth.base.BasePageActivity;
import cn.obdavio.sdk.wiiauth.net.WiiAuthApiClient;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthApplResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthBadgeResp;
import cn.obdavio.sdk.wiiauth.net.callback.ApiCallback;
import cn.obdavio.sdk.wiiauth.page.AuthResultPage;
import cn.obdavio.sdk.wiiauth.page.LvdtSuccPage;
import cn.obdavio.sdk.wiiauth.page.ReadIdCardBlePage;
import cn.obdavio.sdk.wiiauth.page.TakePictureTipsPage;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.BitmapUtils;
import cn.obdavio.sdk.wiiauth.util.DeviceUtil2;
import cn.obdavio.sdk.wiiauth.util.EnvironmentChecker;
import cn.obdavio.sdk.wiiauth.util.FaceDetector;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleManager;
import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleController;
import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleScanListener;
import cn.obdavio.sdk.wiiauth.util.dkble.BleNfcDeviceService;
import cn.obdavio.sdk.wiiauth.util.dkble.device.BleStateListener;
import cn.obdavio.sdk.wiiauth.util.dkble.device.CardReader;
import cn.obdavio.sdk.wiiauth.util.dkble.IdCardInfo;
import cn.obdavio.sdk.wiiauth.util.dkble.SecureChannel;
import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardParseException;
import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardReadException;
import cn.obdavio.sdk.wiiauth.util.dkble.util.ApduPacker;
import cn.obdavio.sdk.wiiauth.util.dkble.util.HexUtil;
import cn.obdavio.sdk.wiiauth.util.dkble.card.Iso14443bCard;
import cn.obdavio.sdk.wiiauth.util.dkble.card.Iso14443bReader;
import cn.obdavio.sdk.wiiauth.widget.TitleBar;

import com.google.gson.Gson;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;

/**
 * Handler, titleBar, dialogs, loading, page switching, defaultErrorCode and tipMessage are not
 * declared here, so they come from the base activity; worker threads reach the UI only through
 * that handler.
 */
public class Auth66DecAndPhotoActivity extends BasePageActivity {
    private ReadIdCardBlePage readIdCardPage;
    private TakePictureTipsPage takePictureTipsPage;
    /**
     * Filled from the launch extras in onIntentExtras; certToken is taken from it and tags every
     * broadcast result.
     */
    private IDAuthApplResp authResp;
    private String certToken;

    private BleNfcDeviceService bleService;
    private BleController bleController;
    private BluetoothAdapter bluetoothAdapter;
    private Intent serviceIntent;
    private CardReader cardReader;

    private FaceDetector faceDetector;

    /**
     * Written by parseCard on a worker thread and read later by photoProcessor when it uploads, so
     * a photo can only be sent after a card has been decoded.
     */
    private IdCardInfo idCardInfo;

    /**
     * Set when the API returns retCode 0; with authFailed it picks the code broadcast on exit:
     * 10000 for success, 10004 for network failure, otherwise defaultErrorCode and tipMessage.
     */
    private boolean authSuccess = false;

    /**
     * Set only by the network-failure callback of the upload.
     */
    private boolean authFailed = false;

    /**
     * Holds the camera bitmap, replaced in turn by the rotated, detector-returned and compressed
     * versions; recycled in release.
     */
    private Bitmap photo;

    /**
     * Common pause in ms between retries and after connect or card activation; the read step after
     * message 0x03 waits twice this, 800 ms.
     */
    public final int delayMs = 400;

    /**
     * Best matching device seen by the current scan, written under deviceLock by the scan callback
     * and read by connectTask.
     */
    private BluetoothDevice foundDevice = null;
    /**
     * -100 is the floor reset before each scan; any accepted device must be at least -55, so the
     * first accepted one always beats it.
     */
    private int bestRssi = -100;
    private boolean bleConnected = false;
    /**
     * Counts connect attempts per button tap; the tap resets it to 0 and retryConnect gives up
     * once it passes 1.
     */
    private int connectRetries = 0;

    /**
     * Allows four read attempts; the fifth call resets it to 0 and reports a find-card timeout
     * (0x04).
     */
    private int readRetries = 0;

    /**
     * Guards writes to foundDevice, which happen on the scan callback thread while connectTask
     * runs on the executor.
     */
    private final Lock deviceLock = new ReentrantLock();

    /**
     * Matched in onActivityResult so only the camera's result is handled there.
     */
    private final int cameraRequestCode = 10086;

    /**
     * Runs connectTask, readTask, parseCard and photoProcessor off the main thread; shut down in
     * release.
     */
    final private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Despite the name, this ends the flow: it broadcasts the same result choice as lite-mode
     * showAuthResult and finishes the activity.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (authSuccess) {
                AuthUtils.broadcastAuthResult(certToken, 10000);
            } else if (authFailed) {
                AuthUtils.broadcastAuthResult(certToken, 10004);
            } else {
                AuthUtils.broadcastAuthResult(certToken, defaultErrorCode, tipMessage);
            }
            finish();
        }
    };

    /**
     * Used by the exit dialog: a finished successful check still reports 10000, anything else
     * reports 10005.
     */
    View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (authSuccess) {
                AuthUtils.broadcastAuthResult(certToken, 10000);
            } else {
                AuthUtils.broadcastAuthResult(certToken, 10005);
            }
            finish();
        }
    };

    /**
     * Runs on the executor after a photo is captured; the loading shown in onActivityResult is
     * dismissed by the API callbacks or by message 0x0D.
     */
    Runnable photoProcessor = new Runnable() {
        @Override
        public void run() {
            // Rotation correction is applied only on API level 24 and above; older devices upload
            // the bitmap as taken.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int angle = BitmapUtils.getRotateDegree(photo);
                if (angle != 0) {
                    photo = BitmapUtils.rotate(angle, photo);
                }
            }

            photo = faceDetector.detect(photo);

            // Message 13 is case 0x0D in onHandleMessage, which clears the photo and offers a
            // retake.
            if (!faceDetector.isFaceDetected()) {
                handler.sendEmptyMessage(13);
                return;
            }

            photo = BitmapUtils.compress(photo);

            // The upload is posted back to the main handler after delayMs; if the environment
            // check fails, nothing is sent.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!EnvironmentChecker.checkSecurity(Auth66DecAndPhotoActivity.this)) {
                        return;
                    }
                    //调用API鉴权
                    WiiAuthApiClient.postIdAuthBadge(this, authResp, idCardInfo, photo, new ApiCallback<IDAuthBadgeResp>() {
                        // A retCode of 0 means success; any other code is kept in defaultErrorCode
                        // with the server's message so the exit paths can report it.
                        @Override
                        public void onSuccess(IDAuthBadgeResp data, String resStr, int retCode) {
                            authSuccess = retCode == 0;
                            defaultErrorCode = retCode;
                            if (data != null) {
                                tipMessage = data.getRetMessage();
                            }
                            dismissLoading();
                            Logger.logResult(resStr);
                            showAuthResult(data, retCode);
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {
                            // A transport failure marks authFailed, so retryListener from the
                            // dialog broadcasts 10004.
                            Logger.log(e.getMessage());
                            authFailed = true;
                            dismissLoading();
                            showConfirmDialog("网络超时，请检查您的网络是否畅通", null, null, retryListener, null, false, false);
                        }
                    });
                }
            }, delayMs);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One detector is created per activity and reused for every photo, including retakes.
        faceDetector = new FaceDetector();
        faceDetector.setDebug(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first resume the service is usually not yet bound; onServiceConnected registers the
        // listeners then, and this call restores them on later resumes.
        if (bleService != null) {
            bleService.setScanListener(scanCallback);
            bleService.setStateListener(bleStateCallback);
        }
    }

    @Override
    public void onPageAttached(BasePage page) {
        // Maps pages to the three title-bar steps: card reading is step one, photo tips and
        // liveness step two, the result step three.
        if (page instanceof ReadIdCardBlePage) {
            titleBar.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER, TitleBar.STATE_OTHER);
        } else if (page instanceof TakePictureTipsPage) {
            titleBar.setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        } else if (page instanceof LvdtSuccPage) {
            titleBar.setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        } else if (page instanceof AuthResultPage) {
            titleBar.setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT);
        }
    }

    @Override
    protected void onIntentExtras(Bundle bundle) {
        super.onIntentExtras(bundle);
        // If the bundle yields no response or authorization info, the next line throws
        // NullPointerException, so callers must pass valid extras.
        authResp = AuthUtils.getAuthApplResp(bundle);
        certToken = authResp.getAuthorizInfo().getCertToken();
        Logger.log(new Gson().toJson(authResp));
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar.setStepLabels(R.string.wa_label_read_idcard,
                R.string.wa_get_face,
                R.string.wa_label_auth_result);
        titleBar.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER, TitleBar.STATE_OTHER);
        //极简模式下隐藏TITLE
        if (WiiAuthConfig.isLiteMode()) {
            titleBar.setVisibility(View.GONE);
        }
        // The title bar's back button and the system back key both route to the same exit
        // confirmation.
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The page is shown and the adapter checked before binding; the reader objects exist only
        // after onServiceConnected, so a tap before that is treated as a connection failure.
        setupReadIdCardPage();
        initBluetooth();
        serviceIntent = new Intent(this, BleNfcDeviceService.class);
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void showExitDialog() {
        showConfirmDialog(getString(R.string.wa_exit_auth_flow), null, null, exitListener, null, true, true);
    }

    private void setupReadIdCardPage() {
        // The page and its listener are built once and reused on later returns to this step.
        if (readIdCardPage == null) {
            readIdCardPage = new ReadIdCardBlePage(this);
            readIdCardPage.setBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each check returns early on failure, so the user taps again after granting
                    // permission, turning on Bluetooth or enabling location.
                    boolean permissionGranted = ensurePermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
                    if (!permissionGranted) {
                        return;
                    }

                    boolean isEnabled = checkBluetoothEnabled();
                    if (!isEnabled) {
                        return;
                    }

                    boolean isLocationEnabled = checkLocationEnabled();
                    if (!isLocationEnabled) {
                        return;
                    }

                    // Reset per tap so this tap gets exactly one connect attempt before the
                    // failure dialog.
                    connectRetries = 0;
                    retryConnect();
                }
            });
        }
        switchPageWithCallback(readIdCardPage, false, new BasePageActivity.PageTransitionListener() {
            @Override
            public void onTransitionEnd() {
                // When OTG is on, a dialog offers to open the system settings; reading continues
                // regardless.
                if (DeviceUtil2.isOtgEnabled()) {
                    showConfirmDialog(getString(R.string.wa_otg_warning), null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        }
                    }, null, true, true);
                }
            }
        });
    }

    private void showTakePicturePage() {
        // Created lazily; the listener asks for camera and storage permissions before opening the
        // camera.
        if (takePictureTipsPage == null) {
            takePictureTipsPage = new TakePictureTipsPage(this);
            takePictureTipsPage.setBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean permissionGranted = ensurePermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionGranted) {
                        openCamera();
                    }
                }
            });
        }
        switchPage(takePictureTipsPage, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unmatched result is ignored, leaving the tips page shown so the user can
        // try again.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // Uses the bitmap the camera returns under the "data" extra; a missing bundle or
                // bitmap ends in the same retake toast.
                photo = bundle != null ? (Bitmap) bundle.get("data") : null;
                if (photo != null) {
                    showLoading(null);
                    executor.execute(photoProcessor);
                } else {
                    Logger.log(" bitmap null");
                    Toast.makeText(this, "人像采集失败，请重新采集。", Toast.LENGTH_LONG).show();
                }
            } else {
                Logger.log(" Xiaomi data null");
                Toast.makeText(this, "人像采集失败，请重新采集。", Toast.LENGTH_LONG).show();
            }
        }

    }

    private void openCamera() {
        // Rear-facing camera is requested with facing 0, and on API level 24 and above the intent
        // carries the write-URI grant flag.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = BitmapUtils.createImageUri(Auth66DecAndPhotoActivity.this);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        intent.putExtra("android.intent.extra.showActionIcons", imageUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, cameraRequestCode);
    }


    private void initBluetooth() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // A device without a Bluetooth adapter gets a non-cancelable dialog whose confirm reports
        // 10005 and closes the activity.
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {//判断蓝牙是否可用
            //不存在蓝牙模块时
            showConfirmDialog(getString(R.string.wa_hint_no_ble_yct), null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthUtils.broadcastAuthResult(certToken, 10005);
                    finish();
                }
            }, null, false, false);
        }
    }

    /**
     * Returns false when Bluetooth is off after asking the system to enable it; onActivityResult
     * ignores code 10013, so the user taps again afterwards.
     */
    private boolean checkBluetoothEnabled() {
        if (bluetoothAdapter == null) {
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {//判断蓝牙是否打开
            //启动蓝牙
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10013);
            return false;
        }
        return true;
    }

    public boolean checkLocationEnabled() {
        // Starts at 0, which equals LOCATION_MODE_OFF, so a missing setting is treated as location
        // off and the dialog is shown.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
            showConfirmDialog("请打开定位服务", null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 10012 is not handled in onActivityResult; the user returns and
                    // taps the read button again.
                    startActivityForResult(intent, 10012);
                }
            }, null, true, true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Binding supplies the service's cardReader and bleController, which the connect and read
     * paths depend on.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Listeners are registered here because the service may connect after onResume has
            // already run.
            bleService = ((BleNfcDeviceService.BleServiceBinder) service).getService();
            cardReader = bleService.cardReader;
            bleController = bleService.bleController;
            bleService.setStateListener(bleStateCallback);
            bleService.setScanListener(scanCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is cleared; cardReader and bleController keep their last
            // values.
            bleService = null;
        }
    };

    /**
     * Called from the BLE stack, so every UI step goes through the handler.
     */
    private final BleStateListener bleStateCallback = new BleStateListener() {
        @Override
        public void onConnect(boolean success) {
            super.onConnect(success);
            bleConnected = success;
            if (success) {
                Logger.log("设备连接成功");
                // After a pause, 0x03 starts reading 800 ms later; a failed connect sends 0x02,
                // which retries through retryConnect.
                SystemClock.sleep(delayMs);
                handler.sendEmptyMessage(0x03);
            } else {
                handler.sendEmptyMessage(0x02);
            }
        }

        @Override
        public void onDisconnect(boolean success) {
            super.onDisconnect(success);
            Logger.log("设备断开链接：" + success);
            bleConnected = false;
            // Any disconnect reports "Bluetooth disconnected" through message 0x01.
            handler.sendEmptyMessage(0x01);
        }

        @Override
        public void onCardActivated(boolean isSuccess, int cardType, byte[] uid, byte[] ats) {
            super.onCardActivated(isSuccess, cardType, uid, ats);
            // A successful activation with a nonzero card type is parsed on the executor;
            // otherwise message 10 (case 0x0A) shows the no-ID-card dialog.
            if (isSuccess && cardType != 0) {
                Logger.log("Activity接收到激活卡片回调：UID->" + HexUtil.toHexString(uid) + " ATS->" + HexUtil.toHexString(ats));
                Logger.log("激活卡片");
                SystemClock.sleep(delayMs);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        parseCard(cardType);
                    }
                });
            } else {
                handler.sendEmptyMessage(10);
            }
        }
    };

    /**
     * Scans for the reader and connects to the strongest match; synchronized on the task object so
     * two runs cannot overlap.
     */
    private final Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                bleController.startScan(0L);
                deviceLock.lock();
                try {
                    // The previous result is cleared before waiting so only devices from this scan
                    // can be connected.
                    foundDevice = null;
                } finally {
                    deviceLock.unlock();
                }
                bestRssi = -100;
                int i = 0;
                // Polls every millisecond for at most 10000 rounds, stopping early when a device
                // is found, the scan stops or the reader leaves the idle state.
                while (foundDevice == null && i < 10000 && bleController.isScanning() && cardReader.getState() == CardReader.STATE_IDLE) {
                    i++;
                    SystemClock.sleep(1);
                }

                // If the scan ended or the reader is no longer idle, the task stops quietly
                // without retrying.
                if (!bleController.isScanning() || cardReader.getState() != CardReader.STATE_IDLE) {
                    bleController.stopScan();
                    return;
                }
                // After the first match the scan keeps running for delayMs so a stronger device
                // can replace foundDevice before connecting.
                SystemClock.sleep(delayMs);
                bleController.stopScan();
                deviceLock.lock();
                try {
                    if (foundDevice != null) {
                        bleController.stopScan();
                        Logger.log("正在连接设备");
                        // Connection result arrives in bleStateCallback.onConnect; a miss sends
                        // 0x02, which calls retryConnect and, with connectRetries, ends in the
                        // failure dialog.
                        cardReader.connect(foundDevice.getAddress());
                    } else {
                        handler.sendEmptyMessage(0x02);
                        Logger.log("未找到设备，重新搜索");
                    }
                } finally {
                    deviceLock.unlock();
                }
            }
        }
    };

    private final BleScanListener scanCallback = new BleScanListener() {
        @Override
        public void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
            super.onScanResult(device, rssi, scanRecord);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                System.out.println("Activity搜到设备：" + device.getName() + " 信号强度：" + rssi + " scanRecord：" + HexUtil.toHexString(scanRecord));
            }
            // A device matches by a fixed pattern in its scan record or a fixed substring in its
            // name; readings below -55 are dropped, so -60 is ignored and -50 accepted.
            if ((scanRecord != null && HexUtil.toHexString(scanRecord).contains("017f5450")) || (device.getName() != null && device.getName().contains("HZ-1501"))) {
                if (rssi < -55) {
                    return;
                }
                Logger.log("搜到设备：" + device.getName(), " 信号强度：" + rssi);
                // A later device replaces the current one only with a higher reading than
                // bestRssi, which takes each accepted reading in turn: after -50 then -52, a -51
                // device replaces the current one.
                if (foundDevice != null) {
                    if (rssi > bestRssi) {
                        deviceLock.lock();
                        try {
                            foundDevice = device;
                        } finally {
                            deviceLock.unlock();
                        }
                    }
                    bestRssi = rssi;
                } else {
                    deviceLock.lock();
                    try {
                        foundDevice = device;
                    } finally {
                        deviceLock.unlock();
                    }
                    bestRssi = rssi;
                }
            }
        }

        @Override
        public void onScanFinished() {
            super.onScanFinished();
        }
    };

    /**
     * Entry point for connecting, called by the button and by message 0x02.
     */
    private void retryConnect() {
        // A null reader means the service is not bound yet, so it reports a connection failure at
        // once.
        if (cardReader == null) {
            handler.sendEmptyMessage(0x00);
            return;
        }
        Logger.log("retryConnectBadgeCounts:" + connectRetries);
        connectRetries++;
        // Trace: the tap sets 0, this call makes 1 and proceeds; a retry from 0x02 makes 2, resets
        // to 0 and shows the failure dialog.
        if (connectRetries > 1) {
            connectRetries = 0;
            handler.sendEmptyMessage(0x00);
            return;
        }

        // An already connected reader skips scanning and goes straight to reading.
        if (cardReader.getState() == CardReader.STATE_CONNECTED) {
            showLoading("读卡中，请稍候");
            readCard();
        } else {
            showLoading("连接中，请稍候");
            // Starting only when not scanning and idle keeps a second connectTask from being
            // queued during a scan.
            if (!bleController.isScanning() && cardReader.getState() == CardReader.STATE_IDLE) {
                executor.execute(connectTask);
            }
        }
    }

    /**
     * Each call, including every retry from readTask, counts toward the four-attempt limit.
     */
    public void readCard() {
        if (isFinishing() || isDestroyed() || cardReader == null || !bleConnected) {
            handler.sendEmptyMessage(0x01);
            return;
        }
        readRetries++;
        if (readRetries > 4) {
            readRetries = 0;
            Logger.log("retryRead time out");
            handler.sendEmptyMessage(0x04);
            return;
        }
        executor.execute(readTask);
    }

    /**
     * Searches for a card on the executor; a found card is activated as type 2 and the outcome
     * arrives in onCardActivated.
     */
    private final Runnable readTask = new Runnable() {
        @Override
        public void run() {
            byte readCardResult;
            try {
                readCardResult = cardReader.findCard();
            } catch (CardReadException e) {
                e.printStackTrace();
                readCardResult = 0;
            } catch (Throwable t) {
                // Any other throwable still schedules a retry before being rethrown on the worker
                // thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readCard();
                    }
                }, delayMs);
                throw t;
            }
            if (readCardResult == 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readCard();
                    }
                }, delayMs);
                return;
            }
            cardReader.activateCard((byte) 2);
        }
    };

    /**
     * Only card type 2 is parsed; every other type reports an unrecognized card via 0x0B.
     */
    private void parseCard(int cardType) {
        switch (cardType) {
            case 2: {//ISO14443-B卡
                Iso14443bCard iso14443bCard = (Iso14443bCard) cardReader.getCard();
                if (iso14443bCard == null) {
                    Logger.log("iso14443bCard == null");
                    handler.sendEmptyMessage(0x05);
                    return;
                }
                Logger.log("寻到ISO14443-B卡->UID:(身份证发送0036000008指令获取UID)");
                Iso14443bReader iso14443bReader = new Iso14443bReader(cardReader);
                SecureChannel secureChannel = null;
                try {
                    // The card UID opens the remote exchange; the channel's replies are then
                    // relayed to the card until the final payload arrives.
                    byte[] uid = iso14443bReader.readUid();
                    secureChannel = new SecureChannel();
                    Logger.log("向服务器发送数据：" + HexUtil.toHexString(uid));
                    byte[] response = secureChannel.exchange(uid);
                    Logger.log("接收到服务器数据：" + HexUtil.toHexString(response));
                    int cnt = 1;
                    byte[] result;
                    while (true) {
                        // A reply must have at least two bytes and start with 0x03 or 0x04;
                        // anything else ends the loop with a decode failure (0x05).
                        if (response == null || response.length < 2 ||
                                (response[0] != 0x03 && response[0] != 0x04)) {
                            handler.sendEmptyMessage(0x05);
                            break;
                        }
                        // Replies up to 300 bytes are commands for the card; a card answer of
                        // exactly two bytes ends the loop, logged as one number, for example 0x12
                        // 0x34 as 4660.
                        if (response.length <= 300) {
                            result = iso14443bReader.transceive(response);
                            if (result.length != 2) {
                                Logger.log("向服务器发送数据：" + HexUtil.toHexString(result));
                                response = secureChannel.exchange(result);
                                Logger.log("接收到服务器数据：" + HexUtil.toHexString(response));
                                // The progress figure is cnt times 100 over 30, so the third round
                                // logs 10.
                                Logger.log(String.format(Locale.CHINA, "正在解析%%%d", (int) (++cnt * 100 / 30.0)));
                            } else {
                                Logger.log("解析出错：" + String.format(Locale.CHINA, "%d", ((result[0] & 0x00FF) << 8) | (result[1] & 0x00FF)));
                                handler.sendEmptyMessage(0x05);
                                break;
                            }
                        } else {
                            // Longer replies carry the result after a three-byte header: type 0x04
                            // is used as is, type 0x03 is AES/ECB decrypted with the reader's
                            // session key.
                            byte[] cardText = null;
                            if (response[0] == 0x04) {
                                cardText = new byte[response.length - 3];
                                System.arraycopy(response, 3, cardText, 0, cardText.length);//移除前三个字节
                                result = cardText;
                            } else {
                                byte[] sessionKey = iso14443bReader.getSessionKey();
                                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                                SecretKeySpec key = new SecretKeySpec(sessionKey, "AES");
                                try {
                                    cipher.init(Cipher.DECRYPT_MODE, key);
                                    cardText = cipher.doFinal(response, 3, response.length - 3);
                                } catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                                    // A key or padding failure leaves cardText null, which reports
                                    // a decode failure below.
                                    e.printStackTrace();
                                }
                                result = cardText;
                            }
                            if (result != null) {
                                idCardInfo = new IdCardInfo(result, this);
                                Logger.log("文字信息解码成功");
                                // The first byte of the UID buffer is set to 0xA0 before packing,
                                // and a fresh channel is opened for the photo request.
                                uid[0] = (byte) 0xA0;
                                secureChannel.close();
                                secureChannel = new SecureChannel();
                                byte[] reqApdu = ApduPacker.pack(uid.length, uid);
                                byte[] apdu = secureChannel.fetchPhoto(reqApdu);
                                // An empty or undecodable photo sends 0x03, which reads the card
                                // again after 800 ms; a decoded bitmap sends 0x0C to move to the
                                // photo step.
                                if (apdu == null || apdu.length == 0) {
                                    secureChannel.close();
                                    handler.sendEmptyMessage(0x03);
                                } else {
                                    try {
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(apdu, 0, apdu.length);
                                        if (bitmap == null) {
                                            secureChannel.close();
                                            handler.sendEmptyMessage(0x03);
                                        } else {
                                            idCardInfo.photo = bitmap;
                                            Logger.log("解析成功：" + idCardInfo.toString());
                                            handler.sendEmptyMessage(0x0C);
                                        }
                                    } catch (Exception e) {
                                        secureChannel.close();
                                        handler.sendEmptyMessage(0x03);
                                    }
                                }
                            } else {
                                handler.sendEmptyMessage(0x05);
                            }
                            // The final payload always ends the loop, whether it succeeded or not.
                            break;
                        }
                    }
                } catch (CardParseException e) {
                    e.printStackTrace();
                    Logger.log("解析出错：" + e.getMessage());
                    handler.sendEmptyMessage(0x05);
                } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0x05);
                } finally {
                    if (secureChannel != null) {
                        secureChannel.close();
                    }
                }
            }
            break;
            default:
                Logger.log("not defind parse Card");
                handler.sendEmptyMessage(0x0B);
        }
    }

    /**
     * Lite mode broadcasts at once and finishes; otherwise resp must be non-null, since its result
     * string and codes are read for the result page.
     */
    private void showAuthResult(IDAuthBadgeResp resp, int code) {
        if (WiiAuthConfig.isLiteMode()) {
            if (authSuccess) {
                AuthUtils.broadcastAuthResult(certToken, 10000);
            } else if (authFailed) {
                AuthUtils.broadcastAuthResult(certToken, 10004);
            } else {
                AuthUtils.broadcastAuthResult(certToken, defaultErrorCode, tipMessage);
            }
            finish();
        } else {
            AuthResultPage authResultPage = new AuthResultPage(Auth66DecAndPhotoActivity.this);
            authResultPage.setAuth66DecAndPicture(resp.getResStr());
            authResultPage.setBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page button reports 10000 on code 0, else the server's code and message.
                    if (resp.getRetCode() == 0) {
                        AuthUtils.broadcastAuthResult(certToken, 10000);
                    } else {
                        AuthUtils.broadcastAuthResult(certToken, resp.getRetCode(), resp.getRetMessage());
                    }
                    finish();
                }
            });
            switchPage(authResultPage, true);
        }
    }

    @Override
    public void release() {
        super.release();
        try {
            executor.shutdown();
            if (!executor.awaitTermination(300, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
        // The photo is recycled only if still live, and the field is cleared so a late task cannot
        // reuse it.
        if (photo != null) {
            if (!photo.isRecycled()) {
                photo.recycle();
            }
        }
        photo = null;
        exitListener = null;
        retryListener = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the bindService call in initData.
        unbindService(serviceConnection);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        // Worker threads report by these codes: connection failure, disconnect, connect retry,
        // delayed read, read timeout, decode failure, unknown card, no card, decode success and no
        // face.
        switch (msg.what) {
            case 0x00: {
                dismissLoading();
                showConfirmDialog("连接微警徽章失败，请检查蓝牙和微警徽章后再重试。", null, null, null, null, false, true);
            }
            break;
            case 0x01: {
                dismissLoading();
                showConfirmDialog("蓝牙已断开连接", null, null, null, null, false, true);
            }
            break;
            case 0x02: {
                // Retries the connection after delayMs; retryConnect decides whether an attempt is
                // left.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryConnect();
                    }
                }, delayMs);
            }
            break;
            case 0x03: {
                // Waits 800 ms before reading so the reader can settle after connecting or a
                // failed photo fetch.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("读卡中，请稍候");
                        readCard();
                    }
                }, delayMs * 2);
            }
            break;
            case 0x04: {
                dismissLoading();
                showConfirmDialog("寻卡超时", null, null, null, null, false, true);
            }
            break;
            case 0x05: {
                dismissLoading();
                showConfirmDialog("云解码失败", null, null, null, null, false, true);
            }
            break;
            case 0x0B: {
                dismissLoading();
                showConfirmDialog("无法识别卡片", null, null, null, null, false, true);
            }
            break;
            case 0x0A: {
                dismissLoading();
                showConfirmDialog("读取不到身份证，请重试。", null, null, null, null, false, true);
            }
            break;
            case 0x0C: {//解码成功拍照
                dismissLoading();
                showTakePicturePage();
                // Once decoding succeeds, a later reader disconnect resets the service after one
                // second instead of showing an error.
                if (cardReader != null) {
                    cardReader.bleManager.setDisconnectCallback(new BleManager.DisconnectCallback() {
                        @Override
                        public void onDisconnect() {
                            Logger.log("onBleDisconnect");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bleService.reset();
                                }
                            }, 1000);
                        }
                    });
                }
            }
            break;
            case 0x0D: {//未找出人脸
                // Clears the rejected photo; the dialog's confirm reopens the camera directly.
                photo = null;
                dismissLoading();
                showConfirmDialog("无法识别出人脸，请重新拍照", null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCamera();
                    }
                }, null, true, true);
            }
            break;
            default:
                break;
        }
    }
}
