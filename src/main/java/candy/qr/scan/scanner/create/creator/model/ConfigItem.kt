/*
 * Wraps one nullable PlacementConfig, so readers must handle its absence.
 */
package candy.qr.scan.scanner.create.creator.model

data class ConfigItem(
    val rjbpsijn: PlacementConfig?
)
