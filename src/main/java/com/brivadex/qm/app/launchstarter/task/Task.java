package com.brivadex.qm.app.launchstarter.task;

import android.content.Context;
import android.os.Process;

import com.brivadex.qm.app.launchstarter.TaskDispatcher;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * A start-up task run by TaskDispatcher. By default it runs on the dispatcher's background pool,
 * only in the main process, without holding up TaskDispatcher.await(). It starts once every task
 * class it dependsOn() has finished.
 */
public abstract class Task implements ITask {
    protected Context mContext = TaskDispatcher.getContext();
    private final CountDownLatch mDepends = new CountDownLatch(dependsOn() == null ? 0 : dependsOn().size());

    /** Blocks until each task this one depends on has finished. */
    public void waitToSatisfy() {
        try {
            mDepends.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** One of the tasks this one depends on has finished. */
    public void satisfy() {
        mDepends.countDown();
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public void setTaskCallBack(TaskCallBack callBack) {
    }

    @Override
    public Executor runOn() {
        return TaskDispatcher.getExecutor();
    }

    @Override
    public boolean needCall() {
        return false;
    }

    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }
}
