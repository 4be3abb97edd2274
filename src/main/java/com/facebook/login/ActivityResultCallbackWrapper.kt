/*
 * Adapts a stored function to ActivityResultCallback by casting it to a one-argument function and
 * passing each result, null included, straight to it.
 */
package com.facebook.login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultCallbackWrapper(@JvmField val function: Any)
    : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult?) {
        (function as (ActivityResult?) -> Unit).invoke(result)
    }
}
