// Stand-in for FirebaseApp as the persisted-installation store reads it (checkNotDeleted is private there).
package appcore

import android.content.Context

class AppInstance(val context: Context, private val key: String) {
    fun ensureNotDeleted() {}
    fun persistenceKey(): String = key
}
