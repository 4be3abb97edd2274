// Stand-in for Facebook's FragmentWrapper (a support or native fragment and its activity).
package types

import android.app.Activity

class FragmentHolder(val supportFragment: Any?, val nativeFragment: Any?) {
    fun resolveActivity(): Activity? = null
}
