// Stand-in for androidx.core's ContentInfoCompat API-31 builder calls on android.view.ContentInfo.Builder.
package contentapi

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object ContentBuilders {
    @JvmStatic
    fun newBuilder(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle) {
        builder.setExtras(extras)
    }
}
