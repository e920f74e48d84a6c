/*
 * Drives a Bluetooth card-reader flow inside an authentication activity. It binds
 * BleNfcDeviceService to get a CardReader and BleManager, scans for the strongest matching reader,
 * connects, checks firmware, then relays card exchanges through a SecureChannel until a data frame
 * arrives. Blocking work runs on a cached thread pool. Each outcome returns to the main thread as
 * a message code for uiHandler, which updates loading and error UI or moves on. A successful parse
 * fills the ID info on authRequest and opens the auth-code page, whose submission starts liveness,
 * and the liveness image then feeds identity verification.
 */
package cn.zaltalor.sdk.wiiauth.activities.ga_auth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import cn.zaltalor.sdk.wiiauth.R;
import cn.zaltalor.sdk.wiiauth.WiiAuthConfig;
import cn.zaltalor.sdk.wiiauth.base.BasePage;
import cn.zaltalor.sdk.wiiauth.base.BasePageActivity;
import cn.zaltalor.sdk.wiiauth.callback.ResultCallback;
import cn.zaltalor.sdk.wiiauth.net.bean.IdInfoBean;
import cn.zaltalor.sdk.wiiauth.page.InputRzmPage;
import cn.zaltalor.sdk.wiiauth.page.LvdtFailPage;
import cn.zaltalor.sdk.wiiauth.page.LvdtSuccPage;
import cn.zaltalor.sdk.wiiauth.page.ReadIdCardBlePage;
import cn.zaltalor.sdk.wiiauth.util.ImageCodec;
import cn.zaltalor.sdk.wiiauth.util.Logger;
import cn.zaltalor.sdk.wiiauth.util.OtgUtils;
import cn.zaltalor.sdk.wiiauth.util.dkble.BleManager.BleManager;
import cn.zaltalor.sdk.wiiauth.util.dkble.BleManager.BleScanCallback;
import cn.zaltalor.sdk.wiiauth.util.dkble.BleNfcDeviceService;
import cn.zaltalor.sdk.wiiauth.util.dkble.SecureChannel;
import cn.zaltalor.sdk.wiiauth.util.dkble.card.Iso14443bCard;
import cn.zaltalor.sdk.wiiauth.util.dkble.card.Iso14443bReader;
import cn.zaltalor.sdk.wiiauth.util.dkble.data.CardInfo;
import cn.zaltalor.sdk.wiiauth.util.dkble.data.Frame;
import cn.zaltalor.sdk.wiiauth.util.dkble.data.HexUtil;
import cn.zaltalor.sdk.wiiauth.util.dkble.device.CardReader;
import cn.zaltalor.sdk.wiiauth.util.dkble.device.ConnectionListener;
import cn.zaltalor.sdk.wiiauth.util.dkble.exception.CardNoResponseException;
import cn.zaltalor.sdk.wiiauth.util.dkble.exception.DeviceNoResponseException;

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

/**
 * 通过蓝牙读卡设备读取身份证并进行认证
 */

public class GaAuth79BleActivity extends GaAuthBaseActivity {

    /**
     * Set only in onServiceConnected; null until the bound service connects, which is why
     * searchDevice and readCard guard on cardReader and bleManager.
     */
    private BleNfcDeviceService nfcDeviceService;
    private CardReader cardReader;
    private BleManager bleManager;
    /**
     * Guards writes to foundDevice, which the scan callback and the search task on an executor
     * thread both touch.
     */
    private Lock deviceLock = new ReentrantLock();
    /**
     * Candidate reader chosen by scanCallback; cleared at the start of each search and connected
     * to after the scan window ends.
     */
    private BluetoothDevice foundDevice = null;
    private BluetoothManager bluetoothManager;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Counts re-reads triggered by message 0x06; reset to 0 by each searchDevice call, so a fresh
     * search gets the full two retries.
     */
    private int parseRetryCount = 0;
    private boolean deviceConnected = false;
    /**
     * Signal strength of foundDevice; reset to -100 per search so the first matching result always
     * wins, then only stronger ones replace it.
     */
    private int bestRssi = -100;
    /**
     * Shared pause used before connecting, after connection, after card activation and between
     * version-read retries.
     */
    public final int connectDelayMs = 400;
    /**
     * Card-search attempts since the last activation; the third attempt without an activation ends
     * reading with the no-card message.
     */
    private int readCount = 0;
    private CardInfo cardInfo;
    /**
     * Set only for type 4 server frames; for type 3 it keeps its earlier value, null on a first
     * read.
     */
    private String dnBase64;
    private String headImageBase64;
    /**
     * Once true, a later disconnect no longer shows the disconnected error, because the card data
     * is already held.
     */
    private boolean cardParsed = false;

    @Override
    public void initData() {
        // Base setup runs first so the step view exists before its titles and states are set.
        super.initData();
        getStepView().setStepTitles("读身份证", "验认证码", "人像校验");
        getStepView().setStepStates(10, 11, 11);
        // In lite mode the step indicator is hidden but still updated by later calls.
        if (WiiAuthConfig.isLiteMode()) {
            stepContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding the service here only happens when Bluetooth is already on; otherwise binding
        // waits for the enable request in onActivityResult.
        initBluetooth();
        showReadCardPage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnect first, then close the reader's secure channel; a device that does not answer
        // is only logged so teardown continues.
        if (cardReader != null) {
            try {
                cardReader.disconnect();
                cardReader.secureChannel.close();
            } catch (DeviceNoResponseException e) {
                e.printStackTrace();
            }
        }
        if (bleManager != null) {
            bleManager.stopScan();
        }
        // Unbinding only when the service connected avoids unbinding a connection that never
        // completed.
        if (nfcDeviceService != null) {
            unbindService(serviceConnection);
        }
        // Dropping queued messages keeps delayed retries and UI updates from running after the
        // activity is gone; shutdown lets running tasks finish but accepts no new ones.
        uiHandler.removeCallbacksAndMessages(null);
        executor.shutdown();
    }

    /**
     * 显示读卡页面
     */
    private void showReadCardPage() {
        ReadIdCardBlePage readPage = new ReadIdCardBlePage(this);
        // Tapping the button either searches or, if Bluetooth is off, launches the enable request
        // whose result resumes the search in onActivityResult.
        readPage.setBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkBluetoothEnabled()) {
                    return;
                }
                showLoading("搜索中，请稍候");
                searchDevice();
            }
        });
        showPageWithCallback(readPage, false, new BasePageActivity.OnPageShownListener() {
            @Override
            public void onPageShown() {
                // When OTG is supported, a warning dialog offers a shortcut to the system settings
                // screen.
                if (OtgUtils.isOtgSupported()) {
                    showDialog(getString(R.string.wa_otg_warning), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onPageChanged(BasePage page) {

    }

    /**
     * 显示输入认证码页面
     */
    private void showInputAuthCodePage() {
        InputRzmPage page = new InputRzmPage(this);
        page.init();
        page.setTips("请输入8位认证码");
        // On submit the code is stored on authRequest and the step view advances; liveness starts
        // only if checkPermissions returns true for camera and storage.
        page.setNextListener(new ResultCallback<String>() {
            @Override
            public void onResult(String t) {
                authRequest.setAuthCode(t);
                getStepView().setStepStates(11, 11, 10);
                if (checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    startLiveness();
                }
            }
        });
        page.bindData(getPageData());
        getStepView().setStepStates(11, 10, 11);
        showPage(page, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 60 carries the liveness result; 10013 matches the enable-Bluetooth request sent by
        // checkBluetoothEnabled.
        if (requestCode == 60) {
            handleNfcResult(resultCode);
        } else if (requestCode == 10013) {
            if (resultCode == RESULT_OK) {
                // After the user enables Bluetooth the service may not be bound yet, since
                // initBluetooth skipped binding while the adapter was off.
                if (nfcDeviceService == null) {
                    bindService(new Intent(this, BleNfcDeviceService.class), serviceConnection, BIND_AUTO_CREATE);
                }
                // Message 12 is 0x0C, which shows the reading-card loading text; the search then
                // starts 200 ms later on the main thread.
                uiHandler.sendEmptyMessage(12);
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchDevice();
                    }
                }, 200);
            }
        }
    }

    /**
     * 处理活体检测返回结果
     *
     * @param resultCode
     */
    private void handleNfcResult(int resultCode) {
        // Any non-OK result, or an OK result with no stored image, goes to the failure page, whose
        // button retries liveness.
        if (resultCode != RESULT_OK) {
            showLvdtFailPage();
            return;
        }
        // The captured face image is read from a static holder rather than from the result Intent.
        byte[] pic = cn.zaltalor.sdk.wiiauth.senseid.LivenessResult.getImage();
        if (pic != null) {
            onLivenessSuccess(pic, null);
        } else {
            showLvdtFailPage();
        }
    }

    /**
     * 显示活体检测失败页面
     */
    @Override
    protected void showLvdtFailPage() {
        LvdtFailPage failPage = new LvdtFailPage(this);
        failPage.setBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissions(new String[]{Manifest.permission.CAMERA})) {
                    startLiveness();
                }
            }
        });
        showPage(failPage, false);
    }

    @Override
    public void onLivenessSuccess(byte[] base, byte[] rushCertBytes) {
        LvdtSuccPage liveSuccPage = new LvdtSuccPage(this);
        liveSuccPage.setAvatar(base);
        replacePage(liveSuccPage);

        // The face image goes to one of two verification paths depending on the configured
        // liveness type; the success page is shown before verification starts.
        if ("cloudWalk".equals(WiiAuthConfig.getLiveType())) {
            verifyWithCloudWalk(base, rushCertBytes, cloudWalkConfig);
        } else {
            verifyIdentity(authRequest, base, tokenResult.getCertToken());
        }
    }

    private Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            // Locks on the Runnable itself, so two executions of this task cannot overlap.
            synchronized (this) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The loop below polls every 1 ms for up to 10000 iterations, so about 10 seconds,
                // and stops early once a device is found, the scan ends, or the reader leaves
                // state 0.
                bleManager.startScan(0);
                deviceLock.lock();
                try {
                    foundDevice = null;
                } finally {
                    deviceLock.unlock();
                }
                bestRssi = -100;
                int nCount = 0;
                while (foundDevice == null && nCount < 10000 && bleManager.isScanning() && cardReader.getState() == 0) {
                    nCount++;
                    SystemClock.sleep(1);
                }
                // A scan that stopped or a reader that changed state means another path took over,
                // so the task quits without reporting.
                if (!bleManager.isScanning() || cardReader.getState() != 0) {
                    bleManager.stopScan();
                    return;
                }
                // Scanning continues through this pause, so scanCallback can still swap in a
                // stronger reader before connecting; with no device after the wait, message 0x00
                // reports nothing found.
                SystemClock.sleep(connectDelayMs);
                bleManager.stopScan();
                deviceLock.lock();
                try {
                    if (foundDevice != null) {
                        bleManager.stopScan();
                        Logger.log("正在连接设备");
                        // Connection success arrives in deviceListener.onConnectStateChanged,
                        // which continues to reading the card.
                        cardReader.connect(foundDevice.getAddress());
                    } else {
                        uiHandler.sendEmptyMessage(0x00);
                        Logger.log("未找到设备，重新搜索!!");
                    }
                } finally {
                    deviceLock.unlock();
                }
            }
        }
    };

    public void searchDevice() {
        if (isFinishing() || isDestroyed() || cardReader == null || bleManager == null) {
            return;
        }
        parseRetryCount = 0;
        Logger.print(new Object[]{"searchNearestBleDevice"});

        // With the reader in state 2, a card read starts directly instead of a new scan.
        if (cardReader.getState() == 2) {
            readCard();
            return;
        }
        // A running scan or any reader state other than 0 means a search or connection is already
        // in progress, so repeat taps are ignored.
        if (bleManager.isScanning() || cardReader.getState() != 0) {
            return;
        }
        executor.execute(searchTask);
    }

    private Runnable readCardTask = new Runnable() {
        @Override
        public void run() {
            String versions = null;
            try {
                // The firmware version string decides the next step; an empty result, including
                // after a no-response exception, retries through readCard after 400 ms.
                versions = cardReader.readVersion();
            } catch (DeviceNoResponseException b) {
                b.printStackTrace();
            } finally {
                if (TextUtils.isEmpty(versions)) {
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            readCard();
                        }
                    }, connectDelayMs);
                } else if (Integer.parseInt(versions) >= 52) {
                    Logger.print(new Object[]{"versions:" + versions});
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cardReader.sendCommand((byte) 0x02);
                        }
                    }, connectDelayMs);
                } else {
                    uiHandler.sendEmptyMessage(0x0B);
                }
            }

        }
    };

    public void readCard() {
        if (isFinishing() || isDestroyed() || cardReader == null) {
            return;
        }
        readCount++;
        Logger.log("寻卡readCount:" + readCount);
        // Example: the first two calls proceed with readCount 1 and 2; the third reaches 3, resets
        // the count and sends 0x02, the no-card message.
        if (readCount >= 3) {
            readCount = 0;
            uiHandler.sendEmptyMessage(0x02);
            return;
        }
        // The loading text is posted before the version read starts on a worker thread.
        uiHandler.sendEmptyMessage(0x0C);
        executor.execute(readCardTask);
    }

    public void initBluetooth() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(this.BLUETOOTH_SERVICE);
        }
        if (bluetoothManager == null) {
            Logger.print(new Object[]{"bluetoothManager == null"});
            return;
        }
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        // The service is bound only with the adapter enabled and no service yet, so repeated calls
        // do not bind twice.
        if (mBluetoothAdapter.isEnabled()) {
            if (nfcDeviceService == null) {
                bindService(new Intent(this, BleNfcDeviceService.class), serviceConnection, BIND_AUTO_CREATE);
            }
        }
    }

    public boolean checkBluetoothEnabled() {
        if (bluetoothManager == null) {
            return false;
        }
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        // A disabled adapter launches the system enable dialog with request code 10013 and returns
        // false, leaving the search to onActivityResult.
        if (!mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10013);
            return false;
        }
        return true;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            nfcDeviceService = ((BleNfcDeviceService.NfcServiceBinder) service)
                    .getService();
            // The reader and scan manager belong to the service; the activity only keeps
            // references and registers its own listener and scan callback on them.
            cardReader = nfcDeviceService.cardReader;
            bleManager = nfcDeviceService.bleManager;
            nfcDeviceService.setConnectionListener(deviceListener);
            nfcDeviceService.setScanCallback(scanCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is cleared; cardReader and bleManager keep their last
            // values.
            nfcDeviceService = null;
        }

    };

    private ConnectionListener deviceListener = new ConnectionListener() {
        @Override
        public void onConnectStateChanged(boolean state) {
            super.onConnectStateChanged(state);
            deviceConnected = state;
            if (state) {
                Logger.log("设备连接成功");
                // Waits 400 ms on the callback thread, then message 0x03 marks the device
                // connected and starts reading on the main thread.
                SystemClock.sleep(connectDelayMs);
                uiHandler.sendEmptyMessage(0x03);
            }
        }

        @Override
        public void onDisconnected(boolean state) {
            super.onDisconnected(state);
            Logger.log("设备断开链接：" + state);

            // A disconnect after a successful parse is silent; before that it shows the
            // disconnected error.
            if (!cardParsed) {
                uiHandler.sendEmptyMessage(0x01);
            }

        }

        @Override
        public void onCardStateChanged(boolean state) {
            super.onCardStateChanged(state);
        }

        @Override
        public void onReceiveByte(byte result) {

        }

        @Override
        public void onCardActivated(boolean b, int cardType, byte[] carid, byte[] cpu) {
            super.onCardActivated(b, cardType, carid, cpu);
            // A failed activation or card type 0 reports no card through message 0x0A.
            if (!b || cardType == 0) {
                uiHandler.sendEmptyMessage(0x0A);
                return;
            }

            // Resetting readCount gives later re-reads a fresh budget of attempts.
            readCount = 0;
            Logger.log("激活卡片");
            SystemClock.sleep(connectDelayMs);
            // parseCard blocks on card and server exchanges, so it runs on the executor rather
            // than on the callback thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    parseCard(cardType);
                }
            });
        }

        @Override
        public void onReceiveRfData(byte[] uid) {
            super.onReceiveRfData(uid);
        }
    };

    private void parseCard(int cardType) {

        // Only card type 2 is handled, through the ISO14443-B reader; any other type reports no
        // card.
        if (cardType != 2) {
            Logger.log("not defind parse Card");
            uiHandler.sendEmptyMessage(0x0A);
            return;
        }

        Iso14443bCard iso14443bCard = (Iso14443bCard) cardReader.getIso14443bCard();
        if (iso14443bCard == null) {
            Logger.log("iso14443bCard == null");
            sendReadError(-1);
            return;
        }

        Logger.print(new Object[]{"寻到ISO14443-B卡->UID:(身份证发送0036000008指令获取UID)"});
        Iso14443bReader iso14443bReader = new Iso14443bReader(cardReader);
        SecureChannel channel = null;
        try {

            // The card's first request is sent through the secure channel, and each server reply
            // decides whether to keep relaying.
            byte[] request = iso14443bReader.buildRequest();
            channel = new SecureChannel();

            Logger.log("向服务器发送数据：" + HexUtil.toHex(request));
            byte[] serverReturn = channel.exchange(request);
            Logger.log("接收到服务器数据：" + HexUtil.toHex(serverReturn));

            byte[] nfcReply = null;//记录返回给NFC的数据
            int progress = 1;//记录进度
            // 长度超过 300 字节的响应携带证件数据，其余响应转发给身份证继续交互
            while (serverReturn != null && serverReturn.length >= 2 && (serverReturn[0] == 3 || serverReturn[0] == 4) && serverReturn.length <= 300) {
                nfcReply = iso14443bReader.processResponse(serverReturn);
                Logger.print(new Object[]{"nfcReturnBytes  长度1     " + nfcReply.length});
                if (nfcReply.length == 2) {
                    // A 2-byte card reply is treated as a status word; for example bytes 0x6A 0x82
                    // combine to 27266, which is logged before the read fails with code -10.
                    int errorCode = (nfcReply[0] & 0xFF) << 8 | (nfcReply[1] & 0xFF);
                    String nsStr = String.format("%d", errorCode);
                    Logger.log("解析出错：" + nsStr);
                    channel.close();
                    sendReadError(-10);
                    return;
                }
                Logger.log("向服务器发送数据：" + HexUtil.toHex(nfcReply));
                serverReturn = channel.exchange(nfcReply);
                Logger.log("接收到服务器数据：" + HexUtil.toHex(serverReturn));
                // Progress assumes about 30 rounds: the first pass gives ++progress = 2, and 2 *
                // 100 / 30.0 = 6.67, logged as 6 percent.
                Logger.log(String.format("正在解析%%%d", (int) (++progress * 100 / 30.0)));
            }
            // The loop also exits on a null, too short or wrong-type reply; those cases send
            // message 0x06, which re-reads the card up to two times.
            if (serverReturn == null || serverReturn.length < 2 || (serverReturn[0] != 3 && serverReturn[0] != 4)) {
                channel.close();
                uiHandler.sendEmptyMessage(0x06);
                return;
            }
            byte[] data = serverReturn;
            byte[] plainData = null;
            // Type 4 frames carry plain data after a 3-byte header; a 1300-byte frame gives 1297
            // bytes, which are also kept as Base64 for the request.
            if (serverReturn[0] == 4) {
                int bodyLength = data.length - 3;
                plainData = new byte[bodyLength];
                System.arraycopy(data, 3, plainData, 0, bodyLength);
                dnBase64 = Base64.encodeToString(plainData, Base64.NO_WRAP);
            } else {
                // Type 3 frames are decrypted after the same 3-byte header, with the key held by
                // the ISO14443-B reader. Each JCE failure maps to its own error code.
                byte[] auth = iso14443bReader.getKey();
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                SecretKeySpec secretKey = new SecretKeySpec(auth, "AES");
                try {
                    cipher.init(Cipher.DECRYPT_MODE, secretKey);
                    plainData = cipher.doFinal(data, 3, data.length - 3);
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                    channel.close();
                    sendReadError(-3);
                    return;
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                    channel.close();
                    sendReadError(-4);
                    return;
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                    channel.close();
                    sendReadError(-5);
                    return;
                }
            }

            if (plainData == null) {
                return;
            }
            // The previous card's photo bitmap is recycled before a re-read replaces cardInfo,
            // freeing its pixel memory.
            if (cardInfo != null) {
                if (cardInfo.photo != null && !cardInfo.photo.isRecycled()) {
                    cardInfo.photo.recycle();
                }
                cardInfo = null;
            }
            cardInfo = new CardInfo(plainData, this);
            Logger.print(new Object[]{"文字信息解码成功"});
            // The first byte of the original request is replaced with 0xa0 and the framed request
            // is sent on a fresh channel to fetch the photo bytes.
            request[0] = (byte) 0xa0;
            channel.close();
            channel = new SecureChannel();
            byte[] imageData = channel.fetchImage(Frame.wrap(request.length, request));
            // Empty photo data fails with code -13, while bytes that BitmapFactory cannot decode
            // go to message 0x06 for a retry.
            if (imageData == null || imageData.length == 0) {
                channel.close();
                sendReadError(-13);
                return;
            }
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                if (bitmap == null) {
                    channel.close();
                    uiHandler.sendEmptyMessage(0x06);
                    Logger.print(new Object[]{"head fail"});
                    return;
                } else {
                    channel.close();

                    cardInfo.photo = bitmap;
                    Logger.log("解析成功：" + cardInfo.toString());
                    // The decoded photo is re-encoded with ImageCodec and kept as Base64, so the
                    // request holds the re-encoded image, not the raw bytes.
                    headImageBase64 = Base64.encodeToString(ImageCodec.encode(bitmap), Base64.NO_WRAP);
                    fillIdInfo();
                    // cardParsed is set before the reader's channel reset, so a disconnect from
                    // here on shows no error.
                    cardParsed = true;
                    cardReader.secureChannel.reset();
                    uiHandler.sendEmptyMessage(0x0E);
                }
            } catch (Exception e) {
                channel.close();
                sendReadError(-13);
                return;
            }
        } catch (CardNoResponseException e) {
            e.printStackTrace();
            Logger.log("解析出错：" + e.getMessage());
            if (channel != null) {
                channel.close();
            }
            sendReadError(-7);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            if (channel != null) {
                channel.close();
            }
            sendReadError(-8);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            if (channel != null) {
                channel.close();
            }
            sendReadError(-9);
        }

    }

    /**
     * Must run after cardInfo is built; name, address and issuing department are trimmed, other
     * fields are copied as they are.
     */
    private void fillIdInfo() {
        IdInfoBean info = new IdInfoBean();
        info.setIdEndDate(cardInfo.endDate);
        info.setIdStartDate(cardInfo.startDate);
        info.setFullName(cardInfo.name.trim());
        info.setAddress(cardInfo.address.trim());
        info.setBirthDate(cardInfo.birthDate);
        info.setIdNum(cardInfo.idNumber);
        info.setNation(cardInfo.nation);
        info.setSex(cardInfo.sex);
        info.setDepartment(cardInfo.department.trim());
        info.setDnStr(dnBase64);
        info.setHeadStr(headImageBase64);
        authRequest.setIdInfo(info);
    }

    /**
     * Error codes reach the UI through arg1 of message 0x05 and are shown in parentheses in the
     * error text.
     */
    private void sendReadError(int errCode) {
        Message msg = uiHandler.obtainMessage(0x05);
        msg.arg1 = errCode;
        uiHandler.sendMessage(msg);
    }

    /**
     * Bound to the main looper, so worker-thread results posted here update views on the UI
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x00:
                    hideLoading();
                    deviceConnected = false;
                    showError("未搜索到徽章，请确保已开启蓝牙、位置权限。");
                    break;
                case 0x01:
                    hideLoading();
                    showError("微警徽章连接已断开");
                    break;
                case 0x03:
                    deviceConnected = true;
                    showLoading("读卡中，请稍候");
                    readCard();
                    break;
                case 0x04:
                    hideLoading();
                    showError("读卡失败，请稍后重试");
                    break;
                case 0x05://解析错误
                    hideLoading();
                    int errorCode = msg.arg1;
                    showError(String.format("读取证件信息失败，请重试（%d）。", errorCode));
                    break;
                case 0x06: //解析时读取头像失败，重试
                    // With parseRetryCount at 0 and 1 the card is re-read; the third 0x06 shows
                    // the failure with code -11.
                    if (parseRetryCount < 2) {
                        readCard();
                        Logger.debug(new Object[]{"重新解析：" + parseRetryCount});
                        parseRetryCount++;
                    } else {
                        hideLoading();
                        int erCode = -11;
                        showError(String.format("读取证件信息失败，请重试（%d）。", erCode));
                    }
                    break;
                case 0x02:
                // 0x02 from readCard after three attempts and 0x0A from activation or parsing
                // share the no-card message.
                case 0x0A: //无卡，提示无卡，请重试
                    hideLoading();
                    showError("未读取到身份证，请重试");
                    break;
                case 0x0B:
                    hideLoading();
                    showError("徽章固件版本较低，不支持该功能，请升级徽章后再使用该功能");
                    break;
                case 0x0C:
                    showLoading("读卡中，请稍候");
                    break;
                case 0x0E://解析成功
                    hideLoading();
                    showInputAuthCodePage();
                    break;
                case 0x0F://解析失败-请用本人身份证进行读证
                    hideLoading();
                    showError("请使用本人身份证进行读证");
                    break;
                default:
                    break;
            }
        }
    };


    private BleScanCallback scanCallback = new BleScanCallback() {
        @Override
        public void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
            super.onScanResult(device, rssi, scanRecord);
            // Devices with no name, or whose name contains neither of the two accepted substrings,
            // are ignored.
            if (device.getName() == null) {
                return;
            }
            if (!device.getName().contains("UNISMES") && !device.getName().contains("HZ")) {
                return;
            }
            // The found device is logged only on API 21 and above; the filter above already
            // ensures the name matches.
            if (Build.VERSION.SDK_INT >= 21) {
                if (device.getName().contains("UNISMES") || device.getName().contains("HZ")) {
                    Logger.log("搜到设备：" + device.getName());
                }
            }
            // The first match is always taken; later ones replace it only with strictly higher
            // RSSI, so with -70 held, -80 is ignored and -60 replaces it.
            if (foundDevice != null) {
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

        @Override
        public void onScanFinished() {
            super.onScanFinished();
        }
    };

}
