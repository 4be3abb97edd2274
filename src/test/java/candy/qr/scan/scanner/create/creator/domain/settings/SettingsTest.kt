/*
 * Robolectric tests of the settings screen's entries (version label, share, privacy policy and
 * feedback) and of how the feedback and settings screens close. Each entry is clicked, and the
 * intent it started is read from the shadow activity.
 */
package candy.qr.scan.scanner.create.creator.domain.settings

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings entries and the feedback screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun versionShareAppPrivacyPolicyAndFeedbackGate() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // versionName="1.0" in the manifest
        assertEquals("V1.0", settings.findViewById<TextView>(ViewIds.version_tv).text.toString())

        settings.findViewById<View>(ViewIds.share_tv).performClick()
        // Share sends plain text that holds the app's store listing link for its package.
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("https://play.google.com/store/apps/details?id=candy.qr.scan.scanner.create.creator",
            share.getStringExtra(Intent.EXTRA_TEXT))

        settings.findViewById<View>(ViewIds.privacy_policy).performClick()
        val policy = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://app.example/privacypolicy.html", policy.dataString)

        // With no ad switched on, the feedback gate goes straight on to the feedback screen.
        settings.findViewById<View>(ViewIds.feedback).performClick()
        // The feedback gate posts its next step to the main looper, so the looper is idled before
        // the start is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun submitAndBackCloseTheScreens() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Submit closes the feedback screen.
        feedback.findViewById<View>(ViewIds.submit_tv).performClick()
        assertTrue(feedback.isFinishing)

        // A fresh screen is built, because the first one is already finishing.
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        again.findViewById<View>(ViewIds.backs_iv).performClick()
        assertTrue(again.isFinishing)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // A full down-then-up back key pair must finish the settings screen.
        settings.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        settings.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(settings.isFinishing)
    }
}
