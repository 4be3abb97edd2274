package barcode

import app.res.DrawableIds

/**
 * The kind of a scanned or created code. The order is the one QrInsertAdapter's tables store
 * (ordinal 0 = "Text" ... 15 = "Likee"); rows are read back by name with valueOf.
 */
enum class BarcodeType(val iconRes: Int) {
    Text(DrawableIds.type_txt),
    URL(DrawableIds.type_url),
    Email(DrawableIds.type_email),
    SMS(DrawableIds.type_sms),
    Phone(DrawableIds.type_phone),
    Contact(DrawableIds.type_contact),
    WIFI(DrawableIds.type_wifi),
    Address(DrawableIds.type_address),
    Facebook(DrawableIds.type_facebook),
    Instagram(DrawableIds.type_instagram),
    Twitter(DrawableIds.type_twitter),
    TikTok(DrawableIds.type_tiktok),
    Reddit(DrawableIds.type_reddit),
    Pinterest(DrawableIds.type_pinterest),
    Twitch(DrawableIds.type_twitch),
    Likee(DrawableIds.type_likee);

    companion object {
        /** Every type in declaration order (the type grid). */
        @JvmField
        val ALL: List<BarcodeType> = entries.toList()
    }
}
