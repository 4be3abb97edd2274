/*
 * Routes clicks to many unrelated targets from one listener class. The constructor stores an
 * untyped target and an integer actionId, and onClick switches on actionId, casts target to the
 * type that case expects and runs that case's work. The caller must pair each id with a target of
 * the matching type, because a mismatched pair fails with a ClassCastException at click time, not
 * at construction. Ids 0 to 16 each have a case, and any other id falls through to the
 * CreatingActivity flow. Several cases run their work under CrashGuard, so a throw is recorded
 * there and does not propagate out of onClick.
 */
package app.ui.list

import analytics.EventLogger
import android.graphics.Color
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ads.AdManager
import app.ads.AdPlacement
import barcode.QrTemplate
import barcode.creator.adapter.CreatorInputsAdapter
import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity
import candy.qr.scan.scanner.create.creator.domain.settings.FeedbackActivity
import candy.qr.scan.scanner.create.creator.domain.template.ReportedActivity
import candy.qr.scan.scanner.create.creator.domain.template.TemplatingActivity
import candy.qr.scan.scanner.create.creator.domain.types.CreatingActivity
import com.chartboost.sdk.impl.o5
import com.facebook.FacebookButtonBase
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.ZSzs
import com.google.android.material.textfield.sssaAAasZ_2
import com.inmobi.media.N6
import com.inmobi.media.i2
import com.inmobi.media.l8
import com.king.camera.scan.BaseCameraScanActivity
import com.king.camera.scan.BaseCameraScanFragment
import config.SdkConfig
import dialog.AppDialog
import guard.CrashGuard
import ui.actions.ActivityLauncher
import widget.ClickAction

class ActionClickListener(
    @JvmField val target: Any?, @JvmField val actionId: Int
) : View.OnClickListener {

    /**
     * Each click rereads target and actionId, and neither is cleared afterwards, so the same
     * listener can fire any number of times.
     */
    override fun onClick(view: View?) { when(actionId) {
        0 -> (target as QuickActivity<*>).handleClick()
        // Ids 1 to 4 pass the target and the clicked view, which may be null, to the static a on
        // the target's own class.
        1 -> N6.a(target as N6, view)
        2 -> i2.a(target as i2, view)
        3 -> l8.a(target as l8, view)
        4 -> o5.a(target as o5, view)
        5 -> {
            val activity = target as ReportedActivity
            // On API 29 (Q) and later the save runs at once; on older releases this click only
            // requests WRITE_EXTERNAL_STORAGE through the activity's launcher and does not save.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.save()
            } else {
                activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
        6 -> {
            val activity = target as TemplatingActivity
            val inputs = activity.inputAdapter.value as CreatorInputsAdapter
            val colors = inputs.colorAdapter
            val index = colors.selectedPosition
            // Index 0 keeps the default opaque black
            val color = if (index != 0) colors.items[index].color else Color.BLACK
            // The color and template are written into the adapter's model before the ad call, so
            // ActivityLauncher receives the finished model.
            val model = inputs.model
            model.color = color
            // The nullable cast lets the template be null when templateHolder holds no value.
            model.template = activity.templateHolder.value as QrTemplate?
            AdManager.instance.showAdWithTimeout(activity, AdPlacement.CREATED, true, ActivityLauncher(activity, model, 1))
        }
        7 -> {
            val base = target as FacebookButtonBase
            // A class-level crash flag skips the whole click, including both wrapped listeners; an
            // instance-level flag skips only the analytics step.
            if (!CrashGuard.isCrashing(FacebookButtonBase::class.java)) {
                try {
                    val context = base.context
                    if (!CrashGuard.isCrashing(base)) {
                        // Logging errors are caught here so the click still reaches the listeners
                        // below.
                        try {
                            val logger = EventLogger(context, null)
                            val eventName = base.analyticsButtonTappedEventName
                            // The logger is built and the event name read even when logging is
                            // disabled; only the logEvent call is gated.
                            if (SdkConfig.isLoggingEnabled()) {
                                logger.logEvent(null, eventName)
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(e, base)
                        }
                    }
                    // The internal listener takes precedence; the external one is called only
                    // when the internal one is null.
                    val listener = base.internalOnClickListener
                    if (listener != null) {
                        listener.onClick(view)
                    } else {
                        base.externalOnClickListener?.onClick(view)
                    }
                } catch (e: Throwable) {
                    // Errors thrown by either listener are recorded against the class rather than
                    // this button instance.
                    CrashGuard.handleThrowable(e, FacebookButtonBase::class.java)
                }
            }
        }
        8 -> {
            val picker = target as MaterialDatePicker<*>
            // The confirm button is enabled only when the date selector reports a complete
            // selection.
            picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete())
            picker.headerToggleButton.toggle()
            // inputMode flips between 1 and 0: 1 becomes 0, and 0 or any other value becomes 1.
            picker.inputMode = if (picker.inputMode == 1) 0 else 1
            picker.updateToggleContentDescription(picker.headerToggleButton)
            // The content description and the picker fragment are refreshed after the flip, so
            // both see the new mode.
            picker.startPickerFragment()
        }
        9 -> {
            val delegate = target as com.google.android.material.textfield.ZAaA_2
            val editText = delegate.editText
            // A field with no EditText is left untouched, and its icon state is not refreshed.
            if (editText != null) {
                editText.text?.clear()
                delegate.refreshIconState()
            }
        }
        10 -> (target as ZSzs).ASaszZsAz()
        11 -> {
            val delegate = target as sssaAAasZ_2
            val field = delegate.editText
            if (field != null) {
                // The caret position is read before the transformation changes and set back
                // afterwards; a negative value, meaning no selection, is not restored.
                val selectionEnd = field.selectionEnd
                val current = delegate.editText
                // A masked field is unmasked, otherwise a password mask is applied, so each click
                // toggles visibility.
                if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                    delegate.editText.transformationMethod = null
                } else {
                    delegate.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (selectionEnd >= 0) {
                    delegate.editText.setSelection(selectionEnd)
                }
                delegate.refreshIconState()
            }
        }
        12 -> {
            val activity = target as BaseCameraScanActivity<*>
            val camera = activity.sazZs
            if (camera != null) {
                // The torch is set to the opposite of its current state, and the selected flag on
                // ZAAZzZ mirrors it: a torch that was off turns on and the view becomes selected.
                // With no camera the click does nothing.
                val enabled = !camera.isTorchEnabled()
                activity.sazZs.enableTorch(enabled)
                activity.ZAAZzZ?.isSelected = enabled
            }
        }
        13 -> {
            val fragment = target as BaseCameraScanFragment<*>
            val camera = fragment.ZAAZzZ
            if (camera != null) {
                // This is the same toggle as id 12, with the camera in ZAAZzZ and the indicator
                // view in ZzZZAA.
                val enabled = !camera.isTorchEnabled()
                fragment.ZAAZzZ.enableTorch(enabled)
                fragment.ZzZZAA?.isSelected = enabled
            }
        }
        14 -> {
            val action = target as ClickAction
            // While ClickAction is flagged as crashing, clicks are ignored; a throw from run is
            // recorded against the class.
            if (!CrashGuard.isCrashing(ClickAction::class.java)) {
                try {
                    action.run()
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, ClickAction::class.java)
                }
            }
        }
        15 -> (target as FeedbackActivity).finish()
        16 -> (target as AppDialog).cancel()
        else -> {
            // Ids 17 and above and negative ids land here. It matches id 6 but reads adapterHolder
            // and sets no template.
            val activity = target as CreatingActivity
            val inputs = activity.adapterHolder.value as CreatorInputsAdapter
            val colors = inputs.colorAdapter
            val index = colors.selectedPosition
            // Index 0 keeps the default opaque black
            val color = if (index != 0) colors.items[index].color else Color.BLACK
            val model = inputs.model
            model.color = color
            AdManager.instance.showAdWithTimeout(activity, AdPlacement.CREATED, true, ActivityLauncher(activity, model, 1))
        }
    } }

}
