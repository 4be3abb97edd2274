/*
 * Checks that AttributionMeasurement's suspend calls for deleting registrations, registering a web
 * source and registering a web trigger each finish, rather than hang. Each call must end with the
 * measurement manager's own failure. Under Robolectric there is no measurement service, so every
 * call is expected to fail with the same message.
 */
package app.measurement

import android.adservices.measurement.WebSourceParams
import android.adservices.measurement.WebTriggerParams
import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttributionMeasurementTest {

    /** Each call goes to the platform's manager and ends with its answer (here: no measurement service). */
    @Test
    fun callsReachTheManagerAndEndWithItsAnswer() {
        val measurement = AttributionMeasurement(ApplicationProvider.getApplicationContext())
        val site = Uri.parse("https://ads.candy.example/register")
        // Each call is wrapped as a suspend lambda, so one loop can run all three with the same
        // timeout and the same assertion.
        val calls = listOf<suspend () -> Unit>(
            { measurement.deleteRegistrations(DeletionRequest()) },
            { measurement.registerWebSource(WebSourceRequest(listOf(WebSourceParams.Builder(site).build()), Uri.parse("https://news.candy.example"))) },
            { measurement.registerWebTrigger(WebTriggerRequest(listOf(WebTriggerParams.Builder(site).build()), Uri.parse("https://shop.candy.example"))) })
        for (call in calls) {
            // withTimeout(5000) turns a call that never resumes into a timeout exception with a
            // different message, so a hang fails the assertion. runCatching captures whatever ends
            // the call, and a call that succeeds gives null, which also fails.
            val failure = runCatching { runBlocking { withTimeout(5000) { call() } } }.exceptionOrNull()
            assertEquals("Unable to find the service", failure?.message)
        }
    }
}
