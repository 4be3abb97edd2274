/*
 * Holds four non-null Strings; data class equality and hashing compare all four.
 */
package candy.qr.scan.scanner.create.creator.model

data class PlacementSwitch(
    val nquvp: String,
    val qnad: String,
    val oei: String,
    val hozih: String
)
