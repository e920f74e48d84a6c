// Stand-in for RxCache's Reply (io.rx_cache2): the data with where it came from (memory, disk or the cloud).
package io.rx_cache2;

public class Reply<T> {
    public enum Source {MEMORY, PERSISTENCE, CLOUD}

    private final T data;
    private final Source source;

    public Reply(T data, Source source) {
        this.data = data;
        this.source = source;
    }
}
