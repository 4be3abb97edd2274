/*
 * Runnable that calls handleRun on the given DeviceAuthDialog each time it runs.
 */
package com.facebook.login

class DeviceAuthDialogRunnable(@JvmField val dialog: DeviceAuthDialog) : Runnable {
    override fun run() {
        dialog.handleRun()
    }
}
