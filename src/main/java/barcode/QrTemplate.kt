package barcode

import app.res.DrawableIds

/** The card a created code is drawn over; iconRes is its background image. */
enum class QrTemplate(val iconRes: Int) {
    Template1(DrawableIds.templates1),
    Template2(DrawableIds.templates2),
    Template3(DrawableIds.templates3),
    Template4(DrawableIds.templates4),
    Template5(DrawableIds.templates5),
    Template6(DrawableIds.templates6),
    Template7(DrawableIds.templates7),
    Template8(DrawableIds.templates8),
    Template9(DrawableIds.templates9),
    Template10(DrawableIds.templates10),
    Template11(DrawableIds.templates11),
    Template12(DrawableIds.templates12),
    Template13(DrawableIds.templates13),
    Template14(DrawableIds.templates14),
    Template15(DrawableIds.templates15),
    Template16(DrawableIds.templates16),
    Template17(DrawableIds.templates17),
    Template18(DrawableIds.templates18);

    companion object {
        /** All templates in order (the template grid). */
        @JvmField
        val templates: List<QrTemplate> = entries.toList()
    }
}
