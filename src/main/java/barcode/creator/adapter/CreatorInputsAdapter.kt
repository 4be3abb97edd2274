/*
 * Shows a one-row list whose row holds the input form for the chosen barcode type plus a color
 * picker. Typed text is collected into a shared BarcodeModel. setType stores the type in the model
 * and submits a one-element list, and bindItem then builds the matching form. Each field's text
 * listener writes straight into model, so model holds the latest input. The hint, when not blank,
 * is applied to every field of the form at bind time, so it has to be set before the bind that
 * should use it.
 */
package barcode.creator.adapter

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import core.AppContext
import androidx.viewbinding.ViewBinding
import candy.qr.scan.scanner.create.creator.model.BarcodeModel
import databinding.ItemCreatingContactBinding
import databinding.ItemCreatingEmailBinding
import databinding.ItemCreatingSmsBinding
import databinding.ItemCreatingTxtBinding
import databinding.ItemCreatingWifiBinding
import app.ui.binding.ListContentBinding
import app.factory.ComponentFactory
import app.ui.list.BindingListAdapter
import app.ui.list.BindingViewHolder
import barcode.BarcodeType
import text.TextChecks

class CreatorInputsAdapter : BindingListAdapter<BarcodeType>() {
    /**
     * Obtained through AppContext.create and cast to ColorPickerAdapter. This same instance is set
     * on the list of each bound row.
     */
    val colorAdapter by AppContext.create { ComponentFactory(12)() as ColorPickerAdapter }
    /**
     * One model is shared by all forms. Email, SMS and text write content, SMS and Contact write
     * phone, and Email and Contact write email.
     */
    val model = BarcodeModel()
    @JvmField
    var hint: String = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ListContentBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewBinding,
        item: BarcodeType,
        position: Int
    ) {
        val row = binding as ListContentBinding
        row.recyclerView.adapter = colorAdapter
        val content = row.contentContainer
        // Removes the form left from an earlier bind, so a recycled row does not stack two forms.
        content.removeAllViews()
        val inflater = LayoutInflater.from(holder.itemView.context)
        // Each barcode type gets its own set of input fields
        when (item) {
            // Each form is inflated with attachToParent false and then added by addView, so it
            // lands under content exactly once.
            BarcodeType.Email -> ItemCreatingEmailBinding.inflate(inflater, content, false)
                .apply {
                    content.addView(root)
                }.also {
                    // The listener fires on every change. Typing "hi" sets model.content to "h"
                    // and then to "hi".
                    it.contentInputs.addTextChangedListener { text ->
                        model.content = text.toString()
                    }
                    it.emailInputs.addTextChangedListener { text ->
                        model.email = text.toString()
                    }
                    it.subjectInputs.addTextChangedListener { text ->
                        model.subject = text.toString()
                    }
                    // One hint text replaces the hint of all three fields alike.
                    if (!TextChecks.isBlank(hint)) {
                        it.contentInputs.hint = hint
                        it.emailInputs.hint = hint
                        it.subjectInputs.hint = hint
                    }
                }

            // The WIFI form fills model.network and model.password.
            BarcodeType.WIFI -> ItemCreatingWifiBinding.inflate(inflater, content, false).apply {
                content.addView(root)
            }.also {
                it.networkInputs.addTextChangedListener { text ->
                    model.network = text.toString()
                }
                it.passwordInputs.addTextChangedListener { text ->
                    model.password = text.toString()
                }
                if (!TextChecks.isBlank(hint)) {
                    it.networkInputs.hint = hint
                    it.passwordInputs.hint = hint
                }
            }

            // The SMS form fills model.phone and model.content.
            BarcodeType.SMS -> ItemCreatingSmsBinding.inflate(inflater, content, false).apply {
                content.addView(root)
            }.also {
                it.phoneInputs.addTextChangedListener { text ->
                    model.phone = text.toString()
                }
                it.contentInputs.addTextChangedListener { text ->
                    model.content = text.toString()
                }
                if (!TextChecks.isBlank(hint)) {
                    it.phoneInputs.hint = hint
                    it.contentInputs.hint = hint
                }
            }

            // The Contact form fills model.name, model.phone and model.email.
            BarcodeType.Contact,
            BarcodeType.Contact -> ItemCreatingContactBinding.inflate(inflater, content, false)
                .apply {
                    content.addView(root)
                }.also {
                    it.nameInputs.addTextChangedListener { text ->
                        model.name = text.toString()
                    }
                    it.phoneInputs.addTextChangedListener { text ->
                        model.phone = text.toString()
                    }
                    it.emailInputs.addTextChangedListener { text ->
                        model.email = text.toString()
                    }
                    if (!TextChecks.isBlank(hint)) {
                        it.nameInputs.hint = hint
                        it.phoneInputs.hint = hint
                        it.emailInputs.hint = hint
                    }
                }

            else -> ItemCreatingTxtBinding.inflate(inflater, content, false).apply {
                content.addView(root)
            }.also {
                // Lets long text scroll inside the field instead of growing the row.
                it.inputs.movementMethod = ScrollingMovementMethod.getInstance()
                it.inputs.addTextChangedListener { text ->
                    model.content = text.toString()
                }
                if (!TextChecks.isBlank(hint)) {
                    it.inputs.hint = hint
                }
            }
        }
    }

    fun setType(type: BarcodeType) {
        // The type is stored before the list is submitted, so the model already carries it when
        // the form is bound.
        model.type = type
        // The list always holds one element, so exactly one form row is shown.
        submitList(listOf(type))
    }
}
