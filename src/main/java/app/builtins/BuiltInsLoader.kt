package app.builtins

/** Loads the built-in declarations (kotlin-reflect's BuiltInsLoader); providers come through ServiceLoader. */
interface BuiltInsLoader
