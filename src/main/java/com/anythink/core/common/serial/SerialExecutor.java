/*
 * Runs tasks one after another on WorkerPool: each wrapped task runs its callback, then moves the
 * pending task into active and submits it.
 */
package com.anythink.core.common.serial;

import java.util.concurrent.Executor;

final class SerialExecutor implements Executor {

    private Runnable pending;
    private Runnable active;

    public SerialExecutor() {}

    /**
     * Synchronized with execute so the two slots change together; if nothing is pending, active
     * becomes null and the next execute submits at once.
     */
    private synchronized void scheduleNext() {
        active = pending;
        pending = null;
        if (active != null) {
            WorkerPool.get().execute(active);
        }
    }

    private void runAndScheduleNext(Runnable callback) {
        try {
            callback.run();
        } finally {
            // In finally so a throwing task still frees the slot and starts the waiting one.
            scheduleNext();
        }
    }

    private Runnable wrapTask(Runnable callback) {
        return () -> runSerially(this, callback);
    }

    // Runs one task at a time; at most one further task waits, later ones are dropped.
    @Override
    public final synchronized void execute(Runnable callback) {
        if (active == null) {
            active = wrapTask(callback);
            WorkerPool.get().execute(active);
        } else if (pending == null) {
            pending = wrapTask(callback);
        }
    }

    public static void runSerially(SerialExecutor threadPool, Runnable runnable) {
        threadPool.runAndScheduleNext(runnable);
    }
}
