/*
 * Reads an identity card through a Bluetooth NFC reader, decodes it with a remote decoding
 * channel, and uploads the decoded fields. initData binds BleNfcDeviceService, and
 * onServiceConnected takes the service's card reader and scan controller and registers both
 * callbacks. requestPermissionsAndScan checks permissions, Bluetooth and location, then
 * connectDevice runs connectRunnable on the executor, which scans for the strongest matching
 * device and connects. Each step reports through a message on the shared handler, and
 * onHandleMessage chains the next step: reading (continueReading, then readRunnable), card
 * activation (onCardActivated), decoding (parseCard) and upload (uploadIdInfo). Worker threads and
 * reader callbacks share targetDevice, bestRssi, connected and several retry counters with the
 * handler side.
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
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuth;
import cn.obdavio.sdk.wiiauth.adapter.TabFragmentAdapter;
import cn.obdavio.sdk.wiiauth.base.BasePage;
import cn.obdavio.sdk.wiiauth.base.BasePageActivity;
import cn.obdavio.sdk.wiiauth.entities.AuthRequestContent;
import cn.obdavio.sdk.wiiauth.net.WiiAuthApiClient;
import cn.obdavio.sdk.wiiauth.net.callback.ApiCallback;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDInfoCheckResp;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.IdInfoEntity;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.SdkVerifyInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.UploadingIDInfoRequestBean;
import cn.obdavio.sdk.wiiauth.readcard.ReadCardFragment;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.BitmapUtils;
import cn.obdavio.sdk.wiiauth.util.BitmapUtils2;
import cn.obdavio.sdk.wiiauth.util.DeviceUtil2;
import cn.obdavio.sdk.wiiauth.util.EnvironmentChecker;
import cn.obdavio.sdk.wiiauth.util.FaceDetector;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.util.WaUtils;
import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleController;
import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleScanListener;
import cn.obdavio.sdk.wiiauth.util.dkble.BleNfcDeviceService;
import cn.obdavio.sdk.wiiauth.util.dkble.SecureChannel;
import cn.obdavio.sdk.wiiauth.util.dkble.IdCardInfo;
import cn.obdavio.sdk.wiiauth.util.dkble.tools.HexUtil;
import cn.obdavio.sdk.wiiauth.util.dkble.tools.ApduPacker;
import cn.obdavio.sdk.wiiauth.util.dkble.device.CardReader;
import cn.obdavio.sdk.wiiauth.util.dkble.device.BleStateListener;
import cn.obdavio.sdk.wiiauth.util.dkble.card.Iso14443bCard;
import cn.obdavio.sdk.wiiauth.util.dkble.card.Iso14443bReader;
import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardParseException;
import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardReadException;
import cn.obdavio.sdk.wiiauth.widget.UnScrollViewPager;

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
 * Hosts the read-card page and runs the scan, connect, read, decode and upload chain.
 */
public class DecodeActivity extends BasePageActivity {

    /**
     * Holds a single page, the read-card fragment, and swiping is turned off in initViews.
     */
    private UnScrollViewPager viewPager;
    /**
     * Created once with the activity and added as the only page of the pager in initViews.
     */
    private final ReadCardFragment sdkInstance = ReadCardFragment.newInstance();

    private BleController bleManager;//蓝牙管理
    private CardReader cardReader;//蓝牙读取
    private BluetoothAdapter bluetoothAdapter;
    private Intent serviceIntent;
    private BleNfcDeviceService deviceService;//读取服务
    private BluetoothDevice targetDevice = null;//扫描到的蓝牙设备
    private boolean connected = false;
    private AuthRequestContent authRequest;
    private IdCardInfo idCardInfo;
    /**
     * This 400 ms delay is reused for the OTG warning, for read and connect retries, for the
     * pauses after connecting and after card activation, and for the extra scan window. release
     * derives its 300 ms shutdown wait from it.
     */
    public final int retryDelayMillis = 400;
    /**
     * Runs connectRunnable, readRunnable, parseCard and imageProcessRunnable off the handler. It
     * is shut down in release.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();//开启线程池
    /**
     * Reset to 0 by requestPermissionsAndScan. The first connectDevice call raises it to 1 and
     * proceeds. A retry arriving through HANDLE_CONNECT_RETRY raises it to 2, which resets it and
     * reports HANDLE_CONNECT_ERROR.
     */
    private int connectRetryCount = 0;
    /**
     * Guards each write to targetDevice made by scanCallback and by connectRunnable.
     */
    private final Lock bluetoothLock = new ReentrantLock();//锁
    /**
     * Reset to -100 at the start of each scan. scanCallback compares each new reading against it
     * and then overwrites it.
     */
    private int bestRssi = -100;//信号强度
    /**
     * Read only by exitClickListener, where it picks which result code the exit broadcast carries.
     */
    boolean finishedSuccessfully = false;

    @Override
    public int getLayoutId() {
        return R.layout.wa_activity_decode_card;
    }

    /**
     * Builds the pager and routes the toolbar back button to the exit confirmation. When OTG is
     * on, it waits 400 ms and then shows a warning whose button opens the system settings screen.
     */
    @Override
    public void initViews() {
        super.initViews();
        viewPager = findViewById(R.id.view_pager);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(sdkInstance);
        viewPager.setAdapter(adapter);
        viewPager.setScrollEnable(false);
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        if (DeviceUtil2.isOtgEnabled()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showConfirmDialog(getString(R.string.wa_otg_warning), null, null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //进入设置
                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                    startActivity(intent);
                                }
                            }, null,
                            true, true);
                }
            }, retryDelayMillis);
        }
    }

    /**
     * Confirm action of the exit dialog. It broadcasts a result with no card data and closes the
     * activity.
     */
    View.OnClickListener exitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (finishedSuccessfully) {
                AuthUtils.broadcastDecodeResult(10000, null,null);
            } else {
                AuthUtils.broadcastDecodeResult(10005, null,null);
            }
            finish();
        }
    };

    /**
     * Shared by the toolbar back button and the system back key, so both ask before leaving.
     */
    private void showExitDialog() {
        showConfirmDialog(getString(R.string.wa_tips_exit_decode), null, null, exitClickListener, null,
                true, true);
    }

    /**
     * super is not called, so the back key alone never finishes the activity. Only the dialog's
     * confirm button does.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The caller must put a bundle under the "data" extra. The parcelable stored in it under
     * WaUtils.getKeyRequest() becomes authRequest, which later supplies the business token for the
     * upload. getBundleExtra returns null when the extra is absent, which makes the next line
     * throw.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getIntent().getBundleExtra("data");
        authRequest = arguments.getParcelable(WaUtils.getKeyRequest());
        // Runs before binding, but the service is bound whether or not an adapter exists.
        checkBluetoothAdapter();
        serviceIntent = new Intent(this, BleNfcDeviceService.class);
        // BIND_AUTO_CREATE starts the service if needed. cardReader and bleManager stay null until
        // onServiceConnected runs, so a connectDevice call before then reports
        // HANDLE_CONNECT_ERROR.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * With no Bluetooth adapter, it shows a dialog with the cancel flags passed as false. Its
     * confirm button broadcasts code 10001 with the hint text and finishes.
     */
    private void checkBluetoothAdapter() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            showConfirmDialog(getString(R.string.wa_hint_no_ble_yct), null, null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AuthUtils.broadcastDecodeResult(10001, getString(R.string.wa_hint_no_ble_yct),null);
                            finish();
                        }
                    }, null,
                    false, false);
        }
    }

    //检查蓝牙是否启用
    private boolean checkBluetoothEnabled() {
        // Returns false both when there is no adapter and when Bluetooth is off. In the off case
        // it also launches the system enable request with code 10013, which onActivityResult does
        // not handle, so the scan must be requested again afterwards.
        if (bluetoothAdapter == null) return false;
        if (!bluetoothAdapter.isEnabled()) {
            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 10013);
            return false;
        }
        return true;
    }

    /**
     * If LOCATION_MODE cannot be read, the exception is printed and locationMode keeps its 0,
     * which equals LOCATION_MODE_OFF. The setting is then treated as off. The dialog's button
     * opens location settings with request code 10012 and returns false immediately.
     */
    public boolean checkLocationEnabled() {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
            showConfirmDialog("请打开定位服务", null, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent locationIntent = new Intent();
                    locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(locationIntent, 10012);
                }
            }, null, true, true);
            return false;
        }
        return true;
    }

    /**
     * The cast to LocalBinder only works when the service runs in this process. The activity takes
     * the service's cardReader and bleController directly, and every later step uses them.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder serviceBinder) {
            deviceService = ((BleNfcDeviceService.LocalBinder) serviceBinder).getService();
            cardReader = deviceService.cardReader;
            bleManager = deviceService.bleController;
            // 注册蓝牙操作回调监听
            deviceService.setStateListener(connectionCallback);
            // 注册扫描蓝牙操作回调监听
            deviceService.setScanListener(scanCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only deviceService is cleared. cardReader and bleManager keep pointing at the
            // objects taken from the service.
            deviceService = null;
        }
    };

    /**
     * While bound, the same two listeners are registered again on each resume. Before binding
     * completes, deviceService is null and registration is left to onServiceConnected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (deviceService != null) {
            deviceService.setScanListener(scanCallback);// 注册扫描回调
            deviceService.setStateListener(connectionCallback);// 注册连接回调
        }
    }

    /**
     * Public entry point for scanning. It stops at the first failed check: permissions, then
     * Bluetooth, then location. It clears the retry counter so each request gets a fresh
     * connection attempt.
     */
    public void requestPermissionsAndScan() {
        if (ensurePermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            if (!checkBluetoothEnabled()) {
                return;
            }
            if (!checkLocationEnabled()) return;
            connectRetryCount = 0;
            connectDevice();
        }
    }


    //设备连接
    private void connectDevice() {
        // A null reader means the service has not connected yet.
        if (cardReader == null) {
            handler.sendEmptyMessage(HANDLE_CONNECT_ERROR);
            return;
        }
        Logger.log("retryConnectBadgeCounts:" + connectRetryCount);
        ++connectRetryCount;
        if (connectRetryCount > 1) {
            connectRetryCount = 0;
            handler.sendEmptyMessage(HANDLE_CONNECT_ERROR);
            return;
        }
        // An existing connection skips scanning and goes straight to reading.
        final int state = cardReader.getState();
        if (state == CardReader.STATE_CONNECTED) {
            //设备已经连接
            showLoading("读卡中，请稍候");
            continueReading();
        } else {
            showLoading("连接中，请稍候");
            // Scanning starts only when no scan is running and the reader is idle, so repeated
            // calls do not start parallel scans. If either condition fails, the loading text shows
            // and nothing new starts.
            if (!bleManager.isScanning() && cardReader.getState() == CardReader.STATE_IDLE)
                executor.execute(connectRunnable);
        }
    }

    //扫描设备
    private final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                bleManager.startScan(0L);
                bluetoothLock.lock();
                try {
                    // Clears any earlier target so the loop below waits for a device found in this
                    // scan.
                    targetDevice = null;
                } finally {
                    bluetoothLock.unlock();
                }

                bestRssi = -100;

                int count = 0;
                // Polls in 1 ms sleeps for at most 10000 rounds, about ten seconds or more. It
                // leaves early when a device is found, when scanning stops elsewhere, or when the
                // reader leaves the idle state.
                while (targetDevice == null && count < 10000 && bleManager.isScanning() && cardReader.getState() == CardReader.STATE_IDLE) {
                    ++count;
                    SystemClock.sleep(1);
                }

                // If the scan ended externally or the reader is no longer idle, the task ends
                // without sending any message.
                if (!bleManager.isScanning() || cardReader.getState() != CardReader.STATE_IDLE) {
                    bleManager.stopScan();
                    return;//退出
                }

                // During this pause scanCallback may still swap targetDevice for a device with a
                // stronger signal.
                SystemClock.sleep(retryDelayMillis);

                bleManager.stopScan();
                bluetoothLock.lock();
                try {
                    // A null target means the wait timed out. HANDLE_CONNECT_RETRY then calls
                    // connectDevice again, which with the counter now at 2 reports the connection
                    // error instead.
                    if (targetDevice != null) {
                        bleManager.stopScan();
                        Logger.log("正在连接设备");
                        // The outcome arrives in connectionCallback.onConnectResult.
                        cardReader.connect(targetDevice.getAddress());
                    } else {
                        handler.sendEmptyMessage(HANDLE_CONNECT_RETRY);
                        Logger.log("未找到设备，重新搜索");
                    }
                } finally {
                    bluetoothLock.unlock();
                }
            }
        }
    };

    //设备连接状态的回调
    private final BleStateListener connectionCallback = new BleStateListener() {

        //连接蓝牙设备返回值
        @Override
        public void onConnectResult(boolean isSuccess) {
            // The 400 ms sleep runs on whatever thread delivers this callback, before the handler
            // is told. The handler then waits another 800 ms before reading.
            super.onConnectResult(isSuccess);
            connected = isSuccess;
            if (isSuccess) {
                Logger.log("设备连接成功");
                SystemClock.sleep(retryDelayMillis);
                handler.sendEmptyMessage(HANDLE_CONNECT_SUCCESS);//在onHandleMessage里面执行
            } else {
                handler.sendEmptyMessage(HANDLE_CONNECT_RETRY);
            }
        }

        //断开蓝牙设备返回值
        @Override
        public void onDisconnected(boolean isDisconnect) {
            // Any disconnect clears connected, so a later continueReading stops with
            // HANDLE_DISCONNECT.
            super.onDisconnected(isDisconnect);
            Logger.log("设备断开链接：" + isDisconnect);
            connected = false;
            handler.sendEmptyMessage(HANDLE_DISCONNECT);
        }

        //激活卡片指令返回值
        @Override
        public void onCardActivated(boolean isSuccess, int cardType, byte[] uid, byte[] ats) {
            // A cardType of 0 counts as failure even when isSuccess is true. Parsing is moved to
            // the executor because parseCard blocks on channel and card exchanges.
            super.onCardActivated(isSuccess, cardType, uid, ats);
            if (isSuccess && cardType != 0) {
                Logger.log("Activity接收到激活卡片回调：UID->" + HexUtil.toHex(uid) + " ATS->" + HexUtil.toHex(ats));
                Logger.log("激活卡片");
                SystemClock.sleep(retryDelayMillis);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        parseCard(cardType);
                    }
                });
            } else {
                handler.sendEmptyMessage(HANDLE_READ_ERROR);
            }
        }
    };

    /**
     * Counts read attempts. Calls 1 to 4 start readRunnable. The 5th resets the count to 0 and
     * reports HANDLE_TIME_OUT.
     */
    private int readCount = 0;

    //重试读取卡片
    public void continueReading() {
        // A finished activity, an unbound reader or a lost connection all end the read loop with
        // the disconnect dialog.
        if (isFinishing() || isDestroyed() || cardReader == null || !connected) {
            handler.sendEmptyMessage(HANDLE_DISCONNECT);
            return;
        }
        readCount++;
        if (readCount > 4) {
            readCount = 0;
            Logger.log("retryRead time out");
            handler.sendEmptyMessage(HANDLE_TIME_OUT);//发送读卡超时
            return;
        }
        executor.execute(readRunnable);
    }

    /**
     * findCard returning 0 means no card is present. That case and a CardReadException both retry
     * through continueReading after 400 ms. Any other Throwable also schedules a retry and then is
     * rethrown, ending this pool task.
     */
    private final Runnable readRunnable = new Runnable() {
        @Override
        public void run() {
            int cardFound;
            try {
                cardFound = cardReader.findCard();
            } catch (CardReadException e) {
                e.printStackTrace();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueReading();
                    }
                }, retryDelayMillis);
                return;
            } catch (Throwable e) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueReading();
                    }
                }, retryDelayMillis);
                throw e;
            }
            if (cardFound == 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueReading();
                    }
                }, retryDelayMillis);
                return;
            }
            // Requests activation as type 2. The result comes back in
            // connectionCallback.onCardActivated.
            cardReader.activateCard((byte) 2);// ISO14443-B 0x02
        }
    };
    /**
     * && binds tighter than ||, so a device matches when its scan record is non-null and its hex
     * contains the marker, or when its name is non-null and contains the given text. Readings
     * below -55 are dropped: -60 is ignored, -50 is kept.
     */
    private final BleScanListener scanCallback = new BleScanListener() {

        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
            super.onDeviceFound(device, rssi, scanRecord);
            // The record is printed only on Lollipop and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                System.out.println("Activity搜到设备：" + device.getName() + " 信号强度：" + rssi + " scanRecord：" + HexUtil.toHex(scanRecord));
            }
            // 按广播数据或设备名称识别设备
            if (scanRecord != null && HexUtil.toHex(scanRecord).contains("017f5450") || (device.getName() != null && device.getName().contains("HZ-1501"))) {
                // 忽略信号弱于 -55 的设备
                if (rssi < -55) return;
                Logger.log("搜到设备：" + device.getName(), " 信号强度：" + rssi);
                if (targetDevice != null) {
                    // 获取最近的设备，进行连接
                    if (rssi > bestRssi) {
                        bluetoothLock.lock();
                        try {
                            targetDevice = device;
                        } finally {
                            bluetoothLock.unlock();
                        }
                    }
                    // bestRssi follows each accepted reading, not the maximum. For example, with a
                    // target at -50, a device at -45 replaces it (best -45). Then -52 leaves the
                    // target but sets best to -52, so a later -48 replaces the target.
                    bestRssi = rssi;
                }
                else {
                    // The first match of a scan is taken regardless of strength, as long as it
                    // passed the -55 filter.
                    bluetoothLock.lock();
                    try {
                        targetDevice = device;
                    } finally {
                        bluetoothLock.unlock();
                    }
                    bestRssi = rssi;
                }
            }
        }

        // Adds nothing beyond the base listener.
        @Override
        public void onScanStopped() {
            super.onScanStopped();
        }
    };
    /**
     * Counts HANDLE_IMG_ERROR messages across reads, and onHandleMessage resets it on the fourth.
     */
    private int decodeFailCount = 0;

    //解析卡片信息
    private void parseCard(int cardType) {
        if (cardType != 2) {
            Logger.log("not defind parse Card");
            handler.sendEmptyMessage(HANDLE_UNKNOWN_CARD);
            return;
        }

        // Only card type 2 reaches this point, so the reader's current card is cast to the ISO
        // 14443-B type.
        Iso14443bCard iso14443bCard = (Iso14443bCard) cardReader.getCard();
        if (iso14443bCard == null) {
            Logger.log("iso14443bCard == null");
            handler.sendEmptyMessage(HANDLE_PARSE_CARD_FAILED);
            return;
        }
        Logger.log("寻到ISO14443-B卡->UID:(身份证发送0036000008指令获取UID)");
        Iso14443bReader iso14443bReader = new Iso14443bReader(cardReader);// 对卡片数据进行读取与解析的类
        SecureChannel secureChannel = null;
        try {
            // The card's UID is the first message sent on the channel, and its reply starts the
            // relay loop.
            final byte[] cardUid = iso14443bReader.getUid();
            secureChannel = new SecureChannel();
            Logger.log("向服务器发送数据：" + HexUtil.toHex((cardUid)));
            byte[] response = secureChannel.exchange(cardUid);
            Logger.log("接收到服务器数据：" + HexUtil.toHex((response)));
            // Used only for the log line. The percentage is 100*progress/30, so progress 2 logs 6
            // and progress 15 logs 50.
            int progress = 1;
            // The loop continues only while the reply is non-null, has at least 2 bytes, and
            // starts with 3 or 4. Any other reply falls through to HANDLE_PARSE_CARD_FAILED after
            // the loop.
            while (response != null && response.length >= 2 && (response[0] == 3 || response[0] == 4)) {
                // Replies longer than 300 bytes are treated as the final text payload. Shorter
                // ones are commands forwarded to the card.
                if (response.length > 300) {
                    byte[] cardText = null;
                    // Type 4 carries plain text after a 3-byte header, so a 400-byte reply yields
                    // 397 bytes.
                    if (response[0] == 4) {
                        cardText = new byte[response.length - 3];
                        System.arraycopy(response, 3, cardText, 0, cardText.length);

                    } else {
                        // 用读卡器提供的密钥解密服务器数据
                        byte[] key = iso14443bReader.getSessionKey();
                        // Type 3 is decrypted with AES/ECB/PKCS5Padding from offset 3, using the
                        // reader's session key. A bad key or padding is printed and leaves
                        // cardText null, which reports the parse failure.
                        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                        SecretKeySpec k = new SecretKeySpec(key, "AES");
                        try {
                            c.init(Cipher.DECRYPT_MODE, k);
                            cardText = c.doFinal(response, 3, response.length - 3);
                        } catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                    }

                    if (cardText != null) {
                        // Built from the text bytes, with the activity passed in.
                        idCardInfo = new IdCardInfo(cardText, this);
                        Logger.log("文字信息解码成功");
                        // The first UID byte is overwritten before the UID is packed into the
                        // image request. This mutates the same array that opened the text
                        // exchange.
                        cardUid[0] = (byte) 0xA0;// 160
                        // The text channel is closed before the image channel opens. The finally
                        // block calls close on it again.
                        secureChannel.close();
                        final SecureChannel secureChannel2 = new SecureChannel();
                        byte[] bytes = ApduPacker.pack(cardUid.length, cardUid);
                        bytes = secureChannel2.requestImage(bytes);
                        // An empty image reply is reported as HANDLE_IMG_ERROR, which the handler
                        // counts and answers by reading the card again.
                        if (bytes == null || bytes.length == 0) {
                            secureChannel2.close();
                            handler.sendEmptyMessage(HANDLE_IMG_ERROR);
                            return;
                        }
                        try {
                            // decodeByteArray returns null for bytes it cannot decode. That case
                            // and any thrown exception close the channel and report the image
                            // error.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            if (bitmap == null) {
                                secureChannel2.close();
                                handler.sendEmptyMessage(HANDLE_IMG_ERROR);
                                return;
                            }
                            idCardInfo.photo = bitmap;
                            Logger.log("解析成功："+idCardInfo.toString());
                            secureChannel2.close();
                            handler.sendEmptyMessage(HANDLE_PARSE_CARD_SUCCESS);
                        } catch (Exception e) {
                            secureChannel2.close();
                            handler.sendEmptyMessage(HANDLE_IMG_ERROR);
                        }
                    } else {
                        handler.sendEmptyMessage(HANDLE_PARSE_CARD_FAILED);
                    }
                    // Once a long reply has been handled, the method ends whether decoding worked
                    // or not.
                    return;
                } else {
                    // The card's reply goes back to the channel. A 2-byte reply is taken as a bare
                    // status word and logged big-endian: bytes 0x01 0x02 log as 258.
                    final byte[] bytes = iso14443bReader.transceive(response);
                    if (bytes.length == 2) {
                        Logger.log("解析出错："+String.format(Locale.CHINA, "%d", ((bytes[0] & 0xff) << 8 | (bytes[1] & 0xff))));
                        handler.sendEmptyMessage(HANDLE_PARSE_CARD_FAILED);
                        return;
                    } else {
                        Logger.log("向服务器发送数据：" + HexUtil.toHex((bytes)));
                        response = secureChannel.exchange(bytes);
                        Logger.log("接收到服务器数据：" + HexUtil.toHex((response)));
                        Logger.log(String.format(Locale.CHINA, "正在解析%%%d", (int) (100 * (++progress) / 30.0)));
                    }
                }
            }
            // Reached when a reply is null, shorter than 2 bytes, or starts with something other
            // than 3 or 4.
            handler.sendEmptyMessage(HANDLE_PARSE_CARD_FAILED);
        } catch (CardParseException ex) {
            ex.printStackTrace();
            Logger.log("解析出错："+ex.getMessage());
            handler.sendEmptyMessage(HANDLE_PARSE_CARD_FAILED);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(HANDLE_PARSE_CARD_FAILED);
        } finally {
            // Closes the text channel on every path, including the early returns.
            if (secureChannel != null) {
                secureChannel.close();
            }
        }
    }

    /**
     * Handles only the pickImageRequestCode request with RESULT_OK. The bitmap comes from the
     * "data" extra, and processing runs on the executor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                photoBitmap = bundle != null ? (Bitmap) bundle.get("data") : null;
                if (photoBitmap == null) {
                    Logger.log(" bitmap null");
                    handler.sendEmptyMessage(HANDLE_IMG_ERROR);
                    return;
                }
                showLoading("请稍候");
                executor.execute(imageProcessRunnable);
            } else {
                handler.sendEmptyMessage(HANDLE_IMG_ERROR);
            }
        }
    }

    private final int pickImageRequestCode = 10086;
    /**
     * Created once on first use with configure(false), then reused for later images.
     */
    private FaceDetector imageProcessor;
    private Bitmap photoBitmap;
    /**
     * Rotates by the reported orientation on Android N and later, then runs the face processor and
     * normalizes the result. HANDLE_IMG_SUCCESS only dismisses loading. A failure goes through the
     * same HANDLE_IMG_ERROR counting as a bad card photo.
     */
    Runnable imageProcessRunnable = new Runnable() {
        @Override
        public void run() {
            if (photoBitmap == null) {
                handler.sendEmptyMessage(HANDLE_IMG_ERROR);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int orientation = BitmapUtils.getOrientation(photoBitmap);
                if (orientation != 0) {
                    photoBitmap = BitmapUtils.rotate(orientation, photoBitmap);
                }
            }
            if (imageProcessor == null) {
                imageProcessor = new FaceDetector();
                imageProcessor.configure(false);
            }
            photoBitmap = imageProcessor.process(photoBitmap);
            if (!imageProcessor.isSuccess()) {
                // failed
                handler.sendEmptyMessage(HANDLE_IMG_ERROR);
            } else {
                photoBitmap = BitmapUtils.normalize(photoBitmap);
                handler.sendEmptyMessage(HANDLE_IMG_SUCCESS);
            }
        }
    };

    /**
     * The dispatch in onHandleMessage depends on these codes being distinct. Values 6 to 9 are not
     * assigned.
     */
    private static final int HANDLE_CONNECT_ERROR = 0;
    private static final int HANDLE_DISCONNECT = 1;
    private static final int HANDLE_CONNECT_RETRY = 2;
    private static final int HANDLE_CONNECT_SUCCESS = 3;
    private static final int HANDLE_TIME_OUT = 4;
    private static final int HANDLE_PARSE_CARD_FAILED = 5;  //解析卡片失败
    private static final int HANDLE_READ_ERROR = 10;
    private static final int HANDLE_UNKNOWN_CARD = 11;  //无法识别的卡片类型
    private static final int HANDLE_PARSE_CARD_SUCCESS = 12;
    private static final int HANDLE_IMG_ERROR = 13;  //解析头像或处理图片失败
    private static final int HANDLE_IMG_SUCCESS = 14;

    /**
     * Each worker step reports here, and this method either shows a final dialog or schedules the
     * next step.
     */
    @Override
    public void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        switch (msg.what) {
            case HANDLE_CONNECT_SUCCESS:
                // Waits 800 ms after the connect callback's own 400 ms pause before the first card
                // search.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("读卡中，请稍候");
                        continueReading();
                    }
                }, 800L);
                break;
            case HANDLE_CONNECT_ERROR:
                dismissLoading();
                showConfirmDialog("连接星卫徽章失败，请检查蓝牙和星卫徽章后再重试。", null, null, null, null,
                        false, false);
                break;
            case HANDLE_CONNECT_RETRY:
                // Re-enters connectDevice after 400 ms, where the retry counter decides between
                // another scan and the error dialog.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectDevice();
                    }
                }, 400L);
                break;
            case HANDLE_DISCONNECT:
                dismissLoading();
                showConfirmDialog("蓝牙已断开连接", null, null, null, null, false, false);
                break;
            case HANDLE_TIME_OUT:
                dismissLoading();
                showConfirmDialog("寻卡超时", null, null, null, null, false, false);
                break;
            case HANDLE_READ_ERROR:
                dismissLoading();
                showConfirmDialog("读取不到身份证，请重试。", null, null, null, null,
                        false, false);
                break;
            case HANDLE_UNKNOWN_CARD:
                dismissLoading();
                showConfirmDialog("无法识别卡片", null, null, null, null, false, false);
                break;
            case HANDLE_PARSE_CARD_SUCCESS:
                dismissLoading();
                uploadIdInfo();
                break;
            case HANDLE_PARSE_CARD_FAILED:
                dismissLoading();
                showConfirmDialog("云解码失败", null, null, null, null, false, false);
                break;
            // Failures 1 to 3 start a new read. The 4th resets the count and shows the failure
            // dialog. Each retry also uses up one of readCount's attempts.
            case HANDLE_IMG_ERROR:
                if (++decodeFailCount >= 4) {
                    decodeFailCount = 0;
                    dismissLoading();
                    showConfirmDialog("云解码失败，请重试", null, null, null, null, false, false);
                } else {
                    continueReading();
                }
                break;
            case HANDLE_IMG_SUCCESS:
                dismissLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Returns silently if EnvironmentChecker rejects the environment. Otherwise it sends the
     * decoded fields, with the photo as Base64 without line breaks, and the business token.
     * Success and failure both broadcast code 10000 with the fields and finish, so a failed upload
     * does not block the flow.
     */
    private void uploadIdInfo() {
        if (!EnvironmentChecker.checkSecurity(this)) return;
        IdInfoEntity idInfo = new IdInfoEntity();
        idInfo.setIdNum(idCardInfo.idNum);
        idInfo.setFullName(idCardInfo.name);
        idInfo.setSex(idCardInfo.sex);
        idInfo.setAddress(idCardInfo.address);
        idInfo.setBirthDate(idCardInfo.birthDate);
        idInfo.setDepartment(idCardInfo.department);
        idInfo.setNation(idCardInfo.nation);
        // photo was set in parseCard before HANDLE_PARSE_CARD_SUCCESS was sent, so it is present
        // by the time this runs.
        byte[] readImg = BitmapUtils2.toByteArray(idCardInfo.photo);
        String base64 = Base64.encodeToString(readImg, Base64.NO_WRAP);
        idInfo.setReadImg(base64);
        idInfo.setIdEndDate(idCardInfo.endDate);
        idInfo.setIdStartDate(idCardInfo.startDate);

        UploadingIDInfoRequestBean requestBean = new UploadingIDInfoRequestBean();
        requestBean.setBusinessToken(authRequest.getBusinessToken());
        // Tags the request with the platform name and the host app's package name.
        requestBean.setSdkVerifyInfo(new SdkVerifyInfoBean("android", AuthUtils.getAppPackageName(WiiAuth.getContext())));
        requestBean.setAuthData(idInfo);

        WiiAuthApiClient.postReadCard(this, requestBean, new ApiCallback<IDInfoCheckResp>() {
            @Override
            public void onSuccess(IDInfoCheckResp response, String raw, int httpCode) {
                dismissLoading();
                Logger.log(new Gson().toJson(response));
                AuthUtils.broadcastDecodeResult(10000, null, idInfo);
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                dismissLoading();
                //上传身份证失败，也允许认证继续
                AuthUtils.broadcastDecodeResult(10000, null, idInfo);
                finish();
                Logger.log(e.getMessage());
            }
        });
    }

    @Override
    protected void onIntentExtras(Bundle params) {
    }


    /**
     * retryDelayMillis * 3 / 4 is computed in int as 300 before widening, so the pool gets 300 ms
     * to finish. shutdownNow then interrupts whatever is still running. The photo bitmap is
     * recycled and dropped afterwards.
     */
    @Override
    public void release() {
        super.release();
        try {
            executor.shutdown();
            if (!executor.awaitTermination(retryDelayMillis * 3 / 4L, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
        }
        photoBitmap = null;
    }

    /**
     * Undoes the bind made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }

    @Override
    public void onPageAttached(BasePage basePage) {

    }
}
