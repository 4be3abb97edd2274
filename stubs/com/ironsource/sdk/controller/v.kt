// Stand-in for an ironSource controller class (com.ironsource.sdk.controller, R8-renamed); its calls do nothing (no ad).
package com.ironsource.sdk.controller

class v {
    class r { companion object { fun ZsZAs(target: r, message: String) {} } }
    companion object { fun ZsZAs(target: v, message: String) {} }
}
