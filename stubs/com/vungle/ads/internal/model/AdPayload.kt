// Stand-in for Vungle's AdPayload (only passed around).
package com.vungle.ads.internal.model

class AdPayload
