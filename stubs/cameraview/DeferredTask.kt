// Stand-in for the runnable that datatransport's DefaultScheduler hands to its executor (persist and schedule the event); it does nothing here.
package cameraview

class DeferredTask(val scheduler: Any?, val transportContext: Any?, val event: Any?, val kind: Int) : Runnable {
    override fun run() {}
}
