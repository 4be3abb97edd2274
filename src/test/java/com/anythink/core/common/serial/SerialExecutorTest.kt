/*
 * Checks that SerialExecutor runs its tasks off the caller's thread, one at a time, keeps one task
 * waiting behind the running one and drops further submissions, and still moves on to the waiting
 * task when the running one throws.
 */
package com.anythink.core.common.serial

import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SerialExecutorTest {
    @Test
    fun runsOneTaskAtATimeKeepingOneWaiting() {
        val ran = Collections.synchronizedList(ArrayList<String>())
        val release = CountDownLatch(1)
        val secondDone = CountDownLatch(1)
        val executor = SerialExecutor()
        // r1 blocks on the latch, yet execute returns, which shows the task runs on another
        // thread. Running on the caller's thread would hang the test here.
        executor.execute { release.await(); ran += "r1"; throw IllegalStateException("r1 fails") }
        executor.execute { ran += "r2"; secondDone.countDown() }
        executor.execute { ran += "r3" } // r2 already waits: dropped
        // The list is still empty because r1 is blocked before it appends.
        assertTrue(ran.isEmpty())
        release.countDown()
        // r1 throws, yet hands over to r2.
        assertTrue(secondDone.await(5, TimeUnit.SECONDS))
        val fourthDone = CountDownLatch(1)
        // Once the queue has drained, a new submission is accepted and runs.
        executor.execute { ran += "r4"; fourthDone.countDown() }
        assertTrue(fourthDone.await(5, TimeUnit.SECONDS))
        // r3 is missing because it was dropped while r2 waited.
        assertEquals(listOf("r1", "r2", "r4"), ran)
    }
}
