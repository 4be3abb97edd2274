// Stand-in for ironSource's NativeAdSmashListener (only passed around).
package com.ironsource.mediationsdk.ads.nativead.interfaces

interface NativeAdSmashListener
