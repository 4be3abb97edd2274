// Stand-in for InMobi SDK internals (com.inmobi.media, R8-renamed) that TaskRunner and DispatchTask call; they do nothing (no ad).
package com.inmobi.media

import android.content.Context
import com.inmobi.commons.core.configs.AdConfig
import org.json.JSONObject

class A7 { companion object { fun a(adapterClassPath: String, instance: A7, config: JSONObject, propertySet: String) {} } }
class L4
class Oc { companion object { fun b(target: h, config: AdConfig, pc: Pc, l4: L4) {} } }
class Pc
class f6
class h
class m6 { companion object { fun a(target: m6, context: Context, userAgent: String, reasons: f6) {} } }
class B1 { companion object { fun SzZZSa(args: B1, route: Int) {} } }
class D5 { companion object { fun a(target: D5, route: Int) {} } }
class q1
class u { companion object { fun b(route: Int, payload: q1) {} } }
class w5 { companion object { fun a(target: w5, route: Int) {} } }
