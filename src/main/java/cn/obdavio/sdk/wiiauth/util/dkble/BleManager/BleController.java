/*
 * Wraps a BluetoothLeScanner so that one scan runs at a time. startScan takes the scanner from the
 * enabled adapter, sets the scanning flag and may post a timeout on the main looper. The scan
 * callback forwards each result to the listener. stopScan runs on an explicit call, a timeout or a
 * scan failure; it cancels the timeout, stops the scanner and reports onScanStopped. Both methods
 * are synchronized, so the flag and the scanner change together.
 */
package cn.obdavio.sdk.wiiauth.util.dkble.BleManager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Scans for BLE devices and tells the scan listener of each one found. A scan runs until stopScan, or for the
 * given time when it is above 0. Without an enabled adapter no scan starts.
 */
@SuppressLint("MissingPermission")
public class BleController {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so isScanning sees the latest value from any thread without locking.
     */
    private volatile boolean scanning;
    private BleScanListener scanListener;
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // The listener is read once into a local, so a concurrent setScanListener(null) cannot
            // clear it between the check and the call.
            BleScanListener listener = scanListener;
            if (listener != null) {
                listener.onDeviceFound(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan still has scanning set, so stopScan resets it and tells the listener.
            stopScan();
        }
    };

    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the timeout that was posted.
     */
    private final Runnable timeout = this::stopScan;

    public BleController(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setScanListener(BleScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public synchronized void startScan(long timeoutMillis) {
        // A second start while a scan runs is ignored and keeps the first scan's timeout.
        if (scanning) {
            return;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        scanning = true;
        scanner.startScan(scanCallback);
        // A timeout of 0 or less posts nothing, so the scan runs until stopScan.
        if (timeoutMillis > 0) {
            handler.postDelayed(timeout, timeoutMillis);
        }
    }

    public synchronized void stopScan() {
        // The timeout is cancelled before the scanning check, so a pending one is cleared even
        // when no scan is running.
        handler.removeCallbacks(timeout);
        if (!scanning) {
            return;
        }
        scanning = false;
        try {
            scanner.stopScan(scanCallback);
        } catch (IllegalStateException ignored) {
            // the adapter went off meanwhile
        }
        BleScanListener listener = scanListener;
        if (listener != null) {
            listener.onScanStopped();
        }
    }

    public boolean isScanning() {
        return scanning;
    }
}
