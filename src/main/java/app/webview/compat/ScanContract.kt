package app.webview.compat

import scanning.ScanResult

/**
 * Receives what the scanner decodes.
 */
interface ScanContract {
    fun handleResult(result: ScanResult?)
}
