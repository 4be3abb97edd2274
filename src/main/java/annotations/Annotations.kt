package annotations

/** Annotations of a declaration or type; passed along only. */
interface Annotations
