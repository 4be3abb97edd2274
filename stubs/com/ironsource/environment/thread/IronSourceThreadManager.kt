// Stand-in for ironSource's IronSourceThreadManager: its task body runs the task, then releases the latch.
package com.ironsource.environment.thread

import java.util.concurrent.CountDownLatch

object IronSourceThreadManager {
    fun ZsZAs(task: Runnable, latch: CountDownLatch) {
        task.run()
        latch.countDown()
    }
}
