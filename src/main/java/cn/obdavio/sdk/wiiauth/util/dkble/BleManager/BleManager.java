/*
 * Keeps one GATT connection to a device with the fff0 service and uses it as a request/response
 * channel. connect opens the link. The callback discovers services and enables notifications on
 * fff1. Only after that does it set writeCharacteristic, which marks the link usable and fires
 * onConnected(true). request writes a frame to fff2 and blocks on the queue that notifications
 * fill. close releases the GATT object.
 */
package cn.obdavio.sdk.wiiauth.util.dkble.BleManager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardReadException;

/**
 * The GATT link to the badge reader: frames go out on the write characteristic, answers come back as
 * notifications and wait in a queue for request(). ConnectionListener hears the link come up or go down;
 * DisconnectCallback hears each loss of the link.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    /**
     * These are the Bluetooth base UUID carrying 16-bit ids fff0, fff1 and fff2. 2902 is the
     * Client Characteristic Configuration descriptor, written to switch notifications on.
     */
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface DisconnectCallback {
        void onDisconnect();
    }

    public interface ConnectionListener {
        void onConnected(boolean success);

        void onDisconnected();
    }

    private final Context context;
    /**
     * Filled by onCharacteristicChanged on the GATT callback thread and drained by request. It is
     * unbounded, so offer never fails.
     */
    private final LinkedBlockingQueue<byte[]> answers = new LinkedBlockingQueue<>();
    private BluetoothGatt gatt;
    /**
     * Non-null only once notifications are set up. isConnected and request use it as the connected
     * flag.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private DisconnectCallback disconnectCallback;
    private ConnectionListener connectionListener;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Only a successful connect starts service discovery. The link counts as up later, in
            // onServicesDiscovered or onDescriptorWrite.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A null writeCharacteristic here means setup never finished, so the listener
                // hears onConnected(false) instead of onDisconnected. DisconnectCallback is told
                // of every loss either way.
                boolean wasUp = writeCharacteristic != null;
                writeCharacteristic = null;
                if (connectionListener != null) {
                    if (wasUp) {
                        connectionListener.onDisconnected();
                    } else {
                        connectionListener.onConnected(false);
                    }
                }
                if (disconnectCallback != null) {
                    disconnectCallback.onDisconnect();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE);
            // A failed discovery, a missing service or a missing characteristic drops the link.
            // The disconnect that follows reports onConnected(false).
            if (status != BluetoothGatt.GATT_SUCCESS || service == null
                    || service.getCharacteristic(WRITE) == null || service.getCharacteristic(NOTIFY) == null) {
                g.disconnect();
                return;
            }
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY);
            // setCharacteristicNotification only enables delivery on the phone. The device starts
            // notifying once 2902 holds ENABLE_NOTIFICATION_VALUE.
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG);
            if (config != null) {
                config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // If the descriptor write is queued, setup finishes in onDescriptorWrite. With no
                // descriptor, or a refused write, the link is declared up right away.
                if (g.writeDescriptor(config)) {
                    return;
                }
            }
            writeCharacteristic = service.getCharacteristic(WRITE);
            if (connectionListener != null) {
                connectionListener.onConnected(true);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            BluetoothGattService service = g.getService(SERVICE);
            // Only a completed write to 2902 on a device that still has the service finishes
            // setup.
            if (!CLIENT_CONFIG.equals(descriptor.getUuid()) || service == null) {
                return;
            }
            writeCharacteristic = service.getCharacteristic(WRITE);
            if (connectionListener != null) {
                connectionListener.onConnected(true);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (NOTIFY.equals(characteristic.getUuid())) {
                // Notifications from other characteristics are ignored. Each value is queued
                // whole, as one answer.
                answers.offer(characteristic.getValue());
            }
        }
    };

    public BleManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public void setDisconnectCallback(DisconnectCallback disconnectCallback) {
        this.disconnectCallback = disconnectCallback;
    }

    public boolean connect(String address) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // getRemoteDevice throws IllegalArgumentException on a malformed address before anything
        // is closed. Otherwise any earlier GATT is closed before connecting, and autoConnect false
        // asks for a direct connection.
        close();
        gatt = device.connectGatt(context, false, gattCallback);
        // True only means the attempt started; the outcome arrives through ConnectionListener.
        return gatt != null;
    }

    public boolean isConnected() {
        return writeCharacteristic != null;
    }

    /**
     * Sends one frame and waits up to timeoutMillis for the reader's answer.
     */
    public synchronized byte[] request(byte[] frame, long timeoutMillis) throws CardReadException {
        // Synchronized, so only one frame is in flight. Clearing the queue before writing drops
        // stale answers, e.g. one that arrived after an earlier timeout.
        if (gatt == null || writeCharacteristic == null) {
            throw new CardReadException("reader not connected");
        }
        answers.clear();
        writeCharacteristic.setValue(frame);
        // A false return means the stack did not accept the write.
        if (!gatt.writeCharacteristic(writeCharacteristic)) {
            throw new CardReadException("write failed");
        }
        try {
            // Only the first notification is returned. Any later pieces stay in the queue until
            // the next request clears it.
            byte[] answer = answers.poll(timeoutMillis, TimeUnit.MILLISECONDS);
            if (answer == null) {
                throw new CardReadException("reader did not answer");
            }
            return answer;
        } catch (InterruptedException e) {
            // The interrupt flag is restored before the interruption is reported as a
            // CardReadException.
            Thread.currentThread().interrupt();
            throw new CardReadException("interrupted");
        }
    }

    public void disconnect() {
        if (gatt != null) {
            // The GATT object is kept. The callback then reports the loss, and close is still
            // needed to release it.
            gatt.disconnect();
        }
    }

    public void close() {
        if (gatt != null) {
            // Closing also unregisters the callback, so no disconnect is reported for this
            // teardown; writeCharacteristic is therefore reset here directly.
            gatt.close();
            gatt = null;
        }
        writeCharacteristic = null;
    }
}
