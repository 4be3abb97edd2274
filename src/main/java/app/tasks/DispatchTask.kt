/*
 * Runs one deferred action, chosen by kind, when this Runnable executes. Payload is cast to the
 * type that kind expects and receives route. A mismatched payload throws ClassCastException. Any
 * kind outside 0 to 6 treats payload as a SheetHolder and reads route as a command for its
 * presenter.
 */
package app.tasks

import android.widget.Toast
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.B1
import com.inmobi.media.D5
import com.inmobi.media.q1
import com.inmobi.media.u
import com.inmobi.media.w5
import util.Logger
import callback.IntCallback
import core.AppContext
import sheet.SheetHolder

// Runs one of several deferred actions, selected by [kind], on [payload] with [route].
class DispatchTask(val payload: Any, val route: Int, val kind: Int) :
    Runnable {

    /**
     * Fixes kind to 2, so run passes route and this q1 to u.b.
     */
    constructor(route: Int, payload: q1) : this(payload, route, 2)
    /**
     * Kind 4 shows the fixed text as a toast, so route becomes the Toast duration.
     */
    constructor(route: Int) : this("Saved successfully.", route, 4)

    override fun run() {
        when (kind) {
            // Nothing runs when zzzas yields no view.
            6 -> (payload as SideSheetBehavior<*>).run { val view = zzzas.get(); if (view != null) AZaZ(view, false, route) }
            5 -> (payload as IntCallback).call(route)
            4 -> Toast.makeText(AppContext.sApplication, payload as String, route).show()
            3 -> w5.a(payload as w5, route)
            2 -> u.b(route, payload as q1)
            1 -> D5.a(payload as D5, route)
            0 -> B1.SzZZSa(payload as B1, route)

            else -> {
                val presenter = (payload as SheetHolder).presenter
                when (route) {
                    -2, -3 -> {
                        // Route -3 continues only while the child state is 1; otherwise the
                        // presenter moves to state 3 and nothing animates.
                        if (route != -2) {
                            val curr = presenter.childState
                            if (curr == null || curr.state != 1) {
                                presenter.setState(3); return
                            }
                        }
                        val s = presenter.slot
                        // A settled positioner animates with mode 2, a moving one with mode 1. A
                        // null slot skips animation, but the state still changes.
                        if (s != null) { val p = s.positioner; val settled = p.isSettled(); p.animateTo(0, if (settled) 2 else 1, settled) }
                        presenter.setState(2)
                    }
                    -1 -> { val s = presenter.slot; if (s != null) { val p = s.positioner; val settled = p.isSettled(); p.animateTo(-1, if (settled) 2 else 1, settled) }; presenter.close() }
                    // The state is set before animating here, unlike the -2 and -3 path.
                    1 -> { presenter.setState(1); val s = presenter.slot; if (s != null) { val p = s.positioner; p.animateTo(1, 1, p.isSettled()) } }
                    else -> Logger.logUnexpected()
                }
            }
        }
    }
}
