package app.ads

data class AdRecord(
    var timestamp: Long,
    var placement: AdPlacement,
    var response: Any?,
) {
    /**
     * Log text uses the fixed "TponLegacy" prefix, not the class name.
     */
    override fun toString(): String =
        "TponLegacy(timestamp=$timestamp, piece=$placement, response=$response)"
}
