package cn.obdavio.sdk.wiiauth.callback;

/**
 * Hands one value back to whoever asked for it.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
