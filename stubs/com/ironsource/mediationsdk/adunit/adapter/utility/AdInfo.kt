// Stand-in for ironSource's AdInfo (only passed around).
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
