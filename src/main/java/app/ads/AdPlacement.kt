package app.ads

/**
 * The ad placements. [id] is the placement id that the remote config switches (PlacementSwitch.nquvp);
 * [key] is the same id read as a Java field by the listeners.
 */
enum class AdPlacement(
    val id: String,
    val label: String,
    val adType: AdType,
    val kind: AdKind
) {
    COLDFIR("coldfir", "cold start", AdType.INTERS, AdKind.INTERSTITIAL),
    HOTFIR("hotfir", "hot start", AdType.INTERS, AdKind.INTERSTITIAL),
    SCANNED("scanned", "scanned", AdType.INTERS, AdKind.INTERSTITIAL),
    CREATED("created", "created", AdType.INTERS, AdKind.INTERSTITIAL),
    FEEDBACK("feedback", "feedback", AdType.INTERS, AdKind.INTERSTITIAL);

    @JvmField
    val key: String = id
}
