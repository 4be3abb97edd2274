package media.codec

/** Something that holds a text and can report changes to a listener. */
interface StringSource {
    fun getText(): String?
    fun setListener(converter: SourceListener)
}

/** Told when a StringSource changes. */
interface SourceListener
