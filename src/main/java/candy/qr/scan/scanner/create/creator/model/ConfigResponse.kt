package candy.qr.scan.scanner.create.creator.model

/**
 * The config server's answer; the placement switches sit at
 * fzpajmiq.aevjqzfzpctcvz[0].ktqthccyhfj[0].rjbpsijn.
 */
data class ConfigResponse(
    val fzpajmiq: ConfigData?
)
