// Stand-in for Facebook's AccessToken: the 11-argument constructor and the fields SwitchRunnable reads.
package com.facebook

import java.util.Date

class AccessToken(
    @JvmField val token: String,
    @JvmField val applicationId: String,
    @JvmField val userId: String,
    @JvmField val permissions: Collection<String>?,
    @JvmField val declinedPermissions: Collection<String>?,
    @JvmField val expiredPermissions: Collection<String>?,
    @JvmField val source: Any?,
    @JvmField val expires: Date?,
    lastRefreshTime: Date?,
    @JvmField val dataAccessExpirationTime: Date?,
    @JvmField val graphDomain: String?,
)
