// Stand-in for Chartboost SDK internals (com.chartboost.sdk.impl, R8-renamed) that TaskRunner calls; they do nothing (no ad).
package com.chartboost.sdk.impl

import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.StartCallback

class c { companion object { fun a(ad: Ad, owner: c, location: String, alias: String) {} } }
class u2 { companion object { fun a(target: u2, appId: String, appSignature: String, callback: StartCallback) {} } }
