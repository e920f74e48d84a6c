// Stand-in for RxCache's EvictProvider (io.rx_cache2): true drops the cached data before the call.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }
}
