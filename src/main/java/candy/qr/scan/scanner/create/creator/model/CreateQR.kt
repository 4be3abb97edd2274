/*
 * Describes a code to create, carrying its content, BarcodeType, color and optional QrTemplate,
 * and is parcelable so it can be passed between Android components.
 */
package candy.qr.scan.scanner.create.creator.model

import android.graphics.Color
import android.os.Parcelable
import barcode.BarcodeType
import barcode.QrTemplate
import kotlinx.parcelize.Parcelize

/**
 * Defaults are evaluated per construction, so each instance gets the current time, Text type and
 * black unless given; only result is required, and it may be null.
 */
@Parcelize
data class CreateQR(
    val timestamp: Long = System.currentTimeMillis(),
    val result: String?,
    val type: BarcodeType = BarcodeType.Text,
    val color: Int = Color.BLACK,
    val template: QrTemplate? = null
) : Parcelable
