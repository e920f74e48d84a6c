/*
 * Drives an identity-card read over a Bluetooth LE NFC reader, relaying the card exchange through
 * a server-side secure channel and uploading the decoded fields. Binding BleNfcDeviceService
 * supplies the shared cardReader and bleScanner and registers the scan and connection callbacks;
 * requestPermissionsAndScan then scans on a background executor for the strongest matching reader,
 * connects, and repeats findCard until a card is activated. parseCard, also on the executor,
 * ferries frames between card and server until the text record and photo arrive. Background steps
 * report through numbered messages to the main-thread handler, which shows dialogs, schedules
 * retries and finally calls uploadIdInfo.
 */
package cn.zaltalor.sdk.wiiauth.activities;

import android.Manifest;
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
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;

import cn.zaltalor.sdk.wiiauth.R;
import cn.zaltalor.sdk.wiiauth.WiiAuth;
import cn.zaltalor.sdk.wiiauth.adapter.PageAdapter;
import cn.zaltalor.sdk.wiiauth.config.AppConfig;
import cn.zaltalor.sdk.wiiauth.base.BasePage;
import cn.zaltalor.sdk.wiiauth.base.BasePageActivity;
import cn.zaltalor.sdk.wiiauth.entities.AuthRequestContent;
import cn.zaltalor.sdk.wiiauth.net.NetClient;
import cn.zaltalor.sdk.wiiauth.net.callback.ResponseCallback;
import cn.zaltalor.sdk.wiiauth.net.bean.resp.IDInfoCheckResp;
import cn.zaltalor.sdk.wiiauth.net.bean.resquest.IdInfoEntity;
import cn.zaltalor.sdk.wiiauth.net.bean.resquest.SdkVerifyInfoBean;
import cn.zaltalor.sdk.wiiauth.net.bean.resquest.UploadingIDInfoRequestBean;
import cn.zaltalor.sdk.wiiauth.util.BitmapUtils;
import cn.zaltalor.sdk.wiiauth.util.ImageCodec;
import cn.zaltalor.sdk.wiiauth.util.ImageProcessor;
import cn.zaltalor.sdk.wiiauth.util.Logger;
import cn.zaltalor.sdk.wiiauth.util.OtgUtils;
import cn.zaltalor.sdk.wiiauth.util.ResultSender;
import cn.zaltalor.sdk.wiiauth.util.WaUtils;
import cn.zaltalor.sdk.wiiauth.util.dkble.BleManager.BleManager;
import cn.zaltalor.sdk.wiiauth.util.dkble.BleManager.BleScanCallback;
import cn.zaltalor.sdk.wiiauth.util.dkble.BleNfcDeviceService;
import cn.zaltalor.sdk.wiiauth.util.dkble.IdCardInfo;
import cn.zaltalor.sdk.wiiauth.util.dkble.SecureChannel;
import cn.zaltalor.sdk.wiiauth.util.dkble.device.CardReader;
import cn.zaltalor.sdk.wiiauth.util.dkble.device.ConnectionListener;
import cn.zaltalor.sdk.wiiauth.util.dkble.exception.BleException;
import cn.zaltalor.sdk.wiiauth.util.dkble.exception.DecodeException;
import cn.zaltalor.sdk.wiiauth.util.dkble.common.Frame;
import cn.zaltalor.sdk.wiiauth.util.dkble.common.HexUtil;
import cn.zaltalor.sdk.wiiauth.util.dkble.card.Iso14443bCard;
import cn.zaltalor.sdk.wiiauth.util.dkble.card.Iso14443bReader;
import cn.zaltalor.sdk.wiiauth.widget.UnScrollViewPager;

import com.google.gson.Gson;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;

/**
 * Holds the retry counters and Bluetooth state shared between the main-thread handler, executor
 * tasks and service callbacks; fields such as connected, foundDevice and bestRssi are written from
 * callbacks and read by background loops.
 */
public class DecodeActivity extends BasePageActivity {

    private PageAdapter adapter;

    /**
     * Used both as the delay before each scheduled retry and as the sleep that lets the reader
     * settle after connecting and after card activation.
     */
    public final int delayMillis = 400;

    private IdCardInfo idInfo;
    private UnScrollViewPager viewPager;//不可滑动的ViewPager

    /**
     * The fifth readCard call in a sequence resets this to 0 and reports message 4 instead of
     * reading.
     */
    private int readRetryCount = 0;//读卡重试次数
    /**
     * Incremented on each connectDevice call; requestPermissionsAndScan resets it before the first
     * attempt.
     */
    private int connectRetryCount = 0;//连接重试次数

    /**
     * Cached pool that runs connectRunnable, readRunnable and parseCard off the main thread;
     * onDestroy shuts it down.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private AuthRequestContent authRequest;
    private Bitmap idBitmap;
    private ImageProcessor imageProcessor;
    private AppConfig config = AppConfig.getInstance();

    private BluetoothAdapter bluetoothAdapter;
    private BleNfcDeviceService bleService;
    private CardReader cardReader;
    private BleManager bleScanner;
    private BluetoothDevice foundDevice = null;
    /**
     * Guards writes to foundDevice, which the scan callback sets while connectRunnable waits on
     * it.
     */
    private Lock deviceLock = new ReentrantLock();
    private boolean connected = false;
    /**
     * Strongest accepted signal so far; connectRunnable resets it to -100 before each scan, below
     * the -55 cut-off applied in onDeviceFound.
     */
    private int bestRssi = -100;
    boolean hasResult = false;

    private Intent serviceIntent;
    private int cameraRequestCode = 10086;
    /**
     * Counts failures reported as message 13; the handler resets it on the fourth.
     */
    private int decodeFailCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.wa_activity_decode_card;
    }

    @Override
    public void initViews() {
        super.initViews();
        viewPager = findViewById(R.id.view_pager);
        adapter = new PageAdapter(getSupportFragmentManager());
        adapter.setConfig(config);

        viewPager.setAdapter(adapter);
        viewPager.setScrollEnable(false);

        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        // With OTG on, a confirmation dialog is posted after delayMillis and its button opens the
        // system settings screen.
        if (OtgUtils.isOtgEnabled()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showConfirmDialog(getString(R.string.wa_otg_warning), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    });
                }
            }, delayMillis);
        }

    }

    /**
     * Shared by the back key and the toolbar back click through showExitDialog; reports a result
     * code chosen by hasResult, then finishes.
     */
    View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (hasResult)
                ResultSender.sendResult(10000, null, null);
            else
                ResultSender.sendResult(10005, null, null);
            finish();
        }
    };

    private void showExitDialog() {
        showConfirmDialog(getString(R.string.wa_tips_exit_decode), null, exitListener);
    }


    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects the launching intent to carry a "data" bundle holding the parcelable request
        // under WaUtils.getKeyRequest(); authRequest later supplies the business token for
        // uploadIdInfo.
        authRequest = getIntent().getBundleExtra("data").getParcelable(WaUtils.getKeyRequest());
        // initBluetooth runs before binding, so bluetoothAdapter is set, or left null, before any
        // scan can be requested; BIND_AUTO_CREATE creates the service if it is not running.
        initBluetooth();
        serviceIntent = new Intent(this, BleNfcDeviceService.class);
        bindService(serviceIntent, serviceConnection, this.BIND_AUTO_CREATE);

    }

    private void initBluetooth() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);

        // When no BluetoothManager exists, bluetoothAdapter stays null, so checkBluetoothEnabled
        // later returns false and no scan starts.
        if (bluetoothManager == null) {
            // Device does not support Bluetooth
            showAlertDialog(getString(R.string.hint_no_ble_yct),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ResultSender.sendResult(10001, getString(R.string.hint_no_ble_yct), null);
                        }
                    });
            return;
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    private boolean checkBluetoothEnabled() {

        if (bluetoothAdapter == null) {
            return false;
        }

        // Ensures Bluetooth is enabled on the device. If Bluetooth is not currently enabled,
        // fire an intent to display a dialog asking the user to grant permission to enable it.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Returns false at once; onActivityResult does not act on request 10013, so the scan
            // has to be requested again once Bluetooth is on.
            startActivityForResult(enableBtIntent, 10013);
            return false;
        }
        return true;
    }


    public boolean checkLocationEnabled() {
        int mode;

        try {
            // LOCATION_MODE 0 is the off mode; a missing setting is treated the same way, sending
            // the user to the location settings screen.
            mode = Settings.Secure.getInt(getContentResolver(),
                    Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException ex) {
            ex.printStackTrace();
            mode = 0;
        }
        if (mode == 0) {
            showAlertDialog("请打开定位服务",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 10012);
                        }
                    }
            );

            return false;
        } else {
            return true;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the callbacks on return to the foreground; the null check covers the time
        // before onServiceConnected has run.
        if (bleService != null) {
            bleService.setScanCallback(scanCallback);
            bleService.setConnectionListener(bleListener);
        }
    }

    @Override
    protected void onDestroy() {

        if (idBitmap != null && !idBitmap.isRecycled()) {
            idBitmap.recycle();
            idBitmap = null;
        }

        // Dropping pending messages and posted runnables keeps delayed retries from touching the
        // UI after destruction.
        handler.removeCallbacksAndMessages(null);
        // serviceIntent is set only right before bindService, so it marks whether there is a
        // binding to release.
        if (serviceIntent != null)
            unbindService(serviceConnection);

        // shutdown only refuses new tasks; a scan loop or parse already running keeps going.
        executor.shutdown();
        super.onDestroy();
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // connectDevice and the runnables rely on these cached reader and scanner fields, so
            // they cannot work until this callback has run.
            bleService = ((BleNfcDeviceService.NfcServiceBinder) service).getService();
            cardReader = bleService.cardReader;
            bleScanner = bleService.bleManager;
            bleService.setConnectionListener(bleListener);
            bleService.setScanCallback(scanCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is cleared; cardReader and bleScanner keep pointing at
            // the objects taken on connect.
            bleService = null;
        }
    };

    /**
     * Checks run in order: permissions, Bluetooth on, location on; any failed check returns
     * without scanning, and the retry counter is reset only when all pass.
     */
    public void requestPermissionsAndScan() {
        // 检查定位权限
        if (checkPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 这里将在用户授予权限后执行
            if (!checkBluetoothEnabled())
                return;


            if (!checkLocationEnabled())
                return;

            connectRetryCount = 0;
            // 开始扫描蓝牙设备
            connectDevice();
        }
    }

    /**
     * Chooses between reading and connecting by reader state: state 2 goes straight to readCard,
     * state 0 submits connectRunnable unless a scan is already running, and any other state only
     * shows the loading text.
     */
    private void connectDevice() {
        if (cardReader == null) {
            handler.sendEmptyMessage(0);
            return;
        }

        Logger.log("retryConnectBadgeCounts:" + connectRetryCount);

        // Trace: the first call raises the counter to 1 and proceeds; a second call, such as the
        // retry from message 2, raises it to 2, resets it and reports message 0, so one failed
        // connect ends with the failure dialog.
        if (++connectRetryCount > 1) {
            connectRetryCount = 0;
            handler.sendEmptyMessage(0);
            return;
        }
        //检查连接状态，查看设备是否处于读卡状态。
        if (cardReader.getState() == 2) {
            showLoading("读卡中，请稍候");
            readCard();
        } else {
            showLoading("连接中，请稍候");
            if (!bleScanner.isScanning()) {
                if (cardReader.getState() == 0) {
                    executor.execute(connectRunnable);
                }
            }
        }
    }

    /**
     * Runs on the main thread from the handler and connectDevice; it is gated by the connected
     * flag that onConnectResult sets, and hands the card search to readRunnable.
     */
    public void readCard() {
        if (isFinishing() || isDestroyed() || cardReader == null || !connected) {
            handler.sendEmptyMessage(1);
            return;
        }

        // Trace: calls one to four submit readRunnable; the fifth makes the count 5, resets it to
        // 0 and sends message 4.
        readRetryCount++;

        if (readRetryCount > 4) {
            readRetryCount = 0;
            Logger.log("retryRead time out");
            handler.sendEmptyMessage(4);
            return;
        }
        executor.execute(readRunnable);
    }

    /**
     * Runs on the executor after activation, and only card type 2 is handled. It sends the
     * reader's opening request over a SecureChannel, then loops: each server reply tagged 3 or 4
     * is either the final record or a command forwarded to the card, whose answer goes back to the
     * server. Outcomes reach the UI as messages 5, 11, 12 or 13.
     */
    private void parseCard(int cardType) {
        if (cardType != 2) {
            Logger.log("not defind parse Card");
            handler.sendEmptyMessage(11);
        } else {
            Iso14443bCard iso14443bCard = (Iso14443bCard) cardReader.getCard();
            if (iso14443bCard == null) {
                Logger.log("iso14443bCard == null");
                handler.sendEmptyMessage(5);
                return;
            }
            Logger.log(new Object[]{"寻到ISO14443-B卡->UID:(身份证发送0036000008指令获取UID)"});
            Iso14443bReader iso14443bReader = new Iso14443bReader(cardReader);
            SecureChannel secureChannel = null;
            try {
                byte[] request = iso14443bReader.getRequest();
                //与服务器建立安全通道，转发读卡指令
                secureChannel = new SecureChannel();
                Logger.log("向服务器发送数据：" + HexUtil.toHexString(request));
                byte[] buffer = secureChannel.send(request);
                Logger.log("接收到服务器数据：" + HexUtil.toHexString(buffer));
                int n = 1;
                //报文处理
                while (true) {
                    // A null or one-byte reply cannot hold a tag and data, so it counts as a
                    // decode failure.
                    if (buffer == null || buffer.length < 2) {
                        handler.sendEmptyMessage(5);
                        break;
                    }
                    // Tags 3 and 4 are the only ones accepted; any other first byte ends the
                    // exchange with message 5.
                    if ((buffer[0] == 3) || (buffer[0] == 4)) {
                        //当命令最终处理成功时，服务器返回0x03和加密之后的身份证数据
                        if (buffer.length > 300) {
                            // Replies of 300 bytes or less are intermediate commands for the card;
                            // only longer ones hold the final record. Example: a 1300-byte reply
                            // tagged 4 yields 1297 bytes copied from index 3.
                            byte[] idData = null;
                            if (buffer[0] == 4) {
                                //无加密
                                idData = new byte[buffer.length - 3];
                                System.arraycopy(buffer, 3, idData, 0, idData.length);
                            } else {
                                // Tag 3 payloads are decrypted with the session key held by the
                                // reader object, skipping the same 3-byte header.
                                byte[] secureKeyData = iso14443bReader.getSessionKey();
                                Cipher cipher = null;
                                try {
                                    cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                                    SecretKeySpec secretKeySpec = new SecretKeySpec(secureKeyData, "AES");
                                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                                    idData = cipher.doFinal(buffer, 3, buffer.length - 3);
                                } catch (InvalidKeyException e) {
                                    e.printStackTrace();
                                } catch (BadPaddingException e) {
                                    e.printStackTrace();
                                } catch (IllegalBlockSizeException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (idData != null) {
                                // IdCardInfo parses the text fields from the record; the photo is
                                // fetched separately below and attached to idInfo.
                                idInfo = new IdCardInfo(idData, this);
                                Logger.log(new Object[]{"文字信息解码成功"});
                                request[0] = (byte) 0xA0;//发送头像解码请求
                                //头像请求前重建安全通道
                                secureChannel.close();
                                secureChannel = new SecureChannel();
                                // An empty reply, bytes BitmapFactory cannot decode, or an
                                // exception during decoding all close the channel and send message
                                // 13, which re-runs readCard.
                                buffer = secureChannel.requestPhoto(Frame.build(request.length, request));//获取开户图像
                                if (buffer != null && buffer.length != 0) {
                                    //解码头像
                                    try {
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                                        if (bitmap == null) {
                                            secureChannel.close();
                                            handler.sendEmptyMessage(13);
                                            return;
                                        }
                                        idInfo.photo = bitmap;
                                        Logger.log("解析成功：" + idInfo.toString());
                                        closeChannel(secureChannel);
                                        // Message 12 makes the handler start uploadIdInfo on the
                                        // main thread, which relies on idInfo and the photo set
                                        // just above.
                                        handler.sendEmptyMessage(12);
                                        return;

                                    } catch (Exception e) {
                                        secureChannel.close();
                                        handler.sendEmptyMessage(13);
                                        return;
                                    }
                                } else {
                                    secureChannel.close();
                                    handler.sendEmptyMessage(13);
                                    return;

                                }
                            } else {
                                handler.sendEmptyMessage(5);
                            }
                            break;
                        }

                        //将服务器数据转发给卡片，取得卡片响应
                        buffer = iso14443bReader.transceive(buffer);
                        //错误码
                        if (buffer.length == 2) {
                            // A two-byte card answer is read as a big-endian status word; for
                            // example bytes 0x01 0x02 log as 258, and the exchange ends with
                            // message 5.
                            Logger.log("解析出错：" + String.format("%d", ((buffer[0] & 0xff) << 8) | (buffer[1] & 0x0ff)));
                            handler.sendEmptyMessage(5);
                            break;
                        }
                        Logger.log("向服务器发送数据：" + HexUtil.toHexString(buffer));
                        //将卡片响应提交到服务器
                        buffer = secureChannel.send(buffer);
                        Logger.log("接收到服务器数据：" + HexUtil.toHexString(buffer));
                        // Progress is estimated against 30 rounds: the first pass makes n 2 and
                        // logs 6, since 200 / 30.0 = 6.67 is truncated.
                        Logger.log(String.format("正在解析%%%d", (int) ((++n) * 100 / 30.0)));
                    } else {
                        handler.sendEmptyMessage(5);
                        break;
                    }
                }
                // Reached only after a break on a failure path; the success and photo-failure
                // paths return earlier.
                closeChannel(secureChannel);
            } catch (DecodeException e) {
                e.printStackTrace();
                Logger.log("解析出错：" + e.getMessage());
                closeChannel(secureChannel);
                handler.sendEmptyMessage(5);
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                closeChannel(secureChannel);
                handler.sendEmptyMessage(5);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                closeChannel(secureChannel);
                handler.sendEmptyMessage(5);
            }
        }
    }


    /**
     * Closes quietly so cleanup on an error path cannot throw a second exception; a null channel,
     * as when the SecureChannel was never built, is skipped.
     */
    private void closeChannel(SecureChannel channel) {
        if (channel == null) return;
        try {
            channel.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //连接回调
    private ConnectionListener bleListener = new ConnectionListener() {

        @Override
        public void onConnectResult(boolean isOpenSuccess) {
            super.onConnectResult(isOpenSuccess);
            // connected is written here and in onDisconnected and gates readCard; on success the
            // calling thread sleeps delayMillis before message 3 schedules the first read 800 ms
            // later, while failure sends message 2, which calls connectDevice again.
            connected = isOpenSuccess;
            if (isOpenSuccess) {
                Logger.log("设备连接成功");
                SystemClock.sleep(delayMillis);//等待蓝牙设备返回
                handler.sendEmptyMessage(3);
            } else {
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        public void onDisconnected(boolean isClose) {
            super.onDisconnected(isClose);
            Logger.log("设备断开链接：" + isClose);
            connected = false;
            // Message 1 shows the disconnect dialog; readCard sends the same message when
            // connected is false.
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onCardActivated(boolean isGetActivateCardOk, final int cardType, final byte[] uid, final byte[] ats) {
            super.onCardActivated(isGetActivateCardOk, cardType, uid, ats);
            // A failed activation or card type 0 means no usable card, so message 10 ends the
            // attempt without a retry.
            if (!isGetActivateCardOk || cardType == 0) {
                handler.sendEmptyMessage(10);//没有找到符合的卡
                return;
            }
            Logger.log("Activity接收到激活卡片回调：UID->" + HexUtil.toHexString(uid) + " ATS->" + HexUtil.toHexString(ats));
            Logger.log("激活卡片");
            SystemClock.sleep(delayMillis);//等待蓝牙模块返回
            // parseCard performs the whole card and server exchange, so it is moved onto the
            // executor rather than run on the callback's thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    parseCard(cardType);
                }
            });
        }
    };

    //重复读卡
    private Runnable readRunnable = new Runnable() {
        @Override
        public void run() {
            // 寻卡
            byte sak;
            try {
                // A result byte of 0 means no card was found; that case and a BleException each
                // post another readCard after delayMillis, so repeated misses run into readCard's
                // limit of four attempts.
                sak = cardReader.findCard();
            } catch (BleException e) {
                e.printStackTrace();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readCard();
                    }
                }, delayMillis);
                return;
            } catch (Throwable e) {
                // Any other throwable still schedules a retry before being rethrown, so the read
                // sequence continues even though this task ends abnormally.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readCard();
                    }
                }, delayMillis);
                throw e;
            }

            if (sak == 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readCard();
                    }
                }, delayMillis);
            } else {
                // A nonzero result moves on to activation with type 2, the only type parseCard
                // handles; no retry is scheduled on this path.
                cardReader.activateCard((byte) 2);
            }

        }
    };
    /**
     * Scans for a reader and connects to the best one found; the synchronized block is on this
     * runnable, so overlapping submissions run one after another.
     */
    private Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // 蓝牙设备没有被连接，开始搜索蓝牙相关设备
                bleScanner.startScan(0);

                // foundDevice is cleared after the scan starts, under the same lock onDeviceFound
                // takes when it writes.
                deviceLock.lock();
                try {
                    foundDevice = null;
                } finally {
                    deviceLock.unlock();
                }

                // Waits up to 10000 one-millisecond sleeps, so at least about ten seconds, leaving
                // early once a device is found, the scan stops, or the reader leaves state 0.
                int waitCount = 0;
                bestRssi = -100;

                while (foundDevice == null && waitCount < 10000 && bleScanner.isScanning() && cardReader.getState() == 0) {
                    waitCount++;
                    SystemClock.sleep(1);
                }
                //超时之后，如果还没有找到适合的设备，继续进行重试
                if (bleScanner.isScanning() && cardReader.getState() == 0) {
                    // Connects only if still scanning and idle; this extra sleep lets stronger
                    // advertisements replace the first match before the choice is read under the
                    // lock.
                    SystemClock.sleep(delayMillis);
                    bleScanner.stopScan();

                    deviceLock.lock();
                    try {
                        if (foundDevice != null) {
                            bleScanner.stopScan();
                            Logger.log("正在连接设备");
                            cardReader.connect(foundDevice.getAddress());
                        } else {
                            handler.sendEmptyMessage(2);//连接失败了
                            Logger.log("未找到设备，重新搜索");
                        }
                    } finally {
                        deviceLock.unlock();
                    }
                } else {
                    // If the scan already ended or the reader changed state, nothing is connected
                    // and no message is sent.
                    bleScanner.stopScan();
                }
            }
        }
    };

    private BleScanCallback scanCallback = new BleScanCallback() {
        @Override
        public void onScanFinished() {
            super.onScanFinished();
        }

        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
            super.onDeviceFound(device, rssi, scanRecord);
            if (Build.VERSION.SDK_INT >= 21) {
                System.out.println("Activity搜到设备：" + device.getName() + " 信号强度：" + rssi + " scanRecord：" + HexUtil.toHexString(scanRecord) + "");
            }
            /**
             * 第一次筛选：指定型号的身份证读卡器设备*/
            if (scanRecord == null || !HexUtil.toHexString(scanRecord).contains("017f5450")) {
                // A device passes the first filter if its advertisement hex contains the fixed
                // marker or, failing that, its name contains the model string; otherwise it is
                // ignored.
                if (device.getName() == null || !device.getName().contains("HZ-1501")) {
                    return;
                }
            }

            // 忽略信号过弱的设备
            if (rssi < -55) {
                // Example: a reader at -60 is dropped here, while one at -50 goes on to the
                // strongest-signal check.
                return;
            }

            Logger.log("搜到设备：" + device.getName(), " 信号强度：" + rssi);

            /**
             * 第二次筛选：找到信号最强的身份证读卡器*/
            if (foundDevice != null) {
                // Example: a first match at -50 is taken and sets bestRssi to -50; a later -45
                // replaces it, while a later -52 does not.
                if (rssi > bestRssi) {
                    deviceLock.lock();
                    try {
                        foundDevice = device;
                    } finally {
                        deviceLock.unlock();
                    }
                    bestRssi = rssi;
                }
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
    };

    // override the onActivityResult method to handle the photo taken
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // if the request was to take a photo and it was successful
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            // get the photo as a bitmap
            if (data != null) {
                // The camera result carries the image as the "data" extra; a missing extras bundle
                // or bitmap is handled as a failure through message 13.
                Bitmap photo = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
                idBitmap = photo;

                if (photo == null) {
                    Logger.log(new Object[]{" bitmap null"});
                    handler.sendEmptyMessage(13);
                } else {
                    showLoading("请稍候");
                    // Decoding runs on a new plain thread, not the executor; idBitmap is the
                    // hand-off between this callback and decodeRunnable.
                    new Thread(decodeRunnable).start();

                }
            } else {
                //未获得图片
                handler.sendEmptyMessage(13);
            }
        }
    }

    Runnable decodeRunnable = new Runnable() {
        @Override
        public void run() {

            if (idBitmap == null) {
                handler.sendEmptyMessage(13);
                return;
            }

            // Rotation is corrected only on API 24 and above; earlier devices process the bitmap
            // as taken.
            if (Build.VERSION.SDK_INT >= 24) {
                int degree = BitmapUtils.getRotationDegree(idBitmap);
                if (degree != 0) {
                    idBitmap = BitmapUtils.rotate(degree, idBitmap);
                }

            }


            // Created on first use and kept for later decodes.
            if (imageProcessor == null) {
                imageProcessor = new ImageProcessor();
                imageProcessor.setDebug(false);
            }

            idBitmap = imageProcessor.process(idBitmap);

            // A failed process sends message 13; a successful one is resized and message 14 only
            // hides the loading view.
            if (!imageProcessor.isSuccess()) {
                handler.sendEmptyMessage(13);
                return;
            }

            idBitmap = BitmapUtils.resize(idBitmap);

            handler.sendEmptyMessage(14);
        }
    };


    /**
     * Runs on the main looper, so dialogs and loading views are changed only here; background code
     * sends it the codes below, and delayed retries are posted to it.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://连接失败且不再重试
                    hideLoading();
                    showMessageDialog("连接微警徽章失败，请检查蓝牙和微警徽章后再重试。", null, false);
                    break;
                case 1://设备断开链接
                    hideLoading();
                    showMessageDialog("蓝牙已断开连接", null, false);
                    break;
                case 2://连接失败，重新连接
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            connectDevice();
                        }
                    }, delayMillis);
                    break;
                case 3://连接成功，开始读卡
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLoading("读卡中，请稍候");
                            readCard();
                        }
                    }, 800);

                    break;
                case 4:
                    hideLoading();
                    showMessageDialog("寻卡超时", null, false);
                    break;
                case 5:
                    hideLoading();
                    showMessageDialog("云解码失败", null, false);
                    break;
                case 10://没有激活到卡片
                    hideLoading();
                    showMessageDialog("读取不到身份证，请重试。", null, false);
                    break;
                case 11://没有找到适合的卡片处理
                    hideLoading();
                    showMessageDialog("无法识别卡片", null, false);
                    break;
                case 12:
                    hideLoading();
                    uploadIdInfo();
                    break;
                case 13:
                    decodeFailCount++;
                    // Trace: failures one to three each call readCard again; the fourth makes the
                    // count 4, resets it and shows the final failure dialog.
                    if (decodeFailCount >= 4) {//图片识别失败重试3次
                        decodeFailCount = 0;
                        hideLoading();
                        showMessageDialog("云解码失败，请重试", null, false);
                        return;
                    }
                    // readCard restarts the card read, so each retry repeats the search,
                    // activation and server exchange.
                    readCard();
                    break;
                case 14:
                    hideLoading();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called from message 12 on the main thread after parseCard has filled idInfo and its photo.
     * Copies the card fields into an IdInfoEntity, with the photo encoded and Base64-wrapped
     * without line breaks, and sends it with the business token and device info.
     */
    private void uploadIdInfo() {

        IdInfoEntity entity = new IdInfoEntity();
        entity.setIdNum(idInfo.idNum);
        entity.setFullName(idInfo.name);
        entity.setSex(idInfo.sex);
        entity.setAddress(idInfo.address);
        entity.setBirthDate(idInfo.birthDate);
        entity.setDepartment(idInfo.department);
        entity.setNation(idInfo.nation);
        entity.setReadImg(Base64.encodeToString(ImageCodec.bitmapToBytes(idInfo.photo), Base64.NO_WRAP));
        entity.setIdEndDate(idInfo.endDate);
        entity.setIdStartDate(idInfo.startDate);

        UploadingIDInfoRequestBean bean = new UploadingIDInfoRequestBean();
        bean.setBusinessToken(authRequest.getBusinessToken());
        // Device info is read through the context held by WiiAuth rather than this activity.
        bean.setSdkVerifyInfo(new SdkVerifyInfoBean("android", ResultSender.getDeviceInfo(WiiAuth.getContext())));
        bean.setAuthData(entity);


        // Both callbacks report code 10000 with the locally built entity and finish, so the server
        // response only affects the log.
        NetClient.uploadIdInfo(this, bean, new ResponseCallback<IDInfoCheckResp>() {
            @Override
            public void onSuccess(IDInfoCheckResp response, String reqId, int httpCode) {
                hideLoading();
                Logger.log(new Object[]{new Gson().toJson(response)});
                ResultSender.sendResult(10000, null, entity);
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                hideLoading();
                ResultSender.sendResult(10000, null, entity);
                finish();
                Logger.log(new Object[]{e.getMessage()});
            }
        });
    }

    @Override
    protected void handleSavedState(Bundle bundle) {

    }

    @Override
    public void onPageChanged(BasePage currentPage) {

    }
}
