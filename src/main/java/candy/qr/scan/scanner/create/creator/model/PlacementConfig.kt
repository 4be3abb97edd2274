/*
 * Pairs an Int with a nullable list of PlacementSwitch entries.
 */
package candy.qr.scan.scanner.create.creator.model

data class PlacementConfig(
    val ujus: Int,
    val mimshc: List<PlacementSwitch>?
)
