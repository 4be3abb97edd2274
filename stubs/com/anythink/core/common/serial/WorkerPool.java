// Stand-in for AnyThink's internal worker thread pool holder (SDK not served).
package com.anythink.core.common.serial;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class WorkerPool {
    private static final Executor POOL = Executors.newCachedThreadPool();

    static Executor get() {
        return POOL;
    }
}
