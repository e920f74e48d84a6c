package cn.obdavio.sdk.wiiauth.util.dkble.device;

/**
 * Hears the badge reader. Each event goes by the several names the screens use: onConnectResult hands on to
 * onConnect and that to onConnectionChanged, onDisconnected to onDisconnect, onCardActivated to onCardSearched,
 * so a listener overrides whichever it uses.
 */
public abstract class BleStateListener {

    public void onConnectResult(boolean isSuccess) {
        onConnect(isSuccess);
    }

    public void onConnect(boolean isSuccess) {
        onConnectionChanged(isSuccess);
    }

    public void onConnectionChanged(boolean connected) {
    }

    public void onDisconnected(boolean isDisconnect) {
        onDisconnect(isDisconnect);
    }

    public void onDisconnect(boolean isDisconnect) {
    }

    public void onCardActivated(boolean isSuccess, int cardType, byte[] uid, byte[] ats) {
        onCardSearched(isSuccess, cardType, uid, ats);
    }

    public void onCardSearched(boolean isSuccess, int cardType, byte[] uid, byte[] ats) {
    }

    public void onApduResponse(byte[] responseApdu) {
    }

    public void onBatteryLevel(byte battery) {
    }

    public void onStateChanged(boolean connecting) {
    }
}
