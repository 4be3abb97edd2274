// Stand-in for Facebook's internal StartActivityDelegate.
package com.facebook.login

import android.app.Activity
import android.content.Intent

interface aZSz_2 {
    fun startActivityForResult(intent: Intent, requestCode: Int)
    fun getActivityContext(): Activity?
}
