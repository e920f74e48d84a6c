/*
 * Declares what each startup task exposes: the task classes it depends on, its main-thread flag,
 * executor, priority, wait flags, callback and trailing runnable.
 */
package com.brivadex.qm.app.launchstarter.task;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Task接口
 */

public interface ITask {

    List<Class<? extends Task>> dependsOn();

    boolean runOnMainThread();

    void run();

    boolean needWait();

    int priority();

    void setTaskCallBack(TaskCallBack callBack);

    Executor runOn();

    boolean needCall();

    Runnable getTailRunnable();

    boolean onlyInMainProcess();

}
