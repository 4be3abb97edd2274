package crashreports

/** Kind of an instrument report; ShareUtils maps ordinals 1 to 5 to the log file prefixes. */
enum class CrashType { Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck }
