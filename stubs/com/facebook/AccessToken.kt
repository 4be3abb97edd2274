// Stand-in for Facebook's AccessToken: the 11-argument constructor and the (R8-renamed) fields SwitchRunnable reads.
package com.facebook

import java.util.Date

class AccessToken(
    @JvmField val sazZs: String,
    @JvmField val AaazSZ: String,
    @JvmField val SzASSAZZ: String,
    @JvmField val ZAsaaA: Collection<String>?,
    @JvmField val ZzZZAA: Collection<String>?,
    @JvmField val ZAAZzZ: Collection<String>?,
    @JvmField val AszSa: Any?,
    @JvmField val ZsaSsszz: Date?,
    lastRefreshTime: Date?,
    @JvmField val aASaSaA: Date?,
    @JvmField val SSszA: String?,
)
