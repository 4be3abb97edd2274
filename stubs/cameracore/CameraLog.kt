// Stand-in for CameraX's Logger.d.
package cameracore

import android.util.Log

object CameraLog { fun debug(tag: String) { Log.d(tag, "") } }
