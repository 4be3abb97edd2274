// Stand-ins for Facebook's AppCall, DialogPresenter.ParameterProvider, the gaming dialog actions,
// and Utility.buildUri / ServerProtocol.getDialogAuthority.
package dialogs

import android.net.Uri
import android.os.Bundle
import java.util.UUID

class DialogCall(private val id: UUID) {
    fun callId(): UUID = id
}

interface DialogParameterProvider {
    fun getParameters(): Bundle?
    fun getLegacyParameters(): Bundle?
}

enum class DialogAction(val actionName: String) {
    CONTEXT_CHOOSE("context_choose"),
    JOIN_TOURNAMENT("join_tournament")
}

object UriUtils {
    /**
     * The parameters are ignored here, while Facebook's Utility.buildUri appends each one as a
     * query parameter.
     */
    @JvmStatic
    fun buildUri(authority: String?, path: String?, parameters: Bundle?): Uri =
        Uri.Builder().scheme("https").authority(authority).path(path).build()

    @JvmStatic
    fun getDialogAuthority(): String = "m.facebook.com"
}
