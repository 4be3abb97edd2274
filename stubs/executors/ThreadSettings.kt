// Stand-in for the priority and StrictMode policy that Firebase's CustomThreadFactory applies to its threads.
package executors

import android.os.StrictMode

class ThreadSettings(val threadPriority: Int, val threadPolicy: StrictMode.ThreadPolicy?)
