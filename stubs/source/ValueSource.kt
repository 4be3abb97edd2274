// Stand-in for an SDK value source (gives its current value).
package source

fun interface ValueSource { fun currentValue(): Any? }
