package types

/** The constructor of a type; [descriptor] is the declaration it stands for, if any. */
interface ClassicTypeConstructor {
    val descriptor: Any?
}
