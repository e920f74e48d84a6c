package cn.obdavio.sdk.wiiauth.util.dkble;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleController;
import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleManager;
import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleScanListener;
import cn.obdavio.sdk.wiiauth.util.dkble.device.BleStateListener;
import cn.obdavio.sdk.wiiauth.util.dkble.device.CardReader;

/**
 * Holds the badge reader for the screens bound to it: the scanner (bleController) and the reader on its BLE
 * link (cardReader). The binder goes by both names the screens use.
 */
public class BleNfcDeviceService extends Service {
    public BleController bleController;
    public CardReader cardReader;

    public class BleServiceBinder extends Binder {
        public BleNfcDeviceService getService() {
            return BleNfcDeviceService.this;
        }
    }

    public class LocalBinder extends BleServiceBinder {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bleController = new BleController(this);
        cardReader = new CardReader(new BleManager(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public void setStateListener(BleStateListener listener) {
        cardReader.setStateListener(listener);
    }

    public void setScanListener(BleScanListener listener) {
        bleController.setScanListener(listener);
    }

    /**
     * Drops the link to the reader so the next read connects afresh; the listeners stay.
     */
    public void reset() {
        bleController.stopScan();
        cardReader.reset();
    }

    @Override
    public void onDestroy() {
        bleController.stopScan();
        cardReader.connection.close();
        super.onDestroy();
    }
}
