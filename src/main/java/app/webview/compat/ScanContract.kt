package app.webview.compat

import scanning.ResultBox

/**
 * Receives what the scanner decodes.
 */
interface ScanContract {
    fun handleResult(result: ResultBox?)
}
