// Stand-in for RxCache (io.rx_cache2, not served): the key of one cached entry of a provider.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }
}
