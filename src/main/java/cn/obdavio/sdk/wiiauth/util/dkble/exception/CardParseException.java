package cn.obdavio.sdk.wiiauth.util.dkble.exception;

/**
 * The card's answer could not be had or read.
 */
public class CardParseException extends Exception {
    public CardParseException(String message) {
        super(message);
    }

    public CardParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
