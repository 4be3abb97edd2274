package markers

/** Marks captured types. */
interface CapturedTypeMarker
