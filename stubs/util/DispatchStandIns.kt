// Stand-in for Facebook's AttributionIdentifiers lookup (no Play services here: null) and Utility.logd, plus an SDK's "unexpected value" log.
package util

import android.content.Context
import android.util.Log

object AttributionIdProvider { fun getIdentifiers(context: Context): Any? = null }

object LogUtil { fun logException(tag: String, e: Exception) { Log.d(tag, e.toString()) } }

object Logger { fun logUnexpected() {} }
