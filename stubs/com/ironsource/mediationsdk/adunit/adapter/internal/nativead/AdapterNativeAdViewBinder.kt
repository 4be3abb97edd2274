// Stand-in for ironSource's AdapterNativeAdViewBinder (only passed around).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

class AdapterNativeAdViewBinder
