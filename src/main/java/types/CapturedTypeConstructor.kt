package types

/** Constructor of a captured type: it holds the captured projection and has no declaration. */
class CapturedTypeConstructor(val projection: TypeProjection) : ClassicTypeConstructor {
    override val descriptor: Any?
        get() = null

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
