// Stand-in for two library helpers ShareUtils calls as util.LibraryHelpers: CameraX Logger.d(tag) and
// Facebook InstrumentUtility.readFile(name) (reads a stored instrument report; none here).
package util

import org.json.JSONObject

object LibraryHelpers {
    @JvmStatic
    fun log(tag: String) {}

    @JvmStatic
    fun readJsonFile(fileName: String): JSONObject? = null
}
