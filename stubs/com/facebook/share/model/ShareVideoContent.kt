// Stand-in for Facebook SDK's com.facebook.share.model.ShareVideoContent.
package com.facebook.share.model

class ShareVideoContent : ShareContent<ShareVideoContent, Any>()
