/*
 * Runs the app's startup against the local ConfigServer to check the config client end to end. The
 * client must sign its request, send the expected headers and form field, decrypt the answer and
 * apply the placement switches it contains. A second test sends an answer the client cannot
 * decrypt and checks that no switches are set.
 */
package app.network

import androidx.test.core.app.ApplicationProvider
import app.ads.StartupCoordinator
import candy.qr.scan.scanner.create.creator.model.PlacementSwitch
import java.security.MessageDigest
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConfigClientTest {

    /**
     * Cancels any coroutines still running in StartupCoordinator's shared scope, so they cannot
     * outlive this test and send requests during the next one.
     */
    @After
    fun stopPolling() = StartupCoordinator.scope.coroutineContext.cancelChildren()

    @Test
    fun signsTheRequestAndDecryptsTheConfig() {
        val server = ConfigServer.server
        // The server is shared by every test in the JVM, so leftover requests are drained first.
        // Otherwise takeRequest below could return a stale request.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) { }
        ConfigServer.body = ConfigServer.config("scanned", "0")
        // Cleared first, so the assertion below can only pass if this run set the switches.
        StartupCoordinator.placementSwitches = null

        runBlocking { StartupCoordinator.runStartup() }

        // The single switch from config() comes back with its id, the two fixed fields q and o,
        // and its switch value.
        assertEquals(listOf(PlacementSwitch("scanned", "q", "o", "0")), StartupCoordinator.placementSwitches)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val time = request.getHeader("hours")!!
        val pkg = ApplicationProvider.getApplicationContext<android.app.Application>().packageName
        val md5 = MessageDigest.getInstance("MD5")
            .digest("APP_ID${pkg}SIGNING_SECRET$time".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(md5, request.getHeader("Authorization"))
        assertEquals("APP_ID_organic", request.getHeader("Ref-Link"))
        assertTrue(request.body.readUtf8().contains("qotgab=60156223"))
    }

    @Test
    fun answerThatDoesNotDecryptAppliesNothing() {
        ConfigServer.body = ConfigServer.config("scanned", "0")
        ConfigServer.encrypted = false
        StartupCoordinator.placementSwitches = null
        try {
            runBlocking { StartupCoordinator.runStartup() }
        } finally {
            // Restored in finally, so a failing startup cannot leave later tests talking to a
            // plain-text server.
            ConfigServer.encrypted = true
        }
        // A plain-text body fails decryption, and startup must leave placementSwitches null rather
        // than apply anything.
        assertNull(StartupCoordinator.placementSwitches)
    }
}
