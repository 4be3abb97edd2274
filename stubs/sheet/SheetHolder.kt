// Stand-in for an SDK sheet holder: its presenter (child state, slot with positioner, setState, close).
package sheet

class SheetHolder(val presenter: Presenter) {
    interface Presenter {
        val childState: ChildState?
        val slot: Slot?
        fun setState(state: Int)
        fun close()
    }
    interface ChildState { val state: Int }
    interface Slot { val positioner: Positioner }
    interface Positioner {
        fun isSettled(): Boolean
        fun animateTo(target: Int, mode: Int, settled: Boolean)
    }
}
