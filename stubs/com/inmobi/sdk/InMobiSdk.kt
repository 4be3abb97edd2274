// Stand-in for the InMobi SDK entry point (com.inmobi.sdk); initialisation does nothing (no ad).
package com.inmobi.sdk

import android.content.Context
import org.json.JSONObject

object InMobiSdk { fun a(context: Context, listener: SdkInitializationListener, accountId: String, consent: JSONObject) {} }

interface SdkInitializationListener
