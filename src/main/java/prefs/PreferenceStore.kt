/*
 * Keeps strings in a private preferences file that is opened through the application context on
 * every call, so AppContext.sApplication must be set before the first read or write.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import core.AppContext

/**
 * The app's key-value store: SharedPreferences "sharedkv".
 */
object PreferenceStore {
    private val prefs: SharedPreferences
        get() = AppContext.sApplication.getSharedPreferences("sharedkv", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) {
        // apply updates the in-memory values at once and writes the file in the background.
        prefs.edit().putString(key, value).apply()
    }
}
