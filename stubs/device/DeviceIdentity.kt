// Stand-in for Facebook's AppEventsLogger.getAnonymousAppDeviceGUID.
package device

import android.content.Context
import java.util.UUID

/**
 * A new id on each call here, while Facebook's logger stores one and reuses it.
 */
object DeviceIdentity { fun getAnonymousId(context: Context): String = "XZ" + UUID.randomUUID() }
