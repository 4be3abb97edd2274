// Stand-in for the holder of the completion source in gms Tasks.call.
package common

import com.google.android.gms.tasks.TaskCompletionSource

class TaskHolder(val completion: TaskCompletionSource<*>)
