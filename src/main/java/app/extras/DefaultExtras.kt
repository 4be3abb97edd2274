package app.extras

/**
 * Entries are copied once at construction; the source object is not kept afterwards.
 */
class DefaultExtras(initialExtras: Extras) : Extras() {

    constructor(flags: Int) : this(EmptyExtras)

    /**
     * Copies the extras of the given [initialExtras] into this instance.
     */
    init {
        extras.putAll(initialExtras.extras)
    }
}
