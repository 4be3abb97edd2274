// Stand-in for two library helpers ShareUtils calls as util.ViewFinder: CameraX Logger.d(tag) and
// Facebook InstrumentUtility.readFile(name) (reads a stored instrument report; none here).
package util

import org.json.JSONObject

object ViewFinder {
    @JvmStatic
    fun log(tag: String) {}

    @JvmStatic
    fun readJsonFile(fileName: String): JSONObject? = null
}
