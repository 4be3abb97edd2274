package app.ads

import android.util.Log

/**
 * Logs an ad event line.
 */
internal fun String.logMessage() {
    Log.d("AdManager", this)
}
