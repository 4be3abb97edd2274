// Stand-in for an SDK callback that takes an int.
package callback

fun interface IntCallback { fun call(value: Int) }
