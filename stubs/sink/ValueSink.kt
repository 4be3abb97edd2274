// Stand-in for an SDK value sink (receives one value).
package sink

fun interface ValueSink { fun deliver(value: Any?) }
