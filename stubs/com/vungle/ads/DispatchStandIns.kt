// Stand-in for Vungle SDK public types that the dispatch runnables pass around.
package com.vungle.ads

interface BidTokenCallback
open class VungleError : Exception()
