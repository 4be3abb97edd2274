// Stand-in for Material's SideSheetBehavior: its (R8-renamed) view reference zzzas and startSettling AZaZ.
package com.google.android.material.sidesheet

import android.view.View
import java.lang.ref.WeakReference

open class SideSheetBehavior<V : View> {
    @JvmField var zzzas: WeakReference<V?> = WeakReference(null)
    open fun AZaZ(child: View, isReleasingView: Boolean, state: Int) {}
}
