/*
 * Wraps a list of ConfigEntry items that may be null.
 */
package candy.qr.scan.scanner.create.creator.model

data class CodeItemList(
    val items: List<ConfigEntry>?
)
