package app.ads

/**
 * Which loader serves a placement: ORIG -> QrCachingRequester, INTERS -> AdCachingRequester.
 */
enum class AdType { ORIG, INTERS }
