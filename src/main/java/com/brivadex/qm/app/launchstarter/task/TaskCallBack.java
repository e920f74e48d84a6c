/*
 * Callback with no arguments that a task receives through setTaskCallBack.
 */
package com.brivadex.qm.app.launchstarter.task;

public interface TaskCallBack {

    void call();
}
