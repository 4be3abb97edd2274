package app.ads

/**
 * Which loader serves a placement: ORIG -> OrigCachingRequester, INTERS -> IntersCachingRequester.
 */
enum class AdType { ORIG, INTERS }
