/*
 * Checks two jobs of DispatchTask that its constructors select. Given one number, it shows a
 * "Saved successfully." toast using that number as the duration. Given a sheet holder, a route and
 * a second number, it drives the holder's presenter. The sheet test builds presenters that log
 * every setState, close and animateTo call, then compares the whole log.
 */
package app.tasks

import android.app.Application
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import core.AppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import sheet.SheetHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchTaskTest {
    @Test fun savedToastTakesTheRouteAsDuration() {
        // The toast is built from the application, so AppContext must be set first.
        AppContext.sApplication = ApplicationProvider.getApplicationContext()
        DispatchTask(Toast.LENGTH_LONG).run()
        assertEquals("Saved successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test fun sheetCommandsDriveThePresenter() {
        val log = ArrayList<String>()
        // settled feeds Positioner.isSettled. child, when not null, becomes the state of the child
        // state.
        fun sheet(settled: Boolean, child: Int?) = SheetHolder(object : SheetHolder.Presenter {
            override val childState: SheetHolder.ChildState? = child?.let { s -> object : SheetHolder.ChildState { override val state = s } }
            override val slot: SheetHolder.Slot = object : SheetHolder.Slot {
                override val positioner: SheetHolder.Positioner = object : SheetHolder.Positioner {
                    override fun isSettled() = settled
                    override fun animateTo(target: Int, mode: Int, settled: Boolean) { log.add("animate $target $mode $settled") }
                }
            }
            override fun setState(state: Int) { log.add("state $state") }
            override fun close() { log.add("close") }
        })
        DispatchTask(sheet(true, null), -3, 9).run() // no child in state 1: drops to state 3
        DispatchTask(sheet(true, 1), -3, 9).run() // child in state 1: goes on as -2
        // Route -2 with an unsettled positioner animates to 0 with mode 1 instead of 2 and passes
        // false, then sets state 2.
        DispatchTask(sheet(false, null), -2, 9).run()
        // Route -1 animates to -1 and then closes the presenter.
        DispatchTask(sheet(false, null), -1, 9).run()
        // Route 1 sets state 1 before animating to 1, the reverse of route -2's order.
        DispatchTask(sheet(true, null), 1, 9).run()
        DispatchTask(sheet(true, null), 5, 9).run() // unknown route: only logged
        // The log is compared as a whole, so the order within each route and across runs both
        // matter.
        assertEquals(listOf("state 3", "animate 0 2 true", "state 2", "animate 0 1 false", "state 2",
            "animate -1 1 false", "close", "state 1", "animate 1 1 true"), log)
    }
}
