package model

/**
 * One swatch of the colour row; index 0 of colors is "no colour", drawn black.
 */
class ColorItem(@JvmField val color: Int) {

    companion object {
        @JvmField
        val colors = listOf(
            0xFF000000, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF3949AB, 0xFF8E24AA
        ).map { ColorItem(it.toInt()) }
    }
}
