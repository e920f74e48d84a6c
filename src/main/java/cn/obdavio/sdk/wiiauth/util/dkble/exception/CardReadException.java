package cn.obdavio.sdk.wiiauth.util.dkble.exception;

/**
 * The badge reader did not answer a command, or answered with an error.
 */
public class CardReadException extends Exception {
    public CardReadException(String message) {
        super(message);
    }
}
