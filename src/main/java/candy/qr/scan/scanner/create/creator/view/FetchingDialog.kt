package candy.qr.scan.scanner.create.creator.view

import android.view.View
import android.view.ViewGroup
import app.res.LayoutIds
import app.webview.compat.CompatHolder
import candy.qr.scan.scanner.create.creator.domain.base.QuickDialog

/**
 * The spinner shown while an ad gate waits for an ad (tag "FetchingDialog"); it cannot be cancelled
 * by the user, the gate dismisses it.
 */
class FetchingDialog : QuickDialog<CompatHolder>() {

    /** Its binding is a CompatHolder over the dialog's FrameLayout, as QuickDialog reads it. */
    override fun createBinding(container: ViewGroup?): CompatHolder {
        val root: View = layoutInflater.inflate(LayoutIds.dialog_fetching, container, false)
        return CompatHolder(root, 0)
    }

    override fun setupViews() {
        isCancelable = false
    }
}
