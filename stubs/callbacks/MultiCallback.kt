// Stand-in for an R8-merged callback: a gms Continuation that runs a Crashlytics report (kind 9)
// and a display listener.
package callbacks

import android.view.Display
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class MultiCallback(val target: Any?, val kind: Int) : Continuation<Void?, Task<Void?>> {
    override fun then(task: Task<Void?>): Task<Void?> = Tasks.forResult(null)

    fun onDisplay(display: Display?) {}
}
