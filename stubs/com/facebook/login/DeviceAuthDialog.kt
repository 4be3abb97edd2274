// Stand-in for Facebook SDK's com.facebook.login.DeviceAuthDialog (handleRun = its scheduled poll step).
package com.facebook.login

open class DeviceAuthDialog {
    open fun handleRun() {}
}
