package crashreports

import logging.LoggingSettings
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * An instrument report of the merged Facebook code (its InstrumentData): an ANR, crash or analysis
 * entry that send() saves as JSON under the cache's "instrument" folder for a later upload.
 */
class CrashReport {
    var type: CrashType = CrashType.Unknown
    var appVersion: String? = null
    var reason: String? = null
    var callstack: String? = null
    var timestamp: Long = 0
    var fileName: String = ""
    var featureNames: JSONArray? = null

    /** What each type must carry to be saved. */
    val isValid: Boolean
        get() = timestamp > 0 && when (type) {
            CrashType.Analysis -> featureNames != null
            CrashType.AnrReport -> callstack != null && reason != null
            CrashType.CrashReport, CrashType.CrashShield, CrashType.ThreadCheck -> callstack != null
            CrashType.Unknown -> false
        }

    /** Saves a valid report as <cacheDir>/instrument/<fileName>; an invalid one is dropped. */
    fun send() {
        if (!isValid) return
        val dir = File(LoggingSettings.applicationContext().cacheDir, "instrument")
        dir.mkdirs()
        File(dir, fileName).writeText(toString())
    }

    override fun toString(): String = JSONObject()
        .putOpt("app_version", appVersion)
        .put("timestamp", timestamp)
        .putOpt("reason", reason)
        .putOpt("callstack", callstack)
        .put("type", type.name)
        .putOpt("feature_names", featureNames)
        .toString()
}
