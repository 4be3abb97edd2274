/*
 * Holds one CodeItemList payload, which may be null.
 */
package candy.qr.scan.scanner.create.creator.model

data class ItemListHolder(
    val payload: CodeItemList?
)
