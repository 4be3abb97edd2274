// Stand-in for Facebook's Utility.getAppName.
package utility

import android.content.Context

/**
 * Returns the application label loaded through the package manager, as a string.
 */
object AppUtility {
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
