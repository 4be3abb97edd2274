// Stand-in for Unity Ads' internal volume handler (SDK not served).
package volume

import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import kotlin.coroutines.Continuation

interface VolumeRepository {
    /** A suspend call in compiled form: returns its result, or the suspension marker. */
    fun updateVolume(change: VolumeSettingsChange, continuation: Continuation<Any?>): Any?
}
