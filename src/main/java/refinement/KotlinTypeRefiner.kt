package refinement

/** Refines types for a module; passed along only. */
interface KotlinTypeRefiner
