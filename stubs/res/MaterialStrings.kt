// Stand-in for Material's date-picker error strings (R.string.mtrl_picker_invalid_format*), defined in the app's res/values/material_strings.xml.
package res

import candy.qr.scan.scanner.create.creator.R

object MaterialStrings {
    val mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format
    val mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use
    val mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example
}
