package app.extras

/** Creation extras: a map of values handed to a factory (androidx CreationExtras; its map is internal there). */
abstract class Extras {
    val extras: MutableMap<Any, Any?> = LinkedHashMap()
}

/** Extras holding nothing. */
object EmptyExtras : Extras()
