// Stand-in for Crashlytics' MetadataStore and its FileStore.
package metadata

import java.io.File
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

class MetadataStore(val fileStore: FileStore) {
    /**
     * Write errors throw here, while Crashlytics catches them, logs and deletes the file.
     */
    fun writeKeyData(sessionId: String, keys: Map<String, String>, isInternal: Boolean) {
        fileStore.getSessionFile(sessionId, if (isInternal) "internal-keys" else "keys").writeText(JSONObject(keys).toString(), CHARSET)
    }

    fun interface FileStore { fun getSessionFile(sessionId: String, name: String): File }

    companion object {
        val CHARSET: Charset = Charsets.UTF_8
        fun deleteFile(file: File) { file.delete() }
        fun rolloutsToJson(rollouts: List<*>): String = JSONObject().put("rollouts", JSONArray(rollouts)).toString()
    }
}
