package callbacks

import barcode.QrTemplate
import candy.qr.scan.scanner.create.creator.domain.template.TemplatingActivity
import keyboard.KeyboardListener

/**
 * Values the templating screen builds lazily: kind 0 its keyboard listener, kind 1 the template
 * it was opened with.
 */
class TemplatingValueSupplier(private val activity: TemplatingActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> KeyboardListener(activity)
        else -> activity.intent?.getSerializableExtra("template") as QrTemplate?
    }
}
