/*
 * Holds a nullable list of ConfigEntry values as an immutable data class.
 */
package candy.qr.scan.scanner.create.creator.model

data class ConfigData(
    val aevjqzfzpctcvz: List<ConfigEntry>?
)
