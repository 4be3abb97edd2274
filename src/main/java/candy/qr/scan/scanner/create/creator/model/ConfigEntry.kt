package candy.qr.scan.scanner.create.creator.model

/**
 * The list may be null, which is distinct from an empty list.
 */
data class ConfigEntry(
    val ktqthccyhfj: List<ConfigItem>?
)
