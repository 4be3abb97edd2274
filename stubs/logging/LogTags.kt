// Stand-in for datatransport's Logging.getTag.
package logging

object LogTags { fun getTag(tag: String): String = "TRuntime.$tag" }
