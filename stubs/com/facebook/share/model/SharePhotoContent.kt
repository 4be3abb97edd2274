// Stand-in for Facebook SDK's com.facebook.share.model.SharePhotoContent.
package com.facebook.share.model

import android.net.Uri

/**
 * Carries no photos, unlike the SDK class and its photo list.
 */
class SharePhotoContent(contentUrl: Uri? = null, peopleIds: List<String>? = null, placeId: String? = null, ref: String? = null) :
    ShareContent<SharePhotoContent, Any>(contentUrl, peopleIds, placeId, ref)
