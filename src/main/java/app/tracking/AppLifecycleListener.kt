package app.tracking

import android.app.Activity

/**
 * Told when the app comes to the foreground (first activity started) or goes to the background
 * (last activity stopped).
 */
interface AppLifecycleListener {
    fun onForeground(activity: Activity)
    fun onBackground(activity: Activity)
}
