package logging

import android.content.Context
import core.AppContext

/**
 * The SDK settings holder (Facebook SDK's FacebookSdk settings): the debug switch and the set of
 * enabled logging behaviors. QuickApp turns debug off and adds APP_EVENTS.
 */
object LoggingSettings {
    @JvmField
    var loggingEnabled: Boolean = false

    @JvmField
    val loggingBehaviors: HashSet<LoggingBehavior> = hashSetOf(LoggingBehavior.DEVELOPER_ERRORS)

    /** The application context (FacebookSdk.getApplicationContext()); QuickApp stores it in AppContext. */
    @JvmStatic
    fun applicationContext(): Context = AppContext.sApplication

    /** The Graph API version (FacebookSdk.getGraphApiVersion()). */
    @JvmStatic
    fun getApiVersion(): String = "v16.0"

    /** Whether app events may not be used beyond their purpose (FacebookSdk.getLimitEventAndDataUsage(context)). */
    @JvmStatic
    fun limitEventUsage(context: Context): Boolean =
        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).getBoolean("limitEventUsage", false)
}
