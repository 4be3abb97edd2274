// Stand-in for Facebook SDK's com.facebook.login.LoginClient (only Result, built from a Parcel).
package com.facebook.login

import android.os.Parcel

class LoginClient {
    class Result(source: Parcel)
}
