package com.facebook

/** Test helper: runs a block under a com.facebook frame, as SDK code on the main thread would. */
object SdkFrame {
    fun run(block: () -> Unit) = block()
}
