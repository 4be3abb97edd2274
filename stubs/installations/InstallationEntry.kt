// Stand-in for Firebase's PersistedInstallationEntry (registrationStatus is the unboxed enum value).
package installations

class InstallationEntry(
    val fid: String?,
    val registrationStatus: Int,
    val authToken: String?,
    val refreshToken: String?,
    val expiresInSecs: Long?,
    val tokenCreationEpochInSecs: Long?,
    val fisError: String?
)
