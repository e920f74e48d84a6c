// Stand-in for the MobSDK core's OperationCallback (com.mob): the end of an SDK operation.
package com.mob;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public void onFailure(Throwable t) {
    }
}
