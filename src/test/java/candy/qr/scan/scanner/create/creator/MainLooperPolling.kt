package candy.qr.scan.scanner.create.creator

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Lets the main looper run, 10 ms at a time for up to 2 s, until [result] is not null (work that answers on a
 * background thread, such as the stand-in ad SDK, gets time to post back); null if it never is.
 */
fun <T : Any> awaitOnMain(result: () -> T?): T? {
    repeat(200) {
        result()?.let { return it }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
    return null
}
