package zentaRen

/** The boxed outcome of a VolumeChangeHandler run (kotlin.Result's box): Unit, or a FailureResult. */
data class ResultBox(val value: Any?)
