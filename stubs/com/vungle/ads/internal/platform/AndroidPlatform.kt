// Stand-in for Vungle's AndroidPlatform; the call does nothing.
package com.vungle.ads.internal.platform

import platform.PlatformInfo

class AndroidPlatform { companion object { fun ZsZAs(platform: AndroidPlatform, info: PlatformInfo) {} } }
