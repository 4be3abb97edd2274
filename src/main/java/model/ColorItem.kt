package model

/**
 * One swatch of the colour row; index 0 of colors is "no colour", drawn black. The swatches are
 * dark shades: a light one (yellow on white) leaves too little contrast for a scanner to read.
 */
class ColorItem(@JvmField val color: Int) {

    companion object {
        @JvmField
        val colors = listOf(
            0xFF000000, 0xFFC62828, 0xFFE65100, 0xFF2E7D32, 0xFF00695C, 0xFF1565C0, 0xFF283593, 0xFF6A1B9A
        ).map { ColorItem(it.toInt()) }
    }
}
