package app.ads

/**
 * The ad format; [key] is the ad SDK's placement id used to load it.
 */
enum class AdKind(val key: String) {
    INTERSTITIAL("YOUR_INTERSTITIAL_PLACEMENT_ID"),
    REWARD("YOUR_REWARD_PLACEMENT_ID")
}
