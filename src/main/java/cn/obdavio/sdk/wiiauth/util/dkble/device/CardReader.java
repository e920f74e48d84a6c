package cn.obdavio.sdk.wiiauth.util.dkble.device;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.obdavio.sdk.wiiauth.util.dkble.BleManager.BleManager;
import cn.obdavio.sdk.wiiauth.util.dkble.card.Iso14443bCard;
import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardReadException;

/**
 * Commands to the badge reader over its BLE link. A command frame is [command, length, data...]; the reader
 * answers [command, status, data...] with status 0 for success. State: 0 idle, 1 connecting, 2 connected.
 * bleManager and connection both name the link.
 */
public class CardReader {
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private static final byte CMD_FIND_CARD = 0x01;
    private static final byte CMD_ACTIVATE = 0x02;
    private static final byte CMD_APDU = 0x03;
    private static final byte CMD_VERSION = 0x04;
    private static final byte CMD_POWER_OFF = 0x05;
    private static final long TIMEOUT = 2000L;

    public final BleManager bleManager;
    public final BleManager connection;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile int state = STATE_IDLE;
    private volatile BleStateListener listener;
    private volatile Object card;

    public CardReader(BleManager bleManager) {
        this.bleManager = bleManager;
        this.connection = bleManager;
        bleManager.setConnectionListener(new BleManager.ConnectionListener() {
            @Override
            public void onConnected(boolean success) {
                state = success ? STATE_CONNECTED : STATE_IDLE;
                BleStateListener l = listener;
                if (l != null) {
                    l.onConnectResult(success);
                }
            }

            @Override
            public void onDisconnected() {
                state = STATE_IDLE;
                card = null;
                BleStateListener l = listener;
                if (l != null) {
                    l.onDisconnected(true);
                }
            }
        });
    }

    public void setStateListener(BleStateListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    public int getConnectionState() {
        return getState();
    }

    public void connect(String address) {
        state = STATE_CONNECTING;
        BleStateListener l = listener;
        if (l != null) {
            l.onStateChanged(true);
        }
        if (!bleManager.connect(address)) {
            state = STATE_IDLE;
            if (l != null) {
                l.onConnectResult(false);
            }
        }
    }

    private byte[] command(byte command, byte[] data) throws CardReadException {
        byte[] frame = new byte[data.length + 2];
        frame[0] = command;
        frame[1] = (byte) data.length;
        System.arraycopy(data, 0, frame, 2, data.length);
        byte[] answer = bleManager.request(frame, TIMEOUT);
        if (answer.length < 2 || answer[0] != command) {
            throw new CardReadException("unexpected answer");
        }
        if (answer[1] != 0) {
            throw new CardReadException("reader error " + answer[1]);
        }
        return Arrays.copyOfRange(answer, 2, answer.length);
    }

    /**
     * The type of the card on the reader (2 = ISO14443-B), 0 when there is none.
     */
    public byte findCard() throws CardReadException {
        byte[] answer = command(CMD_FIND_CARD, new byte[0]);
        return answer.length == 0 ? 0 : answer[0];
    }

    /**
     * Powers up a card of the given type in the background; the listener's onCardActivated tells the outcome with
     * the card's UID and ATS.
     */
    public void activateCard(final byte cardType) {
        worker.execute(() -> {
            BleStateListener l = listener;
            try {
                byte[] answer = command(CMD_ACTIVATE, new byte[]{cardType});
                int uidLength = answer.length == 0 ? 0 : answer[0] & 0xFF;
                byte[] uid = Arrays.copyOfRange(answer, 1, Math.min(answer.length, 1 + uidLength));
                byte[] ats = Arrays.copyOfRange(answer, Math.min(answer.length, 1 + uidLength), answer.length);
                card = cardType == 2 ? new Iso14443bCard(uid, ats) : null;
                if (l != null) {
                    l.onCardActivated(true, cardType, uid, ats);
                }
            } catch (CardReadException e) {
                card = null;
                if (l != null) {
                    l.onCardActivated(false, 0, null, null);
                }
            }
        });
    }

    public void startCardSearch(byte cardType) {
        activateCard(cardType);
    }

    /**
     * The card activated last, null when none is.
     */
    public Object getCard() {
        return card;
    }

    /**
     * Sends an APDU to the activated card and returns its answer (data and status word).
     */
    public byte[] transceive(byte[] apdu) throws CardReadException {
        byte[] answer = command(CMD_APDU, apdu);
        BleStateListener l = listener;
        if (l != null) {
            l.onApduResponse(answer);
        }
        return answer;
    }

    /**
     * The reader's firmware version as a decimal number text, e.g. "52".
     */
    public String getFirmwareVersion() throws CardReadException {
        return new String(command(CMD_VERSION, new byte[0]), StandardCharsets.US_ASCII).trim();
    }

    /**
     * Closes the link without telling the listener; the reader is idle afterwards.
     */
    public void reset() {
        bleManager.close();
        state = STATE_IDLE;
        card = null;
    }

    public void closeDevice() throws CardReadException {
        command(CMD_POWER_OFF, new byte[0]);
        card = null;
    }
}
