// Stand-in for Facebook's LoginLogger (R8-renamed) and its app-events logger.
package com.facebook.login

import android.os.Bundle

class ZAazZzS_2(@JvmField val SzZZSa: EventLogger) {
    fun interface EventLogger { fun ZSASZZSsas(parameters: Bundle, eventName: String) }
}
