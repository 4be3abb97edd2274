/*
 * Holds one cached ad: its timestamp, its placement (reassigned by getLoadedAd) and the raw
 * response.
 */
package app.ads

data class AdRecord(
    var timestamp: Long,
    var placement: AdPlacement,
    var response: Any?,
)
