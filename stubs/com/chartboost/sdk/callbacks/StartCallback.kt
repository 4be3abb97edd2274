// Stand-in for Chartboost's StartCallback (only passed around).
package com.chartboost.sdk.callbacks

interface StartCallback
