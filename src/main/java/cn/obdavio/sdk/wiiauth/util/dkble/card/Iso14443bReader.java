package cn.obdavio.sdk.wiiauth.util.dkble.card;

import java.util.Arrays;

import cn.obdavio.sdk.wiiauth.util.dkble.device.CardReader;
import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardParseException;
import cn.obdavio.sdk.wiiauth.util.dkble.exception.CardReadException;

/**
 * Talks to an activated ID card through the reader: its UID (command 0036000008) opens the cloud decode, the
 * decode server's APDUs are passed to the card, and the session key (kept by the reader after the card's mutual
 * authentication) decrypts the server's final answer.
 */
public class Iso14443bReader {
    private static final byte[] GET_UID = {0x00, 0x36, 0x00, 0x00, 0x08};
    private static final byte[] GET_SESSION_KEY = {(byte) 0x80, (byte) 0xCA, 0x00, 0x01, 0x10};

    private final CardReader reader;

    public Iso14443bReader(CardReader reader) {
        this.reader = reader;
    }

    /**
     * The card's 8-byte UID, without the status word.
     */
    public byte[] getUid() throws CardParseException {
        return data(transceive(GET_UID));
    }

    public byte[] readUid() throws CardParseException {
        return getUid();
    }

    public byte[] initialRequest() throws CardParseException {
        return getUid();
    }

    /**
     * The 16-byte AES session key; null when the reader has none.
     */
    public byte[] getSessionKey() {
        try {
            byte[] key = data(transceive(GET_SESSION_KEY));
            return key.length == 16 ? key : null;
        } catch (CardParseException e) {
            return null;
        }
    }

    public byte[] sessionKey() {
        return getSessionKey();
    }

    /**
     * The card's answer with its status word; a bare 2-byte answer is an error status.
     */
    public byte[] transceive(byte[] apdu) throws CardParseException {
        try {
            return reader.transceive(apdu);
        } catch (CardReadException e) {
            throw new CardParseException(e.getMessage(), e);
        }
    }

    private static byte[] data(byte[] answer) throws CardParseException {
        if (answer == null || answer.length < 2 || answer[answer.length - 2] != (byte) 0x90 || answer[answer.length - 1] != 0) {
            throw new CardParseException("card refused the command");
        }
        return Arrays.copyOf(answer, answer.length - 2);
    }
}
