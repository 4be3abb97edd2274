// Stand-in for the fields of ExoPlayer's ProgressiveMediaPeriod (package-private) that SwitchRunnable kind 7 sets.
package media

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.SeekMap

open class SourceMediaPeriod(val listener: Listener) {
    var icyHeaders: Any? = null
    var seekMap: SeekMap? = null
    var durationUs = C.TIME_UNSET
    var isLengthKnown = false
    var isLive = false
    var dataType = C.DATA_TYPE_MEDIA
    var prepared = false

    open fun maybeFinishPrepare() {}

    fun interface Listener { fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean) }
}
