// Stand-in for androidx.window's layout-info consumer registration and WindowLayoutInfo (R8-renamed).
package androidx.window.layout

import java.util.function.Consumer

class SzzZZ_2(@JvmField val SzSzZzZ: Consumer<zZZZZz_2>)
class zZZZZz_2
