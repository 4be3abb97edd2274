// Stand-in for Vungle's UnclosedAdDetector; the call does nothing.
package com.vungle.ads.internal.session

class UnclosedAdDetector { companion object { fun SzSzZzZ(detector: UnclosedAdDetector, adId: String) {} } }
