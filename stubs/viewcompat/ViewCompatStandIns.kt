// Stand-ins for androidx.core's ContentInfoCompat internals (BuilderCompat, Compat, and
// ContentInfoCompat around a Compat) and SoftwareKeyboardControllerCompat.Impl30, which core 1.6.0 lacks.
package viewcompat

import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController

interface ContentBuilder {
    fun build(): ContentInfoWrapper
    fun setLinkUri(source: Uri)
    fun setExtras(source: Bundle)
    fun setFlagsOnBuilder(flags: Int)
}

interface ContentCompat {
    fun getContentInfo(): ContentInfo
    fun getSource(): Int
    fun getFlags(): Int
    fun getClip(): android.content.ClipData
}

class ContentInfoWrapper(val compat: ContentCompat) {
    override fun toString(): String = compat.toString()
}

class SoftwareKeyboardController(var view: View?, val kind: Int) {
    var insetsController: WindowInsetsController? = null
}
