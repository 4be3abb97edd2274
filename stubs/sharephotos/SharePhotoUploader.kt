// Stand-in for Facebook SDK's ShareInternalUtility.getPhotoUrls (URLs of uploaded photos; none here).
package sharephotos

import com.facebook.share.model.SharePhotoContent
import java.util.UUID

object SharePhotoUploader {
    @JvmStatic
    fun photoUrls(content: SharePhotoContent?, callId: UUID): List<String>? = null
}
