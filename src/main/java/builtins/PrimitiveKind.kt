package builtins

/** The built-in primitive types that constant values name. */
enum class PrimitiveKind { CHAR, SHORT }
