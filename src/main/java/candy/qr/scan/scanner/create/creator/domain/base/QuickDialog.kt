/*
 * Base dialog fragment whose content view comes from a subclass binding. It sizes and places its
 * window before letting the subclass set up views. createBinding must return a CompatHolder whose
 * delegate is a FrameLayout, or the cast in onCreateView throws.
 */
package candy.qr.scan.scanner.create.creator.domain.base

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.webview.compat.CompatHolder
import app.res.StyleIds
import androidx.viewbinding.ViewBinding

abstract class QuickDialog<T : ViewBinding> : DialogFragment() {

    protected open val gravity = Gravity.CENTER
    protected lateinit var ctxt: Context

    /**
     * Every dismiss goes through dismissAllowingStateLoss, so it does not throw after the state
     * has been saved.
     */
    final override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctxt = context
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Applied in onCreateDialog before the dialog is built, so every subclass uses the
        // CandyDialog theme.
        setStyle(0, StyleIds.CandyDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return (createBinding(container) as CompatHolder).delegate as FrameLayout
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Full screen width at the bottom, 85% of it elsewhere
        val attributes = dialog?.window?.attributes?.apply {

            width = when (this@QuickDialog.gravity == Gravity.BOTTOM) {
                true -> Resources.getSystem().displayMetrics.widthPixels
                // On a 1080px wide screen this gives 918px. The width comes from the system
                // display metrics, not from the dialog's window.
                false -> (Resources.getSystem().displayMetrics.widthPixels * 0.85f).toInt()
            }
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = this@QuickDialog.gravity
        }

        // Apply the size and gravity to the dialog's window
        dialog?.window?.attributes = attributes

        // Dim what lies behind the dialog
        dialog?.window?.setDimAmount(0.5f)

        setupViews()
    }

    protected abstract fun setupViews()

    protected abstract fun createBinding(container: ViewGroup?): T
}
