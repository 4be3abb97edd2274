// Stand-in for Chartboost's Ad interface (only passed around).
package com.chartboost.sdk.ads

interface Ad
