package volume

/** The boxed outcome of a VolumeChangeHandler run (kotlin.Result's box): Unit, or a FailureResult. */
data class VolumeChangeResult(val value: Any?)
