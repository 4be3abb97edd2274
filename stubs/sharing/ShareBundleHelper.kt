// Stand-in for Facebook SDK's Utility.putNonEmptyString(bundle, key, value) (puts only a non-empty value).
package sharing

import android.os.Bundle

object ShareBundleHelper {
    @JvmStatic
    fun putNullableString(key: String, value: String?, bundle: Bundle) {
        if (!value.isNullOrEmpty()) bundle.putString(key, value)
    }
}
