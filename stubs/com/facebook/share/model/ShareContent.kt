// Stand-in for Facebook SDK's com.facebook.share.model.ShareContent (the getters that ShareUtils reads).
package com.facebook.share.model

import android.net.Uri

abstract class ShareContent<P, E>(
    val contentUrl: Uri? = null,
    val peopleIds: List<String>? = null,
    val placeId: String? = null,
    val ref: String? = null
)
