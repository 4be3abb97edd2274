// Stand-in for AppCompatDelegate.SerialExecutor (R8-renamed): ZsZAs is scheduleNext.
package androidx.appcompat.app

open class AzzS_2 { open fun ZsZAs() {} }
