// Stand-in for Vungle's TpatSender; sending does nothing.
package com.vungle.ads.internal.network

class TpatSender { companion object { fun ZsZAs(sender: TpatSender, url: String) {} } }
