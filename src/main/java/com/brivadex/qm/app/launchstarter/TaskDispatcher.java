/*
 * Static state from init (context and main-process flag) and a lazily built shared pool serve
 * every dispatcher. start() sorts the tasks, releases dependencies that are absent or skipped,
 * submits background tasks and then runs main-thread ones in turn. Each task's own latch, counted
 * down by markDone as its dependencies finish, gates its run.
 */
package com.brivadex.qm.app.launchstarter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.brivadex.qm.app.launchstarter.task.Task;
import com.brivadex.qm.app.launchstarter.utils.DispatcherLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs the application's start-up tasks: in dependency order (dependsOn), background tasks on a
 * small pool and main-thread tasks on the thread that calls start(), tasks marked
 * onlyInMainProcess only in the main process. await() waits for the tasks that needWait().
 */
public class TaskDispatcher {
    private static final int WAIT_TIME_MS = 10000;
    private static Context sContext;
    private static boolean sIsMainProcess;
    private static ExecutorService sExecutor;

    private final List<Task> mAllTasks = new ArrayList<>();
    private final List<Task> mMainThreadTasks = new ArrayList<>();
    private CountDownLatch mCountDownLatch;

    public static void init(Context context) {
        sContext = context;
        sIsMainProcess = isMainProcess(context);
    }

    public static TaskDispatcher createInstance() {
        if (sContext == null) {
            throw new IllegalStateException("TaskDispatcher.init(context) first");
        }
        return new TaskDispatcher();
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isMainProcess() {
        return sIsMainProcess;
    }

    public static synchronized Executor getExecutor() {
        if (sExecutor == null) {
            // The pool has two to four threads: with 8 cores min(7, 4) gives 4; with 2 cores
            // min(1, 4) gives 1, raised to 2.
            sExecutor = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)));
        }
        return sExecutor;
    }

    public TaskDispatcher addTask(Task task) {
        if (task != null) {
            mAllTasks.add(task);
        }
        return this;
    }

    public void start() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("start() must be called from the main thread");
        }
        List<Task> sorted = sort(mAllTasks);
        int wait = 0;
        for (Task task : sorted) {
            // Counts only the tasks whose runTask counts the latch down, background ones that run
            // in this process, so the count and the countdowns match.
            if (task.needWait() && !task.runOnMainThread() && runsHere(task)) {
                wait++;
            }
        }
        mCountDownLatch = new CountDownLatch(wait);
        for (Task task : sorted) {
            if (task.dependsOn() != null) {
                for (Class<? extends Task> clazz : task.dependsOn()) {
                    if (!added(clazz)) {
                        // A dependency that was never added can never finish, so it is released
                        // now; otherwise the task's latch would never reach zero.
                        task.satisfy();
                    }
                }
            }
        }
        for (Task task : sorted) {
            if (!runsHere(task)) {
                // A task skipped in this process still releases its dependants, so they do not
                // wait for work that never runs.
                markDone(task);
            } else if (task.runOnMainThread()) {
                mMainThreadTasks.add(task);
            } else {
                task.runOn().execute(() -> runTask(task));
            }
        }
        // Main-thread tasks run only after every background task is submitted; one whose
        // dependency is still running blocks this thread in waitToSatisfy.
        for (Task task : mMainThreadTasks) {
            runTask(task);
        }
    }

    /** Waits (at most 10 s) for the background tasks that needWait(). */
    public void await() {
        try {
            if (mCountDownLatch != null) {
                // Returns after 10 s even if tasks remain, and at once if start() was never
                // called.
                mCountDownLatch.await(WAIT_TIME_MS, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean added(Class<? extends Task> clazz) {
        for (Task task : mAllTasks) {
            if (task.getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    private boolean runsHere(Task task) {
        return !task.onlyInMainProcess() || sIsMainProcess;
    }

    private void runTask(final Task task) {
        task.waitToSatisfy();
        long start = System.currentTimeMillis();
        try {
            task.run();
            if (task.getTailRunnable() != null) {
                task.getTailRunnable().run();
            }
        } catch (Throwable t) {
            // A failure is reported, not rethrown, so markDone and the countdown below still
            // happen and nothing waits forever; the tail runnable is skipped.
            DispatcherLog.i(task.getClass().getSimpleName() + " failed: " + t);
        }
        DispatcherLog.i(task.getClass().getSimpleName() + " done in " + (System.currentTimeMillis() - start) + " ms");
        markDone(task);
        if (task.needWait() && !task.runOnMainThread()) {
            mCountDownLatch.countDown();
        }
    }

    /** Lets the tasks that depend on this one go on. */
    private void markDone(Task task) {
        for (Task other : mAllTasks) {
            List<Class<? extends Task>> depends = other.dependsOn();
            if (depends != null && depends.contains(task.getClass())) {
                other.satisfy();
            }
        }
    }

    /** Orders the tasks so each comes after the ones it depends on. */
    private static List<Task> sort(List<Task> tasks) {
        List<Task> sorted = new ArrayList<>();
        List<Task> left = new ArrayList<>(tasks);
        while (!left.isEmpty()) {
            boolean moved = false;
            // Each pass moves every task whose dependencies are already sorted, looping over a
            // copy so removal is possible; e.g. with A depending on B and listed first, pass one
            // moves B and pass two moves A.
            for (Task task : new ArrayList<>(left)) {
                if (ready(task, sorted, tasks)) {
                    sorted.add(task);
                    left.remove(task);
                    moved = true;
                }
            }
            if (!moved) {
                throw new IllegalStateException("start-up tasks depend on each other in a circle: " + left);
            }
        }
        return sorted;
    }

    private static boolean ready(Task task, List<Task> sorted, List<Task> all) {
        List<Class<? extends Task>> depends = task.dependsOn();
        if (depends == null) {
            return true;
        }
        for (Task t : all) {
            // Only dependencies present in the task list are checked, so one on an absent class
            // does not hold the task back.
            if (depends.contains(t.getClass()) && !sorted.contains(t)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    // The main process is the one named after the package; if this pid is not
                    // listed, the process is treated as main.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
