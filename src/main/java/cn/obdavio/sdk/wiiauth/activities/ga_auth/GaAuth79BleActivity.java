/*
 * Reads an identity card through a Bluetooth badge reader, relays the card exchange to a server
 * over SecureChannel, then moves the user to an auth-code page and a liveness check. The reader
 * comes from BleNfcDeviceService, which initBluetooth binds. A tap on the read page calls
 * searchDevice, and searchRunnable scans for the strongest matching badge and connects to it. On
 * connect, bleListener posts message 3, which runs readCard and then readRunnable (firmware check
 * and card search); onCardSearched then runs parseCard on the executor. Background threads report
 * back only through handler message codes, which onHandleMessage turns into toasts or the next
 * step, ending at message 14 and the auth-code page.
 */
package cn.obdavio.sdk.wiiauth.activities.ga_auth;

import android.Manifest;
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
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.sdk.wiiauth.base.BasePage;
import cn.obdavio.sdk.wiiauth.base.BasePageActivity;
import cn.obdavio.sdk.wiiauth.callback.ResultCallback;
import cn.obdavio.sdk.wiiauth.net.bean.IdInfoBean;
import cn.obdavio.sdk.wiiauth.page.InputRzmPage;
import cn.obdavio.sdk.wiiauth.page.LvdtFailPage;
import cn.obdavio.sdk.wiiauth.page.LvdtSuccPage;
import cn.obdavio.sdk.wiiauth.page.ReadIdCardBlePage;
import cn.obdavio.sdk.wiiauth.senseid.LivenessImageHolder;
import cn.obdavio.sdk.wiiauth.util.BitmapUtils2;
import cn.obdavio.sdk.wiiauth.util.DeviceUtil2;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleController;
import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleScanListener;
import cn.obdavio.sdk.wiiauth.util.dkble.BleNfcDeviceService;
import cn.obdavio.sdk.wiiauth.util.dkble.SecureChannel;
import cn.obdavio.sdk.wiiauth.util.dkble.device.CardReader;
import cn.obdavio.sdk.wiiauth.util.dkble.device.BleStateListener;
import cn.obdavio.sdk.wiiauth.util.dkble.tool.ApduPacker;
import cn.obdavio.sdk.wiiauth.util.dkble.tool.HexUtil;
import cn.obdavio.sdk.wiiauth.util.dkble.tool.IdCardData;
import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardParseException;
import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardReadException;
import cn.obdavio.sdk.wiiauth.util.dkble.card.Iso14443bCard;
import cn.obdavio.sdk.wiiauth.util.dkble.card.Iso14443bReader;
import cn.obdavio.sdk.wiiauth.widget.TitleBar;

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

public class GaAuth79BleActivity extends GaAuthBaseActivity {

    /**
     * Guards writes to foundDevice between the scan callback and searchRunnable. foundDevice is
     * volatile so the polling loop in searchRunnable sees a device stored from the callback
     * thread.
     */
    private final Lock deviceLock = new ReentrantLock();
    /**
     * Taken from the bound service in onServiceConnected and null until then, which is why
     * searchDevice and readCard check it before use.
     */
    private CardReader bleReader;
    private BleController bleManager;
    private BluetoothManager bluetoothManager;
    private volatile BluetoothDevice foundDevice = null;
    /**
     * Runs searchRunnable, readRunnable and parseCard away from the main thread, because they
     * sleep, poll and do blocking card and network exchanges; release shuts it down.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Counts re-reads triggered by message 6. searchDevice resets it, and after two retries
     * message 6 shows the failure toast with code -11.
     */
    private int parseRetryCount = 0;
    private boolean deviceConnected = false;
    /**
     * Signal strength of the current foundDevice; searchRunnable resets it to -100 before each
     * scan.
     */
    private int bestRssi = -100;
    /**
     * Pause in milliseconds used after a connection is reported and before a finished scan is
     * stopped.
     */
    public final int retryDelay = 400;
    private BleNfcDeviceService nfcService;
    /**
     * Base64 without line wraps of the card data block and of the photo bytes; populateIdInfo
     * copies both into the IdInfoBean.
     */
    private String dnBase64;
    private String headBase64;
    private IdCardData idCardInfo;
    /**
     * Card-read attempts since the last successful card search. The third call to readCard resets
     * it and reports message 2.
     */
    private int readCount = 0;
    /**
     * Set once the photo decodes. parseCard then disconnects the reader itself, and this flag
     * keeps onDisconnected from showing the disconnect toast for that planned disconnect.
     */
    private boolean cardParsed = false;
    /**
     * Records a search requested before the service was bound, so onServiceConnected can run it
     * afterwards.
     */
    private boolean searchPending = false;
    private boolean serviceBound = false;

    /**
     * Keeps only advertisements whose name contains "UNISMES" or "HZ", and among them the
     * strongest. Example: "HZ-1" at -70 is stored because foundDevice is null, "HZ-2" at -80 is
     * ignored, and a later one at -60 replaces it.
     */
    private final BleScanListener scanCallback = new BleScanListener() {
        @Override
        public void onDeviceFound( BluetoothDevice device,  int rssi, byte[] scanRecord) {
            super.onDeviceFound(device, rssi, scanRecord);
            // Nameless advertisements are dropped first, because the contains checks below would
            // throw on a null name.
            if (device.getName() == null) {
                return;
            }


            if (device.getName().contains("UNISMES") || device.getName().contains("HZ")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (device.getName().contains("UNISMES") || device.getName().contains("HZ")) {
                        Logger.log("搜到设备：" + device.getName());
                    }

                }
            } else {
                return;
            }


            // The first match is always taken; a later match is taken only with a strictly higher
            // RSSI.
            if (foundDevice == null || rssi > bestRssi) {
                deviceLock.lock();
                try {
                    foundDevice = device;
                } finally {
                    deviceLock.unlock();
                }

                bestRssi = rssi;
            }

        }

        @Override
        public void onScanStopped() {
            super.onScanStopped();
        }
    };

    /**
     * Caches the service's reader and controller and registers both listeners before any search
     * can use them.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BleNfcDeviceService.BleServiceBinder binder = (BleNfcDeviceService.BleServiceBinder) service;
            nfcService = binder.getService();
            bleReader = nfcService.cardReader;
            bleManager = nfcService.bleController;
            nfcService.setStateListener(bleListener);
            nfcService.setScanListener(scanCallback);
            // Replays a search the user asked for while binding was still in progress.
            if (searchPending) {
                searchPending = false;
                searchDevice();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is cleared. initBluetooth and the Bluetooth-enable path
            // rebind only while it is null.
            nfcService = null;
        }
    };

    /**
     * Reader callbacks. Anything that touches the UI is forwarded as a handler message rather than
     * done here.
     */
    private final BleStateListener bleListener = new BleStateListener() {
        @Override
        public void onConnectionChanged(boolean connected) {
            super.onConnectionChanged(connected);
            deviceConnected = connected;
            if (connected) {
                Logger.log("设备连接成功");
                // Waits retryDelay (400 ms) after the link comes up before message 3 starts the
                // first card read.
                SystemClock.sleep(retryDelay);
                handler.sendEmptyMessage(3);
            }
        }

        @Override
        public void onDisconnected(boolean cardInReader) {
            super.onDisconnected(cardInReader);
            Logger.log("设备断开链接：" + cardInReader);
            // A disconnect before a completed parse is shown to the user as message 1.
            if (!cardParsed) {
                handler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onCardSearched(boolean searchSuccess, int cardType, byte[] uid, byte[] ats) {
            super.onCardSearched(searchSuccess, cardType, uid, ats);
            // Only a found card with a non-zero type is parsed. readCount resets so a later
            // failure sequence gets its full attempts. Parsing goes to the executor because it
            // blocks on card and server round trips; any other result becomes message 10.
            if (searchSuccess && cardType != 0) {
                readCount = 0;
                Logger.log("激活卡片");
                SystemClock.sleep(400);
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

        @Override
        public void onApduResponse(byte[] responseApdu) {
            super.onApduResponse(responseApdu);
        }

        @Override
        public void onBatteryLevel(byte battery) {
        }

        @Override
        public void onStateChanged(boolean connecting) {
            super.onStateChanged(connecting);
        }
    };

    /**
     * Maps message codes from background threads to UI actions. 0, 1, 2, 4, 5, 10, 11 and 15 end
     * in a toast. 3 starts a read, 6 retries a read, 12 shows loading, and 14 opens the auth-code
     * page.
     */
    @Override
    public void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        switch (msg.what) {
            case 2:
            case 10:
                dismissLoading();
                showToast("未读取到身份证，请重试");
                break;
            case 0:
                dismissLoading();
                deviceConnected = false;
                showToast("未搜索到徽章，请确保已开启蓝牙、位置权限。");
                break;
            case 1:
                dismissLoading();
                showToast("微警徽章连接已断开");
                break;
            case 3:
                deviceConnected = true;
                showLoading("读卡中，请稍候");
                readCard();
                break;
            case 4:
                dismissLoading();
                showToast("读卡失败，请稍后重试");
                break;
            case 6:
                // Example: at count 0 the read is retried and the count becomes 1, then 2. The
                // third message 6 shows the failure toast, so a search gets at most two extra
                // reads.
                if (parseRetryCount < 2) {
                    readCard();
                    Logger.debug(new Object[]{"重新解析：" + parseRetryCount});
                    parseRetryCount++;
                } else {
                    dismissLoading();
                    showToast(String.format(Locale.CHINA, "读取证件信息失败，请重试（%d）。", -11));
                }
                break;
            case 11:
                dismissLoading();
                showToast("徽章固件版本较低，不支持该功能，请升级徽章后再使用该功能");
                break;
            case 12:
                showLoading("读卡中，请稍候");
                break;
            case 15:
                dismissLoading();
                showToast("请使用本人身份证进行读证");
                break;
            case 5:
                dismissLoading();
                // arg1 carries the negative failure code that sendReadFailure put into the
                // message.
                showToast(String.format(Locale.CHINA, "读取证件信息失败，请重试（%d）。", msg.arg1));
                break;
            case 14:
                dismissLoading();
                showAuthCodePage();
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the three-step title bar with reading the card as the current step. In lite mode the
     * title bar is hidden entirely.
     */
    @Override
    public void initViews() {
        super.initViews();

        getTitleBar().setStepTitles("读身份证", "验认证码", "人像校验");
        getTitleBar().setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER, TitleBar.STATE_OTHER);

        if (WiiAuthConfig.isLiteMode()) {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the reader service early, when Bluetooth is already on, so it is usually connected by
     * the time the user taps read.
     */
    @Override
    protected void initData() {
        super.initData();
        initBluetooth();

        showReadIdCardPage();
    }

    /**
     * The button checks Bluetooth and starts a search. After the page transition, a dialog
     * offering the system settings appears if OTG is enabled.
     */
    private void showReadIdCardPage() {
        ReadIdCardBlePage page = new ReadIdCardBlePage(this);
        page.setBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Bluetooth is off, ensureBluetoothEnabled has already launched the system
                // enable request, and the search resumes from onActivityResult with code 10013.
                if (!ensureBluetoothEnabled()) {
                    return;
                }

                showLoading("搜索中，请稍候");
                searchDevice();
            }
        });

        switchPageWithCallback(page, false, new BasePageActivity.PageTransitionListener() {
            @Override
            public void onTransitionEnd() {
                if (DeviceUtil2.isOtgEnabled()) {
                    showConfirmDialog(getString(R.string.wa_otg_warning),
                            null, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                                }
                            }, null, true, true);
                }
            }
        });
    }

    /**
     * Stores the entered code in idInfoData and marks the third step current. Liveness starts only
     * if the camera and storage permissions are already granted.
     */
    private void showAuthCodePage() {
        InputRzmPage page = new InputRzmPage(this);

        page.init();
        page.setTips("请输入8位认证码");
        page.setNextListener(new ResultCallback<String>() {
            @Override
            public void onResult(String authCode) {
                idInfoData.setAuthCode(authCode);
                getTitleBar().setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT);

                if (ensurePermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    startLiveness();
                }
            }
        });
        page.setKeyboardController(getKeyboardHelper());
        getTitleBar().setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);

        switchPage(page, true);
    }

    /**
     * Request 60 carries the liveness result. Request 10013 is the Bluetooth-enable request from
     * ensureBluetoothEnabled; on approval the service is bound if needed, loading is shown through
     * message 12, and the search is retried after 200 ms. If binding has not finished by then,
     * searchDevice sets searchPending and onServiceConnected completes the search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 60) {
            handleSenseIdResult(resultCode);
        } else if (requestCode == 10013 && resultCode == Activity.RESULT_OK) {
            if (nfcService == null) {
                bindService(new Intent(this, BleNfcDeviceService.class), serviceConnection, Context.BIND_AUTO_CREATE);
                serviceBound = true;
            }

            handler.sendEmptyMessage(12);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchDevice();
                }
            }, 200);
        }
    }

    /**
     * Handles only card type 2 (ISO 14443-B); other types send message 10. The card's initial
     * request goes to the server, and each reply starting with 0x03 or 0x04 and of length 300 or
     * less is forwarded to the card, with the card's answer sent back. A reply longer than 300
     * bytes carries the card data after a 3-byte header. Any other reply ends the loop with
     * message 6.
     */
    private void parseCard(int cardType) {
        if (cardType == 2) {
            Iso14443bReader iso14443bReader;
            Iso14443bCard iso14443bCard = (Iso14443bCard) bleReader.getCard();
            // No card object from the reader is reported as failure code -1.
            if (iso14443bCard == null) {
                Logger.log("iso14443bCard == null");
                sendReadFailure(-1);
                return;
            }

            byte[] nfcReturnBytes;
            Logger.print(new Object[]{"寻到ISO14443-B卡->UID:(身份证发送0036000008指令获取UID)"});
            iso14443bReader = new Iso14443bReader(bleReader);

            SecureChannel secureChannel = null;
            try {
                nfcReturnBytes = iso14443bReader.initialRequest();
                secureChannel = new SecureChannel();
                Logger.log("向服务器发送数据：" + HexUtil.toHex(nfcReturnBytes));
                byte[] backBytes = secureChannel.send(nfcReturnBytes);
                Logger.log("接收到服务器数据：" + HexUtil.toHex(backBytes));
                // Counts server round trips for the progress log only.
                int sum = 1;

                //读取卡基本信息
                while (backBytes != null && backBytes.length >= 2 && ((backBytes[0] == 0x03 || backBytes[0] == 0x04))) {
                    // Example: a 1300-byte reply starting with 0x04 yields a 1297-byte block
                    // copied from offset 3 with no decryption.
                    if (backBytes.length > 300) {
                        byte[] aip;
                        if (backBytes[0] == 0x04) {
                            aip = new byte[backBytes.length - 3];
                            System.arraycopy(backBytes, 3, aip, 0, aip.length);
                            dnBase64 = Base64.encodeToString(aip, Base64.NO_WRAP);
                        } else {
                            // A reply starting with 0x03 is AES/ECB-decrypted with the reader's
                            // session key. Failures report -3, -4 or -5 and leave aip null, so the
                            // block below is skipped and the method returns.
                            byte[] key = iso14443bReader.sessionKey();
                            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

                            try {
                                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                                aip = cipher.doFinal(backBytes, 3, backBytes.length - 3);
                            } catch (InvalidKeyException e) {
                                e.printStackTrace();
                                aip = null;
                                sendReadFailure(-3);
                            } catch (BadPaddingException e) {
                                e.printStackTrace();
                                aip = null;
                                sendReadFailure(-4);
                            } catch (IllegalBlockSizeException e) {
                                e.printStackTrace();
                                aip = null;
                                sendReadFailure(-5);
                            }
                        }

                        if (aip != null) {
                            // The previous parse's photo is recycled before the data is replaced,
                            // to free its pixel memory.
                            if (idCardInfo != null) {
                                if (idCardInfo.photo != null && !idCardInfo.photo.isRecycled()) {
                                    idCardInfo.photo.recycle();
                                }
                                idCardInfo = null;
                            }

                            idCardInfo = new IdCardData(aip, this);
                            Logger.print(new Object[]{"文字信息解码成功"});

                            // The photo request reuses the card's initial-request bytes with a
                            // changed first byte, packed by ApduPacker and sent on a fresh
                            // channel. The text channel is closed and nulled first so the finally
                            // block does not close it again.
                            nfcReturnBytes[0] = (byte) 0xA0;
                            secureChannel.close();
                            secureChannel = null;
                            SecureChannel secureChannel1 = new SecureChannel();
                            backBytes = ApduPacker.pack(nfcReturnBytes.length, nfcReturnBytes);
                            byte[] aipH = secureChannel1.requestImage(backBytes);

                            if (aipH != null && aipH.length != 0) {
                                try {

                                    Bitmap headBitmap = BitmapFactory.decodeByteArray(aipH, 0, aipH.length);
                                    // A photo that BitmapFactory cannot decode becomes message 6,
                                    // which re-runs readCard up to twice.
                                    if (headBitmap == null) {
                                        secureChannel1.close();
                                        handler.sendEmptyMessage(6);
                                        Logger.print(new Object[]{"head fail"});
                                    } else {
                                        secureChannel1.close();

                                        idCardInfo.photo = headBitmap;
                                        Logger.log("解析成功：" + idCardInfo.toString());
                                        headBase64 = Base64.encodeToString(BitmapUtils2.toBytes(headBitmap), Base64.NO_WRAP);
                                        populateIdInfo();
                                        // Set before the disconnect so onDisconnected stays
                                        // silent; message 14 then opens the auth-code page.
                                        cardParsed = true;
                                        bleReader.connection.disconnect();
                                        handler.sendEmptyMessage(14);
                                    }
                                } catch (Exception e) {
                                    secureChannel1.close();
                                    sendReadFailure(-13);
                                }
                            } else {
                                secureChannel1.close();
                                sendReadFailure(-13);
                            }
                        }

                        // Once a large reply arrives the method returns here, whether or not the
                        // text and photo steps succeeded.
                        return;
                    }

                    byte[] nfcReturnBytes2 = iso14443bReader.transceive(backBytes);
                    Logger.print(new Object[]{"nfcReturnBytes  长度1     " + nfcReturnBytes2.length});
                    // A two-byte card answer is treated as an error status. Example: bytes 0x6A
                    // 0x82 give (0x6A << 8) | 0x82 = 27266, which is only logged before -10 is
                    // reported.
                    if (nfcReturnBytes2.length == 2) {
                        int code = ((nfcReturnBytes2[0] & 0xff) << 8) | (nfcReturnBytes2[1] & 0xff);
                        Logger.log("解析出错：" + String.format(Locale.CHINA, "%d", code));
                        sendReadFailure(-10);
                        return;
                    }

                    Logger.log("向服务器发送数据：" + HexUtil.toHex(nfcReturnBytes2));
                    backBytes = secureChannel.send(nfcReturnBytes2);

                    Logger.log("接收到服务器数据：" + HexUtil.toHex(backBytes));
                    // Example: on the first forwarded exchange, sum becomes 2, and 2 * 100 / 30 =
                    // 6.67 is logged as 6.
                    Logger.log(String.format(Locale.CHINA, "正在解析%%%d", (int) (((++sum) * 100) / 30.0)));
                }

                // Reached when the server reply is null, shorter than two bytes, or starts with
                // another byte; message 6 triggers a re-read.
                secureChannel.close();
                secureChannel = null;
                handler.sendEmptyMessage(6);
            } catch (CardParseException e) {
                e.printStackTrace();
                Logger.log("解析出错：" + e.getMessage());
                sendReadFailure(-7);
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                sendReadFailure(-8);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                sendReadFailure(-9);
            } finally {
                // Closes a channel that is still open after an exception; the channels nulled
                // earlier are skipped.
                if (secureChannel != null) {
                    secureChannel.close();
                }
            }
        } else {
            Logger.log("not defind parse Card");
            handler.sendEmptyMessage(10);
        }
    }

    /**
     * Copies the parsed card fields into a new IdInfoBean, trimming name, address and department,
     * and adds both Base64 strings. It needs idCardInfo set and is called only after the photo
     * decodes.
     */
    private void populateIdInfo() {
        IdInfoBean data = new IdInfoBean();
        data.setIdEndDate(idCardInfo.endDate);
        data.setIdStartDate(idCardInfo.startDate);
        data.setFullName(idCardInfo.name.trim());
        data.setAddress(idCardInfo.address.trim());
        data.setBirthDate(idCardInfo.birthDate);
        data.setIdNum(idCardInfo.idNum);
        data.setNation(idCardInfo.nation);
        data.setSex(idCardInfo.sex);
        data.setDepartment(idCardInfo.department.trim());

        data.setDnStr(dnBase64);
        data.setHeadStr(headBase64);

        idInfoData.setIdInfo(data);
    }

    /**
     * Puts the code in arg1 of message 5 so the toast can show it.
     */
    private void sendReadFailure(int errorCode) {
        Message message = handler.obtainMessage(5);
        message.arg1 = errorCode;
        handler.sendMessage(message);
    }

    /**
     * Returns early while the activity is finishing, and defers the search while the service is
     * unbound. If already connected it skips scanning and reads directly; if idle and not scanning
     * it scans on the executor. In any other reader state it does nothing.
     */
    public void searchDevice() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (bleReader == null || bleManager == null) {
            searchPending = true;
            return;
        }

        // Each new search starts with a fresh allowance of two parse retries.
        parseRetryCount = 0;
        Logger.print(new Object[]{"searchNearestBleDevice"});
        if (bleReader.getConnectionState() == CardReader.STATE_CONNECTED) {
            readCard();
        } else if (!bleManager.isScanning() && bleReader.getConnectionState() == CardReader.STATE_IDLE) {
            executor.execute(searchRunnable);
        }
    }

    /**
     * Synchronized on the runnable itself, so two executor threads cannot run overlapping scans.
     * It polls up to 10000 one-millisecond sleeps, about ten seconds or more, until a device is
     * found, scanning stops, or the reader leaves idle.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                bleManager.startScan(0L);

                deviceLock.lock();
                try {
                    foundDevice = null;
                } finally {
                    deviceLock.unlock();
                }

                // Reset together with foundDevice so the scan callback accepts the first match of
                // this scan.
                bestRssi = -100;
                int tick = 0;
                while (foundDevice == null && tick < 10000 && bleManager.isScanning()) {
                    if (bleReader.getConnectionState() != CardReader.STATE_IDLE) {
                        break;

                    }
                    ++tick;
                    SystemClock.sleep(1);
                }

                // If the reader already left idle or the scan ended elsewhere, the scan is only
                // stopped and no connect is attempted.
                if (bleManager.isScanning() && bleReader.getConnectionState() == CardReader.STATE_IDLE) {
                    // The extra retryDelay lets the scan callback swap in a stronger badge before
                    // the connect.
                    SystemClock.sleep(retryDelay);
                    bleManager.stopScan();

                    deviceLock.lock();
                    try {
                        if (foundDevice != null) {
                            bleManager.stopScan();
                            Logger.log("正在连接设备");
                            bleReader.connect(foundDevice.getAddress());
                        } else {
                            // No matching badge was seen within the scan window; message 0 shows
                            // the not-found toast.
                            handler.sendEmptyMessage(0);
                            Logger.log("未找到设备，重新搜索!!");
                        }
                    } finally {
                        deviceLock.unlock();
                    }
                } else {
                    bleManager.stopScan();
                }
            }
        }
    };

    /**
     * Asks the reader for its firmware version. An empty or failed answer retries readCard after
     * 400 ms, which counts toward the readCount limit. A version parsed as 52 or higher starts a
     * card search whose result arrives in onCardSearched; a lower one sends message 11. Example:
     * "51" gives 11, and "52" searches.
     */
    private final Runnable readRunnable = new Runnable() {
        @Override
        public void run() {
            String versionsinfo = null;
            try {
                versionsinfo = bleReader.getFirmwareVersion();
            } catch (CardReadException e) {
                e.printStackTrace();
            } finally {
                if (TextUtils.isEmpty(versionsinfo)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            readCard();
                        }
                    }, 400);
                } else {
                    // 固件版本不低于52才支持该功能
                    if (Integer.parseInt(versionsinfo) >= 52) {
                        Logger.print(new Object[]{"versions:" + versionsinfo});
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bleReader.startCardSearch((byte) 2);
                            }
                        }, 400);
                    } else {
                        handler.sendEmptyMessage(11);
                    }
                }
            }
        }
    };

    /**
     * Example: readCount goes 0 to 1 and 1 to 2, each starting a read; the next call reaches 3,
     * resets it, and sends message 2. So a cycle makes at most two reads without a successful card
     * search.
     */
    public void readCard() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (bleReader == null) {
            return;
        }

        ++readCount;
        Logger.log("寻卡readCount:" + readCount);
        if (readCount >= 3) {
            readCount = 0;
            handler.sendEmptyMessage(2);
            return;
        }

        handler.sendEmptyMessage(12);
        executor.execute(readRunnable);
    }

    /**
     * Fetches the system BluetoothManager once and binds the service only when the adapter is on.
     * Otherwise binding waits for the enable request handled in onActivityResult.
     */
    public void initBluetooth() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        }

        if (bluetoothManager == null) {
            Logger.print(new Object[]{"bluetoothManager == null"});
            return;
        }

        if (bluetoothManager.getAdapter().isEnabled()) {
            if (nfcService == null) {
                bindService(new Intent(this, BleNfcDeviceService.class), serviceConnection, Context.BIND_AUTO_CREATE);
                serviceBound = true;
            }
        }
    }

    /**
     * Returns false when there is no manager or when Bluetooth is off. In the second case it first
     * launches the system enable request with code 10013.
     */
    public boolean ensureBluetoothEnabled() {
        if (bluetoothManager == null) {
            return false;
        }

        if (!bluetoothManager.getAdapter().isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10013);
            return false;
        }

        return true;
    }

    /**
     * A non-OK result, or no image in LivenessImageHolder, leads to the failure page. Otherwise
     * the same bytes are passed as both the image and the face picture.
     */
    private void handleSenseIdResult(int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            onFaceFailed();
            return;
        }

        byte[] imageData = LivenessImageHolder.getImageData();
        if (imageData != null) {
            onFaceVerified(imageData, imageData);
        } else {
            onFaceFailed();
        }
    }

    /**
     * The failure page's button retries liveness once the camera and storage permissions are
     * granted.
     */
    @Override
    protected void onFaceFailed() {
        LvdtFailPage page = new LvdtFailPage(this);
        page.setBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensurePermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    startLiveness();
                }
            }
        });
        switchPage(page, false);
    }

    /**
     * Same retry behaviour as onFaceFailed, plus an error-code hint on the page, shown through
     * showPage instead of switchPage.
     */
    @Override
    protected void onLivenessFailed(int errorCode) {
        super.onLivenessFailed(errorCode);
        LvdtFailPage page = new LvdtFailPage(this);
        page.setBtnListener(this::onCaptureClick);

        page.setTvTitleHint(errorCode);
        showPage(page);
    }

    private void onCaptureClick(View v) {
        if (ensurePermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            startLiveness();
        }
    }

    /**
     * Shows the success page, then submits by the configured live type. "cloudWalk" goes to
     * submitLiveness with certToken; any other type goes to submitAuth with the card data and the
     * token from certTokenResp.
     */
    @Override
    public void onFaceVerified(byte[] imageData, byte[] facePic) {
        LvdtSuccPage page = new LvdtSuccPage(this);
        page.setAvatar(imageData);
        showPage(page);

        if ("cloudWalk".equals(WiiAuthConfig.getLiveType())) {
            submitLiveness(imageData, facePic, certToken);
        } else {
            submitAuth(idInfoData, imageData, certTokenResp.getCertToken());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageAttached(BasePage page) {

    }

    /**
     * Closes the reader device and connection, stops scanning, unbinds the service if it was
     * bound, and then stops the executor.
     */
    @Override
    public void release() {
        super.release();
        if (bleReader != null) {
            try {
                bleReader.closeDevice();
                bleReader.connection.close();
            } catch (CardReadException e) {
                e.printStackTrace();
            }
        }
        if (bleManager != null) {
            bleManager.stopScan();
        }

        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }

        try {
            executor.shutdown();
            // shutdown lets running tasks finish. If they have not finished within 300 ms, or the
            // wait is interrupted, shutdownNow interrupts them.
            if (!executor.awaitTermination(300, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
    }
}
