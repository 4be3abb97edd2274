package selection

import barcode.BarcodeType
import barcode.creator.adapter.CreatorInputsAdapter
import candy.qr.scan.scanner.create.creator.domain.template.TemplatingActivity

/**
 * The templating form follows the type chosen in the type pages.
 */
class ItemSelectListener(private val activity: TemplatingActivity, private val kind: Int) : (BarcodeType) -> Unit {

    override fun invoke(type: BarcodeType) {
        (activity.inputAdapter.value as CreatorInputsAdapter).setType(type)
    }
}
