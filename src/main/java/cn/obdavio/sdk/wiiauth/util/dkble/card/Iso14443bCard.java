package cn.obdavio.sdk.wiiauth.util.dkble.card;

/**
 * An activated ISO14443-B card (a second-generation ID card): its UID and answer to select.
 */
public class Iso14443bCard {
    private final byte[] uid;
    private final byte[] ats;

    public Iso14443bCard(byte[] uid, byte[] ats) {
        this.uid = uid;
        this.ats = ats;
    }

    public byte[] getUid() {
        return uid;
    }

    public byte[] getAts() {
        return ats;
    }
}
