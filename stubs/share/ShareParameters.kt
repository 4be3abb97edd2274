// Stand-in for Facebook's NativeDialogParameters.
package share

import android.os.Bundle
import com.facebook.share.model.ShareContent
import java.util.UUID

object ShareParameters {
    /**
     * Always null here, while Facebook's builds a bundle for supported content.
     */
    @JvmStatic
    fun create(callId: UUID, shareContent: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle? = null
}
