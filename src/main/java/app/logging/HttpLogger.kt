package app.logging

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The config client's HTTP log line sink: logcat.
 */
class HttpLogger(private val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("HttpLogger", message)
    }
}
