// Stand-in for Chartboost Helium banner internals that SwitchRunnable calls; they do nothing (no ad).
package com.chartboost.heliumsdk.controllers.banners

class BannerController
class `BannerController$swapAd$1$1` { companion object { fun ZsZAs(controller: BannerController, placement: String) {} } }
