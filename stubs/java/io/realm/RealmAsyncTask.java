// Stand-in for Realm's RealmAsyncTask (io.realm): a pending asynchronous transaction that can be cancelled.
package io.realm;

import java.util.concurrent.Future;

public class RealmAsyncTask {
    private final Future<?> future;
    private volatile boolean cancelled;

    RealmAsyncTask(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        cancelled = true;
        future.cancel(false);
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
