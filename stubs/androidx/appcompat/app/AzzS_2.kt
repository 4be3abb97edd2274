// Stand-in for AppCompatDelegate.SerialExecutor (R8-renamed).
package androidx.appcompat.app

open class AzzS_2 { open fun scheduleNext() {} }
