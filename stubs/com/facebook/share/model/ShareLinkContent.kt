// Stand-in for Facebook SDK's com.facebook.share.model.ShareLinkContent.
package com.facebook.share.model

import android.net.Uri

/**
 * Public constructor here; the SDK builds this only through its Builder.
 */
class ShareLinkContent(contentUrl: Uri? = null, peopleIds: List<String>? = null, placeId: String? = null, ref: String? = null) :
    ShareContent<ShareLinkContent, Any>(contentUrl, peopleIds, placeId, ref)
