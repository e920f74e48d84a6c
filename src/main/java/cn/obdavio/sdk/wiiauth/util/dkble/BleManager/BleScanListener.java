package cn.obdavio.sdk.wiiauth.util.dkble.BleManager;

import android.bluetooth.BluetoothDevice;

/**
 * Hears a BLE scan. Both names of each event reach a listener: onDeviceFound hands on to onScanResult and
 * onScanStopped to onScanFinished, so a listener overrides whichever it uses.
 */
public abstract class BleScanListener {

    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        onScanResult(device, rssi, scanRecord);
    }

    public void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    public void onScanStopped() {
        onScanFinished();
    }

    public void onScanFinished() {
    }
}
