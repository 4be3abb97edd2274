// Stand-in for jenly1314's LogX logger (com.github.jenly1314:logx, not served): writes to android.util.Log.
package com.king.logx

import android.util.Log

object LogX {
    @JvmStatic
    fun e(t: Throwable) {
        Log.e("LogX", t.message, t)
    }
}
